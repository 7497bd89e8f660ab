/*
 * Callback contract with a single no-argument hook, named for reacting when a popup is dismissed.
 */
package com.melbelia.wantong.listener;

public interface OnPopupDismissListener {

    void onDismiss();
}
