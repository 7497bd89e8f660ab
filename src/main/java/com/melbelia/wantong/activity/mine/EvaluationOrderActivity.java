/*
 * Lists the goods of one order, given by its id, each with a button that either starts an
 * evaluation or shows the existing one. openActivity passes the order id in a bundle, onGetBundle
 * reads it, and init builds a recycler adapter over itemListBeen and then loads the goods with
 * notEvaluate. The same request serves the first load, the reload after an error, pull-down
 * refresh and the return from a successful evaluation. Each time the adapter is cleared and
 * refilled in full, as the request has no paging.
 */
package com.melbelia.wantong.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MyNotEvaluateDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单
 */
public class EvaluationOrderActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private String orderId;
    /**
     * Passed to the adapter's constructor and read directly in onBindViewHolder, where rows are
     * looked up in it by position.
     */
    private List<MyNotEvaluateDto.ItemListBean> itemListBeen;
    private RecyclerAdapter<MyNotEvaluateDto.ItemListBean> adapter;
    /**
     * Request code for EvaluationActivity; onActivityResult reloads the order when RESULT_OK comes
     * back with it.
     */
    private final int REQUEST_CODE_EVALUATION = 0;

    public static void openActivity(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, EvaluationOrderActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing id becomes an empty string, which is still sent to notEvaluate.
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("评价订单");
        itemListBeen = new ArrayList<>();
        adapter = new RecyclerAdapter<MyNotEvaluateDto.ItemListBean>(itemListBeen, R.layout.item_evaluation) {
            @Override
            public BaseViewHolder holder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                final MyNotEvaluateDto.ItemListBean bean = itemListBeen.get(position);
                ViewHolder viewHolder = (ViewHolder) holder;
                GlideUtil.loadPicture(bean.getShowImage(), viewHolder.ivPicture);
                viewHolder.tvName.setText(bean.getGoodsName());
                // State 0 gets the evaluate label; any other value gets the view-evaluation label.
                if (bean.getEvaluateState() == 0) {
                    viewHolder.btn.setText("评价");
                } else {
                    viewHolder.btn.setText("查看评价");
                }
                viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The state is read again from the bean captured for this row, so the
                            // click matches the label set above: state 0 opens EvaluationActivity,
                            // and any other value opens the existing evaluation by its eval goods
                            // id.
                            if (bean.getEvaluateState() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("showImage", bean.getShowImage());
                                bundle.putString("orderGoodsId", bean.getOrderGoodsId());
                                // No position is sent, because the whole order is reloaded on
                                // return.
                                context.startForResult(bundle, REQUEST_CODE_EVALUATION, EvaluationActivity.class);
                            } else {
                                CheckEvaluationActivity.openActivity(context,bean.getEvalGoodsId());
                            }


                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Loading covers the list until notEvaluate's callback shows content or the error view.
        tipLayout.showLoading();
        notEvaluate();
    }


    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // The error view is on screen at this point, so loading is shown again before the
                // request.
                tipLayout.showLoading();
                notEvaluate();
            }
        });
        // Direction is set to TOP, and only onPullDownToRefresh does anything, since notEvaluate
        // loads the whole order at once.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                notEvaluate();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
    }

    /**
     * Holder for item_evaluation rows. Its views are bound in the constructor, and build is left
     * empty because the adapter's onBindViewHolder fills the views.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn)
        Button btn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(Object data, int position) {

        }
    }

    /**
     * Loads all goods of orderId. Success replaces the adapter's contents. Failure toasts the
     * message and shows the error view. Both paths stop the refresh spinner, so a pull-down ends
     * in either case.
     */
    private void notEvaluate() {
        Http.http.createApi(UserApi.class).notEvaluate(orderId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyNotEvaluateDto>() {
                    @Override
                    public void success(MyNotEvaluateDto myNotEvaluateDto) {
                        adapter.clear();
                        adapter.addAll(myNotEvaluateDto.getItemList());
                        tipLayout.showContent();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                        tipLayout.showNetError();
                        refreshLayout.setRefreshing(false);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_EVALUATION:
                        // Shows the transparent loading variant instead of showLoading, then
                        // reloads the whole order so the evaluated row switches to the
                        // view-evaluation button.
                        tipLayout.showLoadingTransparent();
                        notEvaluate();
                        break;
                }

                break;
        }
    }

}
