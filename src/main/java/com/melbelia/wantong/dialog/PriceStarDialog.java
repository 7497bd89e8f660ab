/*
 * Bottom-sheet dialog for choosing one price bucket from a grid and any number of star levels from
 * a second grid. init fills both adapters and keeps their lists in fields. The click handlers
 * record the chosen price position and toggle star selections inside the adapters. clear resets
 * both selections. complete maps the checked star positions back to beans and passes them, with
 * the price position, to the listener set through setSelectedListner, which must be set before
 * "complete" is pressed.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.PriceAdapter;
import com.melbelia.wantong.activity.home.adapter.StarLevelAdapter;
import com.melbelia.wantong.activity.hotel.bean.DataResourse;
import com.melbelia.wantong.activity.hotel.bean.PriceBean;
import com.melbelia.wantong.baen.HotelStarRatingBean;
import com.melbelia.wantong.widgets.GridSpacingItemDecoration;
import com.melbelia.wantong.widgets.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PriceStarDialog extends Dialog{

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.rv_price)
    RecyclerView rv_price;
    @BindView(R.id.rv_star)
    RecyclerView rv_star;
    @BindView(R.id.rsb)
    RangeSeekBar rsb;

    /**
     * The slider spans MIN_VALUE to MORE_THAN_MAX_VALUE (0 to 600), while the max label reads 550
     * "以上", so the top end of the slider stands for anything above 550.
     */
    private static final double MIN_VALUE=0.00;
    private static final double RANGESEEKBAR_EQUAL=12;
    private static final double MORE_THAN_MAX_VALUE=600.00;
    private static final double MAX_VALUE=550.00;

    private List<PriceBean> priceList=new ArrayList<>();
    private List<HotelStarRatingBean> starLevelList=new ArrayList<>();
    private PriceAdapter priceAdapter;
    private StarLevelAdapter starLevelAdapter;
    /**
     * Index into priceList, or -1 while no price is chosen. It is passed unchanged to the
     * listener.
     */
    private int pricePositon=-1;


    /**
     * Receives the price index (-1 if none) and the beans for the checked star levels, which may
     * be empty.
     */
    public interface onSelectedListner {
         void result( int pricePositon,List<HotelStarRatingBean> starLevelList);
    }
    private com.melbelia.wantong.dialog.PriceStarDialog.onSelectedListner onSelectedListner;


    private Context mContext;
    public PriceStarDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // The content view must be set before ButterKnife.bind, or the required views cannot be
        // found.
        setContentView(R.layout.dialog_hotel_price_star);
        ButterKnife.bind(this);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is the screen width in pixels, so the sheet spans edge to edge at the bottom.
        lp.width = dm.widthPixels;
        win.setAttributes(lp);
        // A fully transparent window background replaces the default dialog frame, so only the
        // layout's own background shows.
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // init must run before initListner, because the listeners attach to the adapters that init
        // creates.
        init();
        initListner();

    }

    private void init(){

        // Concatenating a double gives "0.0", and the max label gets "550.0以上", both inserted into
        // the money format string.
        tv_min.setText(String.format(mContext.getResources().getString(R.string.money),MIN_VALUE+""));
        tv_max.setText(String.format(mContext.getResources().getString(R.string.money),MAX_VALUE+"以上"));
        rsb.setRangeValues(MIN_VALUE,MORE_THAN_MAX_VALUE);

        GridLayoutManager priceLayout=new GridLayoutManager(mContext,3);
        GridLayoutManager starLayout=new GridLayoutManager(mContext,3);
        rv_price.setLayoutManager(priceLayout);
        rv_star.setLayoutManager(starLayout);
        // getPricetData also stores the list in priceList, which the click handler indexes by
        // adapter position.
        priceAdapter=new PriceAdapter(getPricetData());
        // The same list instance backs the adapter and starLevelList, so the selected positions in
        // complete index the right beans.
        starLevelAdapter=new StarLevelAdapter(getStarLeveltData());
        starLevelAdapter.init();

        rv_price.addItemDecoration(new GridSpacingItemDecoration(3,20,true));
        rv_star.addItemDecoration(new GridSpacingItemDecoration(3,20,true));
        rv_star.setAdapter(starLevelAdapter);
        rv_price.setAdapter(priceAdapter);

    }

    private void initListner(){

        // Slider changes are ignored. The result carries only the price position and the star
        // levels.
        rsb.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Double minValue, Double maxValue) {

            }


        });

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pricePositon=position;
                // The label shows the clicked bucket's price, and the stored position is what
                // complete reports.
                tv_price.setText(String.format(mContext.getResources().getString(R.string.money),priceList.get(position).getPrice()));

                priceAdapter.setSelected(position);
                // A full refresh redraws every cell, so the old highlight clears and the new one
                // shows.
                adapter.notifyDataSetChanged();


            }
        });

        starLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The star selection lives in the adapter's map, which complete reads later.
                starLevelAdapter.setSelected(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private List<PriceBean> getPricetData(){

        priceList = DataResourse.getPrices(mContext);
        return  priceList;

    }

    private List<HotelStarRatingBean> getStarLeveltData(){
        starLevelList=new ArrayList<>();
        starLevelList.add(new HotelStarRatingBean(2,"二星(钻)及以下经济"));
        starLevelList.add(new HotelStarRatingBean(3,"三星(钻)舒适"));
        starLevelList.add(new HotelStarRatingBean(4,"四星(钻)高档"));
        starLevelList.add(new HotelStarRatingBean(5,"五星(钻)豪华"));
        return starLevelList;
    }

    /**
     * 关闭弹窗
     */
    @OnClick(R.id.img_close)
    void close(){

        dismiss();

    }

    /**
     * 重置
     */
    @OnClick(R.id.btn_clear)
    void clear(){

        // Reset clears the star checks, the price selection and the price label.
        starLevelAdapter.clearSelected();
        starLevelAdapter.notifyDataSetChanged();
        pricePositon=-1;
        priceAdapter.setSelected(-1);
        priceAdapter.notifyDataSetChanged();
        tv_price.setText("");


    }

    @OnClick(R.id.btn_complete)
    void complete(){

        // Example: a selection map {0=true, 1=false, 3=true} yields the two-star and five-star
        // beans. Entries set to false are skipped. The order follows the HashMap's iteration, not
        // the list order.
        List<HotelStarRatingBean> starList=new ArrayList<>();
        HashMap<Integer, Boolean> temp = starLevelAdapter.getSelected();
        if (!temp.isEmpty()) {
            //星级
            Iterator<Map.Entry<Integer, Boolean>> entries = temp.entrySet()
                    .iterator();

            while (entries.hasNext()) {
                Map.Entry<Integer, Boolean> entry = entries.next();
                if (entry.getValue())
                    starList.add(starLevelList.get(entry.getKey()));

            }
        }

        // This throws a NullPointerException if setSelectedListner was never called.
        onSelectedListner.result(pricePositon,starList);
        dismiss();
    }

    public void setSelectedListner(onSelectedListner onSelectedListner){
        this.onSelectedListner=onSelectedListner;
    }


}
