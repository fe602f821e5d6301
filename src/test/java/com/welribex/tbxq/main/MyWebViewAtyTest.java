/*
 * Tests MyWebViewAty, which loads the URL in its loadurl extra under the titleStr title and
 * exposes a JsObject to page script under the name client. Pages are first fetched with page() to
 * check what the test server serves, then the activity opens the same URL and the bridge methods
 * are called on the registered object, as page script would call them. Outcomes are read from
 * toasts, started activities, the shadow WebView's reload count and the orders and sign-ups in the
 * test state.
 */
package com.welribex.tbxq.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.my.RealNameAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyWebViewAtyTest extends AppTestBase {

    /**
     * Reads the whole response body over a plain URL connection as UTF-8, with no WebView
     * involved.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static MyWebViewAty open(String url, String title) {
        return Robolectric.buildActivity(MyWebViewAty.class,
                new Intent().putExtra("loadurl", url).putExtra("titleStr", title)).setup().get();
    }

    /**
     * The boolean becomes the text true or false in the isReal parameter.
     */
    private static String activityUrl(String userId, String activeId, boolean real) {
        return MyURL.ACTIVITY_H5_URL + "/activityDetail?userId=" + userId + "&activeId=" + activeId + "&isReal=" + real + "&platform=android";
    }

    @Test
    public void paidActivitySignUpGoesThroughThePayDialogAndStaysUnpaid() throws Exception {
        String me = login("13800000041", true);
        // Real-name status 2, pushed to the app by refreshDetail, marks this user as verified
        // before the page is built.
        state().users.get(me).real.status = "2";
        refreshDetail(me);
        String url = activityUrl(me, "2", true);
        String html = page(url);
        // The page served for activity 2 shows the fee and calls client.checkPayForSignUp.
        assertTrue(html.contains("城市夜跑交友") && html.contains("费用：49.00元") && html.contains("client.checkPayForSignUp"));

        MyWebViewAty aty = open(url, "活动详情");
        WebView web = aty.findViewById(R.id.mywebview_webview);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(url, shadowWeb.getLastLoadedUrl());
        // getJavascriptInterface returns the object registered under client, so its methods can be
        // called directly.
        MyWebViewAty.JsObject client = (MyWebViewAty.JsObject) shadowWeb.getJavascriptInterface("client");
        // With the activity id and price this opens the commonlibrary pay dialog, whose
        // paydialog_alill option is chosen before paying.
        client.checkPayForSignUp("{\"id\":\"2\",\"price\":\"49.00\"}");
        View decor = aty.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(com.welribex.commonlibrary.R.id.paydialog_topay) != null);
        decor.findViewById(com.welribex.commonlibrary.R.id.paydialog_alill).performClick();
        decor.findViewById(com.welribex.commonlibrary.R.id.paydialog_topay).performClick();
        // Payment ends in failure, leaving one order of type 7 for package 2 in the unpaid status,
        // no sign-up and no page reload.
        waitForToast("支付失败");
        State.Order order = state().orders.get(0);
        assertEquals("7", order.orderType);
        assertEquals("2", order.packageId);
        assertEquals("未支付", order.status);
        assertTrue(state().signUps.isEmpty());
        assertEquals(0, shadowWeb.getReloadInvocations());
    }

    @Test
    public void bridgeToastsRefreshesAndSendsUnverifiedUsersToRealName() throws Exception {
        String me = login("13800000042", true);
        // isReal false yields the page for an unverified user, which calls checkToRealController.
        String url = activityUrl(me, "1", false);
        assertTrue(page(url).contains("client.checkToRealController()"));
        MyWebViewAty aty = open(url, "活动详情");
        ShadowWebView shadowWeb = shadowOf((WebView) aty.findViewById(R.id.mywebview_webview));
        MyWebViewAty.JsObject client = (MyWebViewAty.JsObject) shadowWeb.getJavascriptInterface("client");
        client.showToastTips("已取消报名");
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        client.refreshPage();
        // The reload is awaited, so the check holds even if refreshPage reaches the WebView later
        // on the main thread.
        waitFor(() -> shadowWeb.getReloadInvocations() == 1);
        // For an unverified user the call shows a prompt toast, starts RealNameAty and finishes
        // the web screen.
        client.checkToRealController();
        assertEquals("请完成实名认证", ShadowToast.getTextOfLatestToast());
        Intent real = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RealNameAty.class.getName(), real.getComponent().getClassName());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void agreementPagesAreServedWithSmallerText() throws Exception {
        login("13800000043", true);
        assertTrue(page(MyURL.USER_PROTOCOL).contains("<h2>用户协议</h2>"));
        assertTrue(page(MyURL.COMPANY_PRIVACY).contains("<h2>隐私政策</h2>"));
        MyWebViewAty aty = open(MyURL.USER_PROTOCOL, "注册协议");
        WebView web = aty.findViewById(R.id.mywebview_webview);
        // Agreement pages open at 90 percent text zoom instead of the WebView default of 100.
        assertEquals(90, web.getSettings().getTextZoom());
        assertEquals("注册协议", ((android.widget.TextView) aty.findViewById(R.id.public_titlebar_name)).getText().toString());
    }
}
