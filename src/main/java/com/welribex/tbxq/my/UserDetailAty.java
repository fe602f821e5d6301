/*
 * Shows another user's profile page. onCreate reads the target userId and an openPageType from the
 * launching Intent, picks which bottom buttons are visible, and sends two separate requests. The
 * profile reply is parsed with Gson into userInfo and passed to initView, which fills the tags,
 * photos, voice clip and verification badges. The latest-post reply is passed to initTangwenll.
 * Taps then send like, pass, re-pair, remove, flower and praise requests, and the like, pass and
 * pairing requests close the page on success. The voice player's state (mediaPlayer, isPlaying,
 * animationDrawable) is shared by the play button, startPlayer's completion listener and
 * onDestroy.
 */
package com.welribex.tbxq.my;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.RechargeDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyLoveuserdetailBinding;
import com.welribex.tbxq.model.RecommendAuth;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.player.TCVideoInfo;
import com.welribex.tbxq.player.TCVodPlayerActivity;
import com.welribex.tbxq.recommend.PairSuccessAty;
import com.welribex.tbxq.tangwen.PictureViewAty;
import com.welribex.tbxq.tangwen.TangWenDetailAty;
import com.welribex.tbxq.utils.PicassoTransform;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose data arrives in two independent network replies. userInfo is null until the
 * profile reply is parsed, so any handler that can run before initView must check it; handlers
 * created inside initView can rely on it being set.
 */
public class UserDetailAty extends BaseActivity {

    /**
     * Created in onCreate before any request is sent. Every view access in the network callbacks
     * and click handlers goes through it.
     */
    private AtyLoveuserdetailBinding binding;

    /**
     * Taken from the "userId" extra. It is sent as "userId" in the profile and post requests, as
     * "receiver" for flowers and as "likeUserId" for like, pass and pairing requests.
     */
    private String userId;
    /**
     * Read once in onCreate with default 1. Values 1 to 5 are handled by onCreate's visibility
     * chain. Value 4 also swaps the button icons in initView and sends both buttons to repairUser,
     * and value 5 adds isTangwenDetail to the pairing-success Intent.
     */
    private int openPageType = 1; //进入页面类型, 决定底部操作按钮的显示, 4为重新配对/移除配对

    /**
     * Filled only by getUserDetail's success callback, then read by initView, by the "more posts"
     * click, by the pairing-success Intent and by the verification dialog.
     */
    private UserDetailInfo userInfo;

    /**
     * Player for the voice clip started from the play button. It is set in startPlayer and set
     * back to null when it is stopped, when playback completes, and in onDestroy while playing.
     * getVoiceFileTime uses its own local player and never touches this field.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Flipped on every play-button tap, after the stop or start work is done. The completion
     * listener resets it to false, so the next tap starts playback again.
     */
    private boolean isPlaying = false;
    /**
     * Taken from the animation ImageView's drawable on the first startPlayer call. Stop paths
     * check it for null because a stop may run before anything has played.
     */
    private AnimationDrawable animationDrawable;


