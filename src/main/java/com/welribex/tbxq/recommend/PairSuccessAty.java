/*
 * Shows a mutual-match screen pairing the signed-in user's avatar with the other user's, taken
 * from the intent extras "userimage", "username" and "userid". The chat button turns those extras
 * into a one-to-one conversation, opens the chat and closes this screen. The close button only
 * finishes. The "isTangwenDetail" extra changes nothing but the close button's text.
 */
package com.welribex.tbxq.recommend;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.PairsuccessAtyBinding;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

public class PairSuccessAty extends BaseActivity {

    private PairsuccessAtyBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PairsuccessAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The font tag makes the middle phrase pink inside the otherwise plain sentence.
        binding.pairsuccessTiptv.setText(Html.fromHtml("你们<font color=\"#FF4A8F\">互相喜欢</font>了对方"));
        String userImage = getIntent().getStringExtra("userimage");
        String userName = getIntent().getStringExtra("username");
        String userId = getIntent().getStringExtra("userid");
        boolean isTangwenDetail = getIntent().getBooleanExtra("isTangwenDetail", false);
        // The left avatar comes from the locally stored profile, while the right one uses the
        // passed-in image.
        Picasso.get().load(SpUtils.getUserDetailInfo().getImage()).into(binding.pairsuccessLeftusericon);
        Picasso.get().load(userImage).into(binding.pairsuccessRightusericon);
        binding.pairsuccessChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //jump to Message Activity
                ConversationInfo conversationInfo = new ConversationInfo();
                // The id is the other user's id with a "c2c_" prefix, so user id 123 becomes
                // "c2c_123".
                conversationInfo.setConversationId("c2c_"+userId);
                conversationInfo.setGroup(false);
                conversationInfo.setId(userId);
                conversationInfo.setTitle(userName);
                conversationInfo.setTop(false);
                conversationInfo.setIconPath(userImage);
                TUIConversationUtils.startChatActivity(conversationInfo);
                // Finishing after starting the chat removes this screen from the back stack, so
                // leaving the chat does not show the match again.
                finish();
            }
        });
        if (isTangwenDetail) {
            binding.pairsuccessClose.setText("关闭");
        }
        binding.pairsuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
