/*
 * Shows price and star-level choices in one popup, with min and max labels, a reset button and a
 * done button. Both grids start on empty lists; initSelectData() fills prices from DataResourse
 * and a fixed list of four star levels. A price click keeps a single position in pricePositon,
 * while star clicks go into StarLevelAdapter's selection map. Done turns both into a
 * FilterResultBean, reports it to the listener and EventBus and dismisses, and reset clears both
 * choices.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.PriceAdapter;
import com.melbelia.wantong.activity.home.adapter.StarLevelAdapter;
import com.melbelia.wantong.activity.hotel.bean.DataResourse;
import com.melbelia.wantong.activity.hotel.bean.PriceBean;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.baen.HotelStarRatingBean;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.widgets.GridSpacingItemDecoration;
import com.melbelia.wantong.widgets.RangeSeekBar;
import com.library.dto.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:“价格/星级”的布局内容
 */

public class StarPricePopupWindow extends BasePopupWindow implements View.OnClickListener{
    RecyclerView rv_price;
    RecyclerView rv_star;
    TextView tv_price;
    RangeSeekBar rangeSeekBar;
    TextView tv_min;
    TextView tv_max;
    private TextView tv_complete;
    private TextView tv_reset;
    private PriceAdapter priceAdapter;
    private StarLevelAdapter starLevelAdapter;

    /**
     * Reassigned by initSelectData(); complete() reads starLevelList by selected index, so
     * selection keys refer to the list from the latest fill.
     */
    private  List<PriceBean> priceList;
    private  List<HotelStarRatingBean> starLevelList;

    private static final  int MIN_VALUE=0;
    private static final  int MAX_VALUE=550;

    public StarPricePopupWindow(Context context, List data, int currentCall, int position, OnFilterToViewListener onFilterToViewListener) {
        super(context, data, currentCall, position, onFilterToViewListener);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_price_star, null, false);
        rv_price = (RecyclerView) view.findViewById(R.id.rv_price);
        rv_star = (RecyclerView) view.findViewById(R.id.rv_star);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        rangeSeekBar = (RangeSeekBar) view.findViewById(R.id.rsb);
        tv_min = (TextView) view.findViewById(R.id.tv_min);
        tv_max = (TextView) view.findViewById(R.id.tv_max);
        tv_complete = (TextView) view.findViewById(R.id.tv_complete);
        tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        init();
        initListner();

        return view;
    }

     private void init(){
         priceList=new ArrayList<>();
         starLevelList=new ArrayList<>();

           // The labels show the range ends 0 and 550 through the money string resource, the upper
           // one with 以上 ("and above") added.
           tv_min.setText(String.format(mContext.getResources().getString(R.string.money),"0"));
           tv_max.setText(String.format(mContext.getResources().getString(R.string.money),"550以上"));
         GridLayoutManager  gridLayoutManager=new GridLayoutManager(mContext,3);
         GridLayoutManager  gridLayoutManager1=new GridLayoutManager(mContext,3);
         rv_price.setLayoutManager(gridLayoutManager);
         rv_star.setLayoutManager(gridLayoutManager1);
             // The adapters start on the empty lists; their rows come later from setNewData() in
             // initSelectData().
             priceAdapter = new PriceAdapter(priceList);
             starLevelAdapter = new StarLevelAdapter(starLevelList);
         rv_price.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
         rv_star.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
         rv_star.setAdapter(  starLevelAdapter);
         rv_price.setAdapter( priceAdapter );
     }
    @Override
    public void initSelectData() {
        // Both adapters get new lists here, and starLevelAdapter.init() is called after the star
        // rows are set and before the refresh.
        priceAdapter.setNewData(getPricetData());
        priceAdapter.notifyDataSetChanged();
        starLevelAdapter.setNewData(getStarLeveltData());
        starLevelAdapter.init();
        starLevelAdapter.notifyDataSetChanged();
    }

    private void initListner(){
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                priceAdapter.setSelected(position);
                adapter.notifyDataSetChanged();
                // Only the last clicked price position is kept, and complete() sends that
                // position, not the price itself.
                pricePositon=position;
            }
        });
        starLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Star clicks change only the adapter's selection map, which complete() reads.
                starLevelAdapter.setSelected(position);
                adapter.notifyDataSetChanged();
            }
        });
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    /*
    价格
     */
    private List<PriceBean> getPricetData(){
       priceList=DataResourse.getPrices(mContext);
        return  priceList;
    }

    /**
     * 星级
     */
    private List<HotelStarRatingBean> getStarLeveltData(){
       // A fresh list on each call; the star ratings 2 to 5 are the ids complete() sends, so
       // marking rows 0 and 2 sends ids 2 and 4.
       starLevelList=new ArrayList<>();
        starLevelList.add(new HotelStarRatingBean(2,"二星(钻)及以下经济"));
        starLevelList.add(new HotelStarRatingBean(3,"三星(钻)舒适"));
        starLevelList.add(new HotelStarRatingBean(4,"四星(钻)高档"));
        starLevelList.add(new HotelStarRatingBean(5,"五星(钻)豪华"));
        return  starLevelList;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_complete){
            complete();
        }else if(v.getId()==R.id.tv_reset){
            reset();
        }
    }

    /**
     * -1 means no price chosen; reset() restores it and complete() sends it unchanged.
     */
    private  int   pricePositon=-1;//价格选中的position
    /**
     * Clears the price text, the price mark and the stored position, then the star selections; the
     * min and max labels are not touched.
     */
    private void reset() {
        tv_price.setText(""); //价格显示
        priceAdapter.setSelected(-1);
        pricePositon=-1;
        priceAdapter.notifyDataSetChanged();
        starLevelAdapter.clearSelected();


    }

    private void complete() {
        HashMap<Integer, Boolean> selected = starLevelAdapter.getSelected();
        FilterResultBean   filterResultBean=new FilterResultBean();
        filterResultBean.setPricePositon(pricePositon);
        List<FilterResultBean.MulTypeBean>   beanList=new ArrayList<>();
        // Map keys are row indexes into starLevelList, and only entries set to true become
        // MulTypeBean items carrying the star rating as item id; with no star chosen the list is
        // empty.
        for (Map.Entry<Integer, Boolean> integerBooleanEntry : selected.entrySet()) {
          if(integerBooleanEntry.getValue()){
              FilterResultBean.MulTypeBean mulTypeBean=new  FilterResultBean.MulTypeBean();
              mulTypeBean.setItemId( starLevelList.get(integerBooleanEntry.getKey()).getStarRating());
              beanList.add(mulTypeBean);

          }
        }

        filterResultBean.setSelectList(beanList);//选中的星级集合
        filterResultBean.setPopupIndex(getPosition()); //item的index
        filterResultBean.setPopupType(getFilterType());//popu的type

        // The result goes to the listener, then to EventBus subscribers of FILTER_POPUWINDOW,
        // before the popup is dismissed.
        getOnFilterToViewListener().onFilterToView(filterResultBean);//index和type传给监听
        EventBus.getDefault().post(new MessageEvent(EventBusConst.FILTER_POPUWINDOW, filterResultBean));

        dismiss();
    }
}
