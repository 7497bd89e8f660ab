/*
 * Shows a paged list of the user's orders, whose request carries the layoutType given at creation,
 * and runs the per-order actions the adapter reports. Loading goes through orderList, which uses
 * the RefreshLayout's pageNumber both to build the request and to decide whether to replace or
 * append rows. Cancel, delete and confirm-receipt share one confirmation dialog. The adapter
 * callback records the row in clickPostion and tags the dialog with an action code, and the
 * confirm button sends the matching request, whose success handler updates that row. A successful
 * receipt confirmation also starts a chain of profile and revenue requests that decides which
 * reward dialog, if any, to show.
 */
package com.melbelia.wantong.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.mine.adapter.OrderAdapter;
import com.melbelia.wantong.activity.mine.originality.CashBackActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackGoodListActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AdvertisingRevenueData;
import com.melbelia.wantong.dto.OrderDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.ReceiveIncomeData;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.melbelia.wantong.utils.AppUtil;
import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Order list type read from the arguments. It is sent with every list request and given to the
     * adapter, and the value 30 changes how a confirmed receipt refreshes the list.
     */
    private int layoutType;
    /**
     * Rows currently displayed. A page-1 result clears it, later pages append to it, and the
     * action handlers edit it in place; each change is followed by an adapter notify call.
     */
    private List<OrderDto> orderDtos = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Shared confirmation dialog for cancel, delete and confirm-receipt, created once in init. The
     * dialog's tag holds which action is pending.
     */
    private BaseDialog tipDialog;
    /**
     * Action codes used both as the dialog tag and as keys for the stored order string. They must
     * stay compile-time constants, because the confirm listener uses them as switch case labels.
     */
    private final int CANCEL = 0;
    private final int DELETE = 1;
    private final int CONFIRM = 2;
    /**
     * Row of the last cancel, delete or confirm click. The success handlers read it to update that
     * row once the response arrives.
     */
    private int clickPostion = 0;

    /**
     * Puts layoutType in the fragment arguments, which Android keeps across fragment recreation,
     * so onGetBundle can read it back.
     */
    public static MyOrderFragment getInstance(int layoutType) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutType", layoutType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to 0 when the argument is absent.
        layoutType = bundle.getInt("layoutType", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void init(Bundle bundle) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderAdapter(context, orderDtos, layoutType);
        recyclerView.setAdapter(adapter);
        // The loading state stays until the first orderList response calls showContent or
        // showNetError.
        tipLayout.showLoading();
        // Only the cancel button is wired here. The confirm button gets its listener in
        // initListener.
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        orderList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes the success handler clear the list before adding, so a
                // pull-down replaces rows rather than appending them.
                refreshLayout.pageNumber = 1;
                orderList();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is incremented before the request. fail() rolls it back through
                // onLoad(-1).
                refreshLayout.pageNumber++;
                orderList();
            }
        });

        adapter.setCallBack(new OrderAdapter.CallBack() {
            @Override
            public void onClickCancel(int position, String data) {
                // The row and the adapter's string are kept for the confirm listener.
                // setTag(CANCEL) marks the pending action, and setTag(CANCEL, data) stores the
                // string under the same code.
                clickPostion = position;
                tipDialog.setText(R.id.tv_content, "该操作不可逆，确认取消订单吗？");
                tipDialog.setTag(CANCEL);
                tipDialog.setTag(CANCEL, data);
                tipDialog.show();
            }

            @Override
            public void onClickPayment(int position, String data) {
                // Uses the row's pay serial number, not the data string, to ask the server for
                // payment details; forward then opens the payment screen.
                forward(orderDtos.get(position).getPaySn());
            }

            @Override
            public void onClickRemind(int position, String data) {
                orderRemind(data);
            }

            @Override
            public void onClickLogistics(int position, String data, String companyName, String expressNumber) {
                LogisticsDetailActivity.openActivity(context, data, companyName, expressNumber);
            }

            @Override
            public void onClickConfirm(int position, String data) {
                clickPostion = position;
                // Same dialog pattern as cancel, with a two-line message and an extra numeric
                // argument to setText.
                tipDialog.setText(R.id.tv_content, "如确定已收到货，请确认收货；\n如未收到货，请谨慎确认。", 16);
                tipDialog.setTag(CONFIRM);
                tipDialog.setTag(CONFIRM, data);
                tipDialog.show();
            }

            @Override
            public void onClickComment(int position, String data) {
                EvaluationOrderActivity.openActivity(context, data);
            }

            @Override
            public void onClickDelete(int position, String data) {
                clickPostion = position;
                tipDialog.setText(R.id.tv_content, "确认删除订单？");
                tipDialog.setTag(DELETE);
                tipDialog.setTag(DELETE, data);
                tipDialog.show();
            }

            @Override
            public void onClickAftermarket(int position, String data) {
                // Position and data are ignored, and the after-sales list opens with no extras.
                startActivity(null, AftermarketListActivity.class);
            }

            @Override
            public void onClickCustomerService(int position, String data) {
                BizChatActivity.navToChatC2CCustomerService(context, data);
            }

            @Override
            public void onClickAfterService(int position, String data) {
                // When the permission is missing, the check starts a request and returns false.
                // The call is then placed from onRequestPermissionsResult with the same number, so
                // both places must be changed together.
                if(checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)){
                    AppUtil.callPhone(getContext(), "4000000000");
                }
            }


        });

        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the action code set by the last clicked callback and sends that action's
                // request with the string stored under the code. The dialog closes at once, before
                // the request finishes, and the loading overlay covers the wait.
                switch ((Integer) tipDialog.getTag()) {
                    case CANCEL:
                        orderCancel((String) tipDialog.getTag(CANCEL));
                        break;
                    case DELETE:
                        orderDelete((String) tipDialog.getTag(DELETE));
                        break;
                    case CONFIRM:
                        orderFinish((String) tipDialog.getTag(CONFIRM), clickPostion);
                        break;
                    default:
                        break;
                }
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    //检查是否获取了拨打权限
    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true only when the permission is already granted. Otherwise it asks the system
        // and returns false, and the outcome arrives later in onRequestPermissionsResult under
        // requestCode.
        boolean result = true;
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), permission);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Calling the fragment's requestPermissions, not the activity's, routes the result
            // back to this fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{permission}, requestCode);
            result = false;
        }
        return result;
    }

    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // The call is placed only when a result exists and the first permission was granted.
                // Every other case shows the toast.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //做非空判断，因为权限可以被用户拒绝
                    Toast.makeText(getContext(), "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    AppUtil.callPhone(getContext(), "4000000000");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the page in refreshLayout.pageNumber with the layout's page size and this fragment's
     * layoutType. For example, after two pull-ups from page 1 the request is for page 3, and its
     * rows are appended after the earlier ones.
     */
    private void orderList() {
        Http.http.createApi(UserApi.class)
                .orderList(refreshLayout.pageNumber, refreshLayout.pageSize, layoutType)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<OrderDto>>() {
                    @Override
                    public void success(List<OrderDto> data) {
                        // A page-1 result replaces the list, and any later page is appended.
                        if (refreshLayout.pageNumber == 1)
                            orderDtos.clear();
                        orderDtos.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Passes the number of rows received so the RefreshLayout can update its
                        // loading state.
                        refreshLayout.onLoad(data.size());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        refreshLayout.onLoad(-1);
                        // A failed first page shows the network error view. A failed later page
                        // keeps the rows already shown.
                        if (refreshLayout.pageNumber == 1)
                            tipLayout.showNetError();
                        showToast(message);
                    }
                });
    }

    /**
     * Sends the cancel request. On success it sets the clicked row's state to 0 and redraws only
     * that row; on failure the list is unchanged and the server message is shown.
     */
    private void orderCancel(String data) {
        // showLoadingTransparent keeps the list visible behind a loading overlay. Both handlers
        // below return to showContent first, as do the other action requests.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).orderCancel(data)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        orderDtos.get(clickPostion).setState(0);
                        adapter.notifyItemChanged(clickPostion);
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    private void orderDelete(String data) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).orderDelete(data)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        // The row is removed first. notifyItemRemoved then animates it out, and
                        // notifyItemRangeChanged rebinds every later row so their bound positions
                        // match the shorter list. Example: deleting index 1 of 5 leaves 4 rows and
                        // rebinds start 1, count 4 - 1 = 3.
                        orderDtos.remove(clickPostion);
                        adapter.notifyItemRemoved(clickPostion);
                        adapter.notifyItemRangeChanged(clickPostion, orderDtos.size() - clickPostion);
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Asks the server for the payment data of a pay serial number. It then opens PaymentActivity
     * in goods mode with the returned SumbmitDto and an empty last argument.
     */
    private void forward(String data) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).forward(data)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SumbmitDto>() {
                    @Override
                    public void success(SumbmitDto data) {
                        tipLayout.showContent();
                        PaymentActivity.openActivity( context, data, PaymentActivity.OPEN_TYPE_GOODS,"");
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Sends a shipping reminder for the order and reports the result with a toast; the list is not
     * changed.
     */
    private void orderRemind(String data) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).orderRemind(data)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        showToast("已提醒发货");
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    /**
     * Takes the position as a parameter, captured from clickPostion when the confirm button was
     * pressed.
     */
    private void orderFinish(String data, int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).orderFinish(data)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        // The reward check runs after every successful confirmation, separate from
                        // the list update below.
                        showJoinDraw();
                        // With layoutType 30 the fragment broadcasts ORDER_UPDATA instead of
                        // updating the row, and onEventComing in any MyOrderFragment receiving it,
                        // this one included, reloads from page 1. Other types set the row's state
                        // to 40 in place.
                        if (layoutType == 30)
                            EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                        else {
                            orderDtos.get(position).setState(40);
                            adapter.notifyItemChanged(position);
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        // Runs the base handling first. For ORDER_UPDATA it then reloads the first page under a
        // transparent loading overlay, and the page-1 result replaces the whole list.
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConst.ORDER_UPDATA) {
            refreshLayout.pageNumber = 1;
            tipLayout.showLoadingTransparent();
            orderList();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void showGradeWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_check_qualification);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.checkbox, "同意《" + "闲秀创客协议" + "》");
        dialog.setText(R.id.tv_content, "恭喜您成为闲秀创客");
        dialog.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openActivity(context, "闲秀协议", "https://www.shop.example/static/makerprotocol.html");
            }
        });
        dialog.setCancelClickListener(R.id.btn_confirm);
        dialog.show();
    }

    private void showJoinDraw() {
        // Nothing is requested for a logged-out user.
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class).personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto response) {
                        // The two checks are independent. A dialog not yet shown with no ad
                        // product bought opens the join dialog, and a bought ad product (value 1)
                        // goes on to the revenue check. For example, alreadyShowDialog 1 with
                        // alreadyBuyAdProduct 0 shows nothing.
                        if ((response.getAlreadyShowDialog() == 0) && (response.getAlreadyBuyAdProduct() == 0))
                            showJoinDrawWindow();
                        if (response.getAlreadyBuyAdProduct() == 1)
                            checkRevenue();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    private void checkRevenue() {
        Http.http.createApi(UserApi.class).isHaveAdvertisingRevenueToday().compose(applySchedulers()).subscribe(new RequestCallBack<AdvertisingRevenueData>() {
            @Override
            public void success(AdvertisingRevenueData data) {
                // Status 1 claims today's income, status 2 opens the share dialog, and any other
                // status does nothing.
                if (data.getStatus() == 1)
                    receiveIncome();
                else if (data.getStatus() == 2)
                    showJoinShareWindow();
            }

            @Override
            public void fail(int code, String message) {
                showToast(message);
            }
        });
    }

    private void receiveIncome() {
        Http.http.createApi(UserApi.class).receivingAdIncome().compose(applySchedulers()).subscribe(new RequestCallBack<ReceiveIncomeData>() {
            @Override
            public void success(ReceiveIncomeData data) {
                // Status 0 opens the lottery dialog with the received amounts. Any other status
                // shows the server's message.
                if (data.getStatus() == 0)
                    showJoinLotteryWindow(data);
                else
                    showToast(data.getMsg());
            }

            @Override
            public void fail(int code, String message) {
                showToast(message);
            }
        });
    }

    private void showJoinDrawWindow() {
        // This local dialog shadows the shared tipDialog field, so the confirm listener dismisses
        // only this dialog. The listener can use it because it is effectively final.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_notjoin_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                startActivity(null, CashBackActivity.class);
            }
        });
        tipDialog.show();
    }

    private void showJoinShareWindow() {
        // Tapping the content text opens the rules dialog on top. Confirm closes this dialog and
        // opens the cash-back goods list with type "1" and a fixed goods class id string.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_join_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        });
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId",    "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);
            }
        });
        tipDialog.show();
    }

    private void showJoinBothWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_both);
        dialog.setCancelClickListener(R.id.btn_cancel);
        // Shows both rewards: the cash amount after a yuan sign, and the coupon amount followed by
        // the yuan-coupon label.
        dialog.setText(R.id.tv_money, "¥ " + response.getCash());
        dialog.setText(R.id.tv_coupon, response.getCoupon() + "元优惠券");
        dialog.show();
    }

    private void showJoinMoneyWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_money);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_money, "¥ " + response.getCash());
        dialog.show();
    }

    private void showJoinCouponWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_coupon);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_coupon, response.getCoupon() + "元优惠券");
        dialog.show();
    }

    private void showJoinStatusWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_not_status);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        });
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, CashBackActivity.class);
            }
        });
        dialog.show();
    }

    private void showRules() {
        // Its confirm button leads to the same goods list as the share dialog's confirm button,
        // and its content is the cash-back rule text from resources.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_cash_back);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, getResources().getString(R.string.six_cash_back_text));
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId",     "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);
            }
        });
        tipDialog.show();
    }

    private void showJoinLotteryWindow(ReceiveIncomeData response) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_lottery_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Picks the follow-up dialog by comparing each amount string with the exact text
                // "0.00". Cash and coupon both nonzero shows both; nonzero cash only shows the
                // money dialog; zero cash shows the coupon dialog whatever the coupon value.
                // Example: cash "5.00" with coupon "0.00" shows the money dialog.
                if (!response.getCash().equals("0.00")) {
                    if (!response.getCoupon().equals("0.00"))
                        showJoinBothWindow(response);
                    else
                        showJoinMoneyWindow(response);
                } else
                    showJoinCouponWindow(response);
            }
        });
        tipDialog.show();
    }
}
