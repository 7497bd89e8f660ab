/*
 * Shows a user's area and signature in two TextViews from the fragment_user_data layout. Callers
 * create it with getInstance and push text in with update once its views are bound.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.melbelia.wantong.R;
import com.library.activity.BaseFragment;

public class PersonCenterDataFragment extends BaseFragment {

	@BindView(R.id.tv_area)
	TextView tvArea;
	@BindView(R.id.tv_signature)
	TextView tvSignature;

	Unbinder unbinder;

	public static PersonCenterDataFragment getInstance() {
		return new PersonCenterDataFragment();
	}

	@Override
	protected int getViewId() {
		return R.layout.fragment_user_data;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {

	}

	/**
	 * Only valid after the views are bound; before that tvArea and tvSignature are null and this
	 * call throws NullPointerException.
	 */
	public void update(String area, String signature) {
		tvArea.setText(area);
		tvSignature.setText(signature);
	}
}
