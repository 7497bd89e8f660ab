/*
 * Collects a title, description, industry, position and city for a recorded video, uploads the
 * file through a bound UploadService, then records the video with the backend. init loads video
 * categories on a worker thread, loads the video types, and loads the first level of the industry
 * and position menus. Deeper menu levels are loaded on demand and cached per parent id in two maps
 * that the ThreeMenuDialogs read. The upload button runs onClick, which validates the form and
 * calls uploadVideo; that queues the task, and a polling thread feeds progress to myHandler. When
 * UploadService.progress reaches 100, myHandler runs bindVideo once, which gets a token, uploads
 * the cover image and posts the video record.
 */
package com.melbelia.wantong.activity.liveJob;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.melbelia.wantong.bokecc.upload.UpdateInputDialog;
import com.melbelia.wantong.bokecc.upload.UploadService;
import com.melbelia.wantong.bokecc.upload.category.Category;
import com.melbelia.wantong.bokecc.upload.category.MainCategory;
import com.melbelia.wantong.bokecc.util.DataSet;
import com.melbelia.wantong.city.PickCityActivity;
import com.melbelia.wantong.dialog.ThreeMenuDialog;
import com.melbelia.wantong.dto.LiveUserBean;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AppAgent;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyOSSUtils;
import com.melbelia.wantong.utils.ToastUtil;
import com.google.gson.Gson;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveUploadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_type)
    TextView tvType;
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


    /**
     * Replaced in init by the "cover_path" intent extra, which is null when the extra is absent;
     * bindVideo passes it to the image upload as the local cover file.
     */
    private String coverPath = "";
    /**
     * Replaced in init only when the "filePath" extra is non-null; otherwise this default is
     * uploaded.
     */
    private String filePath = "/storage/sdcard0/1.MP4";
    private String categoryUrl = "https://spark.bokecc.com/api/video/category";
    /**
     * Guards bindVideo so it runs once per upload: uploadVideo resets it to true, and the first
     * progress message that sees 100 sets it false.
     */
    private Boolean isOne = true;
    /**
     * Holds the top-level categories parsed by getCategoryInfo; uploadVideo indexes it as
     * list.get(pos1).get(pos2).
     */
    private List<Category> list = new ArrayList<Category>();
    /**
     * Filled by getType; while it stays empty, onClick refuses to upload.
     */
    List<VideoType> videoTypes = new ArrayList<>();
    /**
     * Only what == 0 (category request or parse failure) shows a toast; the what == 1 that
     * getCategoryInfo sends on success falls through with no effect.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(LiveUploadActivity.this, "获取分类失败", Toast.LENGTH_LONG).show();
            }
        };
    };
    /**
     * Null until onServiceConnected runs after the asynchronous bind in init; uploadVideo calls
     * isStop() on it.
     */
    private UploadService.UploadBinder binder;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (UploadService.UploadBinder) service;
        }
    };
    private Intent service;

    /**
     * Handles the what == 100 messages posted by the polling thread in showDialog and reads
     * UploadService.progress when each one is handled, so the messages carry no data. Several
     * messages queued before the loop stops can all see 100, so isOne lets only the first of them
     * close the dialog and start bindVideo.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            if (msg.what == 100) {
                inputDialog.setProgress(UploadService.progress);
                if (UploadService.progress == 100) {
                    if (!isOne) {
                        return;
                    }
                    isOne = false;
                    inputDialog.dismiss();

                    showLoadingDialog();
                    bindVideo();
                }
            }
        }


    };
    private UpdateInputDialog inputDialog;
    private ProgressDialog progressDialog;
    LiveUserBean liveUserBean;


    @Override
    protected int getViewId() {
        return R.layout.activity_live_upload;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Releases the binding made in init with the same connection object.
     */
    @Override
    public void onDestroy() {
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle("设置视频信息");
        service = new Intent(this, UploadService.class);
        // Both caches must exist before the getIndustry and getWorkPosition calls at the end of
        // init, because their success callbacks put into them.
        firstIndustryLevel_second = new HashMap<>();
        firstPositionLevel_second = new HashMap<>();
        getCategory();
        getType();
        getDetail();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在压缩中，请稍候");
        // BIND_AUTO_CREATE creates the service if it is not running; binder is assigned later in
        // onServiceConnected.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
        String path1 = getIntent().getStringExtra("filePath");
        liveType = getIntent().getIntExtra("livetype", 0);
        if (path1 != null) {
            filePath = path1;
        }
        uploadButton.setOnClickListener(this);
        coverPath = getIntent().getStringExtra("cover_path");

        ToastUtil.showToast(this, "封面地址:" + coverPath);
        TextView textView2 = (TextView) findViewById(R.id.loc2);
        // Starts from the static MainActivity.city; PickCityActivity, launched with request code
        // 0x2, can replace it through onActivityResult, and bindVideo reads the label back as the
        // city.
        textView2.setText(MainActivity.city);

        findViewById(R.id.qiehuan1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(LiveUploadActivity.this, PickCityActivity.class), 0x2);
            }
        });

        //选择行业
        dialogBusiness = new ThreeMenuDialog(context);
        // Industry has two levels. A level-2 click stores the choice and closes the dialog. A
        // lower-level click loads that item's children at Level + 1. For example, the first click
        // on a level-1 item with id 7 calls getIndustry(7, 2), and later clicks reuse the list
        // cached under key 7.
        dialogBusiness.setMaxLevel(2);
        dialogBusiness.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData data, int Level) {
                if (data != null && Level == 2) {//选择了最后一级哦
                    industryData = data;
                    tvBusiness.setText(data.name);
                    dialogBusiness.dismiss();

                } else {
                    if (firstIndustryLevel_second.get(data.id) == null) {//第一次选择第一级菜单，请求二级菜单数据
                        getIndustry(data.id, Level + 1);
                    } else {
                        dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, data.id, Level + 1);
                    }


                }


            }
        });

        //选择职业
        dialogPosition = new ThreeMenuDialog(context);
        // Position has three levels and follows the same pattern as the industry dialog: level 3
        // is the final choice, and levels 1 and 2 fetch or reuse the child list cached under the
        // clicked id.
        dialogPosition.setMaxLevel(3);
        dialogPosition.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuData data, int Level) {
                if (data != null && Level == 3) {//选择了最后一级哦
                    positionData = data;
                    tvPosition.setText(data.name);
                    dialogPosition.dismiss();

                } else {
                    if (firstPositionLevel_second.get(data.id) == null) {//第一次选择第一级菜单，请求二级菜单数据
                        getWorkPosition(data.id, Level + 1);
                    } else {
                        dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, data.id, Level + 1);
                    }

                }
            }
        });

        // A parent id of -1 requests the top level; the callbacks store that result under key 0L.
        getIndustry(-1L, 1);
        getWorkPosition(-1L, 1);


    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: title not blank, video types loaded, industry chosen,
        // position chosen, description not blank. The first failure shows a toast and returns
        // without uploading.
        final String uploadId;
        String title = titleEditText.getText().toString();
        String jianJie = descEditText.getText().toString();

        if ("".equals(title.trim())) {
            Toast.makeText(this.getApplicationContext(), "请填写视频标题",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (videoTypes.size() == 0) {
            ToastUtil.showToast(this.getApplicationContext(), "获取分类失败,请稍后再试");
            return;
        }

        String textView = tvBusiness.getText().toString().trim();

        // A choice is detected only by the label no longer showing its placeholder, because the
        // dialog listener replaces the text with data.name on a final-level click.
        if ("请选择行业".equals(textView)) {
            Toast.makeText(this.getApplicationContext(), "请选择行业",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        textView = tvPosition.getText().toString().trim();

        if ("请选择职位".equals(textView)) {
            Toast.makeText(this.getApplicationContext(), "请选择职位",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if ("".equals(jianJie.trim())) {
            Toast.makeText(this.getApplicationContext(), "请输入简介",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The id comes from the wall clock, for example "U_" followed by the current milliseconds;
        // two clicks in the same millisecond would get equal ids.
        uploadId = "U_" + System.currentTimeMillis();
        VideoInfo info = new VideoInfo();
        info.setTitle(title);
        // Overwritten in uploadVideo by the category derived there.
        info.setCategoryId("100");
        info.setTags("100");
        String desc = descEditText.getText().toString() ;
        info.setDescription(desc);
        info.setFilePath(filePath);
        // With both indexes at 0, uploadVideo takes the first subcategory of the first main
        // category.
        int pos1 = 0;
        int pos2 = 0;
        uploadVideo(uploadId, filePath, info, pos1, pos2);
    }

    private void uploadVideo(String uploadId, String filePath, VideoInfo info,
                             int pos1, int pos2) {
        // Stays empty when no categories have been parsed yet, and an entry whose id is null is
        // also mapped to "", so the VideoInfo and the service extras always get a non-null
        // categoryId.
        String categoryId = "";
        if (pos1 >= 0 && pos2 >= 0) {
            if (list.size() > 0) {
                categoryId = list.get(pos1).get(pos2).getId();
            }
            if (categoryId == null)
                categoryId = "";
        }
        info.setCategoryId(categoryId);
        // Registers the task in DataSet before broadcasting "video.upload", so receivers of the
        // broadcast can find the new entry.
        DataSet.addUploadInfo(new UploadInfo(uploadId, info, 100, 0, null));
        // 发送显示改变的广播
        Intent sendIntent4 = new Intent("video.upload");
        sendBroadcast(sendIntent4);

        // 添加上传任务
        if (binder.isStop()) {
            Intent intent = new Intent(this.getApplicationContext(),
                    UploadService.class);
            intent.putExtra("title", titleEditText.getText().toString());
            intent.putExtra("tag", "100");
            intent.putExtra("desc", descEditText.getText().toString());
            intent.putExtra("filePath", filePath);
            intent.putExtra("uploadId", uploadId);
            intent.putExtra("categoryId", categoryId);

            this.startService(intent);
        }
        // 弹出 dialog
        isOne = true;
        inputDialog = new UpdateInputDialog(this);
        showDialog();

    }

    /**
     * 显示Input Dialog
     */
    private void showDialog() {
        // 点击返回键的点击事件处理
        inputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consumes the first back-key event and shows a toast instead, so the dialog
                // cannot be closed with back while uploading; other keys return false and are
                // handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    showToast("视频正在上传中，请稍等...");
                    return true;
                }
                return false;
            }
        });
        inputDialog.show();
        // The loop has no delay and posts a message on every pass until the static progress
        // reaches 100; myHandler does the UI work on the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg;
                while (UploadService.progress < 100) {
                    msg = myHandler.obtainMessage();
                    msg.what = 100;
                    myHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    public void getDetail() {

        // A current type of 1 shows the job-seeker label; every other value shows the enterprise
        // label.
        if (AppAgent.getInstance().getCurrentType() == 1) {
            tvType.setText("我是应聘者");
        } else
            tvType.setText("我是企业");

    }


    /**
     * The steps run in sequence, each started only from the previous one's success callback: a
     * token request, the cover-image upload using the token response, and finally the uploadVideo
     * request with the image URL. Each failure path dismisses the loading dialog shown by
     * myHandler and toasts the message.
     */
    private void bindVideo() {
        Http.http.createApi(UserApi.class).token()

                .compose(applySchedulers())
                .subscribe(new RequestCallBack<Map>() {

                    @Override
                    public void success(Map response) {

                        MyOSSUtils.getInstance().upImage(LiveUploadActivity.this, new MyOSSUtils.OssUpCallback() {


                            @Override
                            public void successImg(String url) {

                                Log.d("img", url);

                                // Read from Hawk storage under the "personCenterDto" key.
                                PersonCenterDto personCenterDto = Hawk.get("personCenterDto");

                                Map map = new HashMap();
                                //"positionType":"职位类型 1应聘者 2企业",
                                map.put("memberId", personCenterDto.getUserId());
                                // The video id is read from UploadService's static field after the
                                // file upload finished.
                                map.put("videoId", UploadService.videoId);
                                map.put("coverImg", url);
                                TextView textView2 = (TextView) findViewById(R.id.loc2);
                                String loc = textView2.getText().toString();
                                map.put("city", loc);
                                map.put("videoType", "2");
                                // The current type becomes a string, for example 1 gives "1".
                                map.put("positionType", AppAgent.getInstance().getCurrentType() + "");
                                // industryData and positionData are assigned only by the dialog
                                // listeners; onClick's placeholder checks keep an upload from
                                // starting before both are set.
                                map.put("industryNo", industryData.flag + "");
                                map.put("jobPositionId", positionData.flagNo + "");
                                Http.http.createApi(UserApi.class).uploadVideo(map)

                                        .compose(applySchedulers())
                                        .subscribe(new RequestCallBack<EmptyDto>() {

                                            @Override
                                            public void success(EmptyDto response) {
                                                dismissLoadingDialog();
                                                showToast("上传成功");
                                                // Closes the capture screen through its static
                                                // reference, if it is still set, before finishing
                                                // this screen.
                                                if (CaptureActivity.captureActivity!=null)
                                                CaptureActivity.captureActivity.finish();
                                                finish();
                                            }

                                            @Override
                                            public void fail(int code, String msg) {
                                                dismissLoadingDialog();
                                                showToast(msg);
                                            }
                                        });

                            }

                            @Override
                            public void inProgress(long progress, long zong) {

                            }

                            @Override
                            public void successVideo(String url) {

                            }

                            @Override
                            public void fail(String msg) {
                                dismissLoadingDialog();
                                showToast(msg);
                            }
                        }, UUID.randomUUID().toString().replaceAll("-", "") + ".jpg", coverPath, response);


                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar home button closes the screen.
            case android.R.id.home://左上角点击事件
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取视频分类信息
     */
    private void getCategory() {
        // Runs on its own thread because HttpUtil.getResult is a blocking network call. Only a
        // JSONException is caught here; parse failures are reported from getCategoryInfo.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, String> paramValues = new HashMap<String, String>();
                paramValues.put("userid", "YOUR_BOKECC_USER_ID"); // 此处放userid
                paramValues.put("format", "json");
                try {
                    String result = HttpUtil.getResult(categoryUrl, paramValues,
                            "YOUR_BOKECC_API_KEY", false);
                    LogUtils.e("result=>" + result);
                    // Parsing also runs on this worker thread, so list is appended off the main
                    // thread.
                    getCategoryInfo(result);
                } catch (JSONException e) {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * 获取视频分类信息
     */
    private void getCategoryInfo(String json) {
        try {
            // Expects an object whose "video" member holds a "category" array; each element
            // becomes a MainCategory appended to list. Any exception, including a missing key,
            // sends what == 0.
            JSONObject obj_contents = new JSONObject(json);
            JSONObject video = obj_contents.getJSONObject("video");
            JSONArray categoryArr = video.getJSONArray("category");
            for (int i = 0; i < categoryArr.length(); i++) {
                JSONObject jsonategories = categoryArr.getJSONObject(i);
                MainCategory mainCategory = new MainCategory(jsonategories);
                list.add(mainCategory);
            }
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick method through LiveUploadActivity_ViewBinding
        // after the base onCreate.
        ButterKnife.bind(this);

    }


    private void getType() {
        Http.http.createApi(UserApi.class).getVideoType()

                .compose(this.<List<VideoType>>applySchedulers())
                .subscribe(new RequestCallBack<List<VideoType>>() {

                    @Override
                    public void success(List<VideoType> response) {

                        // Replaces the list contents rather than the reference, so the list
                        // onClick checks is the one updated.
                        videoTypes.clear();
                        videoTypes.addAll(response);

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Code 40001 clears the stored "sessionId" and opens LoginActivity;
                        // getIndustry and getWorkPosition handle it the same way.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the city picker's request code 0x2; a null "result" extra leaves the
        // current city unchanged.
        if (requestCode == 0x2 && data != null) {
            String loc = data.getExtras().getString("result");
            if (loc != null) {
                TextView textView2 = (TextView) findViewById(R.id.loc2);
                textView2.setText(loc);
            }
        }
    }


   //行业

    MenuData industryData;
    private long jobPositionId;

    /**
     * Key 0L holds the top-level industries, and every other key is a parent id mapped to its
     * children.
     */
    private Map<Long, List<Industry>> firstIndustryLevel_second;
    ThreeMenuDialog dialogBusiness;
    int currentIndex = -1;
    List<String> spinnerEntries = null;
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

    private void getIndustry(final long parentNo, final int Level) {

        (parentNo == -1
                ? Http.http.createApi(UserApi.class).firstLevelIndustryList()
                : Http.http.createApi(UserApi.class).secondLevelIndustryList(parentNo))
                .compose(this.<List<Industry>>applySchedulers())
                .subscribe(new RequestCallBack<List<Industry>>() {

                    @Override
                    public void success(List<Industry> response) {

                        if (parentNo == -1) {


                            firstIndustryLevel_second.put(0L, response);
                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, 0L, Level);


                        } else {
                            firstIndustryLevel_second.put(parentNo, response);

                            dialogBusiness.setFirstMenuDataIndustry(firstIndustryLevel_second, parentNo, Level);

                        }
                        LogUtil.e("$$$$$$$$$$" + new Gson().toJson(firstIndustryLevel_second));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    //职位
    private Map<Long, List<WorkPosition>> firstPositionLevel_second;
    ThreeMenuDialog dialogPosition;
    MenuData positionData;
    private int liveType;

    private int industryNo;


    private void getWorkPosition(final long parentId, final int Level) {
        (parentId == -1
                ? Http.http.createApi(UserApi.class).workLevelPositonList()
                : Http.http.createApi(UserApi.class).workLevelPositonList(parentId))
                .compose(this.<List<WorkPosition>>applySchedulers())
                .subscribe(new RequestCallBack<List<WorkPosition>>() {

                    @Override
                    public void success(List<WorkPosition> response) {

                        if (parentId == -1) {
                            firstPositionLevel_second.put(0L, response);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, 0L, Level);


                        } else {
                            firstPositionLevel_second.put(parentId, response);
                            dialogPosition.setFirstMenuDataPosition(firstPositionLevel_second, parentId, Level);


                        }


                        LogUtil.e("~~~~~~~~~~~~~~~~" + new Gson().toJson(firstPositionLevel_second));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

}
