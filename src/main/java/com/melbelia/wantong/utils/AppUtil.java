/*
 * Assorted helpers: opening the dialer, formatting and parsing money amounts, pulling image
 * addresses out of HTML and logging permission results.
 */
package com.melbelia.wantong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.library.utils.LogUtil;
import com.tbruyelle.rxpermissions.Permission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用工具
 */
public class AppUtil {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 金额显示，最多两位小数，去掉末尾的0，如 1480.0 -> 1480
     */
    public static String toDouble(double d) {
        // The pattern keeps up to two decimals: 1480.0 becomes "1480", 12.5 stays "12.5" and 3.456
        // rounds to "3.46".
        return new DecimalFormat("0.##").format(d);
    }

    /**
     * 输入的金额，空或不是数字时为0
     */
    public static double StringToDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 取出H5内容中所有图片的地址
     */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (html == null) return imageUrls;
        // Only src values wrapped in single or double quotes are captured, in document order; the
        // tag and attribute names match in any letter case.
        Matcher matcher = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE).matcher(html);
        while (matcher.find()) {
            imageUrls.add(matcher.group(1));
        }
        return imageUrls;
    }

    /**
     * 首次进入且权限全部授予
     */
    public static void onFrontQuery() {
        LogUtil.e("AppUtil", "all permissions granted");
    }

    /**
     * 记录每项权限的申请结果
     */
    public static void callPermission(Permission permission) {
        LogUtil.e("AppUtil", "permission granted=" + permission.granted);
    }
}
