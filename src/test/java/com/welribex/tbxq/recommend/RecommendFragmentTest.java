/*
 * Exercises the main screen's swipe card stack against the stub server's seeded users 10001 林小雨,
 * 10002 苏晴 and 10003 陈悠悠, shown in that order. Likes and passes, made by button or by a simulated
 * drag, are checked in state().likes with status 1 for a like and 0 for a pass. Flowers spend
 * balance and record a like, and rollback restores the last card for VIPs only. Also covered: an
 * incomplete profile is sent to the profile editor, and a non-VIP out of daily swipes is offered
 * VIP instead of swiping.
 */
package com.welribex.tbxq.recommend;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.my.EditUserInfoAty;
import com.welribex.tbxq.my.UserDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendFragmentTest extends AppTestBase {
    private String me;
    private MainActivity main;

    /** Signs a man in, optionally with a profile past the completeness gate. */
    private void signIn(boolean filled) throws Exception {
        // Switches off the general guide view. The regret guide checked later is a separate flag,
        // read through SpUtils.isShowRegretGuide.
        SpUtils.setShowGuideView(false);
        me = login("13800000011", true);
        if (filled) {
            // These six profile fields are what signIn(true) adds on top of a bare account.
            // refreshDetail(me) follows, before the main screen opens.
            call(MyURL.UPDATE_USER_INFO, "{\"userId\":\"" + me + "\",\"occupation\":\"教师\",\"income\":\"8000-12000\","
                    + "\"education\":\"本科\",\"city\":\"上海市-浦东新区\",\"hometown\":\"浙江省-杭州市\",\"emotion\":\"未婚\"}");
            refreshDetail(me);
        }
    }

    private void openMain(boolean filled) throws Exception {
        signIn(filled);
        openMain();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until a card is laid out and shows a name, so every test starts with the top card
        // ready.
        waitFor(() -> topName() != null);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private View topCard() {
        RecyclerView stack = main.findViewById(R.id.recommendfragment_cardstack);
        // Child 0 of the stack is taken as the top card. An empty stack yields null, which topName
        // passes on as null.
        return stack.getChildCount() == 0 ? null : stack.getChildAt(0);
    }

    private String topName() {
        View card = topCard();
        return card == null ? null : ((TextView) card.findViewById(R.id.recommenditem_username)).getText().toString();
    }

    private Integer likeStatus(String to) {
        // Likes are keyed as sender id, ">", target id. null means neither a like nor a pass was
        // recorded for that pair.
        State.Like like = state().likes.get(me + ">" + to);
        return like == null ? null : like.status;
    }

    private static Intent waitForStarted() {
        // The one-element array lets the lambda keep the intent from the poll that succeeded,
        // since a lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private boolean vipDialogShown() {
        return main.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.dialog_getvip_title) != null;
    }

    /** Drags the top card sideways by dx pixels and lets go, as a finger does. */
    private void drag(float dx) {
        RecyclerView stack = main.findViewById(R.id.recommendfragment_cardstack);
        // Ten move events step dx/10 every 100 ms, and the up event comes at 1.5 s at x + dx. With
        // dx = -400 the finger ends 400 px left of centre, which records a pass; +400 ends right
        // of centre and records a like.
        long t = SystemClock.uptimeMillis();
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void likeByButtonOfAUserWhoLikesBackOpensPairSuccess() throws Exception {
        openMain(true);
        assertEquals("林小雨", topName());
        view(R.id.recommendfragment_loveuser).performClick();
        // 10001 likes back, so the like opens the pair screen with that user's id and name, and
        // the stack advances to 苏晴.
        Intent pair = waitForStarted();
        assertEquals(Integer.valueOf(1), likeStatus("10001"));
        assertEquals(PairSuccessAty.class.getName(), pair.getComponent().getClassName());
        assertEquals("10001", pair.getStringExtra("userid"));
        assertEquals("林小雨", pair.getStringExtra("username"));
        assertEquals("苏晴", topName());
    }

    @Test
    public void passBySwipeShowsRollbackAndTheRegretGuideOnceAndLikeBySwipeRecordsALike() throws Exception {
        openMain(true);
        // A pass by swipe records status 0, shows rollback and the regret guide once. Tapping the
        // guide clears its flag, so the later button pass shows no guide, and the final swipe like
        // hides rollback again.
        drag(-400);
        waitFor(() -> Integer.valueOf(0).equals(likeStatus("10001")));
        assertEquals("苏晴", topName());
        assertEquals(View.VISIBLE, view(R.id.recommendfragment_rollback).getVisibility());
        assertTrue(view(R.id.guide_regret_rootview) != null);
        view(R.id.guide_regret_rootview).performClick();
        assertFalse(SpUtils.isShowRegretGuide());
        view(R.id.recommendfragment_passuser).performClick();
        waitFor(() -> Integer.valueOf(0).equals(likeStatus("10002")));
        assertNull(view(R.id.guide_regret_rootview));
        drag(400);
        waitFor(() -> Integer.valueOf(1).equals(likeStatus("10003")));
        assertEquals(View.GONE, view(R.id.recommendfragment_rollback).getVisibility());
    }

    @Test
    public void flowerWithoutBalanceOpensRechargeAndWithBalanceLikesTheCard() throws Exception {
        openMain(true);
        view(R.id.recommendfragment_flowericon).performClick();
        // With no balance, the flower opens the recharge dialog and records no flower. After the
        // balance is set to 100, a flower costs 20 (100 → 80), records a like and a flower for
        // 10001, starts a screen for that user and advances the stack.
        waitFor(() -> main.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.rechargedialog_tip) != null);
        assertTrue(state().flowers.isEmpty());
        state().users.get(me).balance = 100;
        view(R.id.recommendfragment_flowericon).performClick();
        assertEquals("10001", waitForStarted().getStringExtra("userid"));
        assertEquals(Integer.valueOf(1), likeStatus("10001"));
        assertEquals(80, state().users.get(me).balance);
        assertEquals("10001", state().flowers.get(0).receiver);
        assertEquals("苏晴", topName());
    }

    @Test
    public void chatIconOpensTheChatWithTheTopCard() throws Exception {
        openMain(true);
        view(R.id.recommendfragment_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("10001", info.getId());
        assertEquals("林小雨", info.getChatName());
        // The conversation id is "c2c_" followed by the user id.
        assertEquals("c2c_10001", info.getConversationid());
    }

    @Test
    public void withEveryCardPassedTheChatAndFlowerButtonsDoNothing() throws Exception {
        openMain(true);
        // Each wait makes sure the pass is recorded before the next click, so all three cards are
        // gone before the buttons are tried.
        for (String id : new String[]{"10001", "10002", "10003"}) {
            view(R.id.recommendfragment_passuser).performClick();
            waitFor(() -> Integer.valueOf(0).equals(likeStatus(id)));
        }
        view(R.id.recommendfragment_chat).performClick();
        view(R.id.recommendfragment_flowericon).performClick();
        // Idling the main looper runs any posted work, so the null and empty checks show that
        // nothing was started or sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertTrue(state().flowers.isEmpty());
    }

    @Test
    public void cardTapOpensTheUserDetail() throws Exception {
        openMain(true);
        topCard().findViewById(R.id.recommenditem_rootview).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("userId"));
        // The detail screen is opened for 10001 with openPageType 1.
        assertEquals(1, detail.getIntExtra("openPageType", 0));
    }

    @Test
    public void anIncompleteProfileIsSentToEditItsInfoInsteadOfActing() throws Exception {
        // Without the profile fields, a tap, a like and a swipe each start EditUserInfoAty, and
        // the tap also shows the toast. The card stays 林小雨 and no like with this user as sender is
        // stored.
        openMain(false);
        topCard().findViewById(R.id.recommenditem_rootview).performClick();
        assertEquals("让更多人了解真实的你，快来补充一下资料吧", ShadowToast.getTextOfLatestToast());
        assertEquals(EditUserInfoAty.class.getName(), nextStarted().getComponent().getClassName());
        view(R.id.recommendfragment_loveuser).performClick();
        assertEquals(EditUserInfoAty.class.getName(), nextStarted().getComponent().getClassName());
        drag(-400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditUserInfoAty.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("林小雨", topName());
        assertTrue(state().likes.keySet().stream().noneMatch(k -> k.startsWith(me + ">")));
    }

    @Test
    public void withNoSwipesLeftANonVipUserIsOfferedVip() throws Exception {
        signIn(true);
        // Setting today's swipe count to State.DAILY_SWIPES before the screen opens leaves no
        // swipes. The open-VIP button then shows instead of the bottom bar, and a swipe brings up
        // the VIP offer without recording anything.
        state().users.get(me).swipeDate = State.today();
        state().users.get(me).swipeCount = State.DAILY_SWIPES;
        openMain();
        waitFor(() -> view(R.id.recommendfragment_openvip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.recommendfragment_bottomll).getVisibility());
        drag(-400);
        waitFor(this::vipDialogShown);
        assertEquals("林小雨", topName());
        assertTrue(state().likes.keySet().stream().noneMatch(k -> k.startsWith(me + ">")));
    }

    @Test
    public void rollbackIsForVipOnly() throws Exception {
        openMain(true);
        view(R.id.recommendfragment_passuser).performClick();
        waitFor(() -> "苏晴".equals(topName()));
        view(R.id.recommendfragment_rollback).performClick();
        waitFor(this::vipDialogShown);
        assertEquals("苏晴", topName());
        // A day of VIP plus refreshDetail lets the second rollback bring 林小雨 back, after which the
        // rollback button hides.
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 86400000L;
        refreshDetail(me);
        view(R.id.recommendfragment_rollback).performClick();
        waitFor(() -> "林小雨".equals(topName()));
        assertEquals(View.GONE, view(R.id.recommendfragment_rollback).getVisibility());
    }

    @Test
    public void usedUpCardsReloadTheList() throws Exception {
        openMain(true);
        // A fourth user added after the first load is not in the stack yet. Passing 10001, then
        // 苏晴, then 陈悠悠 empties the list, and the reload that follows shows 新来的 on top.
        State.User newcomer = new State.User();
        newcomer.userId = "20999";
        newcomer.nickname = "新来的";
        newcomer.gender = 2;
        newcomer.birthday = "1995-06-01";
        newcomer.height = "162";
        newcomer.image = "/seed/u10002.png";
        newcomer.marryTime = "一年内";
        state().users.put(newcomer.userId, newcomer);
        for (String name : new String[]{"苏晴", "陈悠悠", "新来的"}) {
            view(R.id.recommendfragment_passuser).performClick();
            waitFor(() -> name.equals(topName()));
        }
    }
}
