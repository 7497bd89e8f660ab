/*
 * Runs the live-recruiting flows on a Robolectric-run Phone at a 360x640dp xhdpi screen, each test
 * from a fresh launch with first_in set to false. A company account likes, comments on, invites
 * and shares a seeker's video, and lists the seekers it invited. A seeker filters company videos
 * by job and city, uploads a video, deletes one, edits their years and sees who invited them. A
 * member with no role fills either the seeker or the company form. Most tests get in through
 * enter, and choose walks the multi-level job and industry menus. Some read phone.server().data to
 * check what a save stored.
 */
package com.melbelia.wantong;

import android.content.pm.ActivityInfo;

import com.google.gson.JsonObject;
import com.melbelia.wantong.activity.liveJob.CompanyInfoActivity;
import com.melbelia.wantong.activity.liveJob.CompanyListActivity;
import com.melbelia.wantong.activity.liveJob.CompanyMainActivity;
import com.melbelia.wantong.activity.liveJob.CompanyPlayActivity;
import com.melbelia.wantong.activity.liveJob.LiveJobInfoActivity;
import com.melbelia.wantong.activity.liveJob.LiveUploadActivity;
import com.melbelia.wantong.activity.liveJob.SeekersListActivity;
import com.melbelia.wantong.activity.liveJob.SeekersMainActivity;
import com.melbelia.wantong.activity.liveJob.SeekersPlayActivity;
import com.melbelia.wantong.activity.liveJob.SeekersVideoDetailActivity;
import com.melbelia.wantong.host.Phone;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Live recruiting, for a seeker (13800001901) and a company (13800001902). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen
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

    /** Logs in and opens the recruiting page's main entry. */
    private String enter(String mobile) {
        SignIn.logIn(phone, mobile);
        phone.exec("tap rb_live");
        phone.exec("wait 2");
        // Returns the output of the img_bopin tap plus its wait, so callers can assert on the
        // first screen. Which screen that is depends on the member's role, and the tests check it
        // with phone.top().
        return phone.exec("tap img_bopin") + phone.exec("wait 2");
    }

    /** Opens a menu of levels with a tap, taps the named levels in turn, then the item ("LIST N") of the last one. */
    private String choose(String opener, String... steps) {
        phone.exec("tap " + opener);
        // Every step but the last is visible text tapped after a wait 1. For ("tv_professional",
        // "互联网", "lv_right 1"), the loop taps 互联网 once.
        for (int i = 0; i < steps.length - 1; i++) {
            phone.exec("wait 1");
            phone.exec("text " + steps[i]);
        }
        phone.exec("wait 1");
        // The last step goes to item as is, so it names its own list and row, such as lv_right 1.
        // With no steps, steps[-1] throws ArrayIndexOutOfBoundsException.
        return phone.exec("item " + steps[steps.length - 1]);
    }

    @Test
    public void companyLikesCommentsAndInvitesASeeker() {
        enter("13800001902");
        // The company account lands on CompanyMainActivity.
        assertTrue(phone.top() instanceof CompanyMainActivity);
        phone.exec("back");
        phone.exec("tap ll_setting");
        phone.exec("wait 2");
        // tv_setting_add shows the stored company profile, its name and address filled in.
        String out = phone.exec("tap tv_setting_add") + phone.exec("wait 2");
        assertTrue(out, out.contains("et_name AppCompatEditText \"万通科技有限公司\"") && out.contains("上海市上海市浦东新区"));
        phone.exec("back");
        phone.exec("back");
        phone.exec("tap img_bopin");
        phone.exec("wait 2");
        // After img_bopin again, tapping a seeker's name opens that seeker's video detail.
        out = phone.exec("text 李明") + phone.exec("wait 3");
        assertTrue(phone.top() instanceof SeekersVideoDetailActivity);
        assertTrue(out, out.contains("6k-10k"));
        assertTrue(out, out.contains("videoDuration AppCompatTextView \"01:00\"")); // the video plays once its surface is there
        phone.exec("text 继续"); // the video asks 是否继续播放 on the mobile network; it plays on, its disc turning without end
        phone.top().findViewById(R.id.iv_fullscreen).performClick(); // below the screen in this plain layout
        // Going full screen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.top().getRequestedOrientation());
        // One like takes the count to 1 and marks the view selected, both read from that tap's
        // output.
        assertTrue(phone.exec("tap tv_up_number").contains("tv_up_number AppCompatTextView \"1\" (selected)"));
        phone.exec("tap ll_comment");
        phone.exec("wait 2");
        phone.exec("type et_comment 表达清楚");
        // The sent comment shows at once, under the company's display name.
        out = phone.exec("tap iv_send");
        assertTrue(out, out.contains("万通人事 | 表达清楚"));
        // The comment window is closed first so that ll_interview can be reached.
        phone.exec("tap iv_window_close");
        phone.exec("tap ll_interview");
        // An invitation is allowed once per seeker: the first confirm succeeds, and the second is
        // refused with 已邀请过该求职者.
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 邀请成功"));
        phone.exec("tap ll_interview");
        assertTrue(phone.exec("tap btn_confirm").contains("toast: 已邀请过该求职者"));
        // Sharing and confirming the dialog raises the share count, read back as 1 after the video
        // is reopened.
        phone.exec("tap ll_share");
        phone.exec("wait 1");
        phone.exec("tap tv_common_dialog_positive");
        phone.exec("back");
        out = phone.exec("text 李明") + phone.exec("wait 3");
        assertTrue(out, out.contains("tv_share_number AppCompatTextView \"1\""));

        phone.exec("open SeekersVideoActivity");
        phone.exec("wait 2");
        // tv_interview lists the invited seekers; the one just invited shows as 已投递, with a 视频
        // entry.
        out = phone.exec("tap tv_interview") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof CompanyListActivity);
        assertTrue(out, out.contains("李明 | 3年 | 高中 | 6k-10k | 软件开发 | 三年Java后端开发 | 视频 | 已投递"));
        phone.exec("text 视频"); // the row has the list's width, so its 视频 is on screen
        assertTrue(phone.top() instanceof SeekersPlayActivity);
    }

    @Test
    public void seekerFiltersCompanyVideosByJobAndCityThenPlays() {
        String out = enter("13800001901");
        // The seeker account lands on SeekersMainActivity and sees both companies before any
        // filter.
        assertTrue(phone.top() instanceof SeekersMainActivity);
        assertTrue(out, out.contains("京华商贸有限公司") && out.contains("万通科技有限公司"));
        // Job filter: 技术, then Java工程师, then row 0 of lv_type. Only the company with that position
        // remains.
        out = choose("tv_screen", "技术", "Java工程师", "lv_type 0") + phone.exec("wait 2");
        assertTrue(out, out.contains("万通科技有限公司"));
        assertFalse(out, out.contains("京华商贸有限公司"));
        phone.exec("tap tv_address");
        phone.exec("wait 1");
        // 北京市 brings back the company the job filter had hidden and hides the other, so the city
        // choice is not combined with the earlier job choice.
        out = phone.exec("text 北京市");
        out += phone.exec("wait 2");
        assertTrue(out, out.contains("京华商贸有限公司"));
        assertFalse(out, out.contains("万通科技有限公司"));
        phone.exec("text 京华商贸有限公司");
        // Tapping a company opens its video player.
        assertTrue(phone.top() instanceof CompanyPlayActivity);
    }

    @Test
    public void aUserWithNoRoleFillsTheSeekerProfileAndIsASeekerFromThen() {
        enter("13800000001");
        // A member with no recruiting role gets LiveJobInfoActivity, where a role is picked.
        assertTrue(phone.top() instanceof LiveJobInfoActivity);
        phone.exec("tap iv_seekers");
        phone.exec("wait 2");
        // An empty form is refused on submit, with the name reported first.
        assertTrue(phone.exec("tap rl_submitApply").contains("toast: 请输入您的名字"));
        phone.exec("type et_name 王芳");
        phone.exec("type et_phone 13800000001");
        phone.exec("type et_emial wf@mail.example");
        // Settings later show 电话销售, so row 0 of lv_type under 销售代表 is that position.
        choose("tv_professional", "销售", "销售代表", "lv_type 0");
        phone.exec("wait 1");
        phone.exec("type et_years 2");
        phone.exec("type et_last_name 华联超市");
        phone.exec("type et_info 两年门店销售");
        // The checkbox is ticked before the final submit.
        phone.exec("tap checkbox");
        phone.exec("tap rl_submitApply");
        phone.exec("wait 2");
        String out = phone.exec("tap ll_setting") + phone.exec("wait 2");
        // From then on ll_setting opens the stored seeker profile.
        assertTrue(out, out.contains("et_name AppCompatEditText \"王芳\"") && out.contains("电话销售"));
        out = phone.exec("open CompanyMainActivity") + phone.exec("wait 2");
        assertTrue(out, out.contains("王芳")); // the video the member posted before (v1002) now lists as a seeker's
    }

    @Test
    public void aCompanyIsSetUpWithItsLogoAndAddsAndDeletesAPosition() {
        // The same role-less member takes the company form this time.
        enter("13800000001");
        phone.exec("tap iv_company");
        phone.exec("wait 2");
        // On an empty company form the logo is what is reported.
        assertTrue(phone.exec("tap rl_submitApply").contains("toast: 请填写公司logo"));
        phone.exec("tap iv_logo");
        phone.exec("tap btn_photo");
        // pick supplies target/recruit-logo.png as the photo for the chooser btn_photo opened.
        phone.exec("pick target/recruit-logo.png");
        phone.exec("type et_short_name 华联");
        phone.exec("type et_name 华联超市有限公司");
        // The industry menu has one level here: 互联网, then row 1 of lv_right.
        choose("tv_professional", "互联网", "lv_right 1");
        phone.exec("wait 1");
        phone.exec("tap rl_select_area");
        // Area: row 2 of the third picker column, then submit; the new position later reads 北京市 as
        // its city.
        phone.exec("item picker_options3 2");
        phone.exec("tap picker_submit");
        phone.exec("type et_detailAddress 朝阳路1号");
        phone.exec("type et_info 连锁超市");
        phone.exec("tap rl_submitApply");
        phone.exec("wait 2");
        // Submitting the company lands on CompanyInfoActivity.
        assertTrue(phone.top() instanceof CompanyInfoActivity);
        phone.exec("tap tv_name_add");
        phone.exec("wait 2");
        // A new position is refused without its name.
        assertTrue(phone.exec("tap rl_submitApply").contains("toast: 请输入您的职位名称"));
        phone.exec("type et_professional 店长");
        phone.exec("type et_years 3");
        // Spinner rows 2 and 3 are the salary and education, which the list shows as 6k-10k and
        // 本科.
        phone.exec("item sp_salary 2");
        phone.exec("item sp_education 3");
        phone.exec("tap rl_submitApply");
        phone.exec("wait 2");
        String out = phone.exec("tap tv_name_add") + phone.exec("wait 2");
        // The row reads position, city, years, education and salary.
        assertTrue(out, out.contains("店长 | 北京市 | 3年 | 本科 | 6k-10k"));
        out = phone.exec("tap tv_delete") + phone.exec("wait 2");
        // Deleting the only position leaves the list with 0 items.
        assertTrue(out, out.contains("recyle_view RecyclerView, 0 items"));
    }

    @Test
    public void aSeekerSeesTheCompaniesThatInvitedThemAndPlaysTheirVideo() {
        SignIn.logIn(phone, "13800001901");
        // Logs in without enter and opens the company video screen by class name.
        phone.exec("open CompanyVideoActivity");
        phone.exec("wait 2");
        String out = phone.exec("tap tv_interview") + phone.exec("wait 2");
        assertTrue(phone.top() instanceof SeekersListActivity);
        // The inviting company is listed as 已投递, with its number of positions.
        assertTrue(out, out.contains("已投递 | 京华商贸有限公司") && out.contains("等1个职位"));
        phone.exec("text 视频");
        // 视频 opens that company's video player.
        assertTrue(phone.top() instanceof CompanyPlayActivity);
    }

    @Test
    public void aSeekerUploadsAVideoFilledInTurnAndItIsInMyVideos() {
        SignIn.logIn(phone, "13800001901");
        phone.exec("tap rb_mine"); // the upload's record takes the member from the mine tab's profile
        phone.exec("wait 2");
        phone.exec("tap rb_live");
        phone.exec("wait 2");
        phone.exec("tap img_bopin");
        phone.exec("wait 2");
        phone.exec("tap tv_play");
        phone.exec("wait 1");
        // pick comes before 选择本地视频, so the file is in place when the local video is chosen from
        // lv_media.
        phone.exec("pick target/recruit-video.mp4");
        phone.exec("text 选择本地视频");
        phone.exec("item lv_media 0");
        phone.exec("wait 2");
        assertTrue(phone.top() instanceof LiveUploadActivity);
        // The upload checks title, industry, position and description in that order; the test
        // fills one at a time and each tap reports the next missing field.
        assertTrue(phone.exec("tap uploadButton").contains("toast: 请填写视频标题"));
        phone.exec("type titleEditText 李明的求职视频");
        assertTrue(phone.exec("tap uploadButton").contains("toast: 请选择行业"));
        // The industry has two levels here, 互联网 then row 0 of lv_two; the position below has
        // three.
        choose("tv_business", "互联网", "lv_two 0");
        assertTrue(phone.exec("tap uploadButton").contains("toast: 请选择职位"));
        choose("tv_position", "技术", "Java工程师", "lv_three 0");
        assertTrue(phone.exec("tap uploadButton").contains("toast: 请输入简介"));
        phone.exec("type descEditText 三年Java经验");
        // The cover path is read from the upload activity's launching intent, under cover_path.
        File cover = new File(phone.top().getIntent().getStringExtra("cover_path"));
        File kept = new File(cover.getPath() + ".kept");
        assertTrue(cover.renameTo(kept)); // the cover is gone when its upload starts
        String out = phone.exec("tap uploadButton") + phone.exec("wait 2");
        // With the cover moved aside the upload fails on the cover, and renaming it back lets the
        // next tap succeed.
        assertTrue(out, out.contains("toast: 封面上传失败"));
        assertTrue(kept.renameTo(cover));
        out = phone.exec("tap uploadButton") + phone.exec("wait 2");
        assertTrue(out, out.contains("toast: 上传成功"));
        out = phone.exec("open MyVideoActivity") + phone.exec("wait 2");
        // My videos now hold 2 items, the new title among them.
        assertTrue(out, out.contains("recy_my_video RecyclerView, 2 items") && out.contains("李明的求职视频"));
    }

    @Test
    public void mineListsMyVideosAndDeletesOne() {
        SignIn.logIn(phone, "13800001901");
        phone.exec("tap rb_mine");
        phone.exec("wait 2");
        String out = phone.exec("tap tv_my_video") + phone.exec("wait 2");
        assertTrue(out, out.contains("三年Java开发求职"));
        phone.exec("tap iv_delete");
        out = phone.exec("tap btn_confirm");
        // The confirm tap's output already holds the toast and the empty list, so the list is
        // refreshed within that tap.
        assertTrue(out, out.contains("toast: 删除成功") && out.contains("recy_my_video RecyclerView, 0 items"));
    }

    @Test
    public void aSeekerEditingTheYearsIntoADecimalIsAskedForThemAgain() {
        enter("13800001901");
        // back leaves the seeker main page so that ll_setting can be tapped.
        phone.exec("back");
        phone.exec("tap ll_setting");
        phone.exec("wait 2");
        // tv_right puts the profile into editing.
        phone.exec("tap tv_right");
        phone.exec("type et_years 2.5");
        String out = phone.exec("tap rl_submitApply") + phone.exec("wait 2");
        // 2.5 is refused with the years prompt, and a whole 4 is then accepted.
        assertTrue(out, out.contains("toast: 请输入您的经验年限"));
        phone.exec("type et_years 4");
        phone.exec("tap checkbox");
        out = phone.exec("tap rl_submitApply") + phone.exec("wait 2");
        // Reads the first stored seeker straight from the server data to see what the save wrote.
        JsonObject seeker = phone.server().data.getAsJsonArray("jobSeekers").get(0).getAsJsonObject();
        assertEquals(out, "4", seeker.get("experienceYear").getAsString());
        assertEquals(1111, seeker.get("jobPositionId").getAsInt()); // the position not picked again stays
    }

    @Test
    public void aCompanyEditedKeepsItsIndustryAndFiltersTheSeekersVideosByCity() {
        // The company edits only its logo and short name; no industry is picked again.
        enter("13800001902");
        phone.exec("back");
        phone.exec("tap ll_setting");
        phone.exec("wait 2");
        phone.exec("tap tv_setting_add");
        phone.exec("wait 2");
        phone.exec("tap tv_right");
        phone.exec("tap iv_logo");
        phone.exec("tap btn_photo");
        phone.exec("pick target/recruit-logo.png");
        phone.exec("type et_short_name 万通");
        String out = phone.exec("tap rl_submitApply") + phone.exec("wait 2");
        // Reads the first stored company from the server data.
        JsonObject company = phone.server().data.getAsJsonArray("jobCompanies").get(0).getAsJsonObject();
        assertEquals(out, "万通", company.get("shortName").getAsString());
        assertEquals(1001, company.get("industryNo").getAsInt()); // the industry not picked again stays

        phone.exec("open SeekersVideoActivity");
        out = phone.exec("wait 2") + phone.exec("screen");
        // The seeker video list shows two seekers; choosing 北京市 keeps one and hides the other.
        assertTrue(out, out.contains("李明") && out.contains("周洁"));
        phone.exec("tap tv_address");
        phone.exec("wait 1");
        out = phone.exec("text 北京市") + phone.exec("wait 2") + phone.exec("screen");
        assertTrue(out, out.contains("周洁"));
        assertFalse(out, out.contains("李明"));
    }
}