    /**
     * binding is inflated and set as the content view before the two requests are sent, because
     * their callbacks write into binding's views. The requests return separately, so the post
     * section and the profile section can be filled in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyLoveuserdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        openPageType = getIntent().getIntExtra("openPageType", 1);
        userId = getIntent().getStringExtra("userId");
        getUserDetail();
        getLastTangwen();

        // Lets the root container animate size changes of its children, for example when the
        // verification panel is toggled. The root layout must already carry a LayoutTransition,
        // because getLayoutTransition returns null for a layout without one.
        binding.atyloveuserdetailRootll.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Visibility of the pass, flower and love buttons by page type: 1 and 5 show all three, 2
        // and 3 show only the flower, and 4 shows pass and love without the flower. Any other
        // value leaves the layout's own defaults.
        if (openPageType == 1) {
            binding.atyloveuserdetailPassuser.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailFlowerrl.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailLoveuser.setVisibility(View.VISIBLE);
        } else if (openPageType == 2 || openPageType == 3) {
            binding.atyloveuserdetailPassuser.setVisibility(View.GONE);
            binding.atyloveuserdetailFlowerrl.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailLoveuser.setVisibility(View.GONE);
        } else if (openPageType == 4) {
            binding.atyloveuserdetailPassuser.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailFlowerrl.setVisibility(View.GONE);
            binding.atyloveuserdetailLoveuser.setVisibility(View.VISIBLE);
        } else if (openPageType == 5) {
            binding.atyloveuserdetailPassuser.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailFlowerrl.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailLoveuser.setVisibility(View.VISIBLE);
        }

        // This placeholder title is replaced by the user's nickname once initView runs.
        TextUtils.setTextBold(binding.atyloveuserdetailTitlebar.publicTitlebarName);
        binding.atyloveuserdetailTitlebar.publicTitlebarName.setText("用户详情");
        binding.atyloveuserdetailTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.atyloveuserdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each tap sends its own flower request. The animations only run after the server accepts
        // the gift.
        binding.atyloveuserdetailFlowericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFlower();
            }
        });
    }

    /**
     * Sends a gift from the logged-in user, read from SpUtils, to the viewed user. On success it
     * animates the icons and passes the receiver id to CommonLib.sendFlowerMsg. The error code
     * "2000" opens the recharge dialog, and any other error text is shown as a toast.
     */
    private void sendFlower() {
        JSONObject jsonObject = new JSONObject();
        // With literal key names and string values these puts do not throw. The catch only
        // satisfies the checked JSONException that put declares.
        try {
            jsonObject.put("giver", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("receiver", userId);
            jsonObject.put("giftId", "101");
            jsonObject.put("count", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.SEND_FLOWER, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject jsonObject) {
                // The flower icon rises 300 pixels while fading from opaque to clear, both over
                // 500 ms in one set with a shared interpolator. fillAfter is not set, so the icon
                // springs back into place when the animation ends.
                TranslateAnimation alphaAnimation = new TranslateAnimation(0, 0, 0, -300);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(alphaAnimation2);
                animationSet.setDuration(500);
                binding.atyloveuserdetailFlowericon.startAnimation(animationSet);

                // The coin icon grows from zero to full size around the centre of its parent (0.5
                // relative to parent on both axes) over the same 500 ms, so both animations end
                // together.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
                scaleAnimation.setDuration(500);
                binding.atyloveuserdetailMoneyicon.startAnimation(scaleAnimation);

                CommonLib.sendFlowerMsg(userId);
            }

            @Override
            public void onError(String error) {
                // The error text is matched exactly against "2000". The recharge callbacks are
                // empty, so after paying the user must tap the flower again; nothing resends the
                // gift.
                if (error.equals("2000")) {
                    RechargeDialog.showRechargeDialog(UserDetailAty.this, new PayDialog.PayResultCallback() {
                        @Override
                        public void onPaySuccess() {

                        }

                        @Override
                        public void onPayError(String msg) {

                        }
                    });
                } else {
                    Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the target userId and, on success, parses the whole data object into userInfo and
     * calls initView. This is the only path that fills userInfo or builds the profile views.
     */
    private void getUserDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_LOVEUSER_DETAIL, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject jsonObject) {
                // Fields missing from the reply stay at Gson's defaults. initView calls
                // getBaseInfo, getLife, getInterest and getVoice without null checks, so the reply
                // must contain those objects.
                userInfo = new Gson().fromJson(jsonObject.toString(), UserDetailInfo.class);
                initView();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the viewed user's most recent post. An empty reply hides the post block; otherwise
     * the block is shown and bound by initTangwenll.
     */
    private void getLastTangwen() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.USERDETAIL_LAST_TANGWEN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject jsonObject) {
                // Compares the serialized reply, so only an object with no keys at all counts as
                // "no post". Any key, even with empty values, leads to parsing and binding.
                if (jsonObject.toString().equals("{}")) {
                    binding.atyloveuserdetailTangwenll.setVisibility(View.GONE);
                } else {
                    binding.atyloveuserdetailTangwenll.setVisibility(View.VISIBLE);
                    TangWen lastTangWen = new Gson().fromJson(jsonObject.toString(), TangWen.class);
                    initTangwenll(lastTangWen);
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the single latest post to the embedded post views. Taps on the block or on the expand
     * control open TangWenDetailAty at list position 0 with an empty videoListURL. The media area
     * switches between one image, a small grid and a large grid depending on the link count and
     * type.
     */
    private void initTangwenll(TangWen tangWen) {
        // Opens this user's post list with listType 4. The null check is needed because the post
        // reply can arrive before the profile reply, and then there is no nickname or id to pass
        // yet.
        binding.tangwenMorell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(UserDetailAty.this, MyTangwenAty.class);
                intent.putExtra("listType", 4);
                intent.putExtra("otherUserName", userInfo.getNickname());
                intent.putExtra("otherUserID", userInfo.getUserId());
                startActivity(intent);
            }
        });
        if (tangWen.getContent() != null && !tangWen.getContent().equals("")) {
            binding.tangwenContent.setVisibility(View.VISIBLE);
            binding.tangwenContent.setContent(tangWen.getContent());
        } else {
            binding.tangwenContent.setVisibility(View.GONE);
        }
        // Collapsing only shows a toast. The expand action does not unfold the text in place; it
        // opens the post detail page, the same as tapping the block.
        binding.tangwenContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType currentStatus) {
                if (currentStatus.equals(StatusType.STATUS_CONTRACT)) {
                    Toast.makeText(UserDetailAty.this, "收回操作，不真正触发收回操作", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(UserDetailAty.this, TangWenDetailAty.class);
                    intent.putExtra("momentId", tangWen.getId());
                    intent.putExtra("tangwenListPosition", 0);
                    intent.putExtra("videoListURL", "");
                    startActivity(intent);
                }
            }
        }, false);
        binding.atyloveuserdetailTangwenll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserDetailAty.this, TangWenDetailAty.class);
                intent.putExtra("momentId", tangWen.getId());
                intent.putExtra("tangwenListPosition", 0);
                intent.putExtra("videoListURL", "");
                startActivity(intent);
            }
        });
        binding.tangwenSendtime.setText(tangWen.getCreateTime());
        if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
            binding.tangwenPositionll.setVisibility(View.VISIBLE);
            binding.tangwenPosition.setText(tangWen.getPosition());
        } else {
            binding.tangwenPositionll.setVisibility(View.GONE);
        }
        // Counters show the number unless it is empty or "0", in which case the word label is
        // shown: "12" shows 12, "0" shows the read label. The count getters must not return null,
        // because equals is called on them.
        if (!tangWen.getReadCount().equals("") && !tangWen.getReadCount().equals("0")) {
            binding.tangwenReadtv.setText(tangWen.getReadCount());
        } else {
            binding.tangwenReadtv.setText("查看");
        }
        if (!tangWen.getCommentCount().equals("") && !tangWen.getCommentCount().equals("0")) {
            binding.tangwenReplytv.setText(tangWen.getCommentCount());
        } else {
            binding.tangwenReplytv.setText("评论");
        }
        if (!tangWen.getLikeCount().equals("") && !tangWen.getLikeCount().equals("0")) {
            binding.tangwenPraisetv.setText(tangWen.getLikeCount());
        } else {
            binding.tangwenPraisetv.setText("点赞");
        }
        if (tangWen.isIsLike()) {
            binding.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
        } else {
            binding.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
        }
        // The same tangWen object is passed on every tap, and praiseTangWen updates its like flag
        // and count. Each tap therefore toggles from the latest state, not from the one originally
        // loaded.
        binding.tangwenPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praiseTangWen(tangWen);
            }
        });


        //如果没配图,则不显示图片框架
        if (tangWen.getContentLink().size() == 0) {
            binding.tangwenOnePicRl.setVisibility(View.GONE);
            binding.tangwenFourPicGv.setVisibility(View.GONE);
            binding.tangwenNinePicGv.setVisibility(View.GONE);
        }
        //显示一张图的情况
        else if (tangWen.getContentType().equals("2") || tangWen.getContentLink().size() == 1) {
            binding.tangwenOnePicRl.setVisibility(View.VISIBLE);
            binding.tangwenFourPicGv.setVisibility(View.GONE);
            binding.tangwenNinePicGv.setVisibility(View.GONE);
            //配图是视频
            if (tangWen.getContentType().equals("2")) {
                binding.tangwenOnePicPlayicon.setVisibility(View.VISIBLE);
                // A video shows its cover image with a play icon, and a tap hands the post to
                // startLivePlay, which plays the first link as the video URL.
                Picasso.get().load(tangWen.getCover()).into(binding.tangwenOnePicRv);
                binding.tangwenOnePicRv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLivePlay(tangWen);
                    }
                });
            }
            //配图是图片
            else {
                binding.tangwenOnePicPlayicon.setVisibility(View.GONE);
                // A single picture shows its first link, and a tap opens the picture viewer on the
                // whole link list starting at index 0.
                Picasso.get().load(tangWen.getContentLink().get(0)).into(binding.tangwenOnePicRv);
                binding.tangwenOnePicRv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserDetailAty.this, PictureViewAty.class);
                        intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                        intent.putExtra("selectPosition", 0);
                        startActivity(intent);
                    }
                });
            }
        }
        //配图是两张或四张的情况, 显示四张图的宫格
        else if (tangWen.getContentLink().size() == 2 || tangWen.getContentLink().size() == 4) {
            binding.tangwenOnePicRl.setVisibility(View.GONE);
            binding.tangwenFourPicGv.setVisibility(View.VISIBLE);
            binding.tangwenNinePicGv.setVisibility(View.GONE);
            // Only getCount and getView matter for the GridView here, so getItem and getItemId
            // return placeholders. getView ignores convertView and inflates a fresh item for each
            // position, loading link i into it.
            binding.tangwenFourPicGv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return tangWen.getContentLink().size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup viewGroup) {
                    View view = View.inflate(UserDetailAty.this, R.layout.tangwen_fourpic_item, null);
                    RoundedImageView picView = view.findViewById(R.id.tangwen_fourPic_rv);
                    Picasso.get().load(tangWen.getContentLink().get(i)).into(picView);
                    return view;
                }
            });

            // The tapped grid index becomes selectPosition, so the viewer opens on the same
            // picture inside the full link list.
            binding.tangwenFourPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(UserDetailAty.this, PictureViewAty.class);
                    intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                    intent.putExtra("selectPosition", i);
                    startActivity(intent);
                }
            });
        }
        //显示九张图的宫格
        else {
            // Reached for three links or for five or more.
            binding.tangwenOnePicRl.setVisibility(View.GONE);
            binding.tangwenFourPicGv.setVisibility(View.GONE);
            binding.tangwenNinePicGv.setVisibility(View.VISIBLE);
            binding.tangwenNinePicGv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return tangWen.getContentLink().size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup viewGroup) {
                    View view = View.inflate(UserDetailAty.this, R.layout.tangwen_ninepic_item, null);
                    RoundedImageView picView = view.findViewById(R.id.tangwen_ninePic_rv);
                    Picasso.get().load(tangWen.getContentLink().get(i)).into(picView);
                    return view;
                }
            });

            binding.tangwenNinePicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(UserDetailAty.this, PictureViewAty.class);
                    intent.putStringArrayListExtra("photoListStr", tangWen.getContentLink());
                    intent.putExtra("selectPosition", i);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Toggles the logged-in user's like on the post (type "1" with momentId) and ignores the reply
     * body. On success the flag and count are flipped locally on tangWen. For example, count "3"
     * and not liked becomes liked with "4"; tapping again gives "3". Unliking from "1" gives 0,
     * which shows the like label and stores "0".
     */
    private void praiseTangWen(TangWen tangWen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", tangWen.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject data) {
                // An empty count is treated as 0. Any other non-numeric text makes parseInt throw
                // inside the callback.
                int number = tangWen.getLikeCount().equals("") ? 0 : Integer.parseInt(tangWen.getLikeCount());
                // The flag is flipped before the branch, so the branch sees the new state: liked
                // now means increment, unliked now means decrement.
                tangWen.setIsLike(!tangWen.isIsLike());
                if (tangWen.isIsLike()) {
                    binding.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon_select);
                    binding.tangwenPraisetv.setText("" + ++number);
                    tangWen.setLikeCount("" + number);
                } else {
                    binding.tangwenPraiseiv.setImageResource(R.mipmap.tangwen_praise_icon);
                    number--;
                    binding.tangwenPraisetv.setText(number == 0 ? "点赞" : "" + number);
                    tangWen.setLikeCount("" + number);
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }


    /**
     * Fills every profile section from userInfo and wires the buttons that need it. It runs only
     * from getUserDetail's success callback. It assumes that income, education, city, height,
     * weight, emotion and star sign are non-null strings and that the life, interest and voice
     * objects exist.
     */
    private void initView() {
        binding.atyloveuserdetailTitlebar.publicTitlebarName.setText(userInfo.getNickname());
        // Shows the nickname followed by a space, the age and the Chinese age suffix.
        binding.atyloveuserdetailUsername.setText(userInfo.getNickname() + " " + userInfo.getAge() + "岁");
        Picasso.get().load(userInfo.getImage()).into(binding.atyloveuserdetailUserimage);
        TextUtils.setTextBold(binding.atyloveuserdetailVoicetheme);

        if (userInfo.getIsReal()) {
            binding.atyloveuserdetailIsrealname.setVisibility(View.VISIBLE);
        } else {
            binding.atyloveuserdetailIsrealname.setVisibility(View.GONE);
        }
        if (userInfo.getVIP()) {
            binding.atyloveuserdetailIsvip.setVisibility(View.VISIBLE);
        } else {
            binding.atyloveuserdetailIsvip.setVisibility(View.GONE);
        }

        // Page type 4 is the pairing-management mode, so love and pass get re-pair and remove
        // icons. Every other type uses the like and pass icons.
        if (openPageType == 4) {
            binding.atyloveuserdetailLoveuser.setImageResource(R.mipmap.icon_userdetail_repair);
            binding.atyloveuserdetailPassuser.setImageResource(R.mipmap.icon_userdetail_remove);
        } else {
            binding.atyloveuserdetailLoveuser.setImageResource(R.mipmap.icon_userdetail_loveuser);
            binding.atyloveuserdetailPassuser.setImageResource(R.mipmap.icon_userdetail_passuser);
        }

        // In mode 4 a re-pair is sent only if the logged-in user, as stored in SpUtils, is VIP;
        // otherwise the VIP dialog opens with empty callbacks and nothing else happens. In all
        // other modes this is a like ("1").
        binding.atyloveuserdetailLoveuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openPageType == 4) {
                    if (SpUtils.getUserDetailInfo().getVIP()) {
                        repairUser("1");
                    } else {
                        VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                            @Override
                            public void onPaySuccess() {

                            }

                            @Override
                            public void onPayError(String msg) {

                            }
                        });
                    }
                } else {
                    loveOrPassUser("1");
                }
            }
        });
        // In mode 4 this removes the pairing with status "0" and no VIP check; otherwise it is a
        // pass ("0").
        binding.atyloveuserdetailPassuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openPageType == 4) {
                    repairUser("0");
                } else {
                    loveOrPassUser("0");
                }
            }
        });

        // Builds the one-line summary from income (with the income label in front), education and
        // occupation, joined by " | " only between parts that are present. For example, income
        // "5000", empty education and occupation "Engineer" give the income label, 5000, " |
        // Engineer". Only occupation is checked for null.
        String userDetailStr = "";
        if (!userInfo.getBaseInfo().getIncome().equals("")) {
            userDetailStr = userDetailStr + "月收入" + userInfo.getBaseInfo().getIncome();
        }
        if (!userInfo.getBaseInfo().getEducation().equals("")) {
            if (!userDetailStr.equals("")) {
                userDetailStr = userDetailStr + " | ";
            }
            userDetailStr = userDetailStr + userInfo.getBaseInfo().getEducation();
        }
        if (userInfo.getBaseInfo().getOccupation() != null && !userInfo.getBaseInfo().getOccupation().equals("")) {
            if (!userDetailStr.equals("")) {
                userDetailStr = userDetailStr + " | ";
            }
            userDetailStr = userDetailStr + userInfo.getBaseInfo().getOccupation();
        }
        if (userDetailStr.equals("")) {
            binding.atyloveuserdetailUserinfo.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailUserinfo.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailUserinfo.setText(userDetailStr);
        }


        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //5.0以上系统才支持字间距控制
            binding.atyloveuserdetailAboutme.setLetterSpacing((float) 0.05);

        // With no signature the heading, text and spacer are hidden, and the container stays only
        // if there are life photos to show in it. With a signature the spacer appears only when
        // photos follow the text.
        if (userInfo.getSign() == null || userInfo.getSign().equals("")) {
            binding.atyloveuserdetailAboutmename.setVisibility(View.GONE);
            binding.atyloveuserdetailAboutme.setVisibility(View.GONE);
            binding.atyloveuserdetailAboutmespaceview.setVisibility(View.GONE);
            if (userInfo.getLife().getList().size() > 0) {
                binding.atyloveuserdetailAboutmell.setVisibility(View.VISIBLE);
            } else {
                binding.atyloveuserdetailAboutmell.setVisibility(View.GONE);
            }
        } else {
            binding.atyloveuserdetailAboutmell.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutmename.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutme.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutme.setText(userInfo.getSign());
            if (userInfo.getLife().getList().size() > 0) {
                binding.atyloveuserdetailAboutmespaceview.setVisibility(View.VISIBLE);
            } else {
                binding.atyloveuserdetailAboutmespaceview.setVisibility(View.GONE);
            }
        }


        // Hometown is null-checked, but city is not, so city must be non-null in the reply.
        if (userInfo.getBaseInfo().getHometown() != null && !userInfo.getBaseInfo().getHometown().equals("")) {
            binding.atyloveuserdetailHomeaddressTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailHomeaddress.setText(userInfo.getBaseInfo().getHometown());
        } else {
            binding.atyloveuserdetailHomeaddressTagll.setVisibility(View.GONE);
        }
        if (userInfo.getBaseInfo().getCity().equals("")) {
            binding.atyloveuserdetailWorkaddressTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailWorkaddressTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailWorkaddress.setText(userInfo.getBaseInfo().getCity());
        }
        // An empty height, or one of 0 or less, hides the tag. "175" shows "175cm".
        if (userInfo.getBaseInfo().getHeight().equals("") || Double.parseDouble(userInfo.getBaseInfo().getHeight()) <= 0) {
            binding.atyloveuserdetailHeightTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailHeightTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailHeight.setText(userInfo.getBaseInfo().getHeight() + "cm");
        }
        // House and car are always shown, with one of two fixed texts chosen by the boolean.
        binding.atyloveuserdetailHavehouse.setText(userInfo.getBaseInfo().getHome() ? "已购房" : "未购房");
        binding.atyloveuserdetailHavecar.setText(userInfo.getBaseInfo().getCar() ? "已购车" : "未购车");

        if (userInfo.getBaseInfo().getEmotion().equals("")) {
            binding.atyloveuserdetailMarrystateTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailMarrystateTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailMarrystate.setText(userInfo.getBaseInfo().getEmotion());
        }

        if (userInfo.getBaseInfo().getStarSign().equals("")) {
            binding.atyloveuserdetailStarTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailStarTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailStar.setText(userInfo.getBaseInfo().getStarSign());
        }

        // Marriage time is the only tag in this group checked for null; emotion, star sign and
        // education are compared directly.
        if (userInfo.getBaseInfo().getMarryTime() == null || userInfo.getBaseInfo().getMarryTime().equals("")) {
            binding.atyloveuserdetailMarrytimeTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailMarrytimeTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailMarrytime.setText(userInfo.getBaseInfo().getMarryTime());
        }

        if (userInfo.getBaseInfo().getEducation().equals("")) {
            binding.atyloveuserdetailEducationtagnameTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailEducationtagnameTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailEducationtagname.setText(userInfo.getBaseInfo().getEducation());
        }
        // Same rule as height: empty or 0 or less hides the tag, and "kg" is appended.
        if (userInfo.getBaseInfo().getWeight().equals("") || Double.parseDouble(userInfo.getBaseInfo().getWeight()) <= 0) {
            binding.atyloveuserdetailWeightTagll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailWeightTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailWeight.setText(userInfo.getBaseInfo().getWeight() + "kg");
        }


        // Interest names become tags in the order they arrive. setTags runs even for an empty
        // list, and then the title and tag view are hidden.
        ArrayList<UserDetailInfo.Interest.InterestItem> interests = userInfo.getInterest().getList();
        ArrayList<String> interestTagList = new ArrayList<>();
        for (int i = 0; i < interests.size(); i++) {
            interestTagList.add(interests.get(i).getInterestName());
        }
        binding.atyloveuserdetailInteresttag.setTags(interestTagList);
        if (interestTagList.size() == 0) {
            binding.atyloveuserdetailInteresttitle.setVisibility(View.GONE);
            binding.atyloveuserdetailInteresttag.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailInteresttitle.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailInteresttag.setVisibility(View.VISIBLE);
        }

        // Life photo 0 fills the about-me image, photo 1 fills the second fixed image, and each
        // photo from 2 on is loaded into a freshly inflated item added to the photo row. For
        // example, four photos give two fixed images plus two added items. An item is also
        // inflated for indexes 0 and 1, but it is not added.
        for (int i = 0; i < userInfo.getLife().getList().size(); i++) {
            View view = View.inflate(this, R.layout.recommend_lifephoto_item, null);
            RoundedImageView lifePhotoIV = view.findViewById(R.id.recommenditem_lv_lifephoto);
            if (i == 0) {
                Picasso.get().load(userInfo.getLife().getList().get(i).getImage()).transform(getPicassoTransformation()).into(binding.atyloveuserdetailAboutmeimage);
            } else if (i == 1) {
                Picasso.get().load(userInfo.getLife().getList().get(i).getImage()).transform(getPicassoTransformation()).into(binding.atyloveuserdetailAuthimage);
            } else {
                Picasso.get().load(userInfo.getLife().getList().get(i).getImage()).transform(getPicassoTransformation()).into(lifePhotoIV);
                binding.atyloveuserdetailLifephotoll.addView(view);
            }
        }


        // The interest section is hidden only when there are no tags and fewer than three photos,
        // that is, when nothing would be added to the photo row.
        if (interestTagList.size() == 0 && userInfo.getLife().getList().size() < 3) {
            binding.atyloveuserdetailInterestll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailInterestll.setVisibility(View.VISIBLE);
        }


        // The voice block depends on the content text being non-null. The same contentUrl is used
        // both to read the duration and to play the clip.
        if (userInfo.getVoice().getContent() == null) {
            binding.atyloveuserdetailVoicerl.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailVoicerl.setVisibility(View.VISIBLE);
            // getVoiceFileTime prepares asynchronously and fills the time label once the voice
            // URL is ready, so the rest of initView does not wait on it.
            getVoiceFileTime(userInfo.getVoice().getContentUrl());
            binding.atyloveuserdetailVoicetheme.setText(userInfo.getVoice().getContent());
            // While playing, a tap stops the animation, restores the play icon, then stops and
            // releases the player. While idle, a tap calls startPlayer. Either way isPlaying flips
            // afterwards.
            binding.atyloveuserdetailPlayvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPlaying) {
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.loveuser_voice_play_icon);
                        }
                        //停止播放
                        try {
                            // stop throws IllegalStateException when the player is not in a state
                            // that allows stopping, for example before prepareAsync has finished.
                            // Catching it lets release still run.
                            mediaPlayer.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } else {
                        startPlayer(userInfo.getVoice().getContentUrl());
                    }
                    isPlaying = !isPlaying;
                }
            });
        }

        // The row is hidden only when the real-name badge is hidden and the summary line is empty.
        // The VIP badge itself does not count.
        if (binding.atyloveuserdetailIsrealname.getVisibility() == View.GONE && userDetailStr.equals("")) {
            binding.atyloveuserdetailIsvipll.setVisibility(View.GONE);
        } else {
            binding.atyloveuserdetailIsvipll.setVisibility(View.VISIBLE);
        }


        // Toggles the verification panel and swaps the arrow background to match. The root's
        // CHANGING transition animates the resulting resize.
        binding.recommenditemAuthshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.recommenditemAuthll.getVisibility() == View.GONE) {
                    binding.recommenditemAuthll.setVisibility(View.VISIBLE);
                    binding.recommenditemAuthshow.setBackgroundResource(R.mipmap.recommendfg_authbutton_up);
                } else {
                    binding.recommenditemAuthll.setVisibility(View.GONE);
                    binding.recommenditemAuthshow.setBackgroundResource(R.mipmap.recommendfg_authbutton_down);
                }
            }
        });


        TextUtils.setTextBold(binding.recommenditemAuth1Tv);
        TextUtils.setTextBold(binding.recommenditemAuth2Tv);
        TextUtils.setTextBold(binding.recommenditemAuth3Tv);
        TextUtils.setTextBold(binding.recommenditemAuth4Tv);
        TextUtils.setTextBold(binding.recommenditemAuth5Tv);
        TextUtils.setTextBold(binding.recommenditemAuth6Tv);

        // Six flags in fixed order: real name, photo, education, car, company, house. Their index
        // becomes the RecommendAuth id that initAuthData uses for icons and names and that
        // showAuthDialog switches on. A null flag would fail when unboxed.
        Boolean[] authItems = new Boolean[]{userInfo.getIsReal(), userInfo.getPhotoVerified(), userInfo.isEducation(),
                userInfo.isCar(), userInfo.getAuthCompany(), userInfo.isHome()};
        // The list is reordered with passed items first, so slot k shows the k-th entry of that
        // order and not the k-th flag. For example, if only photo and company passed, slot 1 shows
        // photo and slot 2 company, followed by the failed items.
        ArrayList<RecommendAuth> recommendAuths = initAuthData(authItems);
        for (int i = 0; i < recommendAuths.size(); i++) {
            if (i == 0) {
                binding.recommenditemAuth1Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth1Tv.setText(recommendAuths.get(i).getName());
                // The loop variable is copied into a final local so the click listener can capture
                // it. The chain maps six indexes to the six fixed slot views.
                int finalI = i;
                binding.recommenditemAuth1Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            } else if (i == 1) {
                binding.recommenditemAuth2Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth2Tv.setText(recommendAuths.get(i).getName());
                int finalI = i;
                binding.recommenditemAuth2Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            } else if (i == 2) {
                binding.recommenditemAuth3Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth3Tv.setText(recommendAuths.get(i).getName());
                int finalI = i;
                binding.recommenditemAuth3Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            } else if (i == 3) {
                binding.recommenditemAuth4Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth4Tv.setText(recommendAuths.get(i).getName());
                int finalI = i;
                binding.recommenditemAuth4Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            } else if (i == 4) {
                binding.recommenditemAuth5Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth5Tv.setText(recommendAuths.get(i).getName());
                int finalI = i;
                binding.recommenditemAuth5Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            } else if (i == 5) {
                binding.recommenditemAuth6Iv.setImageResource(recommendAuths.get(i).getIcon());
                binding.recommenditemAuth6Tv.setText(recommendAuths.get(i).getName());
                int finalI = i;
                binding.recommenditemAuth6Ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAuthDialog(recommendAuths.get(finalI));
                    }
                });
            }
        }

    }

    /**
     * Sends a like ("1") or a pass ("0") from the logged-in user to the viewed user. When the
     * reply says isLikeToo is 1 and this was a like, the pairing-success screen opens with the
     * profile's image, nickname and id. The page finishes after every success, including a pass.
     */
    private void loveOrPassUser(String status) {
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
            public void onSuccess(String result, JSONObject data) {
                try {
                    // getInt throws if isLikeToo is missing or not a number. The catch skips the
                    // pairing screen, but finish below still runs.
                    if (data.getInt("isLikeToo") == 1) { //相互喜欢配对成功
                        if (status.equals("1")) { //再判断是否为喜欢状况, 如果是,则显示配对成功对话框
                            Intent intent = new Intent(UserDetailAty.this, PairSuccessAty.class);
                            intent.putExtra("userimage", userInfo.getImage());
                            intent.putExtra("username", userInfo.getNickname());
                            intent.putExtra("userid", userInfo.getUserId());
                            if (openPageType == 5) {
                                intent.putExtra("isTangwenDetail", true);
                            }
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Sends status "1" to re-pair or "0" to remove the pairing, shows the matching success toast,
     * then closes the page.
     */
    private void repairUser(String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("likeUserId", userId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.USER_REPAIR, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String result, JSONObject data) {
                if (status.equals("1")) {
                    Toast.makeText(UserDetailAty.this, "重新配对成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserDetailAty.this, "移除配对成功", Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(UserDetailAty.this, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }


    /**
     * Creates a new player for each playback. The animation ImageView's drawable must be an
     * AnimationDrawable, or the cast throws. Playback, the animation and the pause icon start only
     * in onPrepared, so nothing moves until the stream is ready.
     */
    private void startPlayer(String voiceUrl) {
        this.animationDrawable = (AnimationDrawable) binding.atyloveuserdetailAnimationiv.getDrawable();

        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(voiceUrl);
            // prepareAsync returns at once. MediaPlayer delivers its events on the looper of the
            // thread that created it, here the main thread, so setting the listeners just after
            // this still catches onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                animationDrawable.start();
                binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.createvoice_pause_icon);
            }
        });

        // The parameter hides the field, so the field is cleared through UserDetailAty.this.
        // Clearing it along with isPlaying means the next tap starts a new player instead of
        // stopping a released one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.loveuser_voice_play_icon);
                }
                mediaPlayer.release();
                UserDetailAty.this.mediaPlayer = null;
                isPlaying = false;
            }
        });
    }

    /**
     * Uses a separate, short-lived player only to read the clip length. It is released in
     * onPrepared, in the error listener or after a failed setDataSource. The label shows whole
     * seconds, truncated: 15800 ms shows "15". A duration of 0 leaves the label unchanged, and -1
     * would show "0".
     */
    private void getVoiceFileTime(String voiceUrl) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(voiceUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int duration = mp.getDuration();
                    if (duration != 0) {
                        binding.atyloveuserdetailVoicetime.setText("" + (duration / 1000));
                        TextUtils.setTextBold(binding.atyloveuserdetailVoicetime);
                        TextUtils.setTextBold(binding.atyloveuserdetailVoicetimeS);
                    }
                    mp.release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.release();
                    // Returning true marks the error as handled, so no completion callback follows
                    // the release.
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Shrinks large life photos before display. Widths under 720 are returned unchanged. Wider
     * images are scaled to width 720 with the same aspect ratio: 1080x1920 gives a ratio of about
     * 1.778 and a height of 1280, so the result is 720x1280. A very wide image whose target height
     * truncates to 0 is returned unchanged.
     */
    private Transformation getPicassoTransformation() {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                if (source.getWidth() == 0) {
                    return source;
                }

                if (source.getWidth() < 720) {
                    return source;
                }
                int targetWidth = 720;
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                if (targetHeight != 0) {
                    // Picasso's Transformation contract requires the source to be recycled
                    // whenever a different bitmap is returned.
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                return "transformation" + " desiredWidth";
            }
        };
    }

    /**
     * Returns all six items. Passed items come first, then failed ones, each group in original
     * index order, and every item keeps its original index as id. For example, flags [false, true,
     * false, false, true, false] give ids 1, 4, 0, 2, 3, 5.
     */
    private ArrayList<RecommendAuth> initAuthData(Boolean[] authItems) {
        Integer[] authIcons = new Integer[]{R.mipmap.recommend_auth_1, R.mipmap.recommend_auth_2, R.mipmap.recommend_auth_3,
                R.mipmap.recommend_auth_4, R.mipmap.recommend_auth_5, R.mipmap.recommend_auth_6};
        Integer[] noAuthIcons = new Integer[]{R.mipmap.recommend_noauth_1, R.mipmap.recommend_noauth_2, R.mipmap.recommend_noauth_3,
                R.mipmap.recommend_noauth_4, R.mipmap.recommend_noauth_5, R.mipmap.recommend_noauth_6};
        String[] authNames = new String[]{"已实名认证", "照片已认证", "学历已认证", "车辆已认证", "企业已认证", "房产已认证"};
        String[] noAuthNames = new String[]{"未实名认证", "照片未认证", "学历未认证", "车辆未认证", "企业未认证", "房产未认证"};

        ArrayList<RecommendAuth> OnAuths = new ArrayList<>();
        ArrayList<RecommendAuth> OffAuths = new ArrayList<>();

        for (int i = 0; i < authItems.length; i++) {
            if (authItems[i]) {
                RecommendAuth recommendAuth = new RecommendAuth();
                recommendAuth.setId(i);
                recommendAuth.setState(true);
                recommendAuth.setIcon(authIcons[i]);
                recommendAuth.setName(authNames[i]);
                OnAuths.add(recommendAuth);
            } else {
                RecommendAuth recommendAuth = new RecommendAuth();
                recommendAuth.setId(i);
                recommendAuth.setState(false);
                recommendAuth.setIcon(noAuthIcons[i]);
                recommendAuth.setName(noAuthNames[i]);
                OffAuths.add(recommendAuth);
            }
        }

        ArrayList<RecommendAuth> result = new ArrayList<>();
        result.addAll(OnAuths);
        result.addAll(OffAuths);

        return result;
    }

    /**
     * Opens details only for passed items. Failed ones ignore the tap. The viewer's own real-name
     * status must be "2", or the verify prompt is shown instead. Otherwise a dialog shows the
     * header and the one section that matches the item id.
     */
    private void showAuthDialog(RecommendAuth recommendAuth) {
        if (!recommendAuth.isState()) {
            return;
        }

        // Status is compared as text. Null or any value other than "2" goes to the verify prompt.
        if (SpUtils.getUserDetailInfo().getReal().getStatus() == null || !SpUtils.getUserDetailInfo().getReal().getStatus().equals("2")) {
            showVerifyDialog();
            return;
        }

        // The mask is black with alpha A8, dimming the page behind the dialog.
        CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_recommend_auth) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView dialogView = v.findViewById(R.id.authdialog_title);
                        ImageView topIV = v.findViewById(R.id.authdialog_topbg);
                        ImageView closeIv = v.findViewById(R.id.authdialog_close);

                        closeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // One formatter serves all six cases. DateFormat.format accepts either a
                        // Date or a Number of milliseconds, which is how the non-real-name cases
                        // can pass their updateTime directly.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

                        LinearLayout type1LL = v.findViewById(R.id.authdialog_type1ll);
                        TextView type1LLType1Name = v.findViewById(R.id.authdialog_type1ll_name);
                        TextView type1LLType1Number = v.findViewById(R.id.authdialog_type1ll_number);
                        TextView type1LLType1Time = v.findViewById(R.id.authdialog_type1ll_time);
                        LinearLayout type2LL = v.findViewById(R.id.authdialog_type2ll);
                        TextView type2LLTime = v.findViewById(R.id.authdialog_type2ll_time);
                        RoundedImageView type2LLPhoto = v.findViewById(R.id.authdialog_type2ll_photo);
                        LinearLayout type3LL = v.findViewById(R.id.authdialog_type3ll);
                        TextView type3LLTime = v.findViewById(R.id.authdialog_type3ll_time);
                        TextView type3LLLevel = v.findViewById(R.id.authdialog_type3ll_level);
                        TextView type3LLSchool = v.findViewById(R.id.authdialog_type3ll_school);
                        LinearLayout type4LL = v.findViewById(R.id.authdialog_type4ll);
                        TextView type4LLName = v.findViewById(R.id.authdialog_type4ll_name);
                        TextView type4LLTime = v.findViewById(R.id.authdialog_type4ll_time);
                        LinearLayout type5LL = v.findViewById(R.id.authdialog_type5ll);
                        TextView type5LLName = v.findViewById(R.id.authdialog_type5ll_name);
                        TextView type5LLTime = v.findViewById(R.id.authdialog_type5ll_time);
                        TextView type5LLPosition = v.findViewById(R.id.authdialog_type5ll_position);
                        LinearLayout type6LL = v.findViewById(R.id.authdialog_type6ll);
                        TextView type6LLAddress = v.findViewById(R.id.authdialog_type6ll_address);
                        TextView type6LLTime = v.findViewById(R.id.authdialog_type6ll_time);

                        // Ids 0 to 5 follow the flag order built in initView. Only the matching
                        // section is made visible; the other sections keep their layout state.
                        switch (recommendAuth.getId()) {
                            case 0:
                                dialogView.setText("通过实名认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type1);
                                type1LL.setVisibility(View.VISIBLE);
                                type1LLType1Name.setText(userInfo.getReal().getName());
                                type1LLType1Number.setText(userInfo.getReal().getCardId());
                                // The real-name update time is a string of epoch milliseconds,
                                // converted to a Date. Text that is not numeric makes parseLong
                                // throw.
                                type1LLType1Time.setText(sdf.format(new Date(Long.parseLong(userInfo.getReal().getUpdateTime()))));
                                break;
                            case 1:
                                dialogView.setText("通过照片认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type2);
                                type2LL.setVisibility(View.VISIBLE);
                                type2LLTime.setText(sdf.format(userInfo.getPhoto().getUpdateTime()));
                                // The photo is decoded as RGB_565 and passed through
                                // PicassoTransform.picZoomTransformation(120) before display.
                                Picasso.get().load(userInfo.getPhoto().getImage()).config(Bitmap.Config.RGB_565).transform(PicassoTransform.picZoomTransformation(120)).into(type2LLPhoto);
                                break;
                            case 2:
                                dialogView.setText("通过学历认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type3);
                                type3LL.setVisibility(View.VISIBLE);
                                type3LLTime.setText(sdf.format(userInfo.getEducation().getUpdateTime()));
                                type3LLLevel.setText(userInfo.getEducation().getDegree());
                                type3LLSchool.setText(userInfo.getEducation().getName());
                                break;
                            case 3:
                                dialogView.setText("通过车辆认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type4);
                                type4LL.setVisibility(View.VISIBLE);
                                type4LLName.setText(userInfo.getCar().getName());
                                type4LLTime.setText(sdf.format(userInfo.getCar().getUpdateTime()));
                                break;
                            case 4:
                                dialogView.setText("通过企业认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type5);
                                type5LL.setVisibility(View.VISIBLE);
                                type5LLName.setText(userInfo.getCompany().getName());
                                type5LLTime.setText(sdf.format(userInfo.getCompany().getUpdateTime()));
                                type5LLPosition.setText(userInfo.getCompany().getPosition());
                                break;
                            case 5:
                                dialogView.setText("通过房产认证");
                                topIV.setImageResource(R.mipmap.auth_dialog_type6);
                                type6LL.setVisibility(View.VISIBLE);
                                type6LLAddress.setText(userInfo.getHome().getName());
                                type6LLTime.setText(sdf.format(userInfo.getHome().getUpdateTime()));
                                break;
                        }

                    }
                })
                .show();

    }

    /**
     * Prompts the viewer to complete real-name verification. The verify button opens RealNameAty
     * and dismisses the dialog; the close button only dismisses it.
     */
    private void showVerifyDialog() {
        CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_verify) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView textView2 = v.findViewById(R.id.dialog_verify_verify);
                        TextView textView3 = v.findViewById(R.id.dialog_verify_close);
                        TextView text = v.findViewById(R.id.dialog_verify_content);
                        text.setText("通过实名认证后，方可查看TA的认证信息");

                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // The target is given by package and class name strings, so
                                // renaming or moving that activity needs this text updated too.
                                intent.setClassName("com.welribex.tbxq", "com.welribex.tbxq.my.RealNameAty");
                                startActivity(intent);

                                dialog.dismiss();
                            }
                        });

                        textView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    //点击打开视频播放
    private void startLivePlay(TangWen tangWen) {

        // Packs the video post into a single-item list for the player screen. The first link is
        // the play URL, and review_status is fixed at 1.
        TCVideoInfo tcLiveInfo = new TCVideoInfo();
        tcLiveInfo.playurl = tangWen.getContentLink().get(0);
        tcLiveInfo.frontcover = tangWen.getCover();
        tcLiveInfo.nickname = tangWen.getNickname();
        tcLiveInfo.userid = tangWen.getUserId();
        tcLiveInfo.headpic = tangWen.getImage();
        tcLiveInfo.fileid = tangWen.getVideoId();
        tcLiveInfo.createTime = tangWen.getCreateTime();
        tcLiveInfo.review_status = 1;

        ArrayList<TCVideoInfo> tcLiveInfoList = new ArrayList<>();
        tcLiveInfoList.add(tcLiveInfo);

        Intent intent = new Intent(this, TCVodPlayerActivity.class);
        intent.putExtra("play_url", tcLiveInfo.playurl);
        intent.putExtra("pusher_id", tcLiveInfo.userid);
        // Falls back to the user id when there is no nickname, and sends an empty file id instead
        // of null.
        intent.putExtra("pusher_name", tcLiveInfo.nickname == null ? tcLiveInfo.userid : tcLiveInfo.nickname);
        intent.putExtra("pusher_avatar", tcLiveInfo.headpic);
        intent.putExtra("cover_pic", tcLiveInfo.frontcover);
        intent.putExtra("file_id", tcLiveInfo.fileid != null ? tcLiveInfo.fileid : "");
        // The list goes in as a Serializable extra, so TCVideoInfo must be Serializable. The
        // bundle below likewise requires TangWen to be Serializable.
        intent.putExtra("txlive_info_list", tcLiveInfoList);
        intent.putExtra("timestamp", tcLiveInfo.createTime);
        intent.putExtra("txlive_info_position", 0);
        intent.putExtra("videoListURL", "");

        Bundle bundle = new Bundle();
        bundle.putSerializable("firstTangWen", tangWen);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * When a voice clip is playing, this stops its animation, then stops and releases the player
     * so the audio ends with the page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            if (isPlaying) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }

                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
