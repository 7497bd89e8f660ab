/*
 * Offers a bottom sheet of fixed report reasons for a live room. Tapping a reason sends it to the
 * report API together with the room id and user id given at construction, and the result is shown
 * in a toast. The layout, binding, window setup and list are all done in the constructor, so the
 * views are ready as soon as the object exists.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description：直播举报
 */
public class LiveReportDialog extends Dialog {


    /**
     * Final because it is created once in the constructor; its rows are the five reason strings
     * added below.
     */
    private final QuickAdapter<String> adapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private Context context;

    public LiveReportDialog(@NonNull final Context context, final long roomId, final String userId) {
        super(context, R.style.Dialog);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_report);
        // Binding happens right after setContentView and before the adapter and list use listView.
        ButterKnife.bind(this);
        this.context = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width in pixels from the display metrics; the height keeps the
        // window's current setting.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new QuickAdapter<String>(context, R.layout.item_live_report) {
            @Override
            protected void convert(BaseAdapterHelper helper, final String item) {
                helper.setText(R.id.tv_content, item);
                // Each row's click captures that row's text, so the reason sent is exactly the
                // label shown.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inform(roomId, userId, item);
                    }
                });
            }
        };
        final List<String> list = new ArrayList<>();
        list.add("政治谣言");
        list.add("卖金币");
        list.add("言语低俗");
        list.add("恶意扰乱直播间秩序");
        list.add("敲诈勒索");
        adapter.addAll(list);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_cancel)
    public void onClick() {
        dismiss();
    }

    /**
     * 举报
     *
     * @param roomId
     * @param userId
     * @param content
     */
    private void inform(long roomId, String userId, String content) {
        // A transparent loading overlay covers the dialog while the request is in flight; both
        // outcomes remove it.
        tipLayout.showLoadingTransparent();
        // The call runs on an io scheduler and its result arrives on the main thread, where the
        // toasts and tipLayout must be touched.
        Http.http.createApi(LiveApi.class)
                .inform(roomId, userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        Toast.makeText(context, "已举报", Toast.LENGTH_SHORT).show();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        // The failure toast shows the message passed to fail as it is.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
