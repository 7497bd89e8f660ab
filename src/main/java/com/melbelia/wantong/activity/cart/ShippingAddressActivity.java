/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list, where each row can be
 * edited, deleted or set as default, and a button adds a new one. The launch bundle picks one of
 * two modes. In OPEN_TYPE_CART mode the rows show a selection marker and a tapped row is returned
 * as the result. In OPEN_TYPE_MINE mode the markers are hidden and tapping a row does nothing.
 * init builds the adapter and the delete dialog and loads page 1, then initListener wires the
 * handlers, so init has to run first. Setting a default, deleting, or an OK result for
 * REQUEST_CODE_REFRESH each reload the list from page 1 through addressList.
 */
package com.melbelia.wantong.activity.cart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.AddShippingAddressActivity;
import com.melbelia.wantong.activity.mine.EditShippingAddressActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.AddressDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.io.Serializable;
import java.util.List;

public class ShippingAddressActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private QuickAdapter<AddressDto> adapter;
    /**
     * Created in init and wired in initListener. delPosition records which adapter row's delete
     * button was pressed, and the confirm handler reads it.
     */
    private BaseDialog delDialog;
    private int delPosition;

    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    private int openType;// 1:购物车 2：我的
    public static final int OPEN_TYPE_CART = 1;
    public static final int OPEN_TYPE_MINE = 2;
    /**
     * The address the cart currently uses. It is null in OPEN_TYPE_MINE mode or when the cart
     * passed none, and then the row at position 0 is shown as selected.
     */
    private AddressDto addressDto;

    /**
     * openFromCart passes this code, so the caller receives this screen's result under it.
     * onActivityResult here also reloads the list on an OK result with this code.
     */
    public static final int REQUEST_CODE_REFRESH = 0x02;

    /**
     * Starts the screen for a result in cart mode, carrying the current address so its row can be
     * marked.
     */
    public static void openFromCart(BaseActivity activity, AddressDto addressDto) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_CART);
        bundle.putSerializable("addressDto", addressDto);
        activity.startForResult(bundle, REQUEST_CODE_REFRESH, ShippingAddressActivity.class);
    }

    /**
     * Starts the screen without expecting a result. No address is passed, so addressDto stays
     * null.
     */
    public static void openFromMine(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", OPEN_TYPE_MINE);
        activity.startActivity(bundle, ShippingAddressActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A bundle with no type falls back to OPEN_TYPE_MINE.
        openType = bundle.getInt("type", OPEN_TYPE_MINE);
        addressDto = (AddressDto) bundle.get("addressDto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (openType == OPEN_TYPE_MINE) {
            setTitle("我的收货地址");
        } else {
            setTitle("收货地址");
        }
        // convert runs for every row the list shows. It resets all views and listeners each time,
        // because a row view may have held a different item before.
        adapter = new QuickAdapter<AddressDto>(context, R.layout.item_address) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final AddressDto item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone_number, item.getMobile());
                helper.setText(R.id.tv_address, item.getArea() + item.getAddr());
                final TextView tvDefault = helper.getView(R.id.tv_default);
                if (openType == OPEN_TYPE_MINE) {
                    helper.setVisible(R.id.iv_select, View.GONE);
                } else {
                    helper.setVisible(R.id.iv_select, View.VISIBLE);
                }
                // An isDefAddr of 1 marks the default address: its label turns grey and tapping it
                // does nothing. Any other value shows a blue label that calls setAddressDefault.
                if (item.getIsDefAddr() == 1) {
                    tvDefault.setText("默认地址");
                    tvDefault.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvDefault.setText("设为默认");
                    tvDefault.setTextColor(Color.parseColor("#43b4fb"));
                }
                // With no current address, only the row at position 0 gets the selected icon.
                // Otherwise the row whose addrId equals the current one gets it; for example, a
                // current id of A2 marks only the A2 row. item's addrId must be non-null because
                // equals is called on it.
                if (addressDto == null) {
                    if (helper.getPosition() == 0) {
                        helper.setImageResource(R.id.iv_select, R.mipmap.sel_selected);
                    } else {
                        helper.setImageResource(R.id.iv_select, R.mipmap.sel_def);
                    }
                } else {
                    if (item.getAddrId().equals(addressDto.getAddrId())) {
                        helper.setImageResource(R.id.iv_select, R.mipmap.sel_selected);
                    } else {
                        helper.setImageResource(R.id.iv_select, R.mipmap.sel_def);
                    }
                }
                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditShippingAddressActivity.openActivity(ShippingAddressActivity.this, item);
                    }
                });
                helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at tap time, and the dialog's confirm handler then
                        // deletes adapter.getData().get(delPosition).
                        delPosition = helper.getPosition();
                        delDialog.show();
                    }
                });
                tvDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getIsDefAddr() != 1) {
                            setAddressDefault(item.getAddrId());
                        }
                    }
                });
                // Only in cart mode does a tap return this address to the caller and close the
                // screen.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (openType == OPEN_TYPE_CART) {
                            Intent intent = new Intent();
                            intent.putExtra("address", item);
                            finishResult(intent);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        // The dialog must exist before initListener attaches the confirm handler to it.
        delDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        delDialog.setCancelClickListener(R.id.btn_cancel);
        delDialog.setText(R.id.tv_content, "确认删除该收货地址吗？");
        delDialog.setText(R.id.btn_cancel, "暂不删除");
        delDialog.setText(R.id.btn_confirm, "确认删除");

        addressList();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                addressList();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1, so on success the list is replaced. Pull-up moves
                // to the next page, so on success rows are appended.
                refreshLayout.pageNumber = 1;
                addressList();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                addressList();
            }
        });
        delDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAddress(adapter.getData().get(delPosition).getAddrId());
                delDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.btn_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address: {
                AddShippingAddressActivity.openActivity(context);
            }
            break;
        }
    }

    private void addressList() {
        // The full-screen loading view is shown only when neither the pull refresh nor the tip
        // layout already shows its own progress.
        if (!refreshLayout.isRefreshing() && !tipLayout.isRefreshing()) {
            tipLayout.showLoading();
        }
        Http.http.createApi(UserApi.class)
                .addressList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<AddressDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<AddressDto>>() {
                    @Override
                    public void success(List<AddressDto> addressDtoList) {
                        // Page 1 replaces the list. An empty first page also records an OK result
                        // with a null address, so a cart caller gets no address if the screen
                        // closes now.
                        if (refreshLayout.pageNumber == 1) {
                            if (addressDtoList.size() == 0) {
                                Intent intent=new Intent();
                                intent.putExtra("address",(Serializable)null);
                                setResult(RESULT_OK,intent);
                            }
                            adapter.clear();
                        }

                        adapter.addAll(addressDtoList);
                        tipLayout.showContent();
                        // Hands the returned row count to the refresh layout as this load ends.
                        refreshLayout.onLoad(addressDtoList.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failure on any page switches to the network-error view, whose reload
                        // action calls addressList again, and shows the message as a toast.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    private void setAddressDefault(String addrId) {
        // The transparent overlay keeps the list visible during the request. On success page 1 is
        // reloaded so the default labels update; on failure the overlay is just removed.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(UserApi.class)
                .setAddressDefault(addrId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        refreshLayout.pageNumber = 1;
                        addressList();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    private void removeAddress(String addressId) {
        // After a successful delete page 1 is reloaded. If the list is now empty, addressList's
        // empty-page branch records the null-address result.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(UserApi.class)
                .removeAddress(addressId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // 删除完地址之后返回空   在回调中表现
                        refreshLayout.pageNumber = 1;
                        addressList();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results carrying REQUEST_CODE_REFRESH reload from page 1; every other result is
        // ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_REFRESH: {
                refreshLayout.pageNumber = 1;
                addressList();
            }
            break;

        }
    }
}
