/*
 * Shows one group-buy activity's goods page and lets the user start or join a group, buy alone,
 * favourite, share, chat, open the cart or open the shop. The activity id and the open mode arrive
 * in the bundle built by the static open methods. init then calls groupGoods, whose success stores
 * the response, requests the cart count and runs fillData. fillData sets activityInfoBean,
 * goodsDetailInfoBean, chatAccount and the share and SKU dialogs, so the click handlers that read
 * them assume the page has loaded. Purchases go through the SKU dialog, whose confirm callback
 * opens settlement in either buy-alone or group mode.
 */
package com.melbelia.wantong.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dialog.SKUDialog;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.EvaluateDto;
import com.melbelia.wantong.dto.GroupGoodsDto;
import com.melbelia.wantong.dto.OrderMembersInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.melbelia.wantong.widgets.BaseToast;
import com.melbelia.wantong.widgets.RatingBar;
import com.melbelia.wantong.widgets.ScrollLayout;
import com.melbelia.wantong.widgets.TimeTextView;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.activity.ImageActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupGoodsDetailActivity extends BaseActivity
{
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.btn_collection) LikeButton btnCollection;
	@BindView(R.id.btn_share) ImageButton btnShare;
	@BindView(R.id.view_tab_status) View viewTabStatus;
	@BindView(R.id.rl_title) RelativeLayout rlTitle;
	@BindView(R.id.bannerView) BannerView bannerView;
	@BindView(R.id.ll_point_layout) LinearLayout llPointLayout;
	@BindView(R.id.tv_goods_name) TextView tvGoodsName;
	@BindView(R.id.tv_price) TextView tvPrice;
	@BindView(R.id.tv_price_old) TextView tvPriceOld;
	@BindView(R.id.tv_sales) TextView tvSales;
	@BindView(R.id.iv_group_rule) ImageView ivGroupRule;
	@BindView(R.id.time_wrap) TimeWrapDayView timeWrap;
	@BindView(R.id.tv_group_num) TextView tvGroupNum;
	@BindView(R.id.ll_other_group_list) LinearLayout llOtherGroupList;
	@BindView(R.id.tv_group_more) TextView tvGroupMore;
	@BindView(R.id.tv_price_single) TextView tvPriceSingle;
	@BindView(R.id.tv_comment_num) TextView tvCommentNum;
	@BindView(R.id.btn_all_comment) Button btnAllComment;
	@BindView(R.id.ll_comment) LinearLayout llComment;
	@BindView(R.id.iv_shop) ImageView ivShop;
	@BindView(R.id.tv_shop_name) TextView tvShopName;
	@BindView(R.id.btn_go_to_shop) Button btnGoToShop;
	@BindView(R.id.ll_other_group) LinearLayout llOtherGroup;
	@BindView(R.id.sv_first) NestedScrollView svFirst;
	@BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
	@BindView(R.id.viewPager) ViewPager viewPager;
	@BindView(R.id.sl_root) ScrollLayout slRoot;
	@BindView(R.id.view_line_bottom) View viewLineBottom;
	@BindView(R.id.tv_default_centre_text) TextView tvDefaultCentreText;
	@BindView(R.id.tv_bottom_shop) TextView tvBottomShop;
	@BindView(R.id.tv_bottom_service) TextView tvBottomService;
	@BindView(R.id.rl_cart_num) RelativeLayout rlCartNum;
	@BindView(R.id.tv_cart_num) TextView tvCartNum;
	@BindView(R.id.ll_open_group) LinearLayout llOpenGroup;
	@BindView(R.id.ll_buy_single) LinearLayout llBuySingle;
	@BindView(R.id.tv_price_single_bottom) TextView tvPriceSingleBottom;
	@BindView(R.id.tv_pirce_bottom) TextView tvPirceBottom;
	@BindView(R.id.btn_join_now) Button btnJoinNow;
	@BindView(R.id.tipLayout) TipLayout tipLayout;
	@BindView(R.id.tv_not_comment) TextView tvNotComment;

	/**
	 * Set true by getViewId when the status bar is made translucent; addTitleBarHeight reads it to
	 * decide whether to stretch the title bar and banner or to hide the status-bar spacer view.
	 */
	private boolean hasFillInStatusBar = false;
	private boolean isCollection;
	private SKUDialog skuDialog;
	private LayoutInflater inflater;
	private ThirdShareDialog shareDialog;
	/**
	 * Starts as the login state at init; onResume reloads only while it is false and the user is
	 * now logged in, e.g. after coming back from the login screen.
	 */
	private boolean isUpData = false;//标记购物车等里面的数据是否更新

	private GroupGoodsDto.ActivityInfoBean activityInfoBean;
	private GroupGoodsDto.GoodsDetailInfoBean goodsDetailInfoBean;
	private GroupGoodsDto goodsDto;
	private BaseToast toastSuccess;
	private String chatAccount;
	private int cartCount = 0;

	/**
	 * These values are stored under the "openType" key; fillData treats only OPEN_TYPE_JOIN
	 * specially, so any other value, including the default 0, gets the buy-alone and open-group
	 * buttons.
	 */
	private static final int OPEN_TYPE_JOIN = 1;
	private static final int OPEN_TYPE_CREATE = 2;
	private int openType;//开团还是参与拼团 1=参与拼团 2=开团（下单页）
	private String activityId;
	/**
	 * Zero when absent; favGoods sets a result only when it is 100, a value that only
	 * openActivityForResult can pass in.
	 */
	private int requestCode;//回传值
	/**
	 * Defaults to -1 when absent; it is echoed back in the result intent so the caller can find
	 * its row.
	 */
	private int position;//本list所在集合的index

	/**
	 * 打开开团界面
	 *
	 * @param activity
	 */
	public static void openCreateGroup(BaseActivity activity, String activityId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("openType", OPEN_TYPE_CREATE);
		bundle.putString("activityId", activityId);
		activity.startActivity(bundle, GroupGoodsDetailActivity.class);
	}

	/**
	 * 打开加入拼团
	 *
	 * @param activity
	 */
	public static void openJoinGroup(BaseActivity activity, String activityId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("openType", OPEN_TYPE_JOIN);
		bundle.putString("activityId", activityId);
		activity.startActivity(bundle, GroupGoodsDetailActivity.class);
	}

	/**
	 * Same mode as openCreateGroup but started for a result, carrying the caller's request code
	 * and list index so favourite changes can be reported back.
	 */
	public static void openActivityForResult(BaseActivity activity, int position, int requestCode, String activityId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("openType", OPEN_TYPE_CREATE);
		bundle.putString("activityId", activityId);
		bundle.putInt("requestCode", requestCode);
		bundle.putInt("position", position);
		activity.startForResult(bundle, requestCode, GroupGoodsDetailActivity.class);
	}

	@Override
	protected void onGetBundle(Bundle bundle)
	{
		// Missing keys fall back to 0, an empty string, 0 and -1; an empty activityId is still
		// passed to the goods request as it is.
		openType = bundle.getInt("openType", 0);
		activityId = bundle.getString("activityId", "");
		requestCode = bundle.getInt("requestCode", 0);
		position = bundle.getInt("position", -1);
	}

	@Override
	protected int getViewId()
	{
		// On API 19 and above the window draws under a translucent status bar, and the flag
		// recorded here makes addTitleBarHeight add the status bar height to the title bar and
		// banner.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明化状态栏
			hasFillInStatusBar = true;
		}
		return R.layout.activity_group_goods_detail;
	}

	@Override
	protected void init(Bundle savedInstanceState)
	{
		// Relies on hasFillInStatusBar having been set by getViewId; the loading tip stays until
		// fillData calls showContent or an error view replaces it.
		addTitleBarHeight();
		inflater = LayoutInflater.from(context);
		isUpData = AppApplication.isLogin();
		tipLayout.showLoading();
		groupGoods();//获取商品信息
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A resume while a load is still running does nothing, so no second request is started on
		// top of it.
		if (!tipLayout.isRefreshing()) {
			if (!isUpData) {//当还未刷新页面时候，清除页面刷新个人信息
				if (AppApplication.isLogin()) {
					tipLayout.showLoadingTransparent();
					groupGoods();//获取商品信息
				}
			}
		}
	}

	@Override
	protected void initListener()
	{
		//隐藏title文字
		tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
		// Backgrounds are mutated before their alpha changes so only this view's drawable is
		// affected, not other views sharing the same drawable state; the title starts fully
		// transparent.
		rlTitle.getBackground().mutate().setAlpha(0);
		viewLineBottom.getBackground().mutate().setAlpha(0);
		//监听滚动距离显示文字
		svFirst.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
			{
				// Fades the title in over the first 510 pixels of scroll: scrollY 300 gives alpha
				// 150, and from scrollY 510 on the value reaches 255 or more, so the else branch
				// pins it to 255.
				int alpha = scrollY / 2;
				if (alpha < 255) {
					tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(alpha));
					rlTitle.getBackground().mutate().setAlpha(alpha);
					viewLineBottom.getBackground().mutate().setAlpha(alpha);
				} else {
					tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(255));
					rlTitle.getBackground().mutate().setAlpha(255);
					viewLineBottom.getBackground().mutate().setAlpha(255);
				}
			}
		});
		//监听关闭触屏
		slRoot.setOnClosedStatusListener(new ScrollLayout.OnClosedStatusListener() {
			@Override
			public void onClosedStatus(boolean isClosed)
			{
				// Swaps the hint between pulling up for the picture-and-text details and pulling
				// down to return to the goods info, depending on whether the scroll layout is
				// closed.
				if (isClosed) {
					tvDefaultCentreText.setText("上拉查看图文详情");
				} else {
					tvDefaultCentreText.setText("下拉回到商品信息");
				}
			}
		});
		tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
			@Override
			public void onReload()
			{
				groupGoods();//获取商品信息
			}
		});
		// Both callbacks call the same favGoods, which flips isCollection only when the request
		// succeeds; guests are sent to the login screen instead.
		btnCollection.setOnLikeListener(new OnLikeListener() {
			@Override
			public void liked(LikeButton likeButton)
			{//收藏
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				favGoods();//收藏商品
			}

			@Override
			public void unLiked(LikeButton likeButton)
			{//取消收藏
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				favGoods();//收藏商品
			}
		});

	}

	@OnClick({R.id.iv_back, R.id.btn_share, R.id.iv_group_rule, R.id.ll_buy_single, R.id.ll_open_group, R.id.rl_cart_num, R.id.tv_group_more,
			  R.id.tv_bottom_service, R.id.tv_bottom_shop, R.id.btn_go_to_shop, R.id.btn_join_now, R.id.btn_all_comment})
	public void onClick(View v)
	{
		// The buy-alone, open-group, cart, customer-service and join cases require login and
		// otherwise open the login screen; the remaining cases run for guests too.
		switch (v.getId()) {
			// shareDialog is created in fillData, so before the page loads the share button does
			// nothing.
			case R.id.btn_share:
				//分享
				if (shareDialog != null) {
					shareDialog.show();
				}
				break;
			case R.id.btn_all_comment:
				// Closes the scroll layout and selects page 1, which addBottomTab fills with the
				// comment fragment.
				slRoot.close();
				viewPager.setCurrentItem(1);
				break;
			case R.id.tv_group_more:
				GroupListActivity.openActivity(context, activityId);//跳转拼团列表
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_group_rule:
				// The rule URL comes from activityInfoBean, which fillData sets.
				WebViewActivity.openActivity(context, "拼团规则", activityInfoBean.getActivityRuleUrl());
				break;
			case R.id.ll_buy_single://单独购买
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				// Opens the SKU dialog in buy-alone mode with the single price formatted to two
				// decimals.
				skuDialog.showOnlyPay(StringUtil.to2Decimal(goodsDetailInfoBean.getPrice()));
				break;
			case R.id.ll_open_group:
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				// Opening a group here and joining through btn_join_now both open the group SKU
				// dialog; which button is visible depends on openType in fillData.
				skuDialog.show(SKUDialog.SHOW_GROUP_SKU);
				break;
			case R.id.rl_cart_num:
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				MainActivity.openCartFragment(context);
				break;
			case R.id.tv_bottom_service://客服
				//打开客服
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				// chatAccount comes from the goods detail; when it is empty no chat opens.
				if (!StringUtil.isEmpty(chatAccount)) {
					BizChatActivity.navToChatC2C(context, chatAccount);
				}
				break;
			case R.id.tv_bottom_shop://店铺
			case R.id.btn_go_to_shop:
				// A store id of "-1" opens the self-operated goods search; any other id opens that
				// shop's page.
				if (goodsDetailInfoBean.getStoreId().equals("-1")) {
					//自营
					SearchResultGoodsActivity.openSelfEmployed(context);
				} else {
					OnlineShopDetailActivity.openActivity(context, goodsDetailInfoBean.getStoreId());//跳转店铺详情界面
				}
				break;
			case R.id.btn_join_now://参与拼团
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				skuDialog.show(SKUDialog.SHOW_GROUP_SKU);
				break;
		}
	}

	/**
	 * 收藏商品
	 */
	private void favGoods()
	{
		tipLayout.showLoadingTransparent();
		// Sends goodsIs, activityId and specId with a fixed 50; on success isCollection is
		// inverted locally rather than read back from the server.
		Http.http.createApi(HomeApi.class)
				.favGoods(goodsDetailInfoBean.getGoodsIs(), activityId, goodsDetailInfoBean.getSpecId(), 50)
				.compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
			@Override
			public void success(String result)
			{
				// Hides the tip layout directly instead of calling showContent, then updates the
				// button, the toast text and the result.
				tipLayout.setVisibility(View.GONE);
				isCollection = !isCollection;
				btnCollection.setLiked(isCollection);
				toastSuccess.setText(R.id.tv_content, isCollection ? "收藏成功" : "取消收藏");
				// When opened with request code 100 the result becomes 200 after favouriting or
				// 201 after removing, with the list position; favouriting the item at index 3
				// returns 200 and position 3. Each success overwrites the earlier result, so the
				// caller sees only the last state.
				if (requestCode == 100) {
					Intent intent = new Intent();
					intent.putExtra("position", position);
					setResult(isCollection ? 200 : 201, intent);
				}
				toastSuccess.showCenter();
			}

			@Override
			public void fail(int code, String message)
			{
				tipLayout.showContent();
				showToast(message);
			}
		});
	}

	/**
	 * 获取商品信息
	 */
	private void groupGoods()
	{
		// Used for the first load, for the reload after an error and for the refresh on resume; a
		// null body is shown as a network error.
		Http.http.createApi(HomeApi.class).groupGoods(activityId).compose(applySchedulers())
				.subscribe(new RequestCallBack<GroupGoodsDto>() {
					@Override
					public void success(GroupGoodsDto result)
					{
						if (result != null) {
							goodsDto = result;
							// The cart count request runs on its own, so the badge may update
							// after the rest of the page is filled.
							count();//获取购物车数量
							fillData();//填充数据
						} else {
							tipLayout.showNetError();
						}
					}

					@Override
					public void fail(int code, String message)
					{
						tipLayout.showNetError();
						showToast(message);
					}
				});
	}

	/**
	 * 获取购物车数量
	 */
	private void count()
	{
		// Guests never query the cart, and the badge stays hidden.
		if (!AppApplication.isLogin()) {
			tvCartNum.setVisibility(View.GONE);
			return;
		}
		Http.http.createApi(CartApi.class).count().compose(applySchedulers()).subscribe(new RequestCallBack<Integer>() {
			@Override
			public void success(Integer result)
			{
				cartCount = result;
				// The badge shows only for a non-zero count, e.g. 3 shows "3"; for 0 it is hidden
				// though its text is still set.
				if (cartCount == 0) {
					tvCartNum.setVisibility(View.GONE);
				} else {
					tvCartNum.setVisibility(View.VISIBLE);
				}
				tvCartNum.setText(String.valueOf(cartCount));
			}

			@Override
			public void fail(int code, String message)
			{
				showToast(message);
				tvCartNum.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 填充数据
	 */
	private void fillData()
	{
		// These fields are read later by click handlers and dialogs, so fillData must have run
		// before any of them is used.
		activityInfoBean = goodsDto.getActivityInfo();
		goodsDetailInfoBean = goodsDto.getGoodsDetailInfo();
		chatAccount = goodsDetailInfoBean.getChatAccount();
		List<OrderMembersInfo> orderMembersInfoList = goodsDto.getOrderMembersInfo();

		//设置底部图标

		if (openType == OPEN_TYPE_JOIN) {//参与拼团
			btnJoinNow.setVisibility(View.VISIBLE);
			llBuySingle.setVisibility(View.GONE);
			llOpenGroup.setVisibility(View.GONE);
		} else {
			btnJoinNow.setVisibility(View.GONE);
			llBuySingle.setVisibility(View.VISIBLE);
			llOpenGroup.setVisibility(View.VISIBLE);
		}
		//数据
		String[] imgs = goodsDetailInfoBean.getListImage().split(",");
		// listImage is a comma-separated URL list; the same split URLs feed the banner and, copied
		// into imageUrls, the full-screen viewer that opens at the tapped index.
		bannerView.start(context, imgs, null, 3000, llPointLayout, R.mipmap.home_banner_point_sel,
				R.mipmap.home_banner_point_def);
		final ArrayList<String> imageUrls = new ArrayList<>();
		for (String url : imgs) {
			imageUrls.add(url);
		}
		bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
			@Override
			public void onItemClick(int index)
			{
				//打开大图页面
				ImageActivity.open(context, index, imageUrls);
			}
		});
		tvGoodsName.setText(goodsDetailInfoBean.getGoodsName());//商品名字
		tvPrice.setText(StringUtil.to2Decimal(goodsDetailInfoBean.getActivityPrice()));//活动价
		tvPriceOld.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getGoodsMarketPrice())));//商品市场价
		//价格中间的横线
		tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tvPriceSingle.setText(String.format("单买价¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getPrice())));//商品的原价
		tvPriceSingleBottom.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getPrice())));//商品的原价
		tvPirceBottom.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsDetailInfoBean.getActivityPrice())));//活动价
		tvSales.setText(String.format("已有%1$s人参与", activityInfoBean.getPartPersonNum()));//有几人参与
		// A favGoods value of 1 means already favourited; any other value counts as not
		// favourited.
		isCollection = goodsDetailInfoBean.getFavGoods() == 1;
		btnCollection.setLiked(isCollection);//isliked:商品是否已被收藏
		GlideUtil.loadPicture(activityInfoBean.getRuleImgUrl(), ivGroupRule);//拼团规则
		timeWrap.start(activityInfoBean.getActivityTimes());
		tvGroupNum.setText(String.format("%1$s人正在拼单", activityInfoBean.getBuyNum()));

        // The same limit of 2 caps both the open-group list and the comment preview: with 5 open
        // groups only the first two rows are added.
        int max = 2;
		if (orderMembersInfoList.size() > max) {
			orderMembersInfoList = orderMembersInfoList.subList(0, max);
		}
		// Rows are cleared first because fillData runs again on every reload and would otherwise
		// add duplicate rows.
		llOtherGroupList.removeAllViews();
		for (OrderMembersInfo temp : orderMembersInfoList) {
			addOtherGroup(temp);
		}
        String str = goodsDetailInfoBean.getEvaluateCount() + "";
		tvCommentNum.setText("(" + str + ")");
		// With no comments a placeholder shows and the all-comments button hides; otherwise the
		// placeholder turns invisible but keeps its space.
		if (goodsDetailInfoBean.getEvaluateList().size() == 0) {
			tvNotComment.setVisibility(View.VISIBLE);
			btnAllComment.setVisibility(View.GONE);
		} else {
			tvNotComment.setVisibility(View.INVISIBLE);
			btnAllComment.setVisibility(View.VISIBLE);
			//最多两个评论
			llComment.removeAllViews();
			List<EvaluateDto> evaluateListTemp;
			if (goodsDetailInfoBean.getEvaluateList().size() > max) {
				evaluateListTemp = goodsDetailInfoBean.getEvaluateList().subList(0, max);
			} else {
				evaluateListTemp = goodsDetailInfoBean.getEvaluateList();
			}
			for (EvaluateDto temp : evaluateListTemp) {
				addCommentItem(temp);
			}
		}
		GlideUtil.loadPicture(goodsDetailInfoBean.getStoreImg(), ivShop);
		tvShopName.setText(goodsDetailInfoBean.getStoreName());//店铺名字

		addBottomTab();
		// The toast, share dialog and SKU dialog are created again on each fillData, replacing the
		// earlier instances.
		toastSuccess = new BaseToast(context, R.layout.widget_toast_success);
		shareDialog = new ThirdShareDialog(context);
		shareDialog.shareUrl = goodsDetailInfoBean.getShareUrl();
		shareDialog.title = goodsDetailInfoBean.getGoodsName();
		//只取第一个图
		skuDialog = new SKUDialog(context);
        // The SKU dialog gets only the first image of the list; with no comma the whole string is
        // that one image.
        String listImage;
		if (goodsDetailInfoBean.getListImage().contains(",")) {
			listImage = goodsDetailInfoBean.getListImage().split(",")[0];
		} else {
			listImage = goodsDetailInfoBean.getListImage();
		}
		skuDialog.setData(listImage, goodsDetailInfoBean.getActivityPrice(), goodsDetailInfoBean.getGoodsMarketPrice(),
				goodsDetailInfoBean.getSpecItemList(), goodsDetailInfoBean.getProducts());
		skuDialog.setCallBack(new SKUDialog.CallBack() {
			@Override
			public void comfirm(String specId, int goodsNum, boolean onlyPay)
			{
				// The last argument selects the settlement mode: buying alone at the single price,
				// or the group order.
				if (onlyPay) {//只支付
					GoodsSettlementActivity.openActivity(context, goodsDetailInfoBean.getGoodsIs(), goodsNum, specId,
							activityId, GoodsSettlementActivity.OPEN_TYPE_GOODS);
				} else {
					GoodsSettlementActivity.openActivity(context, goodsDetailInfoBean.getGoodsIs(), goodsNum, specId,
							activityId, GoodsSettlementActivity.OPEN_TYPE_GROUP_GOODS);
				}
			}

			// The dialog's other callbacks have no effect on this page.
			@Override
			public void selectSkuData(String name)
			{
			}

			@Override
			public void addCart(String goodsSpecId, double price, int goodcount)
			{
			}

			@Override
			public void payNow(String goodsSpecId, int goodsCount)
			{
			}
		});
		// Content is shown last so the loading tip covers the page while the views above are
		// filled.
		tipLayout.showContent();
	}

	/**
	 * 其他团 静态
	 */
	private void addOtherGroup(final OrderMembersInfo orderMembersInfo)
	{
		// Inflates a row with no parent and appends it to llOtherGroupList; each row runs its own
		// countdown from that order's remaining time.
		View view = inflater.inflate(R.layout.item_group_goods_other, null);
		CircleImageView iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_lack_num = (TextView) view.findViewById(R.id.tv_lack_num);
		GlideUtil.loadAvatarPicture(orderMembersInfo.getHeadImgsUrl(), iv_avatar);
		tv_name.setText(orderMembersInfo.getNickName());
		tv_lack_num.setText(String.format("还剩%1$s人", orderMembersInfo.getDiffNum()));
		TimeTextView time = (TimeTextView) view.findViewById(R.id.tv_time);
		time.start(orderMembersInfo.getTimes());
		// Formats each tick as remaining hour:minute:second.
		time.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
			@Override
			public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second)
			{
				timeTextView.setText(String.format("剩余%1$s:%2$s:%3$s", hour, minute, second));
			}
		});
		Button btnJoin = (Button) view.findViewById(R.id.btn_join);
		//为按钮设置点击事件
		btnJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (!AppApplication.isLogin()) {
					startActivityBottomToTop(null, LoginActivity.class);
					return;
				}
				// Joins one particular open group by its order id, unlike the bottom join button,
				// which opens the SKU dialog.
				ParticipateGroupActivity.openActivity(context, activityId, orderMembersInfo.getOrderId());
			}
		});
		llOtherGroupList.addView(view);
	}

	/**
	 * list 商品的评论
	 */
	private void addCommentItem(EvaluateDto evaluateDto)
	{
		View view = inflater.inflate(R.layout.item_goods_comment, null);
		CircleImageView iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		RatingBar ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		TextView tv_date = (TextView) view.findViewById(R.id.tv_date);

		GlideUtil.loadAvatarPicture(evaluateDto.getGevalFrommemberAvatar(), iv_avatar);
		tv_name.setText(evaluateDto.getGevalFrommembername());
		// Scores outside 0 to 5 show as 5 stars: a score of 3 shows 3, while 7 or -1 shows 5.
		if (evaluateDto.getGevalScore() <= 5 && evaluateDto.getGevalScore() >= 0) {
			ratingbar.setStar(evaluateDto.getGevalScore());
		} else {
			ratingbar.setStar(5f);
		}
		tv_content.setText(evaluateDto.getComment());
		// evaluateTime is read as milliseconds since the epoch, as new Date(long) requires.
		tv_date.setText(DateUtil.parseToString(new Date(evaluateDto.getEvaluateTime()), "yyyy-MM-dd HH:mm:ss"));
		llComment.addView(view);
	}

	/**
	 * 添加底部选项卡
	 */
	private void addBottomTab()
	{
		// Titles must stay in the same order as the fragments; page 1 is the one btn_all_comment
		// selects.
		final String[] titles = {"详情", "评价"};
		List<Fragment> list = new ArrayList();
		list.add(GoodsDetailWebViewFragment.getInstance(goodsDetailInfoBean.getMobileBody()));
		list.add(GoodsDetailCommentFragment.getInstance(goodsDetailInfoBean.getGoodsIs()));
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
		viewPager.setAdapter(adapter);
		// A limit equal to the page count, 2, keeps both fragments alive while the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(list.size());
		tabLayout.setViewPager(viewPager, titles);
	}

	/**
	 * 设置titleBar高度 为状态栏高度加上原高度
	 */
	private void addTitleBarHeight()
	{
		// Both heights add the status_bar_height stored in Hawk, or 0 if none was stored: a
		// 48-pixel title bar plus a 24-pixel status bar gives a 72-pixel title bar.
		if (hasFillInStatusBar) {
			try {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();//取控件当前的布局参数
				params.height = getResources().getDimensionPixelSize(
						R.dimen.title_bar_height) + Hawk.get("status_bar_height", 0);//加上状态栏高度
				params.weight = -1.0f;
				rlTitle.setLayoutParams(params);//使设置好的布局参数应用到控件上

				// The banner is measured without constraints to get its natural height before the
				// status bar height is added to it.
				int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int widht = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				bannerView.measure(widht, height);//测量后才能取到高度
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) bannerView.getLayoutParams();//取控件当前的布局参数
				params2.height = bannerView.getMeasuredHeight() + Hawk.get("status_bar_height", 0);//加上状态栏高度
				params2.weight = -1.0f;
				bannerView.setLayoutParams(params2);//使设置好的布局参数应用到控件上
			} catch (Exception e) {
				LogUtil.e("GoodsDetailActivity", "增加titleBar高度错误 e.getMessage() = " + e.getMessage().toString());
			}
		} else {
			// Without a translucent status bar the spacer view for it is hidden.
			viewTabStatus.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean setStatusBarDarkMode()
	{
		return true;
	}
}
