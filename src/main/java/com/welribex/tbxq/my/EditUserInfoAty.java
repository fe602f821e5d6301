/*
 * Shows the signed-in user's profile for editing: the avatar and its review state, completeness,
 * nickname and age, about-me text, voice intro, base-info tags, life photos, interests and six
 * verification cards. onCreate draws only the avatar and completeness from the cached
 * UserDetailInfo in SpUtils, wires each row to its editing screen and builds the life-photo
 * adapter. onResume then requests the details on every return to the screen, and the success
 * callback repaints the rest from SpUtils, so changes made in child screens appear when the user
 * comes back. Changing the avatar runs a fixed chain: permission check, bottom sheet,
 * PictureSelector, crop screen, file upload, profile update and a details re-fetch that refreshes
 * the avatar review label. The education, house, car and company verifications open only when
 * real-name status is "2"; otherwise a dialog points to the real-name screen.
 */
package com.welribex.tbxq.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EdituserinfoatyBinding;
import com.welribex.tbxq.utils.PicassoEngine;
import com.welribex.tbxq.utils.RequestUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All callbacks work on one binding and two list fields. Each details refresh replaces both list
 * fields rather than adding to them, so nothing from an earlier response is carried over.
 */
public class EditUserInfoAty extends BaseActivity {

    /**
     * Inflated at the start of onCreate. Every listener, adapter row and network callback writes
     * through it, so none of them may run before setContentView.
     */
    private EdituserinfoatyBinding binding;
    /**
     * Null until initLifeGv runs at the end of onCreate. The details callback checks for null
     * before notifying it.
     */
    private BaseAdapter photolvAdapter;
    /**
     * Starts empty, so the adapter reports zero rows before the first details response. The
     * callback then points this field at the server's list. The adapter picks up the new list
     * because getCount and getView read the field on every call instead of keeping a reference of
     * their own.
     */
    private ArrayList<UserDetailInfo.Life.LifePhotoList> lifePhotoList = new ArrayList<>();
    /**
     * Replaced on each details refresh. Only the interest names are copied out of it, for the tag
     * container.
     */
    private ArrayList<UserDetailInfo.Interest.InterestItem> favorites = new ArrayList<>();

