/*
 * A bottom-anchored dialog that lets the user pick a province and then one of its cities from a
 * bundled JSON asset, showing one level at a time in a single ListView. The constructor binds the
 * views, hands provinceLis to the adapter, fills that list from the asset, and after the first
 * layout slides the indicator view under the province tab. Tapping a province relabels the tabs
 * and, after a 200 ms wait, switches the list to that province's cities; tapping a city closes the
 * dialog and reports the province and city to the OnAddressCallBack. The adapter's displayType,
 * curProvincePosition and curCityPosition are the shared state that onRadioClick, show,
 * onItemClick and holderView all read.
 */
package com.melbelia.wantong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.ProvinceDto;
import com.melbelia.wantong.http.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.library.adapter.MBaseAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class ChooseOtherAddrDialog extends Dialog implements AdapterView.OnItemClickListener {
    @BindView(R.id.moveView)
    View moveView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.rbProvince)
    RadioButton rbProvince;
    @BindView(R.id.rbCity)
    RadioButton rbCity;
    @BindView(R.id.rbDistrict)
    RadioButton rbDistrict;

    private Activity activity;
    /**
     * Handed to the adapter in initListView before initProvinceDatas appends the parsed provinces
     * to it.
     */
    private List<ProvinceDto> provinceLis = new ArrayList<>();
    /**
     * Refilled with the chosen province's regions on each province pick; the city name that is
     * finally reported is read from here by index.
     */
    private List<ProvinceDto.RegionBean> cityList = new ArrayList<>();

    /**
     * Horizontal offset where the indicator's last animation ended, used as the start of the next
     * one. With fillAfter the view is only drawn at the new place, so moveView.getX() does not
     * track this offset.
     */
    private float moveViewInitx = 0;

    AddressAdapter adapter;

    private OnAddressCallBack onAddressCallBack;

    /**
     * setContentView must run before ButterKnife.bind so the views exist, and initListView before
     * initProvinceDatas because the latter calls adapter.notifyDataSetChanged.
     */
    public ChooseOtherAddrDialog(Context context, Activity activity) {
        super(context, R.style.addressSelectorDialog);
        setContentView(R.layout.dialog_choose_other_address);
        this.activity = activity;
        ButterKnife.bind(this);
        initListView(context);
        initProvinceDatas();

        // Tabs have zero width before layout and move copies the tab width, so the first move
        // waits for a global layout; the listener removes itself so it runs once.
        moveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                move(rbProvince);
                moveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initListView(Context context) {
        adapter = new AddressAdapter(context, provinceLis);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Anchors the window to the bottom, spans the display's full width while keeping the window's
     * current height, and clears the window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对齐方式
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // 获得窗体的宽高
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //自定义窗体的大小
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Close and back only dismiss; the adapter's level and picked positions survive, so a later
     * show resumes where the user left off.
     */
    @OnClick({R.id.ivClose, R.id.ivBack})
    void onBackClick() {
        dismiss();
    }

    /**
     * Goes back to a level without clearing earlier picks. The rbCity branch expects
     * curProvincePosition to hold a picked province; rbDistrict has no case here and only moves
     * the indicator.
     */
    @OnClick({R.id.rbProvince, R.id.rbCity, R.id.rbDistrict})
    void onRadioClick(View view) {
        switch (view.getId()) {
            case R.id.rbProvince:
                adapter.displayType = DisplayType.PROVINCE;
                adapter.setData(provinceLis);
                adapter.notifyDataSetChanged();
                // Scrolls to the row picked earlier at this level, or to the top when none has
                // been picked.
                if (adapter.curProvincePosition != -1) {
                    listView.setSelection(adapter.curProvincePosition);
                } else {
                    listView.setSelection(0);
                }
                break;
            case R.id.rbCity:
                adapter.displayType = DisplayType.CITY;
                adapter.setData(provinceLis.get(adapter.curProvincePosition).getRegion());
                adapter.notifyDataSetChanged();
                if (adapter.curCityPosition != -1) {
                    listView.setSelection(adapter.curCityPosition);
                } else {
                    listView.setSelection(0);
                }
                break;
        }
        move(view);
    }

    /**
     * Gives the indicator the tab's width and animates it from the last end offset to the tab's X.
     * For example, from 0 to a city tab at x = 360 it animates 0→360 and stores 360, so a later
     * move to a province tab at x = 0 animates 360→0. It then leaves only the matching tab
     * checked.
     */
    private void move(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moveView.getLayoutParams();
        layoutParams.width = view.getWidth();
        moveView.setLayoutParams(layoutParams);
        float moveViewX = moveView.getX();
        float currentMoveViewX = view.getX();
        TranslateAnimation translateAnimation = new TranslateAnimation(moveViewInitx, currentMoveViewX, 0, 0);
        moveViewInitx = currentMoveViewX;
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        moveView.startAnimation(translateAnimation);

        rbProvince.setChecked(false);
        rbCity.setChecked(false);
        rbDistrict.setChecked(false);

        switch (view.getId()) {
            case R.id.rbProvince:
                this.rbProvince.setChecked(true);
                break;
            case R.id.rbCity:
                this.rbCity.setChecked(true);
                break;
        }
    }

    /**
     * After a dismiss and re-show, puts the indicator back under the tab for the level the adapter
     * currently shows.
     */
    @Override
    public void show() {
        super.show();
        switch (adapter.displayType) {
            case PROVINCE:
                move(rbProvince);
                break;
            case CITY:
                move(rbCity);
                break;
        }
    }

    /**
     * The progress bar stays visible until the delayed task below finishes, so taps during that
     * 200 ms window are ignored and a quick double tap cannot advance two levels.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (progressbar.getVisibility() == View.VISIBLE) {//加载中
            return;
        }
        switch (adapter.displayType) {
            case PROVINCE:
                // A new province makes any earlier city pick meaningless, so the city position
                // goes back to -1 and the city tab to its prompt text.
                adapter.curProvincePosition = position;
                rbProvince.setText(provinceLis.get(adapter.curProvincePosition).getName());
                rbDistrict.setVisibility(View.INVISIBLE);

                adapter.curCityPosition = -1;
                rbCity.setText(getContext().getString(R.string.please_select));
                break;
            case CITY:
                adapter.curCityPosition = position;
                rbCity.setText(provinceLis.get(adapter.curProvincePosition).getRegion().get(adapter.curCityPosition).getValue());

                rbDistrict.setText(getContext().getString(R.string.please_select));
                break;
        }
        // Redraws now so holderView recolours the tapped row before the list switches.
        adapter.notifyDataSetChanged();

        // The visible bar doubles as the lock checked at the top of this method.
        progressbar.setVisibility(View.VISIBLE);
        // View.postDelayed runs this on the UI thread after 200 ms; it reads displayType, which
        // has not yet been switched, to decide between going to cities and finishing.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (adapter.displayType) {
                    case PROVINCE:
                        adapter.displayType = DisplayType.CITY;
                        // Copies the regions into cityList so the CITY branch can later read the
                        // picked city by the same index the list showed.
                        cityList.clear();
                        cityList.addAll(provinceLis.get(adapter.curProvincePosition).getRegion());
                        adapter.setData(cityList);
                        move(rbCity);

                        rbCity.setVisibility(View.VISIBLE);
                        rbCity.setText(getContext().getString(R.string.please_select));
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    // Closes the dialog and reports the province and city joined by three spaces,
                    // for example "P" and "C" give "P   C"; nothing is reported when no callback
                    // is set.
                    case CITY:
                        dismiss();
                        progressbar.setVisibility(View.GONE);
                        dismiss();

                        String provinceStr = provinceLis.get(adapter.curProvincePosition).getName();
                        String cityStr = cityList.get(adapter.curCityPosition).getValue();
                        if (onAddressCallBack != null) {
                            onAddressCallBack.onAddressCallBack(provinceStr + "   " + cityStr);
                        }
                        break;
                }
                // Already on the UI thread here, so the bar is hidden at once, which unlocks taps
                // in the PROVINCE branch.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                    }
                });
            }
        }, 200);
    }

    public interface OnAddressCallBack {
        void onAddressCallBack(String address);
    }

    /**
     * The level the list is showing; kept in adapter.displayType and switched by onRadioClick and
     * onItemClick.
     */
    public enum DisplayType {
        PROVINCE,
        CITY;
    }

    public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }

    /**
     * Row adapter over whichever level list setData last received; the dialog reads and writes its
     * three state fields directly.
     */
    static class AddressAdapter extends MBaseAdapter {
        DisplayType displayType = ChooseOtherAddrDialog.DisplayType.PROVINCE;
        /**
         * -1 means nothing has been picked at that level; holderView compares row positions
         * against these.
         */
        int curProvincePosition = -1;
        int curCityPosition = -1;

        AddressAdapter(Context context, List<?> data) {
            super(context, data, R.layout.item_product_detail_other_address);
        }

        /**
         * Builds the holder once for each newly inflated row and parks it in the view tag for
         * holderView.
         */
        @Override
        protected void newView(View view, int position) {
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }

        /**
         * Each item is cast to AreaModelInterface, so both the province and region lists must hold
         * implementations of it. Only the row at the current level's picked position gets
         * view_color_43; for example, in CITY mode with curCityPosition 2, row 2 is coloured and
         * every other row uses text_color_33.
         */
        @Override
        protected void holderView(View contentView, Object data, int position) {
            ViewHolder holder = (ViewHolder) contentView.getTag();
            AreaModelInterface model = (AreaModelInterface) data;
            int checkPosition = -1;
            switch (displayType) {
                case PROVINCE:
                    checkPosition = curProvincePosition;
                    break;
                case CITY:
                    checkPosition = curCityPosition;
                    break;
            }
            if (position == checkPosition) {
                holder.ivYes.setVisibility(View.GONE);
                holder.tvAreaName.setTextColor(context.getResources().getColor(R.color.view_color_43));
            } else {
                holder.ivYes.setVisibility(View.GONE);
                holder.tvAreaName.setTextColor(context.getResources().getColor(R.color.text_color_33));
            }
            // Appending "" turns the name into text, so a null name shows as "null".
            holder.tvAreaName.setText(model.getName() + "");
        }

        /**
         * Its fields are filled by the generated ViewHolder binding when ButterKnife.bind runs in
         * the constructor.
         */
        static class ViewHolder {
            @BindView(R.id.tvAreaName)
            TextView tvAreaName;
            @BindView(R.id.ivYes)
            ImageView ivYes;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Reads the Malaysia.json asset in chunks, parses it with JsonUtil into a ProvinceDto list,
     * and appends that list to provinceLis. On an IOException the error is only printed and the
     * province list stays as it was; the stream is closed in finally either way.
     */
    protected void initProvinceDatas() {
        AssetManager asset = activity.getAssets();
        InputStream input = null;
        try {
            input = asset.open("Malaysia.json");
            // The buffer size only sets how many bytes each read may return; the loop keeps
            // appending until read returns -1.
            byte[] buffer = new byte[588054 * 2];
            int len;
            StringBuilder jsonSb = new StringBuilder();
            while ((len = input.read(buffer)) != -1) {
                jsonSb.append(new String(buffer, 0, len));
            }
            List<ProvinceDto> list = JsonUtil.fromJson(jsonSb.toString(),
                    new TypeToken<List<ProvinceDto>>() {
                    });
            provinceLis.addAll(list);
            // Relies on adapter already existing, which is why the constructor calls initListView
            // first.
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
