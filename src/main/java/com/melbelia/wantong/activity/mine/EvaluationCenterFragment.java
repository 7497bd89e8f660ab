/*
 * Shows one of two paged lists of goods, chosen by the type argument: TYPE_LEFT lists goods still
 * waiting for an evaluation, and TYPE_RIGHT lists those already evaluated. getInstance stores the
 * type in the arguments, onGetBundle reads it back, and init attaches the matching adapter and
 * sends the first request. Pull-down resets refreshLayout.pageNumber to 1 and pull-up increments
 * it. Each request reads that shared number both to ask for a page and to decide whether to clear
 * the list first. Evaluating a pending item opens EvaluationActivity for a result, and a RESULT_OK
 * removes that row locally.
 */
package com.melbelia.wantong.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.MyNotEvaluateDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class EvaluationCenterFragment extends BaseFragment {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

    /**
     * Read from the arguments; it picks the adapter and the request everywhere in this class.
     */
    private int type;

    @IntDef({TYPE_LEFT, TYPE_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InterfaceType {
    }

    private QuickAdapter<EvaluateDto> adapter;
    private QuickAdapter<MyNotEvaluateDto.ItemListBean> notEvaluateAdapter;

    /**
     * The type travels in the arguments, which the framework keeps when it recreates the fragment.
     */
    public static EvaluationCenterFragment getInstance(@InterfaceType int type) {
        EvaluationCenterFragment evaluationCenterFragment = new EvaluationCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        evaluationCenterFragment.setArguments(bundle);
        return evaluationCenterFragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_evaluation_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing type falls back to the pending list.
        type = bundle.getInt("type", TYPE_LEFT);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Adapter for evaluated goods: each row's button opens the existing evaluation by its eval
        // goods id.
        adapter = new QuickAdapter<EvaluateDto>(context, R.layout.item_evaluation) {
            @Override
            protected void convert(BaseAdapterHelper helper, final EvaluateDto item) {
                helper.setImage(R.id.iv_picture, item.getGoodsImage());
                Button view = (Button) helper.getView(R.id.btn);
                view.setText("查看评价");
                helper.setText(R.id.tv_name, item.getGoodsName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckEvaluationActivity.openActivity(context,item.getEvalGoodsId());
                    }
                });
            }
        };
        // Adapter for pending goods: each row's button opens EvaluationActivity for a result,
        // passing the order goods id, the image and the row position.
        notEvaluateAdapter = new QuickAdapter<MyNotEvaluateDto.ItemListBean>(context, R.layout.item_evaluation) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final MyNotEvaluateDto.ItemListBean item) {
                helper.setImage(R.id.iv_picture, item.getShowImage());
                final Button view = (Button) helper.getView(R.id.btn);
                helper.setText(R.id.tv_name, item.getGoodsName());
                view.setText("评价");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderGoodsId", item.getOrderGoodsId());
                        bundle.putString("showImage", item.getShowImage());
                        bundle.putInt("position", helper.getPosition());
                        startActivityForResult(new Intent(context, EvaluationActivity.class).putExtras(bundle), REQUEST_CODE_EVALUATION);
                    }
                });
            }
        };
        // Inflated against listView with attachToRoot false so it gets list layout params, and
        // added before setAdapter is called.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_goods_comment, listView, false);
        listView.addHeaderView(headView);
        // Loading stays up until the first request's callback shows content or the error view.
        tipLayout.showLoading();
        if (type == TYPE_LEFT) {
            listView.setAdapter(notEvaluateAdapter);
            myNotEvaluate();
        } else {
            listView.setAdapter(adapter);
            getEvaluatedList();
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pages start at 1, and the success handlers clear the old rows only when they see
                // page 1.
                refreshLayout.pageNumber = 1;
                if (type == TYPE_LEFT) {
                    myNotEvaluate();
                } else {
                    getEvaluatedList();
                }
            }

            @Override
            public void onPullUpToRefresh() {
                // The request sends the new number, e.g. after page 1 a pull-up asks for page 2
                // and its rows are appended.
                refreshLayout.pageNumber++;
                if (type == TYPE_LEFT) {
                    myNotEvaluate();
                } else {
                    getEvaluatedList();
                }
            }
        });
        // Reload repeats the request for whatever page number is current.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                if (type == TYPE_LEFT) {
                    myNotEvaluate();
                } else {
                    getEvaluatedList();
                }
            }
        });
    }

    /**
     * Requests one page of evaluated goods with the shared page number and size. On page 1 the
     * adapter is cleared first; any later page is appended. onLoad gets the number of rows
     * received.
     */
    private void getEvaluatedList() {
        Http.http.createApi(UserApi.class)
                .getEvaluatedList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<EvaluateDto>>() {
                    @Override
                    public void success(List<EvaluateDto> evaluateDtos) {
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(evaluateDtos);
                        tipLayout.showContent();
                        refreshLayout.onLoad(evaluateDtos.size());

                    }

                    @Override
                    public void fail(int error, String msg) {
                        // Only a failed first page swaps the list for the error view; a failed
                        // later page keeps the rows already shown and only toasts. In both cases
                        // onLoad gets -1.
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }


    /**
     * Same paging flow as getEvaluatedList, but for pending goods; the third argument 40 is sent
     * to the server as is.
     */
    private void myNotEvaluate() {
        Http.http.createApi(UserApi.class)
                .myNotEvaluate(refreshLayout.pageNumber, refreshLayout.pageSize, 40)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyNotEvaluateDto>() {
                    @Override
                    public void success(MyNotEvaluateDto result) {
                        if (refreshLayout.pageNumber == 1) {
                            notEvaluateAdapter.clear();
                        }
                        notEvaluateAdapter.addAll(result.getItemList());
                        tipLayout.showContent();
                        refreshLayout.onLoad(result.getItemList().size());

                    }

                    @Override
                    public void fail(int error, String msg) {
                        if (refreshLayout.pageNumber == 1) {
                            tipLayout.showNetError();
                        }
                        refreshLayout.onLoad(-1);
                        showToast(msg);
                    }
                });
    }

    /**
     * Only RESULT_OK for the evaluation request code is handled. The row at the result intent's
     * position extra, defaulting to 0, is removed from the pending adapter's data and the list is
     * redrawn, without a new request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_EVALUATION:
                        int position = data.getIntExtra("position", 0);
                        notEvaluateAdapter.getData().remove(position);
                        notEvaluateAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * Request code shared by startActivityForResult in the pending adapter and the check in
     * onActivityResult.
     */
    private final int REQUEST_CODE_EVALUATION = 0;
}
