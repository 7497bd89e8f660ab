/*
 * Renders each order in a list as a card showing the order number, a coloured status label, a
 * picture area, the item count, the total price and a row of action buttons. onBindViewHolder
 * reads the OrderDto at the row's position and chooses single-picture or multi-picture display. It
 * fills a nested OrderChildAdapter, then resets every button through initBtnStatus before the
 * order state, and for crowd orders the crowd status, switches on the buttons that apply. Taps on
 * the card, and the child adapter's onClik callback, open OrderDetailActivity. Action-button taps
 * go to the CallBack given to setCallBack, with the row position and order identifiers.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.OrderDetailActivity;
import com.melbelia.wantong.dto.OrderDto;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerAdapter {

    private BaseActivity context;
    private List data;
    private CallBack callBack;
    private VirtualLayoutManager layoutManager;
    private int itemType;

    /**
     * data is the same list reference passed to the base RecyclerAdapter, and onBindViewHolder
     * casts its elements to OrderDto, so the list must hold only OrderDto objects.
     */
    public OrderAdapter(BaseActivity context, List data, int itemType) {
        super(data, R.layout.item_order);
        this.context = context;
        this.data = data;
        this.itemType = itemType;
    }

    @Override
    public BaseViewHolder holder(View view, int i) {
        ViewHolder holder = new ViewHolder(view);
        layoutManager = new VirtualLayoutManager(context);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderDto orderDto = (OrderDto) data.get(position);
        // goodsImgs holds comma-separated picture references. For example, "a.jpg,b.jpg" yields
        // two entries and selects the horizontal strip, while "a.jpg" yields one entry and selects
        // the single-goods block.
        String[] imgs = orderDto.getGoodsImgs().split(",");
        holder.tvGoodsNum.setText(String.format("共%1$s件商品", orderDto.getQuantity()));
        // The shown total adds shipping to payment. A payment of 100 and a shipping fee of 10 give
        // 110, shown with the fee of 10 in the bracketed note; both numbers pass through
        // to2Decimal.
        double price = orderDto.getPayment() + orderDto.getShippingFee();
        holder.tvPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(price)) + "( 含运费" + StringUtil.to2Decimal(orderDto.getShippingFee()) + ")");
        holder.tvOrderNumber.setText(orderDto.getOrderSn());
        // Both branches set both visibilities because holders are recycled, so a row that showed
        // the strip before may now need the single block.
        if (imgs.length == 1) {
            holder.llGoods.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.tvGoodsName.setText(orderDto.getGoodsName());
            GlideUtil.loadPicture(imgs[0], holder.ivPicture);
        } else {
            holder.llGoods.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        List list = new ArrayList();
        for (String mgs : imgs) {
            list.add(mgs);
        }
        OrderChildAdapter adapter;
        // A holder's nested RecyclerView gets its horizontal layout manager and child adapter only
        // on first bind. On recycled holders the existing OrderChildAdapter is reused and its
        // contents are replaced with this order's pictures, so the strip keeps no pictures from an
        // earlier order.
        if (holder.recyclerView.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new OrderChildAdapter(context, list);
            holder.recyclerView.setAdapter(adapter);
        } else {
            adapter = (OrderChildAdapter) holder.recyclerView.getAdapter();
            adapter.clear();
            adapter.addAll(list);
        }
        // Every button returns to its baseline (all hidden, customer service shown) so that
        // buttons switched on for a previously bound order do not survive recycling. The state
        // branches below only turn buttons on or off from this baseline.
        initBtnStatus(holder);
        int isCrowdOrder = orderDto.getIsCrowdOrder();
        // The state code picks the status label, its colour and the visible buttons: 0 cancelled,
        // 10 awaiting payment, 20 awaiting shipment, 30 awaiting receipt, 40 finished. Any other
        // value, such as 70, keeps only the baseline buttons and sets no status text here.
        int state = orderDto.getState();
        //已取消
        if (state == 0) {
            holder.tvStatus.setText("已取消");
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnCustomerService.setVisibility(View.VISIBLE);
        }
        //已完成
        else if (state == 40) {
            // For finished orders, evaluateState 0 means not yet reviewed, so the comment and
            // after-service buttons show. Otherwise the after-sales and delete buttons show and
            // customer service is hidden.
            if (orderDto.getEvaluateState() == 0) {
                holder.tvStatus.setText("待评价");
                holder.tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                holder.btnComment.setVisibility(View.VISIBLE);
                holder.btnAftermarket.setVisibility(View.GONE);
                holder.btn_after_service.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                holder.btnAftermarket.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnCustomerService.setVisibility(View.GONE);
            }
        }
        //待收货
        else if (state == 30) {
            holder.tvStatus.setText("待收货");
            holder.tvStatus.setTextColor(Color.parseColor("#43b4fb"));
            holder.btnLogistics.setVisibility(View.VISIBLE);
            holder.btnConfirm.setVisibility(View.VISIBLE);
            holder.btnAftermarket.setVisibility(View.VISIBLE);
        }
        //待发货
        else if (state == 20) {
            holder.tvStatus.setText("待发货");
            holder.tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
            holder.btnRemind.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnAftermarket.setVisibility(View.VISIBLE);
        }
        //待付款
        else if (state == 10) {
            holder.tvStatus.setText("待付款");
            holder.tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnPayment.setVisibility(View.VISIBLE);
        }
        // The crowd message line is hidden first, so a recycled row shows it only when this order
        // is a crowd order.
        holder.tv_msg.setVisibility(View.GONE);
        // Crowd orders override the state-based buttons: initBtnStatus resets them again and
        // crowdStatus alone decides the label, and only status 0 offers cancel and payment. The
        // status colour set by the state branch above stays unless the state 70 case below changes
        // it.
        if (isCrowdOrder == 1) {
            initBtnStatus(holder);
            int crowdStatus = orderDto.getCrowdStatus();
            holder.tv_msg.setVisibility(View.VISIBLE);
            holder.tv_msg.setText(orderDto.getCrowdMsg());
            switch (crowdStatus) {
                case 0:
                    holder.tvStatus.setText("待付款");
                    holder.btnCancel.setVisibility(View.VISIBLE);
                    holder.btnPayment.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.tvStatus.setText("众筹中");
                    break;
                case 2:
                    holder.tvStatus.setText("众筹完成");
                    break;
                case 3:
                    holder.tvStatus.setText("众筹失败");
                    break;
                case 4:
                    holder.tvStatus.setText("众筹成功");
                    // For crowd status 4 or 5, state 70 replaces the label with the picked-up text
                    // in blue and keeps cancel and payment hidden.
                    if (state == 70) {
                        holder.tvStatus.setText("已自提");
                        holder.tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                        holder.btnCancel.setVisibility(View.GONE);
                        holder.btnPayment.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    holder.tvStatus.setText("众筹分红");
                    if (state == 70) {
                        holder.tvStatus.setText("已自提");
                        holder.tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                        holder.btnCancel.setVisibility(View.GONE);
                        holder.btnPayment.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // A new listener is attached on every bind, so a click opens the details of the order now
        // in this row rather than one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.openActivity(context, orderDto.getOrderId());
            }
        });
        // The child adapter reports taps through onClik, and this callback, replaced on every
        // bind, opens the current order's details.
        adapter.setCallBack(new OrderChildAdapter.CallBack() {
            @Override
            public void onClik() {
                OrderDetailActivity.openActivity(context, orderDto.getOrderId());
            }
        });
        // One listener serves all ten action buttons and dispatches on the view id; position and
        // orderDto are the values captured at this bind. If no CallBack has been set, taps are
        // ignored.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    switch (v.getId()) {
                        case R.id.btn_remind:
                            callBack.onClickRemind(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_cancel:
                            callBack.onClickCancel(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_payment:
                            callBack.onClickPayment(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_confirm:
                            callBack.onClickConfirm(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_delete:
                            callBack.onClickDelete(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_aftermarket:
                            callBack.onClickAftermarket(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_after_service:
                            callBack.onClickAfterService(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_logistics:
                            // Logistics is the only action that passes the order number and the
                            // shipping and express codes instead of the order id.
                            callBack.onClickLogistics(position, orderDto.getOrderSn(), orderDto.getShippingCode(), orderDto.getExpressCode());
                            break;
                        case R.id.btn_comment:
                            callBack.onClickComment(position, orderDto.getOrderId());
                            break;
                        case R.id.btn_customer_service:
                            // Customer service passes the order's qcloud import account in the
                            // orderId parameter.
                            callBack.onClickCustomerService(position, orderDto.getQcloudImportAccount());
                            break;
                    }
                }
            }
        };
        holder.btnCancel.setOnClickListener(listener);
        holder.btnPayment.setOnClickListener(listener);
        holder.btnRemind.setOnClickListener(listener);
        holder.btnLogistics.setOnClickListener(listener);
        holder.btnConfirm.setOnClickListener(listener);
        holder.btnComment.setOnClickListener(listener);
        holder.btnDelete.setOnClickListener(listener);
        holder.btnAftermarket.setOnClickListener(listener);
        holder.btnCustomerService.setOnClickListener(listener);
        holder.btn_after_service.setOnClickListener(listener);

    }

    /**
     * The callback can be set at any time, because the button listeners read this field when
     * tapped; a callback set after binding still receives taps.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Views are filled by ButterKnife in the constructor. build does nothing, and rows are filled
     * by OrderAdapter.onBindViewHolder.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_customer_service)
        Button btnCustomerService;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.btn_payment)
        Button btnPayment;
        @BindView(R.id.btn_remind)
        Button btnRemind;
        @BindView(R.id.btn_logistics)
        Button btnLogistics;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.btn_comment)
        Button btnComment;
        @BindView(R.id.btn_aftermarket)
        Button btnAftermarket;
        @BindView(R.id.btn_after_service)
        Button btn_after_service;
        @BindView(R.id.tv_pay_text)
        TextView tv_pay_text;
        @BindView(R.id.tv_msg)
        TextView tv_msg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(Object data, int position) {

        }
    }

    /**
     * Receives action-button taps from order rows; each method gets the row position captured at
     * bind time plus the identifiers its action needs.
     */
    public interface CallBack {
        void onClickRemind(int position, String orderId);

        void onClickCancel(int position, String orderId);

        void onClickPayment(int position, String orderId);

        void onClickConfirm(int position, String orderId);

        void onClickDelete(int position, String orderId);

        void onClickAftermarket(int position, String orderId);

        void onClickAfterService(int position, String orderId);

        void onClickLogistics(int position, String orderSn, String shippingCode, String expressCode);

        void onClickComment(int position, String orderId);

        void onClickCustomerService(int position, String orderId);

    }

    /**
     * Sets the baseline button visibility for a row: every action button is hidden except customer
     * service, which stays visible. It runs before the state branches and again for crowd orders.
     */
    private void initBtnStatus(ViewHolder viewHolder) {
        viewHolder.btnRemind.setVisibility(View.GONE);
        viewHolder.btnCancel.setVisibility(View.GONE);
        viewHolder.btnPayment.setVisibility(View.GONE);
        viewHolder.btnDelete.setVisibility(View.GONE);
        viewHolder.btnAftermarket.setVisibility(View.GONE);
        viewHolder.btnConfirm.setVisibility(View.GONE);
        viewHolder.btnLogistics.setVisibility(View.GONE);
        viewHolder.btnComment.setVisibility(View.GONE);
        viewHolder.btnCustomerService.setVisibility(View.VISIBLE);
        viewHolder.btn_after_service.setVisibility(View.GONE);

    }
}
