/*
 * Shows a gift picker anchored to the bottom of the screen. On creation it requests the user's
 * balance and the gift list, splits the gifts into pages of up to eight in a four-column grid
 * inside a ViewPager, and draws one dot per page below it. The gift request's success handler
 * fills data, viewPagerList and totalPage, then builds the pages and the page listener in that
 * order, since both read those fields. A tap on a gift moves a check flag that every page adapter
 * renders, and the send button hands each checked gift to the CallBack set by the host.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.LiveAmountDto;
import com.melbelia.wantong.dto.LiveGifDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txlive.adapter.GiveGiftViewPagerAdapter;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼物
 */
public class GiveGiftDialog extends Dialog {

    @BindView(R.id.vp_gift)
    ViewPager vpGift;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.tv_amont)
    TextView tvAmount;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private Context mContext;
    /**
     * One indicator dot per page, indexed by page number; sized to totalPage in initView and read
     * by the page change listener.
     */
    private ImageView[] ivPoints;
    private int totalPage; // 总的页数
    private int maxPageSize = 8; // 每页最大显示的item个数
    private GiveGiftViewPagerAdapter pagerAdapter;
    /**
     * Per-page slices of data, in page order; the click and send handlers walk all of them to
     * reset or find the checked gift.
     */
    private List<List<LiveGifDto>> lists = new ArrayList<>();
    private List<LiveGifDto> data = new ArrayList<>();
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Pages handed to the pager adapter; created fresh in the gift success handler before initView
     * adds one RecyclerView per page to it.
     */
    private List<View> viewPagerList;
    private CallBack callBack;
    /**
     * One grid adapter per page, kept so a selection change can redraw every page, not just the
     * visible one.
     */
    private List<RecyclerAdapter> adapters = new ArrayList<>();

    public GiveGiftDialog(Context context) {
        super(context, R.style.MyDialogActivityStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_give_gift);

        // Binding must come before the window setup and the requests below, because both success
        // handlers use the bound views.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Anchors the dialog to the bottom edge, removes decor padding and spans the full width
        // while wrapping its height.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);

        // Both requests start together; their callbacks arrive on the main thread in whatever
        // order the responses come.
        getAmount();
        getLiveGif();
    }

    /**
     * 初始化礼物列表
     */
    private void initView() {
        // Relies on totalPage and data already being set by the gift success handler; with an
        // empty gift list totalPage is 0 and no dots or pages are made.
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < totalPage; i++) {
            //循环设置底部小点的图片内容
            ivPoints[i] = new ImageView(mContext);
            // The first dot starts lit, matching the pager's initial page 0.
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.dot_ed);
            } else {
                ivPoints[i].setImageResource(R.drawable.dot);
            }
            ivPoints[i].setPadding(8, 8, 8, 8);
            //将小圆点的布局设置给LinearLayout
            llDot.addView(ivPoints[i]);
        }

        lists.clear();
        adapters.clear();
        for (int i = 0; i < totalPage; i++) {
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            final RecyclerView recyclerView = (RecyclerView) View.inflate(mContext, R.layout.widget_recyclerview, null);
            recyclerView.setLayoutManager(gridLayoutManager);
            List<LiveGifDto> list = new ArrayList<>();
            // Slices data into pages of maxPageSize. With 19 gifts totalPage is 3; for i = 2, (2 +
            // 1) * 8 = 24 exceeds 19, so the last page gets subList(16, 19), three gifts.
            if ((i + 1) * maxPageSize > data.size()) {
                list.addAll(data.subList(i * maxPageSize, data.size()));
            } else {
                list.addAll(data.subList(i * maxPageSize, (i + 1) * maxPageSize));
            }
            // Each page owns a new list copied from the subList, but the LiveGifDto objects in it
            // are the same ones held in data.
            lists.add(list);
            RecyclerAdapter recyclerAdapter = new RecyclerAdapter<LiveGifDto>(list, R.layout.item_live_gift) {

                @Override
                public BaseViewHolder holder(View itemView, int viewType) {
                    return new ViewHolder(itemView);
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Reads the gift at this position from the adapter's mData.
                    LiveGifDto dto = mData.get(position);
                    ViewHolder vh = (ViewHolder) holder;
                    Drawable drawable;
                    // The background follows the DTO's check flag, so redrawing an adapter is
                    // enough to show a selection change.
                    if (dto.isCheck()) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.shap_live_gift_check_bg);
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.shap_live_gift_uncheck_bg);
                    }
                    vh.tvContinuous.setVisibility(dto.getIsContinue() == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadPicture(dto.getImage(), vh.ivGiftPic);
                    // Pay type 1 shows the value with a currency-sign prefix; any other pay type
                    // shows it with a points suffix instead.
                    if(dto.getPayType()==1){
                        vh.tvGlodNum.setText(String.format("¥%1$s",dto.getValue()));
                    }else{
                        vh.tvGlodNum.setText(String.format("%1$s积分",dto.getValue()));
                    }
                    vh.tvGiftName.setText(dto.getName());
                    vh.itemView.setBackground(drawable);
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing every flag on every page before setting this one leaves a
                            // single gift checked across the whole pager.
                            for (List<LiveGifDto> liveGifDtos : lists) {
                                for (LiveGifDto liveGifDto : liveGifDtos) {
                                    liveGifDto.setCheck(false);
                                }
                            }
                            dto.setCheck(true);

                            // All page adapters are notified, since the previously checked gift
                            // may sit on a page other than this one.
                            for (RecyclerAdapter adapter : adapters) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            };
            recyclerView.setAdapter(recyclerAdapter);
            viewPagerList.add(recyclerView);
            adapters.add(recyclerAdapter);
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            // The pager adapter is created on the first load only; later builds just notify the
            // existing one.
            pagerAdapter = new GiveGiftViewPagerAdapter(viewPagerList, null);
            vpGift.setAdapter(pagerAdapter);

        }
    }

    /**
     * Cell holder for one gift in a page's grid; its views are filled by the holder binding
     * through ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseViewHolder<LiveGifDto> {
        @BindView(R.id.iv_gift_pic)
        ImageView ivGiftPic;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_glod_num)
        TextView tvGlodNum;
        @BindView(R.id.tv_continuous)
        TextView tvContinuous;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(LiveGifDto liveGifDto, int position) {

        }
    }

    private void initListener() {
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Lights the dot at the selected page index and dims all others; ivPoints must already
            // hold totalPage dots, which initView creates before this listener is added.
            public void onPageSelected(int arg0) {
                //循环切换点的点亮状态
                for (int i = 0; i < totalPage; i++) {

                    if (i == arg0) {
                        ivPoints[i].setImageResource(R.drawable.dot_ed);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.dot);
                    }
                }
            }

        };
        vpGift.addOnPageChangeListener(onPageChangeListener);
    }

    @OnClick({R.id.tv_amont, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Sends every gift whose check flag is set, and nothing when no callback is set or
                // no gift is checked; a tv_amont click falls through to default and does nothing
                // here.
                for (List<LiveGifDto> liveGifDtos : lists) {
                    for (LiveGifDto liveGifDto : liveGifDtos) {
                        if (liveGifDto.isCheck() && callBack != null) {
                            callBack.sendGift(liveGifDto);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getLiveGif() {
        tipLayout.showLoading();
        Http.http.createApi(LiveApi.class)
                .getLiveGif()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<LiveGifDto>>() {
                    @Override
                    public void success(List<LiveGifDto> data) {
                        // Replaces rather than appends, so data mirrors only the latest response.
                        GiveGiftDialog.this.data.clear();
                        GiveGiftDialog.this.data.addAll(data);
                        viewPagerList = new ArrayList<View>();
                        // Page count rounds up: 19 gifts over maxPageSize 8 gives ceil(2.375) = 3
                        // pages, and an empty list gives 0.
                        GiveGiftDialog.this.totalPage = (int) Math.ceil(GiveGiftDialog.this.data.size() * 1.0 / maxPageSize);
                        // initView runs before initListener because the listener reads the dot
                        // array that initView creates.
                        initView();
                        initListener();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // On failure the loader is hidden and no pages are built, so the pager has
                        // nothing to show.
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * Public so a host can overwrite the balance text; getAmount also writes through here.
     */
    public void setAmount(String amount) {
        tvAmount.setText(amount);
    }

    private void getAmount() {
        Http.http.createApi(LiveApi.class)
                .getAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<LiveAmountDto>() {
                    @Override
                    public void success(LiveAmountDto liveAmountDto) {
                        tipLayout.showContent();
                        // Builds the balance line from the amount and points fields of the
                        // response and shows it in tvAmount.
                        String string = String.format("充值>¥%1$s · %2$s积分", liveAmountDto.getAmount(), liveAmountDto.getPoints());
                        setAmount(string);
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        Toast.makeText(mContext, "刷新余额失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Must be set before the user taps send, or send does nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void sendGift(LiveGifDto liveGifDto);
    }
}
