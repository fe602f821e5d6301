/*
 * Shows another user's profile, fetched from the server by the "userId" intent extra, and lets the
 * viewer act on that user: like or pass, or in repair mode restore or remove. onCreate reads the
 * extras and starts the fetch. Its success callback stores the parsed RecommendInfo in userInfo
 * and only then calls initView, so every listener that reads userInfo is installed after the data
 * exists. The like/pass and repair requests post the current user's id, the viewed id and a "1" or
 * "0" status. They open PairSuccessAty when the reply's isLikeToo is 1 on a "1" status, and close
 * the screen on any successful reply. The voice clip is probed once for its length and played on
 * demand through one mediaPlayer field, which the toggle listener, the completion listener and
 * onDestroy all share.
 */
package com.welribex.tbxq.love;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.ui.VipDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyLoveuserdetailBinding;
import com.welribex.tbxq.model.RecommendInfo;
import com.welribex.tbxq.recommend.PairSuccessAty;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveUserDetailAty extends BaseActivity {

    /**
     * Set in onCreate from the "needControl" extra, defaulting to true when the extra is absent;
     * it only decides whether the control row is visible.
     */
    private boolean needControl;

    private AtyLoveuserdetailBinding binding;
    /**
     * Taken from the animation view's drawable in startPlayer, so it stays null until the first
     * playback; both stop paths check it before use.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Flipped by the play button after every tap and reset to false by the completion listener;
     * the tap handler reads it to choose between stopping and starting.
     */
    private boolean isPlaying = false;
    /**
     * Holds only the player of the current playback and is null otherwise; both the stop path and
     * the completion listener release it and set it to null, so onDestroy releases at most one
     * live player.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Id of the viewed user; sent as "userId" in the detail request and as "likeUserId" in the
     * like, pass and repair requests.
     */
    private String userId;

    /**
     * Null until the detail request succeeds; initView and the button listeners it installs read
     * it without null checks, so they depend on onSuccess having run.
     */
    private RecommendInfo userInfo;

    /**
     * Defaults to false; when true it swaps both buttons' icons and routes their taps to
     * repairUser instead of loveOrPassUser.
     */
    private boolean isRepair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyLoveuserdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userId = getIntent().getStringExtra("userId");
        isRepair = getIntent().getBooleanExtra("isRepair",false);

        // The request only needs userId, so it is started as soon as that extra is read; the title
        // bar and control row below do not depend on its result.
        getUserDetail();

        // A missing extra counts as true, so the control row shows unless a caller explicitly
        // passes false.
        needControl = getIntent().getBooleanExtra("needControl", true);

        if (needControl) {
            binding.atyloveuserdetailControl.setVisibility(View.VISIBLE);
        } else {
            binding.atyloveuserdetailControl.setVisibility(View.GONE);
        }


        binding.atyloveuserdetailTitlebar.publicTitlebarName.setText("用户详情");
        binding.atyloveuserdetailTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.atyloveuserdetailTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes this screen; any running playback is released in
                // onDestroy.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the playback player is released here; the short-lived player in getVoiceFileTime is
        // local and releases itself. A player that was stopped or completed is already null, so it
        // is not released twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void getUserDetail(){
        // Request body is {"userId": <userId>}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_LOVEUSER_DETAIL, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag,JSONObject response) {
                // Gson maps the whole response object onto RecommendInfo, and initView fills every
                // view from it. On error only a toast appears, and the buttons get no click
                // listeners.
                userInfo = new Gson().fromJson(response.toString(), RecommendInfo.class);
                initView();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(LoveUserDetailAty.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView(){

        // Nickname and age join with two spaces and the age suffix; a nickname "A" with age 25
        // gives "A  25岁".
        binding.atyloveuserdetailUsername.setText(userInfo.getNickname()+"  "+userInfo.getAge()+"岁");
        Picasso.get()
                .load(userInfo.getImage())
                .resize(720,720)
                .into(binding.atyloveuserdetailUserimage);
        if(userInfo.getIsReal()){
            binding.atyloveuserdetailIsrealname.setVisibility(View.VISIBLE);
        }else{
            binding.atyloveuserdetailIsrealname.setVisibility(View.GONE);
        }
        if(userInfo.getIsVIP()){
            binding.atyloveuserdetailIsvip.setVisibility(View.VISIBLE);
        }else{
            binding.atyloveuserdetailIsvip.setVisibility(View.GONE);
        }

        if(isRepair){
            binding.atyloveuserdetailLoveuser.setImageResource(R.mipmap.icon_userdetail_repair);
            binding.atyloveuserdetailPassuser.setImageResource(R.mipmap.icon_userdetail_remove);
        }else{
            binding.atyloveuserdetailLoveuser.setImageResource(R.mipmap.icon_recommend_loveuser);
            binding.atyloveuserdetailPassuser.setImageResource(R.mipmap.icon_recommend_passuser);
        }

        binding.atyloveuserdetailLoveuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In repair mode a "1" request goes out only when the stored current-user info
                // reports VIP. Otherwise the VIP dialog opens with empty callbacks, so nothing is
                // sent from it and the screen stays open.
                if (isRepair){
                    if(SpUtils.getUserDetailInfo().getVIP()){
                        repairUser("1");
                    }else{
                        VipDialog.showVipDialog(new PayDialog.PayResultCallback() {
                            @Override
                            public void onPaySuccess() {

                            }

                            @Override
                            public void onPayError(String msg) {

                            }

                        });
                    }
                }else{
                    loveOrPassUser("1");
                }
            }
        });

        binding.atyloveuserdetailPassuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRepair){
                    // Sending "0" in repair mode has no VIP check, unlike sending "1".
                    repairUser("0");
                }else{
                    loveOrPassUser("0");
                }
            }
        });

        //工作
        if(userInfo.getBaseInfo().getOccupation()==null||userInfo.getBaseInfo().getOccupation().equals("")){
            // Occupation and hometown are tested for null before "", while income, education,
            // city, emotion and star sign are compared to "" directly, so those fields must be
            // non-null in the response.
            binding.atyloveuserdetailWorkll.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailWorkll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailWork.setText(userInfo.getBaseInfo().getOccupation());
        }

        //工资
        if(!userInfo.getBaseInfo().getIncome().equals("")){
            binding.atyloveuserdetailMoney.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailMoney.setText("月收入"+userInfo.getBaseInfo().getIncome());
        }else{
            binding.atyloveuserdetailMoney.setVisibility(View.GONE);
        }

        //教育程度
        if(!userInfo.getBaseInfo().getEducation().equals("")){
            binding.atyloveuserdetailEducation.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailEducation.setText(userInfo.getBaseInfo().getEducation());
        }else{
            binding.atyloveuserdetailEducation.setVisibility(View.GONE);
        }

        //关于我
        if(userInfo.getSign()!=null&&!userInfo.getSign().equals("")){
            // With a sign, all three about-me parts show. The spacer appears only when life photos
            // also exist.
            binding.atyloveuserdetailAboutmell.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutmename.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutme.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailAboutme.setText(userInfo.getSign());

            if(userInfo.getLife().getList().size()>0){
                binding.atyloveuserdetailAboutmespaceview.setVisibility(View.VISIBLE);
            }else{
                binding.atyloveuserdetailAboutmespaceview.setVisibility(View.GONE);
            }
            
        }else{
            // Without a sign, the text parts hide, but the about-me container stays visible when
            // at least one life photo exists, since photos still fill it.
            binding.atyloveuserdetailAboutmename.setVisibility(View.GONE);
            binding.atyloveuserdetailAboutme.setVisibility(View.GONE);
            binding.atyloveuserdetailAboutmespaceview.setVisibility(View.GONE);
            if(userInfo.getLife().getList().size()>0){
                binding.atyloveuserdetailAboutmell.setVisibility(View.VISIBLE);
            }else{
                binding.atyloveuserdetailAboutmell.setVisibility(View.GONE);
            }
            
            
        }

        //籍贯
        if(userInfo.getBaseInfo().getHometown()==null||userInfo.getBaseInfo().getHometown().equals("")){
            binding.atyloveuserdetailHomeaddressTagll.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailHomeaddressTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailHomeaddress.setText(userInfo.getBaseInfo().getHometown());
        }

        //工作地点
        if(!userInfo.getBaseInfo().getCity().equals("")){
            binding.atyloveuserdetailWorkaddressTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailWorkaddress.setText(userInfo.getBaseInfo().getCity());
        }else{
            binding.atyloveuserdetailWorkaddressTagll.setVisibility(View.GONE);
        }
        //身高
        if(userInfo.getBaseInfo().getHeight()<=0){
            // A height of 0 or below hides the row; a height of 170 shows "170cm".
            binding.atyloveuserdetailHeightTagll.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailHeightTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailHeight.setText(userInfo.getBaseInfo().getHeight()+"cm");
        }
        //房子
        binding.atyloveuserdetailHavehouse.setText(userInfo.getBaseInfo().getIsHome()?"已购房":"未购房");
        //车子
        binding.atyloveuserdetailHavecar.setText(userInfo.getBaseInfo().getIsCar()?"已购车":"未购车");

        //婚姻状况
        if(!userInfo.getBaseInfo().getEmotion().equals("")){
            // The same non-empty rule as the rows above applies to marital status and star sign;
            // an empty string hides the whole tag row.
            binding.atyloveuserdetailMarrystateTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailMarrystate.setText(userInfo.getBaseInfo().getEmotion());
        }else{
            binding.atyloveuserdetailMarrystateTagll.setVisibility(View.GONE);
        }

        //星座
        if(!userInfo.getBaseInfo().getStarSign().equals("")){
            binding.atyloveuserdetailStarTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailStar.setText(userInfo.getBaseInfo().getStarSign());
        }else{
            binding.atyloveuserdetailStarTagll.setVisibility(View.GONE);
        }

        // Marriage time is checked for null first, so an absent value hides the row rather than
        // failing.
        if(userInfo.getBaseInfo().getMarryTime()!=null&&!userInfo.getBaseInfo().getMarryTime().equals("")){
            binding.atyloveuserdetailMarrytimeTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailMarrytime.setText(userInfo.getBaseInfo().getMarryTime());
        }else{
            binding.atyloveuserdetailMarrytimeTagll.setVisibility(View.GONE);
        }

        //学历
        if(!userInfo.getBaseInfo().getEducation().equals("")){
            // Education drives both the plain education line and this tag row, so the two always
            // show or hide together.
            binding.atyloveuserdetailEducationtagnameTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailEducationtagname.setText(userInfo.getBaseInfo().getEducation());
        }else{
            binding.atyloveuserdetailEducationtagnameTagll.setVisibility(View.GONE);
        }
        //体重
        if(userInfo.getBaseInfo().getWeight()<=0){
            // A weight of 0 or below hides the row; a weight of 55 shows "55kg".
            binding.atyloveuserdetailWeightTagll.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailWeightTagll.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailWeight.setText(userInfo.getBaseInfo().getWeight()+"kg");
        }

        //兴趣爱好
        ArrayList<RecommendInfo.Interest.InterestItem> tempList = userInfo.getInterest().getList();
        // Interest names are copied in list order; getInterest().getList() must be non-null or
        // this loop fails.
        ArrayList<String> tagList = new ArrayList<>();
        for(int i=0;i<tempList.size();i++){
            tagList.add(tempList.get(i).getInterestName());
        }

        // The tag view is given the list even when it is empty, and is then hidden below.
        binding.atyloveuserdetailInteresttag.setTags(tagList);

        if(tagList.size()==0){
            binding.atyloveuserdetailInteresttitle.setVisibility(View.GONE);
            binding.atyloveuserdetailInteresttag.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailInteresttitle.setVisibility(View.VISIBLE);
            binding.atyloveuserdetailInteresttag.setVisibility(View.VISIBLE);
        }

        //生活照
        for(int i=0;i<userInfo.getLife().getList().size();i++){
            // Every iteration inflates an item view, but only indexes 2 and up attach it. Photo 0
            // goes into the about-me image and photo 1 into the second fixed image. With four
            // photos, the two fixed views fill and two items are appended.
            View view = View.inflate(LoveUserDetailAty.this,R.layout.recommend_lifephoto_item,null);
            RoundedImageView imageView = view.findViewById(R.id.recommenditem_lv_lifephoto);
            if(i==0){
                Picasso.get()
                        .load(userInfo.getLife().getList().get(i).getImage())
                        .transform(getPicassoTransformation())
                        .into(binding.atyloveuserdetailAboutmeimage);
            }else if(i==1){
                Picasso.get()
                        .load(userInfo.getLife().getList().get(i).getImage())
                        .transform(getPicassoTransformation())
                        .into(binding.atyloveuserdetailAuthimage);
            }else{
                Picasso.get()
                        .load(userInfo.getLife().getList().get(i).getImage())
                        .transform(getPicassoTransformation())
                        .into(imageView);
                // Items are appended, not replaced. initView runs once per successful fetch, and
                // the only fetch is started in onCreate.
                binding.atyloveuserdetailLifephotoll.addView(view);
            }
        }

        // The interest section hides only when there are no interests and no life photos.
        if(tagList.size()==0&&userInfo.getLife().getList().size()==0){
            binding.atyloveuserdetailInterestll.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailInterestll.setVisibility(View.VISIBLE);
        }

        //语音
        if(userInfo.getVoice().getContent()==null){
            // Only a null content text hides the voice row; an empty string still shows it.
            binding.atyloveuserdetailVoicerl.setVisibility(View.GONE);
        }else{
            binding.atyloveuserdetailVoicerl.setVisibility(View.VISIBLE);
            // The clip length is read ahead of any playback, using a separate throwaway player.
            getVoiceFileTime(userInfo.getVoice().getContentUrl());
            binding.atyloveuserdetailVoicetheme.setText(userInfo.getVoice().getContent());
            binding.atyloveuserdetailPlayvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isPlaying){
                        // Stopping resets the animation and restores the play icon before the
                        // player is torn down.
                        if(animationDrawable!=null){
                            animationDrawable.stop();
                            binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.loveuser_voice_play_icon);
                        }
                        try {
                            // stop can throw IllegalStateException in some player states. Catching
                            // it lets release and the null reset below still run.
                            mediaPlayer.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }else{
                        startPlayer(userInfo.getVoice().getContentUrl());
                    }
                    // The flip runs after either branch. After a natural end, the completion
                    // listener has already set false, so the next tap starts a new playback.
                    isPlaying = !isPlaying;
                }
            });
        }

        // The shared layout hides the verification rows until a screen fills them.
        ((View) binding.atyloveuserdetailRealnamellTv.getParent().getParent()).setVisibility(View.VISIBLE);
        // Real-name status also drives the badge near the name; here it sets the verification
        // row's text and icon.
        if(userInfo.getIsReal()){
            binding.atyloveuserdetailRealnamellTv.setText("已实名认证");
            binding.atyloveuserdetailRealnamellIv.setImageResource(R.mipmap.recommend_realname_icon);
        }else{
            binding.atyloveuserdetailRealnamellTv.setText("未实名认证");
            binding.atyloveuserdetailRealnamellIv.setImageResource(R.mipmap.recommend_norealname_icon);
        }

        // Photo verification has no badge, only this row's text and icon.
        if(userInfo.getIsPhotoVerified()){
            binding.atyloveuserdetailRealphotollTv.setText("已照片认证");
            binding.atyloveuserdetailRealphotollIv.setImageResource(R.mipmap.recommend_realphoto_icon);
        }else{
            binding.atyloveuserdetailRealphotollTv.setText("未照片认证");
            binding.atyloveuserdetailRealphotollIv.setImageResource(R.mipmap.recommend_norealphoto_icon);
        }




    }

    /**
     * status is "1" from the love button and "0" from the pass button. The body carries the
     * current user's id from SpUtils, the viewed id and the status.
     */
    private void loveOrPassUser(String status){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("likeUserId",userId);
            jsonObject.put("status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.LOVE_RECOMMEND_USER, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag,JSONObject response) {
                try {
                    // A match screen opens only when the reply's isLikeToo is 1 and this was a "1"
                    // request. A missing isLikeToo throws JSONException, which is caught, so the
                    // screen still closes.
                    if(response.getInt("isLikeToo")==1&&status.equals("1")){
                        // The match screen gets image, nickname and id from the fetched userInfo
                        // rather than from the userId extra.
                        Intent intent2 = new Intent(LoveUserDetailAty.this, PairSuccessAty.class);
                        intent2.putExtra("userimage",userInfo.getImage());
                        intent2.putExtra("username",userInfo.getNickname());
                        intent2.putExtra("userid",userInfo.getUserId());
                        startActivity(intent2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on every successful reply, whether or not the match screen opened; on error
                // the screen stays open and only a toast appears.
                finish();

            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(LoveUserDetailAty.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        },false);
    }

    /**
     * Sends the same body and handles the reply exactly as loveOrPassUser, but to USER_REPAIR. A
     * "1" comes only through the VIP check and a "0" comes directly from the pass button.
     */
    private void repairUser(String status){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("likeUserId",userId);
            jsonObject.put("status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.USER_REPAIR, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String tag,JSONObject response) {
                try {
                    if(response.getInt("isLikeToo")==1&&status.equals("1")){
                        Intent intent2 = new Intent(LoveUserDetailAty.this, PairSuccessAty.class);
                        intent2.putExtra("userimage",userInfo.getImage());
                        intent2.putExtra("username",userInfo.getNickname());
                        intent2.putExtra("userid",userInfo.getUserId());
                        startActivity(intent2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();

            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(LoveUserDetailAty.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        },false);
    }

    private void startPlayer(String filePath) {
        // The cast requires the animation view's drawable to be an AnimationDrawable, or this
        // throws ClassCastException.
        animationDrawable = (AnimationDrawable) binding.atyloveuserdetailAnimationiv.getDrawable();
        // A new player is created for each playback, because the stop path and the completion
        // listener both release the previous one.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            // With prepareAsync, the start, the animation and the pause icon all wait for
            // onPrepared. If setDataSource throws IOException, prepareAsync is skipped and neither
            // listener ever fires.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //异步准备监听
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                animationDrawable.start();
                binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.createvoice_pause_icon);
            }
        });

        //设置播放完毕监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On a natural end the animation and icon reset, isPlaying clears and the field
                // becomes null. A later tap then builds a fresh player, and onDestroy does not
                // release this one again.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    binding.atyloveuserdetailPlayvoice.setImageResource(R.mipmap.loveuser_voice_play_icon);
                }
                isPlaying = false;
                mp.release();
                mediaPlayer = null;

            }
        });
    }

    private void getVoiceFileTime(String filePath) {
        // The local player exists only to read the clip length. It is released on the prepared
        // callback, on a player error or when setDataSource throws, whichever happens.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int duration = mp.getDuration();// 在获取前，MediaPlayer要准备好。（要用到流，时间可能比较长）
                    // A duration of 0 leaves the voice-time text at its layout default.
                    if (duration != 0){
                        // Converts milliseconds to whole seconds, truncating. For example, 4999 ms shows
                        // as "4", before the layout's own "s" label.
                        int time = duration / 1000;
                        binding.atyloveuserdetailVoicetime.setText(time+"");
                    }
                    // Released right after reading, since this player is never used for playback.
                    mp.release();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.release();
                    // Returning true marks the error as handled, so MediaPlayer does not follow it
                    // with a completion callback.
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
     * Each call returns a new transformation that narrows life photos to a width of 720 pixels,
     * keeping the aspect ratio; narrower images pass through unchanged.
     */
    private Transformation getPicassoTransformation() {
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {

                // The zero-width guard prevents division by zero when the ratio is computed.
                if(source.getWidth() == 0){
                    return source;
                }

                // Only widths of 720 or more are scaled. A width of exactly 720 gives the same
                // size, and createScaledBitmap then returns the input itself.
                if (source.getWidth() < 720) {
                    return source;
                }

                double aspectRatio = (double)source.getHeight() / (double)source.getWidth();
                int targetWidth = 720;
                // For a 1440 by 1080 source the ratio is 0.75, so the result is 720 by 540.
                int targetHeight = (int)(targetWidth * aspectRatio);
                // A very wide, short source can round to height 0; for 3000 by 2 the height is
                // 0.48, which truncates to 0. The source is then returned unscaled, because
                // createScaledBitmap rejects a zero height.
                if(targetHeight != 0){
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                }else{
                    return source;
                }

            }

            @Override
            public String key() {
                // The key is the same constant for every instance. Picasso uses it in its cache
                // key, which fits because the transformation has no varying parameters.
                return "transformation" + " desiredWidth";
            }
        };
        return transformation;
    }
}
