/*
 * Connects a CCLivingActivity's views to its fields and its click handlers, and later disconnects
 * them. The constructor looks up each required view in the source hierarchy, casts it where the
 * field has a specific type, and stores it on the target. Clickable views get a listener that
 * forwards to a target method, and each is also kept in a private field. unbind nulls every target
 * field, detaches every listener, and clears the target, so it may run only once per instance.
 */
package com.melbelia.wantong.activity.cclive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.melbelia.wantong.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class CCLivingActivity_ViewBinding<T extends CCLivingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of the thirteen view fields holds one view that got a click listener, so unbind can
   * detach exactly those listeners without looking the views up again.
   */
  private View view2131297076;

  private View view2131297073;

  private View view2131297062;

  private View view2131297058;

  private View view2131297071;

  private View view2131297049;

  private View view2131297043;

  private View view2131297066;

  private View view2131297067;

  private View view2131297079;

  private View view2131297059;

  private View view2131297060;

  private View view2131297042;

  /**
   * Must run on the main thread. Every lookup is required, so a missing or wrongly typed view
   * throws during construction, and the activity is left partly bound.
   */
  @UiThread
  public CCLivingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the id is absent or the view
    // has a different class.
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.id_push_status, "field 'mStatusText'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.id_push_time, "field 'mPushTime'", TextView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.id_push_gl_surface, "field 'mTextureView'", DWTextureView.class);
    // This view is both a field and a click target, so it is found once without a type and then
    // cast. The error text names both roles so a failure points to either.
    View view = Utils.findRequiredView(source, R.id.id_push_temp_frame, "field 'mFrameLayout' and method 'onDismissHandle'");
    target.mFrameLayout = Utils.castView(view, R.id.id_push_temp_frame, "field 'mFrameLayout'", FrameLayout.class);
    // The listener below captures the final parameter target rather than this.target, so clearing
    // this.target alone would not stop clicks; keeping the view here lets unbind remove the
    // listener itself.
    view2131297076 = view;
    // DebouncingOnClickListener drops further clicks on bound views until the current one has been
    // handled, so a quick double tap calls onDismissHandle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissHandle();
      }
    });
    // No type argument is given, so the view is assigned as a plain View with no cast check; the
    // same holds for mVolumeView and mRoot.
    target.mBeautifulView = Utils.findRequiredView(source, R.id.id_push_beautiful_window, "field 'mBeautifulView'");
    target.mSkinBlurSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_skin, "field 'mSkinBlurSeek'", DiscreteSeekBar.class);
    target.mWhiteSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_white, "field 'mWhiteSeek'", DiscreteSeekBar.class);
    target.mPinkSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_pink, "field 'mPinkSeek'", DiscreteSeekBar.class);
    target.mVolumeView = Utils.findRequiredView(source, R.id.id_push_volume_window, "field 'mVolumeView'");
    target.mVolumeSeek = Utils.findRequiredViewAsType(source, R.id.id_volume_seek, "field 'mVolumeSeek'", DiscreteSeekBar.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.id_push_username, "field 'mUsername'", TextView.class);
    target.mRoomUserCount = Utils.findRequiredViewAsType(source, R.id.id_push_watch_count, "field 'mRoomUserCount'", TextView.class);
    target.mOperLayout = Utils.findRequiredViewAsType(source, R.id.id_push_oper, "field 'mOperLayout'", RelativeLayout.class);
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.id_chat_send_input_layout, "field 'mChatInputLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_push_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mPrivateChatUserName = Utils.findRequiredViewAsType(source, R.id.id_private_chat_title, "field 'mPrivateChatUserName'", TextView.class);
    // Same pattern as the frame above: one lookup serves both the mPrivateIcon field and the
    // openPrivateChatUserList handler.
    View view2 = Utils.findRequiredView(source, R.id.id_push_private_chat, "field 'mPrivateIcon' and method 'openPrivateChatUserList'");
    target.mPrivateIcon = Utils.castView(view2, R.id.id_push_private_chat, "field 'mPrivateIcon'", ImageView.class);
    view2131297073 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivateChatUserList();
      }
    });
    target.mPrivateChatUserList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_list, "field 'mPrivateChatUserList'", RecyclerView.class);
    target.mPrivateChatUserLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_layout, "field 'mPrivateChatUserLayout'", LinearLayout.class);
    target.mPrivateChatMsgList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_list, "field 'mPrivateChatMsgList'", RecyclerView.class);
    target.mPrivateChatMsgLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_layout, "field 'mPrivateChatMsgLayout'", LinearLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    View view3 = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
    target.mEmoji = Utils.castView(view3, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    view2131297062 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emoji();
      }
    });
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_content, "field 'mChatInput'", EditText.class);
    // The beauty button both fills mBeauty and forwards its clicks to toggleBeauty; mBeautifulView
    // and the three DiscreteSeekBar fields bound earlier are separate views.
    View view4 = Utils.findRequiredView(source, R.id.id_push_beauty, "field 'mBeauty' and method 'toggleBeauty'");
    target.mBeauty = Utils.castView(view4, R.id.id_push_beauty, "field 'mBeauty'", ImageView.class);
    view2131297058 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBeauty();
      }
    });
    target.mRoot = Utils.findRequiredView(source, R.id.id_push_root, "field 'mRoot'");
    // The mask layer is stored and made clickable, so any tap on it calls dismissAll.
    View view5 = Utils.findRequiredView(source, R.id.id_push_mask_layer, "field 'mMaskLayer' and method 'dismissAll'");
    target.mMaskLayer = Utils.castView(view5, R.id.id_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
    view2131297071 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissAll();
      }
    });
    // From here on, each view is bound only for its handler: no target field is set, and the
    // private field exists solely so unbind can remove the listener. Eight views follow this form.
    View view6 = Utils.findRequiredView(source, R.id.id_private_chat_user_close, "method 'closePrivateChatUserList'");
    view2131297049 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePrivateChatUserList();
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.id_private_chat_close, "method 'closePrivate'");
    view2131297043 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePrivate();
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.id_push_chat_send, "method 'sendChat'");
    view2131297066 = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChat();
      }
    });
    // onClose is reached only through this listener; if the id is missing from the layout,
    // construction fails here with the method name in the message.
    View view9 = Utils.findRequiredView(source, R.id.id_push_close, "method 'onClose'");
    view2131297067 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    View view10 = Utils.findRequiredView(source, R.id.id_push_volume, "method 'onUpdateVolume'");
    view2131297079 = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateVolume();
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.id_push_camera, "method 'swapCamera'");
    view2131297059 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swapCamera();
      }
    });
    View view12 = Utils.findRequiredView(source, R.id.id_push_chat, "method 'onChat'");
    view2131297060 = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    View view13 = Utils.findRequiredView(source, R.id.id_private_chat_back, "method 'backChatUser'");
    view2131297042 = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backChatUser();
      }
    });
  }

  /**
   * Subclasses that override this must call super.unbind(). Calling it a second time throws,
   * because the first call leaves this.target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every later write use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 28 fields the constructor set, one for one, so the activity holds no view
    // references afterward. Any field added to the constructor needs a matching line here.
    target.mStatusText = null;
    target.mPushTime = null;
    target.mTextureView = null;
    target.mFrameLayout = null;
    target.mBeautifulView = null;
    target.mSkinBlurSeek = null;
    target.mWhiteSeek = null;
    target.mPinkSeek = null;
    target.mVolumeView = null;
    target.mVolumeSeek = null;
    target.mUsername = null;
    target.mRoomUserCount = null;
    target.mOperLayout = null;
    target.mChatInputLayout = null;
    target.mChatList = null;
    target.mPrivateChatUserName = null;
    target.mPrivateIcon = null;
    target.mPrivateChatUserList = null;
    target.mPrivateChatUserLayout = null;
    target.mPrivateChatMsgList = null;
    target.mPrivateChatMsgLayout = null;
    target.mChatLayout = null;
    target.mEmojiGrid = null;
    target.mEmoji = null;
    target.mChatInput = null;
    target.mBeauty = null;
    target.mRoot = null;
    target.mMaskLayer = null;

    // Each listener holds the target, so the views would otherwise keep the activity reachable and
    // could still call its handlers. The order of these pairs does not matter, but each field must
    // be read before it is nulled.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;

    // Cleared last, so if a line above throws, a later call still passes the check instead of
    // reporting that bindings were already cleared.
    this.target = null;
  }
}
