/*
 * Indexed city chooser. The names from a string array are sorted and grouped by the indexable
 * list, with a hot-cities header and a current-city header above them. Tapping a city returns its
 * name under the extra "result" and closes the screen. The search fragment starts hidden, appears
 * while the query holds any non-blank text and gets every query change. After the adapter finishes
 * its asynchronous processing, it receives the full city list and the progress overlay is hidden.
 * Back first closes an open search before it leaves the screen.
 */
package com.melbelia.wantong.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PickCityActivity extends BaseActivity {

    private FrameLayout mProgressBar;
    private List<CityEntity> mDatas;
    private SimpleHeaderAdapter mHotCityAdapter;

    private SearchView mSearchView;
    private SearchFragment mSearchFragment;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择城市");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.live_color));
        return R.layout.activity_pick_city;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        IndexableLayout indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mSearchView = (SearchView) findViewById(R.id.searchview);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);

        // Content rows are laid out two per row.
        indexableLayout.setLayoutManager(new GridLayoutManager(this,2));

        // 初始化数据拼音引擎
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this))
        );
        indexableLayout.setCompareMode(0);

        // The pinyin engine is set up with the city dictionary above before this adapter receives
        // its data, so the index grouping uses that dictionary.
        CityAdapter cityAdapter = new CityAdapter(this);
        indexableLayout.setAdapter(cityAdapter);


        // 添加数据源
        mDatas = initDatas();

        // 异步设置数据
        cityAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            // This runs only after the adapter has finished processing the data. Until then, the
            // search fragment has no data and the progress overlay stays visible.
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                // 数据处理完成后回调
                mSearchFragment.bindDatas(mDatas);// 绑定搜索数据( mDatas数据)
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // 设置Overlay Style
        indexableLayout.setOverlayStyle_Center();

        // 设置列表item点击事件
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Returns only the name, because CityEntity is built from names alone in this
                // screen.
                Intent intent = new Intent();
                intent.putExtra("result",entity.getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // 设置Index Title 点击事件
        cityAdapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
                // Title taps only show a toast with the index and position; they select nothing.
                Toast.makeText(PickCityActivity.this, "选中:" + indexTitle + "  当前位置:" + currentPosition, Toast.LENGTH_SHORT).show();
            }
        });


        //=================  添加Header  =============
        // 热门城市Header
        mHotCityAdapter = new SimpleHeaderAdapter<CityEntity>(cityAdapter, "热", "热门城市", iniyHotCityDatas());
        indexableLayout.addHeaderAdapter(mHotCityAdapter);

        // GPS
        List gpsList = iniyGPSCityDatas();
        SimpleHeaderAdapter gpsHeaderAdapter = new SimpleHeaderAdapter<>(cityAdapter, "定", "当前城市", gpsList);
        indexableLayout.addHeaderAdapter(gpsHeaderAdapter);

        // After 500 ms the placeholder's name is overwritten with MainActivity.city, and only the
        // GPS header is refreshed, not the whole list.
        indexableLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CityEntity) gpsList.get(0)).setName(MainActivity.city);
                // 单独更新某个adapter
                gpsHeaderAdapter.notifyDataSetChanged();
            }
        }, 500);


        initSearch();

    }

    /**
     * 动态添加数据源
     *
     * @param view
     */
    public void update(View view) {
        // Each call appends the same four cities to the hot-cities header again, so repeated calls
        // add duplicates.
        List<CityEntity> datas = new ArrayList<>();
        CityEntity cityEntity = new CityEntity("杭州市");
        datas.add(cityEntity);
        CityEntity cityEntity1 = new CityEntity("北京市");
        datas.add(cityEntity1);
        CityEntity cityEntity2 = new CityEntity("上海市");
        datas.add(cityEntity2);
        CityEntity cityEntity3 = new CityEntity("广州市");
        datas.add(cityEntity3);

        mHotCityAdapter.addDatas(datas);
        Toast.makeText(this, "更新数据", Toast.LENGTH_SHORT).show();
    }


    /**
     * Makes one entity per array string in array order. Sorting into index groups is left to the
     * adapter.
     */
    private List<CityEntity> initDatas() {
        List<CityEntity> datas = new ArrayList<>();

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.city_array));
        for (int i = 0; i < list.size(); i++) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(list.get(i));
            datas.add(cityEntity);
        }
        return datas;
    }

    private List<CityEntity> iniyHotCityDatas() {
        List<CityEntity> list = new ArrayList<>();
        list.add(new CityEntity("杭州市"));
        list.add(new CityEntity("北京市"));
        list.add(new CityEntity("上海市"));
        list.add(new CityEntity("广州市"));
        return list;
    }

    private List<CityEntity> iniyGPSCityDatas() {
        List<CityEntity> list = new ArrayList<>();
        list.add(new CityEntity("定位中..."));
        return list;
    }


    private void initSearch() {
        // The search fragment starts hidden, so the full list shows first.
        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commit();

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String s) {
                // A query of only spaces counts as empty and hides the fragment. The isHidden
                // checks skip transactions that would change nothing.
                if (s.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }
                }

                // The raw query is passed on in every case, including the empty text that hides
                // the fragment.
                mSearchFragment.bindQueryText(s);

                // Returning false leaves the SearchView's own default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While search is open, back clears the query without submitting it and hides the fragment
        // instead of closing the screen.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mSearchFragment)
                    .commit();
        } else {
            super.onBackPressed();
        }
    }
}
