/*
 * Shows a list of city names in a RecyclerView, one row per ChooseAddressDto, and passes the
 * tapped row's dto to a CallBack set by the caller. The adapter keeps the list reference it was
 * given, so getData returns that same list, and changes to it appear once the caller notifies the
 * adapter.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.ChooseAddressDto;

import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressAdapter.ViewHolder> {
    private List<ChooseAddressDto> mDatas;
    private LayoutInflater mInflater;
    private Context context;

    public ChooseAddressAdapter(Context context,List<ChooseAddressDto> mDatas) {
        this.mDatas= mDatas;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ChooseAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_choose_address_child,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The dto is captured as final so the listener reports the item bound at this position,
        // not one looked up when the tap happens.
        final ChooseAddressDto dto = mDatas.get(position);
        holder.tvCity.setText(dto.getCity());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setCallBack, or while the callback is null, are ignored.
                if(callBack!=null){
                    callBack.onClick(dto);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDatas!=null?mDatas.size():0;
    }

    public List<ChooseAddressDto> getData(){
        return mDatas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        public ViewHolder(View view) {
            super(view);
            tvCity = view.findViewById(R.id.tv_city);
        }
    }

    /**
     * Stays null until setCallBack is called.
     */
    private CallBack callBack ;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onClick(ChooseAddressDto dto);
    }
}
