/*
 * Fills in the application forms through the Phone driver, checking each validation toast in the
 * order the forms raise them, then the status the app shows once an application is stored. Each
 * test gets its Phone from SignIn for one account number, and stop ends it after the test. exec
 * returns text that the asserts search for toast lines and for view dumps of id, class and text.
 */
package com.melbelia.wantong;

import com.melbelia.wantong.activity.mine.ApplySupplerActivity;
import com.melbelia.wantong.activity.mine.OpenStoreActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The application forms, their checks, and the state a stored application then has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
public class ApplicationsTest {

    /**
     * Assigned inside each test, since the account differs from test to test; stop relies on it
     * being set.
     */
    private Phone phone;

    @After
    public void stop() {
        phone.stop();
    }

    private String toastOf(String action) {
        // A toast may appear only after the action's work finishes, so the output of a one-second
        // wait is appended before the search.
        return phone.exec(action) + phone.exec("wait 1");
    }

    @Test
    public void anUnverifiedMemberVerifiesTheirRealNameFirst() {
        // This account has no real-name verification, so opening a store leads to the verification
        // form first.
        phone = SignIn.onMineTab("13800000002");
        phone.exec("tap rl_openStore");
        phone.exec("wait 1");
        assertTrue(phone.top() instanceof RealNameVerifyActivity);
        assertTrue(toastOf("tap tv_submit").contains("toast: 请输入真实姓名"));
        phone.exec("type et_name 李小红");
        assertTrue(toastOf("tap tv_submit").contains("toast: 请输入身份证号"));
        phone.exec("type et_id_card 110101199901011234");
        phone.exec("type et_phone 13800000002");
        phone.exec("tap iv_front");
        phone.exec("pick target/id_front.png");
        // The checks run name, then ID number, then photos; with only the front picture chosen the
        // submit still fails, so all three pictures are required.
        assertTrue(toastOf("tap tv_submit").contains("toast: 请上传身份证照片"));
        phone.exec("tap iv_reverse");
        phone.exec("pick target/id_back.png");
        phone.exec("tap iv_hand");
        phone.exec("pick target/id_hand.png");
        String out = phone.exec("tap tv_submit") + phone.exec("wait 2");
        // A successful submit lands on the status screen with the pending-review text.
        assertTrue(out, out.contains("tv_status AppCompatTextView \"实名认证审核中，请耐心等待\""));
        phone.exec("back");
        // While verification is pending, the driver entry opens the result page instead of its own
        // form.
        phone.exec("tap rl_me_driver");
        phone.exec("wait 1");
        assertTrue(phone.top() instanceof RealNameVerifyResultActivity);
    }

    @Test
    public void aVerifiedMemberAppliesAndTheApplicationWaitsForReview() {
        // A verified account: its active-member form takes six fields, and a second tap is refused
        // while review is pending.
        phone = SignIn.onMineTab("13800000001");
        phone.exec("tap rl_me_active");
        phone.exec("wait 1");
        for (String field : new String[]{"et_name 王小明", "et_phone 13800000001", "et_age 28", "et_job 店员", "et_home 文三路1号", "et_address 文三社区"}) {
            phone.exec("type " + field);
        }
        assertTrue(toastOf("tap tv_confirm").contains("toast: 申请成功"));
        phone.exec("wait 2");
        assertTrue(toastOf("tap rl_me_active").contains("toast: 您已提交申请，请耐心等待审核..."));
        phone.exec("tap rl_me_driver");
        phone.exec("wait 1");
        // The driver form asks for driving years before photos; after the submit, the entry
        // answers with the under-review toast instead of reopening.
        assertTrue(toastOf("tap tv_submit").contains("toast: 请输入驾龄"));
        phone.exec("type et_driver_year 5");
        assertTrue(toastOf("tap tv_submit").contains("toast: 请上传驾驶证照片"));
        phone.exec("tap iv_front");
        phone.exec("pick target/licence_front.png");
        phone.exec("tap iv_back");
        phone.exec("pick target/licence_back.png");
        assertTrue(toastOf("tap tv_submit").contains("toast: 申请成功，请等待审核"));
        assertTrue(toastOf("tap rl_me_driver").contains("toast: 您的资料正在审核中"));

        phone.exec("tap rl_me_suppler");
        phone.exec("wait 1");
        assertTrue(phone.top() instanceof ApplySupplerActivity);
        // The supplier form is checked only for its first requirement, the area, and then left.
        assertTrue(toastOf("tap tv_submit").contains("toast: 请选择所在地区"));
        phone.exec("back");

        // The store form is opened directly; an empty submit gets the general completeness toast,
        // not one for a single field.
        phone.exec("open OpenStoreActivity");
        phone.exec("wait 2");
        assertTrue(toastOf("tap rl_submitApply").contains("toast: 请检查信息是否填写完整"));
        phone.exec("type et_storeName 小明鲜果铺");
        phone.exec("tap ll_selectAddress");
        // Confirming the area picker without scrolling takes its default area.
        phone.exec("tap picker_submit");
        phone.exec("type et_detailAddress 长安街1号");
        phone.exec("type et_name 王小明");
        phone.exec("type et_idNum 110101199801011234");
        phone.exec("type et_contactPerson 王小明");
        phone.exec("type et_contactWay 13800000001");
        phone.exec("tap iv_logo");
        // The logo comes from the photo choice of a chooser, followed by a picked file.
        phone.exec("tap btn_photo");
        phone.exec("pick target/logo.png");
        assertTrue(toastOf("tap rl_submitApply").contains("toast: 提交成功"));
        phone.exec("back");
        // Reopening the form shows the stored application: the waiting-for-review status and the
        // store name as typed.
        phone.exec("open OpenStoreActivity");
        String out = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(out, phone.top() instanceof OpenStoreActivity && out.contains("tv_status AppCompatTextView \"等待审核\"")
                && out.contains("et_storeName AppCompatEditText \"小明鲜果铺\""));
    }

    @Test
    public void aStoreApplicationReopensWithItsAreaNames() {
        // This account already holds a stored store application; the area line shows the province,
        // city and district names joined with no separator.
        phone = SignIn.onMineTab("13800001401");
        phone.exec("tap rl_openStore");
        String out = phone.exec("wait 2") + phone.exec("screen");
        assertTrue(out, out.contains("et_name AppCompatEditText \"优品百货\"") && out.contains("tv_area AppCompatTextView \"浙江省杭州市西湖区\""));
    }
}
