/*
 * Lets the user switch three message settings (private messages, do-not-disturb, live reminders)
 * that are stored on the server and mirrored locally. getMsgInfon loads the server values, saves
 * them to Hawk, applies them via NotificationUtil and sets the switches. Each switch click records
 * its new state and calls setMsgInfon, which sends all three values together and, on success,
 * saves the switch states to Hawk and reapplies them.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MsgInfonDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.NotificationUtil;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

public class MessageNotifyActivity extends BaseActivity {
    @BindView(R.id.switch_acceptMessage)
    Switch st_acceptMessage;
    @BindView(R.id.switch_mute)
    Switch st_mute;
    @BindView(R.id.switch_remind)
    Switch st_remind;

    /**
     * These three hold 1 for on and 2 for off, the encoding the server request uses; they stay 0
     * until getMsgInfon succeeds.
     */
    private int isRecPrivateMsg;
    private int isNoDisturb;
    private int isLiveRemind;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    public static void openActivity(BaseActivity activity, String arg) {
        activity.startActivity(null, MessageNotifyActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_notify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息提醒");

        getMsgInfon();
    }

    @Override
    protected void initListener() {
        // A click listener reads isChecked after the switch has toggled, so the new state is what
        // gets sent.
        st_acceptMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRecPrivateMsg = st_acceptMessage.isChecked() ? 1 : 2;
                // The request always carries all three fields, so the other two keep the values
                // last loaded or clicked.
                setMsgInfon();
            }
        });

        st_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNoDisturb = st_mute.isChecked() ? 1 : 2;
                setMsgInfon();
            }
        });

        st_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLiveRemind = st_remind.isChecked() ? 1 : 2;
                setMsgInfon();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getMsgInfon();
            }
        });
    }


    private void setMsgInfon() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .setMsgInfon(isNoDisturb, isRecPrivateMsg, isLiveRemind)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        tipLayout.showContent();
                        // Hawk is written from the switches, not the int fields, under the same
                        // keys getMsgInfon uses.
                        Hawk.put("noDisturb", st_mute.isChecked());
                        Hawk.put("strangeMessage", st_acceptMessage.isChecked());
                        Hawk.put("liveRemind", st_remind.isChecked());
                        // Runs after the Hawk writes, so it applies the saved no-disturb state.
                        NotificationUtil.init(context);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the switch keeps the position the user set; only a toast
                        // reports the error.
                        showToast(msg);
                        tipLayout.showContent();
                    }
                });
    }

    private void getMsgInfon() {
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .getMsgInfon()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<MsgInfonDto>() {
                    @Override
                    public void success(MsgInfonDto result) {
                        tipLayout.showContent();

                        // Any server value other than 1 counts as off, both here and in the int
                        // fields below.
                        Hawk.put("noDisturb", result.getIsNoDisturb() == 1);
                        Hawk.put("strangeMessage", result.getIsRecPrivateMsg() == 1);
                        Hawk.put("liveRemind", result.getIsLiveRemind() == 1);

                        NotificationUtil.init(context);

                        // Server values are normalised to 1 or 2; for example a returned 0 becomes
                        // 2, so a later setMsgInfon sends 2 for it.
                        isNoDisturb = result.getIsNoDisturb() == 1 ? 1 : 2;
                        isRecPrivateMsg = result.getIsRecPrivateMsg() == 1 ? 1 : 2;
                        isLiveRemind = result.getIsLiveRemind() == 1 ? 1 : 2;

                        // setChecked here does not fire the click listeners, so loading the values
                        // does not send them straight back to the server.
                        st_acceptMessage.setChecked(isRecPrivateMsg == 1);
                        st_mute.setChecked(isNoDisturb == 1);
                        st_remind.setChecked(isLiveRemind == 1);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error view's reload button repeats getMsgInfon.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }
}
