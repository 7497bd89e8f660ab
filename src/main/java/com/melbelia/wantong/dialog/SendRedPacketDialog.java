/*
 * Bottom-sheet dialog for sending a red packet in a live room. On creation it fetches the user's
 * balance and shows it. The send button validates the typed amount and count against that balance,
 * then posts them with the room and anchor ids. Both requests run on the io scheduler and deliver
 * results on the main thread, where the shared TipLayout is switched back to content. On a
 * successful send the dialog closes the keyboard, broadcasts the action_get_red_packet intent and
 * dismisses itself.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.LiveAmountDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.KeyBoardUtil;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendRedPacketDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_packet_count)
    EditText etPacketCount;
    @BindView(R.id.et_packet_price)
    EditText etPacketPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private Context context;
    private String anchorId;
    private long roomId;

    /**
     * Balance parsed from the last successful fetch. It stays 0 until then, or for good if the
     * fetch fails, so any positive amount fails the balance check in onClick.
     */
    private double amount = 0;//用户总余额
    /**
     * Kept as the raw typed string and sent to the server unparsed, exactly as validated.
     */
    private String amountMoney;//红包金额
    private String num;//红包个数

    /**
     * The layout is inflated and views bound before getAmount(), because its callbacks write to
     * tipLayout and tvAmount; the balance request starts when the dialog is created, not when it
     * is shown.
     */
    public SendRedPacketDialog(@NonNull Context context, long roomId, String anchorId) {
        super(context, R.style.Dialog);

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_send_red_packet);
        ButterKnife.bind(this);
        this.roomId = roomId;
        this.context = context;
        this.anchorId = anchorId;
        getAmount();
    }

    /**
     * Runs each time the dialog is shown: the window is anchored to the bottom and stretched to
     * full screen width while keeping the layout's height, and ColorDrawable(0) makes the window
     * background transparent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.iv_close, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_send:
                // Text is read at click time into fields, so sendRedPacket2Group sends the same
                // strings that passed validation.
                amountMoney = etPacketPrice.getText().toString();
                num = etPacketCount.getText().toString();
                if (StringUtil.isEmpty(amountMoney)) {
                    Toast.makeText(context, "请输入红包金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(num)) {
                    Toast.makeText(context, "请填写红包个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                double money;
                double count;
                // Both values are parsed as double, so a count like "2.5" is accepted here; input
                // such as "abc" in either field shows the invalid-number toast and stops.
                try {
                    money = Double.valueOf(amountMoney);
                    count = Double.valueOf(num);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "请输入有效数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A balance equal to the amount passes: balance 10 and amount 10 goes on to the
                // next check.
                if (amount < money){
                    Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires at least one unit of money per packet: amount 5 with count 6 is
                // rejected, amount 5 with count 5 passes.
                if (money < count){
                    Toast.makeText(context, "红包金额不得低于红包个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendRedPacket2Group();
                break;
            default:
                break;
        }
    }

    /**
     * On failure only the loading state is cleared; the balance label keeps its layout text and
     * amount stays 0.
     */
    private void getAmount() {
        Http.http.createApi(LiveApi.class)
                .getAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<LiveAmountDto>() {
                    @Override
                    public void success(LiveAmountDto dto) {
                        tipLayout.showContent();
                        // %1$s inserts the server's amount string unchanged.
                        tvAmount.setText(String.format("你的余额：%1$s元",dto.getAmount()));
                        amount = Double.valueOf(dto.getAmount());
                    }

                    @Override
                    public void fail(int code, String meg) {
                        tipLayout.showContent();
                    }
                });
    }

    private void sendRedPacket2Group() {
        // The transparent overlay covers the dialog while the request runs; both callbacks restore
        // content so it is not left up.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .sendRedPacket2Group(roomId, amountMoney, anchorId,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        //收起键盘
                        KeyBoardUtil.closeKeyboard(context, etPacketCount);
                        KeyBoardUtil.closeKeyboard(context, etPacketPrice);
                        //发送个广播吧
                        Intent intent1 = new Intent("action_get_red_packet");
                        context.sendBroadcast(intent1);
                        dismiss();
                    }

                    @Override
                    public void fail(int code, String meg) {
                        tipLayout.showContent();
                        // The server's message is shown and the dialog stays open with the inputs
                        // intact, so the user can retry.
                        Toast.makeText(context, meg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
