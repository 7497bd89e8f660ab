/*
 * Shows one help question. The title passed in the bundle becomes both the screen title and the
 * question heading, and the detail text is a fixed string set in init.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.tv_question_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_detail)
    TextView tvDetail;

    private String title;

    /**
     * The key "title" must match the key read back in onGetBundle.
     */
    public static void openActivity(BaseActivity activity, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        activity.startActivity(bundle, HelpDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        title = bundle.getString("title");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // init relies on title having been read from the bundle first. A missing title leaves both
        // the header and the heading without text.
        setTitle(title);
        tvTitle.setText(title);
        tvDetail.setText("问题详情解答");
    }

    @Override
    protected void initListener() {

    }
}
