/*
 * Three-column province, city and area picker built from the bundled areas.json. Each column has
 * its own CityLocalJsonAdapter, which tracks the selected index. A click in a column refills the
 * columns to its right from the selected entry's leaf list and then refreshes the summary label.
 * The city and area lists are shared by reference with their adapters, so they are always cleared
 * and refilled in place. Confirm returns the three selected ids and names to the caller as result
 * extras.
 */
package com.melbelia.wantong.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.GsonUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载本地城市json工具
 */
public class CityLocalJsonActivity extends BaseActivity {

    private static final int PROVINCE = 1;
    private static final int CITY = 2;
    private static final int AREA = 3;

    @BindView(R.id.citylocaljson_province)
    RecyclerView rlvProvince;
    @BindView(R.id.citylocaljson_city)
    RecyclerView rlvCity;
    @BindView(R.id.citylocaljson_area)
    RecyclerView rlvArea;
    @BindView(R.id.citylocaljson_line)
    View vLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.citylocaljson_showValue)
    TextView tv_showValue;


    private List<CityJson> listProvinceJson;
    /**
     * The adapters keep these same list objects, so they must never be reassigned, only cleared
     * and refilled.
     */
    private List<CityJson> listCityJson = new ArrayList<>();
    private List<CityJson> listAreaJson = new ArrayList<>();
    CityLocalJsonAdapter adapterProvince;
    CityLocalJsonAdapter adapterCity;
    CityLocalJsonAdapter adapterArea;
    /**
     * When false, a city with zero or several areas shows only the whole-city entry in the area
     * column. The default is true when the extra is absent.
     */
    private boolean isShowArea = true;

    @Override
    protected void onGetBundle(Bundle bundle) {
        isShowArea = bundle.getBoolean("isShowArea", true);
    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.ms_red), 0);
        return R.layout.activity_city_local_json;
    }


    @OnClick({R.id.citylocaljson_clean, R.id.citylocaljson_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.citylocaljson_clean:
                //清空
                clean();
                break;
            case R.id.citylocaljson_ok:
                //确定
                confirm();
                break;
        }
    }

    /**
     * adapter.clear() sets each selection back to 0 before the lists are refilled, so the indexes
     * read by showSelectValue match the first province, its first city and the top area row.
     */
    public void clean() {
        adapterProvince.clear();
        adapterCity.clear();
        adapterArea.clear();
        clickProvince(0);
        clickCity(0);
        showSelectValue();
    }

    /**
     * Reads the current index of each column and returns the entries at those indexes. The
     * whole-city entry built by selectionAllCity never has its id set here, so areaCode carries
     * whatever CityJson holds by default.
     */
    public void confirm() {
        int citySelector = adapterCity.getSelectorNumber();
        int areaSelector = adapterArea.getSelectorNumber();
        int provinceSelector = adapterProvince.getSelectorNumber();
        Intent intent = new Intent();
        intent.putExtra("provinceCode", listProvinceJson.get(provinceSelector).getId());
        intent.putExtra("provinceName",listProvinceJson.get(provinceSelector).getName());
        intent.putExtra("cityCode",listCityJson.get(citySelector).getId());
        intent.putExtra("cityName",listCityJson.get(citySelector).getName());
        intent.putExtra("areaCode",listAreaJson.get(areaSelector).getId());
        intent.putExtra("areaName",listAreaJson.get(areaSelector).getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the label as "province-city-area" from the entries at the three selected indexes.
     */
    private void showSelectValue() {
        int citySelector = adapterCity.getSelectorNumber();
        int areaSelector = adapterArea.getSelectorNumber();
        int provinceSelector = adapterProvince.getSelectorNumber();
        String cityName = listCityJson.get(citySelector).getName();
        String areaName = listAreaJson.get(areaSelector).getName();
        String provinceName = listProvinceJson.get(provinceSelector).getName();
        LogUtil.e(provinceName + "-》》》》》》" + cityName + "-" + areaName);
        tv_showValue.setText(provinceName + "-" + cityName + "-" + areaName);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("切换城市");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.ms_red));
        initProvinceDatas();
        rlvProvince.setLayoutManager(new LinearLayoutManager(this));
        rlvCity.setLayoutManager(new LinearLayoutManager(this));
        rlvArea.setLayoutManager(new LinearLayoutManager(this));

        // A province click reloads the cities, then rebuilds the areas from the first city. Both
        // clear() calls inside set those two selections to 0, so the label shows the province, its
        // first city and the top area row.
        adapterProvince = new CityLocalJsonAdapter(this, listProvinceJson, PROVINCE, new AdapterCallBack() {
            @Override
            public void onItemClick(int position) {
                clickProvince(position);
                clickCity(0);
                showSelectValue();
            }
        });
        // clickCity resets the area selection to 0 through adapterArea.clear().
        adapterCity = new CityLocalJsonAdapter(this, listCityJson, CITY, new AdapterCallBack() {
            @Override
            public void onItemClick(int position) {
                clickCity(position);
                showSelectValue();
            }
        });
        // The adapter stores the clicked index before it calls back, so refreshing the label is
        // enough here.
        adapterArea = new CityLocalJsonAdapter(this, listAreaJson, AREA, new AdapterCallBack() {
            @Override
            public void onItemClick(int position) {
                showSelectValue();
            }
        });
        rlvProvince.setAdapter(adapterProvince);
        rlvCity.setAdapter(adapterCity);
        rlvArea.setAdapter(adapterArea);

        //初始化数据
        clickProvince(0);
        // The area list is filled only by clickCity, so it must follow clickProvince, which
        // empties the area list.
        clickCity(0);
        showSelectValue();
    }

    /**
     * A province with a null or empty leaf list returns early and leaves the city and area columns
     * as they were. Otherwise the city list is replaced, the area list is emptied and the divider
     * is hidden until clickCity refills the areas.
     */
    private void clickProvince(int position) {

        List<CityJson> cityJsonList = listProvinceJson.get(position).getLeaf();
        if (null == cityJsonList || cityJsonList.size() <= 0) {
            return;
        }
        listCityJson.clear();
        adapterCity.clear();
        listCityJson.addAll(cityJsonList);
        adapterCity.notifyDataSetChanged();
        vLine.setVisibility(View.GONE);


        listAreaJson.clear();
        adapterArea.notifyDataSetChanged();

    }

    private void clickCity(int position) {

        // A null or empty leaf list becomes an empty list, and its size of 0 is not 1, so the area
        // column then holds only the whole-city entry.
        List<CityJson> areaJsonList = listCityJson.get(position).getLeaf();
        if (null == areaJsonList || areaJsonList.size() <= 0) {
            areaJsonList = new ArrayList<>();
        }
        listAreaJson.clear();
        adapterArea.clear();
        vLine.setVisibility(View.VISIBLE);
        // With no or several areas, a whole-city entry is put first. A single area is listed alone.
        if (areaJsonList.size() != 1) {
            listAreaJson.addAll(selectionAllCity(listCityJson.get(position).getName(), areaJsonList));
        } else {
            listAreaJson.addAll(areaJsonList);
        }

        adapterArea.notifyDataSetChanged();
    }

    /**
     * Drops the last character of the city name and puts "全" in front: "杭州市" has length 3,
     * substring(0, 2) gives "杭州", and the result is "全杭州". That entry is always first, followed by
     * the real areas only when isShowArea is true.
     */
    private List<CityJson> selectionAllCity(String name, List<CityJson> list) {
        List<CityJson> allList = new ArrayList<>();
        CityJson allCity = new CityJson();
        allCity.setName("全" + name.substring(0, name.length() - 1));
        allList.add(allCity);
        if (isShowArea) {
            allList.addAll(list);
            return allList;
        } else {
            return allList;
        }
    }

    /**
     * 解析本地json
     */
    protected void initProvinceDatas() {
        // Must run before the province adapter is built, because that adapter keeps a reference to
        // the list assigned here.
        listProvinceJson = GsonUtil.analysisJson("areas.json", this, CityJson.class);

    }


    /**
     * The adapters call this after they have stored the clicked index and redrawn the list.
     */
    public interface AdapterCallBack {
        void onItemClick(int position);
    }
}
