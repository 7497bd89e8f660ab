/*
 * Loads the user's level from the server and shows it: the current level name, a progress bar
 * toward the next level, and two lists of text lines for permissions and ways. userLevel runs from
 * init and shows a loading dialog until the request succeeds or fails. getTextView builds each
 * list row, and getInstance creates the fragment with a title in its arguments.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class MineLevelUserFragment extends BaseFragment {
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_progressBar)
    RelativeLayout mRlProgressBar;
    @BindView(R.id.progressbar)
    RCProgressBar rcProgressBar;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_way)
    LinearLayout llWay;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine_level;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userLevel();
    }

    @Override
    protected void initListener() {

    }

    private void userLevel() {
        showLoadingDialog();
        Http.http.createApi(UserApi.class).userlevel().compose(this.<LevelDto>applySchedulers())
                .subscribe(new RequestCallBack<LevelDto>() {
                    @Override
                    public void success(LevelDto levelDto) {
                        dismissLoadingDialog();
                        if (levelDto != null) {
                            mTvLevel.setText(levelDto.getCurrent());
                            // At the top level the bar is drawn full as 1 of 1 and fixed text
                            // replaces the distance message.
                            if (levelDto.isTop()) {
                                rcProgressBar.setMax(1);
                                rcProgressBar.setProgress(1);
                                mTvNum.setText("已达到最高级");
                            } else {
                                // The values arrive as strings, are parsed with Double.valueOf and
                                // truncated to int, and nextVal is the experience still missing.
                                // For example, currentVal "30" and nextVal "70" give max 100 and
                                // progress 30, and the text says 70 more points are needed. A
                                // non-numeric string throws NumberFormatException inside the
                                // callback.
                                rcProgressBar.setMax((int) (Double.valueOf(levelDto.getNextVal()) + Double.valueOf(levelDto.getCurrentVal())));
                                double currentVal = Double.valueOf(levelDto.getCurrentVal());
                                rcProgressBar.setProgress((int) currentVal);
                                mTvNum.setText(String.format("距离%1$s还差%2$s经验", levelDto.getNext(), levelDto.getNextVal()));
                            }
                            // Rows are appended without clearing the containers, so this relies on
                            // userLevel running once per created view.
                            for (String s : levelDto.getPermission()) {
                                llService.addView(getTextView(s));
                            }
                            for (String s : levelDto.getWay()) {
                                llWay.addView(getTextView(s));
                            }
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }
    /**
     * Each row wraps its content, has a bottom margin of px6dp, 15sp text with no font padding and
     * the text_color_66 color, so the rows stack evenly inside the vertical containers.
     */
    private View getTextView(String s) {
        TextView tvPermission = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.px6dp));
        tvPermission.setLayoutParams(params);
        tvPermission.setTextSize(15);
        tvPermission.setIncludeFontPadding(false);
        tvPermission.setTextColor(getResources().getColor(R.color.text_color_66));
        tvPermission.setText(s);
        return tvPermission;
    }
    /**
     * The title is stored under the key "title" in the fragment arguments before the fragment is
     * returned.
     */
    public static MineLevelUserFragment getInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("title", msg);
        MineLevelUserFragment fragment = new MineLevelUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
