/*
 * Lets the user edit a signature of up to 300 characters and send it with UserApi.changeSignature.
 * The starting text comes in the launch bundle under "signature": onGetBundle stores it and init
 * copies it into the edit field. A text watcher keeps the "n/300" counter current and turns the
 * "完成" action off while the text is over 300 characters. Tapping the action shows a transparent
 * loading state and sends the current text. The screen closes on success, or shows the server's
 * message on failure.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;

public class MineSignatureActivity extends BaseActivity {
    @BindView(R.id.edit_signature)
    EditText editSignature;
    @BindView(R.id.tv_right)
    TextView tvRightTitle;
    @BindView(R.id.tv_textNum)
    TextView tvTextNum;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private String strSignature;
    private int strLength;
    /**
     * Packs the signature under the "signature" key that onGetBundle reads back; a null signature
     * is allowed and init treats it as empty.
     */
    public static void openActivity(BaseActivity activity, String signature) {
        Bundle bundleSignature = new Bundle();

        bundleSignature.putString("signature", signature);
        activity.startActivity(bundleSignature, MineSignatureActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        strSignature = bundle.getString("signature");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("签名");
        tvRightTitle.setText("完成");
        editSignature.setText(strSignature);
        // A null signature gives a length of 0, so the counter reads "0/300" and the cursor sits
        // at the start. A 12-character signature shows "12/300" with the cursor placed after its
        // last character.
        strLength = strSignature == null ? 0 : strSignature.length();
        tvTextNum.setText(strLength + "/300");
        editSignature.setSelection(strLength);
    }

    @Override
    protected void initListener() {

        editSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is refreshed on every edit. At 301 characters the action becomes
                // unclickable and drops to half opacity, and it comes back once the text is 300
                // characters or fewer again.
                tvTextNum.setText(s.length() + "/300");
                if (s.length() <= 300) {
                    tvRightTitle.setClickable(true);
                    tvRightTitle.setAlpha(1);
                } else {
                    tvRightTitle.setClickable(false);
                    tvRightTitle.setAlpha((float) 0.5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes tv_right clicks to onClick through
        // MineSignatureActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                setData();
                break;
        }
    }

    /**
     * Sends the field's current text, not strSignature. Both callbacks clear the loading overlay
     * before they either finish the screen or show the toast.
     */
    private void setData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .changeSignature(editSignature.getText().toString())
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }
}
