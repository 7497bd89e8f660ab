/*
 * Filters a bound list of cities by a typed query and lists the matching names; tapping one ends
 * the host activity with that name as the "result" extra. bindDatas supplies the cities and
 * bindQueryText refills the adapter, so init must have run before any query arrives.
 */
package com.melbelia.wantong.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.library.activity.BaseFragment;
import com.melbelia.wantong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页的搜索结果：列出名字里含有搜索词的城市，点一个城市与列表里点城市一样，以 "result" 返回城市名
 */
public class SearchFragment extends BaseFragment {

    /**
     * Starts empty so a query before bindDatas finds nothing instead of failing.
     */
    private List<CityEntity> datas = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvNoResult;

    @Override
    protected int getViewId() {
        return R.layout.fragment_search_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ListView lvSearch = (ListView) getView().findViewById(R.id.lv_search_city);
        tvNoResult = (TextView) getView().findViewById(R.id.tv_search_no_result);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        lvSearch.setAdapter(adapter);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("result", adapter.getItem(position));
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * 可搜索的城市
     */
    public void bindDatas(List<CityEntity> datas) {
        this.datas = datas;
    }

    public void bindQueryText(String queryText) {
        String query = queryText.trim();
        adapter.clear();
        for (CityEntity city : datas) {
            // A blank query, after trimming, matches nothing and empties the list; otherwise
            // matching is a plain case-sensitive substring test, e.g. "州" matches "广州" and "杭州".
            if (!query.isEmpty() && city.getName() != null && city.getName().contains(query)) {
                adapter.add(city.getName());
            }
        }
        // The no-result label shows only when a non-blank query matched nothing.
        tvNoResult.setVisibility(!query.isEmpty() && adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
