/*
 * Loads the user's wealth level from UserApi once, when the fragment initialises, and fills the
 * bound views with it. On the top level the progress bar is filled completely; otherwise the bar
 * is sized from the current and next experience values. After that, every permission string and
 * every way string becomes its own TextView row in one of the two containers. A failure only
 * dismisses the loading dialog and shows the error text.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.LevelDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RCProgressBar;
import com.library.activity.BaseFragment;

public class MineLevelWealthFragment extends BaseFragment{



    /**
     * The range is set from each successful response: 1 of 1 at the top level, otherwise the
     * current value out of current plus next value.
     */
    @BindView(R.id.progressbar)
    RCProgressBar rcProgressBar;

    @BindView(R.id.tv_level)
    TextView mTvLevel;

    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.rl_progressBar)
    RelativeLayout mRlProgressBar;

    @BindView(R.id.ll_service)
    LinearLayout llService;//会员服务

    @BindView(R.id.ll_way)
    LinearLayout llWay;//如何成为啊
    @Override
    protected int getViewId() {
        return R.layout.fragment_mine_level;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wealthLevel();
    }


    /**
     * The argument 1 is passed to wealthlevel unchanged. The loading dialog is dismissed on both
     * outcomes, and a null result leaves every view untouched.
     */
    private void wealthLevel(){
        Http.http.createApi(UserApi.class)
                .wealthlevel(1)
                .compose(this.<LevelDto >applySchedulers())
                .subscribe(new RequestCallBack<LevelDto>() {
                    @Override
                    public void success(LevelDto result) {
                        dismissLoadingDialog();
                        if(result!=null){
                            mTvLevel.setText(result.getCurrent());
                            if(result.isTop()){
                                rcProgressBar.setMax(1);
                                rcProgressBar.setProgress(1);
                                mTvNum.setText("已达到最高级");
                            }else{
                                // The maximum is both values parsed as doubles, added and
                                // truncated. With currentVal "30" and nextVal "70" the max is 100
                                // and the progress 30, so the bar is 30 percent full and the text
                                // names the next level with 70 still needed. A non-numeric string
                                // makes Double.valueOf throw NumberFormatException.
                                int length = (int) (Double.valueOf(result.getNextVal())+Double.valueOf(result.getCurrentVal()));
                                rcProgressBar.setMax(length);
                                double d = Double.valueOf(result.getCurrentVal());
                                rcProgressBar.setProgress((int) d);
                                mTvNum.setText(String.format("距离%1$s还差%2$s经验",result.getNext(),result.getNextVal()));
                            }

                            // Rows are appended to whatever the containers already hold, in the
                            // order the lists give them.
                            for (String s : result.getPermission()) {
                                llService.addView(getTextView(s));
                            }

                            for (String s : result.getWay()) {
                                llWay.addView(getTextView(s));
                            }
                        }
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        dismissLoadingDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * Builds one wrap-content row for a string: 15sp text, no extra font padding, and a bottom
     * margin taken from the px6dp dimension to space it from the next row.
     */
    private View getTextView(String string){
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.px6dp));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(15);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(getResources().getColor(R.color.text_color_66));
        textView.setText(string);
        return textView;
    }
    /**
     * Stores the title under the key "title" in the fragment arguments, which Android restores
     * when it recreates the fragment.
     */
    public static MineLevelWealthFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        MineLevelWealthFragment fragment = new MineLevelWealthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

}
