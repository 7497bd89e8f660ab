/*
 * Lets the user rate and review one ordered goods item and submit it. onGetBundle reads the item
 * id, a list position and an image URL, and init shows a full five-star rating and the image.
 * Typing updates a length counter, and rating changes update mRatingCount. Confirm sends the
 * content and rating through UserApi. On success the position is returned as the result, an
 * ORDER_UPDATA event is posted on EventBus and the screen closes.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RatingBar;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

import org.greenrobot.eventbus.EventBus;

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_lenght)
    TextView tvContentLenght;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    //评论总的分数  默认五星    
    private int mRatingCount = 5;
    private String orderGoodsId;
    /**
     * Only echoed back in the result, so the caller can tell which row was reviewed.
     */
    private int position;
    private String showImage;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys give "" for the strings and 0 for position.
        orderGoodsId = bundle.getString("orderGoodsId", "");
        position = bundle.getInt("position", 0);
        showImage = bundle.getString("showImage", "");
        LogUtil.e("EvaluationActivity" ,"orderGoodsId = " + orderGoodsId);
        LogUtil.e("EvaluationActivity" ,"position = " + position);
        LogUtil.e("EvaluationActivity" ,"showImage = " + showImage);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("评价");
        // Matches the mRatingCount default of 5, so submitting without touching the bar sends 5.
        ratingbar.setStar(5.0f);//设置开始的时候总分数是 满分  也就是五颗星
        GlideUtil.loadPicture(showImage, ivPicture);
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 100, e.g. 12 characters give "12/100". The limit
                // itself is not enforced here.
                tvContentLenght.setText(String.format("%1$s/100", etContent.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so 3.5 stars is sent as 3.
                mRatingCount = (int) ratingCount;
            }
        });
    }


    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String textContent = etContent.getText().toString();
        // Only empty content is refused, because the rating always holds a value.
        if (!StringUtil.isEmpty(textContent)) {
            saveEvaluate(textContent, mRatingCount);
        } else {
            showToast("请输入评价");
        }
    }


    /**
     * 评价
     *
     * @param content    评价内容
     * @param levelValue 等级 （5,4,3,2,1）
     */
    private void saveEvaluate(String content, int levelValue) {
        tipLayout.showLoadingTransparent();

        Http.http.createApi(UserApi.class).saveEvaluate(orderGoodsId, content, levelValue)
                .compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String responseDto) {
                tipLayout.showContent();
                showToast(responseDto);
                // The caller receives RESULT_OK with the position, while the EventBus post reaches
                // other ORDER_UPDATA subscribers.
                Intent data = new Intent();
                data.putExtra("position", position);
                setResult(RESULT_OK, data);
                EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                EvaluationActivity.this.finish();
            }

            @Override
            public void fail(int code, String msg) {
                // Clearing the overlay on failure lets the user edit and submit again.
                tipLayout.showContent();
                showToast(msg);
            }
        });


    }
}
