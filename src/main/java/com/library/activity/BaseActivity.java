/*
 * Base screen for the app's activities. onCreate wraps the subclass layout in a shared frame that
 * holds a hidden title bar, a swipe-back container and a back button. It then binds views,
 * optionally registers for EventBus, and hands the launch extras to onGetBundle before calling
 * init and initListener. Each instance creates a loading dialog and adds itself to AppManager in
 * onCreate; onDestroy undoes the dialog, EventBus and AppManager steps. Helpers for toasts, Rx
 * thread switching, launching screens with extras, and finishing with results or animations are
 * shared by subclasses and, through its context, by BaseFragment.
 */
package com.library.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.R;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 所有页面的基类
 * onCreate 依次调用 getViewId、onGetBundle、init、initListener。页面布局放进带标题栏的基础布局，
 * 标题栏在 setTitle 之后才显示；ButterKnife 绑定给定的 *_ViewBinding。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The same object as this, typed as BaseActivity; it is set at the start of onCreate.
     */
    protected BaseActivity context;

    protected Resources resources;

    /**
     * 标题栏，setTitle 之后显示
     */
    protected RelativeLayout rlTitle;

    private SwipeBackLayout swipeBackLayout;

    /** 加载框：子页面也直接 show / dismiss 它 */
    protected Dialog loading;

    /**
     * 页面布局
     */
    @LayoutRes
    protected abstract int getViewId();

    /**
     * 读取启动参数，没有参数时是空的 Bundle
     */
    protected abstract void onGetBundle(Bundle bundle);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resources = getResources();
        // Created before any subclass hook runs, so init can already call showLoadingDialog;
        // touching outside the dialog does not close it.
        loading = new Dialog(this, R.style.Dialog);
        loading.setContentView(R.layout.dialog_loading);
        loading.setCanceledOnTouchOutside(false);
        // Added before the layout work; onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        // Read before the base layout is set; 0 means no page layout is inflated below.
        int viewId = getViewId();
        // The base layout supplies the title bar, back button, swipe container and the
        // base_content slot that the page goes into.
        super.setContentView(R.layout.activity_base);
        swipeBackLayout = (SwipeBackLayout) findViewById(R.id.base_swipe_back);
        rlTitle = (RelativeLayout) findViewById(R.id.base_title_bar);
        // The back button goes through onBackPressed, so subclass overrides such as
        // WebViewActivity's history walk also apply to it.
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        if (viewId != 0) {
            // attachToRoot is true, so the page's views become children of base_content and
            // findViewById on the activity reaches them.
            LayoutInflater.from(this).inflate(viewId, content, true);
        }
        if (fillInStatusBar()) {
            content.setFitsSystemWindows(true);
        }
        // The light-status-bar flag exists only from API 23, so below that this request is
        // skipped; ORing keeps the flags already set on the decor view.
        if (setStatusBarDarkMode() && Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Bound after inflation so that the page's views exist for ButterKnife.
        ButterKnife.bind(this);
        // Registered before onGetBundle and init, so events posted during those steps already
        // reach onEventBusCome.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        // An empty Bundle stands in for missing extras, so onGetBundle never receives null.
        onGetBundle(extras == null ? new Bundle() : extras);
        // savedInstanceState is null on a first launch.
        init(savedInstanceState);
        initListener();
    }

    /**
     * 返回 true 时页面内容不延伸到状态栏下面
     */
    protected boolean fillInStatusBar() {
        return false;
    }

    /**
     * 返回 true 时状态栏使用深色图标
     */
    protected boolean setStatusBarDarkMode() {
        return false;
    }

    /**
     * 返回 true 时页面接收 EventBus 的 MessageEvent，由 onEventComing 处理
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    protected void onEventComing(MessageEvent event) {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * 显示标题栏并设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // rlTitle stays null until onCreate finds it, so a call made before that only sets the
        // window title.
        if (rlTitle != null) {
            rlTitle.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.base_title)).setText(title);
        }
    }

    public void showToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * io 线程执行，主线程回调。
     * 返回原始类型：调用方写 this.<数据类型>applySchedulers() 用在 Observable<JsonResult<数据类型>> 上，
     * 也直接用在 Observable.timer 等其它 Observable 上，T 只是调用方标注的类型。
     */
    @SuppressWarnings("rawtypes")
    public <T> Observable.Transformer applySchedulers() {
        // A new transformer is made on each call: upstream work is subscribed on the io scheduler
        // and results are delivered on the Android main thread.
        return new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        startActivity(intentOf(bundle, cls));
    }

    /**
     * 从底部进入的页面
     */
    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        startActivity(intentOf(bundle, cls));
        // Must directly follow startActivity to replace the default transition; it pairs with
        // finishBottomToTop.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_stay);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        startActivityForResult(intentOf(bundle, cls), requestCode);
    }

    /**
     * A null bundle gives an intent with no extras.
     */
    private Intent intentOf(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 以 RESULT_OK 返回上一页
     */
    public void finishResult() {
        finishResult(null);
    }

    public void finishResult(Intent intent) {
        // A null intent returns RESULT_OK with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 向底部退出，与 startActivityBottomToTop 对应
     */
    public void finishBottomToTop() {
        finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_bottom);
    }

    /**
     * 不带切换动画关闭
     */
    public void finishSimple() {
        finish();
        // Passing 0, 0 turns off both the enter and exit animations.
        overridePendingTransition(0, 0);
    }

    public void showLoadingDialog() {
        // The dialog is not shown once the activity is finishing, because its window is going
        // away; the isShowing check avoids a second show.
        if (!loading.isShowing() && !isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its window.
        dismissLoadingDialog();
        // The activity is registered only when isBindEventBusHere returned true, hence this check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
