/*
 * Shows a horizontal row of home categories from the list passed to getInstance, skipping its
 * first five entries. onGetBundle reads the list and type from the arguments and splits the list
 * with getList. init then gives the entries from index five onward, together with type, to a
 * TabHorizontalAdapter in a horizontal RecyclerView.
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

public class TabViewpager2Frament extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    TabHorizontalAdapter tabAdapter;

    private List<HomeCategoriesDto> tabDatas = new ArrayList<>();
    private List<HomeCategoriesDto> firstDatas = new ArrayList<>();

    /**
     * Entries from index 5 to the end; this is the list the adapter displays.
     */
    private List<HomeCategoriesDto> sendDatas = new ArrayList<>();

    private int type = 0;
    /**
     * The list is stored as a Serializable, so the caller must pass a List implementation that is
     * serializable, or the cast throws.
     */
    public static TabViewpager2Frament getInstance(List<HomeCategoriesDto> homeCategoriesDto,int type){
        TabViewpager2Frament fragment = new TabViewpager2Frament();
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
        for (int i = 0;i<5;i++){
            // The size check handles lists shorter than five. Example: with three entries,
            // firstDatas gets all three and sendDatas stays empty.
            if (tabDatas.size()>i){
                firstDatas.add(tabDatas.get(i));
            }

        }

        // Example: with eight entries, firstDatas holds indices 0 to 4 and sendDatas holds indices
        // 5, 6 and 7.
        for (int i = 5;i<tabDatas.size();i++){

            sendDatas.add(tabDatas.get(i));

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        tabAdapter = new TabHorizontalAdapter(context,sendDatas,type);
        recycler.setAdapter(tabAdapter);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_tab_viewpager2;
    }
}
