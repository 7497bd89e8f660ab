/*
 * Bottom-anchored dialog that lists the users who sent gifts in one live room, ranked by their
 * order in the server reply. Each call to show runs a fresh request on an IO thread and handles
 * the result on the main thread. On success the list is replaced and an empty hint appears when no
 * rows came back. On failure the server message is shown in that same hint view.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.glide.GlideUtil;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.GifsByUserDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description：直播间送礼榜，每次打开时刷新
 */
public class GiftListDialog extends Dialog {

    private final QuickAdapter<GifsByUserDto> adapter;
    private final TextView tvEmpty;
    private final long roomId;

    public GiftListDialog(@NonNull Context context, long roomId) {
        super(context, R.style.Dialog);
        this.roomId = roomId;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_gift_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new QuickAdapter<GifsByUserDto>(context, R.layout.item_live_gift_user) {
            @Override
            protected void convert(BaseAdapterHelper helper, GifsByUserDto item) {
                // Rank is the row position plus one, so it follows the order of the returned list,
                // not any field of the item.
                helper.setText(R.id.tv_ranking, String.valueOf(helper.getPosition() + 1));
                helper.setText(R.id.tv_name, item.getNickName());
                helper.setText(R.id.tv_amount, item.getAmount());
                GlideUtil.loadAvatarPicture(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // The request is sent after the dialog is already visible, so old rows, or an empty list
        // on first open, show until the reply arrives.
        Http.http.createApi(LiveApi.class).getGifsByuser(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<GifsByUserDto>>() {
                    @Override
                    public void success(List<GifsByUserDto> content) {
                        // Clearing first makes each reply replace the list rather than add to it,
                        // so repeated opens never duplicate rows.
                        adapter.clear();
                        adapter.addAll(content);
                        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failure leaves the previous rows in place and reuses the empty-hint
                        // view to show the error text.
                        tvEmpty.setText(msg);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
