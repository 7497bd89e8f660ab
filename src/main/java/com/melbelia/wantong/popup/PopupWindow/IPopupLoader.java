/*
 * Contract for building a filter popup from a context, item list, popup type code, tab position,
 * result listener and tab view.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.widget.PopupWindow;

import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.widgets.HotelFilter.FilterTabView;

import java.util.List;

public interface IPopupLoader {
     PopupWindow getPopupEntity(Context context, List data, int currentCall, int position,
                                OnFilterToViewListener onFilterToViewListener, FilterTabView filterTabView);
}
