/*
 * Tests the post detail screen: commenting and deleting a comment, dropping a comment sent before
 * the post loads, and refusing blank input on all three detail screens. Its static helpers open,
 * row and send are shared with ReplyDetailTest, since the three detail activities use the same
 * view ids.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

import static com.welribex.tbxq.tangwen.TangWenFragmentTest.layout;
import static com.welribex.tbxq.tangwen.TangWenFragmentTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TangWenDetailTest extends AppTestBase {

    /**
     * Puts the id into the intent under the given extra key, then runs the activity through setup:
     * create, start, resume and visible.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String key, String id) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, id)).setup().get();
    }

    /**
     * Waits until the adapter holds more than position items, for example at least 1 for position
     * 0. It then forces a layout so findViewByPosition has a view to return.
     */
    static View row(android.app.Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.twdetail_rv);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Fills the shared input box and taps send; the refusal or success shows up as a toast or a
     * count change.
     */
    static void send(android.app.Activity screen, String content) {
        ((EditText) screen.findViewById(R.id.twdetail_inputview)).setText(content);
        screen.findViewById(R.id.twdetail_send).performClick();
    }

    @Test
    public void commentOnAPostThenDeleteIt() throws Exception {
        String me = login("13800000301", true);
        TangWenDetailAty detail = open(TangWenDetailAty.class, "momentId", "m-seed-1");
        View header = detail.findViewById(R.id.twdetail_tangwen);
        waitFor(() -> "林小雨".equals(text(header, R.id.tangwen_username)));
        assertEquals("共0条评论", text(detail.getWindow().getDecorView(), R.id.twdetail_replyTitle));

        // The surrounding spaces are trimmed: the row shows the text without them, and the input
        // is cleared after sending.
        send(detail, "  可颂看起来好香 ");
        waitFor(() -> "共1条评论".equals(text(detail.getWindow().getDecorView(), R.id.twdetail_replyTitle)));
        View comment = row(detail, 0);
        assertEquals("可颂看起来好香", text(comment, R.id.tangwen_content));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.twdetail_inputview));
        State.Comment saved = state().comments.values().iterator().next();
        assertEquals(me, saved.userId);
        // The post's author "10001" must get an inbox message of type "2".
        assertTrue(state().inbox.stream().anyMatch(m -> m.toUserId.equals("10001") && m.type.equals("2")));

        comment.findViewById(R.id.tangwen_showdialog).performClick();
        // On one's own comment, the menu hides report and offers delete.
        assertEquals(View.GONE, popup(R.id.tangwen_pop_reportll).getVisibility());
        popup(R.id.tangwen_pop_deletell).performClick();
        waitForToast("评论已删除");
        waitFor(() -> "共0条评论".equals(text(detail.getWindow().getDecorView(), R.id.twdetail_replyTitle)));
        assertTrue(saved.deleted);
    }

    @Test
    public void aCommentSentBeforeThePostLoadsIsIgnored() throws Exception {
        login("13800000303", true);
        // Not made visible: that would run the main looper and deliver the post's answer.
        TangWenDetailAty detail = Robolectric.buildActivity(TangWenDetailAty.class,
                new Intent().putExtra("momentId", "m-seed-1")).create().start().resume().get();
        // The send happens before the post has loaded. After the header fills in, no comment is
        // stored.
        send(detail, "抢个沙发");
        waitFor(() -> "林小雨".equals(text(detail.findViewById(R.id.twdetail_tangwen), R.id.tangwen_username)));
        assertTrue(state().comments.isEmpty());
    }

    @Test
    public void blankCommentsAndRepliesAreRefused() throws Exception {
        login("13800000302", true);
        // A comment and a reply to it are created through the API so each of the three screens has
        // content to load. The counts stay at 1 and 1 after the blank sends.
        String commentId = call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-2\",\"content\":\"好美\"}")
                .getAsJsonObject("data").get("id").getAsString();
        String replyId = call(MyURL.TANGWEN_REPLY_REPLY, "{\"commentId\":\"" + commentId + "\",\"content\":\"同意\",\"replyId\":\"0\"}")
                .getAsJsonObject("data").get("id").getAsString();

        TangWenDetailAty detail = open(TangWenDetailAty.class, "momentId", "m-seed-2");
        waitFor(() -> "共1条评论".equals(text(detail.getWindow().getDecorView(), R.id.twdetail_replyTitle)));
        send(detail, "   ");
        waitForToast("评论内容不能为空");

        ReplyDetailAty reply = open(ReplyDetailAty.class, "replyID", commentId);
        waitFor(() -> "共1条评论".equals(text(reply.getWindow().getDecorView(), R.id.twdetail_replyTitle)));
        send(reply, "");
        waitForToast("评论内容不能为空");

        ReplyReplyDetailAty replyReply = open(ReplyReplyDetailAty.class, "replyID", replyId);
        waitFor(() -> "同意".equals(text(replyReply.findViewById(R.id.twdetail_tangwen), R.id.tangwen_content)));
        send(replyReply, " ");
        waitForToast("评论内容不能为空");

        assertEquals(1, state().comments.size());
        assertEquals(1, state().replies.size());
    }
}
