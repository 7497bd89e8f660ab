package com.melbelia.wantong;

import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

/** Test helper: starts the phone past the first-run pages and signs a seeded member in (password abc12345). */
public final class SignIn {

    private SignIn() {
    }

    /** Starts the phone and signs the member with this mobile in, on the home screen. */
    public static Phone start(String mobile) {
        Hawk.put("first_in", false);
        Phone phone = Phone.start();
        phone.exec("wait 3");
        logIn(phone, mobile);
        return phone;
    }

    /** Signs the member in from the tab bar: the live tab sends a guest to the login screen. */
    public static void logIn(Phone phone, String mobile) {
        phone.exec("tap rb_live");
        enter(phone, mobile);
    }

    /** Signs the phone's user over to another account through the login screen, back where it was. */
    public static void switchTo(Phone phone, String mobile) {
        phone.exec("open LoginActivity");
        enter(phone, mobile);
    }

    private static void enter(Phone phone, String mobile) {
        phone.exec("type et_account " + mobile);
        phone.exec("type et_pwd abc12345");
        String out = phone.exec("tap btn_login") + phone.exec("wait 2");
        if (out.contains("您还未参加返现活动")) { // the home page's prompt to a member who hasn't joined the cash-back
            phone.exec("tap btn_cancel");
        }
    }

    static Phone onMineTab(String mobile) {
        Phone phone = start(mobile);
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        return phone;
    }
}
