/*
 * Computes item offsets for a GridLayoutManager list split into sections by full-width header
 * items. Headers get no offset, while items in a section get equal column and row gaps plus edge
 * padding around the section. Each call finds its section by scanning the span-size lookup
 * backward and forward from the item, then picks horizontal offsets so every column gives up the
 * same total width.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 分组网格的间距：标题占满一行，每组内的条目列间距、行间距相等，组的左右、上下留边距（单位 dp），
 * 每列条目分到的宽度相同
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final int gapHorizontal;
    private final int gapVertical;
    private final int sectionEdgeHPadding;
    private final int sectionEdgeVPadding;

    public GridSectionAverageGapItemDecoration(Context context, float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        gapHorizontal = dp2px(context, gapHorizontalDp);
        gapVertical = dp2px(context, gapVerticalDp);
        sectionEdgeHPadding = dp2px(context, sectionEdgeHPaddingDp);
        sectionEdgeVPadding = dp2px(context, sectionEdgeVPaddingDp);
    }

    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, and layout managers other than GridLayoutManager,
        // leave outRect unchanged.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) == spanCount) {
            // 组标题不加间距
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 本组第一个条目和本组结束的位置
        int sectionStart = position;
        // Walks back until the previous item is a header or position 0 is reached; the cost grows
        // with section size on every call.
        while (sectionStart > 0 && lookup.getSpanSize(sectionStart - 1) != spanCount) {
            sectionStart--;
        }
        int itemCount = state.getItemCount();
        int sectionEnd = position;
        // Walks forward the same way, stopping before the next header or at the last item.
        while (sectionEnd + 1 < itemCount && lookup.getSpanSize(sectionEnd + 1) != spanCount) {
            sectionEnd++;
        }
        int index = position - sectionStart;
        int column = index % spanCount;
        int row = index / spanCount;
        // Index of the section's last row, used to give only that row bottom padding.
        int lastRow = (sectionEnd - sectionStart) / spanCount;

        // Total horizontal space taken from each item. Example: padding 10, gap 8 and 3 spans give
        // (20 + 16) / 3 = 12.
        int eachWidth = (2 * sectionEdgeHPadding + (spanCount - 1) * gapHorizontal) / spanCount;
        // With that example, columns 0, 1 and 2 get left/right 10/2, 6/6 and 2/10, so neighbouring
        // gaps add up to 8 and both section edges get 10.
        int left = sectionEdgeHPadding + column * (gapHorizontal - eachWidth);
        int right = eachWidth - left;
        // The first row of a section gets the top edge padding and later rows the row gap; only
        // the last row gets bottom padding.
        int top = row == 0 ? sectionEdgeVPadding : gapVertical;
        int bottom = row == lastRow ? sectionEdgeVPadding : 0;
        outRect.set(left, top, right, bottom);
    }
}
