/*
 * Checks the user detail screen for the ways it is opened, chosen by the openPageType extra. Type
 * 1 offers pass and like, and a like back opens PairSuccessAty. Type 5 shows the user's last post
 * and marks a match as coming from a post. Type 2 offers only a flower, which needs balance. The
 * me field holds the logged-in id, so likeStatus can find likes keyed from me to the other user.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.recommend.PairSuccessAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserDetailAtyTest extends AppTestBase {
    private String me;

    /**
     * Waits until the name view begins with the stub user's nickname, so the detail request has
     * returned before the test reads anything.
     */
    private static UserDetailAty open(String userId, int openPageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailAty.class)
                .putExtra("userId", userId).putExtra("openPageType", openPageType);
        UserDetailAty detail = Robolectric.buildActivity(UserDetailAty.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.atyloveuserdetail_username).startsWith(userNickname(userId)));
        return detail;
    }

    private static String userNickname(String userId) {
        return State.get().users.get(userId).nickname;
    }

    private static String text(UserDetailAty detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Likes are keyed "from>to", and null means nothing was recorded. In these tests a like stores
     * status 1 and a pass stores status 0.
     */
    private Integer likeStatus(String to) {
        State.Like like = state().likes.get(me + ">" + to);
        return like == null ? null : like.status;
    }

    @Test
    public void recommendDetailShowsTheUserRecordsAVisitAndALikeBackOpensPairSuccess() throws Exception {
        me = login("13800000041", true);
        UserDetailAty detail = open("10003", 1);
        assertEquals("陈悠悠", text(detail, R.id.public_titlebar_name));
        // Just opening the detail records a visit from me to the shown user.
        assertTrue(state().visits.stream().anyMatch(v -> v.from.equals(me) && v.to.equals("10003")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.atyloveuserdetail_passuser).getVisibility());
        detail.findViewById(R.id.atyloveuserdetail_loveuser).performClick();
        // The like here is a like back, so the screen finishes and then starts PairSuccessAty.
        waitFor(detail::isFinishing);
        assertEquals(Integer.valueOf(1), likeStatus("10003"));
        Intent pair = nextStarted();
        assertEquals(PairSuccessAty.class.getName(), pair.getComponent().getClassName());
        assertEquals("10003", pair.getStringExtra("userid"));
        assertFalse(pair.getBooleanExtra("isTangwenDetail", false));
    }

    @Test
    public void postDetailShowsTheLastPostAndMarksAMatchAsFromAPost() throws Exception {
        me = login("13800000042", true);
        UserDetailAty detail = open("10002", 5);
        waitFor(() -> detail.findViewById(R.id.atyloveuserdetail_tangwenll).getVisibility() == View.VISIBLE);
        assertFalse("no 未实名认证 row for a verified user", detail.findViewById(R.id.atyloveuserdetail_realnamell_tv).isShown());
        detail.findViewById(R.id.atyloveuserdetail_passuser).performClick();
        waitFor(detail::isFinishing);
        assertEquals(Integer.valueOf(0), likeStatus("10002"));
        // A pass starts no activity.
        assertNull(nextStarted());
        // Liking a second user from a type 5 detail checks that the match intent carries the post
        // flag.
        UserDetailAty again = open("10003", 5);
        again.findViewById(R.id.atyloveuserdetail_loveuser).performClick();
        waitFor(again::isFinishing);
        assertTrue(nextStarted().getBooleanExtra("isTangwenDetail", false));
    }

    @Test
    public void likedListDetailOffersOnlyAFlowerWhichNeedsBalance() throws Exception {
        me = login("13800000043", true);
        UserDetailAty detail = open("10002", 2);
        assertEquals(View.GONE, detail.findViewById(R.id.atyloveuserdetail_passuser).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.atyloveuserdetail_loveuser).getVisibility());
        detail.findViewById(R.id.atyloveuserdetail_flowericon).performClick();
        // With no balance, the flower opens the recharge dialog and sends nothing.
        waitFor(() -> detail.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.rechargedialog_tip) != null);
        assertTrue(state().flowers.isEmpty());
        // With a balance of 50, one flower goes through and costs 20, which leaves 30.
        state().users.get(me).balance = 50;
        detail.findViewById(R.id.atyloveuserdetail_flowericon).performClick();
        waitFor(() -> !state().flowers.isEmpty());
        assertEquals("10002", state().flowers.get(0).receiver);
        assertEquals(30, state().users.get(me).balance);
    }

    @Test
    public void authDetailsNeedOwnRealName() throws Exception {
        me = login("13800000044", true);
        UserDetailAty detail = open("10002", 1);
        // Without the viewer's own real-name check, the auth row offers the verify dialog, and its
        // button leads to RealNameAty.
        detail.findViewById(R.id.recommenditem_auth1_ll).performClick();
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.dialog_verify_verify) != null);
        decor.findViewById(R.id.dialog_verify_verify).performClick();
        assertEquals(RealNameAty.class.getName(), nextStarted().getComponent().getClassName());
        // Setting status "2" on the stub user and refreshing the cached detail makes the same tap
        // show the other user's auth dialog. The dialog holds a masked name and the date formatted
        // from the update time.
        state().users.get(me).real.status = "2";
        refreshDetail(me);
        detail.findViewById(R.id.recommenditem_auth1_ll).performClick();
        waitFor(() -> decor.findViewById(R.id.authdialog_type1ll_name) != null);
        assertEquals("苏*", ((TextView) decor.findViewById(R.id.authdialog_type1ll_name)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(state().users.get("10002").real.updateTime)),
                ((TextView) decor.findViewById(R.id.authdialog_type1ll_time)).getText().toString());
    }
}
