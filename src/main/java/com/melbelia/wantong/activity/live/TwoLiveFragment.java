/*
 * Shows a horizontal list of video types above a pager holding one child list fragment, and lets
 * the user filter that list by type, city, industry and position. Type clicks and picked cities
 * set filter fields on twoOneFragment and then call its getTypeVideoList, so the fields must be
 * set before that call. The industry and position menus load one level at a time: a tap on a
 * non-final level fetches the children once, caches them in a map keyed by parent id, and hands
 * the whole map to the matching ThreeMenuDialog. A bottom popup offers picking local media or
 * shooting a short video, and opening it needs a logged-in user.
 */
package com.melbelia.wantong.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.adpter.PagerAdapter;
import com.melbelia.wantong.activity.live.adpter.VideoTypeAdapter;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.Industry;
import com.melbelia.wantong.baen.MenuData;
import com.melbelia.wantong.baen.VideoType;
import com.melbelia.wantong.baen.WorkPosition;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dialog.ThreeMenuDialog;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.meishe.selectmedia.SelectMediaActivity;
import com.melbelia.wantong.widgets.DrawableRightCenterTextView;
import com.google.gson.Gson;
import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.utils.AppManager;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoLiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * The single page given to the pager adapter; it receives the filter fields and reloads from
     * the type list and the city picker.
     */
    private TwoOneFragment twoOneFragment;
    private TwoTwoFragment twoTwoFragment;
    private List<Fragment> fragmentList;
    private PagerAdapter adapter;
    FragmentManager fragmentManager;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.loc)
    TextView loc;
    @BindView(R.id.loc1)
    TextView loc1;
    @BindView(R.id.live_view_btn)
    Button liveViewBtn;
    @BindView(R.id.qiehuan)
    TextView qiehuan;
    /**
     * Kept so that opening the popup again first dismisses the one already shown.
     */
    private PopupWindow typeWindow;
    @BindView(R.id.layout_home)
    ViewPager layoutHome;
    Unbinder unbinder;
    @BindView(R.id.suipai_tx1)
    TextView suipaiTxt;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    LinearLayoutManager linearLayoutManager;
    /**
     * Filled by getType; the type click handler reads it by the clicked position.
     */
    private List<VideoType> types;
    VideoTypeAdapter videoTypeAdapter;
    @BindView(R.id.tv_business)
    DrawableRightCenterTextView tvBusiness;
    @BindView(R.id.tv_position)
    DrawableRightCenterTextView tvPosition;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    ThreeMenuDialog dialogBusiness;
    ThreeMenuDialog dialogPosition;
    /**
     * Industry children cached by parent id, with key 0 holding the first level; a non-null entry
     * means that level was already fetched and is not requested again.
     */
    private Map<Long, List<Industry>> firstIndustryLevel_second;
    /**
     * Same cache for work positions, read by the position menu dialog.
     */
    private Map<Long, List<WorkPosition>> firstPositionLevel_second;

    @Override
    protected int getViewId() {
        return R.layout.fragment_two_live;
    }

    /**
     * Sets up the type list and the pager, builds both menu dialogs with their click handlers,
     * starts the three first-level requests, and fills both city labels from MainActivity.city.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyType.setLayoutManager(linearLayoutManager);
        types = new ArrayList<>();
        firstIndustryLevel_second = new HashMap<>();
        firstPositionLevel_second = new HashMap<>();
        videoTypeAdapter = new VideoTypeAdapter(types, R.layout.item_type);
        recyType.setAdapter(videoTypeAdapter);
        fragmentList = new ArrayList<Fragment>();
        twoOneFragment = new TwoOneFragment();
        twoTwoFragment = new TwoTwoFragment();
        fragmentList.add(twoOneFragment);
        adapter = new PagerAdapter(getChildFragmentManager(), fragmentList);
        layoutHome.setAdapter(adapter);


        // The "param" argument must be an integer string or parseInt throws; 0 shows viewVideo and
        // any other value hides it, and the same number selects the pager page.
        if (getArguments() != null) {
            String title = getArguments().getString("param");
            int m = Integer.parseInt(title);
            if (m == 0) {
                viewVideo.setVisibility(View.VISIBLE);
            } else {
                viewVideo.setVisibility(View.INVISIBLE);
            }
            layoutHome.setCurrentItem(Integer.parseInt(title));

        }
        // Without a login the login screen starts and finish is called instead of showing the
        // popup.
        suipaiTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    finish();
                    return;
                }
                showTypeWindow();
            }
        });

        // Industry menu with two levels: a click at any position other than 2 loads or reuses the
        // next level (position + 1), while a click at 2 is the final choice written to tvBusiness.
        // Example: tapping an item with id 5 at position 1 calls getIndustry(5, 2) unless key 5 is
        // already cached, in which case the cached list is shown as level 2 straight away.
        dialogBusiness = new ThreeMenuDialog(context);
        dialogBusiness.setMaxLevel(2);
        dialogBusiness.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData menuData, int position) {
                if (menuData == null) {
                    return;
                }
                if (position != 2) {
                    if (firstIndustryLevel_second.get(menuData.id) == null) {
                        getIndustry(menuData.id, position + 1);
                    } else {
                        dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, menuData.id, position + 1);
                    }
                } else {
                    tvBusiness.setText(menuData.name);
                    dialogBusiness.dismiss();
                }
            }
        });
        // Position menu works the same way but goes three deep, so only a click at position 3
        // writes tvPosition and closes.
        dialogPosition = new ThreeMenuDialog(context);
        dialogPosition.setMaxLevel(3);
        dialogPosition.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData menuData, int position) {
                if (menuData == null) {
                    return;
                }
                if (position != 3) {
                    if (firstPositionLevel_second.get(menuData.id) == null) {
                        getWorkPosition(menuData.id, position + 1);
                    } else {
                        dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, menuData.id, position + 1);
                    }
                } else {
                    tvPosition.setText(menuData.name);
                    dialogPosition.dismiss();
                }
            }
        });
        // Id -1 asks each loader for its first level, which is stored under key 0 and shown as
        // level 1.
        getType();
        getIndustry(-1, 1);
        getWorkPosition(-1, 1);
        // Type id "17" sets twoOneFragment.videoType to 2 and shows the business filter row; any
        // other id sets 1 and hides the row. Each click restarts paging at 1 and takes the city
        // from loc before reloading.
        videoTypeAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int pos) {
                if (twoOneFragment != null) {
                    if (("17").equals(types.get(pos).getId())) {
                        llBusiness.setVisibility(View.VISIBLE);
                        twoOneFragment.videoType = 2;
                    } else {
                        llBusiness.setVisibility(View.GONE);
                        twoOneFragment.videoType = 1;
                    }
                    twoOneFragment.pageNumber = 1;
                    twoOneFragment.typeId = types.get(pos).getId();
                    twoOneFragment.city = loc.getText().toString();
                    twoOneFragment.getTypeVideoList();
                }
            }
        });
        // Both labels start from MainActivity.city; a city picked later updates only loc.
        loc.setText(MainActivity.city);
        loc1.setText(MainActivity.city);
        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks for the picked city.
                startActivityForResult(new Intent(getActivity(),
                        PickCityActivity.class), 1);
            }
        });
        liveViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CCLiveListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        layoutHome.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps viewVideo visible only on page 0 and hidden on any other page, matching the rule used
     * for the "param" argument.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            viewVideo.setVisibility(View.VISIBLE);
            layoutHome.setCurrentItem(0);
        } else {
            viewVideo.setVisibility(View.INVISIBLE);
            layoutHome.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //点击视频窗口
    private void showTypeWindow() {
        // The old popup is closed before the field is replaced, so only one is ever on screen.
        if (typeWindow != null) {
            typeWindow.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.window_two_one, null);
        typeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        // A background drawable is set so that touches outside can dismiss the popup; 0x0000000
        // has zero alpha and is fully transparent.
        typeWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);
        // The host window is dimmed to 0.7 alpha while the popup is up; the dismiss listener puts
        // it back to 1, which covers every way of closing, including outside taps.
        WindowManager.LayoutParams params = context.getWindow()
                .getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        typeWindow.showAtLocation(context.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow()
                        .getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        LinearLayout tvInput = view.findViewById(R.id.tv_input);
        LinearLayout tvShort = view.findViewById(R.id.tv_short);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // 选择本地媒体
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also restores the window alpha through the dismiss listener.
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                //将需要的参数通过Intent传入到SelectMediaActivity中
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", -1);
                // Both options pass livetype 0 to the next screen.
                bundle.putInt("livetype", 0);
                AppManager.getInstance().jumpActivity(getActivity(), SelectMediaActivity.class, bundle);
            }
        });
        // 拍摄短视频
        tvShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("initArScene", true);
                bundle.putInt("livetype", 0);
                AppManager.getInstance().jumpActivity(getActivity(), CaptureActivity.class, bundle);
            }
        });
        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
            }
        });
    }

    /**
     * Binds the annotated view fields and the click handler to the view built by the base class;
     * those fields stay null until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Clears the bindings along with the view; a second unbind on the same binder throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //视频类型列表
    private void getType() {
        Http.http.createApi(UserApi.class)
                .getVideoType()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<VideoType>>() {
                    @Override
                    public void success(List<VideoType> bean) {
                        types.clear();
                        types.addAll(bean);
                        videoTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * Only an OK result for request 1 with a non-null "result" string is used: loc shows the city
     * and twoOneFragment reloads with it, leaving its type and page fields as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String city = bundle.getString("result");
                    if (city != null) {
                        Log.i("city", city);
                        loc.setText(city);
                        twoOneFragment.city = city;
                        twoOneFragment.getTypeVideoList();
                    }
                }
                break;
        }
    }

    /**
     * Each label opens its own menu dialog.
     */
    @OnClick({R.id.tv_business, R.id.tv_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_business:
                dialogBusiness.show();
                break;
            case R.id.tv_position:
                dialogPosition.show();
                break;
        }
    }

    /**
     * Loads one industry level: id -1 calls the first-level list and stores it under key 0, any
     * other id fetches that id's children and stores them under the id; then the dialog gets the
     * whole map, that key and the level to show. Example: getIndustry(-1, 1) stores key 0 and
     * shows level 1.
     */
    private void getIndustry(long id, int position) {
        (id == -1 ? Http.http.createApi(UserApi.class)
                .firstLevelIndustryList() : Http.http.createApi(UserApi.class)
                .secondLevelIndustryList(id))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<Industry>>() {
                    @Override
                    public void success(List<Industry> bean) {
                        if (id == -1) {
                            firstIndustryLevel_second.put(0l, bean);
                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, 0, position);
                        } else {
                            firstIndustryLevel_second.put(id, bean);
                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, id, position);
                        }
                        // Logs the whole cache as JSON after every load.
                        LogUtil.e("$$$$$$$$$$" + new Gson().toJson(firstIndustryLevel_second));
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * Same pattern as getIndustry for work positions, with workLevelPositonList called without an
     * id for the first level and with the parent id otherwise.
     */
    private void getWorkPosition(long id, int position) {
        (id == -1 ? Http.http.createApi(UserApi.class)
                .workLevelPositonList() : Http.http.createApi(UserApi.class)
                .workLevelPositonList(id))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {
                    @Override
                    public void success(List<WorkPosition> bean) {
                        if (id == -1) {
                            firstPositionLevel_second.put(0l, bean);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, 0, position);
                        } else {
                            firstPositionLevel_second.put(id, bean);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, id, position);
                        }
                        LogUtil.e("~~~~~~~~~~~~~~~~" + new Gson().toJson(firstPositionLevel_second));
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showToast(msg);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }
}
