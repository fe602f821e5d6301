/*
 * Robolectric tests for the "my" tab of MainActivity against the stub server. They cover the
 * profile summary, the "liked me", "my likes" and "visitors" counts, the base-info completeness
 * rule, and where each row leads. Each test edits the logged-in user's State.User fields directly
 * and then opens the tab. showMyTabAgain forces a reload after later edits, and the waitFor calls
 * poll until the reloaded texts appear.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.welribex.tbxq.my.Screens.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyFragmentTest extends AppTestBase {

    /**
     * The main screen is set by openMyTab. The other helpers read it, so openMyTab has to run
     * first in each test.
     */
    private MainActivity main;

    private void openMyTab() {
        SpUtils.setShowGuideView(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is reached by clicking its button, the same path a user takes.
        main.findViewById(R.id.mainaty_mybtn).performClick();
    }

    /** Leaves the tab and comes back, which refreshes the summary and the counts. */
    private void showMyTabAgain() {
        main.findViewById(R.id.mainaty_wenbtn).performClick();
        main.findViewById(R.id.mainaty_mybtn).performClick();
    }

    private String text(int id) {
        return AppTestBase.text(main, id);
    }

    @Test
    public void showsTheProfileSummaryAndTheThreeCounts() throws Exception {
        String id = login("13800000101", true);
        State.User me = state().users.get(id);
        // A VIP end date one day ahead makes the VIP flag visible.
        me.vipEndDate = System.currentTimeMillis() + 86400000L;
        me.real.status = "2";
        // Two life photos give "已上传2张", which the first wait uses as the sign that the profile has
        // loaded.
        me.lifePhotos.add("/seed/life1.png");
        me.lifePhotos.add("/seed/life2.png");
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + id + "\",\"likeUserId\":\"10002\",\"status\":\"1\"}");
        // The visit is added straight into the server state, from seed user 10004 to me.
        State.Visit visit = new State.Visit();
        visit.from = "10004";
        visit.to = id;
        state().visits.add(visit);

        openMyTab();
        waitFor(() -> text(R.id.myfragment_lifephoto_num).equals("已上传2张"));
        assertEquals("测试用户 " + State.age(me) + "岁", text(R.id.myfragment_username));
        // The expected completeness is read from the cached profile, so this checks the "%"
        // formatting rather than a fixed number.
        assertEquals(SpUtils.getUserDetailInfo().getCompleteness() + "%", text(R.id.myfragment_userinfo_progresstv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.myfragment_isvip_flag).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.myfragment_isreal_flag).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.myfragment_usericon_status).getVisibility());
        assertEquals("已完成", text(R.id.myfragment_realname_status));
        assertEquals("未认证", text(R.id.myfragment_realphoto_status));
        assertEquals("未完善", text(R.id.myfragment_baseinfo_state));
        assertEquals("女神对比", text(R.id.myfragment_contrasttv));
        // the two seed users who like newcomers, the one I liked, the one who visited
        waitFor(() -> text(R.id.myfragment_loveme_num).equals("2") && text(R.id.myfragment_mylove_num).equals("1")
                && text(R.id.myfragment_visit_num).equals("1"));
    }

    @Test
    public void baseInfoIsCompleteOnlyWithEveryFieldAndSizesInRange() throws Exception {
        String id = login("13800000102", true);
        State.User me = state().users.get(id);
        // Every base field is filled in, so weight is the only thing that changes between the two
        // checks. Weight 65 shows "已完善", and weight 39 flips it to "未完善".
        me.occupation = "教师";
        me.income = "5000-8000";
        me.education = "本科";
        me.city = "上海市-浦东新区";
        me.hometown = "江苏省-南京市";
        me.emotion = "未婚";
        me.weight = "65";
        openMyTab();
        waitFor(() -> text(R.id.myfragment_baseinfo_state).equals("已完善"));
        me.weight = "39";
        showMyTabAgain();
        waitFor(() -> text(R.id.myfragment_baseinfo_state).equals("未完善"));
    }

    @Test
    public void everyRowOpensItsScreenOrSaysItIsDone() throws Exception {
        String id = login("13800000103", true);
        openMyTab();
        waitFor(() -> text(R.id.myfragment_realname_status).equals("未完成"));
        // Each row is paired with the screen at the same index in targets. The usericon and
        // userinforl rows both open EditUserInfoAty.
        int[] rows = {R.id.myfragment_gamelog, R.id.myfragment_contrast, R.id.myfragment_lovemell, R.id.myfragment_mylovell,
                R.id.myfragment_visitll, R.id.myfragment_eachlovell, R.id.myfragment_myactivitys, R.id.myfragment_vipll,
                R.id.myfragment_walletll, R.id.myfragment_usericon, R.id.myfragment_userinforl, R.id.myfragment_set,
                R.id.myfragment_baseinfo, R.id.myfragment_lifephoto, R.id.myfragment_aboutme, R.id.myfragment_realname,
                R.id.myfragment_realphoto, R.id.myfragment_addvoice};
        Class<?>[] targets = {GameLogAty.class, ContrastAty.class, LoveMeAty.class, MyLoveAty.class,
                VisitAty.class, EachOhterLoveAty.class, MyActivitysAty.class, VipAty.class,
                MyWallteAty.class, EditUserInfoAty.class, EditUserInfoAty.class, SetAty.class,
                EditBaseInfoAty.class, EditLifePhotoAty.class, EditAboutMeAty.class, RealNameAty.class,
                RealPhotoAty.class, SelectVoiceThemeAty.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(targets[i].getName(), opens(main, rows[i]));
        }
        // The three post rows all open MyTangwenAty, passing listType 1, 2 and 3 in array order.
        int[] postRows = {R.id.myfragment_mytangwen, R.id.myfragment_mypraise, R.id.myfragment_myreply};
        for (int i = 0; i < postRows.length; i++) {
            main.findViewById(postRows[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(MyTangwenAty.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("listType", 0));
        }
        main.findViewById(R.id.myfragment_serivice).performClick();
        Intent chat = nextStarted();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo chatInfo = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(MyURL.XIAOTANGZHUSHOU_USERID, chatInfo.getId());
        assertEquals("小糖助手", chatInfo.getChatName());

        State.User me = state().users.get(id);
        // Once both checks are "2" and a voice exists, the real-name and real-photo rows only show
        // a toast. The voice row then opens EditVoiceAty instead of SelectVoiceThemeAty.
        me.real.status = "2";
        me.photo.status = "2";
        me.voiceUrl = "/seed/voice.wav";
        me.voiceContent = "介绍一下你自己吧";
        me.voiceContentId = "1";
        showMyTabAgain();
        waitFor(() -> text(R.id.myfragment_realphoto_status).equals("已认证"));
        main.findViewById(R.id.myfragment_realname).performClick();
        assertEquals("已完成实名认证!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.myfragment_realphoto).performClick();
        assertEquals("已完成照片认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        main.findViewById(R.id.myfragment_addvoice).performClick();
        Intent intent = nextStarted();
        assertEquals(EditVoiceAty.class.getName(), intent.getComponent().getClassName());
        UserDetailInfo.Voice voice = (UserDetailInfo.Voice) intent.getSerializableExtra("uservoice");
        // The server-relative voice path arrives on the screen as an absolute URL under baseUrl.
        assertEquals(state().baseUrl + "/seed/voice.wav", voice.getContentUrl());
    }
}
