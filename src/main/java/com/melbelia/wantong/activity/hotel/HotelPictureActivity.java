/*
 * Shows a hotel's photos by category, with a row of category chips above a two-column image grid.
 * init gives the grid an empty list and requests the categories for the hotel id from the launch
 * Bundle. Each category becomes a chip; the first chip is highlighted and its pictures are
 * requested at once. Tapping a chip resets the style of every chip, highlights the tapped one, and
 * then loads that category's picture URLs, or clears the grid when the count is zero. Each load
 * replaces the adapter's whole list.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.adapter.HotelPictureAdapter;
import com.melbelia.wantong.activity.hotel.bean.PictureListBean;
import com.melbelia.wantong.activity.hotel.bean.PictureTypeBean;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 酒店图片页面
 */
public class HotelPictureActivity extends BaseActivity {

    @BindView(R.id.picture_flexbox)
    FlexboxLayout pictureFlexbox;
    @BindView(R.id.hotel_picture_rlv)
    RecyclerView mRlv;
    /**
     * Created in init with the empty field list; later loads give it new lists through setmList
     * and do not add to that field.
     */
    HotelPictureAdapter adapter;

    private String hotelId;
    /**
     * Only the first, empty list given to the adapter; picture loads build a fresh list instead of
     * filling this one.
     */
    List<String> list = new ArrayList<>();

    List<PictureTypeBean> responseType;


    String[] tags = {"全部(59)", "外观(10)", "房间(16)", "周边(10)", "其他(23)", "程序员", "想法", "短篇小说", "美食", "教育", "心理", "奇思妙想"};

    /**
     * The id is stored under the key onGetBundle reads; if it is missing there, it becomes an
     * empty string and is sent as it is in both requests.
     */
    public static void openActivity(BaseActivity activity, String s) {
        Bundle b = new Bundle();
        b.putString("hotelId", s);
        activity.startActivity(b, HotelPictureActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        hotelId = extras.getString("hotelId", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_picture;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Category loading starts first; the adapter that the picture-load callbacks write to is
        // assigned a few lines below in this method.
        queryPictureType();

        mRlv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HotelPictureAdapter(list, this);
        mRlv.setAdapter(adapter);

    }

    /**
     * 获取图片类型
     */
    private void queryPictureType() {
        Http.http.createHotelApi(HotelApi.class)
                .hotelPictureType(hotelId)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<List<PictureTypeBean>>() {
                    @Override
                    public void success(List<PictureTypeBean> response) {
                        // A null or empty response adds no chips and loads no pictures, so the
                        // grid stays empty; a failure leaves it the same way, since fail does
                        // nothing.
                        responseType = response;
                        if (response != null) {
                            if (response.size() > 0) {
                                for (int i = 0; i < response.size(); i++) {
                                    // The index is passed so that only the chip at 0 is drawn
                                    // highlighted, matching the category loaded just after.
                                    pictureFlexbox.addView(createNewFlexItemTextView(response.get(i), i));
                                }
                                // The first category is loaded without checking its count, while a
                                // chip tap skips the request when the count is 0.
                                queryPictureList(hotelId,response.get(0).getCaption());
                            }
                        }
                    }

                    @Override
                    public void fail(int errorCode, String error) {

                    }
                });
    }

    /***
     * 查询各个类型的图片列表
     * @param caption
     */
    private void queryPictureList(String hotelId, String caption) {
        Http.http.createHotelApi(HotelApi.class)
                .hotelPictureList(hotelId, caption)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<List<PictureListBean>>() {
                    @Override
                    public void success(List<PictureListBean> response) {
                        // This local list hides the field; each success gives the adapter a new
                        // list, so the previous category's images are fully replaced, and a null
                        // or empty response clears the grid.
                        List<String> list = new ArrayList<>();
                        if (response != null) {
                            if(response.size()>0){
                                for (int i=0 ;response.size()>i;i++) {
                                    list.add(response.get(i).getUrl());
                                }
                            }
                        }
                        adapter.setmList(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        // A failure also clears the grid, so the images of the previous category
                        // do not stay under the newly highlighted chip.
                        adapter.setmList(new ArrayList<String>());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private TextView createNewFlexItemTextView(PictureTypeBean type, int i) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // The label is the caption followed by the count in brackets, so the caption 外观 with count
        // 10 reads 外观(10).
        textView.setText(type.getCaption() + "(" + type.getCount() + ")");
        // setTextSize(float) reads its argument as sp, so the value goes through px2sp first.
        textView.setTextSize(Dp2PxUtil.px2sp(this, 44));
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.tv_background_f5);
        if (i == 0) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.tv_background_bule);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flex item is cast to TextView; in this class only chips built by this
                // method are added to the flexbox.
                for (int j = 0; j < pictureFlexbox.getFlexItemCount(); j++) {
                    TextView childAt = (TextView) pictureFlexbox.getFlexItemAt(j);
                    childAt.setTextColor(getResources().getColor(R.color.black));
                    childAt.setBackgroundResource(R.drawable.tv_background_f5);
                }
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.tv_background_bule);
                // A type with a count of 0 is still highlighted, and the grid is emptied without a
                // request.
                if (type.getCount()>0){
                    queryPictureList(hotelId,type.getCaption());
                } else {
                    adapter.setmList(new ArrayList<String>());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Padding of 6 dp top and bottom and 10 dp on each side is converted to pixels and set as
        // relative padding, so start and end follow the layout direction.
        int paddingVertical = Dp2PxUtil.dip2px(this, 6);
        int paddingHorizontal = Dp2PxUtil.dip2px(this, 10);
        ViewCompat.setPaddingRelative(textView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int leftMarginDp = Dp2PxUtil.dip2px(this, 6);
        int topMarginDp = Dp2PxUtil.dip2px(this, 10);
        // Margins of 6 dp on both sides leave 12 dp between neighbouring chips; the 10 dp top
        // margin spaces the wrapped rows, and the bottom margin is 0.
        layoutParams.setMargins(leftMarginDp, topMarginDp, leftMarginDp, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


}
