/*
 * Shows a live room's red packet and lets the user grab it. The constructor binds the layout and
 * then requests the room's red packet list. The first entry is kept in dto and fills the avatar,
 * name and anchor badge. Pressing grab sends dto's fields in a second request, then swaps the
 * unopened panel for the opened one, which shows either the amount or the all-taken message. Both
 * requests run on the io scheduler and deliver on the main thread, so their callbacks can touch
 * views.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.LiveRedPacketDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabRedPacketDialog extends Dialog {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.cv_anchor)
    CardView cvAnchor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_grab)
    Button btnGrab;
    @BindView(R.id.rl_no_open)
    RelativeLayout rlNoOpen;
    @BindView(R.id.tv_pirce)
    TextView tvPirce;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Used for resources and toasts inside the request callbacks, which run after the constructor
     * returns.
     */
    private Context context;
    private long roomId;
    /**
     * Stays null until the list request returns a non-empty list; onClick treats null as nothing
     * to grab.
     */
    private LiveRedPacketDto dto;
    private CallBack callBack;

    public GrabRedPacketDialog(@NonNull Context context, long roomId) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_grab_red_packet);
        // Must follow setContentView, because binding looks up the ids in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);
        this.context = context;
        this.roomId = roomId;

        // Runs last because the request reads roomId and its callbacks use context, both set just
        // above.
        getLiveRedPacketsList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizing is done in onStart, so it is reapplied each time the dialog is shown.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.widthPixels; //宽度设置为屏幕宽度
        window.setAttributes(p);  //设置生效
        // A transparent background leaves only the layout's own drawing visible, not the theme's
        // window frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.btn_grab, R.id.btn_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_grab:
                // dto is still null while the list request is pending or after it returned an
                // empty list, so the all-taken panel is shown without a request.
                if (dto != null) {
                    getLiveRedPackets();
                } else {
                    rlNoOpen.setVisibility(View.GONE);
                    rlOpen.setVisibility(View.VISIBLE);
                    tvPirce.setText("红包已经被抢完");
                    tvText.setText("下次要快点哦~");
                }
                break;
            case R.id.btn_know:
                dismiss();
                break;
        }
    }

    private void getLiveRedPacketsList() {
        tipLayout.showLoading();
        Http.http.createApi(LiveApi.class)
                .getLiveRedPacketsList(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<LiveRedPacketDto>>() {
                    @Override
                    public void success(List<LiveRedPacketDto> o) {
                        tipLayout.showContent();
                        // Only the first packet is used; any later entries are ignored.
                        if (o.size() != 0) {
                            dto = o.get(0);
                            // The badge shows only when the anchor id equals the user id;
                            // INVISIBLE keeps its space, so the name row does not shift.
                            if (dto.getAnchorId().equals(dto.getUserId())) {
                                cvAnchor.setVisibility(View.VISIBLE);
                            } else {
                                cvAnchor.setVisibility(View.INVISIBLE);
                            }
                            ivAvatar.setBorderColor(context.getResources().getColor(R.color.white));
                            // getDimension returns pixels as a float and the cast truncates it;
                            // for example, 2.75 becomes a border of 2.
                            ivAvatar.setBorderWidth((int) context.getResources().getDimension(R.dimen.px2dp));
                            GlideUtil.loadAvatarPicture(dto.getUserAvatar(), ivAvatar);
                            tvName.setText(dto.getUserName());
                        } else {
                            rlNoOpen.setVisibility(View.GONE);
                            rlOpen.setVisibility(View.VISIBLE);
                            tvPirce.setText("红包已经被抢完");
                            tvText.setText("下次要快点哦~");
                        }
                    }

                    @Override
                    public void fail(int code, String error) {
                        tipLayout.showContent();
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        // Goes through the overridden dismiss, so a failed load also notifies
                        // callBack.
                        dismiss();
                    }
                });
    }

    /**
     * Precondition: dto is non-null, which onClick checks before calling this.
     */
    private void getLiveRedPackets() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .getLiveRedPackets(dto.getRoomId(), dto.getRedId(),
                        dto.getUserId(), dto.getType(),
                        dto.getAnchorId(), dto.getId()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        rlNoOpen.setVisibility(View.GONE);
                        rlOpen.setVisibility(View.VISIBLE);
                        // The response text is the amount, and "0" means nothing was won. For
                        // example, "1.5" renders the yellow 1.5 between the white prefix and the
                        // unit suffix; s is inserted into the HTML as received.
                        if ("0".equals(s)) {
                            tvPirce.setText("红包已经被抢完");
                            tvText.setText("下次要快点哦~");
                        } else {
                            tvText.setText("已存入余额");
                            tvPirce.setText(Html.fromHtml("<font color='#ffffff'>抢到了</font><font color='#ffe400'>" + s + "</font><font color='#ffffff'>元</font>"));
                        }
                        // The content view is restored only after both panels and texts are set,
                        // so the loading overlay hides the switch.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String error) {
                        // On failure the unopened panel stays up and the dialog stays open, so
                        // grab can be pressed again.
                        tipLayout.showContent();
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Every close path through dismiss, including the know button and a failed load, calls
     * callBack before the window is removed.
     */
    @Override
    public void dismiss() {
        if (callBack != null) {
            callBack.callBack();
        }
        super.dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack();
    }
}
