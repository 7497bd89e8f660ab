/*
 * Shows a single vertical RecyclerView under the 5G title, driven by a G5Adapter over a string
 * list that the activity creates in init.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.adapter.G5Adapter;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class G5Activity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<String> list;
    private G5Adapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("5G商学院");
        list = new ArrayList<>();
        adapter = new G5Adapter(this, list);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks
        // them in one vertical column.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_5_g;
    }

}
