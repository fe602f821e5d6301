// Stand-in for TUIKit TUIConversation's conversation list page.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's conversations from the IM stand-in (name, last message, unread count); a tap
 * opens the chat.
 */
public class TUIConversationFragment extends Fragment {
    /**
     * Only the first 100 conversations are fetched, whereas TUIKit's list loads further pages as
     * the user scrolls.
     */
    private static final int PAGE_SIZE = 100;

    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    /**
     * Any new or changed conversation refetches the whole list instead of updating just the
     * conversations passed in.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is built in code as a title, an empty hint and a plain list, not from TUIKit's
        // layouts.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText("消息");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title);
        TextView empty = new TextView(getContext());
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(Color.parseColor("#999999"));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openChat(conversations.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroyView();
    }

    private void loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.clear();
                conversations.addAll(result.getConversationList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                conversations.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void openChat(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        // Every conversation is opened as a one-to-one chat, whereas TUIKit opens group
        // conversations as group chats.
        info.setGroup(false);
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setTop(conversation.isPinned());
        info.setIconPath(conversation.getFaceUrl());
        TUIConversationUtils.startChatActivity(info);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is one text view with the name, pin mark, unread count and last message,
            // with no avatar or time as in TUIKit's rows.
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(getContext());
                row.setPadding(dp(16), dp(12), dp(16), dp(12));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(Color.parseColor("#333333"));
            }
            V2TIMConversation conversation = conversations.get(position);
            StringBuilder text = new StringBuilder(conversation.getShowName());
            if (conversation.isPinned()) {
                text.append(" [置顶]");
            }
            if (conversation.getUnreadCount() > 0) {
                text.append(" (").append(conversation.getUnreadCount()).append(")");
            }
            if (conversation.getLastMessage() != null) {
                text.append("\n").append(ChatMessageParser.parseMessage(conversation.getLastMessage()).onGetDisplayString());
            }
            row.setText(text);
            // Pinned conversations on light purple.
            row.setBackgroundColor(conversation.isPinned() ? Color.parseColor("#F3EEFF") : Color.WHITE);
            return row;
        }
    }
}
