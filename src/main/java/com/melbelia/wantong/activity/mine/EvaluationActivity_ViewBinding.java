/*
 * Binds EvaluationActivity's fields to views found in source by id and sends confirm-button clicks
 * to target.onClick(). unbind clears the fields and the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.RatingBar;
import com.library.widget.TipLayout;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can detach the confirm button's click listener.
	 */
	private View view2131296434;

	@UiThread
	public EvaluationActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup fails if the id is missing from source or the view has a different type.
		target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		target.tvContentLenght = Utils.findRequiredViewAsType(source, R.id.tv_content_lenght, "field 'tvContentLenght'", TextView.class);
		target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
		target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
		view2131296434 = view;
		// Clicks arriving too close together are dropped, which limits repeated submissions. The
		// view is not passed on because onClick() takes no argument.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is null only after a previous unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ratingbar = null;
		target.etContent = null;
		target.tvContentLenght = null;
		target.tipLayout = null;
		target.btnConfirm = null;
		target.ivPicture = null;

		view2131296434.setOnClickListener(null);
		view2131296434 = null;

		this.target = null;
	}
}
