/*
 * Collects a video's title, description, type, city, industry and position, starts an upload
 * through UploadService, and once the service reports 100 percent registers the uploaded video
 * with the app's backend. init requests the video type list, the remote category list and the
 * first levels of the industry and position menus, and binds UploadService so that binder can be
 * set before upload is pressed. Pressing upload queues an UploadInfo, starts the service if the
 * binder reports it stopped, and shows a progress dialog fed by a worker thread posting to
 * myHandler. At 100 percent, bindVideo fetches a token, uploads the cover image, then posts the
 * video id, cover URL and city, finishing this screen on success. Industry and position submenus
 * are fetched on demand and cached per parent id in two maps shared with the ThreeMenuDialogs.
 */
package com.melbelia.wantong.bokecc.upload;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.Industry;
import com.melbelia.wantong.baen.MenuData;
import com.melbelia.wantong.baen.VideoType;
import com.melbelia.wantong.baen.WorkPosition;
import com.melbelia.wantong.bokecc.model.UploadInfo;
import com.melbelia.wantong.bokecc.upload.category.Category;
import com.melbelia.wantong.bokecc.upload.category.MainCategory;
import com.melbelia.wantong.bokecc.util.DataSet;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dialog.ThreeMenuDialog;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyOSSUtils;
import com.melbelia.wantong.utils.ToastUtil;
import com.google.gson.Gson;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the "cover_path" intent extra in init; bindVideo hands it to the image upload as
     * the local cover file.
     */
    private String coverPath = "";
    /**
     * Used only when the starting intent carries no "filePath" extra.
     */
    private String filePath = "/storage/sdcard0/1.MP4";
    private String categoryUrl = "https://spark.bokecc.com/api/video/category";
    /**
     * One-shot guard: progress messages keep arriving after the upload reaches 100, and only the
     * first one may start bindVideo.
     */
    private Boolean isOne = true;
    /**
     * Filled on the getCategory worker thread and read on the main thread in uploadVideo, which is
     * why the list is wrapped as synchronized.
     */
    private List<Category> list = Collections.synchronizedList(new ArrayList<Category>());
    /**
     * Cleared and refilled by getType; currentIndex indexes into it.
     */
    List<VideoType> videoTypes = new ArrayList<>();
    private UpdateInputDialog inputDialog;
    private ProgressDialog progressDialog;
    /**
     * Assigned when the bindService call in init connects; uploadVideo asks it whether the service
     * is stopped.
     */
    private UploadService.UploadBinder binder;
    private Intent service;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.rb_tab_1)
    RadioButton rbTab1;
    @BindView(R.id.rb_tab_2)
    RadioButton rbTab2;
    @BindView(R.id.rg_tab_type)
    RadioGroup rgTabType;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.titleEditText)
    EditText titleEditText;
    @BindView(R.id.descEditText)
    EditText descEditText;
    @BindView(R.id.uploadButton)
    Button uploadButton;
    ThreeMenuDialog dialogBusiness;
    ThreeMenuDialog dialogPosition;
    MenuData industryData;
    MenuData positionData;
    /**
     * Key 0L holds the first-level list; any other key is a parent id whose children were already
     * fetched, so tapping that parent again reuses the cached list instead of requesting it.
     */
    private Map<Long, List<Industry>> firstIndustryLevel_second;
    private Map<Long, List<WorkPosition>> firstPositionLevel_second;

    /**
     * Shows a failure toast for what 0; getCategoryInfo also sends what 1 on success, which
     * matches no case and does nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(InputInfoActivity.this, "获取分类失败", Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (UploadService.UploadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Runs on the main thread and receives the what 100 messages posted by the polling thread
     * started in showDialog.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // UploadService.progress is a static field written by the service, read here
                    // without any message payload.
                    inputDialog.setProgress(UploadService.progress);
                    if (UploadService.progress == 100) {
                        // Messages already queued when progress hits 100 all arrive with 100; the
                        // first flips isOne to false and every later one returns here.
                        if (!isOne) return;
                        isOne = false;
                        inputDialog.dismiss();
                        showLoadingDialog();
                        bindVideo();
                    }
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        // Paired with the bindService call in init.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置视频信息");
        service = new Intent(this, UploadService.class);
        firstIndustryLevel_second = new HashMap<>();
        firstPositionLevel_second = new HashMap<>();

        //获取分类
        getCategory();
        getType();

        //创建进度框
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在压缩中，请稍候");

        // BIND_AUTO_CREATE creates the service if needed; the connection callback arrives later,
        // so binder is null until then.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);

        //设置视频地址
        String filePathStr = getIntent().getStringExtra("filePath");
        if (filePathStr != null)
            filePath = filePathStr;


        uploadButton.setOnClickListener(this);

        // Null when the extra is absent; the value is shown in a toast and later used as the cover
        // upload source.
        coverPath = getIntent().getStringExtra("cover_path");
        ToastUtil.showToast(InputInfoActivity.this, "封面地址:" + coverPath);
        TextView tv = (TextView) findViewById(R.id.loc2);
        // Starts with MainActivity.city; the picker launched with request code 2 may replace it,
        // and bindVideo reads the city back from this view.
        tv.setText(MainActivity.city);
        findViewById(R.id.qiehuan1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(InputInfoActivity.this, PickCityActivity.class), 2);
            }
        });


        dialogBusiness = new ThreeMenuDialog(context);
        // Industry menu has two levels; a level-2 pick is final and is stored in industryData.
        dialogBusiness.setMaxLevel(2);
        dialogBusiness.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData menuData, int level) {
                if (menuData != null && level == 2) {
                    industryData = menuData;
                    tvBusiness.setText(menuData.name);
                    dialogBusiness.dismiss();
                    return;
                }
                // For a non-final level, cached children are shown at level + 1; on a cache miss
                // getIndustry fetches them and fills the dialog from its callback.
                List<Industry> industryList = firstIndustryLevel_second.get(menuData.id);
                if (industryList == null) {
                    getIndustry(menuData.id, level + 1);
                } else {
                    dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, menuData.id, level + 1);
                }
            }
        });

        dialogPosition = new ThreeMenuDialog(context);
        // Position menu has three levels; only a level-3 pick is stored in positionData.
        dialogPosition.setMaxLevel(3);
        dialogPosition.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData menuData, int level) {
                if (menuData != null && level == 3) {
                    positionData = menuData;
                    tvPosition.setText(menuData.name);
                    dialogPosition.dismiss();
                    return;
                }
                List<WorkPosition> WorkPositionList = firstPositionLevel_second.get(menuData.id);
                if (WorkPositionList == null) {
                    getWorkPosition(menuData.id, level + 1);
                } else {
                    dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, menuData.id, level + 1);
                }
            }
        });

        // Parent -1 selects the first-level endpoints; their callbacks cache the results under key
        // 0.
        getIndustry(-1L, 1);//查询一级行业
        getWorkPosition(-1L, 1);//查询一级职位
    }

    @Override
    public void onClick(View v) {//上传
        String title = titleEditText.getText().toString();
        if ("".equals(title.trim())) {
            Toast.makeText(getApplicationContext(), "请填写视频标题", Toast.LENGTH_SHORT).show();
        } else if (videoTypes.size() == 0 || currentIndex == -1) {
            ToastUtil.showToast(getApplicationContext(), "获取分类失败,请稍后再试");
        } else {
            // Upload ids are "U_" plus the current time in milliseconds, e.g. 12345 ms gives
            // "U_12345".
            String uploadId = "U_".concat(System.currentTimeMillis() + "");
            VideoInfo info = new VideoInfo();
            info.setTitle(title);
            // This category id is overwritten in uploadVideo by the one resolved from the remote
            // category list.
            info.setCategoryId(videoTypes.get(currentIndex).getId());
            info.setTags(videoTypes.get(currentIndex).getId());
            info.setDescription(descEditText.getText().toString());
            info.setFilePath(filePath);
            // Passing 0 and 0 picks the first subcategory of the first remote category whenever
            // that list has loaded.
            uploadVideo(uploadId, filePath, info, 0, 0);
        }

    }

    /**
     * Resolves the category id, records the upload in DataSet, broadcasts "video.upload", starts
     * the service only if the binder reports it stopped, then shows the progress dialog.
     */
    private void uploadVideo(String uploadId, String filePath, VideoInfo info, int category_position, int subcategory_position) {
        String category_id = "";
        // If the remote categories have not loaded, category_id stays ""; a null id from the
        // lookup is also turned into "".
        if (category_position >= 0 && subcategory_position >= 0) {
            if (list.size() > 0) {
                category_id = list.get(category_position).get(subcategory_position).getId();
            }
            if (category_id == null) {
                category_id = "";
            }
        }
        info.setCategoryId(category_id);
        UploadInfo uploadVideoInfo = new UploadInfo(uploadId, info, 100, 0, null);
        DataSet.addUploadInfo(uploadVideoInfo);
        Intent intent = new Intent("video.upload");
        sendBroadcast(intent);

        // A running service is not restarted; the extras carry the form values to a newly started
        // one.
        if (binder.isStop()) {
            Intent intent2 = new Intent(getApplicationContext(), UploadService.class);
            intent2.putExtra("title", titleEditText.getText().toString());
            intent2.putExtra("tag", videoTypes.get(currentIndex).getId());
            intent2.putExtra("desc", descEditText.getText().toString());
            intent2.putExtra("filePath", filePath);
            intent2.putExtra("uploadId", uploadId);
            intent2.putExtra("categoryId", category_id);
            startService(intent2);
        }
        // A fresh dialog is built for each upload so showDialog attaches its key listener to that
        // instance.
        inputDialog = new UpdateInputDialog(this);
        showDialog();
    }

    //上传框
    private void showDialog() {
        inputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back presses with repeat count 0 so the dialog stays up while the
                // upload runs; other key events pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    showToast("视频正在上传中，请稍等...");
                    return true;
                }
                return false;
            }
        });
        inputDialog.show();

        // Posts what 100 messages back to back, with no delay, until UploadService.progress
        // reaches 100.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (UploadService.progress < 100) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 100;
                    myHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    //绑定视屏
    private void bindVideo() {
        // Three chained requests: a token, the cover image upload using that token map, then the
        // video registration; each failure dismisses the loading dialog and shows the error.
        Http.http.createApi(UserApi.class)
                .token()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<Map>() {
                    @Override
                    public void success(Map map) {
                        MyOSSUtils.getInstance().upImage(
                                InputInfoActivity.this,
                                new MyOSSUtils.OssUpCallback() {
                                    @Override
                                    public void successVideo(String url) {

                                    }

                                    @Override
                                    public void inProgress(long currentSize, long totalSize) {

                                    }

                                    @Override
                                    public void fail(String msg) {
                                        dismissLoadingDialog();
                                        showToast(msg);
                                    }

                                    @Override
                                    public void successImg(String url) {
                                        Log.d("img", url);
                                        // The logged-in user's profile is read from Hawk under
                                        // "personCenterDto"; its user id becomes memberId.
                                        final PersonCenterDto personCenterDto = (PersonCenterDto) Hawk.get("personCenterDto");
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("memberId", personCenterDto.getUserId());
                                        // videoId is a static field on UploadService, read here
                                        // after the upload has reached 100.
                                        params.put("videoId", UploadService.videoId);
                                        params.put("coverImg", url);
                                        // Read from the on-screen label so a city chosen in the
                                        // picker is used.
                                        params.put("city", ((TextView) findViewById(R.id.loc2)).getText().toString());
                                        params.put("videoType", "1");
                                        Http.http.createApi(UserApi.class)
                                                .uploadVideo(params)
                                                .compose(applySchedulers())
                                                .subscribe(new RequestCallBack<EmptyDto>() {
                                                    @Override
                                                    public void success(EmptyDto emptyDto) {
                                                        dismissLoadingDialog();
                                                        showToast("上传成功");
                                                        // Static reference to the capture screen; it is
                                                        // closed along with this one after a successful
                                                        // registration.
                                                        if (CaptureActivity.captureActivity != null)
                                                            CaptureActivity.captureActivity.finish();
                                                        finish();
                                                    }

                                                    @Override
                                                    public void fail(int code, String error) {
                                                        dismissLoadingDialog();
                                                        showToast(error);
                                                    }
                                                });
                                    }
                                },
                                UUID.randomUUID().toString().replaceAll("-", "") + ".jpg",
                                coverPath,
                                map);
                    }

                    @Override
                    public void fail(int code, String error) {
                        dismissLoadingDialog();
                        showToast(error);
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //获取分类
    private void getCategory() {
        // Network work runs on a worker thread; results reach the UI only through handler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userid", "YOUR_CC_USER_ID");
                params.put("format", "json");
                try {
                    String data = HttpUtil.getResult(categoryUrl, params, "YOUR_CC_API_KEY", false);
                    LogUtils.e("result=>" + data);
                    getCategoryInfo(data);
                } catch (JSONException e) {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Expects {"video":{"category":[...]}} and appends one MainCategory per array entry; any
     * exception sends what 0, and entries added before it stay in the list.
     */
    private void getCategoryInfo(String data) {
        try {
            JSONObject json = new JSONObject(data);
            JSONObject videoObject = json.getJSONObject("video");
            JSONArray jsonArray = videoObject.getJSONArray("category");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cat = jsonArray.getJSONObject(i);
                list.add(new MainCategory(cat));
            }
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * spinnerEntries is reused across calls; currentIndex stays -1 until types load, and onClick
     * refuses to upload while it is -1.
     */
    List<String> spinnerEntries = null;
    int currentIndex = -1;

    /**
     * Rebuilds the spinner from videoTypes' names and resets the selection to the first entry.
     */
    private void setupSpinnerLabels() {
        if (videoTypes != null) {
            spinnerType.setVisibility(View.VISIBLE);
            if (spinnerEntries == null) {
                spinnerEntries = new ArrayList<>();
            }
            spinnerEntries.clear();

            for (int i = 0; i < videoTypes.size(); i++) {
                spinnerEntries.add(videoTypes.get(i).getName());
            }

            ArrayAdapter<String> aspnProgramLevel = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
                    spinnerEntries);
            aspnProgramLevel.setDropDownViewResource(R.layout.custom_spinner_down_item);
            spinnerType.setAdapter(aspnProgramLevel);
            spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    currentIndex = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnerType.setSelection(0);
            // With an empty type list currentIndex keeps its previous value, so the size check in
            // onClick blocks the upload.
            if (videoTypes.size() > 0)
                currentIndex = 0;
        } else {
            spinnerType.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces videoTypes with the server list; error code 40001 deletes the stored sessionId and
     * opens the login screen.
     */
    private void getType() {
        Http.http.createApi(UserApi.class)
                .getVideoType()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<VideoType>>() {
                    @Override
                    public void success(List<VideoType> types) {
                        videoTypes.clear();
                        videoTypes.addAll(types);
                        setupSpinnerLabels();
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 2 matches the city picker launch; the picked city comes back in the
        // "result" extra.
        if (requestCode == 2 && data != null) {
            String result = data.getExtras().getString("result");// 得到新Activity 关闭后返回的数据
            if (result != null) {
                TextView tv = (TextView) findViewById(R.id.loc2);
                tv.setText(result);
            }

        }
    }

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
     * 获取行业列表
     */
    private void getIndustry(long parentNo, int level) {
        (parentNo == -1L
                ? Http.http.createApi(UserApi.class).firstLevelIndustryList()
                : Http.http.createApi(UserApi.class).secondLevelIndustryList(parentNo))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<Industry>>() {
                    @Override
                    public void success(List<Industry> industryList) {
                        if (parentNo == -1L) {
                            firstIndustryLevel_second.put(0L, industryList);
                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, 0L, level);
                        } else {
                            firstIndustryLevel_second.put(parentNo, industryList);
                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, parentNo, level);
                        }
                        LogUtil.e("$$$$$$$$$$" + new Gson().toJson(firstIndustryLevel_second));
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }


    /**
     * 获取职位列表
     */
    private void getWorkPosition(long categoryId, int level) {
        (categoryId == -1L
                ? Http.http.createApi(UserApi.class).workLevelPositonList()
                : Http.http.createApi(UserApi.class).workLevelPositonList(categoryId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {
                    @Override
                    public void success(List<WorkPosition> workPositionlList) {
                        if (categoryId == -1L) {
                            firstPositionLevel_second.put(0L, workPositionlList);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, 0L, level);
                        } else {
                            firstPositionLevel_second.put(categoryId, workPositionlList);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, categoryId, level);
                        }
                        LogUtil.e("~~~~~~~~~~~~~~~~" + new Gson().toJson(firstPositionLevel_second));
                    }

                    @Override
                    public void fail(int code, String error) {
                        showToast(error);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_input_info;
    }
}
