/*
 * Checks the interaction inbox. One user posts and comments on a seeded post; a second user
 * praises that post, comments on it and replies to the first user's comment. The first user then
 * has three unread items, shown newest first as reply, comment, praise. Loading the inbox clears
 * the unread count, and taps open the post or comment detail. Once the post is deleted, a tap
 * shows "内容已删除" and opens nothing.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.welribex.tbxq.tangwen.TangWenFragmentTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class InboxTest extends AppTestBase {

    /**
     * The create endpoints return the new item's id under data.id, read here as a string.
     */
    private static String id(String url, String json) throws Exception {
        return call(url, json).getAsJsonObject("data").get("id").getAsString();
    }

    private static int unread() throws Exception {
        return call(MyURL.INBOX_MSG_COUNT, "{}").getAsJsonObject("data").get("unReadCount").getAsInt();
    }

    /**
     * Waits for exactly count rows, lays the list out with TangWenFragmentTest.layout, then
     * returns the row view at position.
     */
    private static View row(InboxAty inbox, int count, int position) {
        RecyclerView list = inbox.findViewById(R.id.inboxaty_rv);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void praiseCommentAndReplyArriveAndOpenTheirTargets() throws Exception {
        login("13800000501", true);
        String postId = id(MyURL.TANGWEN_CREATE, "{\"content\":\"我的糖文\",\"position\":\"\",\"location\":\"\",\"contentLink\":[]}");
        String commentId = id(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-1\",\"content\":\"想学做可颂\"}");
        // After this login the next call() requests come from the second user, and the login below
        // switches back before reading the unread count.
        login("13800000502", true);
        call(MyURL.TANGWEN_PRAISE, "{\"type\":\"1\",\"momentId\":\"" + postId + "\"}");
        call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"" + postId + "\",\"content\":\"写得真好\"}");
        call(MyURL.TANGWEN_REPLY_REPLY, "{\"commentId\":\"" + commentId + "\",\"content\":\"我也想去\",\"replyId\":\"0\"}");
        login("13800000501", true);
        assertEquals(3, unread());

        InboxAty inbox = Robolectric.buildActivity(InboxAty.class).setup().get();
        View reply = row(inbox, 3, 0);
        assertEquals("我也想去", text(reply, R.id.inboxitem_content));
        assertEquals("糖文评论：", text(reply, R.id.inboxitem_source_title));
        assertEquals("想学做可颂", text(reply, R.id.inboxitem_source_content));
        assertEquals("写得真好", text(row(inbox, 3, 1), R.id.inboxitem_content));
        View praise = row(inbox, 3, 2);
        assertEquals("[赞了]", text(praise, R.id.inboxitem_content));
        assertEquals("我的糖文", text(praise, R.id.inboxitem_source_content));
        // Loading the inbox alone drops the unread count from 3 to 0.
        assertEquals(0, unread());

        row(inbox, 3, 1).findViewById(R.id.inboxitem_replyll).performClick();
        Intent post = shadowOf(inbox).getNextStartedActivity();
        assertEquals(TangWenDetailAty.class.getName(), post.getComponent().getClassName());
        assertEquals(postId, post.getStringExtra("momentId"));
        // The comment row opens the post detail with this post's momentId and beforePage 3.
        assertEquals(3, post.getIntExtra("beforePage", 0));
        // The source block of the reply row opens ReplyDetailAty for the comment that was replied
        // to.
        reply.findViewById(R.id.inboxitem_tangwenll).performClick();
        Intent comment = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ReplyDetailAty.class.getName(), comment.getComponent().getClassName());
        assertEquals(commentId, comment.getStringExtra("replyID"));

        call(MyURL.TANGWEN_DELETE, "{\"momentId\":\"" + postId + "\"}");
        InboxAty again = Robolectric.buildActivity(InboxAty.class).setup().get();
        // The praise row at position 2 targets the post deleted just above. Tapping it shows the
        // toast and starts no activity.
        row(again, 3, 2).findViewById(R.id.inboxitem_replyll).performClick();
        waitForToast("内容已删除");
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
