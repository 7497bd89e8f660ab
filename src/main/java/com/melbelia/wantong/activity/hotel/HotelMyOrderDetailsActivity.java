/*
 * Shows the details of one hotel order and offers the actions its status allows. openActivity
 * packs a payment serial number and a hotel and room id into a bundle, and onGetBundle reads them
 * back. init then sends the detail request, builds the cancel dialog and prepares a one-night
 * search condition starting today. When the response arrives, setData fills the views and picks
 * which of the payment, cancel and again-buy buttons show. The click handler works from the stored
 * response, the saved telephone and that condition, and a confirmed cancel posts the cancellation
 * and re-runs the detail request so the screen redraws.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelBean_Room;
import com.melbelia.wantong.activity.hotel.bean.HotelOrderDetail;
import com.melbelia.wantong.activity.hotel.bean.QueryHotelCondition;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.conast.ConastOrderStatus;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonContentResult;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.utils.AppUtil;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HotelMyOrderDetailsActivity extends BaseActivity {
    /**
     * The three bundle keys must match those read in onGetBundle, where a missing key falls back
     * to "" or 0.
     */
    public static void openActivity(BaseActivity activity, String paymentSn, long hotelId, long roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("paymentSn", paymentSn);
        bundle.putLong("hotelId", hotelId);
        bundle.putLong("roomId", roomId);
        activity.startActivity(bundle, HotelMyOrderDetailsActivity.class);
    }

    @BindView(R.id.title_bar)
    CustomNavigatorBar title_bar;
    @BindView(R.id.hotelorderdetail_hotelName)
    TextView tv_HotelName;
    @BindView(R.id.hotelorderdetail_hotelAddress)
    TextView tv_HotelAddress;
    @BindView(R.id.hotelorderdetail_hotelMap)
    TextView tv_HotelMap;
    @BindView(R.id.hotelorderdetail_hotelRoomName)
    TextView tv_HotelRoomName;
    @BindView(R.id.hotelorderdetail_hotelRoomAddress)
    TextView tv_HotelRoomAddress;
    @BindView(R.id.hotelorderdetail_Date)
    TextView tv_Date;
    @BindView(R.id.hotelorderdetail_Time)
    TextView tv_Time;
    @BindView(R.id.hotelorderdetail_orderMoney)
    TextView tv_OrderMoney;
    @BindView(R.id.hotelorderdetail_orderNumber)
    TextView tv_OrderNumber;
    @BindView(R.id.hotelorderdetail_userName)
    TextView tv_UserName;
    @BindView(R.id.hotelorderdetail_userPhone)
    TextView tv_UserPhone;
    @BindView(R.id.hotelorderdetail_orderStatus)
    TextView tv_OrderStatus;
    @BindView(R.id.hotelorderdetail_hotelImage)
    ImageView iv_hotelImage;
    @BindView(R.id.hotel_order_detail_payment)
    Button btn_Payment;
    @BindView(R.id.hotel_order_detail_cancel)
    Button btn_Cancel;
    @BindView(R.id.hotel_order_detail_againBuy)
    Button btn_AgainBuy;

    @BindView(R.id.hotelorderdetail_refund)
    LinearLayout layout_Refund;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.refund_desc)
    TextView refundDesc;
    @BindView(R.id.refund_status)
    TextView refundStatus;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.refund_reason)
    TextView refundReason;

    /**
     * Filled from the bundle and replaced by the order's own serial number when cancel is tapped;
     * the cancel dialog reads this field at confirm time.
     */
    private String paymentSn;
    private long hotelId, roomId;
    /**
     * Set from the hotel part of each successful response and checked for emptiness before the
     * call dialog opens.
     */
    private String telephone;
    HotelOrderDetail mOrderDetail;
    QueryHotelCondition mCondition;

    /**
     * Today's date parts, set in init; month is stored 1-based and nextDay is tomorrow's day of
     * month.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int nextDay = 0;

    @Override
    protected void onGetBundle(Bundle bundle) {
        paymentSn = bundle.getString("paymentSn", "");
        hotelId = bundle.getLong("hotelId", 0);
        roomId = bundle.getLong("roomId", 0);
    }

    @Override
    protected int getViewId() {
        // Sets the status bar colour as a side effect of supplying the layout id.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.hotel_title_bg), 0);
        return R.layout.activity_hotel_my_order_details;
    }

    @Override
    protected void init(Bundle bundle) {
        title_bar.setMidText("订单详情");
        // Sends the detail request; until its success callback stores mOrderDetail, every bound
        // click is ignored.
        queryOrderList();
        initDialog();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Moving the calendar one day forward also rolls month and year, which is why the end date
        // reads all three parts from the moved calendar; on the last day of a year the end becomes
        // day 1 of month 1 of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        mCondition = new QueryHotelCondition();
        mCondition.setHotelId(hotelId + "");
        // Parts are joined without zero padding, so month 3 and day 5 give the year followed by
        // "-3-5".
        mCondition.setStartTime(year + "-" + month + "-" + day);
        mCondition.setEndTime(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + nextDay);
    }

    @Override
    protected void initListener() {
        title_bar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void queryOrderList() {
        // The ids are sent as passed in, so they are 0 when the bundle lacked them.
        Map<String, Object> map = new HashMap<>();
        map.put("paymentSn", paymentSn);
        map.put("hotelId", hotelId);
        map.put("roomId", roomId);
        Http.http.createHotelApi(HotelApi.class)
                .hotelOrderDetail(map)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<HotelOrderDetail>() {
                    @Override
                    public void success(HotelOrderDetail orderDetail) {
                        // Stored after the null checks, so the click guard also tells whether the
                        // response has a hotel.
                        if (orderDetail == null || orderDetail.getHotel() == null)
                            return;
                        mOrderDetail = orderDetail;
                        setData(orderDetail);
                        telephone = orderDetail.getHotel().getTelephone();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failure only shows the server message; mOrderDetail keeps any earlier
                        // value, and the views stay as the last successful response left them.
                        showToast(message);
                    }
                });
    }

    /**
     * Relies on the caller having checked that detail and its hotel are non-null; only the picture
     * is tested here.
     */
    private void setData(HotelOrderDetail detail) {
        if (detail.getPicture() != null)
            GlideUtil.loadRoundPicture(detail.getPicture().getUrl(), iv_hotelImage);
        String startDate = "";
        // Cuts characters 5 to 9 only when the text is longer than 10, so a "yyyy-MM-dd HH:mm"
        // value gives "MM-dd", while a bare 10-character "yyyy-MM-dd" leaves the part empty.
        if (!StringUtil.isEmpty(detail.getHotel().getCheckInStartTime()) && detail.getHotel().getCheckInStartTime().length() > 10) {
            startDate = detail.getHotel().getCheckInStartTime().substring(5, 10);
        }
        String endDate = "";
        if (!StringUtil.isEmpty(detail.getHotel().getCheckInEndTime()) && detail.getHotel().getCheckInEndTime().length() > 10) {
            endDate = detail.getHotel().getCheckInEndTime().substring(5, 10);
        }
        // Shows start and end joined by 至, then the room count followed by 间.
        tv_Date.setText(startDate + "至" + endDate + "    " + detail.getHotel().getRoomNumber() + "间");
        tv_OrderNumber.setText(detail.getHotel().getPaymentSn());
        tv_OrderMoney.setText(detail.getHotel().getTotalAmount() + "");
        tv_UserName.setText(detail.getHotel().getLodgerName());
        tv_UserPhone.setText(detail.getHotel().getMobile());
        tv_HotelName.setText(detail.getHotel().getHotelName());
        tv_HotelAddress.setText(detail.getHotel().getAddress());
        // The label comes from a lookup map keyed by the numeric status, and the same status
        // drives the button switch below.
        tv_OrderStatus.setText(ConastOrderStatus.mapOrderStatus.get(detail.getHotel().getOrderStatus()));
        tv_HotelRoomName.setText(detail.getRoom().getRoomName());

        // Each listed status sets all three buttons: 0 shows only payment, 4 only cancel, 7 to 9
        // only again-buy, and 1, 2, 3, 5 and 6 none. An unlisted status falls to default and
        // leaves the visibility the layout or an earlier response set.
        switch (detail.getHotel().getOrderStatus()) {
            case 0:
                btn_AgainBuy.setVisibility(View.GONE);
                btn_Cancel.setVisibility(View.GONE);
                btn_Payment.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
            case 3:
            case 5:
                btn_AgainBuy.setVisibility(View.GONE);
                btn_Cancel.setVisibility(View.GONE);
                btn_Payment.setVisibility(View.GONE);
                break;
            case 4:
                btn_AgainBuy.setVisibility(View.GONE);
                btn_Cancel.setVisibility(View.VISIBLE);
                btn_Payment.setVisibility(View.GONE);
                break;
            case 6:
                btn_AgainBuy.setVisibility(View.GONE);
                btn_Cancel.setVisibility(View.GONE);
                btn_Payment.setVisibility(View.GONE);
                break;
            case 7:
            case 8:
            case 9:
                btn_AgainBuy.setVisibility(View.VISIBLE);
                btn_Cancel.setVisibility(View.GONE);
                btn_Payment.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Filled only when the response carries refund data; the status text "1", "2" or "3" picks
        // one of three labels, and any other value, null included, gets the fourth.
        if (detail.getRefund() != null) {
            layout_Refund.setVisibility(View.VISIBLE);
            refundNumber.setText("退款单号：" + detail.getRefund().getRefundId());
            refundTime.setText("提交时间：" + detail.getRefund().getBackDate());
            refundMoney.setText(detail.getRefund().getRefundAmount());
            refundReason.setText(detail.getRefund().getRefundReason());
            refundDesc.setText(detail.getRefund().getRefundDesc());
            if ("1".equals(detail.getRefund().getStatus())) {
                refundStatus.setText("处理中");
            } else if ("2".equals(detail.getRefund().getStatus())) {
                refundStatus.setText("已返还");
            } else if ("3".equals(detail.getRefund().getStatus())) {
                refundStatus.setText("返还失败");
            } else {
                refundStatus.setText("未处理");
            }
        }
    }

    /**
     * tipDialog is built once in initDialog and reused, while tipPhoneDialog is rebuilt on every
     * showDialog call.
     */
    private BaseDialog tipDialog, tipPhoneDialog;

    private void initDialog() {
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_title, "确认取消订单吗？");
        tipDialog.setText(R.id.btn_cancel, "取消");
        tipDialog.setText(R.id.btn_confirm, "确定");
        tipDialog.setVisible(R.id.tv_title, View.VISIBLE);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then cancels with whatever paymentSn holds at tap time, which
                // the cancel click has just set from the response.
                tipDialog.dismiss();
                cancleOrder(paymentSn);
            }
        });
        tipDialog.setCancelClickListener(R.id.btn_cancel);
    }

    @OnClick({R.id.hotelorderdetail_hotelHome, R.id.hotelorderdetail_call
            , R.id.hotelorderdetail_hotelRoomDetail
            , R.id.hotel_order_detail_payment, R.id.hotel_order_detail_cancel, R.id.hotel_order_detail_againBuy})
    public void onViewClicked(View view) {
        if (mOrderDetail == null)
            return;
        switch (view.getId()) {
            case R.id.hotel_order_detail_payment:// 支付订单
                // Payment gets the total cast to int and the serial number from the response, not
                // the one from the bundle.
                HotelPaymentActivity.openActivity(this, (int) (mOrderDetail.getHotel().getTotalAmount()), mOrderDetail.getHotel().getPaymentSn());
                break;
            case R.id.hotel_order_detail_againBuy:// 再订一间
                // Again-buy and the hotel home entry both open the hotel home page with the
                // today-to-tomorrow condition built in init.
                HotelHomePageActivity.openActivity(context, mCondition);
                break;
            case R.id.hotel_order_detail_cancel:// 取消订单
                // Must run before show(), because the confirm listener reads paymentSn when
                // tapped; hiding the content line leaves only the title question in the dialog.
                paymentSn = mOrderDetail.getHotel().getPaymentSn();
                tipDialog.setVisible(R.id.tv_content, View.GONE);
                tipDialog.show();
                break;
            case R.id.hotelorderdetail_hotelHome:// 民宿首页
                HotelHomePageActivity.openActivity(context, mCondition);
                break;
            case R.id.hotelorderdetail_call:// 拨打电话
                // telephone stays null or empty when the response had no number, and both cases
                // toast and stop before any dialog opens.
                if (StringUtil.isEmpty(telephone)) {
                    showToast("电话异常");
                    return;
                }
                showDialog();
                break;
            case R.id.hotelorderdetail_hotelRoomDetail: // 预定房间
                // The room bean carries the ids from the bundle and the address from the response,
                // and is sent with the same search condition.
                HotelBean_Room room = new HotelBean_Room();
                room.setHotelAddress(mOrderDetail.getHotel().getAddress());
                room.setRoomId(roomId);
                room.setHotelId(hotelId);
                HotelReservingActivity.openActivity(context, room, mCondition);
                break;
            default:
                break;
        }
    }

    /**
     * 取消预定
     */
    private void cancleOrder(String paymentSn) {
        Http.http.createHotelApi(HotelApi.class)
                .hotelCancleOrder(paymentSn)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<JsonContentResult>() {
                    @Override
                    public void success(JsonContentResult jsonResult) {
                        showToast("取消成功");
                        // Fetching the detail again lets setData redraw the status, buttons and
                        // refund block for the cancelled order.
                        queryOrderList();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    private void showDialog() {
        // A new dialog is built on each tap and replaces the previous reference.
        tipPhoneDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipPhoneDialog.setCancelClickListener(R.id.btn_cancel);
        tipPhoneDialog.setText(R.id.tv_content, "是否拨打咨询电话？");
        tipPhoneDialog.setText(R.id.btn_cancel, "否");
        tipPhoneDialog.setText(R.id.btn_confirm, "拨打");
        tipPhoneDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the number saved from the last successful response, then closes the
                // dialog.
                AppUtil.callPhone(context, telephone);
                tipPhoneDialog.dismiss();
            }
        });
        tipPhoneDialog.show();
    }

}
