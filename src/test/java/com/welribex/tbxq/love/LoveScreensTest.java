/*
 * Tests the liking screens: LoveFragment's list of users who like the logged-in user, MyLoveAty's
 * list of users they like, and LoveUserDetailAty in its needControl and isRepair modes. Each test
 * logs in, seeds likes through the LOVE_RECOMMEND_USER endpoint when it needs them, opens the
 * screen under Robolectric and waits for the asynchronous load before asserting. Results are read
 * from the started intents, the last sent broadcast and the likes and matches in the test state. A
 * switch to the home tab shows up as the com.welribex.switchfragmentbroadcast action.
 */
package com.welribex.tbxq.love;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.recommend.PairSuccessAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoveScreensTest extends AppTestBase {



    /**
     * Returns the newest broadcast, since getBroadcastIntents keeps them in sending order; callers
     * use it only right after a click that sends one.
     */
    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** The host shows the fragment with show/hide, which is when it loads its list. */
    private static LoveFragment showLoveFragment(FragmentActivity host) {
        LoveFragment fragment = new LoveFragment();
        // The first transaction adds the fragment hidden and the second shows it, giving the
        // hidden-to-shown change; commitNow applies each transaction synchronously before the
        // next.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        return fragment;
    }

    @Test
    public void loveFragmentListsWhoLikesMeAndOpensMyLikes() throws Exception {
        login("13800000031", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = showLoveFragment(host).getView();
        RecyclerView rv = root.findViewById(R.id.lovefragment_rv);
        // The seeded data has two users liking this account; the title count and the visible
        // unlock view follow from that list.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("2人喜欢我", text(root, R.id.public_titlebar_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lovefragment_unlock).getVisibility());
        // The title bar's right text opens MyLoveAty, while the switch view sends the tab-switch
        // broadcast instead of starting a screen.
        root.findViewById(R.id.public_titlebar_righttext).performClick();
        assertEquals(MyLoveAty.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.lovefragment_switchfragment).performClick();
        assertEquals("com.welribex.switchfragmentbroadcast", lastBroadcast().getAction());
    }

    @Test
    public void myLovesOpenTheUserWithoutLikeButtons() throws Exception {
        String me = login("13800000032", true);
        // Seeds one like with status 1 from this user to 10002, so MyLoveAty lists exactly one
        // row.
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"10002\",\"status\":\"1\"}");
        MyLoveAty aty = Robolectric.buildActivity(MyLoveAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.atymylove_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(LoveUserDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("10002", detail.getStringExtra("userId"));
        // The read defaults to true, so false proves the list set needControl to false for the
        // detail it opens.
        assertFalse(detail.getBooleanExtra("needControl", true));
        // Opening home both broadcasts the tab switch and finishes this screen.
        aty.findViewById(R.id.atymylove_openhome).performClick();
        assertEquals("com.welribex.switchfragmentbroadcast", lastBroadcast().getAction());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void userDetailPlaysTheVoiceAndALikeBackIsAMatch() throws Exception {
        String me = login("13800000033", true);
        String voice = state().baseUrl + "/seed/voice-10001.wav";
        // Registers the seeded voice URL with ShadowMediaPlayer as 2000 ms long with no
        // preparation delay; the two length views then read 2 and s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));
        LoveUserDetailAty aty = Robolectric.buildActivity(LoveUserDetailAty.class,
                new Intent().putExtra("userId", "10001").putExtra("needControl", true)).setup().get();
        // The detail has loaded once the name view starts with user 10001's seeded name.
        waitFor(() -> text(aty.getWindow().getDecorView(), R.id.atyloveuserdetail_username).startsWith("林小雨"));
        assertEquals("2s", text(aty, R.id.atyloveuserdetail_voicetime) + text(aty, R.id.atyloveuserdetail_voicetime_s));
        ImageView play = aty.findViewById(R.id.atyloveuserdetail_playvoice);
        play.performClick();
        // Playback starts asynchronously, so the switch to the pause icon is awaited; the second
        // tap swaps back to the play icon at once.
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.createvoice_pause_icon);
        play.performClick();
        assertEquals(R.mipmap.loveuser_voice_play_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(aty.findViewById(R.id.atyloveuserdetail_realnamell_tv).isShown());
        assertEquals("已实名认证", text(aty.getWindow().getDecorView(), R.id.atyloveuserdetail_realnamell_tv));

        // Liking user 10001 back from this screen makes a match: the screen finishes,
        // PairSuccessAty opens with 10001 in the lowercase userid extra, and the state records the
        // pair.
        aty.findViewById(R.id.atyloveuserdetail_loveuser).performClick();
        waitFor(aty::isFinishing);
        Intent pair = nextStarted();
        assertEquals(PairSuccessAty.class.getName(), pair.getComponent().getClassName());
        assertEquals("10001", pair.getStringExtra("userid"));
        assertTrue(state().matched(me, "10001"));
    }

    @Test
    public void repairModeRemovesAPair() throws Exception {
        String me = login("13800000034", true);
        call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"10003\",\"status\":\"1\"}");
        // In isRepair mode the voice row is gone and the pass button undoes the existing like: the
        // match disappears, the like stored under me>10003 drops to status 0 and no screen starts.
        LoveUserDetailAty aty = Robolectric.buildActivity(LoveUserDetailAty.class,
                new Intent().putExtra("userId", "10003").putExtra("isRepair", true)).setup().get();
        waitFor(() -> text(aty.getWindow().getDecorView(), R.id.atyloveuserdetail_username).startsWith("陈悠悠"));
        assertEquals(View.GONE, aty.findViewById(R.id.atyloveuserdetail_voicerl).getVisibility());
        aty.findViewById(R.id.atyloveuserdetail_passuser).performClick();
        waitFor(aty::isFinishing);
        assertFalse(state().matched(me, "10003"));
        assertEquals(0, state().likes.get(me + ">10003").status);
        assertNull(nextStarted());
    }
}