    /**
     * Only the avatar image and the completeness come from the cache here. Every other field waits
     * for the details request sent from onResume, which the lifecycle always runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before the first lookup below.
        // Every later line in this method reads views through it.
        binding = EdituserinfoatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Picasso.get().load(SpUtils.getUserDetailInfo().getImage()).into(binding.regheadpicfragmentPhoto);
        // Completeness is kept as a string. A value of "80" shows as "80%" here, and after
        // Integer.parseInt it sets the bar to 80 on the next line.
        binding.registinfoatyProgresstv.setText(SpUtils.getUserDetailInfo().getCompleteness() + "%");
        binding.registinfoatyProgress.setProgress(Integer.parseInt(SpUtils.getUserDetailInfo().getCompleteness()));
        // Back closes the screen and sends no request of its own.
        binding.edituserinfoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.edituserinfoTitlebar.publicTitlebarName.setText("编辑资料");
        // The right-hand action reads "Save" and closes the screen when tapped. It is set to GONE
        // two statements later, so it takes no space and cannot be tapped.
        binding.edituserinfoTitlebar.publicTitlebarRighttext.setText("保存");
        binding.edituserinfoTitlebar.publicTitlebarRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.edituserinfoTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        // Each row below only starts its editing screen with startActivity. Results reach this
        // screen through the refresh in onResume, not through activity results.
        binding.edituserinfoEditname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,EditNickNameAty.class);
                startActivity(intent);
            }
        });
        // Adding a voice starts at a theme picker. Editing an existing voice opens EditVoiceAty
        // directly with the current voice object.
        binding.edituserinfoAddvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,SelectVoiceThemeAty.class);
                startActivity(intent);
            }
        });
        binding.edituserinfoEditvoicetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice is read from the cache at tap time, not in onCreate, so it reflects
                // the latest refresh. It travels as a Serializable extra under the key
                // "uservoice".
                UserDetailInfo userDetailInfo = SpUtils.getUserDetailInfo();
                Intent intent = new Intent(EditUserInfoAty.this,EditVoiceAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("uservoice",userDetailInfo.getVoice());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The about-me, interests and base-info rows each open one editor with no extras. The
        // editor presumably finds the user through shared state.
        binding.edituserinfoAboutme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,EditAboutMeAty.class);
                startActivity(intent);
            }
        });
        binding.edituserinfoFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,EditFavoriteAty.class);
                startActivity(intent);
            }
        });
        binding.edituserinfoLifephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The life-photo row and the add-photo button open the same screen.
                Intent intent = new Intent(EditUserInfoAty.this,EditLifePhotoAty.class);
                startActivity(intent);
            }
        });
        binding.edituserinfoAddlifephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,EditLifePhotoAty.class);
                startActivity(intent);
            }
        });
        binding.edituserinfoEditbaseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditUserInfoAty.this,EditBaseInfoAty.class);
                startActivity(intent);
            }
        });

        // The picker needs both the camera permission and the storage group. The bottom sheet
        // opens at once only when both are already granted.
        binding.regheadpicfragmentChangehead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(EditUserInfoAty.this, Manifest.permission.CAMERA)
                        && XXPermissions.isGranted(EditUserInfoAty.this, Permission.Group.STORAGE)) {
                    showSelectDialog();
                } else {
                    // Storage and camera are requested together in a single request.
                    XXPermissions.with(EditUserInfoAty.this).permission(Permission.Group.STORAGE)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (!allGranted) {
                                        Toast.makeText(EditUserInfoAty.this, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // A permanent denial can no longer be asked for in the app, so
                                    // the user is sent to the system permission page for the
                                    // denied list. An ordinary denial does nothing.
                                    if (doNotAskAgain) {
                                        Toast.makeText(EditUserInfoAty.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(EditUserInfoAty.this, permissions);
                                    }
                                }
                            });
                }
            }
        });
        // Built last in onCreate, so the adapter exists before the first refresh from onResume
        // calls notifyDataSetChanged on it.
        initLifeGv();
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds an anonymous adapter to the life-photo list view. Row count and row content both come
     * directly from lifePhotoList at the moment they are asked for.
     */
    private void initLifeGv(){
        photolvAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Reads the field each time. After the refresh swaps the list and notifies, the
                // view asks again and gets the new size.
                return lifePhotoList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated from the item layout, then filled with the photo at that
                // position and a status badge.
                View view = View.inflate(EditUserInfoAty.this, R.layout.edituserinfo_lifephoto_gv_itemview,null);
                ImageView imageView = view.findViewById(R.id.edituserinfo_lifephoto_gv_itemview_iv);
                TextView statusTv = view.findViewById(R.id.edituserinfo_lifephoto_gv_itemview_tip);
                // Picasso loads the image URL into the row asynchronously; the row is returned
                // before the image arrives.
                Picasso.get().load(lifePhotoList.get(position).getImage()).into(imageView);
                // Status "1" shows the "review failed" badge on the fail background. Status "3"
                // shows the "pending review" badge on the other background. Any other value hides
                // the badge, so a photo with status "2" shows only the picture.
                if(lifePhotoList.get(position).getStatus().equals("1")){
                    statusTv.setVisibility(View.VISIBLE);
                    statusTv.setText("审核未通过");
                    statusTv.setBackgroundResource(R.drawable.editinfo_lifephoto_status_fail);
                }else if(lifePhotoList.get(position).getStatus().equals("3")){
                    statusTv.setVisibility(View.VISIBLE);
                    statusTv.setText("待审核");
                    statusTv.setBackgroundResource(R.drawable.editinfo_lifephoto_status_suc);
                }else {
                    statusTv.setVisibility(View.GONE);
                }
                return view;
            }
        };
        binding.edituserinfoLifephotoLv.setAdapter(photolvAdapter);
    }
    /**
     * Runs after onCreate and again each time the user returns from an editing screen, so every
     * visit repaints from a fresh request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfoDetail();
    }


    /**
     * Asks RequestUtils for the details of the cached user id. The success callback renders from
     * SpUtils.getUserDetailInfo() rather than from its JSONObject argument. onError leaves the
     * screen as it was.
     */
    private void getUserInfoDetail(){
        RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(),new RequestUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                //get info and set ui;
                UserDetailInfo userDetailInfo = SpUtils.getUserDetailInfo();
                //设置头像状态
                if(userDetailInfo.getImageStatus().equals("1")){
                    // Avatar review label: "1" shows "review failed", "3" shows "pending review",
                    // and any other value hides the label. updatePic repeats this mapping after an
                    // avatar change.
                    binding.regheadpicfragmentHeadstatus.setVisibility(View.VISIBLE);
                    binding.regheadpicfragmentHeadstatus.setText("审核未通过");
                }else if(userDetailInfo.getImageStatus().equals("3")){
                    binding.regheadpicfragmentHeadstatus.setVisibility(View.VISIBLE);
                    binding.regheadpicfragmentHeadstatus.setText("待审核");
                }else{
                    binding.regheadpicfragmentHeadstatus.setVisibility(View.GONE);
                }
                binding.edituserinfoAboutmetv.setText(userDetailInfo.getSign());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // View.setLetterSpacing exists only from API 21 (Lollipop), hence the version
                    // check. Older devices show the text with default spacing.
                    binding.edituserinfoAboutmetv.setLetterSpacing(0.05f);
                }
                // A null nickname status, or any value other than "1" or "3", gives an empty
                // suffix. For example, "3" appends "（待审核）" with full-width brackets after the
                // nickname.
                String nickNameStatus = "";
                if(userDetailInfo.getNicknameStatus() == null) {
                    nickNameStatus = "";
                }else{
                    if(userDetailInfo.getNicknameStatus().equals("1")){
                        nickNameStatus = "（审核未通过）";
                    }else if(userDetailInfo.getNicknameStatus().equals("3")){
                        nickNameStatus = "（待审核）";
                    }else{
                        nickNameStatus = "";
                    }
                }
                binding.edituserinfoNamestatus.setText(nickNameStatus);
                // Same mapping as the nickname suffix, applied to the about-me (sign) status.
                String aboutStatus = "";
                if(userDetailInfo.getSignStatus() == null) {
                    aboutStatus = "";
                }else{
                    if(userDetailInfo.getSignStatus().equals("1")){
                        aboutStatus = "（审核未通过）";
                    }else if(userDetailInfo.getSignStatus().equals("3")){
                        aboutStatus = "（待审核）";
                    }else{
                        aboutStatus = "";
                    }
                }
                binding.edituserinfoAboutmeStatus.setText(aboutStatus);
                //设置语音状态
                if(userDetailInfo.getVoiceVerified()) {
                    // The voice status is read only when getVoiceVerified() is true. Then "1"
                    // shows failed, "3" shows pending, and any other value shows "（已完成）". When it
                    // is false, the label is cleared.
                    if(userDetailInfo.getVoice().getStatus().equals("1")){
                        binding.edituserinfoVoiceStatus.setText("（审核未通过）");
                    }else if(userDetailInfo.getVoice().getStatus().equals("3")){
                        binding.edituserinfoVoiceStatus.setText("（待审核）");
                    }else{
                        binding.edituserinfoVoiceStatus.setText("（已完成）");
                    }
                }else{
                    binding.edituserinfoVoiceStatus.setText("");
                }
                //刷新lifeAdapter
                if(photolvAdapter != null){
                    // Notified here and again after the list reference is swapped further down.
                    // Only the later call sees the new photos.
                    photolvAdapter.notifyDataSetChanged();
                }
                //设置名字、年龄
                binding.edituserinfoNameage.setText(userDetailInfo.getNickname() + "  "+userDetailInfo.getAge()+"岁");
                //家乡
                if(userDetailInfo.getBaseInfo().getHometown() == null || userDetailInfo.getBaseInfo().getHometown().equals("")){
                    // Each base-info tag below is hidden when its value is empty and shown with
                    // its text otherwise. Hometown, marriage plan, occupation and income also
                    // treat null as empty; city, height, emotion, star sign and education are
                    // compared only with "".
                    binding.edituserinfoInfotagHomeaddressTagll.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoInfotagHomeaddressTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagHomeaddress.setText(userDetailInfo.getBaseInfo().getHometown());
                }
                //所在城市
                if(userDetailInfo.getBaseInfo().getCity().equals("")){
                    // City follows the same empty-hides rule, for example "" hides the row and a
                    // city name shows it unchanged.
                    binding.edituserinfoInfotagWorkaddressTagll.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoInfotagWorkaddressTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagWorkaddress.setText(userDetailInfo.getBaseInfo().getCity());
                }
                //身高
                if(userDetailInfo.getBaseInfo().getHeight().equals("")){
                    binding.edituserinfoInfotagHeightTagll.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoInfotagHeightTagll.setVisibility(View.VISIBLE);
                    // The unit is appended to the stored string, so "170" shows as "170cm".
                    binding.edituserinfoInfotagHeight.setText(userDetailInfo.getBaseInfo().getHeight() + "cm");
                }
                //设置房、车
                binding.edituserinfoInfotagHavehouse.setText(userDetailInfo.getBaseInfo().getHome()?"已购房":"未购房");
                // House and car are booleans and always shown, as bought or not bought. For
                // example, getHome() true shows "已购房" and false shows "未购房".
                binding.edituserinfoInfotagHavecar.setText(userDetailInfo.getBaseInfo().getCar()?"已购车":"未购车");
                //设置婚姻状况
                if(userDetailInfo.getBaseInfo().getEmotion().equals("")){
                    binding.edituserinfoInfotagMarrystateTagll.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoInfotagMarrystateTagll.setVisibility(View.VISIBLE);
                    // Emotion, star sign, marriage time, education, occupation and income are all
                    // shown exactly as received, with no unit or mapping.
                    binding.edituserinfoInfotagMarrystate.setText(userDetailInfo.getBaseInfo().getEmotion());
                }
                //设置星座
                if(userDetailInfo.getBaseInfo().getStarSign().equals("")){
                    binding.edituserinfoInfotagStarTagll.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoInfotagStarTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagStar.setText(userDetailInfo.getBaseInfo().getStarSign());
                }
                //设置婚恋计划
                if(userDetailInfo.getBaseInfo().getMarryTime() == null || userDetailInfo.getBaseInfo().getMarryTime().equals("")){
                    binding.edituserinfoInfotagMarrytimeTagll.setVisibility(View.GONE);
                }else {
                    binding.edituserinfoInfotagMarrytimeTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagMarrytime.setText(userDetailInfo.getBaseInfo().getMarryTime());
                }
                //设置学历
                if(userDetailInfo.getBaseInfo().getEducation().equals("")){
                    binding.edituserinfoInfotagEducationTagll.setVisibility(View.GONE);
                }else {
                    binding.edituserinfoInfotagEducationTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagEducation.setText(userDetailInfo.getBaseInfo().getEducation());
                }
                //体重
                if(userDetailInfo.getBaseInfo().getWeight().equals("") || Integer.parseInt(userDetailInfo.getBaseInfo().getWeight()) <=0){
                    // Weight is hidden when it is empty or parses to zero or less. "0" hides the
                    // row; "55" shows "55kg".
                    binding.edituserinfoInfotagWeightTagll.setVisibility(View.GONE);
                }else {
                    binding.edituserinfoInfotagWeightTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagWeight.setText(userDetailInfo.getBaseInfo().getWeight() + "kg");
                }

                //设置行业
                if(userDetailInfo.getBaseInfo().getOccupation() == null || userDetailInfo.getBaseInfo().getOccupation().equals("")){
                    binding.edituserinfoInfotagWorkTagll.setVisibility(View.GONE);
                }else {
                    binding.edituserinfoInfotagWorkTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagWork.setText(userDetailInfo.getBaseInfo().getOccupation());
                }
                //设置收入
                if(userDetailInfo.getBaseInfo().getIncome() == null || userDetailInfo.getBaseInfo().getIncome().equals("")){
                    binding.edituserinfoInfotagMoneyTagll.setVisibility(View.GONE);
                }else {
                    binding.edituserinfoInfotagMoneyTagll.setVisibility(View.VISIBLE);
                    binding.edituserinfoInfotagMoney.setText(userDetailInfo.getBaseInfo().getIncome());
                }
                //设置生活照
                lifePhotoList = userDetailInfo.getLife().getList();
                if(photolvAdapter != null) photolvAdapter.notifyDataSetChanged();
                // With no photos, the empty-state layout takes the list view's place; with one or
                // more, the list shows and the empty layout hides.
                if(lifePhotoList.size() == 0){
                    binding.edituserinfoLifephotoNullll.setVisibility(View.VISIBLE);
                    binding.edituserinfoLifephotoLv.setVisibility(View.GONE);
                }else{
                    binding.edituserinfoLifephotoNullll.setVisibility(View.GONE);
                    binding.edituserinfoLifephotoLv.setVisibility(View.VISIBLE);
                }
                //设置兴趣爱好
                favorites = userDetailInfo.getInterest().getList();
                ArrayList<String> favoriteArr = new ArrayList<>();
                for (int i = 0; i < favorites.size(); i++) {
                    favoriteArr.add(favorites.get(i).getInterestName());
                }
                binding.edituserinfoFavoriteContainer.setTags(favoriteArr);
                //设置认证状态
                initAuthView(userDetailInfo);
                //设置语音
                if(userDetailInfo.getVoice() == null || userDetailInfo.getVoice().getContentUrl() == null || userDetailInfo.getVoice().getContentUrl().equals("")){
                    // No voice, a null content URL or an empty one shows the create-voice layout.
                    // Otherwise the edit layout shows, with the voice's content text as its tip.
                    binding.edituserinfoEditvoicell.setVisibility(View.GONE);
                    binding.edituserinfoCreatvoicell.setVisibility(View.VISIBLE);
                }else{
                    binding.edituserinfoEditvoicell.setVisibility(View.VISIBLE);
                    binding.edituserinfoCreatvoicell.setVisibility(View.GONE);
                    binding.edituserinfoEditvoicetip.setText(userDetailInfo.getVoice().getContent());
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Paints six verification cards, all following one pattern. Status "2" shows the verified
     * icon, a detail line with the verification time and a check mark, and hides the button. Any
     * other status shows the plain icon and the button, styles the button from the status and
     * attaches its click target. A null status means nothing was submitted and shows the go-verify
     * prompt.
     */
    private void initAuthView(UserDetailInfo userDetailInfo){
        // Times format as year, month and day with CJK unit characters, in the default locale. The
        // real-name time arrives as a string and goes through Long.parseLong first; the other five
        // are passed straight to new Date, which reads them as epoch milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // Bold is applied to all six buttons on every refresh, whether or not each one ends up
        // visible.
        TextUtils.setTextBold(binding.edituserinfoAuth1Button);
        TextUtils.setTextBold(binding.edituserinfoAuth2Button);
        TextUtils.setTextBold(binding.edituserinfoAuth3Button);
        TextUtils.setTextBold(binding.edituserinfoAuth4Button);
        TextUtils.setTextBold(binding.edituserinfoAuth5Button);
        TextUtils.setTextBold(binding.edituserinfoAuth6Button);
        //实名认证
        if(userDetailInfo.getReal().getStatus() != null && userDetailInfo.getReal().getStatus().equals("2")){
            binding.edituserinfoAuth1Icon.setImageResource(R.mipmap.edituserinfo_authicon_1_suc);
            // The verified real-name card shows the ID card number and the formatted update time
            // on two lines.
            binding.edituserinfoAuth1Content.setText("身份证号："+userDetailInfo.getReal().getCardId()+"\n"+
                    "认证时间："+simpleDateFormat.format(new Date(Long.parseLong(userDetailInfo.getReal().getUpdateTime()))));
            binding.edituserinfoAuth1Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth1Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth1Icon.setImageResource(R.mipmap.edituserinfo_authicon_1);
            binding.edituserinfoAuth1Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth1Button.setVisibility(View.VISIBLE);
            // The switch covers only "1" (failed look) and "3" (in-review look) and has no
            // default. Any other non-null status changes only the icon, check mark and button
            // visibility set just above.
            if(userDetailInfo.getReal().getStatus() != null) {
                switch (userDetailInfo.getReal().getStatus()) {
                    case "1":
                        binding.edituserinfoAuth1Content.setText("身份证号："+userDetailInfo.getReal().getCardId()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(Long.parseLong(userDetailInfo.getReal().getUpdateTime()))));
                        binding.edituserinfoAuth1Button.setText("未通过");
                        binding.edituserinfoAuth1Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth1Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                    case "3":
                        binding.edituserinfoAuth1Content.setText("身份证号："+userDetailInfo.getReal().getCardId()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(Long.parseLong(userDetailInfo.getReal().getUpdateTime()))));
                        binding.edituserinfoAuth1Button.setText("审核中");
                        binding.edituserinfoAuth1Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth1Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                }
            }else{
                // Same prompt text and go-verify style on all six cards; only the target screen
                // differs.
                binding.edituserinfoAuth1Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth1Button.setText("去认证");
                binding.edituserinfoAuth1Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth1Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            // The listener is attached only in the unverified branch. In the verified branch the
            // button is hidden, so there is nothing to tap.
            binding.edituserinfoAuth1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditUserInfoAty.this, RealNameAty.class);
                    startActivity(intent);
                }
            });
        }
        //真人认证
        if(userDetailInfo.getPhoto().getStatus() != null &&  userDetailInfo.getPhoto().getStatus().equals("2")){
            binding.edituserinfoAuth2Icon.setImageResource(R.mipmap.edituserinfo_authicon_2_suc);
            // The photo card has no identifier to show, only a fixed line plus the time. In the
            // failed and in-review cases, the line instead says the photo was submitted.
            binding.edituserinfoAuth2Content.setText("照片认证已通过\n认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getPhoto().getUpdateTime())));
            binding.edituserinfoAuth2Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth2Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth2Icon.setImageResource(R.mipmap.edituserinfo_authicon_2);
            binding.edituserinfoAuth2Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth2Button.setVisibility(View.VISIBLE);
            if(userDetailInfo.getPhoto().getStatus() != null) {
                switch (userDetailInfo.getPhoto().getStatus()) {
                    case "1":
                        binding.edituserinfoAuth2Content.setText("照片认证已提交\n认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getPhoto().getUpdateTime())));
                        binding.edituserinfoAuth2Button.setText("未通过");
                        binding.edituserinfoAuth2Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth2Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                    case "3":
                        binding.edituserinfoAuth2Content.setText("照片认证已提交\n认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getPhoto().getUpdateTime())));
                        binding.edituserinfoAuth2Button.setText("审核中");
                        binding.edituserinfoAuth2Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth2Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                }
            }else{
                binding.edituserinfoAuth2Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth2Button.setText("去认证");
                binding.edituserinfoAuth2Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth2Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            binding.edituserinfoAuth2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo verification, like real-name, opens its own screen with no real-name
                    // gate.
                    Intent intent = new Intent(EditUserInfoAty.this, RealPhotoAty.class);
                    startActivity(intent);
                }
            });
        }
        //学历认证
        if(userDetailInfo.getEducation().getStatus() != null && userDetailInfo.getEducation().getStatus().equals("2")){
            binding.edituserinfoAuth3Icon.setImageResource(R.mipmap.edituserinfo_authicon_3_suc);
            // Education shows the school name. House, car and company below follow the same layout
            // with the property address, car brand and company name.
            binding.edituserinfoAuth3Content.setText("毕业学校："+userDetailInfo.getEducation().getName()+"\n"+
                    "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getEducation().getUpdateTime())));
            binding.edituserinfoAuth3Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth3Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth3Icon.setImageResource(R.mipmap.edituserinfo_authicon_3);
            binding.edituserinfoAuth3Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth3Button.setVisibility(View.VISIBLE);
            if(userDetailInfo.getEducation().getStatus() != null) {
                // Here and in the house, car and company blocks, as in the real-name and photo
                // blocks, "3" gives the in-review look and "1" the failed look.
                switch (userDetailInfo.getEducation().getStatus()) {
                    case "3":
                        binding.edituserinfoAuth3Content.setText("毕业学校："+userDetailInfo.getEducation().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getEducation().getUpdateTime())));
                        binding.edituserinfoAuth3Button.setText("审核中");
                        binding.edituserinfoAuth3Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth3Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                    case "1":
                        binding.edituserinfoAuth3Content.setText("毕业学校："+userDetailInfo.getEducation().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getEducation().getUpdateTime())));
                        binding.edituserinfoAuth3Button.setText("未通过");
                        binding.edituserinfoAuth3Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth3Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                }
            }else{
                binding.edituserinfoAuth3Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth3Button.setText("去认证");
                binding.edituserinfoAuth3Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth3Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            binding.edituserinfoAuth3Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Real-name status is read from the cache at tap time, not from the
                    // userDetailInfo passed in, so a real-name approval picked up by a later
                    // refresh unlocks this button. Only "2" opens AuthAty; education passes
                    // authType 0.
                    if(SpUtils.getUserDetailInfo().getReal().getStatus() != null  && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2")) {
                        Intent intent = new Intent(EditUserInfoAty.this, AuthAty.class);
                        intent.putExtra("authType", 0);
                        startActivity(intent);
                    }else {
                        // Any other real-name status, including null, shows the dialog that sends
                        // the user to real-name verification first.
                        showVerifyDialog();
                    }
                }
            });
        }
        //房产地址
        if(userDetailInfo.getHome().getStatus() != null && userDetailInfo.getHome().getStatus().equals("2")){
            binding.edituserinfoAuth4Icon.setImageResource(R.mipmap.edituserinfo_authicon_4_suc);
            binding.edituserinfoAuth4Content.setText("房产地址："+userDetailInfo.getHome().getName()+"\n"+
                    "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getHome().getUpdateTime())));
            binding.edituserinfoAuth4Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth4Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth4Icon.setImageResource(R.mipmap.edituserinfo_authicon_4);
            binding.edituserinfoAuth4Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth4Button.setVisibility(View.VISIBLE);
            if(userDetailInfo.getHome().getStatus() != null) {
                switch (userDetailInfo.getHome().getStatus()) {
                    case "3":
                        binding.edituserinfoAuth4Content.setText("房产地址："+userDetailInfo.getHome().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getHome().getUpdateTime())));
                        binding.edituserinfoAuth4Button.setText("审核中");
                        binding.edituserinfoAuth4Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth4Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                    case "1":
                        binding.edituserinfoAuth4Content.setText("房产地址："+userDetailInfo.getHome().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getHome().getUpdateTime())));
                        binding.edituserinfoAuth4Button.setText("未通过");
                        binding.edituserinfoAuth4Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth4Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                }
            }else{
                binding.edituserinfoAuth4Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth4Button.setText("去认证");
                binding.edituserinfoAuth4Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth4Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            binding.edituserinfoAuth4Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same real-name gate as education; house passes authType 1 to the shared
                    // AuthAty.
                    if(SpUtils.getUserDetailInfo().getReal().getStatus() != null  && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2")) {
                        Intent intent = new Intent(EditUserInfoAty.this, AuthAty.class);
                        intent.putExtra("authType", 1);
                        startActivity(intent);
                    }else {
                        showVerifyDialog();
                    }
                }
            });
        }
        //车辆认证
        if(userDetailInfo.getCar().getStatus() != null && userDetailInfo.getCar().getStatus().equals("2")){
            binding.edituserinfoAuth5Icon.setImageResource(R.mipmap.edituserinfo_authicon_5_suc);
            binding.edituserinfoAuth5Content.setText("车辆品牌："+userDetailInfo.getCar().getName()+"\n"+
                    "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCar().getUpdateTime())));
            binding.edituserinfoAuth5Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth5Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth5Icon.setImageResource(R.mipmap.edituserinfo_authicon_5);
            binding.edituserinfoAuth5Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth5Button.setVisibility(View.VISIBLE);
            if(userDetailInfo.getCar().getStatus() != null) {
                switch (userDetailInfo.getCar().getStatus()) {
                    case "3":
                        binding.edituserinfoAuth5Content.setText("车辆品牌："+userDetailInfo.getCar().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCar().getUpdateTime())));
                        binding.edituserinfoAuth5Button.setText("审核中");
                        binding.edituserinfoAuth5Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth5Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                    case "1":
                        binding.edituserinfoAuth5Content.setText("车辆品牌："+userDetailInfo.getCar().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCar().getUpdateTime())));
                        binding.edituserinfoAuth5Button.setText("未通过");
                        binding.edituserinfoAuth5Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth5Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                }
            }else{
                binding.edituserinfoAuth5Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth5Button.setText("去认证");
                binding.edituserinfoAuth5Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth5Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            binding.edituserinfoAuth5Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same real-name gate; car passes authType 2.
                    if(SpUtils.getUserDetailInfo().getReal().getStatus() != null  && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2")) {
                        Intent intent = new Intent(EditUserInfoAty.this, AuthAty.class);
                        intent.putExtra("authType", 2);
                        startActivity(intent);
                    }else {
                        showVerifyDialog();
                    }
                }
            });
        }
        //企业认证
        if(userDetailInfo.getCompany().getStatus() != null && userDetailInfo.getCompany().getStatus().equals("2")){
            binding.edituserinfoAuth6Icon.setImageResource(R.mipmap.edituserinfo_authicon_6_suc);
            binding.edituserinfoAuth6Content.setText("企业名称："+userDetailInfo.getCompany().getName()+"\n"+
                    "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCompany().getUpdateTime())));
            binding.edituserinfoAuth6Sucicon.setVisibility(View.VISIBLE);
            binding.edituserinfoAuth6Button.setVisibility(View.GONE);
        }else{
            binding.edituserinfoAuth6Icon.setImageResource(R.mipmap.edituserinfo_authicon_6);
            binding.edituserinfoAuth6Sucicon.setVisibility(View.GONE);
            binding.edituserinfoAuth6Button.setVisibility(View.VISIBLE);
            if(userDetailInfo.getCompany().getStatus() != null) {
                switch (userDetailInfo.getCompany().getStatus()) {
                    case "3":
                        binding.edituserinfoAuth6Content.setText("企业名称："+userDetailInfo.getCompany().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCompany().getUpdateTime())));
                        binding.edituserinfoAuth6Button.setText("审核中");
                        binding.edituserinfoAuth6Button.setTextColor(0xffff8f17);
                        binding.edituserinfoAuth6Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_ing);
                        break;
                    case "1":
                        binding.edituserinfoAuth6Content.setText("企业名称："+userDetailInfo.getCompany().getName()+"\n"+
                                "认证时间："+simpleDateFormat.format(new Date(userDetailInfo.getCompany().getUpdateTime())));
                        binding.edituserinfoAuth6Button.setText("未通过");
                        binding.edituserinfoAuth6Button.setTextColor(0xffff2727);
                        binding.edituserinfoAuth6Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_fail);
                        break;
                }
            }else{
                binding.edituserinfoAuth6Content.setText("通过认证，可提升您的信任度和配对机率");
                binding.edituserinfoAuth6Button.setText("去认证");
                binding.edituserinfoAuth6Button.setTextColor(0xff878efe);
                binding.edituserinfoAuth6Button.setBackgroundResource(R.drawable.edituserinfo_authbutton_goto);
            }
            binding.edituserinfoAuth6Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same real-name gate; company passes authType 3, the last of the four AuthAty
                    // types.
                    if(SpUtils.getUserDetailInfo().getReal().getStatus() != null  && SpUtils.getUserDetailInfo().getReal().getStatus().equals("2")) {
                        Intent intent = new Intent(EditUserInfoAty.this, AuthAty.class);
                        intent.putExtra("authType", 3);
                        startActivity(intent);
                    }else {
                        showVerifyDialog();
                    }
                }
            });
        }
    }

    /**
     * Opens a bottom sheet with no menu items of its own. Its content is the custom
     * headpic_bottom_dialog layout with camera, gallery and cancel. Both picking routes lead to
     * CropImageAty under request code 6543, which onActivityResult matches.
     */
    private void showSelectDialog() {
        BottomMenu.show(new String[0]).setMaskColor(Color.parseColor("#A8000000"))
                .setCancelable(true).setCustomView(new OnBindView<BottomDialog>(R.layout.headpic_bottom_dialog) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        //移除底部imgTab
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }
                        // Options are looked up in the bound custom view v, not in the activity
                        // layout.
                        TextView photo = v.findViewById(R.id.headpicbd_takephoto);
                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The selector reports back through its callback after the sheet
                                // has already been dismissed below. Only a result of exactly one
                                // item goes on to cropping, so a cancel or empty result ends the
                                // flow.
                                PictureSelector.create(EditUserInfoAty.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if(result.size() == 1) {
                                                    Intent intent = new Intent(EditUserInfoAty.this,CropImageAty.class);
                                                    intent.putExtra("cropImagePath",result.get(0).getPath());
                                                    // The crop screen gets the picked file path under
                                                    // "cropImagePath". It must answer under request code
                                                    // 6543 for the avatar to update.
                                                    startActivityForResult(intent,6543);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                // Dismissed right after launching the selector, so the sheet is
                                // not left behind the camera screen.
                                dialog.dismiss();
                            }
                        });
                        TextView pic = v.findViewById(R.id.headpicbd_pic);
                        pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Gallery mode is single-select and draws thumbnails with the
                                // Picasso engine. The one-item rule and crop hand-off are the same
                                // as for the camera.
                                PictureSelector.create(EditUserInfoAty.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.SINGLE)
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if(result.size() == 1) {
                                                    Intent intent = new Intent(EditUserInfoAty.this,CropImageAty.class);
                                                    intent.putExtra("cropImagePath",result.get(0).getPath());
                                                    startActivityForResult(intent,6543);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                dialog.dismiss();
                            }
                        });
                        // Cancel only closes the sheet; no selector is started.
                        TextView cancel = v.findViewById(R.id.headpicbd_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Handles the crop request code whenever data is non-null, whatever the result code. The
     * cropped file is shown first and then uploaded, so the new avatar appears before the upload
     * finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 6543 && data!=null) {
            // The crop screen returns the cropped file's path under "cropImagePathResult", a
            // different key from the one sent to it.
            String cropImagePath = data.getStringExtra("cropImagePathResult");
            Picasso.get().load(Uri.fromFile(new File(cropImagePath))).into(binding.regheadpicfragmentPhoto);
            // The same path becomes a second File for the upload. Avatar display and upload read
            // the same file on disk.
            uploadPic(new File(cropImagePath));
        }
    }

    /**
     * Uploads the file to the avatar endpoint and passes the response's fileId on to updatePic. If
     * fileId is missing, the JSONException is printed and the profile is not updated. A failed
     * upload shows its message as a short toast.
     */
    private void uploadPic(File file){
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject fileObj) {
                try {
                    updatePic(fileObj.getString("fileId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(EditUserInfoAty.this,errMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Links the uploaded file to the user by sending fileId and userId to the update endpoint. On
     * success it re-fetches the details but repaints only the avatar review label; the rest of the
     * screen waits for the next onResume.
     */
    private void updatePic(String id){
        JSONObject object = new JSONObject();
        try {
            object.put("fileId",id);
            // The user id comes from the cache, the same id the details requests use.
            object.put("userId",SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject dataObj) {
                //get user info and set
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    // The label is driven by the cache rather than by the callback's JSONObject,
                    // the same as in the main refresh.
                    @Override
                    public void onSuccess(JSONObject object) {
                        // After an upload, this label normally moves to "pending review" if the
                        // avatar goes back into review. The mapping matches the one in
                        // getUserInfoDetail.
                        if(SpUtils.getUserDetailInfo().getImageStatus().equals("1")){
                            binding.regheadpicfragmentHeadstatus.setVisibility(View.VISIBLE);
                            binding.regheadpicfragmentHeadstatus.setText("审核未通过");
                        }else if(SpUtils.getUserDetailInfo().getImageStatus().equals("3")){
                            binding.regheadpicfragmentHeadstatus.setVisibility(View.VISIBLE);
                            binding.regheadpicfragmentHeadstatus.setText("待审核");
                        }else{
                            binding.regheadpicfragmentHeadstatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            }

            @Override
            public void onError(String errMsg) {
                // A failed update leaves the local preview showing the new image while the server
                // keeps the old one until the next refresh reloads it.
                Toast.makeText(EditUserInfoAty.this,errMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Shown when education, house, car or company is tapped before real-name status is "2". The
     * confirm button opens the real-name screen, and both buttons close the dialog.
     */
    private void showVerifyDialog(){
        CustomDialog.build().setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_verify) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView realNameBtn = v.findViewById(R.id.dialog_verify_realname);
                        TextView cancelBtn = v.findViewById(R.id.dialog_verify_cancel);
                        TextView tipTv = v.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.dialog_verify_content);
                        // The tip says verification can only follow real-name verification. It
                        // overrides whatever text the layout defines.
                        tipTv.setText("通过实名认证后，方可进行认证");
                        realNameBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                // The target is named by package and class strings instead of a
                                // class literal. It is the same RealNameAty the real-name card
                                // opens, but renaming that class is not checked by the compiler
                                // here.
                                intent.setClassName("com.welribex.tbxq","com.welribex.tbxq.my.RealNameAty");
                                startActivity(intent);
                                // Dismissed after startActivity, so returning from the real-name
                                // screen lands on this screen, which onResume then refreshes.
                                dialog.dismiss();
                            }
                        });
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

}
