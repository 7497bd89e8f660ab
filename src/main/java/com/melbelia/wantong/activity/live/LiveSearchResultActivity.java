/*
 * Shows search results for a keyword. openActivity packs the keyword and a type into the start
 * bundle, and onGetBundle reads them back. init displays the keyword and puts a live-results
 * fragment (type 0) or a user-results fragment (type 1) into the R.id.fragment container, passing
 * the keyword along in its arguments.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class LiveSearchResultActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    TextView tvSearchText;

    private String keyWord;
    private int type;

    public static void openActivity(BaseActivity activity, String keyWord, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putInt("type", type);
        activity.startActivity(bundle, LiveSearchResultActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        keyWord = bundle.getString("keyWord");
        // getInt returns 0 when "type" is absent, which selects live results.
        type = bundle.getInt("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvSearchText.setText(keyWord);
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any type other than 0 or 1 commits an empty transaction, leaving the container blank.
        if (type == 0) {
            SearchResultLiveFragment fragment = SearchResultLiveFragment.getInstance();
            // setArguments replaces whatever arguments getInstance may have set, so the fragment
            // sees only "keyWord".
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.fragment, fragment);
        } else if (type == 1) {
            SearchResultUserFragment fragment = SearchResultUserFragment.getInstance();
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.fragment, fragment);
        }
        fragmentTransaction.commit();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_live_search_result;
    }
}
