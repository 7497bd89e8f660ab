/*
 * Shows a hotel's details as one vertical list of four sections, with a radio group of four tabs
 * kept in step with it in both directions. init fills the list with the four section titles and
 * checks the first tab. A tab click scrolls its section to the top, and scrolling checks the tab
 * whose section is first visible. Tab order and list positions 0 to 3 must stay matched for both
 * directions to agree. initListener reads mManager, which init creates, so init has to run first.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.adapter.HotelDetailsAdapter;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailsActivity extends BaseActivity {

    @BindView(R.id.hotel_details_radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.hotel_details_rlv)
    RecyclerView mRlv;
    @BindView(R.id.hotel_details_recommend)
    RadioButton radioRecommend;
    @BindView(R.id.hotel_details_facility)
    RadioButton radioFacility;
    @BindView(R.id.hotel_details_picture)
    RadioButton radioPicture;
    @BindView(R.id.hotel_details_traffic)
    RadioButton radioTraffic;

    /**
     * This manager is shared by init, the scroll listener and the click handler, and it is null
     * until init runs.
     */
    private LinearLayoutManager mManager;

    /**
     * No extras are read, so the screen is the same whatever was passed in.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {



    }

    @Override
    protected void init(Bundle saveInstanceState) {

        setTitle("详情/设施");

        // The order of these titles fixes list positions 0 to 3, which the tab handlers below
        // refer to by number.
        List<String> mList=new ArrayList<>();
        mList.add("推荐理由");
        mList.add("设施政策");
        mList.add("图文详情");
        mList.add("交通娱乐");

        mManager=new LinearLayoutManager(this);
        mRlv.setLayoutManager(mManager);
        mRlv.setAdapter(new HotelDetailsAdapter(mList,this));
        // The first tab is checked here because the list starts at position 0 and no scroll has
        // happened yet.
        radioRecommend.setChecked(true);


    }

    @Override
    protected void initListener() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the list is empty this returns -1, which matches no branch. When section 1 is
                // partly scrolled off the top, it returns 1, so the facility tab gets checked.
                int i = mManager.findFirstVisibleItemPosition();

                // The isChecked tests stop the same tab from being checked again on every scroll
                // frame, and a position above 3 changes nothing.
                if (i == 0 && !radioRecommend.isChecked()){
                    radioRecommend.setChecked(true);
                }else if (i == 1 && !radioFacility.isChecked()){
                    radioFacility.setChecked(true);
                }else if (i == 2 && !radioPicture.isChecked()){
                    radioPicture.setChecked(true);
                }else if (i == 3 && !radioTraffic.isChecked()){
                    radioTraffic.setChecked(true);
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_details;
    }

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @OnClick({R.id.hotel_details_recommend, R.id.hotel_details_facility, R.id.hotel_details_picture, R.id.hotel_details_traffic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_details_recommend:
                // An offset of 0 puts the section's top at the list's top edge, so the section
                // becomes first visible and matches the tab the click has just checked.
                mManager.scrollToPositionWithOffset(0,0);
                break;
            case R.id.hotel_details_facility:
                mManager.scrollToPositionWithOffset(1,0);
                break;
            case R.id.hotel_details_picture:
                mManager.scrollToPositionWithOffset(2,0);
                break;
            case R.id.hotel_details_traffic:
                mManager.scrollToPositionWithOffset(3,0);
                break;
        }
    }
}
