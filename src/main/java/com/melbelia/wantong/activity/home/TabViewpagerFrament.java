/*
 * Shows one slice of the home category list in a horizontal RecyclerView, with type choosing the
 * slice. onGetBundle reads the list and type from the arguments. getList splits the list into
 * three parts: five entries, five entries and the rest. init then builds a TabHorizontalAdapter
 * over the part that type selects.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.TabHorizontalAdapter;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.library.activity.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabViewpagerFrament extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<HomeCategoriesDto> tabDatas = new ArrayList<>();
    private List<HomeCategoriesDto> firstDatas = new ArrayList<>();
    private List<HomeCategoriesDto> sendDatas = new ArrayList<>();
    /**
     * Entries from index 10 to the end, shown when type is 3.
     */
    private List<HomeCategoriesDto> thirdDatas = new ArrayList<>();

    /**
     * Selects the slice: 1, 2 or 3. Any other value leaves tabAdapter null, so the RecyclerView is
     * given no adapter.
     */
    private int type = 0;


    /**
     * 初始化页面
     */
    public static TabViewpagerFrament getInstance(List<HomeCategoriesDto> homeCategoriesDto,int type) {
        TabViewpagerFrament fragment = new TabViewpagerFrament();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HomeCategoriesDto", (Serializable) homeCategoriesDto);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

        tabDatas = (List<HomeCategoriesDto>) bundle.getSerializable("HomeCategoriesDto");
        type = bundle.getInt("type");
        getList();
    }

    /**
     * 取出数据
     */
    private void getList() {
        // The lists are cleared first so that a repeat call does not duplicate entries.
        firstDatas.clear();
        sendDatas.clear();
        thirdDatas.clear();
        // The first two loops read indices 0 to 9 without a size check, so the list must hold at
        // least ten entries or get throws IndexOutOfBoundsException.
        for (int i = 0;i<5;i++){
            firstDatas.add(tabDatas.get(i));
        }

        for (int i = 5;i<10;i++){
            sendDatas.add(tabDatas.get(i));
        }

        // Example: with thirteen entries, thirdDatas holds indices 10, 11 and 12, and type 3 shows
        // those three.
        for (int i = 10;i<tabDatas.size();i++){
            thirdDatas.add(tabDatas.get(i));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives type as well as the chosen slice.
        if (type == 1){
            tabAdapter = new TabHorizontalAdapter(context,firstDatas,type);
        }else if (type == 2){
            tabAdapter = new TabHorizontalAdapter(context,sendDatas,type);
        }else if (type == 3){
            tabAdapter = new TabHorizontalAdapter(context,thirdDatas,type);
        }

        recyclerView.setAdapter(tabAdapter);

    }

    @Override
    protected void initListener() {


    }

    TabHorizontalAdapter tabAdapter;



    @Override
    protected int getViewId() {
        return R.layout.fragment_tab_viewpager;
    }
}
