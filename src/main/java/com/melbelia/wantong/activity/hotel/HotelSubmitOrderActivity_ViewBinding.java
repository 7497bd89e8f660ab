/*
 * Binds the hotel order submission screen's views to fields on the activity and routes clicks on
 * six of them to the activity's onViewClicked. The constructor looks up every view by id from the
 * source view, assigns the activity's fields, and keeps each clickable view in a private field.
 * unbind reverses this: it nulls the activity's view fields, detaches each stored listener and
 * clears target. Construct on the UI thread after the layout is inflated, and call unbind at most
 * once.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

/**
 * T is the activity type; target stays non-null from construction until unbind, and its null value
 * is how a repeated unbind is detected.
 */
public class HotelSubmitOrderActivity_ViewBinding<T extends HotelSubmitOrderActivity> implements Unbinder {
    protected T target;
    /**
     * These six fields hold the views that received click listeners, one per view, so unbind can
     * remove each listener without looking the view up again.
     */
    private View view2131297009;
    private View view2131298217;
    private View view2131296736;
    private View view2131297013;
    private View view2131297010;
    private View view2131296965;

    @UiThread
    public HotelSubmitOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.ed_layout = Utils.findRequiredViewAsType(source, R.id.hotel_submit_layout, "field 'ed_layout'", LinearLayout.class);
        target.tv_UserPhone = Utils.findRequiredViewAsType(source, R.id.hotel_submit_userphone, "field 'tv_UserPhone'", EditText.class);
        // A view that is both a field and a click target is first found as a plain View, then cast
        // for the field. The local variable is reused for each such view.
        View view = Utils.findRequiredView(source, R.id.hotle_submit_Numbershow, "field 'tv_Numbershow' and method 'onViewClicked'");
        target.tv_Numbershow = Utils.castView(view, R.id.hotle_submit_Numbershow, "field 'tv_Numbershow'", TextView.class);
        view2131297009 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // view using it is still being handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same onViewClicked, so that method has to tell the
                // views apart by the passed view, usually by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_text, "field 'tv_Start_time_text' and method 'onViewClicked'");
        target.tv_Start_time_text = Utils.castView(view, R.id.start_time_text, "field 'tv_Start_time_text'", TextView.class);
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_, "field 'tv_End_time' and method 'onViewClicked'");
        target.tv_End_time = Utils.castView(view, R.id.end_time_, "field 'tv_End_time'", TextView.class);
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Time_number = Utils.findRequiredViewAsType(source, R.id.time_number, "field 'tv_Time_number'", TextView.class);
        target.tv_Number = Utils.findRequiredViewAsType(source, R.id.hotle_submit_Number, "field 'tv_Number'", TextView.class);
        target.tv_RoomName = Utils.findRequiredViewAsType(source, R.id.hotle_submit_roomName, "field 'tv_RoomName'", TextView.class);
        target.tv_RoomNumber = Utils.findRequiredViewAsType(source, R.id.hotle_submit_roomNummber, "field 'tv_RoomNumber'", TextView.class);
        target.tv_Money = Utils.findRequiredViewAsType(source, R.id.hotel_submit_order_money, "field 'tv_Money'", TextView.class);
        target.tv_Submit_money = Utils.findRequiredViewAsType(source, R.id.submit_money, "field 'tv_Submit_money'", TextView.class);
        target.tv_TimeAndNumber = Utils.findRequiredViewAsType(source, R.id.submit_timeAndnumber, "field 'tv_TimeAndNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotle_submit_needshow, "field 'sw_Needshow' and method 'onViewClicked'");
        target.sw_Needshow = Utils.castView(view, R.id.hotle_submit_needshow, "field 'sw_Needshow'", Switch.class);
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Invoiceshow = Utils.findRequiredViewAsType(source, R.id.hotle_submit_invoiceshow, "field 'tv_Invoiceshow'", LinearLayout.class);
        target.ll_NumberLayout = Utils.findRequiredViewAsType(source, R.id.hotle_submit_Numberlayout, "field 'll_NumberLayout'", LinearLayout.class);
        target.ll_Needlayout = Utils.findRequiredViewAsType(source, R.id.hotle_submit_needlayout, "field 'll_Needlayout'", LinearLayout.class);
        target.tv_isCancel = Utils.findRequiredViewAsType(source, R.id.hotel_submit_order_isCancel, "field 'tv_isCancel'", TextView.class);
        target.tv_return_points = Utils.findRequiredViewAsType(source, R.id.tv_return_points, "field 'tv_return_points'", TextView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.hotel_tipLayout, "field 'tipLayout'", TipLayout.class);
        // The invoice selector and the order button have no activity field; only a listener is
        // attached, and these view fields are the only references to them.
        view = Utils.findRequiredView(source, R.id.hotle_submit_invoice_selector, "method 'onViewClicked'");
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_submit_order, "method 'onViewClicked'");
        view2131296965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of dereferencing listeners that have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to views from a layout that is
        // being torn down.
        target.ed_layout = null;
        target.tv_UserPhone = null;
        target.tv_Numbershow = null;
        target.tv_Start_time_text = null;
        target.tv_End_time = null;
        target.tv_Time_number = null;
        target.tv_Number = null;
        target.tv_RoomName = null;
        target.tv_RoomNumber = null;
        target.tv_Money = null;
        target.tv_Submit_money = null;
        target.tv_TimeAndNumber = null;
        target.sw_Needshow = null;
        target.tv_Invoiceshow = null;
        target.ll_NumberLayout = null;
        target.ll_Needlayout = null;
        target.tv_isCancel = null;
        target.tv_return_points = null;
        target.tipLayout = null;

        // Each anonymous listener captures target, so removing the listeners also removes the
        // views' path back to the activity.
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131296965.setOnClickListener(null);
        view2131296965 = null;

        // Cleared last, after all the work that reads target is done; from here on, unbind throws.
        this.target = null;
    }
}
