/*
 * Adds a new shipping address: it collects a recipient name, phone, province/city/district and a
 * detail address, checks them, and submits them through UserApi.addAddress before finishing with a
 * result for the caller. During init a handler message starts a background thread that reads
 * areas.json from assets, parses it with Gson into a region tree and flattens it into three
 * index-aligned lists. When parsing ends, a message back to the handler builds the options picker
 * and sets isLoaded. Until then, tapping the area row only shows a loading toast. Choosing a
 * region fills areaId, which saving requires, and onDestroy raises a flag that makes the parsing
 * thread stop early.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.AddressDto;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.KeyBoardUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddShippingAddressActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Read from the edit texts only when save is tapped, so they hold the values of the last save
     * attempt.
     */
    private String name, phone, address;
    /**
     * Set only by the picker's selection callback; while empty, save stops at the
     * province/city/district toast.
     */
    private String areaId;
    /**
     * Which caller opened the screen; decides whether the created address is returned in the
     * result intent.
     */
    private int type;
    private final static String TYPE = "type";
    public final static int TYPE_FROM_SELECT = 1;
    public final static int TYPE_FROM_SETTLEMENT = 2;
    /**
     * Written on the main thread in onDestroy and polled by the parsing thread between lines and
     * between list items.
     */
    private boolean activityIsFinish = false;

    /**
     * Opens with request code 2 and TYPE_FROM_SELECT, so a successful save finishes with a result
     * that carries no data.
     */
    public static void openActivity(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, TYPE_FROM_SELECT);
        activity.startForResult(bundle, 2, AddShippingAddressActivity.class);
    }

    /**
     * Opens with request code 3 and TYPE_FROM_SETTLEMENT, so a successful save returns the new
     * address under the "address" extra.
     */
    public static void openFromSettlement(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, TYPE_FROM_SETTLEMENT);
        activity.startForResult(bundle, 3, AddShippingAddressActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_shipping_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 0 when the extra is absent; 0 matches neither constant, so success then
        // takes the no-data branch.
        type = bundle.getInt(TYPE, 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("新增收货地址");
        // Region loading starts through the handler; MSG_LOAD_DATA spawns the parsing thread, and
        // only one is ever created.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        EditTextUtil.setEditTextInhibitInputSpeChat(etName);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_save, R.id.rl_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                name = etName.getText().toString();
                phone = etPhone.getText().toString();
                address = etDetailAddress.getText().toString();
                // Checks run in order and only the first failure is shown. For example, an empty
                // name with a bad phone shows only the name toast. The phone must be non-empty and
                // pass CheckUtil.checkPhone.
                if (StringUtil.isEmpty(name))
                    showToast("请填写收货人");
                else if (StringUtil.isEmpty(phone) || !CheckUtil.checkPhone(phone))
                    showToast("请填写正确的电话号码");
                else if (StringUtil.isEmpty(areaId))
                    showToast("请选择省市区");
                else if (StringUtil.isEmpty(address))
                    showToast("请填写详细的收货地址");
                else
                    addAddress();
                break;
            case R.id.rl_select_area:
                // Each of the three fields may hold focus, so the keyboard is closed for all of
                // them before the picker opens.
                KeyBoardUtil.closeKeyboard(context, etName);
                KeyBoardUtil.closeKeyboard(context, etPhone);
                KeyBoardUtil.closeKeyboard(context, etDetailAddress);
                // isLoaded becomes true only after the picker is built; if loading failed it stays
                // false, and every tap shows the loading toast.
                if (isLoaded)
                    addressPickerView.show();
                else
                    showToast("数据加载中");
                break;
        }
    }

    private void addAddress() {
        // A transparent loading layer covers the form while the request runs; both callbacks
        // restore the content.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .addAddress(name, phone, address, areaId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AddressDto>() {
                    @Override
                    public void success(AddressDto addressDto) {
                        tipLayout.showContent();
                        showToast("添加成功");
                        // Only the settlement caller receives the created AddressDto; any other
                        // type finishes with a bare result.
                        if (type == TYPE_FROM_SETTLEMENT) {
                            Intent intent = new Intent();
                            intent.putExtra("address", addressDto);
                            finishResult(intent);
                        } else {
                            finishResult();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells a still-running parse to stop so it does not keep filling the lists after the
        // screen is gone.
        activityIsFinish = true;
    }

    private OptionsPickerView addressPickerView;

    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;

    /**
     * Stays non-null after the first start, so a repeated MSG_LOAD_DATA cannot start a second
     * parse.
     */
    private Thread thread;

    /**
     * Parsed region tree; the picker callback reads ids from it using the same indexes as the
     * three name lists.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    /**
     * Parallel lists: provinces.get(i) names province i, citys.get(i).get(j) names city j of that
     * province, and areas.get(i).get(j) lists that city's districts.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    private boolean isLoaded = false;

    /**
     * The handler takes the looper of the thread that creates the activity, so messages sent from
     * the parsing thread are handled there, where the picker is built.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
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
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
            }
            return false;
        }
    });

    /**
     * 解析省市区数据
     */
    private void initJsonData() {
        BufferedReader bufferedReader = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            // Lines are joined without separators, which still gives valid JSON because newlines
            // are only whitespace.
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("areas.json")));
            String line;
            // 一行一行的读取
            while ((line = bufferedReader.readLine()) != null) {
                // 当界面销毁时 activityIsFinish 为 true
                if (activityIsFinish)
                    break;
                stringBuilder.append(line);
            }
            String jsonStr = stringBuilder.toString();
            Gson gson = new Gson();
            provinceCityAreaBeen = gson.fromJson(jsonStr, new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType());

            // 循环解析省市区数据
            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {
                // These early returns send no message, so isLoaded stays false and no picker is
                // built.
                if (activityIsFinish)
                    return;
                // 取省
                provinces.add(provinceCityAreaBeen.get(i).getName());

                ArrayList<String> city_temp = new ArrayList<>();
                ArrayList<ArrayList<String>> area_temp = new ArrayList<>();

                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {
                    if (activityIsFinish)
                        return;

                    city_temp.add(provinceCityAreaBeen.get(i).getChild().get(j).getName());
                    ArrayList<String> areaList_temp = new ArrayList<>();
                    // A city with a null name or no districts gets a single "" entry, so the third
                    // wheel has one item and the indexes stay aligned. For example, a city with
                    // zero districts yields areas.get(i).get(j) = [""].
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null
                            || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {
                        areaList_temp.add("");
                    } else {
                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {
                            if (activityIsFinish)
                                return;

                            areaList_temp.add(provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k).getName());
                        }
                    }
                    area_temp.add(areaList_temp);
                }
                citys.add(city_temp);
                areas.add(area_temp);
            }
            // Sent only after every province has been flattened.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } finally {
            // The reader is closed on every path, including the early returns and the exceptions.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The label of the last selection: the province, city and district names joined with no
     * separator.
     */
    private String areaStr;

    /**
     * 初始化省市区选择窗口
     */
    private void initProvinceCityCountryDialog() {
        //条件选择器
        addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String areaStr = provinces.get(options1) + citys.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
                AddShippingAddressActivity.this.areaStr = areaStr;
                ProvinceCityAreaBean result_city = provinceCityAreaBeen.get(options1).getChild().get(options2);
                // When the city has no children, options3 points at the placeholder, so the city
                // itself supplies areaId.
                ProvinceCityAreaBean result_area = result_city.getChild().size() != 0 ? result_city.getChild().get(options3) : result_city;
                AddShippingAddressActivity.this.areaId = result_area.getId();
                tvArea.setText(areaStr);
                // Changes the text colour once a region is chosen, marking the row as filled.
                tvArea.setTextColor(getResources().getColor(R.color.text_color_33));
            }
        }).setCyclic(false, false, false).build();
        addressPickerView.setPicker(provinces, citys, areas);
    }
}
