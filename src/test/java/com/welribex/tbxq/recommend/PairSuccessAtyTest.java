/*
 * Opens the match-success screen with a fixed matched user (id 10001, name 林小雨) passed as intent
 * extras, then checks its two buttons. The chat button starts the chat library's one-to-one chat
 * screen with a ChatInfo for that user and finishes the match screen. When the screen is opened
 * from a post, the close button reads "关闭" and also finishes it.
 */
package com.welribex.tbxq.recommend;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PairSuccessAtyTest extends AppTestBase {

    /**
     * fromPost becomes the "isTangwenDetail" extra. setup() takes the activity through create,
     * start and resume, so its views exist before the first click.
     */
    private static PairSuccessAty open(boolean fromPost) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairSuccessAty.class)
                .putExtra("userimage", "http://127.0.0.1:8700/seed/u10001.png")
                .putExtra("username", "林小雨")
                .putExtra("userid", "10001")
                .putExtra("isTangwenDetail", fromPost);
        return Robolectric.buildActivity(PairSuccessAty.class, intent).setup().get();
    }

    @Test
    public void chatOpensTheChatWithTheMatchAndCloses() throws Exception {
        String me = login("13800000031", true);
        // Only the chat test also signs the chat library in with the app user id returned by
        // login, before the chat button is clicked.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, me, "", null);
        PairSuccessAty pair = open(false);
        pair.findViewById(R.id.pairsuccess_chat).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("10001", info.getId());
        assertEquals("林小雨", info.getChatName());
        assertTrue(pair.isFinishing());
    }

    @Test
    public void closeFinishesAndReadsCloseWhenOpenedFromAPost() throws Exception {
        login("13800000032", true);
        PairSuccessAty pair = open(true);
        assertEquals("关闭", ((TextView) pair.findViewById(R.id.pairsuccess_close)).getText().toString());
        pair.findViewById(R.id.pairsuccess_close).performClick();
        assertTrue(pair.isFinishing());
    }
}
