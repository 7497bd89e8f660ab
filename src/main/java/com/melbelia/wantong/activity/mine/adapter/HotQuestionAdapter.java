/*
 * Lists help questions by title on top of MBaseAdapter. newView stores a ViewHolder as the row's
 * tag, and holderView reads it back to set the title. A tap on a row opens the item's URL in
 * WebViewActivity, with the title as the heading.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.HelpIndexDto;
import com.library.activity.WebViewActivity;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class HotQuestionAdapter extends MBaseAdapter<HelpIndexDto> {

    /**
     * datas is a raw List and is passed to the base class along with listType.
     */
    public HotQuestionAdapter(Context context, List datas, int listType) {
        super(context, datas, listType);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final HelpIndexDto item, final int position) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.tvHotquestion.setText(item.getTitle());
        // The listener is replaced on every fill and captures item, so a recycled row opens the
        // question it currently shows.
        viewHolder.rlHhotQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openActivity(context,item.getTitle(),item.getUrl());
            }
        });
    }


    class ViewHolder {
        @BindView(R.id.rl_hotQuestion)
        RelativeLayout rlHhotQuestion;
        @BindView(R.id.tv_hotQuestion)
        TextView tvHotquestion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
