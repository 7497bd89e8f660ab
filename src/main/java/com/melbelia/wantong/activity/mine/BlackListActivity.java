/*
 * Screen that lists the accounts the user has blacklisted, in pages, and lets each one be removed.
 * init builds an adapter over the shared stringList, binds it to the list view and loads page 1.
 * Pull-down and pull-up change refreshLayout.pageNumber before getData() reloads. getData()
 * replaces or appends rows and reports the page size back to the refresh layout. Tapping a row's
 * cancel button calls delBlack, which removes that row from stringList once the server confirms.
 * Tapping an avatar opens the account's personal centre page.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.BlackListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.MBaseAdapter;
import com.library.dto.EmptyDto;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Backing list shared by reference with the adapter. It is changed only in the network
     * callbacks, each time followed by notifyDataSetChanged().
     */
    List<BlackListDto> stringList;

    private MBaseAdapter<BlackListDto> blackListAdapter;

    public static void openActivity(BaseActivity context, String string) {
        context.startActivity(null, BlackListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("黑名单");
        stringList = new ArrayList<>();

        blackListAdapter = new MBaseAdapter<BlackListDto>(context, stringList, R.layout.item_blacklist) {
            @Override
            protected void newView(View view, int position) {
                // Runs once per newly inflated row view; recycled rows reuse the holder stored in
                // the tag.
                view.setTag(new ViewHolder(view));
            }

            @Override
            protected void holderView(View view, final BlackListDto object, int position) {
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                // The uid is stored on every bind because row views are recycled. The avatar
                // listener set up in the holder's constructor must read the uid of the row
                // currently shown.
                viewHolder.setUid(object.getUid());
                viewHolder.tvSign.setText(object.getSignature());
                viewHolder.tvName.setText(object.getNickName());
                viewHolder.tvStarNum.setText(String.valueOf(object.getLevel()));
                GlideUtil.loadAvatarPicture(object.getAvatar(), viewHolder.ivHeader);
                // Sex code 1 gets the blue background and boy icon. Any other value, including
                // unset ones, falls to the red background and girl icon.
                if (object.getSex() == 1) {
                    viewHolder.rlSexbackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_background_bule));
                    viewHolder.ivSex.setImageResource(R.mipmap.icon_boy_white);
                } else {
                    viewHolder.rlSexbackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_background_red));
                    viewHolder.ivSex.setImageResource(R.mipmap.icon_girl_white);
                }

                // The listener is replaced on each bind, so it captures the object of the row now
                // shown rather than the one shown when the view was first created.
                viewHolder.tvCancelBlack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delBlack(object.getUid(), object);

                    }
                });
            }
        };
        listView.setAdapter(blackListAdapter);

        getData();
    }

    /**
     * Removes one account from the blacklist on the server. The object itself, not its index, is
     * removed locally on success. The list therefore updates correctly even if rows shifted while
     * the request was running.
     */
    private void delBlack(String uid, BlackListDto object) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .delBlack(uid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto entity) {
                        tipLayout.showContent();
                        showToast("取消拉黑成功");
                        stringList.remove(object);
                        blackListAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    class ViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.rl_sexBackground)
        RelativeLayout rlSexbackground;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_starNum)
        TextView tvStarNum;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        private String uid;

        @BindView(R.id.tv_cancelBlack)
        TextView tvCancelBlack;
        public void setUid(String uid) {
            this.uid = uid;
        }

        ViewHolder(View view) {
            // The views must be bound before the listener is attached, or ivHeader would still be
            // null.
            ButterKnife.bind(this, view);
            ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalCenterActivity.openActivity(context, uid);
                }
            });
        }
    }

    /**
     * Loads the page given by refreshLayout.pageNumber and pageSize. A page number of 1 replaces
     * the list; any other page is appended. For example, after two pull-ups pageNumber is 3, and
     * that page's rows go after the first two pages.
     */
    private void getData() {

        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .getBlackList(refreshLayout.pageNumber, refreshLayout.pageSize)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<BlackListDto>>() {
                    @Override
                    public void success(List<BlackListDto> entity) {
                        tipLayout.showContent();
                        if (refreshLayout.pageNumber == 1) {
                            stringList.clear();
                        }
                        stringList.addAll(entity);
                        blackListAdapter.notifyDataSetChanged();
                        // Reports the row count so the refresh layout can end its loading state.
                        // The failure path passes -1 instead.
                        refreshLayout.onLoad(entity.size());

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        refreshLayout.onLoad(-1);
                        refreshLayout.setRefreshing(false);
                        showToast(msg);
                    }
                });


    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is raised before the request and not lowered if it fails. A
                // failed page is therefore skipped on the next pull-up.
                refreshLayout.pageNumber++;
                getData();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_black_list;
    }
}
