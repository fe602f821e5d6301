/*
 * Robolectric tests of the one-to-one chat screens built on the TUIKit chat and conversation
 * modules, run against the stub server. Each test logs a fresh phone in and stores its id in me.
 * It opens a chat either directly through openChat or through the app's own entry points.
 * PeerMessages plays the other side, and result reads IM manager state for checking pins and the
 * blacklist. The assertions follow the input hint between LOCKED and OPEN, the cover over the
 * input, the unread badge and the option sheet's rows.
 */
package com.welribex.tbxq.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.PeerMessages;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.main.SplashAty;
import com.welribex.tbxq.my.RealNameAty;
import com.welribex.tbxq.my.ReportAty;
import com.welribex.tbxq.my.UserDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {
    /**
     * The input hint while the peer has not answered; OPEN is the hint once chatting is allowed.
     */
    private static final String LOCKED = "对方回复后可继续聊天";
    private static final String OPEN = "和喜欢的人聊天吧";
    /**
     * Each test sets this from login before openChat, which signs the same id into IM.
     */
    private String me;

    /** Opens the chat with a peer as the app's entry points do (after MainActivity's IM login). */
    private TUIC2CChatActivity openChat(String peer, String name) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, me, "", null);
        ConversationInfo info = new ConversationInfo();
        info.setConversationId("c2c_" + peer);
        info.setId(peer);
        info.setTitle(name);
        info.setIconPath(state().baseUrl + "/seed/u" + peer + ".png");
        TUIConversationUtils.startChatActivity(info);
        // startChatActivity only records the started intent; building the activity from that
        // intent runs the chat as the app would.
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, nextStarted()).setup().get();
        // The hint stays empty until the chat has settled whether it is locked, so a non-empty
        // hint marks the chat as ready.
        waitFor(() -> hint(chat).length() > 0);
        return chat;
    }

    private static String hint(TUIC2CChatActivity chat) {
        CharSequence hint = ((TextView) chat.findViewById(R.id.chat_message_input)).getHint();
        // A null hint reads as empty, so waitFor's length check never meets null.
        return hint == null ? "" : hint.toString();
    }

    private static String shownMessages(ListView list) {
        StringBuilder all = new StringBuilder();
        // Builds each row with a fresh view and reads it as a TextView. Rows are joined with
        // newlines so the tests can search the whole list as one string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append('\n');
        }
        return all.toString();
    }

    /** Opens the chat's option sheet and returns the row with the id. */
    private static TextView sheetRow(TUIC2CChatActivity chat, int id) {
        View decor = chat.getWindow().getDecorView();
        // Runs a second of main-looper time first, so delayed work from the previous tap has
        // finished before the sheet is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.tuichat_stub_title_right).performClick();
        // The sheet appears after the tap, so its row is looked up only once it is in the decor
        // view.
        waitFor(() -> decor.findViewById(id) != null);
        return decor.findViewById(id);
    }

    /**
     * Gives a value only for calls that answer before returning; on onError, or on a later answer,
     * it returns null.
     */
    private static <T> T result(Consumer<V2TIMValueCallback<T>> call) {
        AtomicReference<T> value = new AtomicReference<>();
        call.accept(new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                value.set(t);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return value.get();
    }

    @Test
    public void theMessageTabListsChatsAndTheUnreadNumberFollowsThePeersMessages() throws Exception {
        // Turns the guide off before MainActivity starts.
        SpUtils.setShowGuideView(false);
        me = login("13800000051", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView unread = main.findViewById(com.welribex.tbxq.R.id.mainaty_newmsgnumber);
        // One incoming message from user 10005 should raise the badge to 1.
        PeerMessages.send("10005", me, "你好，在吗");
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
        main.findViewById(com.welribex.tbxq.R.id.mainaty_messagebtn).performClick();
        ListView list = findList((ViewGroup) main.findViewById(com.welribex.tbxq.R.id.mainaty_fl));
        // The conversation row shows the unread count (1) ahead of the last message text.
        waitFor(() -> shownMessages(list).contains("(1)\n你好，在吗"));
        int row = 0;
        // Finds the row holding the peer's message, since other conversations may sit above it.
        while (!((TextView) list.getAdapter().getView(row, null, list)).getText().toString().contains("你好，在吗")) {
            row++;
        }
        // Clicking the row starts the chat with the ChatInfo extra that is checked next.
        list.performItemClick(null, row, 0);
        ChatInfo info = (ChatInfo) nextStarted().getSerializableExtra("chatInfo");
        assertEquals("10005", info.getId());
        // Opening that chat takes the conversation's unread messages away, after which the badge
        // hides.
        Robolectric.buildActivity(TUIC2CChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TUIC2CChatActivity.class).putExtra("chatInfo", info)).setup();
        waitFor(() -> unread.getVisibility() == View.GONE);
    }

    /**
     * Searches depth-first for the first ListView. Groups that are not visible are not searched,
     * so a hidden tab's list is skipped. Returns null when no list is found.
     */
    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                ListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theChatStaysLockedUntilThePeerAnswers() throws Exception {
        me = login("13800000052", true);
        TUIC2CChatActivity chat = openChat("10002", "苏晴");
        // A new chat with a peer who has not replied starts locked.
        assertEquals(LOCKED, hint(chat));
        View cover = chat.findViewById(R.id.inputview_topview);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Tapping the cover explains the lock in a toast.
        cover.performClick();
        assertEquals(LOCKED, ShadowToast.getTextOfLatestToast());
        PeerMessages.send("10002", me, "你好呀");
        // The peer's reply removes the cover and switches the hint.
        waitFor(() -> cover.getVisibility() == View.GONE);
        assertEquals(OPEN, hint(chat));
        assertTrue(shownMessages(chat.findViewById(R.id.tuichat_stub_message_list)).contains("你好呀"));
    }

    @Test
    public void aFlowerUnlocksTheChatAndShowsTheFlowerMessage() throws Exception {
        me = login("13800000053", true);
        // Gives enough balance for one flower, the 20 that the recharge tip names as its cost.
        state().users.get(me).balance = 20;
        // UserDetailAty sends the flower over IM, so IM must be logged in before it starts.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, me, "", null);
        UserDetailAty detail = Robolectric.buildActivity(UserDetailAty.class, new Intent(RuntimeEnvironment.getApplication(),
                UserDetailAty.class).putExtra("userId", "10003").putExtra("openPageType", 3)).setup().get();
        // Counts the history with 10003, so the flower message can be seen to arrive.
        Supplier<Integer> sent = () -> this.<List<V2TIMMessage>>result(cb -> V2TIMManager
                .getMessageManager().getC2CHistoryMessageList("10003", 100, null, cb)).size();
        int before = sent.get();
        detail.findViewById(com.welribex.tbxq.R.id.atyloveuserdetail_flowericon).performClick();
        waitFor(() -> sent.get() > before);
        // After a flower, the chat opens unlocked without waiting for the peer.
        TUIC2CChatActivity chat = openChat("10003", "陈悠悠");
        assertEquals(OPEN, hint(chat));
        ListView list = chat.findViewById(R.id.tuichat_stub_message_list);
        waitFor(() -> shownMessages(list).contains("这朵玫瑰是送给你的，希望它可以传达我的心意"));
    }

    @Test
    public void theTitleAvatarOpensTheUserAndTheBannerOpensRealName() throws Exception {
        me = login("13800000054", true);
        TUIC2CChatActivity chat = openChat("10004", "张一航");
        // The title avatar opens the peer's profile with openPageType 3, the same value the flower
        // test starts UserDetailAty with.
        chat.findViewById(R.id.tuichat_stub_title_icon).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("10004", detail.getStringExtra("userId"));
        assertEquals(3, detail.getIntExtra("openPageType", 0));
        // The real-name banner shows for this new account; its message opens RealNameAty.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_message_norealnamell).getVisibility());
        chat.findViewById(R.id.chat_message_norealname_msg).performClick();
        assertEquals(RealNameAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pinningIsForVip() throws Exception {
        me = login("13800000055", true);
        TUIC2CChatActivity chat = openChat("10006", "李想");
        // Without VIP, the pin row opens the VIP dialog instead of pinning.
        sheetRow(chat, R.id.chat_bottom_dialog_top).performClick();
        waitFor(() -> chat.getWindow().getDecorView().findViewById(com.welribex.commonlibrary.R.id.dialog_getvip_title) != null);
        // Makes the user VIP for one more day (86400000 ms = 24 h), then stores the new detail so
        // the app sees it.
        state().users.get(me).vipEndDate = System.currentTimeMillis() + 86400000L;
        refreshDetail(me);
        TextView top = sheetRow(chat, R.id.chat_bottom_dialog_top);
        assertEquals("置顶", top.getText().toString());
        top.performClick();
        // The pin is checked against the conversation manager itself, not the screen.
        List<V2TIMConversation> conversations = this.<V2TIMConversationResult>result(
                cb -> V2TIMManager.getConversationManager().getConversationList(0, 100, cb)).getConversationList();
        assertTrue(conversations.stream().anyMatch(c -> c.getUserID().equals("10006") && c.isPinned()));
        // The row's text flips once the chat is pinned.
        assertEquals("取消置顶", sheetRow(chat, R.id.chat_bottom_dialog_top).getText().toString());
    }

    @Test
    public void theSheetReportsAndBlocksThePeer() throws Exception {
        me = login("13800000056", true);
        TUIC2CChatActivity chat = openChat("10001", "林小雨");
        // Report starts ReportAty with the peer's id in reportuserid.
        sheetRow(chat, R.id.chat_bottom_dialog_report).performClick();
        Intent report = nextStarted();
        assertEquals(ReportAty.class.getName(), report.getComponent().getClassName());
        assertEquals("10001", report.getStringExtra("reportuserid"));
        // The blacklist row toggles: first adding, then removing, each checked against the
        // friendship manager's list.
        TextView black = sheetRow(chat, R.id.chat_bottom_dialog_black);
        assertEquals("加入黑名单", black.getText().toString());
        black.performClick();
        assertTrue(this.<List<V2TIMFriendInfo>>result(cb -> V2TIMManager.getFriendshipManager().getBlackList(cb))
                .stream().anyMatch(f -> f.getUserID().equals("10001")));
        black = sheetRow(chat, R.id.chat_bottom_dialog_black);
        assertEquals("移除黑名单", black.getText().toString());
        black.performClick();
        assertTrue(this.<List<V2TIMFriendInfo>>result(cb -> V2TIMManager.getFriendshipManager().getBlackList(cb))
                .stream().noneMatch(f -> f.getUserID().equals("10001")));
    }

    @Test
    public void anOfflinePushOpensTheChatThroughTheStart() throws Exception {
        // With both the privacy dialog and the guide off, the splash screen can go on to
        // MainActivity.
        SpUtils.setShowPrivacyDialog(false);
        SpUtils.setShowGuideView(false);
        me = login("13800000057", true);
        // The push event carries the sender's id and nickname in the ext JSON, and the app answers
        // by starting SplashAty.
        TUICore.notifyEvent("offlinePushNotifyEvent", "notifyNotificationEvent", Collections.singletonMap("ext",
                "{\"entity\":{\"sender\":\"10002\",\"nickname\":\"苏晴\"}}"));
        Intent splash = nextStarted();
        assertEquals(SplashAty.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashAty.class, splash).setup();
        // Two seconds of main-looper time let the splash screen's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = nextStarted();
        // Skips other started screens until MainActivity's intent is reached.
        while (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            main = nextStarted();
        }
        // MainActivity passes the push on and starts the chat with the sender's c2c_ conversation
        // id.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent chat = nextStarted();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("10002", info.getId());
        assertEquals("c2c_10002", info.getConversationid());
    }

    @Test
    public void theHelperChatFromTheMyTabIsNeverLocked() throws Exception {
        SpUtils.setShowGuideView(false);
        me = login("13800000058", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.welribex.tbxq.R.id.mainaty_mybtn).performClick();
        // The service entry in the My tab leads to the helper chat, possibly after other screens
        // are started.
        main.findViewById(com.welribex.tbxq.R.id.myfragment_serivice).performClick();
        Intent intent = nextStarted();
        while (!TUIC2CChatActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        // The helper chat has its own hint, which is neither LOCKED nor OPEN.
        waitFor(() -> "需要什么帮助吗".equals(hint(chat)));
        assertEquals(View.GONE, chat.findViewById(R.id.inputview_topview).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.chat_message_norealnamell).getVisibility());
        // Unlike the other chats, the helper chat hides the cover, the real-name banner and the
        // report row.
        assertEquals(View.GONE, sheetRow(chat, R.id.chat_bottom_dialog_report).getVisibility());
    }
}
