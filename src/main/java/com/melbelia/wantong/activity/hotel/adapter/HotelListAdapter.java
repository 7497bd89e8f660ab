/*
 * Binds hotel search results, one HotelListBean per row, through BaseQuickAdapter. A row with a
 * hotel shows its name, formatted distance, address, and minimum price. A star rating bar appears
 * only when the rating is non-zero. The picture is loaded through Glide with a center crop and
 * rounded corners. A row without a hotel is blanked and gets the default image.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.bean.HotelListBean;
import com.library.utils.glide.GlideRoundTransform;

import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<HotelListBean, BaseViewHolder> {

    public HotelListAdapter(int layoutResId, @Nullable List<HotelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListBean item) {
        // Rows without a hotel are cleared and return early.
        if (item.getHotel() == null) {
            helper.setText(R.id.tv_hotel_name, "");
            helper.setText(R.id.tv_distance, "");
            helper.setText(R.id.tv_hotel_address, "");
            helper.setText(R.id.tv_new_price, "");
            View emptyRating = helper.getView(R.id.rating);
            emptyRating.setVisibility(View.GONE);
            ImageView emptyImage = helper.getView(R.id.img_hotel);
            // Glide.clear cancels any load still pending for this recycled view, so an earlier
            // hotel's picture cannot arrive after the default image is set.
            Glide.clear(emptyImage);
            emptyImage.setImageResource(R.drawable.default_image);
            return;
        }

        helper.setText(R.id.tv_hotel_name, item.getHotel().getHotelName());
        // The hotel_distance resource is a format string, and the distance fills its placeholder.
        helper.setText(R.id.tv_distance, String.format(mContext.getResources().getString(R.string.hotel_distance), item.getHotel().getDistance()));
        helper.setText(R.id.tv_hotel_address, item.getHotel().getAddress());
        // "" + converts the minimum price to text, whatever its numeric type.
        helper.setText(R.id.tv_new_price, "" + item.getHotel().getMinPrice());

        ImageView imageView = helper.getView(R.id.img_hotel);
        RatingBar ratingBar = helper.getView(R.id.rating);
        // A rating of 0 hides the bar. Any other value becomes the star count, and the bar is made
        // visible again because a recycled row may have hidden it.
        if (item.getHotel().getStarRating() == 0) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setNumStars(item.getHotel().getStarRating());
        }

        // Starts empty, so a hotel without a picture still goes through loadRoundImage with an
        // empty url.
        String url = "";
        if (item.getPicture() != null) {
            url = item.getPicture().getUrl();
        }

        // Passing the current url every time replaces any request Glide still has pending for this
        // view.
        loadRoundImage(url, imageView);

        TextView textView = (TextView) helper.getView(R.id.tv_old_price);
        TextPaint tp = textView.getPaint();
        // The strike-through flag is added to the paint's existing flags.
        // This view's text is not set here.
        tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

    }

    /**
     * The CenterCrop transform runs before the rounding transform, so the corners are rounded on
     * the already-cropped image. The rounding value is 5. The placeholder appears while the image
     * loads, and both source and resized results are cached on disk.
     */
    private void loadRoundImage(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.default_image)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(imageView);
    }
}
