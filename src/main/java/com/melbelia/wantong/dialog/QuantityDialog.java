/*
 * Shows a centred, full-width dialog where the user edits a count for one row. The typed number is
 * held under a purchase limit and the stock and at or above a minimum of 1, and the result goes
 * back through CallBack. The caller passes positions, start count, stock and limit with initData,
 * then calls show, which writes the count into the field. The text watcher clamps it and stores it
 * in num, and confirm hands num back with the two positions.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;

public class QuantityDialog extends Dialog {

    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private CallBack callBack;
    /**
     * Defaults until initData replaces maxNum and stock; minNum is never changed here. A maxNum of
     * 0 switches the limit check off.
     */
    private int minNum = 1;
    private int maxNum = 200;
    private int stock = 500;
    /**
     * Last accepted count, which confirm sends. It keeps its previous value while the field holds
     * text that does not parse, such as an empty field.
     */
    private int num;

    /**
     * Returned unchanged through CallBack.etCount together with the count.
     */
    private int groupPosition;
    private int childPosition;

    public QuantityDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_quantity);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取对话框当前的参数值
        ViewGroup.LayoutParams params = dialogWindow.getAttributes();
        // The window spans the full screen width; the height keeps whatever the window attributes
        // already hold.
        params.width = dm.widthPixels; //宽度
        dialogWindow.setLayout(params.width, params.height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field, not s. Each setText below fires this method again with the
                // clamped text, and that nested pass also stores num.
                String count_str = etCount.getText().toString();
                try {
                    int count_int = Integer.valueOf(count_str);

                    // Checks run in order, so the limit wins over stock: with maxNum 200 and stock
                    // 500, typing 250 becomes 200; with maxNum 0, typing 600 becomes 500. A count
                    // under minNum is raised only while stock is at least minNum, so with stock 0
                    // a typed 0 stays.
                    if (maxNum != 0 && count_int > maxNum) {
                        Toast.makeText(context, "超出最大限购数", Toast.LENGTH_SHORT).show();
                        etCount.setText(String.valueOf(maxNum));
                    } else if (count_int > stock) {
                        Toast.makeText(context, "超出商品库存", Toast.LENGTH_SHORT).show();
                        etCount.setText(String.valueOf(stock));
                    } else if (count_int < minNum && stock >= minNum) {
                        etCount.setText(String.valueOf(minNum));
                    }
                    // Re-read after any clamp so num holds the value now shown.
                    num = Integer.valueOf(etCount.getText().toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Without a callback, confirm still dismisses and the count is dropped.
                if (callBack != null)
                    callBack.etCount(groupPosition, childPosition,num);
                dismiss();
                break;
        }
    }

    /**
     * Must run before show, because show writes initCount into the field and that write passes
     * through the watcher's clamping.
     */
    public void initData(int groupPosition, int childPosition, int initCount, int stock, int maxNum) {
        this.num = initCount;
        this.maxNum = maxNum;
        this.stock = stock;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;

    }

    @Override
    public void show() {
        super.show();
        etCount.setText(String.valueOf(num));
        etCount.requestFocus();
    }

    /**
     * 设置回调
     *
     * @param callBack
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void etCount(int groupPosition, int childPosition,int data);
    }
}
