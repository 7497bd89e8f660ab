/*
 * Bottom sheet that shows an amount and a note and asks the user to pay or cancel. Callers fill
 * the text with setMoney and setPs and register an OnPayMoneyListener. The pay button closes the
 * dialog and then calls that listener, while the cancel image only closes it.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.utils.StringUtil;

public class PayMoneyDialog extends Dialog {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_ps)
    TextView tv_ps;

    private OnPayMoneyListener onPayMoneyListener;
    private Context context;

    public PayMoneyDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.pay_money_dialog);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.widthPixels; //宽度设置为屏幕宽度
        window.setAttributes(p);  //设置生效
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.btn_pay)
    void pay() {
        // The dialog closes before onPay runs; a listener must already be set via
        // setOnPayMoneyListener.
        dismiss();
        onPayMoneyListener.onPay();
    }

    @OnClick(R.id.img_cancle)
    void cancle() {
        dismiss();
    }

    public void setOnPayMoneyListener(OnPayMoneyListener onPayMoneyListener) {
        this.onPayMoneyListener = onPayMoneyListener;
    }

    public void setPs(String ps) {
        tv_ps.setText(ps);
    }
    public interface OnPayMoneyListener {
        void onPay();
    }

    /**
     * money must parse as a double: Double.parseDouble throws NumberFormatException on text such
     * as "abc" and NullPointerException on null. The parsed value is formatted by
     * StringUtil.to2Decimal before display.
     */
    public void setMoney(String  money) {
        tv_money.setText(StringUtil.to2Decimal(Double.parseDouble(money)));
    }
}
