// Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv), which no
// registry serves: a list of header sections, then the items grouped under the first letter of
// their pinyin (A-Z, then # for the rest), beside an index bar whose letters scroll to their
// section; the letter tapped shows large in the middle for a moment.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Section titles scroll away with their rows here, while the library's IndexableLayout also pins
 * the current section title to the top of the list.
 */
public class IndexableLayout extends FrameLayout {
    /** Sorts by the index letter alone, keeping the given order within a letter. */
    public static final int MODE_FAST = 0;
    private static final int TITLE = 1, CONTENT = 2;
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final List<SimpleHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IndexableAdapter adapter;
    private List<EntityWrapper> sorted = new ArrayList<>();
    private int compareMode = MODE_FAST;
    private TextView overlay;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /** Title rows take a whole line of a grid. */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rows.get(position).type == TITLE ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /** MODE_FAST, or any other value to sort by the whole pinyin. */
    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public void setAdapter(IndexableAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RowAdapter());
        if (adapter.datas != null) {
            sortDatas();
        }
    }

    public void addHeaderAdapter(SimpleHeaderAdapter header) {
        header.layout = this;
        headers.add(header);
        showRows();
    }

    /** The index letter tapped shows large in the middle of the list. */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setTextSize(40);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(Color.parseColor("#99000000"));
            overlay.setGravity(Gravity.CENTER);
            overlay.setVisibility(GONE);
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /** Works out pinyin and letters off the main thread, then shows the items and tells the callback. */
    @SuppressWarnings("unchecked")
    void sortDatas() {
        final IndexableAdapter current = adapter;
        final List<IndexableEntity> datas = new ArrayList<IndexableEntity>(current.datas);
        final IndexableAdapter.IndexCallback callback = current.callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<EntityWrapper> wrappers = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    IndexableEntity entity = datas.get(i);
                    String pinyin = Pinyin.toPinyin(entity.getFieldIndexBy(), "");
                    entity.setFieldPinyinIndexBy(pinyin);
                    char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                    String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                    wrappers.add(new EntityWrapper<>(entity, index, pinyin, i));
                }
                Collections.sort(wrappers, new Comparator<EntityWrapper>() {
                    @Override
                    public int compare(EntityWrapper a, EntityWrapper b) {
                        int byIndex = key(a.getIndex()).compareTo(key(b.getIndex()));
                        return byIndex != 0 || compareMode == MODE_FAST ? byIndex : a.getPinyin().compareTo(b.getPinyin());
                    }
                });
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        sorted = wrappers;
                        showRows();
                        if (callback != null) {
                            callback.onFinished(wrappers);
                        }
                    }
                });
            }
        }).start();
    }

    /** "#" sorts after Z. */
    private static String key(String index) {
        return "#".equals(index) ? "[" : index;
    }

    /** Rebuilds the rows and the index bar from the headers and the sorted items. */
    void showRows() {
        rows.clear();
        indexBar.removeAllViews();
        for (SimpleHeaderAdapter header : headers) {
            addIndex(header.index, rows.size());
            rows.add(new Row(TITLE, header.indexTitle, null, -1));
            for (Object entity : header.datas) {
                rows.add(new Row(CONTENT, null, entity, -1));
            }
        }
        String last = null;
        for (EntityWrapper wrapper : sorted) {
            if (!wrapper.getIndex().equals(last)) {
                last = wrapper.getIndex();
                addIndex(last, rows.size());
                rows.add(new Row(TITLE, last, null, -1));
            }
            rows.add(new Row(CONTENT, null, wrapper.getData(), wrapper.getOriginalPosition()));
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void addIndex(final String index, final int position) {
        TextView letter = new TextView(getContext());
        letter.setText(index);
        letter.setTextSize(12);
        letter.setTextColor(Color.parseColor("#666666"));
        letter.setPadding(12, 2, 12, 2);
        // Each letter answers only a tap, whereas the library's index bar also tracks a finger
        // dragged along it and scrolls to each letter it passes.
        letter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                if (overlay != null) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                    removeCallbacks(hideOverlay);
                    postDelayed(hideOverlay, 500);
                }
            }
        });
        indexBar.addView(letter);
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    private static class Row {
        final int type;
        final String title;
        final Object entity;
        final int originalPosition;

        Row(int type, String title, Object entity, int originalPosition) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = viewType == TITLE
                    ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Row row = rows.get(position);
                    if (row.type == TITLE && adapter.titleClickListener != null) {
                        adapter.titleClickListener.onItemClick(v, position, row.title);
                    } else if (row.type == CONTENT && adapter.contentClickListener != null) {
                        adapter.contentClickListener.onItemClick(v, row.originalPosition, position, (IndexableEntity) row.entity);
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
