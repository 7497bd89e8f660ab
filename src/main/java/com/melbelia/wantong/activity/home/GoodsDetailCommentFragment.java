/*
 * Shows a goods item's customer reviews in a ListView under a fixed header, loading them page by
 * page from HomeApi.evaluate for the goods id passed in the arguments. init builds the row adapter
 * and sends the first request. Each pull-up at the bottom advances the RefreshLayout's shared
 * pageNumber and requests again. The callback appends the new rows, and steps pageNumber back when
 * a page comes back empty or a later page fails.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.GoodsEvaluateDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RatingBar;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.Date;

public class GoodsDetailCommentFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private QuickAdapter<EvaluateDto> adapter;
    /**
     * Goods id sent with every review request. onGetBundle sets it from the arguments and falls
     * back to an empty string when the key is absent.
     */
    private String goodsId;


    /**
     * Stores the goods id under the "goodsId" argument key, which onGetBundle reads back under the
     * same key.
     */
    public static GoodsDetailCommentFragment getInstance(String goodsId) {
        GoodsDetailCommentFragment fragment = new GoodsDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_detail_comment;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsId = bundle.getString("goodsId", "");
    }

    @Override
    protected void initListener() {
        // Only the bottom edge triggers a refresh, so the review list only grows by appending
        // pages. The pull-down callback is left empty.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTTOM);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
            }

            @Override
            public void onPullUpToRefresh() {
                // The page is advanced before the request because evaluate reads pageNumber at
                // call time. Its callbacks step it back when nothing new arrives.
                refreshLayout.pageNumber++;
                evaluate();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each row binds one EvaluateDto: avatar, reviewer name, star score, comment text and
        // evaluation time.
        adapter = new QuickAdapter<EvaluateDto>(context, R.layout.item_goods_comment) {
            @Override
            protected void convert(BaseAdapterHelper helper, EvaluateDto item) {
                View view = helper.getView();
                CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                TextView tvDate = (TextView) view.findViewById(R.id.tv_date);

                //头像
                GlideUtil.loadAvatarPicture(item.getGevalFrommemberAvatar(), ivAvatar);
                //姓名
                tvName.setText(item.getGevalFrommembername());
                //评分（星级）
                if (item.getGevalScore()>5||item.getGevalScore()<0){
                    // Scores outside 0..5 are shown as five stars. For example, a score of 7 or -1
                    // both display 5 stars, while 3 displays 3.
                    ratingBar.setStar(5);
                }else {
                    ratingBar.setStar(item.getGevalScore());
                }
                //评论内容
                tvContent.setText(item.getComment());
                //评价日期
                tvDate.setText(DateUtil.parseToString(new Date(item.getEvaluateTime()), "yyyy-MM-dd HH:mm:ss"));
            }
        };
        // The header is added before setAdapter, the order that older ListView releases require
        // for header views. As a result the header sits at position 0, above every review row.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_goods_comment, null);
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        // The loading view covers the list until the first response, and either callback then
        // switches it to content.
        tipLayout.showLoading();
        evaluate();
    }

    /**
     * 评价
     */
    private void evaluate() {
        // Requests page pageNumber of size pageSize for goodsId, runs on the schedulers from
        // applySchedulers, and delivers the parsed GoodsEvaluateDto to the callback.
        Http.http.createApi(HomeApi.class)
                .evaluate(refreshLayout.pageNumber, refreshLayout.pageSize, goodsId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoodsEvaluateDto>() {
                    @Override
                    public void success(GoodsEvaluateDto dto) {
                        // An empty page means there are no more reviews, so pageNumber is stepped
                        // back and the next pull-up asks for the same page again. For example, if
                        // page 3 comes back empty, pageNumber returns to 2.
                        if (dto.getEvaluateList().size() == 0) {
                            refreshLayout.pageNumber--;
                        }
                        // Rows are always appended, never replaced, because the only refresh this
                        // screen has is pull-up.
                        adapter.addAll(dto.getEvaluateList());
                        tipLayout.showContent();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        refreshLayout.setRefreshing(false);
                        // A failed later page is undone so a retry requests it again. Page 1 is
                        // left at 1 so the counter never drops to 0.
                        if (refreshLayout.pageNumber != 1) {
                            refreshLayout.pageNumber--;
                        }
                        showToast(message);
                    }
                });
    }
}
