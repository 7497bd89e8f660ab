/*
 * Fragment for the user tab of live search. It inflates the same layout as the live tab, but init
 * and initListener do no work, so its list shows nothing.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.library.activity.BaseFragment;

public class LiveSearchFragmentUser extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_noreflesh;
    }
    /**
     * The title goes into the arguments only; nothing here reads it back.
     */
    public static LiveSearchFragmentUser getInstance(String title){
        LiveSearchFragmentUser sf = new LiveSearchFragmentUser();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }
}
