/*
 * Shows one user's home page, loaded from the user API by the userId passed in the intent, with
 * links to that user's follow and fan lists. The follow button is hidden when the cached own
 * profile has the same userId. The loaded dto is shared state: clicks on the follow button do
 * nothing until it arrives. A follow or unfollow call then updates dto.isFollow and the label in
 * place.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.UserHomePageDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 个人主页：头像、昵称、ID、城市、签名、关注数和粉丝数（点开各自的列表），别人的主页可以关注或取消关注。
 */
public class PersonalCenterActivity extends BaseActivity {
    /**
     * The id of the user whose page is shown; it is used for the home-page request, follow calls
     * and both list links.
     */
    private String userId;
    /**
     * Null until the home page loads; it holds the follow state the button toggles.
     */
    private UserHomePageDto dto;
    private TextView tvToFollow;

    /**
     * The id travels as the "userId" extra, the key onGetBundle reads.
     */
    public static void openActivity(Context context, String userId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getString("userId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人主页");
        tvToFollow = (TextView) findViewById(R.id.tv_to_follow);
        // The cached own profile is read from Hawk under "personCenterDto". If it or its userId is
        // missing, the follow button stays visible.
        PersonCenterDto mine = Hawk.get("personCenterDto");
        // 自己的主页不显示关注按钮
        tvToFollow.setVisibility(mine != null && mine.getUserId() != null && mine.getUserId().equals(userId) ? View.GONE : View.VISIBLE);
        // The home page is requested once, when the activity starts.
        getUserHomePage();
    }

    @Override
    protected void initListener() {
        tvToFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the home page arrives are ignored, because dto is still null.
                if (dto != null) {
                    // isFollow 1 means already followed, so the click unfollows; any other value
                    // follows.
                    follow(dto.getIsFollow() != 1);
                }
            }
        });
        findViewById(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List type 1 is this user's follow list, and 2 below is the fan list, both for
                // userId.
                MyUserListActivity.openActivity(context, 1, userId);
            }
        });
        findViewById(R.id.tv_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUserListActivity.openActivity(context, 2, userId);
            }
        });
    }

    private void getUserHomePage() {
        Http.http.createApi(UserApi.class)
                .getUserHomePage(userId)
                .compose(this.<UserHomePageDto>applySchedulers())
                .subscribe(new RequestCallBack<UserHomePageDto>() {
                    @Override
                    public void success(UserHomePageDto data) {
                        // Kept for the follow button, which reads and updates its isFollow.
                        dto = data;
                        ((TextView) findViewById(R.id.tv_name)).setText(data.getNickName());
                        ((TextView) findViewById(R.id.tv_id)).setText(String.format("ID号：%1$s  |  %2$s", data.getId(), data.getCity()));
                        ((TextView) findViewById(R.id.tv_signature)).setText(data.getSignature());
                        ((TextView) findViewById(R.id.tv_follow)).setText(String.format("关注：%1$s", StringUtil.formatConversion(data.getFollows())));
                        ((TextView) findViewById(R.id.tv_fans)).setText(String.format("粉丝：%1$s", StringUtil.formatConversion(data.getFans())));
                        // Sex 1 gets the boy icon; any other value gets the girl icon.
                        GlideUtil.loadAvatarPicture(data.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
                        ((ImageView) findViewById(R.id.iv_sex)).setImageResource(data.getSex() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
                        // Only isFollow 1 shows the followed label.
                        tvToFollow.setText(data.getIsFollow() == 1 ? "已关注" : "关注");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void follow(final boolean follow) {
        // The flag picks followUser or delFollow; both results share one callback.
        UserApi api = Http.http.createApi(UserApi.class);
        (follow ? api.followUser(userId) : api.delFollow(userId))
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    // Success updates only dto and the label; the follow and fan counts keep the
                    // values loaded earlier.
                    @Override
                    public void success(EmptyDto data) {
                        // 1 已关注，2 未关注，与 MiniCardDialog 一致
                        dto.setIsFollow(follow ? 1 : 2);
                        tvToFollow.setText(follow ? "已关注" : "关注");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
