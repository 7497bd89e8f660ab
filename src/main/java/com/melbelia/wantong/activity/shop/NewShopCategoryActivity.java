/*
 * Shows a two-pane category browser: a list of top-level categories on the left and a grid of the
 * selected category's children on the right. init builds both adapters and starts categoriesTree.
 * On success, that request fills the left list and seeds the right grid with the first category's
 * children, which matches checkPosition's initial 0. Tapping a left entry updates the shared
 * checkPosition, redraws the left list and swaps the grid contents. TipLayout shows a loading,
 * content or network-error state, and its reload hook repeats the request.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.SearchActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.dto.CategoriesTreeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;

import java.util.List;

public class NewShopCategoryActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.lv_left)
	ListView lvLeft;
	@BindView(R.id.gv_right)
	GridView gvRight;
	@BindView(R.id.tipLayout)
	TipLayout tipLayout;
	private QuickAdapter<CategoriesTreeDto> leftAdapter;
	private QuickAdapter<CategoriesTreeDto> rightAdapter;
	/**
	 * Index of the highlighted left-hand category. It starts at 0 so that it agrees with the first
	 * category's children being shown after loading.
	 */
	private int checkPosition;

	@Override
	protected void onGetBundle(Bundle bundle) {

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		leftAdapter = new QuickAdapter<CategoriesTreeDto>(context, R.layout.item_category_first) {
			@Override
			protected void convert(BaseAdapterHelper helper, CategoriesTreeDto item) {
				CheckBox view = helper.getView(R.id.cb_first);
				view.setText(item.getCategoryName());
				// Both branches set the state because row views are reused, so a recycled CheckBox
				// would otherwise keep a previous row's check.
				if (helper.getPosition() == checkPosition) {
					view.setChecked(true);
				} else {
					view.setChecked(false);
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The position is read at click time. The listener is replaced on every
						// bind, so helper and item refer to the row as it was last bound.
						checkPosition = helper.getPosition();
						// Redrawing the list re-runs convert for the visible rows, which unchecks
						// the previous choice and checks this one.
						leftAdapter.notifyDataSetChanged();
						rightAdapter.clear();
						rightAdapter.addAll(item.getChildCategories());
					}
				});
			}
		};
		rightAdapter = new QuickAdapter<CategoriesTreeDto>(context, R.layout.item_new_shop_category_second) {
			@Override
			protected void convert(BaseAdapterHelper helper, CategoriesTreeDto dto) {
				helper.getView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Opens the message screen with a null bundle, so the same screen opens
						// whichever child is tapped.
						context.startActivity(null, NewShopMessageActivity.class);
					}
				});
			}
		};
		lvLeft.setAdapter(leftAdapter);
		gvRight.setAdapter(rightAdapter);
		categoriesTree();
	}

	@Override
	protected void initListener() {
		tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
			@Override
			public void onReload() {
				categoriesTree();
			}
		});
	}

	@Override
	protected int getViewId() {
		return R.layout.activity_new_shop_category;
	}

	@OnClick({R.id.iv_back, R.id.rl_search})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.rl_search:
				SearchActivity.openActivity(context);
				break;
		}
	}

	private void categoriesTree() {
		tipLayout.showLoading();
		Http
				.http.createApi(HomeApi.class)
				.categoriesTree()
				.compose(this.<List<CategoriesTreeDto>>applySchedulers())
				.subscribe(new RequestCallBack<List<CategoriesTreeDto>>() {
					@Override
					public void success(List<CategoriesTreeDto> dtoList) {
						tipLayout.showContent();
						leftAdapter.addAll(dtoList);
						// An empty result leaves the grid empty instead of reading index 0.
						if (dtoList.size() != 0) {
							rightAdapter.addAll(dtoList.get(0).getChildCategories());
						}
					}

					@Override
					public void fail(int failCode, String msg) {
						tipLayout.showNetError();
						showToast(msg);
					}
				});
	}
}
