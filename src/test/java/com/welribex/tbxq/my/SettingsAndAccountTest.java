/*
 * Covers the settings screens and the account lifecycle against the stub server. It checks the
 * recommendation toggle, cache clearing and the pages that settings and about open, the suggestion
 * form's checks, unbinding a QQ account and a failed re-bind, and destroying an account. Tests
 * follow started activities through nextStarted() and compare stored server state with local
 * SpUtils values.
 */
package com.welribex.tbxq.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MyWebViewAty;
import com.welribex.tbxq.main.SplashAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.welribex.tbxq.my.Screens.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsAndAccountTest extends AppTestBase {

    /**
     * Clicks the view and returns the whole intent it started, for checks on extras rather than
     * only the target class as Screens.opens gives.
     */
    private static Intent clickAndGetStarted(Activity aty, int id) {
        aty.findViewById(id).performClick();
        return nextStarted();
    }

    /**
     * A logout must send the app back to SplashAty, store an empty token and leave no cached user
     * detail.
     */
    private static void assertLoggedOutToTheStart() {
        Intent start = nextStarted();
        assertEquals(SplashAty.class.getName(), start.getComponent().getClassName());
        assertEquals("", SpUtils.getUserToken());
        assertNull(SpUtils.getUserDetailInfo());
    }

    @Test
    public void settingsToggleRecommendationsClearTheCacheAndOpenTheirPages() throws Exception {
        login("13800000901", true);
        SetAty aty = Robolectric.buildActivity(SetAty.class).setup().get();
        // Recommendations start switched on, so one click turns them off; the label, the toast and
        // the stored flag must all agree.
        assertEquals("开启", text(aty, R.id.setaty_accept_recommend_status));
        aty.findViewById(R.id.setaty_accept_recommend).performClick();
        assertEquals("关闭", text(aty, R.id.setaty_accept_recommend_status));
        assertEquals("接受个性化推送关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.isAcceptRecommend());
        // The size is checked only by its shape (digits, then K, M or G with an optional B), since
        // the value depends on the cache contents. After clearing it must read exactly 0K.
        assertTrue(text(aty, R.id.setaty_cachesize).matches("[0-9.]+[KMG]B?"));
        aty.findViewById(R.id.setaty_clearcache).performClick();
        assertEquals("0K", text(aty, R.id.setaty_cachesize));
        assertEquals(DestoryAccountAty.class.getName(), opens(aty, R.id.setaty_account));
        assertEquals(SuggestAty.class.getName(), opens(aty, R.id.setaty_suggest));
        assertEquals(AboutUsAty.class.getName(), opens(aty, R.id.setaty_aboutus));

        // Robolectric only records started intents without launching them, so AboutUsAty is built
        // directly.
        AboutUsAty about = Robolectric.buildActivity(AboutUsAty.class).setup().get();
        assertTrue(text(about, R.id.aboutus_versionname).startsWith("v"));
        Intent protocol = clickAndGetStarted(about, R.id.aboutus_protocol);
        assertEquals(MyWebViewAty.class.getName(), protocol.getComponent().getClassName());
        assertEquals("注册协议", protocol.getStringExtra("titleStr"));
        assertEquals(MyURL.USER_PROTOCOL, protocol.getStringExtra("loadurl"));
        Intent privacy = clickAndGetStarted(about, R.id.aboutus_privacy);
        assertEquals("隐私政策", privacy.getStringExtra("titleStr"));
        assertEquals(MyURL.COMPANY_PRIVACY, privacy.getStringExtra("loadurl"));
    }

    @Test
    public void aSuggestionNeedsTextAndAContact() throws Exception {
        String id = login("13800000902", true);
        SuggestAty aty = Robolectric.buildActivity(SuggestAty.class).setup().get();
        EditText describe = aty.findViewById(R.id.suggestaty_describe);
        EditText contact = aty.findViewById(R.id.suggestaty_contact);
        // The empty description is checked before the contact, so the first toast asks for the
        // text.
        aty.findViewById(R.id.suggestaty_commit).performClick();
        assertEquals("请输入意见或建议", ShadowToast.getTextOfLatestToast());
        describe.setText("希望增加按城市筛选");
        // Spaces alone count as no contact, and neither refused click reaches the server.
        contact.setText("   ");
        aty.findViewById(R.id.suggestaty_commit).performClick();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(state().suggestions.isEmpty());

        contact.setText("13800000902");
        aty.findViewById(R.id.suggestaty_commit).performClick();
        // The screen finishes once the server answers, so waiting on isFinishing makes the toast
        // and the stored suggestion ready to read.
        waitFor(aty::isFinishing);
        assertEquals("我们已收到您的意见或建议！", ShadowToast.getTextOfLatestToast());
        State.Suggestion s = state().suggestions.get(0);
        assertEquals(id, s.userId);
        assertEquals("希望增加按城市筛选", s.describe);
        assertEquals("13800000902", s.contact);
    }

    @Test
    public void accountsAreUnboundAndAFailedAuthorisationBindsNothing() throws Exception {
        login("13800000903", true);
        // Signing in again by SMS code with loginType 7 and a QQ openId binds that QQ account to
        // the user, which gives the screen a bound row to unbind.
        call(MyURL.GET_PHONE_MSG_CODE, "{\"phone\":\"13800000903\"}");
        call(MyURL.PHONE_LOGIN, "{\"phone\":\"13800000903\",\"verify\":\"" + state().smsCodes.get("13800000903")
                + "\",\"loginType\":\"7\",\"openId\":\"qq-open-1\",\"openIdPre\":\"token\"}");
        DestoryAccountAty aty = Robolectric.buildActivity(DestoryAccountAty.class).setup().get();
        waitFor(() -> text(aty, R.id.destoryaccount_qqstate).equals("解绑"));
        assertEquals("QQ（qq-open-1)", text(aty, R.id.destoryaccount_qqtip));
        assertEquals("绑定", text(aty, R.id.destoryaccount_wechatstate));

        // Tapping a bound row unbinds it; the binding record stays but is marked deleted.
        aty.findViewById(R.id.destoryaccount_qqll).performClick();
        waitForToast("解绑成功");
        waitFor(() -> text(aty, R.id.destoryaccount_qqstate).equals("绑定"));
        assertTrue(state().bindings.get(0).isDel);

        // Tapping the unbound row tries QQ authorisation, which fails here. The binding therefore
        // stays deleted and the row still reads as unbound.
        aty.findViewById(R.id.destoryaccount_qqll).performClick();
        waitForToast("QQ授权失败：未安装QQ");
        assertTrue(state().bindings.get(0).isDel);
        assertEquals("绑定", text(aty, R.id.destoryaccount_qqstate));

        assertEquals(DestoryReasonAty.class.getName(), opens(aty, R.id.destoryaccount_destory));
        aty.findViewById(R.id.destoryaccount_logout).performClick();
        assertLoggedOutToTheStart();
    }

    @Test
    public void aDestroyedAccountNeedsAReasonAndCannotSignInAgain() throws Exception {
        String id = login("13800000904", true);
        String token = SpUtils.getUserToken();
        // A WeChat openId is bound the same way, so that the test can later show that WeChat
        // sign-in no longer reaches the destroyed account.
        call(MyURL.GET_PHONE_MSG_CODE, "{\"phone\":\"13800000904\"}");
        call(MyURL.PHONE_LOGIN, "{\"phone\":\"13800000904\",\"verify\":\"" + state().smsCodes.get("13800000904")
                + "\",\"loginType\":\"4\",\"openId\":\"wx-open-1\",\"openIdPre\":\"\"}");
        DestoryReasonAty aty = Robolectric.buildActivity(DestoryReasonAty.class).setup().get();
        aty.findViewById(R.id.destoryreason_apply).performClick();
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        aty.findViewById(R.id.destoryreason_reasonrl2).performClick();
        // Tapping the same reason twice clears it, so the apply click is refused again.
        aty.findViewById(R.id.destoryreason_reasonrl2).performClick();
        aty.findViewById(R.id.destoryreason_apply).performClick();
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        // Letting queued work run once lets the next line check that no destroy request went out.
        waitFor(() -> true);
        assertFalse(state().users.get(id).destroyed);

        aty.findViewById(R.id.destoryreason_reasonrl3).performClick();
        aty.findViewById(R.id.destoryreason_apply).performClick();
        waitFor(() -> state().users.get(id).destroyed);
        // The server receives the label text of the tapped row, not the row's index.
        assertEquals("the tapped row's label is sent", text(aty, R.id.destoryreason_reason3tip), state().users.get(id).destroyReason);
        waitFor(() -> SpUtils.getUserToken().isEmpty());
        assertLoggedOutToTheStart();

        // The old token is put back to show that the server now rejects it with status 401.
        SpUtils.setUserToken(token);
        assertEquals(401, call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + id + "\"}").get("status").getAsInt());
        // Signing in with the bound WeChat openId no longer finds an account with a phone.
        JsonObject wechat = call(MyURL.PHONE_LOGIN, "{\"phone\":\"\",\"loginType\":\"4\",\"openId\":\"wx-open-1\",\"openIdPre\":\"\"}");
        assertEquals("该账号未绑定手机号", wechat.get("message").getAsString());
        // A new login with the same phone yields a different id from the destroyed account's.
        assertNotEquals(id, login("13800000904", false));
    }
}
