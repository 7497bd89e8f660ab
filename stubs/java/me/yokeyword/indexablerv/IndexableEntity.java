// Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv), which no
// registry serves: an item of an indexed list, sorted and grouped by the pinyin of its text.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the item is indexed by, e.g. a city's name. */
    String getFieldIndexBy();

    /** Hands the item the pinyin of that text, in capitals, e.g. for a search by pinyin. */
    void setFieldPinyinIndexBy(String pinyin);
}
