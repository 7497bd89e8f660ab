/*
 * Calls onFistVisible at most once per fragment instance. The call happens when the view has been
 * set up through init and the user-visible hint is true, whichever of the two comes last.
 */
package com.library.activity;

import android.os.Bundle;

/**
 * 懒加载 fragment：视图建好且第一次对用户可见时调用一次 onFistVisible（在 ViewPager 里翻到它时）
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean prepared;
    /**
     * Never reset, so later visibility or a recreated view does not call onFistVisible again.
     */
    private boolean firstVisible = true;

    /**
     * 第一次可见
     */
    public abstract void onFistVisible();

    @Override
    protected void init(Bundle savedInstanceState) {
        // A subclass that overrides init must call super.init, or this flag never turns on.
        prepared = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists; prepared is false then, and init
        // makes the call later.
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (prepared && firstVisible && getUserVisibleHint()) {
            firstVisible = false;
            onFistVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        prepared = false;
    }
}
