/*
 * Centered dialog that shows the crowdfunding rules with an agreement checkbox. Agreement is
 * stored in Hawk under "crowdProtocol" followed by the user id. checkIsAgree reads the uid from
 * Hawk and, if agreement is already stored, locks the checkbox in the checked state. agree writes
 * the flag only while the box is checked and otherwise shows a toast. Because agree builds its key
 * from the uid field that checkIsAgree sets, checkIsAgree has to be called first.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.WebViewActivity;
import com.orhanobut.hawk.Hawk;

public class CrowdRuleDialog extends Dialog {

    private Context mContext;
    private boolean isAgree = false;
    @BindView(R.id.cb)
    CheckBox checkBox;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String url="https://www.shop-portal.example/static/zcprotocol.html";
    private String uid;


    /**
     * Views must be bound before init runs, because init reaches checkBox and tv_content.
     */
    public CrowdRuleDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_crowd_rule);
        ButterKnife.bind(this);
        this.mContext = context;
        init();
    }


    /**
     * Centered instead of bottom-anchored, but sized the same way: full display width, layout
     * height, transparent window background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.tv_agree)
    void agree() {

        // Reads the checkbox directly, so agreement is saved only while the box is ticked, and the
        // dialog stays open if it is not.
        if (checkBox.isChecked()) {
            Hawk.put("crowdProtocol"+uid, true);
            dismiss();
        } else {
            ToastUtil.showToast(mContext, "请先勾选同意众筹协议");
        }

    }

    @OnClick(R.id.tv_cancle)
    void cancle() {
        dismiss();
    }

    private void init() {
        // Keeps isAgree equal to the checkbox state whenever it changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAgree = true;
                } else {
                    isAgree = false;
                }
            }
        });
        tv_content.setText("      如果众筹成功，从众筹时间结束开始计算时间，最迟60天（不同商品时间不同，以实际为准）后，参与的合伙人获得本金和商品部分利润（不同商品利润不同，以实际为准）；众筹成功的商品系统自动上架到普通商品销售，如果商品销售提前完成达到众筹目标的95%，系统立刻把本金和利润退还到参与者的用户余额中，用户余额可提现。\n" +
                "      如果众筹失败，参与众筹的订单开始原路退款，众筹退款的到账时间不超过七天。");

    }




    /**
     * Hawk returns false when no flag is stored for this uid. A stored true disables the box and
     * shows it as checked, so a user who has already agreed cannot untick it.
     */
    public void checkIsAgree(){

        uid = Hawk.get("uid");
        isAgree = Hawk.get("crowdProtocol"+uid, false);
        if (isAgree) {

            checkBox.setEnabled(false);
            checkBox.setChecked(true);
            checkBox.setBackgroundResource(R.drawable.zc_xy_select_ok);
        }
    }

    @OnClick(R.id.tv_protocol)
    void toProtocol(){
        // Opens the protocol page at url in a web view, titled with the protocol name.
        WebViewActivity.openActivity(mContext,"众筹协议",url);
    }
}
