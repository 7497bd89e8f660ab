/*
 * Edits the user's nickname. The current name arrives in the bundle and is placed in the field
 * with the cursor at the end. The right-hand title text acts as the done button: it is dimmed and
 * unclickable while the field is empty. On click, the trimmed length must be between 2 and 16
 * before setNickName sends it. Success closes the screen; failure keeps it open with a toast.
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
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class EditNicknameActivity extends BaseActivity {

    private String nickName;
    @BindView(R.id.edit_nickName)
    EditText editText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * The "nickName" key must match the key that onGetBundle reads.
     */
    public static void openActivity(BaseActivity baseActivity, String nickName) {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName);
        baseActivity.startActivity(bundle, EditNicknameActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edict_nick_name;
    }

    @Override
    protected void onGetBundle(Bundle data) {
        // There is no default here, and init calls length() on this value, so callers must pass a
        // non-null name.
        nickName = data.getString("nickName");
    }

    @Override
    protected void init(Bundle data) {
        setTitle("昵称");
        tvRight.setText("完成");
        editText.setText(nickName);
        // Puts the cursor after the last character so typing continues the existing name.
        editText.setSelection(nickName.length());
    }

    private void setNickName() {
        // The transparent overlay keeps the form visible while the request runs.
        tipLayout.showLoadingTransparent();
        // Sends the trimmed text, the same value that onClick checked for length.
        Http.http.createApi(UserApi.class)
                .setNickName(editText.getText().toString().trim())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto bean) {
                        tipLayout.showContent();
                        // On success the screen just closes, and no result is handed back to the
                        // caller.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Restores the form so the user can edit the name and retry.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field makes the done text half transparent and unclickable; any text
                // restores full opacity and clicks.
                if (StringUtil.isEmpty(s.toString())) {
                    tvRight.setClickable(false);
                    tvRight.setAlpha(0.5f);
                } else {
                    tvRight.setClickable(true);
                    tvRight.setAlpha(1f);
                }
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        // Only tv_right is bound to this handler, so this id test always matches the views it
        // receives.
        if (view.getId() == R.id.tv_right) {
            // Counts UTF-16 chars of the trimmed text. 2 to 16 is inclusive, so 1 or 17
            // characters are rejected with a toast.
            int textLength = editText.getText().toString().trim().length();
            if (textLength < 2 || textLength > 16) {
                showToast("昵称在2-16字之间");
            } else {
                setNickName();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
