/*
 * Shows recommended users as a swipeable card stack: a left swipe passes, a right swipe likes, and
 * each decision is sent to the server. The cards are backed by dataList. The recommend-list
 * request fills it, and the adapter and every button read it at manager's top position. Each
 * finished swipe goes through onCardSwiped to loveOrPassUser, whose response can set
 * canScrollToNextUser to false. After that, a non-VIP user gets the VIP dialog instead of actions,
 * and the swipe threshold is raised to 1 so manual drags cancel. A profile completeness below 50
 * sends the user to the edit screen before most actions, and a local broadcast reloads the whole
 * list.
 */
package com.welribex.tbxq.recommend;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.RechargeDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.RecommendfragmentBinding;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.model.RecommendUserInfo;
import com.welribex.tbxq.my.EditUserInfoAty;
import com.welribex.tbxq.my.UserDetailAty;
import com.welribex.tbxq.utils.PicassoTransform;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment {

    /**
     * Inflated in initView; every view lookup, listener and visibility change in this class goes
     * through it.
     */
    private RecommendfragmentBinding binding;
    /**
     * Created in initCardStackView. Its top position is the dataList index of the card now on top,
     * and its swipe threshold is switched between 0.1 (manual swipes complete) and 1 (manual drags
     * are cancelled).
     */
    private CardStackLayoutManager manager;
    private RecyclerView.Adapter adapter;
    /**
     * Registered in createBroadCast and unregistered in onDestroy.
     */
    private RefreshRecommendBroadCast refreshRecommendBroadCast;
    /**
     * Holds all users loaded so far. getRecommendList appends to it and getRecommendListAndRefresh
     * replaces it, so after an append, positions of cards already swiped still point at the same
     * users.
     */
    private ArrayList<RecommendUserInfo> dataList = new ArrayList<>();
    /**
     * Starts true and becomes false when a like/pass response reports a count of 0. Nothing in
     * this class sets it back to true, so after that only the VIP check lets actions through.
     */
    private boolean canScrollToNextUser = true;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        binding = RecommendfragmentBinding.inflate(inflater, container, false);
        TextUtils.setTextBold(binding.recommendfragmentOpenvip);
        setStatebarView();
        createBroadCast();
        // With status "" the pass branch is skipped, so the rollback button is hidden. The
        // response's count can set canScrollToNextUser before the user swipes any card.
        loveOrPassUser("0", "");
        binding.recommendfragmentFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), RecommendFilterAty.class);
                startActivity(intent);
            }
        });
        binding.recommendfragmentOpenvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay-success callback here, like every VIP dialog callback in this class,
                // hides the VIP button, shows the action row again and restores the 0.1 threshold
                // so manual swipes complete.
                VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                    @Override
                    public void onPaySuccess() {
                        isShowVipButton(false);
                        manager.setSwipeThreshold(0.1f);
                    }

                    @Override
                    public void onPayError(String msg) {

                    }
                });
            }
        });
        binding.recommendfragmentPassuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile completeness is checked before the quota, so an incomplete profile goes
                // to the edit screen even for a VIP user.
                if (isJumpEditUserInfo()) {
                    jumpEditUserInfo();
                    return;
                }
                // The action runs while the quota is not used up or the user is VIP; otherwise the
                // VIP dialog opens and the card stays.
                if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                    // A swipe started from code uses the animation setting stored on manager, so
                    // it is set right before swipe(). The finished swipe reaches onCardSwiped like
                    // a manual one and is reported as a pass.
                    SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(Duration.Slow.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();
                    manager.setSwipeAnimationSetting(setting);
                    binding.recommendfragmentCardstack.swipe();
                } else {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }
        });
        binding.recommendfragmentLoveuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJumpEditUserInfo()) {
                    jumpEditUserInfo();
                    return;
                }
                if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                    // Same as the pass button but to the right, so onCardSwiped reports a like
                    // with status "1".
                    SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Right)
                            .setDuration(Duration.Slow.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();
                    manager.setSwipeAnimationSetting(setting);
                    binding.recommendfragmentCardstack.swipe();
                } else {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }
        });
        binding.recommendfragmentFlowericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJumpEditUserInfo()) {
                    jumpEditUserInfo();
                    return;
                }
                if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                    // sendFlower moves the card only after the gift request succeeds, so a failed
                    // gift leaves the card on top.
                    sendFlower();
                } else {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }
        });
        binding.recommendfragmentChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJumpEditUserInfo()) {
                    jumpEditUserInfo();
                    return;
                }
                if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                    // The top position equals dataList.size() once every card is swiped, and then
                    // there is no user to chat with.
                    if (manager.getTopPosition() >= dataList.size()) {
                        return;
                    }
                    ConversationInfo conversationInfo = new ConversationInfo();
                    // The conversation id is "c2c_" followed by the user id; for example, user id
                    // "42" gives "c2c_42". Title and icon come from the same card.
                    conversationInfo.setConversationId("c2c_" + dataList.get(manager.getTopPosition()).getUserId());
                    conversationInfo.setGroup(false);
                    conversationInfo.setId(dataList.get(manager.getTopPosition()).getUserId());
                    conversationInfo.setTitle(dataList.get(manager.getTopPosition()).getNickname());
                    conversationInfo.setTop(false);
                    conversationInfo.setIconPath(dataList.get(manager.getTopPosition()).getImage());
                    TUIConversationUtils.startChatActivity(conversationInfo);
                } else {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }
        });
        // Builds manager and adapter before the list request is sent, because its success callback
        // uses both.
        initCardStackView();
        getRecommendList();
        return binding.getRoot();
    }

    /**
     * Creates the layout manager with its card listener, wires the rollback button, builds the
     * adapter over dataList and attaches everything to the card stack view. Called once from
     * initView.
     */
    private void initCardStackView() {
        manager = new CardStackLayoutManager(getLifecycleActivity(), new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) {
                // Alpha follows the drag ratio directly, while scale starts at 0.5 and is capped
                // at 1. A ratio of 0.3 gives alpha 0.3 and scale 0.8, and 0.6 gives scale 1.0.
                // Left drags light the pass overlay; any other direction lights the like overlay.
                if (direction.name().equals("Left")) {
                    ImageView iv = (ImageView) manager.getTopView().findViewById(R.id.recommenditem_toppass);
                    iv.setAlpha(ratio);
                    ratio = 0.5f + ratio;
                    if (ratio >= 1f) {
                        ratio = 1f;
                    }
                    // Zero-duration animators apply the new scale at once on every drag event.
                    ObjectAnimator.ofFloat(iv, "scaleX", ratio).setDuration(0).start();
                    ObjectAnimator.ofFloat(iv, "scaleY", ratio).setDuration(0).start();
                } else {
                    ImageView iv = (ImageView) manager.getTopView().findViewById(R.id.recommenditem_toplike);
                    iv.setAlpha(ratio);
                    ratio = 0.5f + ratio;
                    if (ratio >= 1f) {
                        ratio = 1f;
                    }
                    ObjectAnimator.ofFloat(iv, "scaleX", ratio).setDuration(0).start();
                    ObjectAnimator.ofFloat(iv, "scaleY", ratio).setDuration(0).start();
                }
            }

            @Override
            public void onCardSwiped(Direction direction) {
                // By the time this is called, the top position has already moved past the swiped
                // card, so the swiped user is one position back.
                int position = manager.getTopPosition() - 1;
                // Left reports a pass (status "0"). Right, the only other direction allowed by
                // setDirections, reports a like (status "1").
                if (direction.name().equals("Left")) {
                    loveOrPassUser(dataList.get(position).getUserId(), "0");
                } else {
                    loveOrPassUser(dataList.get(position).getUserId(), "1");
                }
            }

            @Override
            public void onCardRewound() {
                // The rewound card is on top again. Only its pass overlay is cleared, since
                // rewinds use the left direction set in the rollback handler.
                binding.recommendfragmentRollback.setVisibility(View.GONE);
                ImageView iv = (ImageView) manager.getTopView().findViewById(R.id.recommenditem_toppass);
                iv.setAlpha(0f);
            }

            @Override
            public void onCardCanceled() {
                // A drag released below the threshold ends here. With the threshold at 1 while
                // locked or incomplete, every manual drag does, so this is where those users are
                // redirected after both overlays are reset.
                ImageView iv = (ImageView) manager.getTopView().findViewById(R.id.recommenditem_toppass);
                iv.setAlpha(0f);
                ImageView iv2 = (ImageView) manager.getTopView().findViewById(R.id.recommenditem_toplike);
                iv2.setAlpha(0f);

                if (isJumpEditUserInfo()) {
                    jumpEditUserInfo();
                    return;
                }

                if (!canScrollToNextUser && !SpUtils.getUserDetailInfo().getVIP()) {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }

            @Override
            public void onCardAppeared(View view, int position) {
                // Each new top card applies the lock state again: unlocked shows the action row,
                // locked shows the VIP button and sets threshold 1 so drags cancel.
                if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                    isShowVipButton(false);
                    // Keeps onResume's 1.0 for an incomplete profile, so its drags still cancel.
                    manager.setSwipeThreshold(isJumpEditUserInfo() ? 1f : 0.1f);
                } else {
                    isShowVipButton(true);
                    manager.setSwipeThreshold(1f);
                }
            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }
        });
        // Rewinding is for VIP users only; others get the VIP dialog. onCardRewound then hides
        // this button again.
        binding.recommendfragmentRollback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getUserDetailInfo().getVIP()) {
                    RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(Duration.Normal.duration)
                            .setInterpolator(new DecelerateInterpolator())
                            .build();
                    manager.setRewindAnimationSetting(setting);
                    binding.recommendfragmentCardstack.rewind();
                } else {
                    VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {
                            isShowVipButton(false);
                            manager.setSwipeThreshold(0.1f);
                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                }
            }
        });
        adapter = new RecyclerView.Adapter<RecommendViewHolder>() {
            @NonNull
            @Override
            public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with a null root, so the item layout has no parent params until the
                // card stack lays it out.
                View view = View.inflate(getLifecycleActivity(), R.layout.recommendfragment_item, null);
                return new RecommendViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
                holder.username.setText(dataList.get(position).getNickname());
                // The image is decoded as RGB_565 and passed through PicassoTransform's zoom
                // transformation with 720 before it is shown in the rounded view.
                Picasso.get()
                        .load(dataList.get(position).getImage())
                        .config(Bitmap.Config.RGB_565)
                        .transform(PicassoTransform.picZoomTransformation(720))
                        .into(holder.userimage);
                if (dataList.get(position).isIsReal())
                    holder.isrealname.setVisibility(View.VISIBLE);
                else
                    holder.isrealname.setVisibility(View.GONE);
                if (dataList.get(position).isIsVIP())
                    holder.isvip.setVisibility(View.VISIBLE);
                else
                    holder.isvip.setVisibility(View.GONE);
                // Height gets "CM" and marry time is joined with a dot. Height "170" with marry
                // time "X" gives "170CM.X", height alone gives "170CM", and marry time alone gives
                // ".X". When both are null or empty, the view is hidden.
                String heightStrAndMarryTime = "";
                if (dataList.get(position).getHeight() != null && !dataList.get(position).getHeight().equals(""))
                    heightStrAndMarryTime = dataList.get(position).getHeight() + "CM";
                if (dataList.get(position).getMarryTime() != null && !dataList.get(position).getMarryTime().equals(""))
                    heightStrAndMarryTime = heightStrAndMarryTime + "." + dataList.get(position).getMarryTime();
                if (heightStrAndMarryTime.equals(""))
                    holder.height.setVisibility(View.GONE);
                else {
                    holder.height.setVisibility(View.VISIBLE);
                    holder.height.setText(heightStrAndMarryTime);
                }
                // A recycled holder may keep overlay alpha from an earlier drag, so both overlays
                // are cleared on every bind.
                holder.topPassIv.setAlpha(0f);
                holder.topLikeIv.setAlpha(0f);
                holder.age.setText(dataList.get(position).getAge() + "");
                // An empty interest list hides the tag container; otherwise the tags are replaced
                // with this user's interests.
                if (dataList.get(position).getInterest().size() == 0) {
                    holder.favoriteView.setVisibility(View.GONE);
                } else {
                    holder.favoriteView.setVisibility(View.VISIBLE);
                    holder.favoriteView.setTags(dataList.get(position).getInterest());
                }

                // Gender 1 selects the male badge background and icon; any other value selects the
                // female ones.
                if (dataList.get(position).getGender() == 1) {
                    holder.ageView.setBackgroundResource(R.drawable.man_flag_bg);
                    holder.genderIcon.setImageResource(R.mipmap.man_flag_icon);
                } else {
                    holder.ageView.setBackgroundResource(R.drawable.woman_flag_bg);
                    holder.genderIcon.setImageResource(R.mipmap.woman_flag_icon);
                }
                if (dataList.get(position).isIsEducation()) {
                    holder.eduFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.eduFlag.setVisibility(View.GONE);
                }
                if (dataList.get(position).isIsCar()) {
                    holder.carFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.carFlag.setVisibility(View.GONE);
                }
                if (dataList.get(position).isIsHome()) {
                    holder.houseFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.houseFlag.setVisibility(View.GONE);
                }
                if (dataList.get(position).isIsEnterprise()) {
                    holder.companyFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.companyFlag.setVisibility(View.GONE);
                }
                // A photo count of 0 hides the badge; otherwise a count of 3, for example, shows
                // "3张".
                if (dataList.get(position).getLifePhotoCount() == 0) {
                    holder.photonumll.setVisibility(View.GONE);
                } else {
                    holder.photonumll.setVisibility(View.VISIBLE);
                    holder.photonumtv.setText(dataList.get(position).getLifePhotoCount() + "张");
                }
                // Both click listeners capture the position at bind time and open the user bound
                // to this holder. This one checks only the quota/VIP rule, not profile
                // completeness.
                holder.toUserdetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                            Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                            intent.putExtra("userId", dataList.get(position).getUserId());
                            intent.putExtra("openPageType", 1);
                            startActivity(intent);
                        } else {
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    isShowVipButton(false);
                                    manager.setSwipeThreshold(0.1f);
                                }

                                @Override
                                public void onPayError(String msg) {

                                }
                            });
                        }
                    }
                });
                // Tapping the card itself checks completeness first, then the quota/VIP rule,
                // before opening the user detail screen with openPageType 1.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isJumpEditUserInfo()) {
                            jumpEditUserInfo();
                            return;
                        }
                        if (canScrollToNextUser || SpUtils.getUserDetailInfo().getVIP()) {
                            Intent intent = new Intent(getLifecycleActivity(), UserDetailAty.class);
                            intent.putExtra("userId", dataList.get(position).getUserId());
                            intent.putExtra("openPageType", 1);
                            startActivity(intent);
                        } else {
                            VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                                @Override
                                public void onPaySuccess() {
                                    isShowVipButton(false);
                                    manager.setSwipeThreshold(0.1f);
                                }

                                @Override
                                public void onPayError(String msg) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        // Three cards are visible, and each lower card is offset by 8 and scaled by 0.85. A
        // threshold of 0.1 is the unlocked default, cards tilt up to 80 degrees, and only
        // horizontal swipes are allowed, by drag or from code.
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.85f);
        manager.setSwipeThreshold(0.1f);
        manager.setMaxDegree(80f);
        manager.setDirections(Direction.HORIZONTAL);//只能左右滑动
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        binding.recommendfragmentCardstack.setLayoutManager(manager);
        binding.recommendfragmentCardstack.setAdapter(adapter);
        // Change animations are turned off so that notifyItemRangeChanged rebinds cards without
        // the default cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recommendfragmentCardstack.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Sends one gift to the user on top. On success, it swipes that card right and plays the
     * flower and cost animations.
     */
    private void sendFlower() {
        // No card is left once the top position reaches the list size.
        if (manager.getTopPosition() >= dataList.size()) {
            return;
        }
        // A JSONException from put is only logged; the request is still sent with whatever fields
        // were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("giver", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("receiver", dataList.get(manager.getTopPosition()).getUserId());
            jsonObject.put("giftId", "101");
            jsonObject.put("count", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.SEND_FLOWER, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject jsonObject) {
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Right)
                        .setDuration(Duration.Slow.duration)
                        .setInterpolator(new AccelerateInterpolator())
                        .build();
                manager.setSwipeAnimationSetting(setting);
                // The right swipe goes through onCardSwiped, so a sent flower is also reported as
                // a like.
                binding.recommendfragmentCardstack.swipe();
                CommonLib.sendFlowerMsg(dataList.get(manager.getTopPosition()).getUserId());
                // The flower moves 200 px up while fading out, both over 500 ms in one set.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -200);
                AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
                AnimationSet animSet = new AnimationSet(true);
                animSet.addAnimation(animation);
                animSet.addAnimation(fadeOut);
                animSet.setDuration(500);
                binding.recommendfragmentAnimFlower.startAnimation(animSet);
                // The cost icon grows from 0 to 1.4 around the parent's centre in 500 ms. Its
                // start listener shows "-20" on the button text with its own scale-in, and its end
                // listener puts "送花" back.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.4f, 0f, 1.4f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        binding.recommendfragmentSendflowerTv.setText("-20");
                        ScaleAnimation scaleAnimationText = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimationText.setDuration(500);
                        binding.recommendfragmentSendflowerTv.startAnimation(scaleAnimationText);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.recommendfragmentSendflowerTv.setText("送花");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.recommendfragmentAnimMoney.startAnimation(scaleAnimation);
            }

            @Override
            public void onError(String msg) {
                // The error message "2000" opens the recharge dialog, whose callbacks do nothing;
                // any other message is shown as a toast.
                if (msg.equals("2000")) {
                    RechargeDialog.showRechargeDialog(getLifecycleActivity(), new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {

                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                } else {
                    Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches a batch of recommended users and appends it to dataList.
     */
    private void getRecommendList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_RECOMMEND_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject jsonObject) {
                try {
                    // If "list" is missing, the JSONException is logged and the list is unchanged.
                    // If a later entry fails, the entries parsed before it stay, and the notify
                    // below still runs.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        dataList.add(new Gson().fromJson(jsonArray.get(i).toString(), RecommendUserInfo.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rebinds from the top card to the end of the list. With top 10 and size 20,
                // positions 10 to 19 are notified.
                adapter.notifyItemRangeChanged(manager.getTopPosition(), dataList.size() - manager.getTopPosition());
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each time the fragment resumes, the threshold is set again from profile completeness alone,
     * and the remaining cards are rebound so any changed data shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isJumpEditUserInfo())
            manager.setSwipeThreshold(1.0f);
        else
            manager.setSwipeThreshold(0.1f);
        // adapter is null until initCardStackView has run.
        if (adapter != null)
            adapter.notifyItemRangeChanged(manager.getTopPosition(), dataList.size() - manager.getTopPosition());
    }

    /**
     * Reports a pass ("0") or like ("1") on userId, updates the rollback button, then handles the
     * quota, mutual-like and end-of-list results from the response.
     */
    private void loveOrPassUser(String userId, String status) {
        if (status.equals("0")) {
            // The regret guide appears only once, because the flag is cleared right after it is
            // shown.
            if (SpUtils.isShowRegretGuide()) {
                ((MainActivity) getLifecycleActivity()).showRegretGuideDialog();
                SpUtils.setShowRegretGuide(false);
            }
            // Only a pass can be undone, so rollback is shown after a pass and hidden after a
            // like.
            binding.recommendfragmentRollback.setVisibility(View.VISIBLE);
        } else {
            binding.recommendfragmentRollback.setVisibility(View.GONE);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("likeUserId", userId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.LOVE_RECOMMEND_USER, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject jsonObject) {
                try {
                    // A count of 0 locks further actions. A VIP user keeps the action row and the
                    // 0.1 threshold.
                    if (jsonObject.getInt("count") == 0) {
                        canScrollToNextUser = false;
                        if (!canScrollToNextUser && !SpUtils.getUserDetailInfo().getVIP()) {
                            isShowVipButton(true);
                            manager.setSwipeThreshold(1f);
                        }
                    }
                    // A mutual like counts only for a like request. The device vibrates for 120 ms
                    // and the match screen opens with that user's image, name and id.
                    if (jsonObject.getInt("isLikeToo") == 1 && status.equals("1")) {
                        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(120);
                        // The liked card has already left the top, so the user is found by id.
                        RecommendUserInfo likedUser = null;
                        // The loop keeps the last entry with a matching id if the id appears more
                        // than once.
                        for (RecommendUserInfo info : dataList) {
                            if (info.getUserId().equals(userId)) {
                                likedUser = info;
                            }
                        }
                        Intent intent = new Intent(getLifecycleActivity(), PairSuccessAty.class);
                        intent.putExtra("userimage", likedUser.getImage());
                        intent.putExtra("username", likedUser.getNickname());
                        intent.putExtra("userid", likedUser.getUserId());
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Once every loaded card is swiped, the next batch is fetched; an empty list does
                // not trigger a fetch here.
                if (manager.getTopPosition() == dataList.size() && dataList.size() != 0)
                    getRecommendList();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Acts only when the fragment is hidden: a VIP user gets the action row and the 0.1 threshold
     * back. Showing the fragment again changes nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (SpUtils.getUserDetailInfo().getVIP()) {
                isShowVipButton(false);
                manager.setSwipeThreshold(0.1f);
            }
        }
    }

    /**
     * Looks up the views of one card once, when the holder is created, so onBindViewHolder can set
     * them without searching again.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootView, isvip, ageView, eduFlag, carFlag, houseFlag, companyFlag, photonumll;
        private TextView username, height, age, photonumtv;
        private ImageView isrealname, topPassIv, topLikeIv, genderIcon;
        private TagContainerLayout favoriteView;
        private RoundedImageView userimage;
        private TextView toUserdetail;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.recommenditem_username);
            userimage = itemView.findViewById(R.id.recommenditem_userimage);
            isrealname = itemView.findViewById(R.id.recommenditem_isrealname);
            isvip = itemView.findViewById(R.id.recommenditem_isvip);
            topLikeIv = itemView.findViewById(R.id.recommenditem_toplike);
            topPassIv = itemView.findViewById(R.id.recommenditem_toppass);
            height = itemView.findViewById(R.id.recommenditem_height_marrytime);
            age = itemView.findViewById(R.id.recommenditem_age_tv);
            favoriteView = itemView.findViewById(R.id.recommenditem_favorite_container);
            ageView = itemView.findViewById(R.id.recommenditem_age_view);
            genderIcon = itemView.findViewById(R.id.recommenditem_gender_icon);
            eduFlag = itemView.findViewById(R.id.recommenditem_edu_flag);
            carFlag = itemView.findViewById(R.id.recommenditem_car_flag);
            houseFlag = itemView.findViewById(R.id.recommenditem_house_flag);
            companyFlag = itemView.findViewById(R.id.recommenditem_company_flag);
            photonumll = itemView.findViewById(R.id.recommenditem_photonumll);
            photonumtv = itemView.findViewById(R.id.recommenditem_photonumtv);
            toUserdetail = itemView.findViewById(R.id.recommenditem_userdetail);
            rootView = itemView.findViewById(R.id.recommenditem_rootview);
        }
    }

    /**
     * Registered on the activity with RECEIVER_NOT_EXPORTED, so only broadcasts from within this
     * app with the refresh action reach it.
     */
    private void createBroadCast() {
        refreshRecommendBroadCast = new RefreshRecommendBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welribex.refreshrecommendbroadcast");
        ContextCompat.registerReceiver(getLifecycleActivity(), refreshRecommendBroadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering, such as for a receiver that is not registered, is
        // ignored.
        try {
            getLifecycleActivity().unregisterReceiver(refreshRecommendBroadCast);
        } catch (Exception e) {

        }
    }

    class RefreshRecommendBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action starts a reload; other intents do nothing.
            if (intent.getAction().equals("com.welribex.refreshrecommendbroadcast")) {
                getRecommendListAndRefresh();
            }
        }
    }

    /**
     * Unlike getRecommendList, this replaces the whole list and rebinds every item with
     * notifyDataSetChanged.
     */
    private void getRecommendListAndRefresh() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_RECOMMEND_LIST, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject jsonObject) {
                // The list is cleared before parsing, so on a parse error it holds only the
                // entries parsed before the failure.
                dataList.clear();
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        dataList.add(new Gson().fromJson(jsonArray.get(i).toString(), RecommendUserInfo.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The VIP button and the bottom action row are always shown one at a time, never together.
     */
    private void isShowVipButton(boolean isShow) {
        if (isShow) {
            binding.recommendfragmentOpenvip.setVisibility(View.VISIBLE);
            binding.recommendfragmentBottomll.setVisibility(View.GONE);
        } else {
            binding.recommendfragmentOpenvip.setVisibility(View.GONE);
            binding.recommendfragmentBottomll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A long toast asks the user to complete their profile, then the edit screen opens.
     */
    private void jumpEditUserInfo() {
        Toast.makeText(getLifecycleActivity(), "让更多人了解真实的你，快来补充一下资料吧", Toast.LENGTH_LONG).show();
        startActivity(new Intent(getLifecycleActivity(), EditUserInfoAty.class));
    }

    private boolean isJumpEditUserInfo() {
        // Completeness is stored as text and parsed as a double: "49.5" returns true and "50"
        // returns false. Text that is not a number throws NumberFormatException.
        if (Double.parseDouble(SpUtils.getUserDetailInfo().getCompleteness()) < 50) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The spacer view is set to the status bar height, so the content below it starts under the
     * status bar.
     */
    private void setStatebarView() {
        int statusBarHeight = Utils.getStatusBarHeight(getLifecycleActivity());
        ViewGroup.LayoutParams layoutParams = binding.recommendfragmentStatebarview.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.recommendfragmentStatebarview.setLayoutParams(layoutParams);
    }
}
