/*
 * Runs a one-to-one chat screen whose input is gated by a server rule. onCreateView reads ChatInfo
 * from the arguments, registers a send-success receiver, builds the view and loads the peer's
 * block state. The input overlay is set from the server's isGiftPair answer, lifted when a message
 * from this peer arrives, and queried again after each send-success broadcast. The title bar's
 * right button opens a bottom sheet to pin, report or block, which reads and updates the shared
 * isInBlackList flag and chatInfo's pin flag. setPresenter must be called before the view is
 * created, because initView dereferences the presenter.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

/**
 * C2C聊天界面
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private static final String TAG = "TUIC2CChatFragment";

    /**
     * Injected from outside through setPresenter; it is never created here, so it must be set
     * before onCreateView reaches initView.
     */
    private C2CChatPresenter presenter;
    /**
     * Comes from the "chatInfo" argument; if it is absent, none of the setup below runs and the
     * fragment shows only the bare base view.
     */
    private ChatInfo chatInfo;
    /**
     * Cached block state for the peer. It starts false, is set to true by setBlackState once the
     * block list answers, and is changed by the add and remove callbacks. The bottom sheet reads
     * it to pick both its label and its action.
     */
    private boolean isInBlackList = false;
    /**
     * Created in regBraodCast and unregistered in onDestroy; it stays null when the arguments were
     * missing, which is why onDestroy checks it.
     */
    private SendSucMsgBR sendSucMsgBR;
    /**
     * Kept in a field so that onDestroy can remove the same instance from the process-wide message
     * manager.
     */
    private V2TIMAdvancedMsgListener advancedMsgListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // baseView is assigned before the early returns, so even a fragment without arguments
        // still returns a view.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }

        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }

        // The receiver is registered before initView, so a send-success broadcast arriving during
        // setup can already trigger a state query. The block-state lookup runs last and fills
        // isInBlackList asynchronously.
        regBraodCast();
        initView();
        setBlackState();
        return baseView;
    }


    /**
     * 初始化配置ui
     */
    @Override
    protected void initView() {
        super.initView();
        // The presenter, the typing listener and the chat view are all wired to the same chatInfo
        // instance, so its id and pin flag stay consistent across them.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.setTypingListener(chatView.mTypingListener);
        chatView.setChatInfo(chatInfo);

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //置顶选
                showSetTopDialog();
            }
        });
        // The banner opens an activity named by explicit package and class. If that component is
        // not installed, startActivity throws ActivityNotFoundException.
        LinearLayout norealnameButton = chatView.findViewById(R.id.chat_message_norealname_msg);
        norealnameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到实名界面
                Intent intent = new Intent();
                intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.my.RealNameAty");
                startActivity(intent);
            }
        });
        // These three calls are asynchronous. Their results arrive later on callbacks, so the
        // avatar and the input gating can change after the view is first shown.
        getUserIMInfo();
        getMySelfIMInfo();
        getSendMsgState();
        // 收到对方消息后允许继续发送
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                if (chatInfo.getId().equals(msg.getUserID())) {
                    setSendMsgStatus(true);
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    /**
     * Shows or hides the inputview_topview overlay that covers the input; while it is visible it
     * takes taps and only shows a toast. For example, isCanSend false with an ordinary peer makes
     * the overlay visible with the "wait for a reply" hint, while the MyURL.XIAOTANGZHUSHOU_USERID
     * peer always hides the overlay, whatever isCanSend is.
     */
    private void setSendMsgStatus(boolean isCanSend) {
        TextView chat_message_input = (TextView) chatView.getInputLayout().findViewById(R.id.chat_message_input);
        View inputview_topview = chatView.getInputLayout().findViewById(R.id.inputview_topview);
        // The click listener is reassigned on each call, which replaces the previous one, so
        // repeated calls do not stack handlers.
        inputview_topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CommonLib.context, "对方回复后可继续聊天", Toast.LENGTH_SHORT).show();
            }
        });
        if (chatInfo.getId().equals(MyURL.XIAOTANGZHUSHOU_USERID)) {
            //小助手
            inputview_topview.setVisibility(View.GONE);
            chat_message_input.setHint("需要什么帮助吗");
        } else {
            if (isCanSend) {
                inputview_topview.setVisibility(View.GONE);
                chat_message_input.setHint("和喜欢的人聊天吧");
            } else {
                inputview_topview.setVisibility(View.VISIBLE);
                chat_message_input.setHint("对方回复后可继续聊天");
            }
        }
    }

    /**
     * Posts the current user's id and the peer's id as JSON to MyURL.SEND_MSG_STATE and maps the
     * isGiftPair field to the send gate. If building the body throws JSONException, the request is
     * still sent with whatever fields were already put.
     */
    private void getSendMsgState() {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SpUtils.getUserDetailInfo().getUserId());
            body.put("toUserId", chatInfo.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.SEND_MSG_STATE, body.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject data) {
                try {
                    // Only the exact value 1 allows sending; for example {"isGiftPair":1} hides
                    // the overlay, while 0 or any other number shows it.
                    if (data.getInt("isGiftPair") == 1) {
                        setSendMsgStatus(true);
                    } else {
                        setSendMsgStatus(false);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(String errMsg) {
                // On a failed request only a toast appears, and the overlay keeps whatever state
                // it had before.
                Toast.makeText(CommonLib.context, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getMySelfIMInfo() {
        String userId = V2TIMManager.getInstance().getLoginUser();
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Fetches the peer's profile, loads the first returned avatar URL into the title icon with
     * Picasso, and makes the icon open the user detail screen. The MyURL.XIAOTANGZHUSHOU_USERID
     * peer gets no click handler. Errors are ignored, so the icon keeps its default image.
     */
    private void getUserIMInfo() {
        List<String> userList = new ArrayList<>();
        userList.add(chatInfo.getId());
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                Picasso.get().load(v2TIMUserFullInfos.get(0).getFaceUrl()).into(chatView.getTitleBar().getmTitleUserIcon());
                //点击头像跳转到用户详情
                if (!chatInfo.getId().equals(MyURL.XIAOTANGZHUSHOU_USERID)) {
                    chatView.getTitleBar().getmTitleUserIcon().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.my.UserDetailAty");
                            intent.putExtra("userId", chatInfo.getId());
                            // The detail screen receives the peer id together with openPageType 3.
                            intent.putExtra("openPageType", 3);
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Must be called before the fragment's view is created; see the presenter field.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * Builds the pin/report/block bottom sheet. Labels are chosen when the sheet is bound, from
     * isInBlackList and chatInfo.isTopChat, so a block request still in flight is not reflected
     * until the sheet is opened again.
     */
    private void showSetTopDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.chat_bottom_dialog) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // 移除对话框顶部的图片
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView top = v.findViewById(R.id.chat_bottom_dialog_top);
                TextView cancel = v.findViewById(R.id.chat_bottom_dialog_cancel);
                TextView report = v.findViewById(R.id.chat_bottom_dialog_report);
                View reportLine = v.findViewById(R.id.chat_bottom_dialog_reportline);
                TextView black = v.findViewById(R.id.chat_bottom_dialog_black);
                View blackLine = v.findViewById(R.id.chat_bottom_dialog_blackline);
                // The label shows the cached state. If setBlackState has not answered yet, it
                // reads "add to blacklist" even for a peer who is already blocked.
                if (isInBlackList) {
                    black.setText("移除黑名单");
                } else {
                    black.setText("加入黑名单");
                }
                black.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is picked from the cache at click time, and the sheet closes
                        // at once without waiting for the server result.
                        if (isInBlackList) {
                            removeFormBlackList();
                        } else {
                            addBlackList();
                        }
                        dialog.dismiss();
                    }
                });
                if (chatInfo.isTopChat()) {
                    top.setText("取消置顶");
                } else {
                    top.setText("置顶");
                }
                // The MyURL.XIAOTANGZHUSHOU_USERID peer cannot be reported or blocked, so both
                // rows and their divider lines are hidden.
                if (chatInfo.getId().equals(MyURL.XIAOTANGZHUSHOU_USERID)) {
                    report.setVisibility(View.GONE);
                    reportLine.setVisibility(View.GONE);
                    black.setVisibility(View.GONE);
                    blackLine.setVisibility(View.GONE);
                } else {
                    report.setVisibility(View.VISIBLE);
                    reportLine.setVisibility(View.VISIBLE);
                    black.setVisibility(View.VISIBLE);
                    blackLine.setVisibility(View.VISIBLE);
                }
                // Opens the report screen by explicit class name and passes the peer id as
                // "reportuserid".
                report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.my.ReportAty");
                        intent.putExtra("reportuserid", chatInfo.getId());
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pinning is offered only to VIP users; other users get the VIP purchase
                        // dialog and the sheet closes. The request sends the negation of the
                        // current flag. For example, isTopChat false requests pin=true, and on
                        // success the local flag becomes true, so the sheet next shows "cancel
                        // pin". On failure chatInfo is left unchanged.
                        if (SpUtils.getUserDetailInfo().getVIP()) {
                            //vip
                            V2TIMManager.getConversationManager().pinConversation(chatInfo.getConversationid(), !chatInfo.isTopChat(), new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    chatInfo.setTopChat(!chatInfo.isTopChat());
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(int i, String s) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            //弹窗开通vip
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                }

                                @Override
                                public void onPayError(String error) {
                                }
                            });
                            dialog.dismiss();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#A8000000"));
    }

    /**
     * Downloads the whole block list and scans it for the peer's id. The flag is only ever set to
     * true here and the loop does not stop at a match. An empty list or an error leaves the flag
     * false.
     */
    private void setBlackState() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                for (int i = 0; i < v2TIMFriendInfos.size(); i++) {
                    if (v2TIMFriendInfos.get(i).getUserID().equals(chatInfo.getId())) {
                        isInBlackList = true;
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
    /**
     * Unblocks the peer and clears the cached flag only when the server reports success. Errors
     * are ignored, so the flag keeps its old value.
     */
    private void removeFormBlackList(){
        List<String> list = new ArrayList<>();
        list.add(chatInfo.getId());
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                isInBlackList=false;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
    /**
     * Blocks the peer and sets the cached flag only on success. A failure leaves the flag, and so
     * the next sheet's label, unchanged.
     */
    private void addBlackList(){
        List<String> list = new ArrayList<>();
        list.add(chatInfo.getId());
        V2TIMManager.getFriendshipManager().addToBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                isInBlackList=true;
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }
    /*
        开通会员提示框
     */
    private void showGetVipDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.chat_bottom_getvip) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // 移除对话框顶部的图片
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView cancel = v.findViewById(R.id.chat_bottom_getvip_cancel);
                TextView tip = v.findViewById(R.id.chat_bottom_getvip_tip);
                ImageView close = v.findViewById(R.id.chat_bottom_getvip_close);
                TextView openvip = v.findViewById(R.id.chat_bottom_getvip_openvip);
                tip.setText(chatInfo.getChatName()+"看到您的消息了");
                openvip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹窗开通vip
                        VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                            @Override
                            public void onPaySuccess() {
                            }

                            @Override
                            public void onPayError(String error) {
                            }
                        });
                        dialog.dismiss();

                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Runs on every resume, so the real-name banner reflects the latest verification state after
     * returning from the real-name screen. It is shown only when the peer is not
     * MyURL.XIAOTANGZHUSHOU_USERID and the user is not verified.
     */
    @Override
    public void onResume() {
        super.onResume();
        LinearLayout norealname_ll = chatView.findViewById(R.id.chat_message_norealnamell);
        if (!chatInfo.getId().equals(MyURL.XIAOTANGZHUSHOU_USERID) && SpUtils.getUserDetailInfo().getIsReal() == false) {
            norealname_ll.setVisibility(View.VISIBLE);
        } else {
            norealname_ll.setVisibility(View.GONE);

        }
        // Messages are reloaded on each resume. The scroll to the end is delayed 500 ms through a
        // one-shot Timer so that it runs after the load has had time to fill the list.
        chatView.loadMessages(1);
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cancelling from inside run lets this task finish but ends the Timer's thread, so
                // each resume leaves no timer thread behind.
                timer.cancel();
                // TimerTask runs on the Timer's background thread, and views may only be touched
                // on the UI thread, so the scroll is posted there.
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatView.scrollToEnd();
                    }
                });
            }
        };
        timer.schedule(task, 500);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered from the same activity it was registered on, and the
        // message listener is removed and nulled so that a second removal cannot happen.
        super.onDestroy();
        if (sendSucMsgBR != null) {
            getLifecycleActivity().unregisterReceiver(sendSucMsgBR);
        }
        if (advancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
            advancedMsgListener = null;
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver, so only broadcasts
     * sent from within this app reach it.
     */
    public void regBraodCast() {
        sendSucMsgBR = new SendSucMsgBR();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welribex.imsendmsgsuc");
        ContextCompat.registerReceiver(getLifecycleActivity(), sendSucMsgBR, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Declared as a non-static inner class so that it can read chatInfo and call getSendMsgState
     * on this fragment.
     */
    class SendSucMsgBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 消息发送成功后重新查询发送状态
            if (intent.getAction().equals("com.welribex.imsendmsgsuc")) {
                // The MyURL.XIAOTANGZHUSHOU_USERID peer is skipped because setSendMsgStatus always
                // leaves its input open, so re-querying the server would change nothing.
                if (!chatInfo.getId().equals(MyURL.XIAOTANGZHUSHOU_USERID)) {
                    getSendMsgState();
                }

            }
        }
    }
}
