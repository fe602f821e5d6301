/*
 * Covers the app's start: SplashAty's privacy dialog and saved-login routing, PrivacyAty's rules
 * check before login, and MainActivity's tagged tab fragments, tab-switch broadcast, create menu
 * and guide overlays. The tests depend on preference flags in SpUtils for the privacy dialog and
 * guides, and on the logged-in user's detail in the test state; refreshDetail follows each change
 * to that state so the app sees the new values. Timed steps are advanced with the main looper's
 * idleFor rather than real waiting.
 */
package com.welribex.tbxq.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.login.LoginAty;
import com.welribex.tbxq.login.PrivacyAty;
import com.welribex.tbxq.my.MyFragment;
import com.welribex.tbxq.recommend.RecommendFragment;
import com.welribex.tbxq.space.SpaceFragment;
import com.welribex.tbxq.tangwen.TangWenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForPrivacyThenOpensTheLoginEntry() {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // Two seconds of looper time pass with the dialog open, and no screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("nothing opens before the privacy policy is accepted", nextStarted());
        // The dialog sits in the splash window's decor view; agreeing clears the show-privacy flag
        // and leads to PrivacyAty rather than LoginAty.
        splash.getWindow().getDecorView().findViewById(R.id.privacy_dialog_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PrivacyAty.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SpUtils.isShowPrivacyDialog());
    }

    @Test
    public void refusingThePrivacyPolicyCloses() {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // Cancelling finishes the splash and leaves the flag set, so the dialog is still due at
        // the next start.
        splash.getWindow().getDecorView().findViewById(R.id.privacy_dialog_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(SpUtils.isShowPrivacyDialog());
    }

    @Test
    public void aSavedLoginOpensTheMainScreen() throws Exception {
        // With the dialog flag cleared and a saved login, the splash goes straight to MainActivity
        // after its wait.
        SpUtils.setShowPrivacyDialog(false);
        login("13800000001", true);
        Robolectric.buildActivity(SplashAty.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginEntryNeedsTheRulesAccepted() {
        PrivacyAty privacy = Robolectric.buildActivity(PrivacyAty.class).setup().get();
        // getLeft is relative to the row's parent, so this checks the row's own offset in its
        // layout.
        assertTrue("the rules tick stands off the left edge", privacy.findViewById(R.id.loginaty_rulesll).getLeft() > 0);
        // Login is refused with a toast until the rules row has been tapped, and then it opens
        // LoginAty.
        privacy.findViewById(R.id.loginaty_login).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        privacy.findViewById(R.id.loginaty_rulesll).performClick();
        privacy.findViewById(R.id.loginaty_login).performClick();
        assertEquals(LoginAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsAndTheSwitchBroadcastShowEachFragment() throws Exception {
        // The guide flag is cleared so the guide overlay does not cover the tab buttons.
        SpUtils.setShowGuideView(false);
        login("13800000002", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visibleFragment(main) instanceof RecommendFragment);
        main.findViewById(R.id.mainaty_wenbtn).performClick();
        assertTrue(visibleFragment(main) instanceof TangWenFragment);
        // The create button shows only on the TangWen tab and hides again on the My tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainaty_createtangwen).getVisibility());
        main.findViewById(R.id.mainaty_mybtn).performClick();
        assertTrue(visibleFragment(main) instanceof MyFragment);
        assertEquals(View.GONE, main.findViewById(R.id.mainaty_createtangwen).getVisibility());
        // fragmentName 2 selects SpaceFragment; delivery goes through the main looper, hence
        // idle() before the check.
        main.sendBroadcast(new Intent("com.welribex.switchfragmentbroadcast").putExtra("fragmentName", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleFragment(main) instanceof SpaceFragment);
    }

    @Test
    public void aVipUserOpensTheMainScreenAndLeavesTheRecommendTab() throws Exception {
        SpUtils.setShowGuideView(false);
        String me = login("13800000004", true);
        // A VIP end date 86,400,000 ms, one day, after now makes the user a current VIP; the main
        // screen still opens on RecommendFragment and the My tab still switches.
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 86400000L;
        refreshDetail(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visibleFragment(main) instanceof RecommendFragment);
        main.findViewById(R.id.mainaty_mybtn).performClick();
        assertTrue(visibleFragment(main) instanceof MyFragment);
    }

    @Test
    public void theCreateMenuOpensOnTheFirstTapOnceTheRealNamePassed() throws Exception {
        SpUtils.setShowGuideView(false);
        SpUtils.setShowTangwenGuideView(false);
        String me = login("13800000005", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainaty_wenbtn).performClick();
        main.findViewById(R.id.mainaty_createtangwen).performClick();
        // Before the real-name check passes the tap leaves the float menu hidden; after status 2
        // and refreshDetail the first tap shows it.
        assertEquals(View.GONE, main.findViewById(R.id.mainaty_floatll).getVisibility());
        state().users.get(me).real.status = "2";
        refreshDetail(me);
        main.findViewById(R.id.mainaty_createtangwen).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainaty_floatll).getVisibility());
    }

    @Test
    public void theGuideRunsThreeStepsOnce() throws Exception {
        // The guide flag is left set, so the guide shows; three taps on its root walk through its
        // steps, remove it and clear the flag.
        login("13800000003", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int step = 1; step <= 3; step++) {
            main.findViewById(R.id.guide_step_rootview).performClick();
        }
        assertNull(main.findViewById(R.id.guide_step_rootview));
        assertFalse(SpUtils.isShowGuideView());
        // showRegretGuideDialog adds a separate overlay that a single tap removes.
        main.showRegretGuideDialog();
        main.findViewById(R.id.guide_regret_rootview).performClick();
        assertNull(main.findViewById(R.id.guide_regret_rootview));
    }

    @Test
    public void recreatingTheMainScreenShowsOneSetOfTabs() throws Exception {
        SpUtils.setShowGuideView(false);
        login("13800000006", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.mainaty_mybtn).performClick();
        // recreate() rebuilds the activity with its saved fragments; a tag seen twice would mean a
        // tab fragment was added again beside the restored one, and exactly one tab may be
        // visible. RecommendFragment is the visible tab afterwards even though My was selected
        // before.
        controller.recreate();
        List<String> tags = new ArrayList<>();
        List<androidx.fragment.app.Fragment> visible = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only fragments tagged with one digit from 0 to 4 count as tabs; any other fragment
            // is ignored.
            if (f.getTag() != null && f.getTag().matches("[0-4]")) {
                assertFalse("tab " + f.getTag() + " twice", tags.contains(f.getTag()));
                tags.add(f.getTag());
                if (!f.isHidden()) {
                    visible.add(f);
                }
            }
        }
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof RecommendFragment);
    }

    /**
     * Returns the first fragment in the manager's list that is not hidden, or null when all are
     * hidden; if several are shown, the earliest in the list is the one returned.
     */
    private static androidx.fragment.app.Fragment visibleFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
