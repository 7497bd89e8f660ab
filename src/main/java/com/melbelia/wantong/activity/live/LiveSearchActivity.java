/*
 * Search screen with two tabs, LiveSearchFragmentLive at position 0 and LiveSearchFragmentUser at
 * position 1, shown in a ViewPager under a shared text box. A search starts from the keyboard's
 * search action or from the tv_right view. Empty text shows a toast; otherwise
 * LiveSearchResultActivity opens with the text and the selected tab's position. Switching tabs
 * only changes the text box hint.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.SimpleFragmentAdapter;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.iv_delete_text)
    ImageView ivClearText;
    @BindView(R.id.tv_right)
    TextView tvSearch;
    @BindView(R.id.tabLayout_live_search)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_live_search)
    ViewPager viewPager;

    SimpleFragmentAdapter simpleFragmentAdapter;
    List<Fragment> fragmentList;

    private int tabPosition;

    /**
     * Starts this screen with a null bundle, so onGetBundle receives nothing to read.
     */
    public static void openActivity(BaseActivity activity){
        activity.startActivity(null,LiveSearchActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_live_search;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the text box is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initFragment();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        simpleFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        // The list order sets the tab order, and search passes the resulting position on to the
        // result screen.
        fragmentList.add(LiveSearchFragmentLive.getInstance("直播"));
        fragmentList.add(LiveSearchFragmentUser.getInstance("用户"));
        simpleFragmentAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(simpleFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the fragment list must
        // be on the adapter before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
    }

    @Override
    protected void initListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed, so the default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search(editText.getText().toString());
                }
                return false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gets one hint and every other position gets the second one.
                if (tab.getPosition() == 0 ){
                    editText.setHint("输入直播标题");
                }else{
                    editText.setHint("输入昵称");
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @OnClick({R.id.iv_delete_text,R.id.tv_right})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_delete_text://清除编辑框
                editText.setText("");
                break;
            case R.id.tv_right://搜索
                search(editText.getText().toString());
                break;
        }
    }

    private void search(String s) {
        // Only an empty string is rejected; text made only of spaces is not empty and is searched
        // as typed.
        if (s.isEmpty()){//输入内容为空
            Toast.makeText(context,"请输入搜索内容",Toast.LENGTH_SHORT).show();
        }else{
            // The tab position is read when the search runs, so the result screen matches
            // whichever tab is showing at that moment.
            tabPosition = tabLayout.getSelectedTabPosition();
            LiveSearchResultActivity.openActivity(context,s,tabPosition);
        }
    }
}
