/*
 * Shows the crowdfunding screen: a rule text, a title bar that fades in as the page scrolls, a
 * protocol dialog, and two radio tabs that switch between the in-progress and succeeded fragments
 * in one container. init reads the stored uid, fills in the rule text, checks the in-progress tab,
 * shows CrowdingFragment and then attaches the scroll listener. replaceFragment tags each fragment
 * with its class name, creates it on first use and after that only shows or hides it, so switching
 * tabs keeps each list's state.
 */
package com.melbelia.wantong.activity.CrowdFunding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dialog.CrowdRuleDialog;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.ExpandableTextView;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 众筹列表
 */
public class CrowdFundingListActivity extends BaseActivity {

    @BindView(R.id.tv_rule)
    ExpandableTextView tv_rule;
    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rb_crowd_success)
    RadioButton rb_crowd_success;
    @BindView(R.id.rb_crowd_ing)
    RadioButton rb_crowd_ing;


    /**
     * Class name of the fragment last passed to replaceFragment; empty until the first tab is
     * shown.
     */
    private String resumeFragmentName = "";

    private String uid;

    private boolean isAgree;
    /**
     * Created on the first protocol click and reused after that.
     */
    private CrowdRuleDialog crowdRuleDialog;

    @Override
    protected int getViewId() {
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_crowd_funding_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        uid = Hawk.get("uid");
        tv_rule.setText(getRule());
        // setChecked does not fire the OnClick handler, so the matching fragment is shown
        // explicitly on the next line.
        rb_crowd_ing.setChecked(true);
        replaceFragment(CrowdingFragment.class.getName(), null);
        initListener();
    }

    @Override
    protected void initListener() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        // Bar height is the title bar dimension plus the status bar height stored in Hawk, or 0 if
        // none is stored. For example, 144 px plus 72 px gives 216 px.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + (int) Hawk.get("status_bar_height", 0);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rl_title.setLayoutParams(layoutParams);
        // mutate gives this view its own drawable state, so the alpha change does not leak into
        // other users of the same drawable. The bar starts fully transparent.
        rl_title.getBackground().mutate().setAlpha(0);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int oldX, int oldY) {
                // The bar's measured height is the scroll distance over which the fade runs.
                int height = rl_title.getMeasuredHeight();
                if (scrollY <= 0) {
                    tv_title.setVisibility(View.GONE);
                    rl_title.getBackground().mutate().setAlpha(0);
                } else if (scrollY > 0 && scrollY < height) {
                    tv_title.setVisibility(View.GONE);
                    // The fade is linear in scroll. With a height of 216 and scrollY 54, scale is
                    // 0.25 and alpha is 63.75, which truncates to 63. The title text stays hidden
                    // until the bar is fully opaque.
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    rl_title.getBackground().mutate().setAlpha((int) alpha);

                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    rl_title.getBackground().mutate().setAlpha(255);
                    // Past the bar height the title appears and the background becomes
                    // crowd_title_bg. Later scroll events change the alpha of whatever background
                    // the view holds by then.
                    rl_title.setBackgroundColor(getResources().getColor(R.color.crowd_title_bg));
                }

            }
        });

    }

    @SuppressLint("RestrictedApi")
    public void replaceFragment(String fragmentName, String param) {
        // Recorded before the lookup, so it reflects the request even if creating the fragment
        // fails.
        resumeFragmentName = fragmentName;
        // The class name doubles as the tag, so a fragment added here is found and reused on later
        // calls instead of being created again.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        if (mFragment == null) {
            try {
                // Reflection needs a public no-argument constructor. If creation fails, the stack
                // trace is printed and the loop below only hides the existing fragments.
                mFragment = (Fragment) Class.forName(fragmentName).newInstance();
                // The argument is attached only when the fragment is first created; a reused
                // fragment keeps whatever arguments it already had.
                if (param != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", param);
                    mFragment.setArguments(bundle);
                }
                mTransaction.add(R.id.fragment, mFragment, fragmentName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fragment added in this transaction is not in the list yet, because nothing is
        // committed; it is visible anyway because add shows it.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment f = fragmentList.get(i);
                // Fragments that don't match are hidden, not removed, so their views and loaded
                // data survive a tab switch.
                if (f.getTag().equals(fragmentName)) {
                    mTransaction.show(f);
                } else {
                    mTransaction.hide(f);
                }
            }
        }
        // Allows the switch even after the activity's state has been saved; in that case the
        // change may not be restored.
        mTransaction.commitAllowingStateLoss();
    }


    /**
     * 阅读并同意协议
     */
    private void showProtocalDialog() {
        if (crowdRuleDialog == null) {
            crowdRuleDialog = new CrowdRuleDialog(this);
        }
        // A click while the dialog is showing dismisses it; otherwise it is shown. checkIsAgree
        // runs before either.
        crowdRuleDialog.checkIsAgree();
        if (!crowdRuleDialog.isShowing()) {
            crowdRuleDialog.show();
        } else {
            crowdRuleDialog.dismiss();
        }
    }

    @OnClick(R.id.tv_protacal)
    void showProtacal() {
        showProtocalDialog();
    }

    @OnClick(R.id.img_back)
    void back() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick(R.id.rb_crowd_ing)
    void crowding() {
        // Both tab handlers pass a null param, so these fragments are created without arguments.
        replaceFragment(CrowdingFragment.class.getName(), null);
    }

    @OnClick(R.id.rb_crowd_success)
    void crowdSuccess() {
        replaceFragment(CrowdSuccessFragment.class.getName(), null);
    }

    private String getRule() {
        // Leading spaces indent each paragraph and newlines separate the numbered sales channels
        // in the expandable text view.
        String rule = "        在产品高度丰富的今天,产品过剩已经成为经济社会中不容忽视的一个问题,本公司致力于互联网供应链的深度开发," +
                "利用互联网的信息对称性及跨界性,适时推出产品众筹系统,采用现金采购的形式,以极低(低于成本)的价格进行大宗品牌商品采购," +
                "同时本公司在全国范围内整合了接近150个现代化仓配基地,采用就近仓储、分拣、一键代发等形式,全面降低流通成本;同时为了让更多的社会资源参与," +
                "参与众筹者,可选择将产品自提,进行自主销售。\n" +
                "        众筹的产品公司将通过如下方式，进行销售:\n" +
                "        一、网红销售,本公司已和近百家网红机构建立了供销关系;\n" +
                "        二、礼品销售,为各级公司的营销活动及节假日活动,提供物美价廉的产品;\n" +
                "        三、App平台零售,本公司拥有独立知识产权的自营APP,实时进行零售;\n" +
                "        四、小程序销售,通过本公司自营的小程序与生鲜搭配,进行社区销售;\n" +
                "        五、免费商城积分兑换,通过赠送全积分兑换(包邮)的形式,进行兑换销售;\n" +
                "        六、公司在中亚有大量的海外仓与合作商，以双边贸易的形式进行出口销售;\n" +
                "        通过上述销售手段,公司保证60天内达成销售目标,保障所有众筹参与者的既得利益。\n";
        return rule;
    }


}
