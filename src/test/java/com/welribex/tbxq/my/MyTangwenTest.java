/*
 * Tests for MyTangwenAty, one list screen that shows four kinds of post list chosen by the
 * "listType" intent extra. The test first creates a post, praises one seeded post and replies to
 * another, so every list has exactly one row. The open helper then builds the screen for each
 * listType and returns the title and the first row's text for comparison.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class MyTangwenTest extends AppTestBase {

    /** Opens the list and returns "title | content of row 0". */
    private static String open(Intent intent) {
        // Only create runs here; the rest of the lifecycle waits until the animation has been
        // cleared.
        ActivityController<MyTangwenAty> controller = Robolectric.buildActivity(MyTangwenAty.class, intent).create();
        MyTangwenAty screen = controller.get();
        // Robolectric plays the create button's endless pulse frame by frame, so the looper would never idle.
        screen.findViewById(R.id.mytangwen_createtangwen_anim).clearAnimation();
        // postCreate is passed a null bundle, as for a fresh start with no saved state.
        controller.start().postCreate(null).resume().visible();
        RecyclerView list = screen.findViewById(R.id.mytangwen_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at 480x3000 by hand, so the layout manager has a view
        // for position 0 to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        TextView title = screen.findViewById(R.id.public_titlebar_name);
        TextView content = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tangwen_content);
        return title.getText() + " | " + content.getText();
    }

    @Test
    public void myPostsPraisedCommentedAndAnotherUsersPosts() throws Exception {
        login("13800000601", true);
        // These three calls make lists 1, 2 and 3 hold one row each: my post, the praised m-seed-2
        // and the replied-to m-seed-3.
        call(MyURL.TANGWEN_CREATE, "{\"content\":\"我的第一条\",\"position\":\"\",\"location\":\"\",\"contentLink\":[]}");
        call(MyURL.TANGWEN_PRAISE, "{\"type\":\"1\",\"momentId\":\"m-seed-2\"}");
        call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-3\",\"content\":\"加油\"}");

        assertEquals("我的糖文(1) | 我的第一条", open(new Intent().putExtra("listType", 1)));
        assertEquals("我的点赞(1) | 周末去拍了银杏，北京的秋天真的太美了。", open(new Intent().putExtra("listType", 2)));
        assertEquals("我的评论(1) | 晨跑打卡第30天，有一起的吗？", open(new Intent().putExtra("listType", 3)));
        // listType 4 also needs the other user's name and id. The title is built from the name, as
        // in "张一航的糖文(1)".
        assertEquals("张一航的糖文(1) | 周末去拍了银杏，北京的秋天真的太美了。", open(new Intent().putExtra("listType", 4)
                .putExtra("otherUserName", "张一航").putExtra("otherUserID", "10004")));
    }
}
