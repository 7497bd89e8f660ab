/*
 * Same drop-down radio popup as the filter one, built from a different layout with View.inflate. A
 * radio change reports the checked id to the listener and then dismisses the popup. The field and
 * setter use PopupWindowFilter's listener type, so one listener implementation can serve both
 * popups.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.melbelia.wantong.R;

public class PopupWindowTime {

    private final PopupWindow popupWindow;
    private Context context;
    private PopupWindowFilter.OnDismissListener onDismissListener;



    public PopupWindowTime(Context context){
        this.context=context;
        View view= View.inflate(context, R.layout.popup_window_time,null);
        RadioGroup rg= (RadioGroup) view.findViewById(R.id.rg);
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        // Fires only when the checked id changes. Re-picking the current option leaves the popup
        // open.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (onDismissListener!=null){
                onDismissListener.onDismiss(checkedId);
            }
            popupWindow.dismiss();

        });
    }


    public void showAsDropDown(View view){
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The empty bitmap background is what makes the outside-touchable flag close the popup on
        // a tap outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.showAsDropDown(view);

    }

    public void setOnDismissListener(PopupWindowFilter.OnDismissListener onDismissListener){
        this.onDismissListener=onDismissListener;
    }


    public interface OnDismissListener{
        void onDismiss(int checkId);

    }


}
