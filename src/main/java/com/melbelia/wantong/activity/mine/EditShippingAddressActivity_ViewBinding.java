/*
 * Connects EditShippingAddressActivity to its layout. The constructor looks up each required view
 * in source by id, casts it and assigns the matching field. It also gives the save, delete and
 * area views click listeners that all forward to target.onClick(View). unbind reverses this by
 * clearing the fields and listeners and dropping target, so a second unbind throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class EditShippingAddressActivity_ViewBinding<T extends EditShippingAddressActivity> implements Unbinder {
	protected T target;

	/**
	 * The clickable views are kept only so that unbind can remove their listeners.
	 */
	private View view2131296479;

	private View view2131298034;

	private View view2131296438;

	@UiThread
	public EditShippingAddressActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails if the id is missing from source or the view has a
		// different type.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
		target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
		view2131296479 = view;
		// DebouncingOnClickListener drops a click that follows too closely on another. The view is
		// passed on so that onClick can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
		target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
		view2131296438 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
		target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
		view2131298034 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
		target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the bound flag, because it becomes null only after unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etName = null;
		target.etPhone = null;
		target.tvArea = null;
		target.btnSave = null;
		target.btnDelete = null;
		target.rlSelectArea = null;
		target.etDetailAddress = null;
		target.tipLayout = null;

		// Listeners are removed as well as fields, so the views no longer reach the activity.
		view2131296479.setOnClickListener(null);
		view2131296479 = null;
		view2131296438.setOnClickListener(null);
		view2131296438 = null;
		view2131298034.setOnClickListener(null);
		view2131298034 = null;

		this.target = null;
	}
}
