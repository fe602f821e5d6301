/*
 * Drives the comment and reply screens with Robolectric against the stub server state. In the
 * first test, one user comments on post m-seed-3 through the API and a second user opens the post
 * and taps into that comment. The second user then replies to the comment, replies twice to that
 * reply and deletes one of those replies. The checks read both the on-screen comment counts and
 * the stored replies and inbox messages, and going back checks the count on each earlier screen's
 * first row. The second test opens a reply that was deleted beforehand.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

import static com.welribex.tbxq.tangwen.TangWenDetailTest.open;
import static com.welribex.tbxq.tangwen.TangWenDetailTest.send;
import static com.welribex.tbxq.tangwen.TangWenFragmentTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReplyDetailTest extends AppTestBase {

    /**
     * Reads the count header from the activity's whole window, so it works for ReplyDetailAty and
     * ReplyReplyDetailAty alike.
     */
    private static String title(android.app.Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.twdetail_replyTitle);
    }

    @Test
    public void replyToACommentAndToAReplyThenCountsFlowBack() throws Exception {
        // The first login's id is kept as the comment author; the comment is made straight through
        // the API so the second user finds it as row 0 of m-seed-3.
        String author = login("13800000401", true);
        String commentId = call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-3\",\"content\":\"一起跑吧\"}")
                .getAsJsonObject("data").get("id").getAsString();
        String me = login("13800000402", true);
        TangWenDetailAty post = open(TangWenDetailAty.class, "momentId", "m-seed-3");
        TangWenDetailTest.row(post, 0).findViewById(R.id.tangwen_rootview).performClick();
        Intent openComment = shadowOf(post).getNextStartedActivity();
        // Tapping the row hands the comment id to the next screen under the extra "replyID".
        assertEquals(commentId, openComment.getStringExtra("replyID"));

        ReplyDetailAty comment = Robolectric.buildActivity(ReplyDetailAty.class, openComment).setup().get();
        waitFor(() -> "一起跑吧".equals(text(comment.findViewById(R.id.twdetail_tangwen), R.id.tangwen_content)));
        send(comment, "好呀");
        waitFor(() -> "共1条评论".equals(title(comment)));
        // The test takes the first stored reply as the one just sent. Its replyId is "0", the same
        // value the second test passes when replying to the comment itself.
        State.Reply reply = state().replies.values().iterator().next();
        assertEquals("0", reply.replyId);
        assertEquals(author, reply.replyUserId);
        // The comment's author must receive an inbox message of type "4".
        assertTrue(state().inbox.stream().anyMatch(m -> m.toUserId.equals(author) && m.type.equals("4")));

        TangWenDetailTest.row(comment, 0).findViewById(R.id.tangwen_rootview).performClick();
        Intent openReply = shadowOf(comment).getNextStartedActivity();
        ReplyReplyDetailAty replies = Robolectric.buildActivity(ReplyReplyDetailAty.class, openReply).setup().get();
        waitFor(() -> "好呀".equals(text(replies.findViewById(R.id.twdetail_tangwen), R.id.tangwen_content)));
        send(replies, "明早六点");
        waitFor(() -> "共1条评论".equals(title(replies)));
        send(replies, "说错了，七点");
        waitFor(() -> "共2条评论".equals(title(replies)));
        // Replies on the third screen carry the first reply's id in replyId, and the second user's
        // id as author.
        assertEquals(me, state().replies.values().stream().filter(r -> r.replyId.equals(reply.id)).findFirst().get().userId);

        TangWenDetailTest.row(replies, 0).findViewById(R.id.tangwen_showdialog).performClick();
        popup(R.id.tangwen_pop_deletell).performClick();
        waitForToast("评论已删除");
        waitFor(() -> "共1条评论".equals(title(replies)));
        // Deletion keeps the record and flags it deleted, while the title drops from 2 to 1.
        assertTrue(state().replies.values().stream().anyMatch(r -> r.deleted && r.content.equals("说错了，七点")));

        // Going back must refresh each earlier screen's row: two replies sent and one deleted
        // leave a count of 1.
        replies.findViewById(R.id.public_titlebar_back).performClick();
        waitFor(() -> "1".equals(text(TangWenDetailTest.row(comment, 0), R.id.tangwen_replytv)));
        comment.findViewById(R.id.public_titlebar_back).performClick();
        waitFor(() -> "1".equals(text(TangWenDetailTest.row(post, 0), R.id.tangwen_replytv)));
    }

    @Test
    public void aReplyDeletedBeforeItLoadsClosesWithoutCrashing() throws Exception {
        login("13800000403", true);
        String commentId = call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-3\",\"content\":\"早\"}")
                .getAsJsonObject("data").get("id").getAsString();
        String replyId = call(MyURL.TANGWEN_REPLY_REPLY, "{\"commentId\":\"" + commentId + "\",\"content\":\"早上好\",\"replyId\":\"0\"}")
                .getAsJsonObject("data").get("id").getAsString();
        // The reply is removed before its screen opens, so the load finds a deleted reply.
        call(MyURL.REPLY_REPLY_DELETE, "{\"replyId\":\"" + replyId + "\"}");

        ReplyReplyDetailAty gone = open(ReplyReplyDetailAty.class, "replyID", replyId);
        waitForToast("回复已删除");
        gone.findViewById(R.id.public_titlebar_back).performClick();
        // Back still closes the screen after the failed load.
        assertTrue(gone.isFinishing());
    }
}
