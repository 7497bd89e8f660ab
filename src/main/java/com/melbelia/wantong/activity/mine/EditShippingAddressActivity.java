/*
 * Lets the user edit an existing shipping address or fill in a new one, then save or delete it
 * through UserApi. On init, a message to mHandler starts one background thread that reads
 * areas.json from assets, parses it with Gson and flattens it into three index-aligned province,
 * city and area lists. The thread reports back by message, so the picker is built on the handler's
 * thread and only then is isLoaded set. Choosing in the picker sets areaId and the area text. Save
 * requires areaId along with name, phone and detail address. Save and delete both show a loading
 * overlay and return through finishResult on success.
 */
package com.melbelia.wantong.activity.mine;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑或添加收货地址
 */

public class EditShippingAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Address passed in by openActivity. When it is null, addrId stays null in the update call and
     * delete does nothing.
     */
    private AddressDto addressDto;
    private String addrId;
    /**
     * These start from the dto and are overwritten from the edit fields on each save attempt.
     */
    private String name;
    private String phone;
    private String address;
    private BaseDialog delDialog;

    //判断Activity是否已经销毁
    private boolean activityIsFinish = false;
    /**
     * Codes for mHandler: LOAD_DATA starts the parse, and the worker sends one of the other two
     * when it ends.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Kept so that a repeated LOAD_DATA message does not start a second parse.
     */
    private Thread thread;
    //省市区选择器
    private ArrayList<String> provinces = new ArrayList<>();
    /**
     * citys.get(i) holds the city names of provinces.get(i), and areas.get(i).get(j) holds the
     * area names of city j in province i, so the picker can use one set of indexes for all three.
     */
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * Parsed tree, kept so picker indexes can be mapped back to an id.
     */
    private List<ProvinceCityAreaBean> provinceCityAreaBeen;
    // 省市区拼接字符串
    private String areaStr;
    // 选中的格式化地区
    private String areaId;
    /**
     * Set only after the picker is built; the area row checks it so show() is never called on a
     * null picker.
     */
    private boolean isLoaded = false;
    private OptionsPickerView addressPickerView;


    /**
     * Puts the dto under the key onGetBundle reads and starts this screen through the caller's
     * startForResult, passing 2 with it. A null dto opens the form empty.
     */
    public static void openActivity(BaseActivity activity, AddressDto addessDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressDto", addessDto);
        activity.startForResult(bundle, 2,
                EditShippingAddressActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_shipping_address;

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        addressDto = (AddressDto) bundle.get("addressDto");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("编辑收货地址");

        // Queued rather than run now, so the parse thread starts only when mHandler handles the
        // message, after init has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // With no dto these fields stay null; setText(null) leaves the inputs blank, and areaId
        // stays empty until the picker is used.
        if (addressDto != null) {
            addrId = addressDto.getAddrId();
            name = addressDto.getName();
            phone = addressDto.getMobile();
            address = addressDto.getAddr();
            // Area text and id come from the dto, so an address whose area is unchanged can be
            // saved without opening the picker.
            tvArea.setText(addressDto.getArea());
            areaId = addressDto.getAreaId();
        }

        etName.setText(name);
        etName.requestFocus();
        etPhone.setText(phone);
        etDetailAddress.setText(address);
        EditTextUtil.setEditTextInhibitInputSpeChat(etName);

        // Built once here. initListener wires its confirm button, so the dialog must exist before
        // that runs.
        delDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        delDialog.setCancelClickListener(R.id.btn_cancel);
        delDialog.setText(R.id.tv_content, "确认删除该收货地址吗？");
        delDialog.setText(R.id.btn_cancel, "暂不删除");
        delDialog.setText(R.id.btn_confirm, "确认删除");

    }

    @Override
    protected void initListener() {

        delDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a dto there is nothing to remove, but the dialog still closes.
                if (addressDto != null) {
                    removeAddress(addressDto.getAddrId());
                }
                delDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.btn_save, R.id.btn_delete, R.id.rl_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:

                // Inputs are read fresh on each press. The checks run in the order name, phone,
                // area, detail and stop at the first failure with a toast.
                name = etName.getText().toString();
                phone = etPhone.getText().toString();
                address = etDetailAddress.getText().toString();

                if (StringUtil.isEmpty(name)) {
                    showToast("请填写收货人");
                    return;
                }
                if (StringUtil.isEmpty(phone) || !CheckUtil.checkPhone(phone)) {
                    showToast("请填写正确的电话号码");
                    return;
                }

                // areaId comes only from the dto or the picker; typing cannot set it.
                if (StringUtil.isEmpty(areaId)) {
                    showToast("请选择省市区");
                    return;
                }

                if (StringUtil.isEmpty(address)) {
                    showToast("请填写详细的收货地址");
                    return;
                }
                updateAddress();
                break;
            case R.id.btn_delete:
                delDialog.show();
                break;
            case R.id.rl_select_area:
                // Before the parse finishes, or after it has failed, isLoaded is false and only a
                // toast is shown.
                if (isLoaded) {
                    addressPickerView.show();
                } else {
                    showToast("数据加载中");
                }
                break;
        }
    }

    /**
     * 编辑收货地址
     */
    private void updateAddress() {
        // The overlay is cleared in both callbacks, so the form is usable again after a failed
        // save.
        tipLayout.showLoadingTransparent();

        Http.http.createApi(UserApi.class).updateAddress(name, phone, address, areaId, addrId).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                tipLayout.showContent();
                showToast("保存成功");
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showToast(msg);
            }
        });

    }

    /**
     * 删除收货地址
     */
    private void removeAddress(String addrId) {
        tipLayout.showLoadingTransparent();

        // The id comes from the dto, not from the addrId field, though both start from it.
        Http.http.createApi(UserApi.class).removeAddress(addrId).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                tipLayout.showContent();
                showToast("已删除");
                finishResult();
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
        // Read by the parse thread, which then stops early and sends no message.
        activityIsFinish = true;
    }

    //解析数据
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the thread that created mHandler with the activity, so work posted back by
            // the parse thread lands there.
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means the thread is started at most once per activity.
                    if (null == thread) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // 初始化省市区选择器
                    initProvinceCityCountryDialog();
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    LogUtil.simpleLog("省市区数据加载失败了");
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Runs on the worker thread. It reads the whole file into one string, parses it into the bean
     * tree, then adds one entry per province to each of the three lists in step. Any exception,
     * such as a missing asset or bad JSON, sends LOAD_FAILED instead.
     */
    private void initJsonData() {//解析数据
        try {
            StringBuilder builder = new StringBuilder();
            AssetManager assetManager = context.getAssets();//获得assets资源管理器

            BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("areas.json")));
            String line;
            try {
                // Reading stops as soon as the activity is destroyed.
                while ((line = br.readLine()) != null && !activityIsFinish) {
                    builder.append(line);
                }
            } finally {
                br.close();
            }

            String areasStr = builder.toString();
            Gson gson = new Gson();

            java.lang.reflect.Type type = new TypeToken<List<ProvinceCityAreaBean>>() {
            }.getType();

            provinceCityAreaBeen = gson.fromJson(areasStr, type);

            for (int i = 0; i < provinceCityAreaBeen.size(); i++) {// 遍历省份
                // Returns without any message once the activity is destroyed, so the picker is
                // then never built.
                if (activityIsFinish) {
                    return;
                }
                provinces.add(provinceCityAreaBeen.get(i).getName());// 添加省份
                ArrayList<String> tempCitys = new ArrayList<>();
                ArrayList<ArrayList<String>> tempAreas = new ArrayList<>();
                for (int j = 0; j < provinceCityAreaBeen.get(i).getChild().size(); j++) {// 遍历该省份的所有城市
                    if (activityIsFinish) {
                        return;
                    }
                    tempCitys.add(provinceCityAreaBeen.get(i).getChild().get(j).getName());// 添加城市
                    ArrayList<String> aCountry = new ArrayList<>();
                    // A city with no name or no areas gets one empty entry, so every city has a
                    // third-level option. For example, a city with zero areas yields [""], and
                    // picking index 0 selects it.
                    if (provinceCityAreaBeen.get(i).getChild().get(j).getName() == null || provinceCityAreaBeen.get(i).getChild().get(j).getChild().size() == 0) {
                        aCountry.add("");
                    } else {

                        for (int k = 0; k < provinceCityAreaBeen.get(i).getChild().get(j).getChild().size(); k++) {// 该城市对应地区所有数据
                            if (activityIsFinish) {
                                return;
                            }
                            aCountry.add(provinceCityAreaBeen.get(i).getChild().get(j).getChild().get(k).getName());// 添加该城市所有地区数据
                        }
                    }
                    tempAreas.add(aCountry);
                }
                citys.add(tempCitys);
                areas.add(tempAreas);
            }
            // Reached only after every province has been processed.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        } catch (Exception e) {
            LogUtil.simpleLog("异常信息：" + e.getMessage());
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    private void initProvinceCityCountryDialog() {

        addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the three names with no separator, e.g. "P" + "C" + "A" gives "PCA". An
                // empty area name adds nothing.
                areaStr = provinces.get(options1) + citys.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
                // Starts at the chosen city. If the city has areas, the id is taken from the one
                // at options3; otherwise the city's own id is used.
                ProvinceCityAreaBean provinceCityAreaBean = provinceCityAreaBeen.get(options1).getChild().get(options2);
                if (provinceCityAreaBean.getChild().size() != 0) {
                    provinceCityAreaBean = provinceCityAreaBean.getChild().get(options3);
                }

                areaId = provinceCityAreaBean.getId();

                tvArea.setText(areaStr);
                tvArea.setTextColor(getResources().getColor(R.color.text_color_33));
            }
        }).setCyclic(false, false, false).build();
        addressPickerView.setPicker(provinces, citys, areas);

    }

}
