/*
 * Lets the user pick a sex value and save it to the server. The starting value comes from the
 * "sex" extra: 1 marks the boy row, 0 the girl row, and any other value leaves both icons as the
 * layout draws them. Tapping a row swaps the two icons and updates the local value only. Tapping
 * tv_right sends that value through changeSex, which finishes the screen on success and shows a
 * toast and stays open on failure.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;

public class MineSexActivity extends BaseActivity {

    @BindView(R.id.iv_select_girl)
    ImageView ivSelectGirl;
    @BindView(R.id.iv_select_boy)
    ImageView ivSelectBoy;
    @BindView(R.id.tv_right)
    TextView tvRightTitle;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Holds 1 for the boy row and 0 for the girl row once either is tapped. Bundle.getInt returns
     * 0 when the key is absent, so a missing extra starts with the girl row selected.
     */
    private int sex;

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_sex;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        sex=bundle.getInt("sex");
    }

    public static void openActivity(BaseActivity context, int sex) {
        Bundle bundle=new Bundle();
        bundle.putInt("sex",sex);
        context.startActivity(bundle, MineSexActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("性别");
        tvRightTitle.setText("保存");

        // Both icons keep their layout image unless the value is 1 or 0. For example, 2 shows no
        // selection until a row is tapped.
        if (sex==1){
            ivSelectBoy.setImageResource(R.mipmap.sel_selected);
        }else if(sex==0){
            ivSelectGirl.setImageResource(R.mipmap.sel_selected);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Covers the screen with a transparent loading view while the request runs. Success finishes
     * the activity. Failure shows the message and removes the loading view so the user can tap
     * save again.
     */
    private void setSex(int sex) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .changeSex(sex)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        finish();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                        tipLayout.showContent();
                    }
                });
    }

    @OnClick({R.id.rl_select_boy, R.id.rl_select_girl, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_select_boy:
                // Both icons are set on every tap so exactly one row shows as selected, whatever
                // the starting state was.
                ivSelectBoy.setImageResource(R.mipmap.sel_selected);
                ivSelectGirl.setImageResource(R.mipmap.sel_def);
                sex=1;
                break;
            case R.id.rl_select_girl:
                ivSelectBoy.setImageResource(R.mipmap.sel_def);
                ivSelectGirl.setImageResource(R.mipmap.sel_selected);
                sex=0;
                break;
            case R.id.tv_right:
                // Sends the current value even if it was never changed.
                setSex(sex);
                break;
        }
    }
}
