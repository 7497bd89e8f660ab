/*
 * Bottom-anchored purchase sheet for one crowdfunding item. setData stores the bean, then fills
 * the picture, price, unit count and quantity stepper. The stepper's add and sub callbacks keep
 * the num field, the count text and the stepper's own count in step. Add is capped by the
 * stepper's maximum and by keeping price times the next count at or below 50000; sub stops at
 * minNum. Radio clicks set tag to 0 or 1, and the pay click passes the goods id, the stepper's
 * count and tag to the registered onPayCallBack, then dismisses. setData and setOnPayCallBack both
 * have to run before pay is pressed.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.bean.BuyCrowdGoodsBean;
import com.melbelia.wantong.utils.ToastUtil;
import com.melbelia.wantong.widgets.CrowdQuantityView;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

public class CrowdGoodsDialog extends Dialog {

    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.quantityView)
    com.melbelia.wantong.widgets.CrowdQuantityView quantityView;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.tv_crowd_unit_number)
    TextView tv_crowd_unit_number;
    @BindView(R.id.rb_company_sale)
    RadioButton rb_company_sale;
    @BindView(R.id.rb_person_pick_up)
    RadioButton rb_person_pick_up;
    private int minNum = 1;
    private int maxNum=200;
    /**
     * Local copy of the chosen count; init resets it to 1 each time setData runs.
     */
    private int num = minNum;
    private TextView tv_num;
    private Context mContext;
    private BuyCrowdGoodsBean buyCrowdGoodsBean;


    private onPayCallBack onPayCallBack;
    /**
     * Sent to payNow unchanged, so if neither radio button is clicked the payment goes out with 0.
     */
    private int tag=0;//0公司代售  1个人自提


    public CrowdGoodsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_crowd_goods);
        ButterKnife.bind(this);
        mContext = context;
    }


    /**
     * Runs on every show: pins the window to the bottom, stretches it to the full display width
     * while keeping the layout's height, and clears the window background so only the layout's own
     * drawing shows.
     */
    @Override
    protected void onStart() {

        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * Needs buyCrowdGoodsBean to be non-null, which is why only setData calls it. It also replaces
     * any earlier stepper callback.
     */
    private void init() {
        num = 1;
        quantityView.setNum(num);
        // Caches the stepper's count TextView so add and sub can write to it directly.
        tv_num = quantityView.getTvCount();

        GlideUtil.loadRoundPicture(buyCrowdGoodsBean.getUrl(),iv_picture);
        tv_money.setText(StringUtil.to2Decimal(buyCrowdGoodsBean.getPrice()));

        tv_crowd_unit_number.setText(String.format(mContext.getResources().getString(R.string.crowd_unit_num),buyCrowdGoodsBean.getCrowdUnitNumber()));

        // The per-item maximum from the bean is what add checks against through getMaxNum.
        quantityView.setMaxNum(buyCrowdGoodsBean.getMaxNum());
        quantityView.setCallBack(new com.melbelia.wantong.widgets.CrowdQuantityView.CallBack() {
            @Override
            public void add() {
                if (num < quantityView.getMaxNum()) {

                    //每次支付订单金额不能超过5W元
                    if (buyCrowdGoodsBean.getPrice()*(num+1)>50000){
                        ToastUtil.showToast(mContext,"每次订单最大5万，超出金额的请分开支付~");
                        return;
                    }
                    num++;
                    // Both the text and the stepper are updated, because buyNow reads the count
                    // from quantityView, not from num.
                    tv_num.setText(String.valueOf(num));
                    quantityView.setNum(num);
                }else{
                    ToastUtil.showToast(mContext,"不能超过剩余可购买份数~");
                }
            }

            @Override
            public void sub() {
                // minNum is 1, so the count never drops below one.
                if (num > minNum) {
                    num--;
                    tv_num.setText(String.valueOf(num));
                    quantityView.setNum(num);
                } else {
                    Toast.makeText(mContext, "不能再减啦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick(R.id.iv_close)
    void close(){
        dismiss();
    }

    /**
     * Public entry point for filling the dialog. Calling it again on the same dialog starts the
     * count at 1 again.
     */
    public void setData(BuyCrowdGoodsBean buyCrowdGoodsBean) {
        this.buyCrowdGoodsBean = buyCrowdGoodsBean;
        init();
    }

    @OnClick(R.id.tv_pay)
    void buyNow() {
        // Takes the count from the stepper. If setOnPayCallBack was never called, this throws a
        // NullPointerException before dismiss runs.
        onPayCallBack.payNow(buyCrowdGoodsBean.getGoodsId(), quantityView.getNum(),tag);
        dismiss();
    }

    @OnClick(R.id.rb_company_sale)
    void companySale(){
        tag=0;
    }
    @OnClick(R.id.rb_person_pick_up)
    void personPickUp(){
        tag=1;
    }

    public void setOnPayCallBack(CrowdGoodsDialog.onPayCallBack onPayCallBack) {
        this.onPayCallBack = onPayCallBack;
    }

    /**
     * Receives the goods id, the chosen count and tag, which is 0 or 1 depending on the last radio
     * button clicked.
     */
    public interface onPayCallBack {
        void payNow(long goodsId, int num,int tag);
    }
}
