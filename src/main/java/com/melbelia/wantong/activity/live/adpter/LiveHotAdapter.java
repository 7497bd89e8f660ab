/*
 * Drives one section of a vlayout page, fixed at construction to a single layout type: banner
 * carousel, location sub-header, or a list of live-room cards. That type picks the layout helper
 * and row holder, and decides what class each element of the untyped datas list is cast to during
 * bind. Construction also posts to a Handler that starts a worker thread. The worker parses a
 * province/city JSON asset into parallel lists, then the Handler builds the area picker and sets
 * isLoaded. The sub-header opens a sex and area filter popup. Closing it reports sex, province and
 * city through OnClickLocation, which must be registered with locationCallback first.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.dto.LiveBannerDto;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BannerView;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * T is only the storage type of datas. Bind casts elements to LiveBannerDto for BANNER and to
 * CommonLiveItemDto for SCROLL_ITEM, so callers must fill datas with the matching kind.
 */
public class LiveHotAdapter<T> extends DelegateAdapter.Adapter {
    /**
     * Stays null until the area data has loaded, which is why the area row checks isLoaded before
     * calling show.
     */
    private OptionsPickerView addressPickerView;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {BANNER, SUBHEAD_LOCATION, SCROLL_ITEM})
    public @interface LayoutType {
    }

    /**
     * These three values serve as both the section layout type and the RecyclerView view type.
     */
    public static final int BANNER = 0;
    public static final int SUBHEAD_LOCATION = 1;
    public static final int SCROLL_ITEM = 2;
    /**
     * clear, add and addAll change this list without notifying, so callers must refresh the
     * adapter themselves after changing it.
     */
    public List<T> datas = new ArrayList<>();
    private Context context;
    /**
     * Set after the first banner bind so later rebinds do not restart the carousel. Banner clicks
     * still index datas live by position.
     */
    private boolean hasBanner = false;
    @LayoutType
    private int layoutType;
    private OnClickLocation onClickLocation;
    private TextView tvAdress;
    private PopupWindow popupWindow;
    private View viewAddress;
    /**
     * Label shown in the popup and written to the sub-header on dismiss; the picker replaces it
     * with the chosen province and city.
     */
    private String strAddress = "全球";
    private String province = "";
    private String city = "";
    /**
     * Sex filter code: 3 means all, 1 boy, 0 girl, mirrored by the popup's radio buttons.
     */
    private int sex = 3;
    /**
     * Polled inside the parsing loops so the worker can abandon the area data part way through.
     */
    private boolean activityIsFinish = false;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Kept so a repeated load message never starts a second parsing thread.
     */
    private Thread thread;
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * Index-aligned with provinces: citys.get(i) holds the city names of provinces.get(i), and the
     * picker callback relies on that alignment.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private String areaStr = "全球";
    private String areaId;
    /**
     * Set on the Handler's thread only after addressPickerView exists, so the area click never
     * shows a null picker.
     */
    private boolean isLoaded = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Runs after the worker has filled provinces and citys. The picker is built first
                // and isLoaded set second, so no click can see isLoaded true before the picker
                // exists.
                case MSG_LOAD_SUCCESS:
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;

                // Failure is only logged; isLoaded stays false, so the area row keeps showing the
                // loading toast.
                case MSG_LOAD_FAILED:
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
            }
            return false;
        }
    });

    /**
     * Each instance starts its own asset parse, whatever its layout type, because initAddress runs
     * unconditionally.
     */
    public LiveHotAdapter(Context context, @LayoutType int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        initAddress();
    }

    private void initAddress() {
        // Posting a message defers thread creation to a later pass of the Handler's looper instead
        // of running it inside the constructor.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LayoutHelper layoutHelper = null;
        // Banner and sub-header are single-row sections. Card lists get a linear helper with a
        // grey background and a px20dp divider, and unknown types fall back to the card style.
        switch (layoutType) {
            case BANNER:
                layoutHelper = new SingleLayoutHelper();
                break;

            case SUBHEAD_LOCATION:
                layoutHelper = new SingleLayoutHelper();
                break;

            case SCROLL_ITEM:
            default:
                LinearLayoutHelper hotHelper = new LinearLayoutHelper();
                hotHelper.setBgColor(Color.parseColor("#f0f0f0"));
                hotHelper.setDividerHeight(context.getResources().getDimensionPixelOffset(R.dimen.px20dp));
                layoutHelper = hotHelper;
                break;

        }
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER:
                // Unknown view types fall through to the card holder, matching the layout helper's
                // default.
                return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_home_banner, parent, false));

            case SUBHEAD_LOCATION:
                return new SubHeadHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_hot_subhead, parent, false));

            case SCROLL_ITEM:
            default:
                return new HotGoodsHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_live_comment_listitem, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so an adapter only ever creates one kind of
        // holder.
        return layoutType;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the field rather than the holder class is consistent only because
        // getItemViewType returns this same field.
        switch (layoutType) {
            case BANNER:
                if (!hasBanner) {
                    BannerHolder bannerHolder = (BannerHolder) holder;
                    // Example: three banner DTOs give a three-element URL array, rotated every
                    // 4000 ms with the selected and default dot images.
                    String[] bannerurl = new String[datas.size()];
                    for (int i = 0; i < datas.size(); i++) {
                        bannerurl[i] = ((LiveBannerDto) datas.get(i)).getImage();
                    }
                    bannerHolder.bannerView.start(context, bannerurl,
                            null, 4000, bannerHolder.llPointLayout, R.mipmap.home_banner_point_sel, R.mipmap.home_banner_point_def);
                    hasBanner = true;
                    bannerHolder.bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The click position indexes datas at click time and opens a web page
                            // with that item's title and content.
                            WebViewActivity.openActivity(context, ((LiveBannerDto) datas.get(position)).getTitle(),
                                    ((LiveBannerDto) datas.get(position)).getContent());
                        }
                    });
                }
                break;

            case SUBHEAD_LOCATION:
                SubHeadHolder subHeadHolder = (SubHeadHolder) holder;
                // The stored location is read from Hawk under "BDLocation"; if none is stored,
                // tvLocation keeps whatever text the layout had.
                XXLocation location = Hawk.get("BDLocation");
                if (location != null) {
                    subHeadHolder.tvLocation.setText(String.valueOf(location.getCity()));
                }
                // A fresh listener is set on each bind, and every click builds a new popup through
                // initPopWindow.
                subHeadHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPopWindow(subHeadHolder.tvWorld, subHeadHolder.viewDivideLine);
                        subHeadHolder.tvWorld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_upper, 0);
                    }
                });
                break;

            case SCROLL_ITEM:
                final CommonLiveItemDto commonLiveItemDto = (CommonLiveItemDto) datas.get(position);
                // A new horizontal manager is created per bind and replaces the recycled holder's
                // previous one at setLayoutManager.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                final HotGoodsHolder hotGoodsHolder = (HotGoodsHolder) holder;
                GlideUtil.loadPicture(commonLiveItemDto.getRoomInfo().getImage(), hotGoodsHolder.ivPicture);
                hotGoodsHolder.tvTitle.setText(commonLiveItemDto.getRoomInfo().getDescription());
                hotGoodsHolder.tvSubTitle.setText(commonLiveItemDto.getRoomInfo().getLiveType());
                hotGoodsHolder.tvName.setText(commonLiveItemDto.getRoomInfo().getUserName());
                hotGoodsHolder.tvAge.setText(String.valueOf(commonLiveItemDto.getRoomInfo().getAge()));
                // INVISIBLE rather than GONE keeps the distance text's space, so card layout does
                // not shift when location is hidden.
                hotGoodsHolder.tvLocation.setVisibility(commonLiveItemDto.getRoomInfo().getLocationStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
                hotGoodsHolder.tvLocation.setText(StringUtil.converDistance(commonLiveItemDto.getRoomInfo().getDistance()));
                hotGoodsHolder.recyclerView.setLayoutManager(linearLayoutManager);
                hotGoodsHolder.tvNum.setText(StringUtil.displayWithComma(String.valueOf(commonLiveItemDto.getRoomInfo().getPeopleSum())));
                // Sex 1 shows the boy icon; any other value shows the girl icon.
                if (commonLiveItemDto.getRoomInfo().getSex() == 1) {
                    hotGoodsHolder.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_boy_white), null, null, null);
                } else {
                    hotGoodsHolder.tvAge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_girl_white), null, null, null);
                }
                // Status "1" marks a live room: the badge is shown and a click joins the room as a
                // guest; otherwise a click opens the user's personal center.
                if (commonLiveItemDto.getRoomInfo().getStatus().equals("1")) {
                    hotGoodsHolder.tvLiveStatus.setVisibility(View.VISIBLE);
                } else {
                    hotGoodsHolder.tvLiveStatus.setVisibility(View.INVISIBLE);
                }
                hotGoodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonLiveItemDto.getRoomInfo().getStatus().equals("1")) {
                            // context is cast to BaseActivity here, so the adapter must be
                            // constructed with a BaseActivity; the last argument is true when the
                            // room type equals 1.
                            LivingActivity.openGuest((BaseActivity) context,
                                    commonLiveItemDto.getRoomInfo().getId(),
                                    commonLiveItemDto.getRoomInfo().getImage(),
                                    commonLiveItemDto.getRoomInfo().getType() == 1);
                        } else {
                            PersonalCenterActivity.openActivity((BaseActivity) context, commonLiveItemDto.getRoomInfo().getUserId());
                        }
                    }
                });
                // Recycled holders reuse their existing ItemsHorizontalAdapter, cleared and
                // refilled with this card's goods; one is created only when the nested list has
                // none. An empty goods list hides the strip with GONE.
                if (commonLiveItemDto.getGoods().size() != 0) {
                    hotGoodsHolder.llGoodsList.setVisibility(View.VISIBLE);
                    ItemsHorizontalAdapter itemsHorizontalAdapter;
                    if (hotGoodsHolder.recyclerView.getAdapter() == null) {
                        itemsHorizontalAdapter = new ItemsHorizontalAdapter(context, new ArrayList<CommonLiveItemDto.GoodsBean>());
                    } else {
                        itemsHorizontalAdapter = (ItemsHorizontalAdapter) hotGoodsHolder.recyclerView.getAdapter();
                    }

                    itemsHorizontalAdapter.clear();
                    itemsHorizontalAdapter.addAll(commonLiveItemDto.getGoods());
                    hotGoodsHolder.recyclerView.setAdapter(itemsHorizontalAdapter);

                } else {
                    hotGoodsHolder.llGoodsList.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Inflates a new popup on each call. The radio group starts from the stored sex and writes
     * changes straight back to it, and the area row opens the shared picker.
     */
    private void initPopWindow(TextView tvWorld, View tvDivideLine) {
        viewAddress = LayoutInflater.from(context).inflate(R.layout.vlayout_live_hot_popupwindow, null, false);
        // Stored in a field because the picker's select callback, built once, must update the
        // label of whichever popup is currently open.
        tvAdress = (TextView) viewAddress.findViewById(R.id.tv_location_select);
        LinearLayout area = (LinearLayout) viewAddress.findViewById(R.id.ll_area);
        final RadioGroup rg_sex = (RadioGroup) viewAddress.findViewById(R.id.rg_sex);
        // Only the three codes 3, 1 and 0 are mapped; sex never takes other values because the
        // listener below assigns only these.
        if (sex == 3) {
            rg_sex.check(R.id.rb_all);
        } else if (sex == 1) {
            rg_sex.check(R.id.rb_boy);
        } else if (sex == 0) {
            rg_sex.check(R.id.rb_girl);
        }
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        sex = 3;
                        break;

                    case R.id.rb_boy:
                        sex = 1;
                        break;

                    case R.id.rb_girl:
                        sex = 0;
                        break;
                }
            }
        });
        tvAdress.setText(strAddress);
        // The focusable flag lets the popup take input, so touches and back press reach it rather
        // than the page below.
        popupWindow = new PopupWindow(viewAddress, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoaded) {
                    addressPickerView.show();
                } else {
                    ((BaseActivity) (context)).showToast("数据加载中");
                }

            }
        });
        // Returning false intercepts nothing; touches go through the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Dismissal is the only point where the filter is reported, and it reports even when
        // nothing changed. onClickLocation must be set by then.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvWorld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
                tvWorld.setText(strAddress);
                onClickLocation.onGetLocation(sex, province, city);
            }
        });
        //设置进出动画
        popupWindow.setAnimationStyle(R.style.popupAnim);
        //点击外部popupwindow消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击外部事件
        popupWindow.setOutsideTouchable(true);
        //设置弹出位置
        popupWindow.showAsDropDown(tvDivideLine);
    }

    @Override
    public int getItemCount() {
        // Returns datas.size(), so an empty list gives 0. A banner or sub-header section therefore
        // appears only if the caller has added at least one element.
        return (datas.isEmpty() || datas.size() == 0) ? 0 : datas.size();
    }

    public void clear() {
        // No notify call follows; the caller must refresh the adapter after changing the data.
        datas.clear();
    }

    public void add(@NonNull T object) {
        datas.add(object);
    }

    public void addAll(@NonNull List<T> objects) {
        datas.addAll(objects);
    }

    /**
     * Must be called before the first popup is dismissed, since the dismiss listener calls the
     * callback directly.
     */
    public void locationCallback(OnClickLocation onClickLocation) {
        this.onClickLocation = onClickLocation;
    }

    public interface OnClickLocation {
        /**
         * sex uses the 3/1/0 codes; province and city are the picker's names, empty until an area
         * is picked.
         */
        void onGetLocation(int sex, String province, String city);
    }

    /**
     * Each holder binds its annotated fields in its constructor, so they are filled before
     * onBindViewHolder reads them.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerView)
        BannerView bannerView;
        @BindView(R.id.ll_point_layout)
        LinearLayout llPointLayout;

        BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SubHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_world)
        TextView tvWorld;
        @BindView(R.id.divide_line)
        View viewDivideLine;
        @BindView(R.id.rl_location)
        RelativeLayout relativeLayout;

        SubHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HotGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_hot_item)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subTitle)
        TextView tvSubTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.ll_item)
        LinearLayout linearLayout;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_liveStatus)
        TextView tvLiveStatus;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_goodsList)
        LinearLayout llGoodsList;

        HotGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //解析json，生成省市区数据
    private void initJsonData() {
        // Runs on the worker thread. It reads the whole asset into one string, parses it with Gson
        // into a bean tree, then fills provinces and citys. Any exception, including a missing
        // asset or malformed JSON, sends MSG_LOAD_FAILED instead of success.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open("areas.json")))) {
                String nextLine;
                while ((nextLine = bufferedReader.readLine()) != null) {
                    // Stopping here leaves a partial string, and parsing still continues on it.
                    if (activityIsFinish) {
                        break;
                    }
                    stringBuilder.append(nextLine);
                }
            }
            String jsonData = stringBuilder.toString();
            Gson gson = new Gson();
            provinceCityAreaBeen = gson.fromJson(jsonData, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());

            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {

                if (activityIsFinish) {
                    // Returning here sends neither success nor failure, so isLoaded stays false
                    // and the picker is never built.
                    return;
                }

                provinces.add(provinceCityAreaBeen.get(i).getName());

                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> areaLists = new ArrayList<>();
                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {

                    if (activityIsFinish) {
                        return;
                    }

                    cityNames.add(provinceCityAreaBeen.get(i).getChild().get(j).getName());

                    ArrayList<String> areaNames = new ArrayList<>();

                    // A city with a null name or no areas gets one empty-string area; a city with
                    // three areas gets their three names in order.
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null
                            || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {
                        areaNames.add("");
                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {
                            if (activityIsFinish) {
                                return;
                            }
                            areaNames.add(provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k).getName());
                        }
                    }
                    areaLists.add(areaNames);
                }
                citys.add(cityNames);
            }
            // Reached only after every province has been processed without the finish flag being
            // seen.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

    }

    //创建省市区选择器
    private void initProvinceCityCountryDialog() {
        // Built once on the Handler's thread. options1 is the province index and options2 the city
        // index within it. For example, 0 and 2 give the first province's name joined directly,
        // with no separator, to the third city's name.
        addressPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                areaStr = provinces.get(options1) + citys.get(options1).get(options2);
                ProvinceCityAreaBean cityBean = provinceCityAreaBeen.get(options1).getChild().get(options2);
                // If the chosen city has no areas, its own id is used; otherwise the id of the
                // area at options3 is used.
                areaId = cityBean.getChild().size() == 0 ? cityBean.getId() : cityBean.getChild().get(options3).getId();

                province = provinces.get(options1);
                city = citys.get(options1).get(options2);
                // tvAdress points at the label of the most recently opened popup.
                tvAdress.setText(areaStr);
                strAddress = areaStr;
            }
        })
                .setCyclic(false, false, false)
                .build();

        // Only the province and city levels are loaded into the picker; area names are not
        // offered.
        addressPickerView.setPicker(provinces, citys);
    }
}
