/*
 * Shows a two-level list, first provinces and then the chosen province's cities, built from a JSON
 * asset, plus a tap target for the located city. showProvince(null) lists provinces and
 * showProvince(p) lists p's children. The province field tells the click handler and the back
 * handler which level is on screen. The adapter shares the rows list, so each level change clears
 * and refills it in place.
 */
package com.melbelia.wantong.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.ChooseAddressAdapter;
import com.melbelia.wantong.dto.ChooseAddressDto;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 开播选所在地：先选省再选市（assets/areas.json），或直接用当前定位的城市。
 * 以 RESULT_OK 返回 "rusult_key_province_name" 和 "rusult_key_city_name"，用定位时没有省。
 */
public class ChooseAddressActivity extends BaseActivity {
    private List<ProvinceCityAreaBean> provinces = new ArrayList<>();
    private List<ChooseAddressDto> rows = new ArrayList<>();
    private ChooseAddressAdapter adapter;
    /**
     * 选中的省，null 时列表显示省
     */
    private ProvinceCityAreaBean province;

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择地址");
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(getAssets().open("areas.json"), "UTF-8");
            // If opening or parsing throws, this assignment never happens and provinces stays the
            // empty list, so the page shows no rows.
            provinces = new Gson().fromJson(reader,
                    new TypeToken<List<ProvinceCityAreaBean>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ((TextView) findViewById(R.id.tv_current)).setText(StringUtil.isEmpty(MainActivity.city) ? "定位中" : MainActivity.city);
        adapter = new ChooseAddressAdapter(this, rows);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        showProvince(null);
    }

    private void showProvince(ProvinceCityAreaBean chosen) {
        province = chosen;
        rows.clear();
        // Rows hold names only, added in the same order as the source list, so a row's position
        // equals its bean's index. The click handler relies on this.
        for (ProvinceCityAreaBean bean : chosen == null ? provinces : chosen.getChild()) {
            rows.add(new ChooseAddressDto(bean.getName()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        adapter.setCallBack(new ChooseAddressAdapter.CallBack() {
            @Override
            public void onClick(ChooseAddressDto dto) {
                if (province == null) {
                    // The tapped row is mapped back to its province by position. indexOf returns
                    // the first equal row, so equal rows resolve to the earliest one.
                    showProvince(provinces.get(rows.indexOf(dto)));
                } else {
                    // At city level the result pairs the chosen province's name with the tapped
                    // city's name.
                    back(province.getName(), dto.getCity());
                }
            }
        });
        findViewById(R.id.tv_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.city is read again at tap time. A city that arrived after init is
                // returned even though the label still shows the text set in init, and the tap
                // does nothing while the city is empty.
                if (!StringUtil.isEmpty(MainActivity.city)) back(null, MainActivity.city);
            }
        });
    }

    private void back(String provinceName, String city) {
        Intent intent = new Intent();
        intent.putExtra("rusult_key_province_name", provinceName);
        intent.putExtra("rusult_key_city_name", city);
        finishResult(intent);
    }

    @Override
    public void onBackPressed() {
        // At city level, back returns to the province list instead of closing the page.
        if (province != null) {
            showProvince(null);
        } else {
            super.onBackPressed();
        }
    }
}
