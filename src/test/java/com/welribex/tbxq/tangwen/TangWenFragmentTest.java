/*
 * Tests the moment feed on the main screen's post tab: a ViewPager with a recommended page and a
 * newest page, each holding a RecyclerView. The tests cover pictures, video playback, praise, the
 * own-post and other-post menus, deletion from the detail screen, and editing. Each test logs in
 * and sometimes creates data through the API before calling openPostTab, which sets the main and
 * pager fields. It then reads rows with row(page, position), which in turn uses page and layout.
 * The static layout and popup helpers are also used by the other tangwen tests.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.player.TCVodPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TangWenFragmentTest extends AppTestBase {
    /**
     * Set by openPostTab, which must run before page or row.
     */
    private MainActivity main;
    private ViewPager pager;

    /** Page 0 is 推荐, page 1 is 最新; the pager lays page n out at n widths from the left. */
    private RecyclerView page(int index) {
        // The pager's child order need not match page order, so page order is taken from the left
        // edges. With lefts 0 and 480, inOrder is true and page 1 is the second child; with the
        // edges swapped, the children swap.
        layout(pager);
        View first = pager.getChildAt(0);
        View second = pager.getChildAt(1);
        boolean inOrder = first.getLeft() < second.getLeft();
        return (index == 0) == inOrder ? first.findViewById(R.id.tangwen_rv) : second.findViewById(R.id.tangwen_rv);
    }

    /**
     * The pager is laid out again after the wait, so rows that arrived late get views.
     */
    private View row(int page, int position) {
        RecyclerView list = page(page);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        layout(pager);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Gives a fixed 480 by 3000 px size, tall enough for the rows the tests read, such as position
     * 3 of the recommended page.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 3000);
    }


    /**
     * Reads from the most recent PopupWindow, so call it right after the click that opens the
     * menu.
     */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void openPostTab() {
        SpUtils.setShowGuideView(false);
        // Turning the guide setting off comes before building MainActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainaty_wenbtn).performClick();
        // Robolectric plays the create button's endless pulse frame by frame, so the looper would never idle.
        main.findViewById(R.id.mainaty_createtangwen_anim).clearAnimation();
        pager = main.findViewById(R.id.wenfragment_viewpager);
    }

    /**
     * The content is spliced into the JSON as is, so it must hold no quote or backslash.
     */
    private static String createPost(String content) throws Exception {
        return call(MyURL.TANGWEN_CREATE, "{\"content\":\"" + content + "\",\"position\":\"\",\"location\":\"\",\"contentLink\":[]}")
                .getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void feedShowsRecommendedAndNewestPostsAndTheInboxCount() throws Exception {
        login("13800000101", true);
        String postId = createPost("第一次发糖文");
        // A second user comments on the first user's post. The first user then logs back in, so
        // the row shows a reply count of 1 and the inbox badge shows 1.
        login("13800000102", true);
        call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"" + postId + "\",\"content\":\"欢迎\"}");
        login("13800000101", true);
        openPostTab();

        main.findViewById(R.id.guide_tangwen_rootview).performClick();
        // Tapping the guide removes it and records it as seen.
        assertNull(main.findViewById(R.id.guide_tangwen_rootview));
        assertFalse(SpUtils.isShowTangwenGuideView());

        View pictures = row(0, 0);
        assertEquals("周末去拍了银杏，北京的秋天真的太美了。", text(pictures, R.id.tangwen_content));
        GridView grid = pictures.findViewById(R.id.tangwen_fourPic_gv);
        // Tapping the second picture opens the viewer on item 1 of 2.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        PictureViewAty viewer = Robolectric.buildActivity(PictureViewAty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager photos = viewer.findViewById(R.id.pictureview_vp);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
        View mine = row(1, 0);
        assertEquals("第一次发糖文", text(mine, R.id.tangwen_content));
        assertEquals("测试用户", text(mine, R.id.tangwen_username));
        assertEquals("1", text(mine, R.id.tangwen_replytv));
        // The newest page holds 5 items: the 4 already stored plus the new post.
        assertEquals(5, page(1).getAdapter().getItemCount());

        TextView badge = main.findViewById(R.id.wenfragment_inbox_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        main.findViewById(R.id.wenfragment_inbox).performClick();
        Intent inbox = shadowOf(main).getNextStartedActivity();
        assertEquals(InboxAty.class.getName(), inbox.getComponent().getClassName());
    }

    @Test
    public void aVideoPostPlaysAndItsPlayerPraisesTheRowAndOpensItsReplies() throws Exception {
        String me = login("13800000106", true);
        openPostTab();
        // Row 3 of the recommended page is m-seed-video. Its position is passed on as
        // "tangwenListPosition", as checked at the end.
        View video = row(0, 3);
        assertEquals(View.VISIBLE, video.findViewById(R.id.tangwen_onePic_playicon).getVisibility());
        video.findViewById(R.id.tangwen_onePic_rv).performClick();
        Intent play = nextStarted();
        assertEquals(state().baseUrl + "/seed/moment-swim.mp4", play.getStringExtra("play_url"));
        assertEquals(state().baseUrl + "/seed/moment-swim-cover.png", play.getStringExtra("cover_pic"));

        TCVodPlayerActivity player = Robolectric.buildActivity(TCVodPlayerActivity.class, play).setup().get();
        player.findViewById(R.id.player_iv_praise).performClick();
        // Praising in the player must update the feed row's count to 1.
        waitFor(() -> "1".equals(text(row(0, 3), R.id.tangwen_praisetv)));
        assertTrue(state().moments.get("m-seed-video").praisedBy.contains(me));
        player.findViewById(R.id.player_iv_reply).performClick();
        Intent replies = shadowOf(player).getNextStartedActivity();
        assertEquals(TangWenDetailAty.class.getName(), replies.getComponent().getClassName());
        assertEquals("m-seed-video", replies.getStringExtra("momentId"));
        assertEquals(3, replies.getIntExtra("tangwenListPosition", 0));
    }

    @Test
    public void praiseTogglesOnTheRowAndReachesTheAuthor() throws Exception {
        String me = login("13800000103", true);
        openPostTab();
        View post = row(0, 1);
        assertEquals("今天烤了第一批可颂，层次比上次好多了！", text(post, R.id.tangwen_content));
        // Praise toggles the count from 1 to 2 and back to 1, and adds and then removes the user
        // in praisedBy.
        assertEquals("1", text(post, R.id.tangwen_praisetv));

        post.findViewById(R.id.tangwen_praisell).performClick();
        waitFor(() -> "2".equals(text(row(0, 1), R.id.tangwen_praisetv)));
        assertTrue(state().moments.get("m-seed-1").praisedBy.contains(me));
        assertTrue(state().inbox.stream().anyMatch(m -> m.toUserId.equals("10001") && m.type.equals("1")));

        row(0, 1).findViewById(R.id.tangwen_praisell).performClick();
        waitFor(() -> "1".equals(text(row(0, 1), R.id.tangwen_praisetv)));
        assertFalse(state().moments.get("m-seed-1").praisedBy.contains(me));
    }

    @Test
    public void ownPostOffersEditAndDeleteAndOthersOfferReport() throws Exception {
        login("13800000104", true);
        String postId = createPost("马上删除");
        openPostTab();
        // On the newest page, row 0 is the user's own new post and row 1 belongs to user "10002".
        pager.setCurrentItem(1);

        row(1, 1).findViewById(R.id.tangwen_showdialog).performClick();
        // Another user's post hides edit, and its report entry passes that author's id.
        assertEquals(View.GONE, popup(R.id.tangwen_pop_editll).getVisibility());
        popup(R.id.tangwen_pop_reportll).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals("10002", report.getStringExtra("reportuserid"));

        row(1, 0).findViewById(R.id.tangwen_showdialog).performClick();
        assertEquals(View.GONE, popup(R.id.tangwen_pop_reportll).getVisibility());
        popup(R.id.tangwen_pop_deletell).performClick();
        waitForToast("糖文已删除");
        assertTrue(state().moments.get(postId).deleted);
        // The count falls from 5 to 4 and the next post moves up to row 0.
        assertEquals(4, page(1).getAdapter().getItemCount());
        assertEquals("晨跑打卡第30天，有一起的吗？", text(row(1, 0), R.id.tangwen_content));
    }

    @Test
    public void aPostDeletedOnItsDetailPageLeavesTheFeed() throws Exception {
        login("13800000107", true);
        createPost("在详情里删除");
        openPostTab();
        pager.setCurrentItem(1);
        row(1, 0).findViewById(R.id.tangwen_rootview).performClick();
        TangWenDetailAty detail = Robolectric.buildActivity(TangWenDetailAty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View header = detail.findViewById(R.id.twdetail_tangwen);
        waitFor(() -> "在详情里删除".equals(text(header, R.id.tangwen_content)));
        header.findViewById(R.id.tangwen_showdialog).performClick();
        popup(R.id.tangwen_pop_deletell).performClick();
        waitForToast("糖文已删除");
        assertTrue(detail.isFinishing());
        // Idles the main looper so the feed's pending updates run before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, page(1).getAdapter().getItemCount());
        assertEquals("晨跑打卡第30天，有一起的吗？", text(row(1, 0), R.id.tangwen_content));
    }

    @Test
    public void editFromThePostMenuSavesTheChangedText() throws Exception {
        login("13800000105", true);
        // The post is created with a place and coordinates, so the edit screen shows them and the
        // save keeps them unchanged.
        String postId = call(MyURL.TANGWEN_CREATE, "{\"content\":\"原来的内容\",\"position\":\"武汉市\",\"location\":\"30.5,114.3\",\"contentLink\":[]}")
                .getAsJsonObject("data").get("id").getAsString();
        openPostTab();
        row(1, 0).findViewById(R.id.tangwen_showdialog).performClick();
        popup(R.id.tangwen_pop_editll).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(postId, open.getStringExtra("tangwenID"));

        TangWenCreateAty edit = Robolectric.buildActivity(TangWenCreateAty.class, open).setup().get();
        EditText content = edit.findViewById(R.id.tangwencreate_content);
        waitFor(() -> "原来的内容".equals(content.getText().toString()));
        assertEquals("武汉市", text(edit.getWindow().getDecorView(), R.id.tangwencreate_locationname));
        content.setText("改过的内容");
        edit.findViewById(R.id.tangwencreate_sendtw).performClick();
        waitForToast("糖文编辑成功");
        assertTrue(edit.isFinishing());
        assertEquals("改过的内容", state().moments.get(postId).content);
        assertEquals("武汉市", state().moments.get(postId).position);
        assertEquals("30.5,114.3", state().moments.get(postId).location);
    }
}
