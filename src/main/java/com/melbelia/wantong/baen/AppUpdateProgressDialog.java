/*
 * Each of the dialog's three buttons routes to a public method, so a subclass or anonymous
 * override of udp, udpUrl or close changes what that button does. The constructor only stores the
 * version text, content and force flag. Views are looked up in onCreate, which runs when the
 * dialog is first shown.
 */
package com.melbelia.wantong.baen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 版本更新对话框：显示新版本号和更新说明。“立即更新”调 udp()，“浏览器下载”调 udpUrl()，
 * “以后再说”调 close()。强制更新（force）时没有“以后再说”，也不能取消。
 * 下载进度由 setProgress 传入，按钮换成进度条，到 100 时关闭。
 */
public class AppUpdateProgressDialog extends Dialog {

    private final String content;
    private final String version;
    /**
     * When true, the close button is hidden, back and outside taps do not cancel, and udpUrl keeps
     * the dialog open.
     */
    private final boolean force;

    private ProgressBar pbUpdate;
    private View llButtons;

    public AppUpdateProgressDialog(Context context, String content, String version, boolean force) {
        super(context);
        this.content = content;
        this.version = version;
        this.force = force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        // Cancelable follows force here, but setProgress later turns cancelling off whatever force
        // is.
        setCancelable(!force);
        ((TextView) findViewById(R.id.tv_update_version)).setText("发现新版本 V" + version);
        ((TextView) findViewById(R.id.tv_update_content)).setText(content);
        pbUpdate = (ProgressBar) findViewById(R.id.pb_update);
        llButtons = findViewById(R.id.ll_update_buttons);
        View btnClose = findViewById(R.id.btn_update_close);
        btnClose.setVisibility(force ? View.GONE : View.VISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        findViewById(R.id.btn_update_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                udpUrl();
            }
        });
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                udp();
            }
        });
    }

    /** 点了“立即更新”；下载由调用方开始，没有权限时按钮还留着，可以再点 */
    public void udp() {
    }

    public void close() {
        dismiss();
    }

    /** 去浏览器下载；非强制更新时关掉对话框 */
    public void udpUrl() {
        if (!force) {
            dismiss();
        }
    }

    /** 下载中：按钮换成进度条，不能取消 */
    public void setProgress(int progress) {
        // pbUpdate and llButtons are assigned in onCreate, so this must not be called before the
        // dialog is created. Example: 40 hides the buttons and shows the bar at 40; 100 or more
        // does the same and then dismisses.
        setCancelable(false);
        llButtons.setVisibility(View.GONE);
        pbUpdate.setVisibility(View.VISIBLE);
        pbUpdate.setProgress(progress);
        if (progress >= 100) {
            dismiss();
        }
    }
}
