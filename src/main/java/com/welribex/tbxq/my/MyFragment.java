package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.MyfragmentBinding;
import com.welribex.tbxq.utils.RequestUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {

    /**
     * Assigned once in initView and read by every click listener, refreshUI and the counter
     * callbacks, so initView must have run before any of them.
     */
    private MyfragmentBinding binding;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = MyfragmentBinding.inflate(inflater, container, false);

        // Must follow the inflate call, because it reads the spacer view out of binding.
        setStatebarView();

        // Gender 1 gets the "女神对比" label and any other value, including 0 or null-derived
        // defaults, gets "男神对比". The label is set only when the view is created, so it is not
        // updated by later refreshes.
        if (SpUtils.getUserDetailInfo().getGender() == 1) {
            binding.myfragmentContrasttv.setText("女神对比");
        } else {
            binding.myfragmentContrasttv.setText("男神对比");
        }
        binding.myfragmentGamelog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), GameLogAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), ContrastAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentLovemell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), LoveMeAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentMylovell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyLoveAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentVisitll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), VisitAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentEachlovell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EachOhterLoveAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentMyactivitys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyActivitysAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentVipll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), VipAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentWalletll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyWallteAty.class);
                startActivity(intent);
            }
        });
        // The "my posts", "praise" and "replies" entries all open MyTangwenAty, and only the
        // listType extra (1, 2 or 3) tells that screen which list to show.
        binding.myfragmentMytangwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyTangwenAty.class);
                intent.putExtra("listType", 1);
                startActivity(intent);
            }
        });
        binding.myfragmentMypraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyTangwenAty.class);
                intent.putExtra("listType", 2);
                startActivity(intent);
            }
        });
        binding.myfragmentMyreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MyTangwenAty.class);
                intent.putExtra("listType", 3);
                startActivity(intent);
            }
        });
        // The avatar and the user-info row below both open the same EditUserInfoAty.
        binding.myfragmentUsericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EditUserInfoAty.class);
                startActivity(intent);
            }
        });

        binding.myfragmentSerivice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人设置中的小助手点击
                ConversationInfo conversationInfo = new ConversationInfo();
                // The helper chat is built locally rather than looked up: a one-to-one, unpinned
                // conversation whose id is the helper's user id prefixed with "c2c_", handed
                // straight to the chat UI.
                conversationInfo.setConversationId("c2c_" + MyURL.XIAOTANGZHUSHOU_USERID);
                conversationInfo.setGroup(false);
                conversationInfo.setId(MyURL.XIAOTANGZHUSHOU_USERID);
                conversationInfo.setTitle("小糖助手");
                conversationInfo.setTop(false);
                TUIConversationUtils.startChatActivity(conversationInfo);
            }
        });

        binding.myfragmentUserinforl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EditUserInfoAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentRealname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Real-name status "2" means verification is done, so only a toast is shown. A
                // null status or any other value opens RealNameAty to start or redo it.
                if(SpUtils.getUserDetailInfo().getReal().getStatus() != null && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2"))
                {
                    Toast.makeText(getLifecycleActivity(), "已完成实名认证!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent = new Intent(getLifecycleActivity(), RealNameAty.class);
                    startActivity(intent);
                }
            }
        });
        binding.myfragmentRealphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null checks must come first because a switch on a null String throws
                // NullPointerException. With no photo record or status the user is sent to
                // RealPhotoAty.
                if(SpUtils.getUserDetailInfo().getPhoto() == null || SpUtils.getUserDetailInfo().getPhoto().getStatus() == null)
                {
                    Intent intent = new Intent(getLifecycleActivity(), RealPhotoAty.class);
                    startActivity(intent);
                }
                else
                {
                    String status = SpUtils.getUserDetailInfo().getPhoto().getStatus();
                    // "1" (rejected) and "3" (pending) both fall through to reopen RealPhotoAty,
                    // "2" only shows a toast, and any other status does nothing, since there is no
                    // default branch.
                    switch(status)
                    {
                        case "1":
                        case "3":
                            Intent intent = new Intent(getLifecycleActivity(), RealPhotoAty.class);
                            startActivity(intent);
                        break;
                        case "2":   //已认证
                            Toast.makeText(getLifecycleActivity(), "已完成照片认证", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });
        binding.myfragmentSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), SetAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentAddvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A voice entry counts as missing when the object, its URL or an empty URL is
                // found, and then the user picks a theme first. Otherwise the existing voice
                // object goes to EditVoiceAty as a Serializable under "uservoice".
                if(SpUtils.getUserDetailInfo().getVoice() == null || SpUtils.getUserDetailInfo().getVoice().getContentUrl() == null || SpUtils.getUserDetailInfo().getVoice().getContentUrl().equals(""))
                {
                    Intent intent = new Intent(getLifecycleActivity(), SelectVoiceThemeAty.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(getLifecycleActivity(), EditVoiceAty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("uservoice", SpUtils.getUserDetailInfo().getVoice());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        binding.myfragmentBaseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EditBaseInfoAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentLifephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EditLifePhotoAty.class);
                startActivity(intent);
            }
        });
        binding.myfragmentAboutme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), EditAboutMeAty.class);
                startActivity(intent);
            }
        });

        // Bolds the VIP and wallet titles once at creation; refreshUI never touches these two
        // views.
        TextUtils.setTextBold(binding.myfragmentVipname);
        TextUtils.setTextBold(binding.myfragmentWalletname);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means the profile reflects edits made in the screens opened
        // from this fragment once the user returns.
        refreshUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible does any work. The three counters are fetched here and
        // nowhere else, so they are not reloaded by onResume.
        if(!hidden)
        {
            refreshUI();

            getLoveMeUserNum();
            getMyLoveUserNum();
            getVisitUserNum();
        }
    }

    private void refreshUI()
    {
        // The response object is ignored. Every field below is read from the SpUtils cache at the
        // moment the callback runs.
        RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                // Completeness is shown with a percent sign appended, e.g. 80 becomes "80%".
                binding.myfragmentUserinfoProgresstv.setText(SpUtils.getUserDetailInfo().getCompleteness() + "%");

                // An empty image string loads the bundled default picture instead of a URL.
                if(SpUtils.getUserDetailInfo().getImage().equals(""))
                {
                    Picasso.get().load(R.mipmap.image_bg_default).into(binding.myfragmentUsericon);
                }
                else
                {
                    Picasso.get().load(SpUtils.getUserDetailInfo().getImage()).into(binding.myfragmentUsericon);
                }
                // Name and age are joined with a space and the age suffix, e.g. nickname "Lin" and
                // age 25 give "Lin 25岁".
                binding.myfragmentUsername.setText(SpUtils.getUserDetailInfo().getNickname() + " " + SpUtils.getUserDetailInfo().getAge() + "岁");
                Boolean isVip = SpUtils.getUserDetailInfo().getVIP();
                // The null check comes before the unboxing call, so a missing VIP value is treated
                // as non-VIP instead of throwing.
                if(isVip == null || !SpUtils.getUserDetailInfo().getVIP())
                {
                    binding.myfragmentIsvipFlag.setVisibility(View.GONE);
                }
                else
                {
                    binding.myfragmentIsvipFlag.setVisibility(View.VISIBLE);
                }

                if(SpUtils.getUserDetailInfo().getIsReal())
                {
                    binding.myfragmentIsrealFlag.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.myfragmentIsrealFlag.setVisibility(View.GONE);
                }

                // Only image status "1" (rejected) and "3" (pending review) show the avatar badge,
                // with matching text. Every other status hides it.
                if(SpUtils.getUserDetailInfo().getImageStatus().equals("1"))//未通过
                {
                    binding.myfragmentUsericonStatus.setVisibility(View.VISIBLE);
                    binding.myfragmentUsericonStatus.setText("未通过");
                }
                else if(SpUtils.getUserDetailInfo().getImageStatus().equals("3"))//待审核
                {
                    binding.myfragmentUsericonStatus.setVisibility(View.VISIBLE);
                    binding.myfragmentUsericonStatus.setText("待审核");
                }
                else
                {
                    binding.myfragmentUsericonStatus.setVisibility(View.GONE);
                }

                // Same rule as the real-name click handler: only status "2" reads as finished.
                if(SpUtils.getUserDetailInfo().getReal().getStatus() != null && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2"))
                {
                    binding.myfragmentRealnameStatus.setText("已完成");
                }
                else
                {
                    binding.myfragmentRealnameStatus.setText("未完成");
                }

                // The count is the size of the cached life-photo list, e.g. three entries give
                // "已上传3张".
                binding.myfragmentLifephotoNum.setText("已上传" + SpUtils.getUserDetailInfo().getLife().getList().size() + "张");

                UserDetailInfo.BaseInfo baseInfo = SpUtils.getUserDetailInfo().getBaseInfo();
                // All seven text fields must be non-empty before height and weight are even looked
                // at. Any single empty field marks the basic info incomplete.
                if(baseInfo.getOccupation().equals("") ||
                        baseInfo.getIncome().equals("") ||
                        baseInfo.getEducation().equals("") ||
                        baseInfo.getCity().equals("") ||
                        baseInfo.getHometown().equals("") ||
                        baseInfo.getMarryTime().equals("") ||
                        baseInfo.getEmotion().equals(""))
                {
                    binding.myfragmentBaseinfoState.setText("未完善");
                }
                else
                {
                    // The empty checks come first in the short-circuit chain, so an empty string
                    // never reaches Float.parseFloat. Weight must lie in 40–200 and height in
                    // 140–220, both ends inclusive. For example, weight "55" with height "165" is
                    // complete, while height "230" or weight "39.5" is not.
                    if(baseInfo.getWeight().equals("") || baseInfo.getHeight().equals("") || Float.parseFloat(baseInfo.getWeight()) < 40 || Float.parseFloat(baseInfo.getWeight()) > 200 || Float.parseFloat(baseInfo.getHeight()) < 140 || Float.parseFloat(baseInfo.getHeight()) > 220)
                    {
                        binding.myfragmentBaseinfoState.setText("未完善");
                    }
                    else
                    {
                        binding.myfragmentBaseinfoState.setText("已完善");
                    }
                }

                if(SpUtils.getUserDetailInfo().getPhoto() == null || SpUtils.getUserDetailInfo().getPhoto().getStatus() == null)
                {
                    binding.myfragmentRealphotoStatus.setText("未认证");
                }
                else
                {
                    String status = SpUtils.getUserDetailInfo().getPhoto().getStatus();
                    // Unlike the avatar badge, an unknown status here has no default branch, so
                    // the label keeps whatever text it had before.
                    switch (status)
                    {
                        case "1":   //未通过
                            binding.myfragmentRealphotoStatus.setText("审核未通过");
                        break;
                        case "2":   //已认证
                            binding.myfragmentRealphotoStatus.setText("已认证");
                        break;
                        case "3":   //待审核
                            binding.myfragmentRealphotoStatus.setText("待审核");
                        break;
                    }
                }
            }

            // Failures are ignored, so every view keeps the values from the last successful
            // refresh.
            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Requests only the first page ("current" = "1") of the list of users this user likes. The
     * entries themselves are unused: only the response's "total" count is shown.
     */
    private void getMyLoveUserNum()
    {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            requestData.put("current", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_MYLOVE_USERLIST, requestData.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject response) {
                try {
                    // If "total" is absent, getString throws and the exception is only printed,
                    // leaving the previous count on screen.
                    binding.myfragmentMyloveNum.setText(response.getString("total"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, false);
    }

    /**
     * Mirror of getMyLoveUserNum against the list of users who like this user; only "total" from
     * the first page reaches the label.
     */
    private void getLoveMeUserNum()
    {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            requestData.put("current", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_LOVEME_USERLIST, requestData.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject response) {
                try {
                    binding.myfragmentLovemeNum.setText(response.getString("total"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, false);
    }

    /**
     * Same pattern for the visitor list: the first page is requested and its "total" is written to
     * the visit counter.
     */
    private void getVisitUserNum()
    {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("userId", SpUtils.getUserDetailInfo().getUserId());
            requestData.put("current", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_VISIT_LIST, requestData.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject response) {
                try {
                    binding.myfragmentVisitNum.setText(response.getString("total"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, false);
    }

    /**
     * Sets the spacer's height to the device's status-bar height. The layout params are fetched,
     * changed and reassigned so that the view lays itself out again at the new height.
     */
    private void setStatebarView()
    {
        int statusBarHeight = Utils.getStatusBarHeight(getLifecycleActivity());
        ViewGroup.LayoutParams statusbarLayoutParams = binding.myfragmentStatebarview.getLayoutParams();
        statusbarLayoutParams.height = statusBarHeight;
        binding.myfragmentStatebarview.setLayoutParams(statusbarLayoutParams);
    }
}
