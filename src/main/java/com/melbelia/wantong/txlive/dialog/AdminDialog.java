/*
 * Shows a centered moderation dialog for one user in a live room, with buttons to grant or revoke
 * admin, mute or unmute, kick the user out and open the room's admin list. Most actions first show
 * a shared confirmation dialog, then call the live API on an IO thread and handle the result on
 * the main thread. On success the matching flag and button label flip, so the next click performs
 * the opposite action; on failure the server message is toasted. The admin-grant and admin-list
 * buttons are hidden unless the caller is the anchor.
 */
package com.melbelia.wantong.txlive.dialog;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LiveAdminListActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdminDialog extends Dialog {
    @BindView(R.id.btn_add_admin)
    Button btnAddAdmin;
    @BindView(R.id.btn_admin_list)
    Button btnAdminList;
    @BindView(R.id.btn_gossip)
    Button btnGossip;
    @BindView(R.id.btn_kict_out)
    Button btnKictOut;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * The room and target user are passed unchanged to every API call.
     */
    private long roomId;

    private String userId;
    private Context context;
    /**
     * isGossip and isAdmin track the user's current mute and admin state; they choose both the
     * button labels and which request a click sends.
     */
    private boolean isGossip;
    private boolean isAdmin;
    private boolean isAnchor;

    /**
     * One confirmation dialog is reused by every action; each click replaces its text and confirm
     * listener, so confirm runs the action chosen last.
     */
    private final BaseDialog tipDialog;

    public AdminDialog(@NonNull Context context, long roomId, String userId, boolean isAdmin, boolean isGossip, boolean isAnchor) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true); //外部点击取消
        setContentView(R.layout.dialog_admin);

        // Binding comes after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog takes the full screen width and keeps the height from the window's layout
        // attributes.
        window.setLayout(dm.widthPixels, window.getAttributes().height);

        // A fully transparent color, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Only the anchor sees the admin grant and admin list buttons.
        if (!isAnchor) {
            btnAddAdmin.setVisibility(View.GONE);
            btnAdminList.setVisibility(View.GONE);
        }

        // The context is kept for toasts, the kick broadcast and opening the admin list.
        this.context = context;
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);

        this.userId = userId;
        this.roomId = roomId;
        this.isAdmin = isAdmin;
        this.isGossip = isGossip;

        // Labels start from the flags passed in; the request callbacks update them later.
        if (isGossip) {
            btnGossip.setText("取消禁言");
        } else {
            btnGossip.setText("禁言");
        }

        if (isAdmin) {
            btnAddAdmin.setText("取消管理员");
        } else {
            btnAddAdmin.setText("设为管理员");
        }
    }

    @OnClick({R.id.btn_add_admin, R.id.btn_admin_list, R.id.btn_gossip, R.id.btn_kict_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_admin:
                // The prompt matches the direction of the change: granting when isAdmin is false,
                // revoking when it is true.
                if (!isAdmin) {
                    tipDialog.setText(R.id.tv_content, "你确认设置该用户为管理员，管理\n员可协助主播管理其他观众？");
                } else {
                    tipDialog.setText(R.id.tv_content, "你确认取消设置该用户为管理员？");
                }
                tipDialog.setOnClickListener(R.id.btn_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirmation is dismissed before the request starts, so the
                                // loading overlay appears only in this dialog.
                                tipDialog.dismiss();
                                // isAdmin is read when confirm is pressed, not when the prompt was
                                // built, so it reflects any request that finished in between.
                                if (isAdmin) {
                                    delManage();
                                } else {
                                    addManage();
                                }
                            }
                        });
                tipDialog.show();

                break;
            case R.id.btn_admin_list://进入管理员列表页面
                // The context must be a BaseActivity or this cast throws ClassCastException.
                LiveAdminListActivity.openActivity((BaseActivity) context, 1, roomId);
                dismiss();
                break;
            case R.id.btn_gossip:
                // Unmuting runs at once without confirmation; only muting asks first.
                if (isGossip) {
                    delShutup();
                } else {
                    tipDialog.setText(R.id.tv_content, "你确认要对该用户禁言？");
                    tipDialog.setOnClickListener(R.id.btn_confirm,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipDialog.dismiss();
                                    shutup();
                                }
                            });
                    tipDialog.show();
                }
                break;
            // Kicking always asks first; the request runs only from the confirm listener.
            case R.id.btn_kict_out:
                tipDialog.setText(R.id.tv_content, "你确认要踢走该用户？");
                tipDialog.setOnClickListener(R.id.btn_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipDialog.dismiss();
                                roomblack();
                            }
                        });
                tipDialog.show();
                break;
        }
    }

    /**
     * 添加管理员
     */
    private void addManage() {
        // The transparent loading overlay is cleared by showContent in both callbacks.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .addManage(roomId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        // The flag and label change only after the server confirms, so a failed
                        // request leaves the dialog's state as it was.
                        isAdmin = true;
                        btnAddAdmin.setText("取消管理员");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Loading is cleared before the toast, so the dialog becomes usable again
                        // whatever the outcome.
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 取消管理员
     */
    private void delManage() {
        tipLayout.showLoadingTransparent();
        // This mirrors addManage: on success isAdmin becomes false and the button offers to grant
        // admin again.
        Http.http.createApi(LiveApi.class)
                .delManage(roomId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        isAdmin = false;
                        btnAddAdmin.setText("设为管理员");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 禁言
     */
    private void shutup() {
        tipLayout.showLoadingTransparent();
        // Here the user id comes first and the room id second, the reverse of the admin calls.
        Http.http.createApi(LiveApi.class)
                .shutup(userId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        isGossip = true;
                        btnGossip.setText("取消禁言");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 取消禁言
     */
    private void delShutup() {
        // Success sets isGossip to false, so the next click on the mute button asks for
        // confirmation again.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .delShutup(userId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        isGossip = false;
                        btnGossip.setText("禁言");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 房间拉黑
     */
    private void roomblack() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .roomblack(userId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        Toast.makeText(context, "已踢走该用户", Toast.LENGTH_SHORT).show();
                        // After a successful kick it broadcasts action_add_room_black so other
                        // components can react, then closes this dialog; on failure the dialog
                        // stays open.
                        Intent intent = new Intent("action_add_room_black");
                        context.sendBroadcast(intent);
                        dismiss();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
