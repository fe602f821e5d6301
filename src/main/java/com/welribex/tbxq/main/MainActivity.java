package com.welribex.tbxq.main;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.GuideRegretBinding;
import com.welribex.tbxq.databinding.GuideStep1Binding;
import com.welribex.tbxq.databinding.GuideStep2Binding;
import com.welribex.tbxq.databinding.GuideStep3Binding;
import com.welribex.tbxq.databinding.GuideTangwenBinding;
import com.welribex.tbxq.my.MyFragment;
import com.welribex.tbxq.my.RealNameAty;
import com.welribex.tbxq.recommend.RecommendFragment;
import com.welribex.tbxq.space.SpaceFragment;
import com.welribex.tbxq.tangwen.TangWenCreateAty;
import com.welribex.tbxq.tangwen.TangWenFragment;
import com.welribex.tbxq.utils.ScaleUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：推荐、糖文、空间、消息、我的五个tab。
 * Other screens switch the tab with the broadcast "com.welribex.switchfragmentbroadcast" and the int extra
 * "fragmentName".
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_TANGWEN = 1;
    public static final int TAB_SPACE = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MY = 4;

    private final Fragment[] fragments = new Fragment[5];
    private final LinearLayout[] tabButtons = new LinearLayout[5];
    private final ImageView[] tabIcons = new ImageView[5];
    private final TextView[] tabTexts = new TextView[5];
    private static final int[] TAB_ICONS = {R.mipmap.tabicon_recommend, R.mipmap.tabicon_wen, R.mipmap.tabicon_space, R.mipmap.tabicon_msg, R.mipmap.tabicon_me};
    private static final int[] TAB_ICONS_SELECTED = {R.mipmap.tabicon_recommend_selected, R.mipmap.tabicon_wen_selected, R.mipmap.tabicon_space_selected, R.mipmap.tabicon_msg_selected, R.mipmap.tabicon_me_selected};
    private int currentTab = -1;
    /** The IM stand-in checks no app id; the IM cloud's id would go here. */
    private static final int IM_SDK_APP_ID = 0;

    private ImageView createTangwen;
    private ImageView createTangwenAnim;
    private View bgView;
    private LinearLayout floatLl;
    private LinearLayout floatLl3;
    private LinearLayout floatLl4;
    private TextView newMsgNumber;
    private boolean isShowFloatMenu = false;
    private SwitchFragmentBroadCast switchFragmentBroadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabButtons[TAB_RECOMMEND] = findViewById(R.id.mainaty_recommendbtn);
        tabButtons[TAB_TANGWEN] = findViewById(R.id.mainaty_wenbtn);
        tabButtons[TAB_SPACE] = findViewById(R.id.mainaty_spacebtn);
        tabButtons[TAB_MESSAGE] = findViewById(R.id.mainaty_messagebtn);
        tabButtons[TAB_MY] = findViewById(R.id.mainaty_mybtn);
        tabIcons[TAB_RECOMMEND] = findViewById(R.id.mainaty_recommendicon);
        tabIcons[TAB_TANGWEN] = findViewById(R.id.mainaty_wenicon);
        tabIcons[TAB_SPACE] = findViewById(R.id.mainaty_spaceicon);
        tabIcons[TAB_MESSAGE] = findViewById(R.id.mainaty_messageicon);
        tabIcons[TAB_MY] = findViewById(R.id.mainaty_myicon);
        tabTexts[TAB_RECOMMEND] = findViewById(R.id.mainaty_recommendtv);
        tabTexts[TAB_TANGWEN] = findViewById(R.id.mainaty_wentv);
        tabTexts[TAB_SPACE] = findViewById(R.id.mainaty_spacetv);
        tabTexts[TAB_MESSAGE] = findViewById(R.id.mainaty_messagetv);
        tabTexts[TAB_MY] = findViewById(R.id.mainaty_mytv);
        for (LinearLayout tabButton : tabButtons) {
            tabButton.setOnClickListener(this);
        }
        createTangwen = findViewById(R.id.mainaty_createtangwen);
        createTangwenAnim = findViewById(R.id.mainaty_createtangwen_anim);
        bgView = findViewById(R.id.mainaty_bgview);
        floatLl = findViewById(R.id.mainaty_floatll);
        floatLl3 = findViewById(R.id.mainaty_floatll_3);
        floatLl4 = findViewById(R.id.mainaty_floatll_4);
        newMsgNumber = findViewById(R.id.mainaty_newmsgnumber);
        createTangwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFloatButton();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFloatButton();
            }
        });
        bgView.setClickable(false);
        //录播
        floatLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TCVideoRecordActivity.class));
                openFloatButton();
            }
        });
        //发糖文
        floatLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TangWenCreateAty.class));
                openFloatButton();
            }
        });

        switchFragmentBroadCast = new SwitchFragmentBroadCast();
        ContextCompat.registerReceiver(this, switchFragmentBroadCast, new IntentFilter("com.welribex.switchfragmentbroadcast"), ContextCompat.RECEIVER_NOT_EXPORTED);

        loginIM();
        // Tabs restored when the activity is recreated are dropped, as switchTab adds its own.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
            }
        }
        switchTab(TAB_RECOMMEND);
        if (SpUtils.isShowGuideView()) {
            showGuideStep(1);
        }
    }

    /**
     * 登录IM，显示未读消息数；带着离线消息启动时打开对应的聊天
     */
    private void loginIM() {
        TUILogin.login(this, IM_SDK_APP_ID, SpUtils.getUserDetailInfo().getUserId(), "", new TUICallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                    @Override
                    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                        showUnreadCount(totalUnreadCount);
                    }
                });
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long count) {
                        showUnreadCount(count);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
                openOfflineMsgChat(getIntent().getStringExtra("offlineMsg"));
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    private void showUnreadCount(long count) {
        newMsgNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        newMsgNumber.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * The offline push ext is the IM's JSON: {"entity":{"sender":userId,"nickname":name}}.
     */
    private void openOfflineMsgChat(String offlineMsg) {
        if (offlineMsg == null || offlineMsg.isEmpty()) {
            return;
        }
        try {
            JSONObject entity = new JSONObject(offlineMsg).getJSONObject("entity");
            ConversationInfo conversationInfo = new ConversationInfo();
            conversationInfo.setConversationId("c2c_" + entity.getString("sender"));
            conversationInfo.setId(entity.getString("sender"));
            conversationInfo.setTitle(entity.optString("nickname"));
            TUIConversationUtils.startChatActivity(conversationInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i] == v) {
                switchTab(i);
            }
        }
    }

    public void switchTab(int tab) {
        if (tab < TAB_RECOMMEND || tab > TAB_MY || tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            if (currentTab < 0) {
                // The first tab is added in onCreate, before fragments get their views: it is never reported hidden.
                transaction.add(R.id.mainaty_fl, fragments[tab], String.valueOf(tab));
            } else {
                // Added hidden, then shown below: a later tab gets onHiddenChanged(false) on its first show too.
                getSupportFragmentManager().beginTransaction().add(R.id.mainaty_fl, fragments[tab], String.valueOf(tab))
                        .hide(fragments[tab]).commitNow();
            }
        }
        transaction.show(fragments[tab]);
        transaction.commitNow();
        currentTab = tab;
        for (int i = 0; i < tabButtons.length; i++) {
            tabIcons[i].setImageResource(i == tab ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            tabTexts[i].setTextColor(getResources().getColor(i == tab ? R.color.main_color_purple : R.color.black));
        }
        if (isShowFloatMenu) {
            openFloatButton();
        }
        int createVisibility = tab == TAB_TANGWEN ? View.VISIBLE : View.GONE;
        createTangwen.setVisibility(createVisibility);
        createTangwenAnim.setVisibility(createVisibility);
        if (tab == TAB_TANGWEN) {
            createTangwenAnim.startAnimation(AnimationUtils.loadAnimation(this, R.anim.balloonscale));
            if (SpUtils.isShowTangwenGuideView()) {
                showTangwenGuide();
            }
        } else {
            createTangwenAnim.clearAnimation();
        }
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_TANGWEN:
                return new TangWenFragment();
            case TAB_SPACE:
                return new SpaceFragment();
            case TAB_MESSAGE:
                return new TUIConversationFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return new RecommendFragment();
        }
    }

    /**
     * Opens or closes the floating create menu of the post tab; posting needs real-name verification.
     */
    private void openFloatButton() {
        if (!isShowFloatMenu && !SpUtils.getUserDetailInfo().getIsReal()) {
            showVerifyDialog();
            return;
        } else if (isShowFloatMenu) {
            createTangwenAnim.setVisibility(View.VISIBLE);
            createTangwenAnim.startAnimation(AnimationUtils.loadAnimation(this, R.anim.balloonscale));
            ObjectAnimator.ofFloat(floatLl3, "translationY", 0, ScaleUtils.dip2px(this, 50f)).setDuration(150).start();
            ObjectAnimator.ofFloat(floatLl4, "translationY", 0, ScaleUtils.dip2px(this, 10f)).setDuration(150).start();
            ObjectAnimator.ofFloat(floatLl3, "alpha", 1, 0).setDuration(300).start();
            ObjectAnimator.ofFloat(floatLl4, "alpha", 1, 0).setDuration(300).start();
            ObjectAnimator.ofFloat(createTangwen, "rotation", 45, 0).setDuration(150).start();
            bgView.setClickable(false);
            bgView.setBackgroundColor(0x00000000);
            floatLl.setVisibility(View.GONE);
            createTangwen.setBackgroundResource(R.drawable.circle_purple);
        } else {
            createTangwenAnim.setVisibility(View.GONE);
            createTangwenAnim.clearAnimation();
            bgView.setClickable(true);
            bgView.setBackgroundColor(0x88000000);
            floatLl.setVisibility(View.VISIBLE);
            createTangwen.setBackgroundResource(0);
            ObjectAnimator.ofFloat(floatLl3, "translationY", ScaleUtils.dip2px(this, 50f), 0).setDuration(150).start();
            ObjectAnimator.ofFloat(floatLl4, "translationY", ScaleUtils.dip2px(this, 10f), 0).setDuration(150).start();
            ObjectAnimator.ofFloat(floatLl3, "alpha", 0, 1).setDuration(300).start();
            ObjectAnimator.ofFloat(floatLl4, "alpha", 0, 1).setDuration(300).start();
            ObjectAnimator.ofFloat(createTangwen, "rotation", 0, 45).setDuration(150).start();
        }
        isShowFloatMenu = !isShowFloatMenu;
    }

    private void showVerifyDialog() {
        CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_verify) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView content = v.findViewById(R.id.dialog_verify_content);
                        content.setText("完成实名认证后，才能发布糖文！");
                        v.findViewById(R.id.dialog_verify_go).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MainActivity.this, RealNameAty.class));
                                dialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.dialog_verify_ignore).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    /**
     * 新手引导：左滑、右滑、点开卡片，点击进入下一步，最后一步关闭后不再显示。
     */
    private void showGuideStep(int step) {
        final ViewGroup content = findViewById(android.R.id.content);
        final View root;
        final View hand;
        final View circle;
        final int handAnim;
        if (step == 1) {
            GuideStep1Binding guide = GuideStep1Binding.inflate(getLayoutInflater());
            root = guide.getRoot();
            hand = guide.guideStep1Hand;
            circle = guide.guideStep1Circle;
            handAnim = R.anim.guide_hand_translate2left;
        } else if (step == 2) {
            GuideStep2Binding guide = GuideStep2Binding.inflate(getLayoutInflater());
            root = guide.getRoot();
            hand = guide.guideStep2Hand;
            circle = guide.guideStep2Circle;
            handAnim = R.anim.guide_hand_translate2right;
        } else {
            GuideStep3Binding guide = GuideStep3Binding.inflate(getLayoutInflater());
            root = guide.getRoot();
            hand = guide.guideStep3Hand;
            circle = guide.guideStep3Circle;
            handAnim = R.anim.guide_hand_translate2top;
        }
        hand.startAnimation(AnimationUtils.loadAnimation(this, handAnim));
        circle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.guide_circle_dot_scale));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand.clearAnimation();
                circle.clearAnimation();
                content.removeView(root);
                if (step < 3) {
                    showGuideStep(step + 1);
                } else {
                    SpUtils.setShowGuideView(false);
                }
            }
        });
        content.addView(root);
    }

    private void showTangwenGuide() {
        final ViewGroup content = findViewById(android.R.id.content);
        GuideTangwenBinding guide = GuideTangwenBinding.inflate(getLayoutInflater());
        guide.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(guide.getRoot());
                SpUtils.setShowTangwenGuideView(false);
            }
        });
        content.addView(guide.getRoot());
    }

    /**
     * 反悔引导：推荐页第一次划走用户时显示，点击关闭。
     */
    public void showRegretGuideDialog() {
        final ViewGroup content = findViewById(android.R.id.content);
        GuideRegretBinding guide = GuideRegretBinding.inflate(getLayoutInflater());
        guide.guideRegretRootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(guide.getRoot());
            }
        });
        content.addView(guide.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(switchFragmentBroadCast);
        } catch (Exception ignored) {
        }
    }

    class SwitchFragmentBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders name 1 for the recommend tab ("去看看推荐") and 2 for the space tab (games); none means recommend.
            switchTab(intent.getIntExtra("fragmentName", 1) == 2 ? TAB_SPACE : TAB_RECOMMEND);
        }
    }
}
