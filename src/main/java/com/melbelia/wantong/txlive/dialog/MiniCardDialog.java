/*
 * Shows a user's profile card inside a live room and offers actions on that user: close, manage or
 * report, open their profile, follow or unfollow, private message, and mention. The constructor
 * binds the views, stores the room and user details, and starts the profile request at once, with
 * the loading view shown until it answers. A successful response fills the card and sets the
 * shared fields dto, nowUserIsAdmin and isGossip, which the follow toggle, mention and AdminDialog
 * read later. A failed load closes the dialog. Private message and mention go out through an
 * optional CallBack set by the host.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.UserHomePageDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txlive.widgets.BlackBackGroundImageView;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiniCardDialog extends Dialog {

    /**
     * Values for the type argument. Only TYPE_ANCHOR is tested here, so any other value takes the
     * non-anchor branches.
     */
    public static final int TYPE_ANCHOR = 1;
    public static final int TYPE_GUEST = 2;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.iv_close)
    BlackBackGroundImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_to_follow)
    TextView tvToFollow;
    @BindView(R.id.tv_to_sms)
    TextView tvToSms;
    @BindView(R.id.tv_a_ta)
    TextView tvATa;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private Context context;
    private int type;
    private long roomId;
    private String userId;
    private String account;
    private boolean isAdmin;//是否是管理员
    /**
     * Stays null until the profile request succeeds; the follow toggle and mention read it, and
     * the follow requests update its isFollow value in place.
     */
    private UserHomePageDto dto;
    private CallBack callBack;
    /**
     * Set from isManage == 1 in the profile response and passed to AdminDialog; it is false until
     * that response arrives.
     */
    private boolean nowUserIsAdmin;
    /**
     * Set from isShutup == 2 in the profile response and passed to AdminDialog; it is false until
     * then.
     */
    private boolean isGossip; //本人是否被禁言
    public MiniCardDialog(@NonNull Context context, int type, long roomId, String userId, String account, boolean isAdmin) {
        super(context);
        setContentView(R.layout.dialog_mini_card);
        // Must run before tipLayout and tvAdmin are used, because binding is what assigns those
        // fields.
        ButterKnife.bind(this);
        tipLayout.showLoading();
        this.context = context;
        this.type = type;
        this.roomId = roomId;
        this.userId = userId;
        this.account = account;
        this.isAdmin = isAdmin;
        // Chooses the button label with the same test onClick uses at tv_admin, so the management
        // label opens AdminDialog and the report label opens LiveReportDialog.
        if (isAdmin||type==TYPE_ANCHOR) {
            tvAdmin.setText("管理");
        }else {
            tvAdmin.setText("举报");
        }
        // Called last because getUserHomePage reads the roomId field, and its callbacks read
        // context, which are both assigned above.
        getUserHomePage(userId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        //设置弹出位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置对话框大小
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width becomes the full display width in pixels, and the height keeps whatever the
        // window attributes already hold. This runs on every start, so the width follows the
        // current display metrics.
        dialogWindow.setLayout( d.widthPixels, dialogWindow.getAttributes().height);

        // A ColorDrawable of 0 is fully transparent, so the default dialog background does not
        // show around the layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }


    @OnClick({R.id.iv_close, R.id.tv_admin, R.id.tv_name, R.id.tv_to_follow, R.id.tv_to_sms, R.id.tv_a_ta})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_admin:
                if (type==TYPE_ANCHOR||isAdmin) {
                    // The flags come from the profile response; if it has not arrived yet, both
                    // are still false. The last argument tells AdminDialog whether the card was
                    // opened in anchor mode.
                    AdminDialog dialog = new AdminDialog(context,roomId,userId,nowUserIsAdmin,isGossip,type==TYPE_ANCHOR);
                    dialog.show();
                }else {
                    new LiveReportDialog(context,roomId,userId).show();
                }
                break;
            case R.id.tv_name:  //个人主页
                PersonalCenterActivity.openActivity(context,userId);
                break;
            case R.id.tv_to_follow:
                // An isFollow of 1 means followed (see the success handler), so this tap
                // unfollows; any other value follows.
                if(dto.getIsFollow()==1){//取消关注
                    delFollow();
                }else {
                    followUser();
                }
                break;
            case R.id.tv_to_sms: //私聊
                if (callBack != null) {
                    callBack.sendSms(account);
                }
                // The dialog closes even when no callback is set.
                dismiss();
                break;
            case R.id.tv_a_ta:
                if (callBack != null) {
                    // For example, a nickname of Amy sends "@Amy" to the host.
                    callBack.aTa("@" + dto.getNickName());
                }
                dismiss();
                break;
        }
    }



    private void getUserHomePage(String userId){
        Http.http.createApi(UserApi.class)
                .getUserHomePage(userId, roomId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<UserHomePageDto>() {
                    @Override
                    public void success(UserHomePageDto dto) {
                        MiniCardDialog.this.dto = dto;
                        tvName.setText(dto.getNickName());
                        // For example, id 1001 and city Paris produce "ID号：1001  |  Paris".
                        tvId.setText(String.format("ID号：%1$s  |  %2$s", dto.getId(), dto.getCity()));
                        tvLevel.setText(String.valueOf(dto.getLevel()));
                        GlideUtil.loadPicture(dto.getAvatar(), ivBackground);
                        // A sex of 1 picks the boy icon; every other value, including unknown
                        // ones, picks the girl icon.
                        ivSex.setImageResource(dto.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
                        tvSignature.setText(dto.getSignature());
                        tvFollow.setText(String.format("关注：%1$s", StringUtil.formatConversion(dto.getFollows())));
                        tvFans.setText(String.format("粉丝：%1$s", StringUtil.formatConversion(dto.getFans())));

                        tvSend.setText(String.format("送出：%1$s", dto.getSendAmount()));
                        tvGet.setText(String.format("收礼：%1$s", dto.getRecAmount()));

                        // The button text and colour here must match what followUser and delFollow
                        // set, so the button looks the same whether the state came from loading or
                        // from a toggle.
                        if (dto.getIsFollow() == 1) {//已关注
                            tvToFollow.setText("已关注");
                            tvToFollow.setTextColor(context.getResources().getColor(R.color.text_color_ca));
                        } else {
                            tvToFollow.setText("关注");
                            tvToFollow.setTextColor(context.getResources().getColor(R.color.view_color_43));
                        }
                        // Recorded only for AdminDialog; the card itself does not display these
                        // flags.
                        isGossip = dto.getIsShutup()==2;  //本人是否禁言
                        nowUserIsAdmin = dto.getIsManage()==1; //本人是否是管理
                        // Swaps the loading view for the content only after every field has been
                        // filled.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failed load leaves nothing to show, so the dialog closes and the
                        // server message appears as a toast.
                        dismiss();
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //关注
    private void followUser(){
        // A transparent loading overlay covers the card while the request runs. Both callbacks
        // restore the content view, so it never stays stuck.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).followUser(dto.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        // The callback parameter shadows the field, so the outer dto is reached
                        // through MiniCardDialog.this. Setting isFollow to 1 makes the next tap go
                        // to delFollow.
                        MiniCardDialog.this.dto.setIsFollow(1);
                        tvToFollow.setText("已关注");
                        tvToFollow.setTextColor(context.getResources().getColor(R.color.text_color_ca));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //取消关注
    private void delFollow(){
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).delFollow(dto.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        // Setting isFollow to 2 makes the next tap go to followUser, since any
                        // value other than 1 counts as not followed.
                        MiniCardDialog.this.dto.setIsFollow(2);
                        tvToFollow.setText("关注");
                        tvToFollow.setTextColor(context.getResources().getColor(R.color.view_color_43));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Implemented by the host screen. Each method is called just before the dialog closes.
     */
    public interface CallBack {
        //发起私聊
        void sendSms(String account);

        //@他
        void aTa(String content);
    }

    /**
     * Optional. If it is left null, the private message and mention buttons only close the dialog.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
