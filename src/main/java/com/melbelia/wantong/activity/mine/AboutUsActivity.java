/*
 * Shows the About Us screen: a list of titled entries loaded from UserApi.ourIndex, each opening
 * its URL in WebViewActivity when tapped. ourIndex shows the loading view itself, so init and the
 * reload button both just call it. A success replaces all of the adapter's data; a failure shows
 * the network-error view and a toast with the server message.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.OurIndexDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;

import java.util.List;

public class AboutUsActivity extends BaseActivity {

    public static void openActivity(BaseActivity activity, String title){
        activity.startActivity(null,AboutUsActivity.class);
    }

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Holds the entries from the last successful load; item clicks read from it by position.
     */
    private QuickAdapter<OurIndexDto> adapter;

    @Override
    protected void init(Bundle bundle) {
        setTitle("关于我们");
        adapter = new QuickAdapter<OurIndexDto>(context,R.layout.item_about_us) {
            @Override
            protected void convert(BaseAdapterHelper helper, OurIndexDto dto) {
                helper.setText(R.id.tv_name,dto.getTitle());
            }
        };
        listView.setAdapter(adapter);
        ourIndex();
    }



    @Override
    protected int getViewId() {
        return R.layout.activity_about_us;
    }

    /**
     * Left empty: this screen reads nothing from its bundle.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                ourIndex();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes adapter.getData() directly, which matches because no header
                // views are added to this list.
                OurIndexDto dto = adapter.getData().get(i);
                WebViewActivity.openActivity(context,dto.getTitle(),dto.getUrl());
            }
        });
    }


    /**
     * 关于我们-首页
     */
    private void ourIndex() {
        tipLayout.showLoading();

        Http.http.createApi(UserApi.class)
                .ourIndex()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<OurIndexDto>>() {
                    @Override
                    public void success(List<OurIndexDto> list) {
                        tipLayout.showContent();
                        // Clearing before addAll keeps a reload from duplicating entries already
                        // shown.
                        adapter.clear();
                        adapter.addAll(list);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

}
