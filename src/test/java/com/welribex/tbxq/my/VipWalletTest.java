/*
 * Exercises the VIP screen, the wallet, the order list and the VIP-gated lists against the stub
 * server, driving payment through the app's pay dialogs. WeChat results are fed by building
 * WXPayEntryActivity and calling onResp directly. The payment tests check that paying leaves
 * orders unpaid, with no VIP and no added balance. The last test sets a VIP end date on the stub
 * user and refreshes the cached detail, then opens the gated screens. Dialogs sit on the
 * activity's decor view, so lookups go through the decor view.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipWalletTest extends AppTestBase {


    /** A view of the dialog that holds anchorId (the screen may use the same id itself). */
    private static View inDialog(View decor, int anchorId, int id) {
        // Climbs from the anchor through its parents until one holds the wanted id, so the view
        // found belongs to the anchor's dialog. The anchor must exist and be a ViewGroup, and some
        // ancestor must hold the id.
        View v = decor.findViewById(anchorId);
        while (((ViewGroup) v).findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static void payWith(View decor, int wayId) {
        // The pay way must be picked before the pay button is tapped.
        waitFor(() -> decor.findViewById(com.welribex.commonlibrary.R.id.paydialog_topay) != null);
        decor.findViewById(wayId).performClick();
        decor.findViewById(com.welribex.commonlibrary.R.id.paydialog_topay).performClick();
    }

    /**
     * Hands the WeChat pay entry a response with the given errCode, as WeChat would after a
     * payment attempt. It returns the entry so that callers can check whether it finished.
     */
    private static WXPayEntryActivity weChatAnswers(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void vipScreenPaysByWeChatAndEveryResultLeavesTheUserWithoutVip() throws Exception {
        String me = login("13800000061", true);
        VipAty aty = Robolectric.buildActivity(VipAty.class).setup().get();
        View decor = aty.getWindow().getDecorView();
        assertEquals("未开通VIP", text(decor, R.id.vip_aty_vipstatetv));
        assertEquals("立即开通", text(decor, R.id.dialog_getvip_card_pay));
        aty.findViewById(R.id.dialog_getvip_pay).performClick();
        waitFor(() -> decor.findViewById(com.welribex.commonlibrary.R.id.dialog_getvip_lv) != null);
        // The dialog's list fills only after its request returns; a first row with three children
        // shows that it has filled.
        waitFor(() -> ((ViewGroup) ((ViewGroup) decor.findViewById(com.welribex.commonlibrary.R.id.dialog_getvip_lv)).getChildAt(0)).getChildCount() == 3);
        // The dialog's pay button shares its id with the screen's button, so it is found through
        // the list it belongs to.
        inDialog(decor, com.welribex.commonlibrary.R.id.dialog_getvip_lv, R.id.dialog_getvip_pay).performClick();
        payWith(decor, com.welribex.commonlibrary.R.id.paydialog_wxll);
        // WeChat is absent under Robolectric, but the order was already placed with payType "2".
        waitForToast("安装微信后才可以使用微信支付!");
        assertEquals("2", state().orders.get(0).payType);

        // errCode -2 reads as a cancel, -1 as a failure and 0 as a completion, and each shows its
        // own toast.
        assertTrue(weChatAnswers(-2).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        weChatAnswers(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Changing the nickname on the server before the success answer shows that a completed
        // payment makes the app reload the user detail.
        state().users.get(me).nickname = "新昵称";
        weChatAnswers(0);
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "新昵称".equals(SpUtils.getUserDetailInfo().getNickname()));
        // The stub leaves the order unpaid, so even after the success answer the user has no VIP.
        assertEquals("未开通VIP", text(decor, R.id.vip_aty_vipstatetv));
        assertFalse(state().users.get(me).isVip());
        assertEquals("未支付", state().orders.get(0).status);
    }

    @Test
    public void walletShowsBalanceAndPackagesAndARechargeStaysUnpaid() throws Exception {
        String me = login("13800000062", true);
        MyWallteAty aty = Robolectric.buildActivity(MyWallteAty.class).setup().get();
        View decor = aty.getWindow().getDecorView();
        GridView grid = aty.findViewById(R.id.walletaty_gv);
        // Both the four packages and the zero balance must have loaded before the grid is
        // examined.
        waitFor(() -> grid.getAdapter().getCount() == 4 && text(decor, R.id.walletaty_moneytv).equals("0"));
        // Waiting for four child views makes sure the grid has laid out its tiles before their
        // sizes are compared.
        waitFor(() -> grid.getChildCount() == 4);
        // the 1400 package (its 9折 badge shown) stands as tall as the others and whole inside the grid
        assertEquals(grid.getChildAt(0).getHeight(), grid.getChildAt(3).getHeight());
        assertTrue(grid.getChildAt(3).getBottom() <= grid.getHeight());
        // Position 1 is the second package, which the order records as packageId "2".
        grid.performItemClick(null, 1, 0);
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("300", text(item, com.welribex.commonlibrary.R.id.rechargedialog_lvitem_money));
        assertEquals("¥30", text(item, com.welribex.commonlibrary.R.id.rechargedialog_lvitem_price));
        aty.findViewById(R.id.walletaty_pay).performClick();
        payWith(decor, com.welribex.commonlibrary.R.id.paydialog_alill);
        // Alipay fails here, which leaves the order unpaid and the balance at 0.
        waitForToast("支付失败");
        State.Order order = state().orders.get(0);
        // orderType "1" marks this recharge, while the VIP order placed in
        // orderDetailListsFlowersAndUnpaidOrders uses "2".
        assertEquals("1", order.orderType);
        assertEquals("2", order.packageId);
        assertEquals(0, state().users.get(me).balance);
        aty.findViewById(R.id.public_titlebar_righttext).performClick();
        assertEquals(TBOrderDetailAty.class.getName(), nextStarted().getComponent().getClassName());
        aty.findViewById(R.id.walletaty_moneyrl).performClick();
        assertEquals(TBOrderDetailAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletDoesNotPayBeforeThePackagesLoad() throws Exception {
        login("13800000065", true);
        // The loaded packages live in a static list that outlasts each test, so it is emptied by
        // reflection; with the server stopped, it stays empty.
        Field packages = MyWallteAty.class.getDeclaredField("rechargeInfos");
        packages.setAccessible(true);
        ((java.util.List<?>) packages.get(null)).clear();
        StubServer.stop();
        MyWallteAty aty = Robolectric.buildActivity(MyWallteAty.class).setup().get();
        waitForToast("数据请求失败");
        aty.findViewById(R.id.walletaty_pay).performClick();
        // Running the main looper lets any dialog the click posted appear, and none may appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(aty.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.paydialog_topay));
    }

    @Test
    public void orderDetailListsFlowersAndUnpaidOrders() throws Exception {
        String me = login("13800000063", true);
        // A balance of 40 covers one flower at 20, which the list then shows as -20.
        state().users.get(me).balance = 40;
        call(MyURL.SEND_FLOWER, "{\"giver\":\"" + me + "\",\"receiver\":\"10001\",\"giftId\":\"101\",\"count\":\"1\"}");
        call(MyURL.GET_VIPPAY_ORDER, "{\"userId\":\"" + me + "\",\"vipOrderPackageId\":\"3\",\"payType\":\"1\",\"orderType\":\"2\",\"price\":\"198\"}");
        TBOrderDetailAty aty = Robolectric.buildActivity(TBOrderDetailAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.tborderdetail_rv);
        // The list shows the unpaid VIP order first and the flower second.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View order = row(rv, 0);
        assertTrue(text(order, R.id.tborderitem_name).contains("未支付"));
        // The name must end above the time, so the two lines do not overlap.
        assertTrue(order.findViewById(R.id.tborderitem_name).getBottom() <= order.findViewById(R.id.tborderitem_time).getTop());
        View flower = row(rv, 1);
        assertEquals("送给 林小雨 小玫瑰x1", text(flower, R.id.tborderitem_name).trim());
        assertEquals("-20", text(flower, R.id.tborderitem_number));
    }

    @Test
    public void aVipSetByTheTestsOpensTheGates() throws Exception {
        String me = login("13800000064", true);
        // An end date thirty days ahead (30 × 86400000 ms) makes the stub user a VIP, and
        // refreshDetail loads that into the cached detail the screens read.
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 30 * 86400000L;
        refreshDetail(me);
        VipAty vip = Robolectric.buildActivity(VipAty.class).setup().get();
        assertEquals("到期时间" + SpUtils.getUserDetailInfo().getVipEndDateNew(), text(vip.getWindow().getDecorView(), R.id.vip_aty_vipstatetv));
        assertEquals("已开通", text(vip.getWindow().getDecorView(), R.id.dialog_getvip_card_pay));
        assertFalse(vip.findViewById(R.id.dialog_getvip_card_pay).isClickable());

        LoveMeAty loveMe = Robolectric.buildActivity(LoveMeAty.class).setup().get();
        RecyclerView rv = loveMe.findViewById(R.id.loveaty_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, loveMe.findViewById(R.id.loveaty_unlock).getVisibility());
        row(rv, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailAty.class.getName(), detail.getComponent().getClassName());
        // For a VIP, a liker's row opens the detail as type 1.
        assertEquals(1, detail.getIntExtra("openPageType", 0));
        assertEquals(View.GONE, Robolectric.buildActivity(VisitAty.class).setup().get().findViewById(R.id.atyvisit_unlock).getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(MyLoveAty.class).setup().get().findViewById(R.id.atymylove_unlock).getVisibility());
    }
}
