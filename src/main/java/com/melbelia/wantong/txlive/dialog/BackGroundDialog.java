/*
 * Bottom-anchored, full-width dialog that lets the host pick a live-room background from a grid.
 * The grid holds a no-background entry followed by one entry per image resource. Tapping a cell
 * marks only that entry as checked, redraws the grid, closes the dialog and passes the chosen
 * entry to the registered CallBack. The adapter and its check marks live as long as the dialog, so
 * the last choice is still highlighted the next time it is shown.
 */
package com.melbelia.wantong.txlive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.LiveBackGroundDto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：主播切换直播间背景，第0项为无背景
 */
public class BackGroundDialog extends Dialog {

    /**
     * Entry i here becomes grid position i + 1, because position 0 is taken by the no-background
     * entry.
     */
    private static final int[] BACKGROUNDS = {
            R.mipmap.live_bg_zx_01, R.mipmap.live_bg_zx_02, R.mipmap.live_bg_zx_03, R.mipmap.live_bg_zx_04,
            R.mipmap.live_bg_zx_05, R.mipmap.live_bg_zx_06, R.mipmap.live_bg_zx_07, R.mipmap.live_bg_zx_08,
            R.mipmap.live_bg_zx_09, R.mipmap.live_bg_zx_10
    };

    private final QuickAdapter<LiveBackGroundDto> adapter;
    private CallBack callBack;

    public BackGroundDialog(@NonNull final Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_background);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        List<LiveBackGroundDto> data = new ArrayList<>();
        // The first entry is built from zeros and true, so it starts as the highlighted choice.
        // convert treats a resource of 0 as "no image" and position 0 as the one that shows the
        // "none" label.
        data.add(new LiveBackGroundDto(0, true, 0));
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            data.add(new LiveBackGroundDto(BACKGROUNDS[i], false, i + 1));
        }
        adapter = new QuickAdapter<LiveBackGroundDto>(context, R.layout.item_live_background) {
            @Override
            protected void convert(BaseAdapterHelper helper, final LiveBackGroundDto item) {
                // A resource of 0 cannot be loaded as an image, so that cell is filled with plain
                // black instead.
                if (item.getDrawableRes() == 0) {
                    helper.setImageResource(R.id.iv_picture, android.R.color.black);
                } else {
                    helper.setImageResource(R.id.iv_picture, item.getDrawableRes());
                }
                helper.setVisible(R.id.tv_none, item.getPosition() == 0 ? View.VISIBLE : View.GONE);
                // A checked cell gets a pink frame; every other cell is transparent, so at most
                // one cell is highlighted after any click.
                helper.getView().setBackgroundColor(item.isCheck() ? Color.rgb(255, 64, 129) : Color.TRANSPARENT);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Identity comparison clears every other check mark, so exactly the tapped
                        // entry stays selected.
                        for (LiveBackGroundDto dto : adapter.getData()) {
                            dto.setCheck(dto == item);
                        }
                        adapter.notifyDataSetChanged();
                        // The dialog closes before the callback runs, so the callback may open
                        // other UI without this dialog left on top.
                        dismiss();
                        if (callBack != null) {
                            callBack.select(item);
                        }
                    }
                });
            }
        };
        adapter.addAll(data);
        ((GridView) findViewById(R.id.gv_background)).setAdapter(adapter);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(LiveBackGroundDto dto);
    }
}
