/*
 * Binds a HotelCommentActivity's input, score and list fields to the views of its layout, and
 * sends clicks on the back and search views to the target's one onViewClicked handler. The
 * constructor looks up each view by id; ButterKnife's Utils throws if a view is missing or has the
 * wrong type. It also keeps the two clickable views so that unbind can detach their listeners.
 * unbind undoes all of this and may run only once, because a second call throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.warkiz.widget.IndicatorSeekBar;

public class HotelCommentActivity_ViewBinding<T extends HotelCommentActivity> implements Unbinder {
  /**
   * Stays non-null until unbind runs, so a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the back view's listener; the next field does the same for
   * the search view.
   */
  private View view2131296901;

  private View view2131296918;

  @UiThread
  public HotelCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ed_Input = Utils.findRequiredViewAsType(source, R.id.hotel_comment_inputEd, "field 'ed_Input'", EditText.class);
    target.tv_Score = Utils.findRequiredViewAsType(source, R.id.hotel_comment_score, "field 'tv_Score'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.numbertext, "field 'tv_number'", TextView.class);
    target.scoreHealth = Utils.findRequiredViewAsType(source, R.id.hotel_comment_score_health, "field 'scoreHealth'", IndicatorSeekBar.class);
    target.scoreServe = Utils.findRequiredViewAsType(source, R.id.hotel_comment_score_serve, "field 'scoreServe'", IndicatorSeekBar.class);
    target.scoreEnvironment = Utils.findRequiredViewAsType(source, R.id.hotel_comment_score_environment, "field 'scoreEnvironment'", IndicatorSeekBar.class);
    target.scoreFacility = Utils.findRequiredViewAsType(source, R.id.hotel_comment_score_facility, "field 'scoreFacility'", IndicatorSeekBar.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.hotel_comment_rlv, "field 'mRlv'", RecyclerView.class);
    // Both views forward to the same method with the clicked view, so the target must tell them
    // apart by that view's id.
    view = Utils.findRequiredView(source, R.id.hotel_comment_back, "method 'onViewClicked'");
    view2131296901 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_comment_search, "method 'onViewClicked'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These lines drop the activity's references to its views so they do not outlive the screen.
    target.ed_Input = null;
    target.tv_Score = null;
    target.tv_number = null;
    target.scoreHealth = null;
    target.scoreServe = null;
    target.scoreEnvironment = null;
    target.scoreFacility = null;
    target.mRlv = null;

    // The anonymous listeners hold the target, so they are detached before their views are
    // forgotten.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;

    // Cleared last so that the guard at the top trips on any later call.
    this.target = null;
  }
}
