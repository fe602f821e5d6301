/*
 * Robolectric tests for the list screens opened from the "my" tab: who likes me, my likes,
 * visitors, mutual likes, game log and activity sign-ups. Each test logs in with its own phone
 * number and seeds the stub server, either through API calls or through plain HTTP requests from
 * openPage. It then builds the screen and waits for the RecyclerView adapter to reach the expected
 * row count. Finally it clicks rows or buttons and checks the next started intent, or the tab
 * MainActivity shows. The list screens that send the user back to a tab need a MainActivity built
 * first by startMain, which assertReaches then polls.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.main.MyWebViewAty;
import com.welribex.tbxq.space.SpaceFragment;
import com.welribex.tbxq.recommend.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoveListsTest extends AppTestBase {



    /** The main screen, on its "my" tab, from where the lists are opened. */
    private static MainActivity startMain() {
        // The guide flag is cleared before the activity is built, so setup runs with the guide
        // turned off.
        SpUtils.setShowGuideView(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting on the "my" tab lets the tests see a real tab change when a list screen's
        // button sends the user to another tab.
        main.switchTab(MainActivity.TAB_MY);
        return main;
    }

    /**
     * Returns the first non-hidden fragment in fragment-manager order, or null when there are no
     * fragments or all are hidden.
     */
    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Runs queued tasks one by one until the main screen shows the tab.
     */
    private static void assertReaches(MainActivity main, Class<?> tab) {
        // The loop is capped at 100 tasks, so a tab that never shows fails the assertion below
        // instead of hanging. It runs one task at a time and stops as soon as the tab is visible.
        for (int i = 0; i < 100 && !tab.isInstance(visibleFragment(main)); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(tab.isInstance(visibleFragment(main)));
    }

    /** Waits until the server has answered every request sent so far and the screen has taken the answers. */
    private static void answered() {
        // The running-call count comes from OkGo's OkHttp dispatcher, so only requests sent
        // through OkGo are waited on.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /**
     * Paths containing "SignUp" are sent as POST and all others as GET. For example,
     * "/h5/activitySignUp?..." is a POST, while "/h5/game?..." and "/h5/activityCancel?..." are
     * GETs.
     */
    private static void openPage(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(state().baseUrl + path).openConnection();
        c.setRequestMethod(path.contains("SignUp") ? "POST" : "GET");
        try (InputStream in = c.getInputStream()) {
            // The body is read to its end so the server has fully handled the request before the
            // test goes on.
            while (in.read() >= 0) {
            }
        }
    }

    @Test
    public void likesMeListsWhoLikesMeAndGatesTheirProfilesBehindVip() throws Exception {
        login("13800000011", true);
        MainActivity main = startMain();
        // MainActivity already exists at this point, which is what lets the switch button below
        // land on one of its tabs.
        LoveMeAty aty = Robolectric.buildActivity(LoveMeAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.loveaty_rv);
        // The screen expects two rows here, and the title count below must match them.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("2人喜欢我", text(aty.getWindow().getDecorView(), R.id.public_titlebar_name));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.loveaty_unlock).getVisibility());
        // Tapping a row as a non-VIP user opens the VIP dialog and starts no activity.
        row(rv, 0).performClick();
        View pay = aty.getWindow().getDecorView().findViewById(R.id.dialog_getvip_pay);
        assertNotNull("a non-VIP user gets the VIP dialog", pay);
        assertNull(nextStarted());
        aty.findViewById(R.id.loveaty_switchfragment).performClick();
        assertReaches(main, RecommendFragment.class);
        // The switch button both shows RecommendFragment in MainActivity and finishes this screen.
        assertTrue(aty.isFinishing());
    }

    @Test
    public void myLovesListsTheUserILikedAndOpensTheProfile() throws Exception {
        String me = login("13800000012", true);
        // A like from me to 10002 with status "1" is the single row MyLoveAty should list.
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"10002\",\"status\":\"1\"}");
        MainActivity main = startMain();
        MyLoveAty aty = Robolectric.buildActivity(MyLoveAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.atymylove_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("10002", detail.getStringExtra("userId"));
        // The detail screen is opened with openPageType 2 from this list, and with 3 from the game
        // log below.
        assertEquals(2, detail.getIntExtra("openPageType", 0));
        aty.findViewById(R.id.atymylove_openhome).performClick();
        assertReaches(main, RecommendFragment.class);
    }

    @Test
    public void visitorsListsWhoOpenedMyProfile() throws Exception {
        String me = login("13800000013", true);
        // Logging in as 13800000014 and then 13800000015, each fetching my detail, records two
        // visits. The login back as 13800000013 makes the screen load my own visitor list.
        String visitor = login("13800000014", true);
        call(MyURL.GET_LOVEUSER_DETAIL, "{\"userId\":\"" + me + "\"}");
        login("13800000015", false);
        call(MyURL.GET_LOVEUSER_DETAIL, "{\"userId\":\"" + me + "\"}");
        login("13800000013", false);
        VisitAty aty = Robolectric.buildActivity(VisitAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.atyvisit_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The newest visitor has no picture yet and gets the default one.
        assertNotNull(row(rv, 0));
        // Row 1 is the earlier visitor, 13800000014. Its label is that user's age from State.age,
        // followed by "岁 | 175cm".
        assertEquals(stubserver.State.age(state().users.get(visitor)) + "岁 | 175cm", text(row(rv, 1), R.id.lovefragment_gvage));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.atyvisit_unlock).getVisibility());
    }

    @Test
    public void mutualLikesListTheMatchAndOpenTheProfile() throws Exception {
        String me = login("13800000015", true);
        // Two likes are sent, but the list below expects one mutual row, for 10001.
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"10001\",\"status\":\"1\"}");
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"10002\",\"status\":\"1\"}");
        EachOhterLoveAty aty = Robolectric.buildActivity(EachOhterLoveAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.eachotherlove_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("userId"));
    }

    @Test
    public void gameLogListsThePartnerOfAGamePlayed() throws Exception {
        String me = login("13800000016", true);
        // Opening the game page for game 1 is what records the entry the game log lists.
        openPage("/h5/game?gameId=1&userId=" + me);
        MainActivity main = startMain();
        GameLogAty aty = Robolectric.buildActivity(GameLogAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.gamelog_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("林小雨", text(row, R.id.gamehistory_item_username));
        assertEquals("TA进行了【真心话大冒险】游戏互动", text(row, R.id.gamehistory_item_gamename));
        assertEquals("TA详情", text(row, R.id.gamehistory_item_userdetail));
        row.findViewById(R.id.gamehistory_item_userdetail).performClick();
        Intent detail = nextStarted();
        assertEquals("10001", detail.getStringExtra("userId"));
        assertEquals(3, detail.getIntExtra("openPageType", 0));
        row.findViewById(R.id.gamehistory_item_playgame).performClick();
        Intent web = nextStarted();
        assertEquals(MyWebViewAty.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, so any parameters the screen appends after userId do not
        // matter.
        assertTrue(web.getStringExtra("loadurl").startsWith(state().baseUrl + "/h5/game?gameId=1&userId=" + me));
        aty.findViewById(R.id.gamelog_switchfragment).performClick();
        assertReaches(main, SpaceFragment.class);
    }

    @Test
    public void myActivitiesListTheSignUpAndOpenItsPage() throws Exception {
        String me = login("13800000017", true);
        // The real-name status is set to "2" on the server before signing up. MyFragmentTest shows
        // "2" as "已完成" on the my tab.
        state().users.get(me).real.status = "2";
        openPage("/h5/activitySignUp?activeId=1&userId=" + me);
        MyActivitysAty aty = Robolectric.buildActivity(MyActivitysAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.myatys_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("周末草坪野餐", text(row, R.id.myatys_item_title));
        assertEquals("已报名", text(row, R.id.myatys_item_state));
        assertEquals("免费", text(row, R.id.myatys_item_fee));
        row.findViewById(R.id.myatys_item_view).performClick();
        Intent web = nextStarted();
        assertEquals("活动报名", web.getStringExtra("titleStr"));
        // The expected URL is ACTIVITY_H5_URL plus "/activityDetail", followed by userId,
        // activeId, isReal=false and platform=android in that order.
        assertEquals(MyURL.ACTIVITY_H5_URL + "/activityDetail?userId=" + me + "&activeId=1&isReal=false&platform=android",
                web.getStringExtra("loadurl"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsACancelledSignUp() throws Exception {
        String me = login("13800000018", true);
        state().users.get(me).real.status = "2";
        openPage("/h5/activitySignUp?activeId=1&userId=" + me);
        // The controller is kept so the lifecycle can be driven again at the end of the test.
        ActivityController<MyActivitysAty> c = Robolectric.buildActivity(MyActivitysAty.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.myatys_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Pulling the list up past its end loads the next page (empty here).
        SmartRefreshLayout list = c.get().findViewById(R.id.myatys_refreshlayout);
        // This is a synthetic drag: down at y=400, two moves to y=200, then up. That 200-pixel
        // upward pull is what puts the refresh layout into Loading.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 200, action == MotionEvent.ACTION_DOWN ? 400 : 200, 0));
        }
        assertEquals(RefreshState.Loading, list.getState());
        // The looper clock is moved one second so the load-more work scheduled on it can run
        // before waiting for the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        answered();
        row(rv, 0).findViewById(R.id.myatys_item_view).performClick();
        assertEquals(MyWebViewAty.class.getName(), nextStarted().getComponent().getClassName());
        // The sign-up is cancelled on the server while the web page is in front and the list is in
        // the background.
        openPage("/h5/activityCancel?activeId=1&userId=" + me);
        // Coming back through restart and resume reloads the list. The row shows the cancelled
        // state, and the count stays at 1 rather than adding to the page that was already loaded.
        c.pause().stop().restart().resume();
        answered();
        assertEquals("取消报名", text(row(rv, 0), R.id.myatys_item_state));
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
