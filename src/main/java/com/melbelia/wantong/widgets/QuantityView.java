/*
 * Provides a minus/count/plus stepper inflated from a layout, keeping a count that clicks move by
 * one within minNum..maxNum. Each step that succeeds updates the shown count and then passes the
 * new value to CallBack, while a click at a limit shows a toast instead. setMakerNum pins the
 * count, minimum and maximum to one value.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.ToastUtil;

/**
 * 数量加减：数量在minNum（默认1）到maxNum之间，变化后回调新的数量
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {

    public TextView tvCount;
    private int num = 1;
    private int maxNum = Integer.MAX_VALUE;
    private int minNum = 1;
    /**
     * 最大数量来自限购（而不是库存）
     */
    private boolean isLimit;
    private CallBack callBack;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_quantity_view, this, true);
        tvCount = findViewById(R.id.tv_quantity_count);
        findViewById(R.id.tv_quantity_sub).setOnClickListener(this);
        findViewById(R.id.tv_quantity_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_quantity_add) {
            // At maxNum the add is refused, and isLimit picks the message: purchase limit or out
            // of stock.
            if (num < maxNum) {
                setNum(num + 1);
                // The callback gets the count after the change, so going from 2 to 3 reports 3.
                if (callBack != null) callBack.add(num);
            } else {
                ToastUtil.showToast(getContext(), isLimit ? "超出限购数量" : "库存不足");
            }
        } else {
            // Any view other than the add button counts as the minus button.
            if (num > minNum) {
                setNum(num - 1);
                if (callBack != null) callBack.sub(num);
            } else {
                ToastUtil.showToast(getContext(), "不能再减啦~");
            }
        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Stores the value as given and updates the text; only onClick checks minNum and maxNum.
        this.num = num;
        tvCount.setText(String.valueOf(num));
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setIsLimit(boolean isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * 创客只能购买固定的数量
     */
    public void setMakerNum(int makerNum) {
        // With the count, minimum and maximum all equal, both buttons only show their toasts.
        setNum(makerNum);
        setMaxNum(makerNum);
        minNum = makerNum;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void add(int num);

        void sub(int num);
    }
}
