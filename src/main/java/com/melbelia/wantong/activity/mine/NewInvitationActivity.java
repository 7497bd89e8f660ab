/*
 * Shows the invitation code passed in the extras and renders a QR image of a registration address
 * that carries the code as a query parameter. The copy button puts the code on the clipboard.
 * Everything is filled in onGetBundle, so the views must already be bound when it runs.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.QRImageUtil;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;

public class NewInvitationActivity extends BaseActivity {
    private String memberInvitationCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onGetBundle(Bundle bundle) {
        memberInvitationCode = bundle.getString("memberInvitationCode");
        tvCode.setText(memberInvitationCode);
        // The code is appended without encoding; if it is missing, string concatenation writes
        // "null" into the address.
        String string = "https://api.invite.example/reg/index.html?tjrId=" + memberInvitationCode;
        LogUtils.e("string=>" + string);
        Bitmap bitMap = QRImageUtil.createNobgQRImage(this,
                string);
        ivCode.setImageBitmap(bitMap);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_invitation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("分享推荐");
    }

    @Override
    protected void initListener() {


    }

    @OnClick({R.id.tv_copy, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                break;
            case R.id.tv_copy:
                // Copies the raw code, not the address encoded in the QR image.
                StringUtil.copy(memberInvitationCode, this);
                showToast("复制成功！");
                break;
        }
    }
}
