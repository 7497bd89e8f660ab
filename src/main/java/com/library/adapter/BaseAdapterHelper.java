/*
 * Row holder for QuickAdapter. get either inflates a new row and stores the helper in its tag, or
 * takes the helper back out of a recycled row; either way it then records the row's current
 * position. Child views are looked up once by id and cached, and the chained setters use that
 * cache to fill in text, images, visibility and click listeners.
 */
package com.library.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.utils.glide.GlideUtil;

/**
 * QuickAdapter 每一行的 ViewHolder：缓存行里的子 view，记录当前绑定的位置
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the row is recycled.
        convertView.setTag(this);
    }

    /**
     * convertView 为空时新建一行，否则复用它的 helper
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled convertView must have come from this class, since its tag is cast to
        // BaseAdapterHelper.
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(context, parent, layoutId) : (BaseAdapterHelper) convertView.getTag();
        // Updated on every bind, because a recycled row may now show a different position.
        helper.position = position;
        return helper;
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // An id that is not found in the row leaves null cached, so it is searched for again on
        // the next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's type must match the view, or a ClassCastException is thrown
        // at the assignment.
        return (T) view;
    }

    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setVisible(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setImageResource(@IdRes int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 网络图片
     */
    public BaseAdapterHelper setImage(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtil.loadPicture(url, view);
        return this;
    }

    /**
     * 头像
     */
    public BaseAdapterHelper setAvatar(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtil.loadAvatarPicture(url, view);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
