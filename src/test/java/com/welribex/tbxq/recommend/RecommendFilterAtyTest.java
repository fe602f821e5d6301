/*
 * Drives the recommendation filter screen against the stub server, whose per-user saved filter is
 * read through state().users and can be written directly with call(). Each test opens the screen,
 * waits for the education grid to get an adapter, changes controls by clicks or synthetic drags,
 * and then leaves with the title-bar back button. The saved values are then checked on the server
 * side. VIP-gated controls are covered both for a VIP, whose changes persist, and for a non-VIP,
 * whose changes snap back while a VIP offer is shown.
 */
package com.welribex.tbxq.recommend;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.switchbutton.SwitchView;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendFilterAtyTest extends AppTestBase {
    /**
     * Id returned by login for the current test; it keys that user's record and saved filter in
     * state().users.
     */
    private String me;

    private RecommendFilterAty open() {
        RecommendFilterAty filter = Robolectric.buildActivity(RecommendFilterAty.class).setup().get();
        // Returning only once the grid has an adapter lets tests read labels after the screen has
        // filled them. The failed-load test builds the activity itself, because with the server
        // stopped this wait could not succeed.
        waitFor(() -> ((GridView) filter.findViewById(R.id.recommendfilteraty_edugv)).getAdapter() != null);
        return filter;
    }

    private static String text(RecommendFilterAty filter, int id) {
        return ((TextView) filter.findViewById(id)).getText().toString();
    }

    /** Drags the thumb nearest the left end of a range bar to its right end. */
    private static void dragLeftThumbToTheEnd(View bar) {
        // A touch down at x = 0 grabs the leftmost thumb, and moving to x = width pulls it as far
        // right as it goes. The label asserts show it stops short of the right thumb: age 20-75
        // becomes 70-75, and height 140-220 becomes 210-220. The move and up events use timestamps
        // 100 ms and 200 ms after the down event.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
    }

    /**
     * The VIP offer is detected by its title view appearing anywhere in the activity's decor view.
     */
    private boolean vipDialogShown(RecommendFilterAty filter) {
        return filter.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.dialog_getvip_title) != null;
    }

    @Test
    public void leavingSavesTheAgeRangeAndRefreshesTheCards() throws Exception {
        me = login("13800000021", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recommendfragment_cardstack);
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        main.findViewById(R.id.recommendfragment_filter).performClick();
        // Under Robolectric the click only records an intent, so the test checks its target class
        // and then builds the filter activity itself.
        assertEquals(RecommendFilterAty.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        RecommendFilterAty filter = open();
        assertEquals("20岁-75岁", text(filter, R.id.recommendfilteraty_agetv));
        dragLeftThumbToTheEnd(filter.findViewById(R.id.recommendfilteraty_ageseekbar));
        assertEquals("70岁-75岁", text(filter, R.id.recommendfilteraty_agetv));
        filter.findViewById(R.id.public_titlebar_back).performClick();
        // Leaving with ageMin 70 reloads the cards, and none of the three seeded users qualify, so
        // the stack drops from 3 to 0.
        waitFor(() -> cards.getAdapter().getItemCount() == 0);
        assertEquals("70", state().users.get(me).filter.ageMin);
    }

    @Test
    public void resetReloadsTheDefaultFilter() throws Exception {
        me = login("13800000022", true);
        // Seeding a saved 30-40 range through the API makes the screen open with it. The reset
        // text button then restores 20-75, both in the label and in the server's ageMin.
        call(MyURL.UPDATE_RECOMMEND_FILTER, "{\"userId\":\"" + me + "\",\"ageMin\":30,\"ageMax\":40}");
        RecommendFilterAty filter = open();
        assertEquals("30岁-40岁", text(filter, R.id.recommendfilteraty_agetv));
        filter.findViewById(R.id.public_titlebar_righttext).performClick();
        waitFor(() -> "20岁-75岁".equals(text(filter, R.id.recommendfilteraty_agetv)));
        assertEquals("20", state().users.get(me).filter.ageMin);
    }

    @Test
    public void backAfterTheFilterFailedToLoadJustLeaves() throws Exception {
        me = login("13800000026", true);
        // With the server stopped, the load ends in the "数据请求失败" toast, and back must still finish
        // the activity.
        StubServer.stop();
        RecommendFilterAty filter = Robolectric.buildActivity(RecommendFilterAty.class).setup().get();
        waitForToast("数据请求失败");
        filter.findViewById(R.id.public_titlebar_back).performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void aVipUserSavesTheVipFields() throws Exception {
        me = login("13800000023", true);
        // A vipEndDate 86,400,000 ms (one day) ahead makes the user a VIP. The hidden VIP tip
        // confirms that the screen treated the user as one.
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 86400000L;
        RecommendFilterAty filter = open();
        assertEquals(View.GONE, filter.findViewById(R.id.recommendfilteraty_viptip).getVisibility());
        GridView edu = filter.findViewById(R.id.recommendfilteraty_edugv);
        // Grid position 4 is the entry saved as "本科", as the later assertion on the saved
        // education list shows.
        edu.performItemClick(edu.getChildAt(4), 4, 0);
        filter.findViewById(R.id.recommendfilteraty_realnameswitchbutton).performClick();
        dragLeftThumbToTheEnd(filter.findViewById(R.id.recommendfilteraty_heightseekbar));
        assertEquals("210cm-220cm", text(filter, R.id.recommendfilteraty_heighttv));
        filter.findViewById(R.id.public_titlebar_back).performClick();
        State.Filter saved = state().users.get(me).filter;
        // saved is captured before waiting. The wait for isReal to become 1 can only end if the
        // stub updates this same object, after which education and heightMin are read from it.
        waitFor(() -> saved.isReal == 1);
        assertEquals(Collections.singletonList("本科"), saved.education);
        assertEquals("210", saved.heightMin);
    }

    @Test
    public void aProvinceWithAnyCityKeepsTheCardsOfThatProvince() throws Exception {
        me = login("13800000025", true);
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 86400000L;
        // "上海市-不限" is a province with its city left unrestricted. The card stack must then hold
        // exactly the one seeded user from 上海市.
        call(MyURL.UPDATE_RECOMMEND_FILTER, "{\"userId\":\"" + me + "\",\"city\":\"上海市-不限\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recommendfragment_cardstack);
        waitFor(() -> cards.getAdapter().getItemCount() > 0);
        assertEquals("only the seed user of 上海市", 1, cards.getAdapter().getItemCount());
    }

    @Test
    public void vipFieldsSnapBackForANonVipUser() throws Exception {
        me = login("13800000024", true);
        RecommendFilterAty filter = open();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.recommendfilteraty_viptip).getVisibility());
        dragLeftThumbToTheEnd(filter.findViewById(R.id.recommendfilteraty_heightseekbar));
        // For a non-VIP the height label stays at the full 140cm-220cm after the drag, and the VIP
        // offer then appears.
        assertEquals("140cm-220cm", text(filter, R.id.recommendfilteraty_heighttv));
        waitFor(() -> vipDialogShown(filter));
        SwitchView real = filter.findViewById(R.id.recommendfilteraty_realnameswitchbutton);
        real.performClick();
        // The real-name switch stays off after a click. The work-address tap must create no Dialog
        // instance at all.
        assertFalse(real.isOpened());
        filter.findViewById(R.id.recommendfilteraty_workaddress).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
