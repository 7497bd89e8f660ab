/*
 * Shows a paged list of goods from the recommendList request, lets the user tick rows, and deletes
 * the ticked ones through addOrDelMyGoods after a confirm dialog. Pull-down, reload and a
 * successful delete all reset refreshLayout.pageNumber to 1 before calling getData, and pull-up
 * increments it. A page-1 result clears the adapter and the selection before new rows are
 * appended. The selection lives in selecteds and currentSelect, which only the row checkboxes
 * change. Both subscriptions are cancelled in onDestroyView before the views are unbound.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.AllGoodsBean;
import com.melbelia.wantong.dto.MyRecommendDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RoundCheckBox;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.BaseDialog;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewestGoodsFragment extends BaseFragment {

  @BindView(R.id.listView) ListView listView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.tipLayout) TipLayout tipLayout;
  @BindView(R.id.tv_selected_num) TextView tvSelectedNum;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  /**
   * Count of rows already in the adapter, used as the starting offset when sortList numbers a new
   * page.
   */
  private int num = 0;
  /**
   * Number of ticked rows, shown as n/100; it moves up and down with checkbox changes alongside
   * selecteds.
   */
  private int currentSelect = 0;
  private QuickAdapter<MyRecommendDto> adapter;
  Unbinder unbinder;
  private List<MyRecommendDto> selecteds;
  BaseDialog deleteDialog;
  private Subscription dataSubscription;
  private Subscription deleteSubscription;

  @Override protected int getViewId() {
    return R.layout.fragment_goods;
  }

  @Override protected void init(Bundle savedInstanceState) {
    tvConfirm.setText("删除");
    selecteds = new ArrayList<>();
    initAdapter();
    getData();
  }

  @Override protected void initListener() {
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
    tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
      @Override public void onReload() {
        refreshLayout.pageNumber = 1;
        getData();
      }
    });
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The dialog is built on the first tap and reused. Its confirm handler reads selecteds
        // when pressed, so ticks made later are still included.
        if(deleteDialog==null) {
          deleteDialog=new BaseDialog(context,R.layout.dialog_base_tip);
          deleteDialog.setCancelClickListener(R.id.btn_cancel);
          deleteDialog.setText(R.id.tv_content,"确认删除选中的商品？");
          deleteDialog.setOnClickListener(R.id.btn_confirm
              , new View.OnClickListener() {
                @Override public void onClick(View v) {
                  if(selecteds.size()>0) {
                    // Item ids are copied into an array in selection order and sent with flag 0.
                    // With nothing selected, no request is made and the dialog still closes.
                    String[] strings=new String[selecteds.size()];
                    for(int i=0;i<strings.length;i++){
                      strings[i]=selecteds.get(i).getItemId();
                    }
                    addOrDelData(0,strings);
                  }else {
                    showToast("暂无选中商品");
                  }
                  deleteDialog.dismiss();
                }
              });
        }
        deleteDialog.show();
      }
    });
  }

  /**
   * On success the list reloads from page 1, which also clears the selection. On failure the list
   * and selection are left as they were and the message is shown.
   */
  private void addOrDelData(int i, String[] id) {
    tipLayout.showLoadingTransparent();
    deleteSubscription = Http.http.createApi(UserApi.class)
        .addOrDelMyGoods("",id,i)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<String>() {
          @Override public void success(String bean) {
            tipLayout.showContent();
            showToast("删除成功");
            refreshLayout.pageNumber = 1;
            getData();
          }

          @Override public void fail(int status, String msg) {
            tipLayout.showContent();
            LogUtil.e(msg);
            showToast(msg);
          }
        });
  }

  private void initAdapter() {
    adapter = new QuickAdapter<MyRecommendDto>(context, R.layout.item_my_goods) {
      @Override protected void convert(BaseAdapterHelper helper, final MyRecommendDto item) {
        ((TextView) helper.getView(R.id.tv_good_price)).setText("¥" + item.getPrice());
        ((TextView) helper.getView(R.id.tv_good_name)).setText(item.getTitle());
        ImageView imageView=(ImageView)helper.getView(R.id.image_good);
        RoundCheckBox checkBox = (RoundCheckBox) helper.getView(R.id.radio_select_goods);
        GlideUtil.loadPicture(item.getImage(),imageView,R.drawable.default_image );
        // The listener is removed before setChecked because ListView reuses row views. Otherwise,
        // restoring this item's checked state would fire the previous item's listener and wrongly
        // add it to or remove it from selecteds.
        checkBox.setOnCheckedChangeListener(null);
        if (selecteds.contains(item)) {
          checkBox.setChecked(true);
        } else {
          checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (!isChecked) {
              currentSelect--;
              selecteds.remove(item);
            } else {
              currentSelect++;
              selecteds.add(item);
            }
            tvSelectedNum.setText(currentSelect + "/100");
          }
        });
      }
    };
    listView.setAdapter(adapter);
  }

  private void getData() {
    tipLayout.showLoadingTransparent();
    Calendar calendar = Calendar.getInstance();
    // Subtracting 604800 seconds (7 × 24 × 60 × 60) from the SECOND field relies on Calendar's
    // lenient normalisation. At 12:00:30 the field becomes 30 − 604800, and the time resolves to
    // 12:00:30 seven days earlier; that moment in milliseconds is sent with the page number and
    // size.
    int time = calendar.get(Calendar.SECOND);
    calendar.set(Calendar.SECOND, time - 60 * 60 * 24 * 7);
    dataSubscription = Http.http.createApi(UserApi.class)
        .recommendList("",calendar.getTimeInMillis(), refreshLayout.pageNumber, refreshLayout.pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<AllGoodsBean>() {
          @Override public void success(AllGoodsBean bean) {
            if (refreshLayout.pageNumber == 1) {
              adapter.clear();
              selecteds.clear();
              num = 0;
              currentSelect = 0;
              tvSelectedNum.setText(currentSelect + "/100");
            }
            // For later pages num is set to the number of rows already shown, so with 20 rows
            // loaded a new page of 10 is numbered 21 to 30.
            if (adapter.getData().size() != 0) {
              num = adapter.getData().size();
            }
            // Numbering happens before addAll, so the rows already carry their numbers when the
            // adapter shows them.
            sortList(num, bean.getGoodsList());
            adapter.addAll(bean.getGoodsList());
            refreshLayout.onLoad(bean.getGoodsList().size());
            tipLayout.showContent();
          }

          @Override public void fail(int status, String msg) {
            tipLayout.showContent();
            // Failure switches to the network-error view, whose reload goes back to page 1.
            tipLayout.showNetError();
          }
        });
  }

  private void sortList(int num, List<MyRecommendDto> goodsList) {
    // num is a local copy, so the field keeps its value; the items get consecutive numbers
    // starting at num + 1.
    for (int i = 1; i <= goodsList.size(); i++) {
      num++;
      goodsList.get(i - 1).setNum(num);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding here fills the @BindView fields from the view returned by the base class and keeps
    // the Unbinder for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unsubscribing before unbind stops a late success or fail callback from touching view fields
    // that unbind sets to null.
    if (dataSubscription != null) {
      dataSubscription.unsubscribe();
    }
    if (deleteSubscription != null) {
      deleteSubscription.unsubscribe();
    }
    unbinder.unbind();
  }

}
