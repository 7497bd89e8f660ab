/*
 * Switches between two child fragments, nearby people and nearby live, using two tab labels of
 * which only one is selected at a time. init selects the people tab and shows its fragment. A tab
 * click does nothing if that tab is already selected; otherwise it flips the selection and calls
 * replaceFragment with the other fragment's class name. That name serves both as the fragment tag
 * and as the class to create, so each child is built once and afterwards only shown or hidden.
 */
package com.melbelia.wantong.activity.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.library.activity.BaseFragment;

import java.util.List;

public class LiveFragmentNearby  extends BaseFragment {
    @BindView(R.id.tv_nearby_people)
    TextView tvNearbyPeople;
    @BindView(R.id.tv_nearby_live)
    TextView tvNearbyLive;


    @Override
    protected void init(Bundle savedInstanceState) {
        tvNearbyPeople.setSelected(true);
        tvNearbyLive.setSelected(false);

        replaceFragment(LiveFragmentNearbyPeople.class.getName());
    }

    @Override
    protected void initListener() {
        tvNearbyLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvNearbyLive.isSelected()) {
                    tvNearbyPeople.setSelected(false);
                    tvNearbyLive.setSelected(true);
                    replaceFragment(LiveFragmentNearbyLive.class.getName());
                }
            }
        });

        tvNearbyPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvNearbyPeople.isSelected()) {
                    tvNearbyPeople.setSelected(true);
                    tvNearbyLive.setSelected(false);
                    replaceFragment(LiveFragmentNearbyPeople.class.getName());
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void replaceFragment(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (fragment == null) {
            try {
                // Reflection needs a public no-argument constructor; if creation fails, the error
                // is printed and the transaction still commits the show and hide of existing
                // children.
                transaction.add(R.id.fragment, (Fragment) Class.forName(tag).newInstance(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A fragment added just above is not yet in this list, because the transaction is
        // uncommitted; it becomes visible when added, so the loop only shows or hides children
        // that already exist.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment itemFragment = fragmentList.get(i);
                if (itemFragment.getTag().equals(tag)) {
                    transaction.show(itemFragment);
                } else {
                    transaction.hide(itemFragment);
                }
            }
        }
        // Lets the commit go through even after state is saved, though the change can be lost if
        // that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_nearby;
    }

    public static LiveFragmentNearby getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        LiveFragmentNearby fragment = new LiveFragmentNearby();
        fragment.setArguments(bundle);
        return fragment;
    }
}
