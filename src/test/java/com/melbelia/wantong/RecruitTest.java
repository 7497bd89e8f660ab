package com.melbelia.wantong;

import com.melbelia.wantong.activity.liveJob.CompanyMainActivity;
import com.melbelia.wantong.activity.liveJob.CompanyPlayActivity;
import com.melbelia.wantong.activity.liveJob.LiveJobInfoActivity;
import com.melbelia.wantong.activity.liveJob.SeekersMainActivity;
import com.melbelia.wantong.activity.liveJob.SeekersVideoDetailActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J47-J50: live recruiting, for a seeker (13800001901) and a company (13800001902). */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    private Phone phone;

    @Before
    public void open() {
        Hawk.put("first_in", false);
        phone = Phone.start();
        phone.exec("wait 3");
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** Logs in from the live tab and opens the recruiting page's main entry. */
    private String enter(String mobile) {
        phone.exec("tap rb_live");
        phone.exec("type et_account " + mobile);
        phone.exec("type et_pwd abc12345");
        phone.exec("tap btn_login");
        phone.exec("wait 2");
        phone.exec("tap rb_live");
        phone.exec("wait 2");
        return phone.exec("tap img_bopin") + phone.exec("wait 2");
    }

    @Test
    public void companyLikesCommentsAndInvitesASeeker() {
        enter("13800001902");
        assertTrue(phone.top() instanceof CompanyMainActivity);
        String out = phone.exec("text 李明") + phone.exec("wait 3");
        assertTrue(phone.top() instanceof SeekersVideoDetailActivity);
        assertTrue(out, out.contains("6k-10k"));
        assertTrue(phone.exec("tap tv_up_number").contains("tv_up_number AppCompatTextView \"1\" (selected)"));
        phone.exec("tap ll_comment");
        phone.exec("wait 2");
        phone.exec("type et_comment 表达清楚");
        out = phone.exec("tap iv_send");
        assertTrue(out, out.contains("万通人事 | 表达清楚"));
        phone.exec("tap iv_window_close");
        phone.exec("tap ll_interview");
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 邀请成功"));
        phone.exec("tap ll_interview");
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 已邀请过该求职者"));
    }

    @Test
    public void seekerFiltersCompanyVideosByJobAndCityThenPlays() {
        String out = enter("13800001901");
        assertTrue(phone.top() instanceof SeekersMainActivity);
        assertTrue(out, out.contains("京华商贸有限公司") && out.contains("万通科技有限公司"));
        phone.exec("tap tv_screen");
        phone.exec("wait 1");
        phone.exec("text 技术");
        phone.exec("wait 1");
        phone.exec("text Java工程师");
        phone.exec("wait 1");
        out = phone.exec("item lv_type 0") + phone.exec("wait 2");
        assertTrue(out, out.contains("万通科技有限公司"));
        assertFalse(out, out.contains("京华商贸有限公司"));
        phone.exec("tap tv_address");
        phone.exec("wait 1");
        out = phone.exec("text 北京市");
        out += phone.exec("wait 2");
        assertTrue(out, out.contains("京华商贸有限公司"));
        assertFalse(out, out.contains("万通科技有限公司"));
        phone.exec("text 京华商贸有限公司");
        assertTrue(phone.top() instanceof CompanyPlayActivity);
    }

    @Test
    public void aUserWithNoRoleGoesToTheUserCentre() {
        enter("13800000001");
        assertTrue(phone.top() instanceof LiveJobInfoActivity);
    }
}
