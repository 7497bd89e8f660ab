/*
 * Shows an inflated radio-group layout as a focusable drop-down popup and turns a radio selection
 * into one callback with the checked button's id, after which the popup closes itself. The
 * constructor inflates the view and wires the radio listener once. showAsDropDown sets touch and
 * focus flags and anchors the popup below a view. The listener field is read only when a selection
 * happens, so setOnDismissListener works before or after showing.
 */
package com.melbelia.wantong.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.melbelia.wantong.R;

public class PopupWindowFilter {

    private final PopupWindow popupWindow;
    private Context context;
    private PopupWindowFilter.OnDismissListener onDismissListener;



    public PopupWindowFilter(Context context){
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.popup_window_filter,null);
        RadioGroup rg= (RadioGroup) view.findViewById(R.id.rg);
        popupWindow=new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

       rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {

               // The listener is optional; with none set, a selection still closes the popup.
               // RadioGroup reports only real changes, so tapping the option that is already
               // checked neither calls back nor closes.
               if (onDismissListener!=null){
                   onDismissListener.onDismiss(checkedId);
               }
               popupWindow.dismiss();
           }
       });
    }


    public void showAsDropDown(View view){
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A bitmap drawable with no bitmap draws nothing, but giving the popup a background lets
        // an outside tap close it. An outside tap does not reach onDismissListener, which is
        // called only from the radio listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.showAsDropDown(view);

    }

    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.onDismissListener=onDismissListener;
    }


    public interface OnDismissListener{
        void onDismiss(int checkId);

    }


}
