/*
 * Shows the shop screen: one tab per shop type fetched from the server, with each tab a
 * ShopListFragment page in a ViewPager. At the same time a worker thread parses a bundled
 * province/city/district JSON asset into three index-aligned lists that feed a three-level address
 * picker. init starts both jobs: it sends MSG_LOAD_DATA to start the parse, then calls type() to
 * fetch the tabs. isLoaded is set only after the picker is built, and activityIsFinish tells the
 * worker thread to stop once the fragment is destroyed. Picking an address updates the location
 * text, passes the province and city to every tab and reloads the visible one.
 */
package com.melbelia.wantong.activity.shop;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.dto.ShopTypeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.adapter.ViewPagerAdapter;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺
 */
public class ShopFragment extends BaseFragment {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Page source handed to the adapter; it stays empty until initTabLayout adds the list
     * fragments.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, index-aligned with shopTypeDtos and with the pages.
     */
    private String[] tabDatas;
    private List<ShopTypeDto> shopTypeDtos = new ArrayList<>();
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Index i here is ViewPager position i, because pages are added in this list's order;
     * onPageSelected and the picker both rely on that.
     */
    private List<ShopListFragment> shopListFragments = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop;
    }

    /**
     * Shows the saved city first, if one is stored under "BDLocation", then starts the area parse
     * and the shop-type request.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (Hawk.contains("BDLocation")) {
            XXLocation location = Hawk.get("BDLocation");
            tvLocation.setText(location.getCity());
        }
        // Goes through mHandler, whose MSG_LOAD_DATA case creates the parsing thread at most once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        type();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Retrying after a network error repeats the whole type request, including the
                // loading state.
                type();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // refresh() reloads only if the picker changed that page's province or city since
                // its last reload, so plain swiping does not refetch.
                shopListFragments.get(i).refresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_location, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // addressPickerView is created only on MSG_LOAD_SUCCESS, and isLoaded turns true
                // in that same step, so this check keeps show() from running on a null picker.
                if (isLoaded) {
                    addressPickerView.show();
                } else {
                    showToast("数据加载中");
                }
                break;

            case R.id.iv_right:
                // 扫一扫
                if (!AppApplication.isLogin()) { //没有登录
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                startActivity(null,ScanCodeActivity.class );
                break;
        }
    }

    /**
     * Builds one ShopListFragment per type, in server order, so that tab title i, page i and
     * shopListFragments index i all refer to the same type.
     */
    private void initTabLayout() {
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        for (ShopTypeDto s : shopTypeDtos) {
            shopListFragments.add(ShopListFragment.getInstance(s.getId()));
        }
        fragmentList.addAll(shopListFragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (for example 4 types gives 4), so no page is torn down
        // and recreated while swiping.
        viewPager.setOffscreenPageLimit(shopListFragments.size());
        // tabDatas must already be filled, because titles are matched to pages by position.
        tabLayout.setViewPager(viewPager, tabDatas);
    }

    /**
     * Puts the TipLayout into loading, then requests the shop types; success builds the tabs and
     * shows content, and failure shows the error view, whose reload click calls this method again.
     */
    private void type() {
        tipLayout.showLoading();
        Http.http.createApi(ShopApi.class)
                .type()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ShopTypeDto>>() {
                    @Override
                    public void success(List<ShopTypeDto> shopTypeDtos) {
                        // The qualifier is needed because the callback parameter shadows the field
                        // of the same name.
                        ShopFragment.this.shopTypeDtos.addAll(shopTypeDtos);
                        // Titles are copied by position, so types [A, B] give tabDatas {"A", "B"}.
                        ShopFragment.this.tabDatas = new String[shopTypeDtos.size()];
                        for (int i = 0; i < shopTypeDtos.size(); i++) {
                            tabDatas[i] = shopTypeDtos.get(i).getName();
                        }

                        initTabLayout();

                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int i, String s) {
                        tipLayout.showNetError();
                        showToast(s);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parsing thread reads this flag in each of its loops and stops early once it is set.
        activityIsFinish = true;
    }


    /**
     * The single parsing thread; once non-null, later MSG_LOAD_DATA messages start nothing new.
     */
    private Thread thread;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean activityIsFinish = false;
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;//全部数据
    private String areaStr;//选择的地址
    private OptionsPickerView addressPickerView;//省 市 区 选择

    /**
     * Handles messages on the looper of the thread that built the fragment, so the worker thread
     * hands back success or failure here instead of touching the picker itself. Returning false
     * lets the plain Handler run its own handleMessage, which does nothing more.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // 省市区加载成功

                    initProvinceCityCountryDialog();

                    // Set after the picker exists, so the location click can safely call show().
                    isLoaded = true;

                    break;

                case MSG_LOAD_FAILED:
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
            }
            return false;
        }
    });

    //所有省市区数据
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * citys.get(p) lists the cities of province p, and areas.get(p).get(c) lists the districts of
     * city c in that province; all three lists must keep the same shape for setPicker.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Set on each pick to the chosen district's id, or to the city's id when that city has no
     * districts.
     */
    private String areaId;

    /**
     * Runs on the worker thread. It reads the whole asset into one string (lines joined with no
     * separator), parses it with Gson into province beans, then flattens the names into provinces,
     * citys and areas. Any exception sends MSG_LOAD_FAILED, so no picker is built.
     */
    private void initJsonData() {//解析数据
        BufferedReader bf = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("areas.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                // Stops reading once onDestroy has run.
                if (activityIsFinish) {
                    break;
                }
                stringBuilder.append(line);
            }

            String data = stringBuilder.toString();
            Type listType = new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType();
            Gson gson = new Gson();
            provinceCityAreaBeen = gson.fromJson(data, listType);

            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {// 遍历每个"省"
                // Returns without sending any message, so no picker is built for a destroyed
                // fragment.
                if (activityIsFinish) {
                    return;
                }
                // 省的名字
                String provinceName = provinceCityAreaBeen.get(i).getName();
                provinces.add(provinceName);

                ArrayList<String> cityStringList = new ArrayList<>();//该省的城市列表（第二极）

                ArrayList<ArrayList<String>> districtList = new ArrayList<>();//该省的所有地区列表

                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {// 遍历该省份的所有城市
                    if (activityIsFinish) {
                        return;
                    }
                    String cityName = provinceCityAreaBeen.get(i).getChild().get(j).getName();
                    cityStringList.add(cityName);

                    ArrayList<String> districtStringList = new ArrayList<>();
                    // A city with a null name or no districts gets a single "" entry, so every
                    // city has at least one third-level option. For example, a city with 0
                    // districts yields [""], which keeps areas the same shape as citys.
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null
                            || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {
                        districtStringList.add("");

                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {// 该城市对应地区所有数据
                            if (activityIsFinish) {
                                return;
                            }
                            String countryName = provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k).getName();
                            districtStringList.add(countryName);

                        }
                    }
                    districtList.add(districtStringList);
                }
                // Appended at the same index as the province, which keeps the three lists aligned.
                citys.add(cityStringList);
                areas.add(districtList);
            }

            // 发送数据加载成功消息
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        } catch (Exception e) {
            // Failure is logged and reported through MSG_LOAD_FAILED, which only logs, so the
            // location click keeps showing the loading toast.
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            // 发送数据加载失败消息
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } finally {
            // The reader is closed on every path, and an error while closing is ignored.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Read on the main thread by the location click and written only in the MSG_LOAD_SUCCESS case.
     */
    private boolean isLoaded = false;

    /**
     * Builds the three-level picker over the parsed lists; the selection callback works out the
     * display text, the area id and the tab updates.
     */
    private void initProvinceCityCountryDialog() {//初始化省市区选择器

        //选项选择器
        addressPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                areaStr =
                        provinces.get(options1) + citys.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
                // The id comes from the beans rather than the string lists, and the same indexes
                // are valid for both because the lists were built from the beans in order.
                ProvinceCityAreaBean provinceCityAreaBean = provinceCityAreaBeen.get(options1);
                ProvinceCityAreaBean cityAreaBean = provinceCityAreaBean.getChild().get(options2);
                // When the city has no districts, options3 points at the "" placeholder, so the
                // city's own id is used instead.
                if (cityAreaBean.getChild().size() == 0) {//判断该市是否有区
                    areaId = cityAreaBean.getId();
                } else {
                    ProvinceCityAreaBean area = cityAreaBean.getChild().get(options3);
                    areaId = area.getId();
                }
                //选中市
                tvLocation.setText(citys.get(options1).get(options2));

                // Every tab gets the new province and city and is marked changed; only the visible
                // tab reloads now, and the others reload when selected through onPageSelected.
                for (ShopListFragment fragment : shopListFragments) {
                    fragment.setProvincesAndCity(provinces.get(options1),citys.get(options1).get(options2));
                }
                if (!shopListFragments.isEmpty()) {
                    shopListFragments.get(viewPager.getCurrentItem()).refresh();
                }
            }
        })
                .setCyclic(false, false, false)
                .build();
        // Takes the three lists, which must be aligned by index as built in initJsonData.
        addressPickerView.setPicker(provinces, citys, areas);//添加数据源
    }
}
