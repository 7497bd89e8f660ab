package com.melbelia.wantong;

import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

/** Test helper: starts the phone past the first-run pages and signs a seeded member in, on the mine tab. */
final class SignIn {

    private SignIn() {
    }

    static Phone onMineTab(String mobile) {
        Hawk.put("first_in", false);
        Phone phone = Phone.start();
        phone.exec("wait 3");
        phone.exec("tap rb_live");
        phone.exec("type et_account " + mobile);
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        return phone;
    }
}
