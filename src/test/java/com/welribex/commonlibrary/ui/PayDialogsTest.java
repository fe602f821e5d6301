/*
 * Robolectric tests for the VIP, payment-type and recharge dialogs, run against the stub server.
 * Each test logs in a fresh phone with a complete profile and shows a dialog over a blank
 * FragmentActivity. It finds the dialog's views from the host's decor view and taps through them.
 * It then checks the texts, the toasts, the order the server recorded and the user's state. The
 * shared callback writes each payment outcome into results, in order.
 */
package com.welribex.commonlibrary.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayDialogsTest extends AppTestBase {

    /**
     * Holds "success" for a paid order, otherwise the message passed to onPayError.
     */
    private final List<String> results = new ArrayList<>();

    private final PayDialog.PayResultCallback callback = new PayDialog.PayResultCallback() {
        @Override
        public void onPaySuccess() {
            results.add("success");
        }

        @Override
        public void onPayError(String msg) {
            results.add(msg);
        }
    };

    private static View decor(FragmentActivity host) {
        return host.getWindow().getDecorView();
    }

    /** The items of a HorizontalListView (its only child is the row holding them). */
    private static ViewGroup items(View decor, int listId) {
        return (ViewGroup) ((ViewGroup) decor.findViewById(listId)).getChildAt(0);
    }


    /**
     * The payment way must be tapped before the pay button; the wait covers the pay dialog
     * appearing after the previous dialog's button.
     */
    private static void payWith(View decor, int wayId) {
        waitFor(() -> decor.findViewById(R.id.paydialog_topay) != null);
        decor.findViewById(wayId).performClick();
        decor.findViewById(R.id.paydialog_topay).performClick();
    }

    @Test
    public void vipDialogShowsThePlansAndAnAlipayOrderStaysUnpaid() throws Exception {
        String me = login("13800000051", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipDialog.showVipDialog(callback);
        View decor = decor(host);
        // Waits for the plans to load from the server: three rows inside the list's single inner
        // row.
        waitFor(() -> decor.findViewById(R.id.dialog_getvip_lv) != null && items(decor, R.id.dialog_getvip_lv).getChildCount() == 3);
        // Taps the second of the three plans, which the order below records as package 2.
        items(decor, R.id.dialog_getvip_lv).getChildAt(1).performClick();
        View plan = items(decor, R.id.dialog_getvip_lv).getChildAt(1);
        assertEquals("3", text(plan, R.id.vipdialog_item_titlenum));
        assertEquals("个月", text(plan, R.id.vipdialog_item_titlestr));
        // The monthly price and the total agree: 26 × 3 = 78.
        assertEquals("26元/月", text(plan, R.id.vipdialog_item_month));
        assertEquals("¥78", text(plan, R.id.vipdialog_item_money));
        assertEquals("立省12元", text(plan, R.id.vipdialog_item_cut));
        // The third plan shows no saving line.
        assertEquals(View.GONE, items(decor, R.id.dialog_getvip_lv).getChildAt(2).findViewById(R.id.vipdialog_item_cut).getVisibility());

        decor.findViewById(R.id.dialog_getvip_pay).performClick();
        payWith(decor, R.id.paydialog_alill);
        // The Alipay attempt ends in this toast, and the callback receives the same text.
        waitForToast("支付失败");
        assertEquals("支付失败", results.get(0));
        State.Order order = state().orders.get(0);
        assertEquals("2", order.orderType);
        assertEquals("2", order.packageId);
        assertEquals("78", order.price);
        // "1" is the Alipay way; the WeChat test below records "2".
        assertEquals("1", order.payType);
        assertEquals("未支付", order.status);
        // The failed payment leaves the user without VIP both on the server and in the app's
        // stored detail.
        assertFalse(state().users.get(me).isVip());
        assertFalse(SpUtils.getUserDetailInfo().getVIP());
    }

    @Test
    public void payDialogAsksForAPaymentTypeFirst() throws Exception {
        login("13800000052", true);
        // payType is static, so a way chosen in an earlier test would still be selected; setting
        // it to 0 leaves no way chosen.
        Field payType = PayDialog.class.getDeclaredField("payType");
        payType.setAccessible(true);
        payType.setInt(null, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayDialog.showPayDialog(true, true, "1", "30", callback);
        View decor = decor(host);
        waitFor(() -> decor.findViewById(R.id.paydialog_topay) != null);
        decor.findViewById(R.id.paydialog_topay).performClick();
        // With no way chosen, the pay button only shows this toast: the dialog stays open and no
        // order reaches the server.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNotNull(decor.findViewById(R.id.paydialog_topay));
        assertTrue(state().orders.isEmpty());
    }

    /**
     * The qualifiers give a fixed phone-sized xhdpi screen, so the package rows get real heights
     * to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void rechargeDialogShowsPackagesBalanceAndAgreementsAndAWeChatOrderStaysUnpaid() throws Exception {
        String me = login("13800000053", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RechargeDialog.showRechargeDialog(host, callback);
        View decor = decor(host);
        waitFor(() -> decor.findViewById(R.id.rechargedialog_lv) != null && items(decor, R.id.rechargedialog_lv).getChildCount() == 4);
        // The balance is 0 because the account is new.
        assertEquals("钱包余额0糖宝，小玫瑰消耗20糖", text(decor, R.id.rechargedialog_tip));
        View first = items(decor, R.id.rechargedialog_lv).getChildAt(0);
        waitFor(() -> first.getHeight() > 0);
        assertEquals("the 1400 package with its 9折 badge is as tall as the others", first.getHeight(), items(decor, R.id.rechargedialog_lv).getChildAt(3).getHeight());
        // The first package carries the first-recharge bonus of 20 on an amount of 60.
        assertEquals("首冲+20", text(first, R.id.rechargedialog_lvitem_first));
        assertEquals("60", text(first, R.id.rechargedialog_lvitem_amount));
        items(decor, R.id.rechargedialog_lv).getChildAt(2).performClick();
        // The third package shows a 9.7 discount badge once tapped; the order below records it as
        // package 3.
        assertEquals("9.7折", text(items(decor, R.id.rechargedialog_lv).getChildAt(2), R.id.rechargedialog_lvitem_discount));

        decor.findViewById(R.id.rechargedialog_reg).performClick();
        // Each agreement link starts MyWebViewAty with its page's URL in loadurl.
        Intent reg = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welribex.tbxq.main.MyWebViewAty", reg.getComponent().getClassName());
        assertEquals(MyURL.USER_PROTOCOL, reg.getStringExtra("loadurl"));
        decor.findViewById(R.id.rechargedialog_privacy).performClick();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyURL.COMPANY_PRIVACY, privacy.getStringExtra("loadurl"));
        assertEquals("隐私政策", privacy.getStringExtra("titleStr"));

        decor.findViewById(R.id.rechargedialog_pay).performClick();
        payWith(decor, R.id.paydialog_wxll);
        // The WeChat way stops at the toast asking to install WeChat, while the server keeps the
        // unpaid order.
        waitForToast("安装微信后才可以使用微信支付!");
        State.Order order = state().orders.get(0);
        assertEquals("1", order.orderType);
        assertEquals("3", order.packageId);
        assertEquals("2", order.payType);
        assertEquals("未支付", order.status);
        // No coins are credited for the unpaid order.
        assertEquals(0, state().users.get(me).balance);
    }
}
