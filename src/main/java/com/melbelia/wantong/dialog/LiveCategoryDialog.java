/*
 * Lets the user pick one live category from a grid and reports its position. The constructor sizes
 * the window to screen width, builds an adapter whose rows are check boxes, attaches it and fills
 * it with the given list. selectPosition holds the single chosen index. Tapping a row stores that
 * row's index and redraws the grid, so only that box is checked. Confirm passes selectPosition to
 * the CallBack, if one is set, and then closes; cancel only closes.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.LiveTypeDto;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.NGridView;

import java.util.List;

public class LiveCategoryDialog extends Dialog {
    @BindView(R.id.listView)
    NGridView listView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private CallBack callBack;
    /**
     * Defaults to 0, so confirming without a tap reports the first category; 0 is reported even
     * when the list is empty.
     */
    private int selectPosition=0;
    private final QuickAdapter<LiveTypeDto> adapter;

    public LiveCategoryDialog(@NonNull Context context, List<LiveTypeDto> dtolist) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_category);
        ButterKnife.bind(this);
        // Unlike the other dialogs, sizing is applied once here in the constructor rather than in
        // onStart.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.widthPixels; //宽度设置为屏幕宽度
        window.setAttributes(p);  //设置生效
        window.setBackgroundDrawable(new ColorDrawable(0));
        adapter = new QuickAdapter<LiveTypeDto>(context, R.layout.item_dialog_category) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveTypeDto item) {
                CheckBox view = helper.getView(R.id.cb_category);
                view.setText(item.getName());
                // Both branches set the state, so a row never keeps the checked state from an
                // earlier draw.
                if (selectPosition == helper.getPosition()) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                // A new listener is attached on each convert; it stores the row's position and
                // then refreshes every row, so convert unchecks the previous choice.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = helper.getPosition();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        adapter.addAll(dtolist);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (callBack != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    callBack.selectPos(selectPosition);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public interface CallBack {
        void selectPos(int pos);
    }
}
