// Stand-in for IndexableRecyclerView's SimpleHeaderAdapter (me.yokeyword.indexablerv), which no
// registry serves: a section above the indexed items, e.g. hot cities, with its own title and
// index-bar entry, its rows made and bound by the main adapter.
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {
    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;
    IndexableLayout layout;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Redraws the list after the items of this section changed. */
    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.showRows();
        }
    }

    public void addDatas(List<T> more) {
        datas.addAll(more);
        notifyDataSetChanged();
    }
}
