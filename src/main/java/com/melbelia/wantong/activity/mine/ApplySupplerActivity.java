/*
 * Collects a supplier application: a province, city and district from a three-column picker filled
 * from the bundled areas.json asset, a detailed address, a supply type, and front and back
 * certificate photos. init parses the asset into three nested lists whose indexes line up, and the
 * picker's selection callback reads those lists to set province, city and areaInfo. Photo picking
 * and display go through RealNameVerifyActivity helpers, and onActivityResult hands them the
 * photoPaths array. submit checks the fields in order and uploads everything in one request. On
 * success it stores the "isSuppiler" flag and closes the screen.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.ProvinceCityAreaBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;


/**
 * 申请成为供应商：所在地区（assets/areas.json 的省市区选择器）、详细地址、供应类型和证件正、反面照片。
 * 提交成功后记下 "isSuppiler"，我的页面据此显示审核中。
 */
public class ApplySupplerActivity extends BaseActivity {
    /**
     * Index 0 is the front photo and index 1 the back one, matching the slots of photoPaths and
     * the frontFile and backFile parts that submit sends.
     */
    private static final int[] PHOTO_IDS = {R.id.iv_front, R.id.iv_back};
    /**
     * A null slot means no photo was chosen for that side, and submit refuses to send until both
     * slots are set.
     */
    private String[] photoPaths = new String[2];
    /**
     * These are parallel lists: citys.get(i) holds the cities of provinces.get(i), and
     * areas.get(i).get(j) holds the districts of city j in province i, so the picker's three
     * indexes address all of them at once.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> citys = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    private OptionsPickerView addressPickerView;
    /**
     * The picker callback sets all three together, and submit takes a null province to mean no
     * area has been picked yet.
     */
    private String province, city, areaInfo;

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_suppler;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请供应商");
        InputStreamReader reader = null;
        try {
            // reader stays null if the asset cannot be opened, and the finally block relies on
            // that before closing it.
            reader = new InputStreamReader(getAssets().open("areas.json"), "UTF-8");
            List<ProvinceCityAreaBean> beans = new Gson().fromJson(reader,
                    new TypeToken<List<ProvinceCityAreaBean>>() {
                    }.getType());
            for (ProvinceCityAreaBean p : beans) {
                provinces.add(p.getName());
                ArrayList<String> cityList = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                for (ProvinceCityAreaBean c : p.getChild()) {
                    cityList.add(c.getName());
                    ArrayList<String> names = new ArrayList<>();
                    for (ProvinceCityAreaBean a : c.getChild()) {
                        names.add(a.getName());
                    }
                    // 没有区县的城市放一个空串，三列的长度才对得上
                    if (names.isEmpty()) names.add("");
                    areaList.add(names);
                }
                citys.add(cityList);
                areas.add(areaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // options1 to options3 are indexes into the three nested lists. For province 0, city 2 and
        // district 1 the label is the three names joined with no separator. A city holding only
        // the empty-string placeholder shows just the province and city.
        addressPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinces.get(options1);
                city = citys.get(options1).get(options2);
                areaInfo = areas.get(options1).get(options2).get(options3);
                ((TextView) findViewById(R.id.tv_area)).setText(province + city + areaInfo);
            }
        }).setCyclic(false, false, false).build();
        // Passing all three nested lists links the columns, so the city and district columns
        // offered follow the indexes chosen to their left. setCyclic(false, false, false) keeps
        // each column from wrapping around.
        addressPickerView.setPicker(provinces, citys, areas);
    }

    @Override
    protected void initListener() {
        // Both photo views are wired through the helper shared with real-name verification, and
        // the chosen images come back through onActivityResult.
        RealNameVerifyActivity.pickPhotos(context, PHOTO_IDS);
        findViewById(R.id.tv_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPickerView.show();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoPaths is handed over together with the two view ids, and submit reads its two slots
        // when sending.
        RealNameVerifyActivity.showPhoto(this, PHOTO_IDS, photoPaths, requestCode, resultCode, data);
    }

    private void submit() {
        // Both inputs are trimmed, so a value made only of spaces becomes an empty string and is
        // rejected below.
        String address = ((EditText) findViewById(R.id.et_address)).getText().toString().trim();
        String type = ((EditText) findViewById(R.id.et_type)).getText().toString().trim();
        // The checks stop at the first failure and show its toast, so each tap shows one message:
        // area first, then address, type and photos.
        if (province == null) {
            showToast("请选择所在地区");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        if (StringUtil.isEmpty(type)) {
            showToast("请输入供应类型");
            return;
        }
        if (photoPaths[0] == null || photoPaths[1] == null) {
            showToast("请上传证件照片");
            return;
        }
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog();
        Http.http.createApi(UserApi.class)
                .submitSupplier(province, city, areaInfo, address, type,
                        RealNameVerifyActivity.filePart("frontFile", photoPaths[0]),
                        RealNameVerifyActivity.filePart("backFile", photoPaths[1]))
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        // The flag is saved before finish, so the mine page, as the class note
                        // says, can show the application as under review.
                        Hawk.put("isSuppiler", "1");
                        showToast("申请成功，请等待审核");
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        // The screen stays open on failure with every input kept, so the user can
                        // change them and submit again.
                        showToast(msg);
                    }
                });
    }
}
