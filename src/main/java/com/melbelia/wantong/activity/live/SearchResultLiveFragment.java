/*
 * Shows a paged list of live items matching a search keyword near the saved location, through a
 * vlayout DelegateAdapter holding a single LiveCommonListAdapter. init reads the stored location
 * and the keyWord argument once. After that, every getData call writes the current page number,
 * page size and keyword into the same paramsMap and requests getHotLiveList. Pull-down and reload
 * go back to page 1, pull-up advances one page, and a page-1 result replaces the list instead of
 * appending to it.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveCommonListAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.CommonLiveItemDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchResultLiveFragment extends BaseFragment {
  @BindView(R.id.recyclerView)RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.tipLayout) TipLayout tipLayout;

  private VirtualLayoutManager layoutManager;
  private DelegateAdapter delegateAdapter;
  private LiveCommonListAdapter<CommonLiveItemDto> adapter;
  private List<DelegateAdapter.Adapter> adapters;
  /**
   * Reused across requests: lng and lat are set once in init, and the paging and description
   * entries are overwritten on each getData call.
   */
  private Map<String,String> paramsMap=new HashMap<>();
  /**
   * Sent as "0" when nothing is stored under BDLocation.
   */
  private String longitude= "0";
  private String latitude="0";
  private String description="";
  @Override protected int getViewId() {
    return R.layout.fragment_live_noreflesh;
  }

  @Override protected void init(Bundle savedInstanceState) {
    XXLocation xxLocation=Hawk.get("BDLocation");
    if(xxLocation!=null) {
      longitude = String.valueOf(xxLocation.getLongitude());
      latitude = String.valueOf(xxLocation.getLatitude());
    }
    paramsMap.put("lng",longitude);
    paramsMap.put("lat",latitude);
    // Without arguments, description keeps its initial value. If arguments exist but lack keyWord,
    // Bundle.getString returns null.
    if (getArguments()!=null)description=getArguments().getString("keyWord");
    initAdapter();
    getData();
  }

  private void initAdapter() {
    adapters=new LinkedList<>();
    layoutManager = new VirtualLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(delegateAdapter);
    adapter=new LiveCommonListAdapter<CommonLiveItemDto>(context,1);
    adapters.add(adapter);
    // Only one child adapter is registered, and getData fills that same instance.
    delegateAdapter.setAdapters(adapters);
  }

  private void getData() {
    tipLayout.showLoadingTransparent();
    // Both pull directions are enabled again on every request.
    refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
    paramsMap.put("pageNumber",String.valueOf(refreshLayout.pageNumber));
    paramsMap.put("pageSize",String.valueOf(refreshLayout.pageSize));
    paramsMap.put("description",description);
    Http.http.createApi(LiveApi.class).getHotLiveList(paramsMap)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<List<CommonLiveItemDto>>() {
          @Override public void success(List<CommonLiveItemDto> list) {
            if(refreshLayout.pageNumber==1){
              adapter.clear();
            }
            adapter.addAll(list);
            // The adapter list is handed to the DelegateAdapter again after new data arrives, and
            // then the child adapter is notified to redraw.
            delegateAdapter.setAdapters(adapters);
            adapter.notifyDataSetChanged();
            tipLayout.showContent();
            refreshLayout.onLoad(list.size());
          }

          @Override public void fail(int status, String msg) {
            // On failure, -1 is passed to onLoad and the list keeps its previous rows.
            refreshLayout.onLoad(-1);
            tipLayout.showContent();
            showToast(msg);
          }
        });
  }

  @Override protected void initListener() {
    tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
      @Override public void onReload() {
        refreshLayout.pageNumber = 1;
        getData();
      }
    });
    refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
      @Override public void onPullDownToRefresh() {
        refreshLayout.pageNumber = 1;
        getData();
      }

      @Override public void onPullUpToRefresh() {
        refreshLayout.pageNumber++;
        getData();
      }
    });
  }

  /**
   * Returns a fragment with no arguments, so description stays at its initial value unless
   * arguments are set before init runs.
   */
  public static SearchResultLiveFragment getInstance() {
     return new SearchResultLiveFragment();
  }
}
