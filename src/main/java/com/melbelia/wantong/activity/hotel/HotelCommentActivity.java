/*
 * Screen for writing a hotel comment that also lists earlier comments built from fixed sample
 * data. init fills the comment list in intData and then attaches it to a vertical RecyclerView
 * through HotelCommentAdapter. The layout's score bars, text input and text labels are bound here,
 * and the back button closes the screen.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.hotel.adapter.HotelCommentAdapter;
import com.melbelia.wantong.activity.hotel.bean.HotelCommentEntity;
import com.library.activity.BaseActivity;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentActivity extends BaseActivity {
    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_comment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }
    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @BindView(R.id.hotel_comment_rlv)
    RecyclerView mRlv;
    @BindView(R.id.hotel_comment_score_facility)
    IndicatorSeekBar scoreFacility;
    @BindView(R.id.hotel_comment_score_environment)
    IndicatorSeekBar scoreEnvironment;
    @BindView(R.id.hotel_comment_score_health)
    IndicatorSeekBar scoreHealth;
    @BindView(R.id.hotel_comment_score_serve)
    IndicatorSeekBar scoreServe;
    @BindView(R.id.hotel_comment_inputEd)
    EditText ed_Input;
    @BindView(R.id.hotel_comment_score)
    TextView tv_Score;
    @BindView(R.id.numbertext)
    TextView tv_number;
    @Override
    protected void init(Bundle savedInstanceState) {

        // The list is filled before the adapter is built, and the adapter receives this same list
        // object.
        intData();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        HotelCommentAdapter adapter = new HotelCommentAdapter(list,this);
        mRlv.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initListener() {

    }

    /**
     * This is a field initializer, so the list exists from construction onward, before init calls
     * intData, even though it is declared further down.
     */
    List<HotelCommentEntity> list = new ArrayList<>();
    private void intData() {
        // Each sample entry gets a name, a number, a list of image addresses, CustorComent text
        // and a user comment. The first entry has eight addresses and the second has nine.
        List<String> list1 = new ArrayList<>();
        HotelCommentEntity hotelCommentEntity = new HotelCommentEntity();
        hotelCommentEntity.setName("丁不三");
        hotelCommentEntity.setNumber("5");
        list1.add("http://images.example/6534676699739590656.png");
        list1.add("http://images.example/6517565220561358848.jpg");
        list1.add("http://images.example/6517564130348503040.jpg");
        list1.add("http://images.example/6517564130348503040.jpg");
        list1.add("http://images.example/6517337864689160192.jpg");
        list1.add("http://images.example/6516201738020589568.jpg");
        list1.add("http://images.example/6512175769123295232.jpg");
        list1.add("http://images.example/6512173555973623808.jpg");
        hotelCommentEntity.setCustorComent("软件就是酒店服务，从接机开始到行李员，前台服务，客房服务，餐厅人员的态度和你遇到问题时他们的应对态度和处理方式甚至后续跟进等。分店管理层非常重视，并已经做了认真的调查和及时的整改，您的宽容和理解是对我们工作的鼓舞和支持！真诚期待您的再次光临！");
        hotelCommentEntity.setUserComment("硬件是直观看到的酒店位置，酒店设计，酒店房间设施，酒店配套（比如健身房，SPA，什么样的餐厅有几个，儿童俱乐部等）； 2、软件就是酒店服务，从接机开始到行李员，前台服务，客房服务，餐厅人员的态度和你遇到问题时他们的应对态度和处理方式甚至后续跟进等。");
        hotelCommentEntity.setCommentImage(list1);
        list.add(hotelCommentEntity);


        List<String> list2 = new ArrayList<>();
        HotelCommentEntity hotelCommentEntity1 = new HotelCommentEntity();
        hotelCommentEntity1.setName("丁不四");
        hotelCommentEntity1.setNumber("5");
        list2.add("http://images.example/6534676699739590656.png");
        list2.add("http://images.example/6517565220561358848.jpg");
        list2.add("http://images.example/6517564130348503040.jpg");
        list2.add("http://images.example/6517337864689160192.jpg");
        list2.add("http://images.example/6516201738020589568.jpg");
        list2.add("http://images.example/6516201738020589568.jpg");
        list2.add("http://images.example/6516201738020589568.jpg");
        list2.add("http://images.example/6512175769123295232.jpg");
        list2.add("http://images.example/6512173555973623808.jpg");
        hotelCommentEntity1.setCustorComent("尊敬的宾客您好！非常感谢您的入住和详细点评。正是如您一样的客人对我们的不断关心和督促，才能使我们不断发现工作中的问题，获得改正和不断进步。从您的点评中，我们很遗憾的看到此次入住未能达到您的期望，关于塞名片的事情我们一直在努力解决，给您带来的不便我们表示歉意。分店管理层非常重视，并已经做了认真的调查和及时的整改，您的宽容和理解是对我们工作的鼓舞和支持！真诚期待您的再次光临！");
        hotelCommentEntity1.setUserComment("环境优美，地理位置好，交通方便，房间舒适卫生，服务人员很热情，乐于提供各种帮助，早餐丰富。设施很人性化，网络高速信号好，窗外风景好。有特别的开床服务，房间小摆件的设计也很有特色。性价比不错，下次还要入住");
        hotelCommentEntity1.setCommentImage(list2);
        list.add(hotelCommentEntity1);
        // The first entry object is added again, so the list holds three rows, and the first and
        // third rows share one object; changing one changes both.
        list.add(hotelCommentEntity);
    }

    /**
     * Handles clicks on the back and submit views; back finishes the activity.
     */
    @OnClick({R.id.hotel_comment_back, R.id.hotel_comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_comment_back:

                finish();

                break;

        }

    }
}
