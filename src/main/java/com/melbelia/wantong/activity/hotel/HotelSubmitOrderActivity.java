/*
 * Runs the hotel order form: it shows the room and stay dates passed in the Intent, computes the
 * total as rooms × nights × nightly price, and keeps one guest-name EditText per booked room.
 * Submitting first re-checks the room's price with the server. If the price has risen, it raises
 * the stored nightly price and recomputes the total. It then validates the phone and names, posts
 * the order, and opens payment with the displayed total. Picking new dates from HotelBookActivity
 * updates the shared condition object, recomputes the total and broadcasts the new dates on
 * EventBus.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelBean;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room;
import com.melbelia.wantong.activity.hotel.bean.HotelSubmitOrderResult;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.baen.HotelBookDateBean;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.utils.CalendarUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * PS:酒店订单提交页
 */

public class HotelSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.hotel_submit_layout)
    LinearLayout ed_layout;
    @BindView(R.id.hotle_submit_Number)
    TextView tv_Number;
    @BindView(R.id.hotle_submit_roomName)
    TextView tv_RoomName;
    @BindView(R.id.hotle_submit_roomNummber)
    TextView tv_RoomNumber;
    @BindView(R.id.hotel_submit_order_money)
    TextView tv_Money;
    @BindView(R.id.submit_money)
    TextView tv_Submit_money;
    //预定房间数
    @BindView(R.id.hotle_submit_Numbershow)
    TextView tv_Numbershow;
    @BindView(R.id.hotle_submit_needshow)
    Switch sw_Needshow;
    @BindView(R.id.hotle_submit_invoiceshow)
    LinearLayout tv_Invoiceshow;
    @BindView(R.id.hotle_submit_Numberlayout)
    LinearLayout ll_NumberLayout;
    @BindView(R.id.hotle_submit_needlayout)
    LinearLayout ll_Needlayout;
    @BindView(R.id.hotel_submit_userphone)
    EditText tv_UserPhone;
    @BindView(R.id.hotel_tipLayout)
    TipLayout tipLayout;
    //入住信息
    @BindView(R.id.time_number)
    TextView tv_Time_number;
    @BindView(R.id.submit_timeAndnumber)
    TextView tv_TimeAndNumber;
    @BindView(R.id.start_time_text)
    TextView tv_Start_time_text;
    @BindView(R.id.end_time_)
    TextView tv_End_time;
    @BindView(R.id.hotel_submit_order_isCancel)
    TextView tv_isCancel;
    @BindView(R.id.tv_return_points)
    TextView tv_return_points;
    /**
     * Booked room count; showUserNameEd keeps it, the total and the count of name fields in step.
     */
    private int number = 1;

    /**
     * Nights between the start and end dates, set by setTimeData; stays 1 until that runs.
     */
    private int daysOffset = 1;
    /**
     * Current total price; the points label is 30% of it, truncated.
     */
    private int showAmount;

    HotelBean_Room hotelRoom;
    QueryHotelCondition mCondition;

    /**
     * Both objects go in as Intent extras under the keys that onGetBundle reads back with
     * getSerializable.
     */
    public static void openActivity(Context context,
                                    HotelBean_Room room,
                                    QueryHotelCondition condition) {
        Intent intent = new Intent(context, HotelSubmitOrderActivity.class);
        intent.putExtra("hotelroom", room);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        hotelRoom = (HotelBean_Room) bundle.getSerializable("hotelroom");
        mCondition = (QueryHotelCondition) bundle.getSerializable("condition");
        // If either extra is missing, the views are left unfilled and setTimeData is skipped.
        if (hotelRoom == null || mCondition == null) return;
        tv_RoomName.setText(hotelRoom.getRoomName());
        tv_RoomNumber.setText("编号: " + hotelRoom.getRoomId());
        tv_isCancel.setText(mCondition.isCancelTime() ? "该房型可以免费取消" : "该房型不可以免费取消");
        setTitle(mCondition.getHotelName());
        setTimeData();
    }

    /**
     * Fills the date labels and recomputes the total; the show amount must be a whole-number
     * string. Example: 1 room, 2 nights at "300" gives 600, shown as ￥600 with 180 points.
     */
    protected void setTimeData() {
        tv_Start_time_text.setText(CalendarUtil.FormatDateMD(mCondition.getStartTime()) + "  周" + CalendarUtil.getWeekByFormat(mCondition.getStartTime()));
        tv_End_time.setText(CalendarUtil.FormatDateMD(mCondition.getEndTime()) + "  周" + CalendarUtil.getWeekByFormat(mCondition.getEndTime()));
        // The day difference comes back as a string, and parseInt throws unless it is an integer.
        daysOffset = Integer.parseInt(CalendarUtil.getTwoDay(mCondition.getEndTime(), mCondition.getStartTime()));

        showAmount = number * daysOffset * Integer.valueOf(mCondition.getShowAmount());
        tv_Money.setText(showAmount + "");
        tv_Submit_money.setText("￥" + showAmount);
        tv_return_points.setText("送" + ((int) (showAmount * 0.3)) + "积分");
        tv_TimeAndNumber.setText(daysOffset + "晚 " + number + "间 共");
        tv_Time_number.setText(daysOffset + "晚");

    }

    @Override
    protected int getViewId() {
        // Sets the status bar colour as a side effect before the layout id is returned.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.ms_red), 0);
        return R.layout.activity_hotel_submit_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.ms_red));
        // Starts with one room, which also creates the first guest-name field and computes the
        // first total.
        showUserNameEd("1");
    }

    @OnClick({R.id.hotle_submit_Numbershow, R.id.hotle_submit_needshow, R.id.hotle_submit_invoice_selector, R.id.hotel_submit_order, R.id.start_time_text, R.id.end_time_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_time_:
            case R.id.start_time_text:
                // The request code lets onActivityResult pick out this date picker's result.
                startActivityForResult(new Intent(this, HotelBookActivity.class), REQUEST_HOTEL_BOOK_CODE);

                break;
            case R.id.hotle_submit_Numbershow:
                setTv_Numbershow();
                break;
            case R.id.hotle_submit_invoice_selector:
                startActivity(new Intent(this, HotelInvoiceVoucherListActivity.class));
                return;
            case R.id.hotel_submit_order:
                checkRoom();
                break;
            case R.id.hotle_submit_needshow:
                // Shows the extra-requirements section only while the switch is on.
                ll_Needlayout.setVisibility(sw_Needshow.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private final static int REQUEST_HOTEL_BOOK_CODE = 10000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_HOTEL_BOOK_CODE) {
            // The picker returns the new dates as strings under mStartTime and mEndTime.
            String stringExtra = data.getStringExtra("mStartTime");
            String stringExtra1 = data.getStringExtra("mEndTime");
            if (mCondition != null) {
                mCondition.setStartTime(stringExtra);
                mCondition.setEndTime(stringExtra1);
            }
            setTimeData();
            // Tells other EventBus subscribers about the new dates so they can update.
            EventBus.getDefault().post(new MessageEvent(EventBusConst.CHANGE_DATE, new HotelBookDateBean(stringExtra, stringExtra1)));
        }
    }

    /**
     * The clicked view's text must be a plain integer string, since it becomes the room count.
     */
    public void onClickNumber(View view) {
        TextView text = (TextView) view;
        String number = text.getText().toString();
        showUserNameEd(number);
    }

    /**
     * Parses the room count, recomputes the total and points, toggles the room-count panel, then
     * adds or removes name fields so that their count equals the room count.
     */
    private void showUserNameEd(String number) {
        this.number = Integer.valueOf(number);
        tv_Number.setText(this.number + "间");
        tv_TimeAndNumber.setText(daysOffset + "晚 " + this.number + "间 共");
        int money = this.number * daysOffset * Integer.valueOf(mCondition.getShowAmount());
        showAmount = money;
        tv_Money.setText(money + "");
        tv_Submit_money.setText("￥" + money);
        tv_return_points.setText("送" + ((int) (showAmount * 0.3)) + "积分");
        setTv_Numbershow();
        int childcount = ed_layout.getChildCount();
        if (this.number < childcount) {
            // Removes fields from the end. Example: 3 fields and 1 room removes indexes 2 and 1,
            // leaving only the field tagged 0.
            for (int i = 1; i <= childcount - this.number; i++) {
                ed_layout.removeViewAt(childcount - i);
            }
        } else if (childcount == this.number) {
            return;
        } else if (this.number > childcount) {
            // New fields get tags that continue from the current count. Example: 1 field and 3
            // rooms adds fields tagged 1 and 2.
            for (int i = 0; i < this.number - childcount; i++) {
                ed_layout.addView(addEdittext(childcount + i));
            }
        }
    }

    /**
     * Toggles the room-count panel and swaps the arrow drawable; setBounds is needed because
     * setCompoundDrawables draws nothing without bounds.
     */
    private void setTv_Numbershow() {
        Drawable drawable;
        if (ll_NumberLayout.getVisibility() == View.VISIBLE) {
            drawable = getResources().getDrawable(R.mipmap.icon_arrow_upper);
            ll_NumberLayout.setVisibility(View.GONE);
        } else {
            ll_NumberLayout.setVisibility(View.VISIBLE);
            drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_Numbershow.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Shows the loading state, then asks the server for the current price of this room, dates and
     * quantity before submitting.
     */
    private void checkRoom() {
        tipLayout.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("hotelId", hotelRoom.getHotelId());
        map.put("roomId", hotelRoom.getRoomId());
        map.put("startTime", mCondition.getStartTime());
        map.put("endTime", mCondition.getEndTime());
        map.put("quantity", number);
        map.put("ratePlanID", "");

        Http.http.createHotelApi(HotelApi.class)
                .hotelCheckRoom(map)
                .compose(this.<HotelBean>applySchedulers())
                .subscribe(new RequestContentCallBack<HotelBean>() {
                    @Override
                    public void success(HotelBean hotelBean) {
                        LogUtil.e(hotelBean + "");
                        // Goes down the room, room list, daily price and price lists, taking
                        // element 0 of each. If any level is null or empty, the price check is
                        // skipped and the order goes ahead.
                        if (hotelBean.getRoom() != null
                                && !hotelBean.getRoom().isEmpty()
                                && hotelBean.getRoom().get(0) != null
                                && hotelBean.getRoom().get(0).getRoomList() != null
                                && !hotelBean.getRoom().get(0).getRoomList().isEmpty()
                                && hotelBean.getRoom().get(0).getRoomList().get(0).getDailyPrices() != null
                                && !hotelBean.getRoom().get(0).getRoomList().get(0).getDailyPrices().isEmpty()
                                && hotelBean.getRoom().get(0).getRoomList().get(0).getDailyPrices().get(0).getPrices() != null
                                && !hotelBean.getRoom().get(0).getRoomList().get(0).getDailyPrices().get(0).getPrices().isEmpty()) {
                            String price = "" + hotelBean.getRoom().get(0).getRoomList().get(0).getDailyPrices().get(0).getPrices().get(0).getExclusiveAmount();
                            if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(price)) {
                                double rate = Double.valueOf(price);
                                // Example: price 100.0 and rate 0.1 give 101 + 10 = 111.0. The
                                // text before the last dot, "111", becomes rquestAmount.
                                double mRaleNumber = Double.valueOf(price) + 1;
                                // 价格取正数不足1低1元
                                double mycb = mRaleNumber + rate * mCondition.getRate();
                                String all = "" + mycb;
                                String input = all.substring(0, all.lastIndexOf("."));
                                rquestAmount = Integer.valueOf(input);
                                int nightlyAmount = Integer.valueOf(mCondition.getShowAmount());
                                // Only a rise is acted on: the new nightly price is stored and
                                // showUserNameEd recomputes the total. A lower server price leaves
                                // the shown price as it was.
                                if (rquestAmount > nightlyAmount) {
                                    showToast("房间价格已经上涨了" + (rquestAmount - nightlyAmount));
                                    mCondition.setShowAmount("" + rquestAmount);
                                    showUserNameEd(number + "");
                                }
                            }
                        }
                        // Called whether or not the price changed or could be read.
                        submitOrder();
                    }

                    @Override
                    public void fail(int status, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });

    }

    /**
     * Nightly price worked out from the last price check.
     */
    private int rquestAmount;

    //预定提交form
    private Map<String, Object> getData() {
        String otherName = "";
        String phone = tv_UserPhone.getText().toString();
        if (StringUtil.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return null;
        }
        String otherNames = "";
        int countNamed = ed_layout.getChildCount();
        for (int i = 0; i < countNamed; i++) {
            EditText edittext = (EditText) ed_layout.getChildAt(i);
            String name = edittext.getText().toString();
            if (StringUtil.isEmpty(name) || name.length() < 2) {
                // The tag is the zero-based room index set by addEdittext, so the message counts
                // rooms from 1.
                int num = Integer.valueOf(edittext.getTag() + "") + 1;
                String ERROR = "请输入房间" + num + "的正确姓名";
                showToast(ERROR);
                return null;
            }
            // The name in room 1's field becomes the contact name.
            if ("0".equals((edittext.getTag() + ""))) {
                otherName = name;
            }
            // Each name goes before the earlier ones, so names A then B give "B,A,".
            otherNames = name + "," + otherNames;
        }
        // Every checked name is at least 2 characters, so this is reached only when there are no
        // name fields at all.
        if (StringUtil.isEmpty(otherNames)) {
            showToast("请选择房间数");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("hotelId", hotelRoom.getHotelId());
        params.put("roomId", hotelRoom.getRoomId());
        params.put("startTime", mCondition.getStartTime());
        params.put("endTime", mCondition.getEndTime());
        params.put("quantity", number);
        params.put("number", number);
        params.put("liveName", otherNames);
        params.put("contactName", otherName);
        params.put("tel", phone);
        // The price sent is the displayed total, the same number later passed to payment.
        params.put("price", tv_Money.getText().toString());
        params.put("original", mCondition.getExclusiveAmount());
        params.put("ratePlanID", "");
        return params;
    }

    /**
     * Runs only after checkRoom's price check. Validation fails before any request is sent.
     */
    private void submitOrder() {
        Map<String, Object> params = getData();
        if (params == null) {
            tipLayout.showContent();
            return;
        }
        Http.http.createHotelApi(HotelApi.class)
                .hotelSubmitOrder(params)
                .compose(this.<HotelSubmitOrderResult>applySchedulers())
                .subscribe(new RequestContentCallBack<HotelSubmitOrderResult>() {

                    @Override
                    public void success(HotelSubmitOrderResult result) {
                        tipLayout.showContent();
                        // Payment gets the order's total, the price sent with it.
                        HotelPaymentActivity.openActivity(
                                HotelSubmitOrderActivity.this,
                                Integer.valueOf(tv_Money.getText().toString()),
                                result.getData());
                    }

                    @Override
                    public void fail(int status, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }

                    @Override
                    public void fail(HotelSubmitOrderResult baseModel) {
                        if (baseModel != null) {
                            showToast(baseModel.getData());
                        }
                    }
                });
    }

    /**
     * 动态添加EditText
     *
     * @param index 此处主要用于拿到EditText，
     */
    private View addEdittext(int index) {
        EditText editText = new EditText(this);
        editText.setHintTextColor(getResources().getColor(R.color.trans_tips_color));
        editText.setTextColor(getResources().getColor(R.color.hotel_text));
        editText.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int heightPx = getResources().getDimensionPixelSize(R.dimen.px34dp);
        editText.setHeight(heightPx);
        editText.setHint("房间" + (index + 1) + "，每间须填1人姓名");
        editText.setTop(10);
        editText.setTag(index);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        // valueOf("END") gives TruncateAt.END, so long names are cut off at the end.
        editText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        return editText;
    }
}
