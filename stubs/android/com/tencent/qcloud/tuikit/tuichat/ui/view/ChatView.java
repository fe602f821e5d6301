// Stand-in for TUIKit TUIChat's chat view.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar, a not-real-name banner, the message list and the input line; messages are loaded
 * and sent through the IM stand-in.
 */
public class ChatView extends LinearLayout {
    private static final String TAG = "ChatView";
    /** Sent after each message this view sent; the app's chat page listens for it. */
    private static final String ACTION_SEND_SUCCESS = "com.welribex.imsendmsgsuc";

    public C2CChatPresenter.TypingListener mTypingListener = new C2CChatPresenter.TypingListener() {
    };

    private TitleBarLayout titleBar;
    private View inputLayout;
    private EditText input;
    private ListView messageList;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(msg.getUserID())) {
                addMessage(msg);
                scrollToEnd();
                presenter.markMessagesRead();
            }
        }
    };

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleBar = findViewById(R.id.tuichat_stub_title_bar);
        inputLayout = findViewById(R.id.tuichat_stub_input_layout);
        input = findViewById(R.id.chat_message_input);
        messageList = findViewById(R.id.tuichat_stub_message_list);
        messageList.setAdapter(adapter);
        findViewById(R.id.tuichat_stub_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public View getInputLayout() {
        return inputLayout;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
    }

    /**
     * Shows the chat's latest messages again; the type of load is not told apart, the in-memory
     * history has one page.
     */
    public void loadMessages(int type) {
        presenter.loadMessages(new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                messages.clear();
                for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                    messages.add(ChatMessageParser.parseMessage(v2TIMMessages.get(i)));
                }
                adapter.notifyDataSetChanged();
                presenter.markMessagesRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessages failed, code=" + code + ", desc=" + desc);
            }
        });
    }

    public void scrollToEnd() {
        if (adapter.getCount() > 0) {
            messageList.setSelection(adapter.getCount() - 1);
        }
    }

    private void sendInput() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        presenter.sendTextMessage(text, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                addMessage(message);
                scrollToEnd();
                Intent intent = new Intent(ACTION_SEND_SUCCESS);
                intent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(intent);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addMessage(V2TIMMessage message) {
        for (TUIMessageBean bean : messages) {
            if (bean.getV2TIMMessage().getMsgID().equals(message.getMsgID())) {
                return;
            }
        }
        messages.add(ChatMessageParser.parseMessage(message));
        adapter.notifyDataSetChanged();
    }

    /**
     * Each message is one plain text row in a ListView, aligned and tinted by sender, whereas
     * TUIKit's own chat view draws message bubbles with avatars in a RecyclerView.
     */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(Color.parseColor("#333333"));
            }
            TUIMessageBean bean = messages.get(position);
            row.setText(bean.onGetDisplayString());
            // Own messages on the right on light purple, the peer's on the left on white.
            row.setGravity(bean.isSelf() ? Gravity.END : Gravity.START);
            row.setBackgroundColor(bean.isSelf() ? Color.parseColor("#E9E1FF") : Color.WHITE);
            return row;
        }
    }
}
