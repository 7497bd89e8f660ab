package com.melbelia.wantong.activity.home;

import com.library.activity.WebViewActivity;

/**
 * 收益明细网页：即 WebViewActivity，openActivity(context, title, url) 打开网页。
 */
public class IncomeWebActivity extends WebViewActivity {
}
