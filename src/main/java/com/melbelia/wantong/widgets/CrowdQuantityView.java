/*
 * Row with minus, count and plus controls. Taps on plus and minus reach one onClick that forwards
 * them as add or sub. num, maxNum and the shown count change only through the setters.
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

/**
 * 众筹份数加减：只把加、减的点击交给回调，由调用方判断并 setNum
 */
public class CrowdQuantityView extends LinearLayout implements View.OnClickListener {

    private TextView tvCount;
    /**
     * Starts at 1, but the text shows whatever the layout has until setNum is called.
     */
    private int num = 1;
    /**
     * Stays 0 until set, and nothing in this view compares num against it.
     */
    private int maxNum;
    private CallBack callBack;

    public CrowdQuantityView(Context context) {
        this(context, null);
    }

    public CrowdQuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true places the layout's views inside this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_quantity_view, this, true);
        tvCount = findViewById(R.id.tv_quantity_count);
        findViewById(R.id.tv_quantity_sub).setOnClickListener(this);
        findViewById(R.id.tv_quantity_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps made before a callback is set do nothing.
        if (callBack == null) return;
        if (v.getId() == R.id.tv_quantity_add) {
            callBack.add();
        } else {
            callBack.sub();
        }
    }

    public TextView getTvCount() {
        return tvCount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Stores and shows the value exactly as given, with no bounds check.
        this.num = num;
        tvCount.setText(String.valueOf(num));
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void add();

        void sub();
    }
}
