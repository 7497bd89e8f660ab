/*
 * Shows a payment confirmation with the amount and payee name that arrive in a Bundle.
 * openActivity stores them under "money" and "name", onGetBundle reads them back under the same
 * keys and init shows them, and the right-hand title action closes every activity except
 * MainActivity.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.library.utils.StringUtil;

public class PaySuccessActivity extends BaseActivity {

	@BindView(R.id.tv_right)
	TextView tv_right;
	@BindView(R.id.tv_money)
	TextView tv_money;
	@BindView(R.id.tv_name)
	TextView tv_name;

	private double money;
	private String name;

	/**
	 * The keys written here must match those read in onGetBundle, or the screen shows 0 and no
	 * name.
	 */
	public static void openActivity(BaseActivity activity, double money, String name) {
		Bundle bundle = new Bundle();
		bundle.putDouble("money", money);
		bundle.putString("name", name);
		activity.startActivity(bundle, PaySuccessActivity.class);
	}

	@Override
	protected int getViewId() {
		return R.layout.activity_pay_success;
	}

	@Override
	protected void onGetBundle(Bundle bundle) {
		// A missing "money" key reads as 0.0 and a missing "name" as null, per Bundle's defaults.
		money = bundle.getDouble("money");
		name = bundle.getString("name");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle("通知对方已到账");
		tv_right.setText("完成");
		// The value from StringUtil.to2Decimal(money) fills the placeholder in the R.string.money
		// format, so that resource must hold exactly one string placeholder.
		tv_money.setText(String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(money)));
		tv_name.setText(name);
	}

	@Override
	protected void initListener() {
	}

	/**
	 * Leaves MainActivity as the only open activity, so the user returns there and not to the
	 * payment screens.
	 */
	@OnClick(R.id.tv_right)
	void clickRight() {
		AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
	}
}
