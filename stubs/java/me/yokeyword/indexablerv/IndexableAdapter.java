// Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv), which no
// registry serves: the app's part of an IndexableLayout. It makes and binds the letter title rows
// and the item rows; setDatas has the layout sort and group the items, off the main thread.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    IndexableLayout layout;
    List<T> datas;
    IndexCallback<T> callback;
    OnItemContentClickListener<T> contentClickListener;
    OnItemTitleClickListener titleClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Shows these items; callback hears, on the main thread, once they are sorted and shown. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        this.callback = callback;
        if (layout != null) {
            layout.sortDatas();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        titleClickListener = listener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition is the item's place in the list given to setDatas, -1 in a header. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }
}
