/*
 * Tests the profile editor screen. It shows fields seeded straight into the stub server's user
 * record and opens the matching editor for each row. It asks for camera and storage permission
 * before changing the avatar, and it sets the verification buttons from the real-name status.
 * Helpers from Screens look up views inside the screen's dialogs, report which activity a tap
 * starts, and feed picked photos back through the gallery library. Results such as the crop
 * screen's are delivered with receiveResult.
 */
package com.welribex.tbxq.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import co.lujun.androidtagview.TagContainerLayout;
import stubserver.State;

import static com.welribex.tbxq.my.Screens.inDialog;
import static com.welribex.tbxq.my.Screens.opens;
import static com.welribex.tbxq.my.Screens.photoFile;
import static com.welribex.tbxq.my.Screens.pickPhotos;
import static com.welribex.tbxq.my.Screens.tapPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditUserInfoTest extends AppTestBase {

    private static EditUserInfoAty open() {
        return Robolectric.buildActivity(EditUserInfoAty.class).setup().get();
    }

    @Test
    public void showsTheProfileAndOpensEachEditor() throws Exception {
        String id = login("13800000201", true);
        // The record is seeded before the screen opens, because the screen fetches the profile as
        // it starts.
        State.User me = state().users.get(id);
        me.sign = "喜欢旅行和摄影的程序员";
        me.home = true;
        me.lifePhotos.add("/seed/life1.png");
        me.lifePhotos.add("/seed/life2.png");
        me.interests.add("1");
        me.interests.add("6");
        me.voiceUrl = "/seed/voice.wav";
        me.voiceContentId = "2";
        me.voiceContent = "说说你理想中的周末";
        EditUserInfoAty aty = open();
        // The name row joins the nickname and the age from State.age; it fills in asynchronously,
        // hence the wait.
        waitFor(() -> text(aty, R.id.edituserinfo_nameage).equals("测试用户  " + State.age(me) + "岁"));
        assertEquals("喜欢旅行和摄影的程序员", text(aty, R.id.edituserinfo_aboutmetv));
        assertEquals("175cm", text(aty, R.id.edituserinfo_infotag_height));
        assertEquals("已购房", text(aty, R.id.edituserinfo_infotag_havehouse));
        assertEquals(View.GONE, aty.findViewById(R.id.edituserinfo_infotag_work_tagll).getVisibility());
        // The photo list's first child holds one view per photo, so two seeded photos give 2.
        assertEquals(2, ((ViewGroup) ((ViewGroup) aty.findViewById(R.id.edituserinfo_lifephoto_lv)).getChildAt(0)).getChildCount());
        TagContainerLayout interests = aty.findViewById(R.id.edituserinfo_favorite_container);
        // Interest ids "1" and "6" are shown as text tags in the order they were seeded.
        assertEquals("跑步", interests.getTagView(0).getText().toString());
        assertEquals("电影", interests.getTagView(1).getText().toString());
        assertEquals("说说你理想中的周末", text(aty, R.id.edituserinfo_editvoicetip));

        assertEquals(EditNickNameAty.class.getName(), opens(aty, R.id.edituserinfo_editname));
        assertEquals(EditAboutMeAty.class.getName(), opens(aty, R.id.edituserinfo_aboutme));
        assertEquals(EditFavoriteAty.class.getName(), opens(aty, R.id.edituserinfo_favorite));
        assertEquals(EditLifePhotoAty.class.getName(), opens(aty, R.id.edituserinfo_lifephoto));
        assertEquals(EditLifePhotoAty.class.getName(), opens(aty, R.id.edituserinfo_addlifephoto));
        assertEquals(EditBaseInfoAty.class.getName(), opens(aty, R.id.edituserinfo_editbaseinfo));
        assertEquals(SelectVoiceThemeAty.class.getName(), opens(aty, R.id.edituserinfo_addvoice));
        aty.findViewById(R.id.edituserinfo_editvoicetv).performClick();
        Intent voice = nextStarted();
        assertEquals(EditVoiceAty.class.getName(), voice.getComponent().getClassName());
        // The voice editor receives the seeded Voice object, carrying contentId "2".
        assertEquals("2", ((UserDetailInfo.Voice) voice.getSerializableExtra("uservoice")).getContentId());
    }

    @Test
    public void theAvatarNeedsCameraAndStorageThenIsCroppedUploadedAndSaved() throws Exception {
        String id = login("13800000202", true);
        // Only CAMERA is granted, so the tap reports a partial grant, starts a permission request
        // and does not show the photo sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditUserInfoAty aty = open();
        aty.findViewById(R.id.regheadpicfragment_changehead).performClick();
        assertEquals("获取部分权限成功，但部分权限未正常授予", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        waitFor(() -> true);
        assertNull(inDialog(aty, R.id.headpicbd_pic));

        // Once storage is granted as well, the sheet opens and its photo item starts the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        aty.findViewById(R.id.regheadpicfragment_changehead).performClick();
        waitFor(() -> inDialog(aty, R.id.headpicbd_pic) != null);
        tapPicker(aty, R.id.headpicbd_pic);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", nextStarted().getComponent().getClassName());
        File picked = photoFile("picked.png");
        pickPhotos(picked);
        // A picked photo goes to the crop screen first, with its absolute path as "cropImagePath".
        Intent crop = nextStarted();
        assertEquals(CropImageAty.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), crop.getStringExtra("cropImagePath"));

        File cropped = photoFile("cropped.png");
        // The crop result is delivered by hand; the screen uploads the cropped file and saves it
        // as the avatar. The waits check the server's image URL and then the locally cached
        // profile.
        shadowOf(aty).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropImagePathResult", cropped.getAbsolutePath()));
        waitFor(() -> state().users.get(id).image.contains("/file/"));
        waitFor(() -> state().users.get(id).image.equals(SpUtils.getUserDetailInfo().getImage()));
    }

    @Test
    public void otherVerificationsWaitForTheRealName() throws Exception {
        String id = login("13800000204", true);
        EditUserInfoAty aty = open();
        waitFor(() -> text(aty, R.id.edituserinfo_nameage).startsWith("测试用户"));
        // Without real-name status, the first button reads as go-verify, and the first two buttons
        // open the real-name and real-photo screens.
        assertEquals("去认证", text(aty, R.id.edituserinfo_auth1_button));
        assertEquals(RealNameAty.class.getName(), opens(aty, R.id.edituserinfo_auth1_button));
        assertEquals(RealPhotoAty.class.getName(), opens(aty, R.id.edituserinfo_auth2_button));
        // The other verifications start nothing; they show a dialog whose button leads to the
        // real-name screen.
        aty.findViewById(R.id.edituserinfo_auth3_button).performClick();
        waitFor(() -> inDialog(aty, R.id.dialog_verify_realname) != null);
        TextView tip = (TextView) inDialog(aty, com.tencent.qcloud.tuikit.tuichat.R.id.dialog_verify_content);
        assertEquals("通过实名认证后，方可进行认证", tip.getText().toString());
        assertNull(nextStarted());
        inDialog(aty, R.id.dialog_verify_realname).performClick();
        assertEquals(RealNameAty.class.getName(), nextStarted().getComponent().getClassName());

        State.User me = state().users.get(id);
        // Marking real-name "2", education "3" and house "1" shows "3" as under review and "1" as
        // not passed; the real-name button is hidden and the masked ID shown.
        me.real.status = "2";
        me.real.detail = "110***********34";
        me.real.updateTime = System.currentTimeMillis();
        me.educationAuth.status = "3";
        me.educationAuth.name = "复旦大学";
        me.educationAuth.updateTime = System.currentTimeMillis();
        me.homeAuth.status = "1";
        me.homeAuth.name = "上海市";
        me.homeAuth.updateTime = System.currentTimeMillis();
        EditUserInfoAty passed = open();
        waitFor(() -> passed.findViewById(R.id.edituserinfo_auth1_button).getVisibility() == View.GONE);
        assertTrue(text(passed, R.id.edituserinfo_auth1_content).startsWith("身份证号：110***********34"));
        assertEquals("审核中", text(passed, R.id.edituserinfo_auth3_button));
        assertEquals("未通过", text(passed, R.id.edituserinfo_auth4_button));
        int[] buttons = {R.id.edituserinfo_auth3_button, R.id.edituserinfo_auth4_button, R.id.edituserinfo_auth5_button, R.id.edituserinfo_auth6_button};
        // Buttons 3 to 6 open AuthAty with authType 0 to 3 in that order, the same values
        // AuthAtyTest uses.
        for (int i = 0; i < buttons.length; i++) {
            passed.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(AuthAty.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("authType", -1));
        }
    }
}
