/*
 * Connects PrivateMessageDialog's annotated fields to views found by id in the given root view. It
 * routes clicks on five views to onViewClicked through debouncing listeners. The constructor does
 * all the binding at once; unbind clears the fields and listeners and may be called only once.
 */
package com.melbelia.wantong.txim.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txim.ui.ChatInput;

public class PrivateMessageDialog_ViewBinding<T extends PrivateMessageDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled; null after unbind.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that has a click listener, kept so unbind can detach
   * it.
   */
  private View view2131297191;

  private View view2131296830;

  private View view2131298440;

  private View view2131298441;

  private View view2131298559;

  @UiThread
  public PrivateMessageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout, so a layout change surfaces here at construction.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297191 = view;
    // Each debouncing listener drops rapid repeat clicks, then forwards the view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up and cast to their field type.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.llConversationList = Utils.findRequiredViewAsType(source, R.id.ll_conversation_list, "field 'llConversationList'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'inputPanel'", ChatInput.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.list, "field 'chatList'", ListView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", FrameLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_block_view, "field 'flBlockView' and method 'onViewClicked'");
    target.flBlockView = Utils.castView(view, R.id.fl_block_view, "field 'flBlockView'", FrameLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three ids only carry click handling and have no field in the dialog.
    view = Utils.findRequiredView(source, R.id.tv_close_chat, "method 'onViewClicked'");
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onViewClicked'");
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore_message, "method 'onViewClicked'");
    view2131298559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are dropped first, then each stored view loses its listener, so no click
    // reaches the dialog afterwards.
    target.ivClose = null;
    target.lvMessage = null;
    target.llConversationList = null;
    target.llEmpty = null;
    target.llChat = null;
    target.inputPanel = null;
    target.chatList = null;
    target.viewKeyboard = null;
    target.llContainer = null;
    target.flBlockView = null;

    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131298559.setOnClickListener(null);
    view2131298559 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
