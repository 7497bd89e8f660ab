/*
 * Shows a paged list of users, either the accounts followed by a given uid or that uid's fans,
 * each with a follow toggle and a tap-through to that user's profile. openActivity packs uid and
 * requestType into the extras, and onGetBundle reads them back before init compares uid with the
 * cached profile to set type and the title. onResume, pull-down and reload all reset to page 1,
 * clear the adapter and fetch again; pull-up fetches the next page and appends it. The follow
 * button calls cancelFollow or followUser, which edit the tapped adapter item in place and redraw
 * the list.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.FollowedOrFansDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Relies on onGetBundle running before init, because init dereferences uid.
 */
public class MyUserListActivity extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ListAdapter listAdapter;

    /**
     * User whose follow or fan list is shown; it is also sent to the server with each page
     * request.
     */
    private String uid;
    private String title;
    /**
     * 1 selects the follow list; any other value selects the fan list.
     */
    private int requestType;

    /**
     * Uses the same "uid" and "requestType" keys that onGetBundle reads.
     */
    public static void openActivity(final BaseActivity activity, int requestType, String uid) {
        Bundle b = new Bundle();
        b.putString("uid", uid);
        b.putInt("requestType", requestType);
        activity.startActivity(b, MyUserListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        uid = bundle.getString("uid");
        // Bundle.getInt returns 0 when the key is absent, so a caller that omits it gets the fan
        // list.
        requestType = bundle.getInt("requestType");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_follow;
    }

    /**
     * Also passed to the server as the second argument of getFollowedUser and getFans.
     */
    private int type;//=1,我，=2，其他人

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(title);

        // Falls back to an empty id when Hawk holds no cached PersonCenterDto, so only an equal
        // uid yields type 1.
        String userid = Hawk.get("personCenterDto") == null ? "" : ((PersonCenterDto) Hawk.get("personCenterDto")).getUserId();
        // For example, if uid is "42" and the cached profile's id is "42", type is 1 and the title
        // is the "my" variant; any other id gives 2.
        type = uid.equals(userid) ? 1 : 2;
        if (requestType == 1) {
            if (type == 1)
                setTitle("我的关注");
            else
                setTitle("TA的关注");
        } else {
            if (type == 1)
                setTitle("我的粉丝");
            else
                setTitle("TA的粉丝");
        }

        initAdapter();
    }

    private QuickAdapter<FollowedOrFansDto> adapter;

    /**
     * Each FollowedOrFansDto is drawn with the item_my_follow row layout; rows are rebound through
     * convert whenever notifyDataSetChanged runs.
     */
    private void initAdapter() {
        adapter = new QuickAdapter<FollowedOrFansDto>(context, R.layout.item_my_follow) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FollowedOrFansDto item) {
                helper.getView(R.id.ib_like).setTag(helper.getPosition());
                // The button is selected only when isFollow is exactly 1, so 2 or any other value
                // shows it as not followed.
                helper.getView(R.id.ib_like).setSelected(item.getIsFollow() == 1);
                helper.getView(R.id.ib_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current selected state picks the request. The row position is passed
                        // along so the callback can update the matching adapter item.
                        if (helper.getView(R.id.ib_like).isSelected()) {
                            cancelFollow(item.getUid(), helper.getPosition());
                        } else {
                            followUser(item.getUid(), helper.getPosition());
                        }
                    }
                });

                GlideUtil.loadAvatarPicture(
                        item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_header));
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getNickName());
                // Only 1 gets the blue boy badge; every other value, including unset, gets the red
                // girl badge.
                if (item.getSex() == 1) {
                    helper.getView(R.id.rl_sex).setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_background_bule));
                    ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.icon_boy_white);
                } else {
                    helper.getView(R.id.rl_sex).setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_background_red));
                    ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.icon_girl_white);
                }
                // Tapping anywhere else on the row opens the profile of that row's uid.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalCenterActivity.openActivity(MyUserListActivity.this, item.getUid());
                    }
                });

                ((TextView) helper.getView(R.id.tv_starNum)).setText(StringUtil.toString(item.getLevel()));

                ((TextView) helper.getView(R.id.tv_sign)).setText(item.getSignature());

            }

            @Override
            protected BaseAdapterHelper getAdapterHelper(int position, View currentView, ViewGroup parent) {
                return super.getAdapterHelper(position, currentView, parent);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Reloads on every return to the screen, including coming back from a profile opened from a
     * row.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page must be reset and the adapter cleared before fetching, because the success
        // callbacks append rather than replace.
        refreshLayout.pageNumber = 1;
        adapter.clear();
        if (requestType == 1)
            getFollowData(uid, type);
        else
            getFansData(uid, type);
    }

    /**
     * Shows a transparent loading state, asks the server to unfollow userId, and on success
     * updates the row at position. On failure it only shows the server message.
     */
    private void cancelFollow(String userId, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).delFollow(userId)
                .compose(this.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                tipLayout.showContent();
                showToast("取消关注成功");

                // In your own follow list an unfollowed user no longer belongs, so the row is
                // removed. In other lists the row stays and only its button state changes.
                if (requestType == 1 && type == 1) {//取消关注自己的，直接删除item
                    adapter.remove(adapter.getItem(position));
                } else {//取消他人关注
                    // 2 makes the button unselected, since only 1 counts as followed in convert.
                    adapter.getItem(position).setIsFollow(2);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String result) {
                tipLayout.showContent();
                showToast(result);

            }
        });
    }

    /**
     * Mirrors cancelFollow. A successful follow sets the row's isFollow to 1 so the button shows
     * as selected after the redraw.
     */
    private void followUser(String userId, final int position) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).followUser(userId)
                .compose(this.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                tipLayout.showContent();
                showToast("关注成功");
                adapter.getItem(position).setIsFollow(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String result) {
                tipLayout.showContent();
                showToast(result);

            }
        });
    }

    /**
     * Requests page refreshLayout.pageNumber of size refreshLayout.pageSize. On success the page
     * is appended and its size goes to refreshLayout.onLoad; on failure onLoad receives -1.
     */
    private void getFollowData(String uid, int type) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).getFollowedUser(uid, type,
                refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<FollowedOrFansDto>>applySchedulers()).subscribe(new RequestCallBack<List<FollowedOrFansDto>>() {
            @Override
            public void success(List<FollowedOrFansDto> o) {
                tipLayout.showContent();
                // Appends to whatever is already shown; page-1 callers clear the adapter first.
                adapter.addAll(o);
                refreshLayout.onLoad(o.size());
            }

            @Override
            public void fail(int code, String result) {
                tipLayout.showContent();
                // -1 marks the load as failed, unlike a page count of 0 or more.
                refreshLayout.onLoad(-1);
                showToast(result);
            }
        });

    }

    /**
     * Same paging and callback handling as getFollowData, but for the fan list.
     */
    private void getFansData(String uid, int type) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class).getFans(uid, type,
                refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(this.<List<FollowedOrFansDto>>applySchedulers()).subscribe(new RequestCallBack<List<FollowedOrFansDto>>() {
            @Override
            public void success(List<FollowedOrFansDto> o) {
                tipLayout.showContent();
                adapter.addAll(o);
                refreshLayout.onLoad(o.size());
            }

            @Override
            public void fail(int code, String result) {
                tipLayout.showContent();
                refreshLayout.onLoad(-1);
                showToast(result);
            }
        });

    }


    /**
     * Pull-down and reload click restart from page 1 with an empty adapter. Pull-up keeps the rows
     * already shown and asks for the next page.
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                adapter.clear();
                if (requestType == 1)
                    getFollowData(uid, type);
                else
                    getFansData(uid, type);
            }

            @Override
            public void onPullUpToRefresh() {
                // Incremented before the request, so after page 1 a pull-up asks for page 2. The
                // number is not rolled back if the request fails.
                refreshLayout.pageNumber++;
                if (requestType == 1)
                    getFollowData(uid, type);
                else
                    getFansData(uid, type);
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                adapter.clear();
                if (requestType == 1)
                    getFollowData(uid, type);
                else
                    getFansData(uid, type);
            }
        });
    }

}
