/*
 * Base fragment paired with BaseActivity. onAttach stores the host as a BaseActivity, and onCreate
 * and onDestroy bracket the optional EventBus registration. onCreateView and onViewCreated run the
 * layout, binding, argument and init hooks in a fixed order. Toasts, the loading dialog, Rx thread
 * switching and bottom-slide launches are passed on to the host activity.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import rx.Observable;

/**
 * 所有 fragment 的基类，与 BaseActivity 对应：getViewId 的布局由 ButterKnife 绑定后，onGetBundle 读取参数
 * （没有参数时是空的 Bundle，可以写已绑定的控件），再依次调用 init、initListener。
 * context 是所在的 BaseActivity，提示、跳转、加载框和线程切换都交给它。
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity context;

    @LayoutRes
    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        this.context = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            // Registration lasts for the fragment instance, not for its view, so events still
            // arrive while the view is destroyed.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Missing arguments become an empty Bundle, so overrides need no null check.
        onGetBundle(arguments == null ? new Bundle() : arguments);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound view.
        init(savedInstanceState);
        initListener();
    }

    protected void onEventComing(MessageEvent event) {
    }

    /**
     * EventBus 的 MessageEvent 交给 onEventComing，只在 isBindEventBusHere 返回 true 时注册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) onEventComing(event);
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    public void showToast(String message) {
        if (context != null) {
            context.showToast(message);
        }
    }

    @SuppressWarnings("rawtypes")
    public <T> Observable.Transformer applySchedulers() {
        // Needs an attached host, because context is null before onAttach.
        return context.applySchedulers();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        // Builds the intent itself instead of going through the host activity.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 关闭所在的页面 */
    public void finish() {
        // Valid only while attached, because getActivity() returns null otherwise.
        getActivity().finish();
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        context.startActivityBottomToTop(bundle, cls);
    }

    public void showLoadingDialog() {
        // Requires an attached host.
        context.showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (context != null) {
            context.dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
