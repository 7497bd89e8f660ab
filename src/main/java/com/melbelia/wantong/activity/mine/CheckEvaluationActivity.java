/*
 * Shows the detail of one evaluation. The evaluation id comes from the launch bundle, init sets
 * the title and asks UserApi for the detail, and the success callback fills the picture, star
 * rating, comment and time. TipLayout shows a loading view while the request runs, an error view
 * with reload on failure, and the content on success. The request uses the evaluateId read in
 * onGetBundle, so that read has to happen first.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.EvaluateDeatilDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RatingBar;
import com.library.activity.BaseActivity;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

import java.util.Date;

public class CheckEvaluationActivity extends BaseActivity {
    private String evaluateId;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Static launcher. The "evaluateId" key must match the key that onGetBundle reads.
     */
    public static void openActivity(BaseActivity baseActivity, String evaluateId) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        baseActivity.startActivity(bundle, CheckEvaluationActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_evaluation;
    }

    @Override
    protected void onGetBundle(Bundle data) {
        // If the key is missing, this yields an empty id rather than null, so the request still
        // goes out.
        evaluateId = data.getString("evaluateId", "");
    }

    @Override
    protected void init(Bundle data) {
        setTitle("查看评价");
        evaluateDetail();
    }

    @Override
    protected void initListener() {
        // Reload repeats the same request with the same evaluateId, so the user can retry after a
        // network error.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                evaluateDetail();
            }
        });
    }

    private void evaluateDetail() {
        // The loading view stays up until success or fail replaces it.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .evaluateDetail(evaluateId)
                .compose(applySchedulers()).subscribe(new RequestCallBack<EvaluateDeatilDto>() {

            @Override
            public void success(EvaluateDeatilDto bean) {
                GlideUtil.loadPicture(bean.getGoodsImage(), ivPicture);
                ratingbar.setStar(bean.getGevalScore());
                tvContent.setText(bean.getComment());
                // java.util.Date treats the value as milliseconds since the epoch, and the pattern
                // formats it as a 24-hour timestamp down to seconds.
                tvTime.setText(DateUtil.parseToString(new Date(bean.getEvaluateTime()), "yyyy-MM-dd HH:mm:ss"));
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String msg) {
                // The error view keeps reload available, and the server message also appears as a
                // toast.
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

}
