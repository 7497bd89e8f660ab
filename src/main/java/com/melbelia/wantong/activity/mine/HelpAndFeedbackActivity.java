/*
 * Shows a list of help questions from the server and a link to the feedback screen. init creates
 * the backing list, gives it to HotQuestionAdapter and starts the first load. Each successful load
 * replaces the list contents in place and notifies the adapter. A failed load switches the tip
 * layout to its network-error view, whose reload action repeats the same request.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.adapter.HotQuestionAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.HelpIndexDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpAndFeedbackActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * The adapter is given this list in init, so success changes the list in place and then calls
     * notifyDataSetChanged.
     */
    private List<HelpIndexDto> dtos;
    private HotQuestionAdapter hotQuestionAdapter;

    public static void openActivity(BaseActivity activity, String activityId) {
        activity.startActivity(null,HelpAndFeedbackActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("帮助与反馈");
        dtos = new ArrayList<>();
        hotQuestionAdapter = new HotQuestionAdapter(context, dtos,R.layout.item_hot_question);
        listView.setAdapter(hotQuestionAdapter);
        helpIndex();
    }

    @Override
    protected void initListener() {
        // The reload action runs the same request as init and replaces the whole list.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                helpIndex();
            }
        });
    }

    @OnClick({R.id.rl_feedback})
    public void onClick(View view) {
        if(view.getId()==R.id.rl_feedback){
            // Passes an empty id. FeedbackActivity's openActivity starts the screen without any
            // extras either way.
            FeedbackActivity.openActivity(context,"");
        }
    }

    private void helpIndex() {
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .helpIndex()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<HelpIndexDto>>() {
                    @Override
                    public void success(List<HelpIndexDto> data) {
                        // Clearing before adding makes each load replace the list rather than
                        // append to it, so repeated reloads never show duplicates.
                        dtos.clear();
                        dtos.addAll(data);
                        hotQuestionAdapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The error view offers the reload action set in initListener, while the
                        // toast shows the server message.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }
}
