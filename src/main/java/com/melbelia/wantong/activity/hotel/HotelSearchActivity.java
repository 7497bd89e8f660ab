/*
 * Lets the user pick a hotel search keyword, either typed or tapped from saved tags, and returns
 * it to the caller. The history is one list in Hawk under a single key. showHistory rebuilds the
 * tags from it. back moves the chosen key to the front, trims the list to MAX_HISTORY, saves it
 * and finishes, and clean deletes the key and redraws.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * 酒店关键字搜索：输入或点历史记录，以 RESULT_OK 把关键字放在 "key" 里返回。历史记录存在 Hawk，最新的在前。
 */
public class HotelSearchActivity extends BaseActivity {
    private static final String HISTORY = "hotelSearchHistory";
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.title_view)
    CustomNavigatorBar titleView;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.text_flex)
    FlexboxLayout flexboxLayout;

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_search;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleView.setMidText("搜索");
        showHistory();
    }

    @Override
    protected void initListener() {
        titleView.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showHistory() {
        flexboxLayout.removeAllViews();
        // With nothing stored, Hawk.get returns the empty default list, so after clean no tags are
        // shown.
        for (final String key : Hawk.get(HISTORY, new ArrayList<String>())) {
            TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.item_hotel_search_tag, flexboxLayout, false);
            tag.setText(key);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back(key);
                }
            });
            flexboxLayout.addView(tag);
        }
    }

    @OnClick(R.id.tv_search)
    void search() {
        // The text is trimmed, so whitespace-only input is rejected as empty.
        String key = editText.getText().toString().trim();
        if (key.isEmpty()) {
            showToast("请输入关键字");
            return;
        }
        back(key);
    }

    @OnClick(R.id.tv_del)
    void clean() {
        Hawk.delete(HISTORY);
        showHistory();
    }

    private void back(String key) {
        ArrayList<String> history = Hawk.get(HISTORY, new ArrayList<String>());
        // Removing the key first avoids duplicates. Choosing "A" with history [B, A, C] gives [A,
        // B, C], not [A, B, A, C].
        history.remove(key);
        history.add(0, key);
        while (history.size() > MAX_HISTORY) history.remove(MAX_HISTORY);
        // The history is saved before finishing, so it persists whatever the caller does with the
        // result.
        Hawk.put(HISTORY, history);
        setResult(RESULT_OK, new Intent().putExtra("key", key));
        finish();
    }
}
