/*
 * Shows live rooms from a caller-owned list of CommonLiveItemDto as cards with cover, host name,
 * viewer count, description, type and a live badge. The adapter keeps the list reference it was
 * given, so changes to that list appear once the caller notifies the adapter. Every card click
 * goes through the adapter itself, which forwards the tapped container to MyClicker.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class NewLiveAdapter extends RecyclerView.Adapter<NewLiveAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<CommonLiveItemDto> list;
    private MyClicker myClicker;

    public NewLiveAdapter(Context mContext, MyClicker myClicker, List<CommonLiveItemDto> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public NewLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live, parent, false);
        return new NewLiveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonLiveItemDto commonLiveItemDto = list.get(position);

        GlideUtil.loadPicture(commonLiveItemDto.getRoomInfo().getImage(), holder.ivImg);

        // Alternates cover heights in pixels so neighbouring cards differ: position 0 gives 800,
        // and position 3 gives 800 + 1 * 100 = 900.
        holder.ivImg.getLayoutParams().height = ((800 + (position % 2) * 100));

        holder.tvName.setText(commonLiveItemDto.getRoomInfo().getUserName());
        // The viewer count is converted to a string before it is passed to
        // StringUtil.displayWithComma.
        holder.tvNumber.setText(StringUtil.displayWithComma(String.valueOf(commonLiveItemDto.getRoomInfo().getPeopleSum())));
        holder.tvTitle.setText(commonLiveItemDto.getRoomInfo().getDescription());
        holder.tvType.setText(commonLiveItemDto.getRoomInfo().getLiveType());
        // The row's position goes into the tag because onClick hands MyClicker only the clicked
        // view and a constant 0, so the tag is where the position travels.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(this);
        // The live badge shows only when status equals "1"; TextUtils.equals also accepts a null
        // status, and that hides the badge.
        if (TextUtils.equals("1", commonLiveItemDto.getRoomInfo().getStatus())) {
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivStatus.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View view) {
        myClicker.myClick(view, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
