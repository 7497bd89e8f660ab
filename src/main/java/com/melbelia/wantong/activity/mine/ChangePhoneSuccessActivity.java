/*
 * Shows the result of a completed phone change and returns the user to the screen the flow started
 * from. The fromWhere code read from the bundle is compared with the two origin constants of
 * ChangePhoneActivity. Both the back icon and the system back key reopen the matching screen with
 * clear-top and single-top flags.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class ChangePhoneSuccessActivity extends BaseActivity {


    private int fromWhere;

    public static void openActivity(BaseActivity activity,int fromWhere) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromWhere", fromWhere);
        // fromWhere also serves as the request code.
        activity.startForResult(bundle,fromWhere,ChangePhoneSuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        fromWhere = bundle.getInt("fromWhere");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_phone_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更换手机号");
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back_def)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back_def:
                if(fromWhere == ChangePhoneActivity.FROM_PERSON_INFO){
                    goBackPersonInfo();
                }else if(fromWhere == ChangePhoneActivity.FROM_SETTING){
                    goBackSetting();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(fromWhere == ChangePhoneActivity.FROM_PERSON_INFO){
            goBackPersonInfo();
        }else if(fromWhere == ChangePhoneActivity.FROM_SETTING){
            goBackSetting();
        }
    }

    private void goBackSetting() {
        Intent i = new Intent(this, BindAccountActivity.class);
        // setFlags replaces any flags and addFlags adds to them. CLEAR_TOP finishes the activities
        // above an existing instance of the target, this flow's screens included. SINGLE_TOP then
        // reuses that instance instead of creating a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void goBackPersonInfo() {
        Intent i = new Intent(this, MinePersionInfoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
