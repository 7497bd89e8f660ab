/*
 * Lists shops for the chosen province and city, stacking a banner section, a row of shop types and
 * the shop list in one RecyclerView through a DelegateAdapter. init first takes a saved location
 * if one exists. It then has mHandler start parsing the bundled province/city/area JSON on a
 * worker thread, sets up the adapters and requests shop types. When the types arrive, the first
 * one is picked and list() fetches a page for typeId, province and city. Type taps in myClick and
 * picks in the address picker change typeId or the location, reset to page 1 and call list()
 * again. A scroll listener fades in the title view as the banner scrolls away.
 */
package com.melbelia.wantong.activity.shop;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.adapter.NewShopAdapter;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.HomeDto;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.dto.ShopListDto;
import com.melbelia.wantong.dto.ShopTypeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewShopFragment extends BaseFragment implements MyClicker {
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.tipLayout)
	TipLayout tipLayout;
	Unbinder unbinder;
	@BindView(R.id.view_title)
	View viewTitle;
	private VirtualLayoutManager layoutManager;
	//页码
	private int pageNumber = 1;
	//页容量
	private int pageSize = 20;
	//RecyclerView
	private DelegateAdapter delegateAdapter;
	//适配器一坨坨
	private NewShopAdapter<List<HomeDto.BannerAdvBean>> bannerAdapter;
	/**
	 * Holds a single item, the whole type list, so one row shows every type.
	 */
	private NewShopAdapter<List<ShopTypeDto>> columnsAdapter;
	private NewShopAdapter<ShopListDto> shopAdapter;
	//类型id
	private String typeId;
	//返回的店铺类型集合
	private List<ShopTypeDto> typeList;
	//适配器集合
	private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
	//省
	private String province = "广东省";
	//市
	private String city = "深圳市";
	/**
	 * Built on the handler's thread only after parsing succeeds. Until isLoaded is true it is
	 * null, which is why onViewClicked checks that flag.
	 */
	private OptionsPickerView addressPickerView;
	//三级联动中用于监听是否退出界面
	private boolean activityIsFinish = false;
	//省级列表
	private ArrayList<String> provinces = new ArrayList<>();
	//市级列表
	private ArrayList<ArrayList<String>> citys = new ArrayList<>();
	//县级列表
	private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
	//rs用于保存判断省市区数据是否加载完成状
	private boolean isLoaded = false;
	/********************************** 三级联动 ******************************************/
	//解析城市信息时用
	private Thread thread;
	private XXLocation location;
	/**
	 * The page most recently returned by list(). myClick indexes it with a tapped shop's tag, and
	 * each success replaces it rather than appending to it.
	 */
	private List<ShopListDto> dtoList;
	/**
	 * Pixel heights computed in initAdapter and used only by the title fade.
	 */
	private int mRecyclerHeaderBannerHeight;
	private int mRecyclerHeaderHeight;
	private int mTextViewHeight;

	/**
	 * Codes for mHandler: start parsing, parsing done, parsing failed.
	 */
	private static final int MSG_LOAD_DATA = 0x0001;
	private static final int MSG_LOAD_SUCCESS = 0x0002;
	private static final int MSG_LOAD_FAILED = 0x0003;

	/**
	 * Converts dp to pixels with the screen density, adding 0.5 before the int cast to round to
	 * nearest. For example, 225 dp at density 2.0 is 450.5, which gives 450.
	 */
	public int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	protected int getViewId() {
		return R.layout.fragment_new_shop;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Without a saved location, the default province and city stay in use and the label keeps
		// its layout text.
		if (Hawk.contains("BDLocation")) {
			location = Hawk.get("BDLocation");
			province = location.getProvince();
			city = location.getCity();
			tvLocation.setText(city);
		}
		// Parsing runs on its own thread while the adapters are built and the types are requested.
		mHandler.sendEmptyMessage(MSG_LOAD_DATA);
		initAdapter();
		initApi();
	}

	private void initAdapter() {
		//返回的LayoutManager -VirtualLayoutManager
		layoutManager = new VirtualLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		delegateAdapter = new DelegateAdapter(layoutManager, true);
		//设置adapter
		recyclerView.setAdapter(delegateAdapter);
		//轮播图
		bannerAdapter = new NewShopAdapter<>(context, 0, this);
		//分类
		columnsAdapter = new NewShopAdapter<>(context, 1, this);
		//店铺
		shopAdapter = new NewShopAdapter<>(context, 11, this);

		mRecyclerHeaderBannerHeight = Dp2Px(getActivity(), 225);
		mRecyclerHeaderHeight = Dp2Px(getActivity(), 225);
		mTextViewHeight = Dp2Px(getActivity(), 65);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int scollYHeight = getScollYHeight(true, mRecyclerHeaderHeight);
				// The fade range is the banner height less mTextViewHeight. At density 2.0 that is
				// 450 - 130 = 320 px.
				int bannerHeight = mRecyclerHeaderBannerHeight - mTextViewHeight;

				float scale = 1.0f;
				if (scollYHeight < bannerHeight) {
					// Scrolling 160 px of a 320 px range gives an alpha of 0.5. At or beyond the
					// range, the alpha stays 1.
					scale = scollYHeight / (bannerHeight * 1.0f);
				} else {
					scale = 1.0f;
				}

				// This listener only ever makes the title visible. At a scale of 0 it relies on an
				// alpha of 0 instead of hiding it.
				if (scale > 0) {
					viewTitle.setVisibility(View.VISIBLE);
				}
				viewTitle.setAlpha(scale);

				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	@Override
	public void myClick(View view, int position) {
		// position here is an action code, not a list index. 3 opens the tapped shop, whose tag is
		// its index in dtoList. 11 to 14 select typeList entries 0 to 3.
		switch (position) {
			case 3:
				int tag = (int) view.getTag();
				Bundle bundle = new Bundle();
				bundle.putSerializable("listDto", dtoList.get(tag));
				context.startActivity(bundle, NewShopMessageActivity.class);
				break;
			case 11:
				// Each type change restarts at page 1, so list() clears the old results before
				// adding new ones.
				pageNumber = 1;
				typeId = typeList.get(0).getId();
				list();
				break;
			case 12:
				pageNumber = 1;
				typeId = typeList.get(1).getId();
				list();
				break;
			case 13:
				pageNumber = 1;
				typeId = typeList.get(2).getId();
				list();
				break;
			case 14:
				pageNumber = 1;
				typeId = typeList.get(3).getId();
				list();
				break;
		}
	}

	//请求数据
	private void initApi() {
		tipLayout.showLoading();
		Http.http.createApi(ShopApi.class)
				.type().compose(this.<List<ShopTypeDto>>applySchedulers())
				.subscribe(new RequestCallBack<List<ShopTypeDto>>() {
					@Override
					public void success(List<ShopTypeDto> dtoList) {
						// Kept so that myClick can map the type codes to ids.
						typeList = dtoList;
						// The section list is rebuilt from scratch, with the banner given an empty
						// list.
						adapters.clear();
						bannerAdapter.clear();
						columnsAdapter.clear();
						//轮播图
						List<HomeDto.BannerAdvBean> bannerAdvBeens = new ArrayList<>();
						bannerAdapter.add(bannerAdvBeens);
						adapters.add(bannerAdapter);
						//分类
						columnsAdapter.add(dtoList);
						adapters.add(columnsAdapter);
						//必须要先设置总的adapter
						delegateAdapter.setAdapters(adapters);

						tipLayout.showContent();
						//顺便请求
						if (dtoList.size() != 0) {
							// The first type is the default filter, so the first shop list matches
							// the first type entry.
							typeId = dtoList.get(0).getId();
							list();
						}
					}

					@Override
					public void fail(int failCode, String msg) {
						tipLayout.showNetError();
						showToast(msg);
					}
				});
	}

	// 请求商铺数据
	private void list() {
		showLoadingDialog();
		Http.http.createApi(ShopApi.class)
				.list(pageNumber, pageSize, typeId, province, city).compose(this.<List<ShopListDto>>applySchedulers())
				.subscribe(new RequestCallBack<List<ShopListDto>>() {
					@Override
					public void success(List<ShopListDto> dtoList) {
						dismissLoadingDialog();
						// Page 1 clears both the section list and the shop items. The banner and
						// columns are then re-added ahead of the shops, giving the order banner,
						// types, shops.
						if (pageNumber == 1) {
							adapters.clear();
							shopAdapter.clear();
						}
						NewShopFragment.this.dtoList = dtoList;
						shopAdapter.addAll(dtoList);
						adapters.add(bannerAdapter);
						adapters.add(columnsAdapter);
						adapters.add(shopAdapter);
						//必须要先设置总的adapter
						delegateAdapter.setAdapters(adapters);
						recyclerView.setAdapter(delegateAdapter);
						tipLayout.showContent();
						// The refresh layout receives the size of this page, which is 0 for an
						// empty page.
						refreshLayout.onLoad(dtoList.size());
					}

					@Override
					public void fail(int failCode, String msg) {
						dismissLoadingDialog();
						showToast(msg);
						tipLayout.showNetError();
					}
				});
	}

	@Override
	protected void initListener() {
		tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
			@Override
			public void onReload() {
				// A reload starts over from the type request, which then loads page 1.
				pageNumber = 1;
				initApi();
			}
		});
	}

	@Override
	public void onDestroy() {
		// The flag lets the parsing thread stop early, and removing callbacks drops load messages
		// that are already queued.
		activityIsFinish = true;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@OnClick(R.id.tv_location)
	public void onViewClicked() {
		if (isLoaded) {
			addressPickerView.show();
		} else {
			showToast("数据加载中");
		}
	}

	//RecyclerView滑动高度
	private int getScollYHeight(boolean isCount, int mItemHeight) {
		// Returns how far the list has scrolled. At position 0 the result is the negative of the
		// first row's top, so a top of -100 gives 100.
		LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int position = mLinearLayoutManager.findFirstVisibleItemPosition();//第一张视图
		View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
		int itemHeight = firstVisiableChildView.getHeight();

		// Once the banner is off screen, the fixed 675 is used. At density 2.0 that exceeds the
		// 320 px fade range, so the title stays fully opaque.
		if (position > 0) {
			return 675;
		} else {
			if (isCount) {
				return (position) * itemHeight - firstVisiableChildView.getTop();
			} else {
				return (position) * itemHeight - firstVisiableChildView.getTop();
			}
		}
	}

	/**
	 * The handler is bound to the looper of the thread that constructs the fragment, so
	 * MSG_LOAD_SUCCESS posted by the parsing thread builds the picker on that thread.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_LOAD_DATA:
					// The null check means parsing starts only once per fragment, even if
					// MSG_LOAD_DATA arrives again.
					if (thread == null) {
						thread = new Thread(new Runnable() {
							@Override
							public void run() {
								// 写子线程中的操作,解析省市区数据
								initJsonData();
							}
						});
						thread.start();
					}
					break;

				case MSG_LOAD_SUCCESS:
					initProvinceCityCountryDialog();
					// The flag is set after the picker exists, so onViewClicked never shows a null
					// picker.
					isLoaded = true;
					break;

				case MSG_LOAD_FAILED:
					LogUtil.simpleLog("省市区数据加载失败了");
					break;
			}

			// Returning false lets the Handler's own handleMessage run as well, which does nothing
			// for a plain Handler.
			return false;
		}
	});
	//省市区集合
	private List<ProvinceCityAreaBean> provinceCityAreaBeen;

	/**
	 * 初始化城市选择列表
	 */
	private void initProvinceCityCountryDialog() {
		//创建对象
		addressPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
			// options1 and options2 index provinces and citys. options3, the area, is not used.
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				//获取省
				province = provinces.get(options1);
				//获取市
				city = citys.get(options1).get(options2);
				tvLocation.setText(citys.get(options1).get(options2));
				//根据首页分类获取店铺列表
				pageNumber = 1;
				// The reload keeps the current typeId and starts at page 1.
				list();

			}
		}).setCyclic(false, false, false).build();
		/*--------这里初始化了省市区数据-------*/
		addressPickerView.setPicker(provinces, citys, areas);
	}

	/**
	 * 准备数据
	 */
	private void initJsonData() {
		// Runs on the worker thread started by MSG_LOAD_DATA and reports back only through
		// mHandler.
		BufferedReader bf = null;
		try {
			//从assets获取areas.json中的json数据
			StringBuilder stringBuilder = new StringBuilder();
			AssetManager assetManager = context.getAssets();
			bf = new BufferedReader(new InputStreamReader(
					assetManager.open("areas.json")));
			String line;
			// Lines are joined without separators. The JSON still parses because raw newlines can
			// only appear between tokens.
			while ((line = bf.readLine()) != null) {
				// Stopping here leaves partial text, which normally fails to parse and lands in
				// the catch.
				if (activityIsFinish) {
					break;
				}
				stringBuilder.append(line);
			}
			String provinceCityAreaJson = stringBuilder.toString();
			//转成对象是方便拿数据
			provinceCityAreaBeen = new Gson().fromJson(provinceCityAreaJson,
					new TypeToken<List<ProvinceCityAreaBean>>() {
					}.getType());//这里写list相关的数据的话要写如下
			// provinces, citys and areas are filled in step, so index i in each belongs to the
			// same province, and areas[i][c] holds the areas of city c.
			for (int i = 0; i < provinceCityAreaBeen.size(); i++) {//遍历省份集合
				// An early return posts no message, so isLoaded stays false.
				if (activityIsFinish) {
					return;
				}
				//添加省份数据
				provinces.add(provinceCityAreaBeen.get(i).getName());
				//每次添加省份数据对市的集合进行初始化
				ArrayList<String> cityList = new ArrayList<>();
				//每次添加市的数据对县的集合进行初始化
				ArrayList<ArrayList<String>> countryList = new ArrayList<>();
				//遍历市集合
				for (int c = 0; c < provinceCityAreaBeen.get(i).getChild().size(); c++) {
					if (activityIsFinish) {
						return;
					}
					//市集合赋值
					cityList.add(provinceCityAreaBeen.get(i).getChild().get(c).getName());
					//县集合初始化
					ArrayList<String> countryLastList = new ArrayList<>();
					//此处用于保证集合中始终能有县这个集合
					if (provinceCityAreaBeen.get(i).getChild().get(c).getName() == null
							||
							provinceCityAreaBeen.get(i).getChild().get(c).getChild().size() == 0) {
						// A single empty string gives a city with a null name or no areas one
						// entry in the picker's third column.
						countryLastList.add("");
					} else {
						//遍历县集合
						for (int d = 0; d < provinceCityAreaBeen.get(i).getChild().get(c).getChild().size(); d++) {
							if (activityIsFinish) {
								return;
							}
							//县集合赋值
							countryLastList.add(provinceCityAreaBeen.get(i).getChild().get(c).getChild().get(d).getName());
						}
					}
					//当前市集合赋值完成赋值给县集合
					countryList.add(countryLastList);
				}
				//当前省份集合赋值完成赋值给市集合
				citys.add(cityList);
				//当前省份赋值完成赋值给县集合
				areas.add(countryList);
			}

			//设置完数据获取完毕
			mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
		} catch (Exception e) {
			// Any failure ends here and posts MSG_LOAD_FAILED, which only logs. This includes a
			// null list from empty input, which fails at size().
			LogUtil.simpleLog("异常信息：" + e.getMessage());
			e.printStackTrace();
			//设置完数据获取失败
			mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
		} finally {
			// Runs on success, on failure and on an early return, so the asset stream is closed in
			// every case.
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
