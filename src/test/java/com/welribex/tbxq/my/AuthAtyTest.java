/*
 * Tests the verification form under Robolectric against a stub server whose state the tests read
 * and change directly. Each test logs in, usually marks the user as real-name verified, and opens
 * the form with an authType from 0 to 3. It then fills the fields, attaches a photo through the
 * sheet and gallery, taps commit and waits for the resulting toast. Passing cases read the user's
 * detail back from the server and expect status "3" with the typed values. Failing cases expect
 * the validation toasts in a fixed order and a null status left in the server's state.
 */
package com.welribex.tbxq.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthAtyTest extends AppTestBase {

    /**
     * Set by loginReal or directly by a test; detail() builds its request from it, so it must be
     * assigned before detail is called.
     */
    private String userId;

    /** A user who passed real-name verification (the screens open AuthAty only then). */
    private void loginReal() throws Exception {
        userId = login("13800000090", true);
        // Writes status "2" straight into the stub server's record;
        // withoutRealNameTheServerRefuses shows that without it the server rejects the commit with
        // the real-name toast.
        state().users.get(userId).real.status = "2";
    }

    /**
     * setup() creates, starts and resumes the activity; authType picks the form, and the tests
     * pair 0, 1, 2, 3 with the detail keys "education", "home", "car" and "company".
     */
    private static AuthAty open(int authType) {
        return Robolectric.buildActivity(AuthAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthAty.class).putExtra("authType", authType)).setup().get();
    }

    private static void type(AuthAty aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    private static void commit(AuthAty aty, String toast) {
        // Several tests expect the same toast text on successive commits, so earlier toasts are
        // cleared before this click.
        ShadowToast.reset();
        aty.findViewById(R.id.authaty_commit).performClick();
        waitForToast(toast);
    }

    /** The photo area's sheet, the gallery item, and the picture the gallery hands back; the upload shows it. */
    private static void pickPhoto(AuthAty aty) throws Exception {
        aty.findViewById(R.id.authaty_pic_rl).performClick();
        // The sheet is searched for in the activity's own decor view, and the wait polls until its
        // gallery item exists.
        waitFor(() -> aty.getWindow().getDecorView().findViewById(R.id.headpicbd_pic) != null);
        readyPicker();
        aty.getWindow().getDecorView().findViewById(R.id.headpicbd_pic).performClick();
        // Only the start intent is checked; the selector activity never runs, and its result is
        // injected further down.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        // A real 40x30 JPEG in the external cache gives the upload and the image loader a
        // decodable file.
        File file = new File(aty.getExternalCacheDir(), "auth.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivers the picked list through the listener held by the selector config; this is the
        // path that starts the upload and the preview.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Picasso hands results over in 200 ms batches on its own looper, so the clock has to move.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return aty.<ImageView>findViewById(R.id.authaty_pic_iv).getDrawable() != null;
        });
        // The delete icon becomes visible only once a photo is set, which confirms that the photo
        // area switched state.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.authaty_pic_delete).getVisibility());
    }

    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        // button1 is the dialog's positive button; confirming without moving a wheel keeps its
        // first entry, which is why the degree is expected to be the first option.
        picker.findViewById(android.R.id.button1).performClick();
    }

    private JsonObject detail(String key) throws Exception {
        // Returns one sub-object of the user detail's data: "education", "home", "car" or
        // "company".
        return call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data").getAsJsonObject(key);
    }

    @Test
    public void educationIsSubmittedForReviewWithPickedDegreeAndPhoto() throws Exception {
        loginReal();
        AuthAty aty = open(0);
        type(aty, R.id.authaty_et1, "北京理工大学");
        aty.findViewById(R.id.authaty_et2).performClick();
        confirmPicker();
        assertEquals("高中及以下", ((EditText) aty.findViewById(R.id.authaty_et2)).getText().toString());
        pickPhoto(aty);
        commit(aty, "认证信息已提交");
        assertTrue(aty.isFinishing());
        JsonObject education = detail("education");
        // On the profile screen, status "3" is shown as under review (see EditUserInfoTest), so a
        // submission lands in review rather than being approved.
        assertEquals("3", education.get("status").getAsString());
        assertEquals("北京理工大学", education.get("name").getAsString());
        assertEquals("高中及以下", education.get("degree").getAsString());
    }

    @Test
    public void houseIsSubmittedWithThePickedAddress() throws Exception {
        loginReal();
        AuthAty aty = open(1);
        aty.findViewById(R.id.authaty_et1).performClick();
        confirmPicker();
        String address = ((EditText) aty.findViewById(R.id.authaty_et1)).getText().toString();
        // Only the province prefix is fixed, because the district comes from whatever the picker's
        // first entry is.
        assertTrue(address, address.startsWith("北京市-"));
        pickPhoto(aty);
        commit(aty, "认证信息已提交");
        // The house form (authType 1) is stored under the "home" key.
        assertEquals("3", detail("home").get("status").getAsString());
        assertEquals(address, detail("home").get("name").getAsString());
    }

    @Test
    public void carIsSubmittedWithTheBrand() throws Exception {
        loginReal();
        AuthAty aty = open(2);
        type(aty, R.id.authaty_et1, "大众");
        pickPhoto(aty);
        commit(aty, "认证信息已提交");
        assertEquals("3", detail("car").get("status").getAsString());
        assertEquals("大众", detail("car").get("name").getAsString());
    }

    @Test
    public void companyIsSubmittedWithThePosition() throws Exception {
        loginReal();
        AuthAty aty = open(3);
        type(aty, R.id.authaty_et1, "某某科技");
        type(aty, R.id.authaty_et2, "工程师");
        pickPhoto(aty);
        commit(aty, "认证信息已提交");
        assertEquals("3", detail("company").get("status").getAsString());
        assertEquals("工程师", detail("company").get("position").getAsString());
    }

    @Test
    public void tappingThePhotoShowsItAndDeleteClearsIt() throws Exception {
        loginReal();
        AuthAty aty = open(2);
        pickPhoto(aty);
        // With a photo already set, tapping the area opens the full-size viewer instead of the
        // sheet.
        aty.findViewById(R.id.authaty_pic_rl).performClick();
        Intent view = shadowOf(aty).getNextStartedActivity();
        assertEquals(PhotoViewAty.class.getName(), view.getComponent().getClassName());
        String url = view.getStringExtra("photoContent");
        // The viewer receives the URL of the uploaded file under the stub server's /file/ path,
        // not the local path.
        assertTrue(url, url.startsWith(state().baseUrl + "/file/"));
        PhotoViewAty photo = Robolectric.buildActivity(PhotoViewAty.class, view).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.<ImageView>findViewById(R.id.photoview).getDrawable() != null;
        });
        photo.findViewById(R.id.photoview_close).performClick();
        assertTrue(photo.isFinishing());

        // Delete hides the image and drops the photo, so a commit with a valid brand then stops at
        // the photo check.
        aty.findViewById(R.id.authaty_pic_delete).performClick();
        assertEquals(View.INVISIBLE, aty.findViewById(R.id.authaty_pic_iv).getVisibility());
        type(aty, R.id.authaty_et1, "大众");
        commit(aty, "请上传认证照片");
    }

    @Test
    public void educationChecksRunInOrder() throws Exception {
        loginReal();
        AuthAty aty = open(0);
        commit(aty, "请输入毕业学校");
        type(aty, R.id.authaty_et1, "  北京  ");
        // The length rule counts trimmed text: "  北京  " has 6 characters but only 2 after
        // trimming, so it fails the 4-50 check even though it passes the emptiness check.
        commit(aty, "学校名称为4-50字");
        type(aty, R.id.authaty_et1, "北京大学");
        commit(aty, "请选择学历");
        type(aty, R.id.authaty_et2, "本科");
        commit(aty, "请上传认证照片");
        assertFalse(aty.isFinishing());
        // No failed check reaches the server, so the education status is never written.
        assertNull(state().users.get(userId).educationAuth.status);
    }

    @Test
    public void houseAndCarChecks() throws Exception {
        loginReal();
        AuthAty house = open(1);
        commit(house, "请选择房产地址");
        type(house, R.id.authaty_et1, "北京市-东城区");
        commit(house, "请上传认证照片");
        AuthAty car = open(2);
        commit(car, "请输入车辆品牌");
        type(car, R.id.authaty_et1, "大众");
        commit(car, "请上传认证照片");
        assertNull(state().users.get(userId).homeAuth.status);
        assertNull(state().users.get(userId).carAuth.status);
    }

    @Test
    public void companyChecksRunInOrder() throws Exception {
        loginReal();
        AuthAty aty = open(3);
        commit(aty, "请输入企业名称");
        type(aty, R.id.authaty_et1, "某");
        // One character is below the 2-character minimum.
        commit(aty, "企业名称为2-50字");
        type(aty, R.id.authaty_et1, "某某科技");
        commit(aty, "请输入职业");
        type(aty, R.id.authaty_et2, "工");
        // The position field has the same minimum, 2 to 10 characters.
        commit(aty, "职业为2-10字");
        type(aty, R.id.authaty_et2, "工程师");
        commit(aty, "请上传认证照片");
        assertNull(state().users.get(userId).companyAuth.status);
    }

    @Test
    public void withoutRealNameTheServerRefuses() throws Exception {
        // Real-name status is not set here, so every client check passes and the refusal comes
        // from the server's reply.
        userId = login("13800000091", true);
        AuthAty aty = open(2);
        type(aty, R.id.authaty_et1, "大众");
        pickPhoto(aty);
        commit(aty, "通过实名认证后，方可进行认证");
        assertFalse(aty.isFinishing());
        assertNull(state().users.get(userId).carAuth.status);
    }
}
