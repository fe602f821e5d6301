/*
 * Drives the short registration path for a new phone user. The test logs in with the SMS code the
 * stub server recorded, opens the base-info screen, sets an avatar through the picker and crop
 * screens, and picks gender, birthday, height and marriage time on picker dialogs. It then
 * submits, reaches the main screen and checks what the server stored. A second test checks the
 * order in which submit reports missing input. The static helpers settle, nextStartedClass,
 * picture and pick are imported by the other login tests, so changing them changes those tests
 * too.
 */
package com.welribex.tbxq.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.lzy.okgo.OkGo;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.my.CropImageAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegBaseInfoAtyTest extends AppTestBase {

    @Test
    public void aNewPhoneUserFillsTheBaseInfoAndOpensTheMainScreen() throws Exception {
        // The login screen is kept so that the end of the test can check that it finished as well.
        LoginAty loginAty = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((EditText) loginAty.findViewById(R.id.loginaty_phone)).setText("13700000401");
        loginAty.findViewById(R.id.loginaty_getcode).performClick();
        settle();
        ((EditText) loginAty.findViewById(R.id.loginaty_code)).setText(state().smsCodes.get("13700000401"));
        loginAty.findViewById(R.id.loginaty_login).performClick();
        settle();
        // The intent that login started is reused to build the base-info screen, so that screen
        // receives whatever extras login gave it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegBaseInfoAty.class.getName(), started.getComponent().getClassName());
        String userId = SpUtils.getUserDetailInfo().getUserId();
        // Permissions are granted first so the camera and album choice can open the picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegBaseInfoAty aty = Robolectric.buildActivity(RegBaseInfoAty.class, started).setup().get();

        aty.findViewById(R.id.regbaseinfo_headrl).performClick();
        // The bottom sheet lives in the window's decor view, not in the activity's content view.
        aty.getWindow().getDecorView().findViewById(R.id.headpicbd_pic).performClick();
        // The picker is only checked for being started; the picture is then supplied by running
        // the crop screen directly.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStartedClass());
        Intent crop = new Intent(aty, CropImageAty.class).putExtra("cropImagePath", picture(600, 400).getPath());
        ActivityController<CropImageAty> cropping = Robolectric.buildActivity(CropImageAty.class, crop).setup();
        CropImageAty cropAty = cropping.get();
        cropAty.findViewById(R.id.cropaty_ok).performClick();
        // The crop activity is torn down before its result is handed over, as when returning from
        // it.
        cropping.pause().stop().destroy();
        aty.onActivityResult(6543, shadowOf(cropAty).getResultCode(), shadowOf(cropAty).getResultIntent());
        settle();
        assertEquals(1, state().uploads.size());
        // Advancing the clock one second lets delayed work run, including the removal of the
        // loading view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("no loading spinner is left", aty.getWindow().getDecorView()
                .findViewById(com.welribex.commonlibrary.R.id.loadinglayout_lv));

        aty.findViewById(R.id.regbaseinfo_womanrl).performClick();
        aty.findViewById(R.id.regbaseinfo_agetv).performClick();
        // This picks the first position on each of the three wheels, which is later asserted to be
        // exactly 75 years before today.
        pick(0, 0, 0);
        aty.findViewById(R.id.regbaseinfo_heighttv).performClick();
        // Height position 20 is shown as 160cm.
        pick(20);
        aty.findViewById(R.id.regbaseinfo_timetv).performClick();
        pick(1);
        assertEquals("160cm", ((TextView) aty.findViewById(R.id.regbaseinfo_heighttv)).getText().toString());
        aty.findViewById(R.id.regbaseinfo_next).performClick();
        waitFor(() -> MainActivity.class.getName().equals(nextStartedClass()));

        State.User user = state().users.get(userId);
        // Choosing the woman option is stored as gender 2.
        assertEquals(Integer.valueOf(2), user.gender);
        assertEquals("160", user.height);
        assertEquals("一年内", user.marryTime);
        assertEquals(LocalDate.now().minusYears(75).toString(), user.birthday);
        assertTrue(user.image.endsWith(".jpg"));
        assertTrue(State.profileComplete(user));
        assertTrue(aty.isFinishing());
        assertTrue(loginAty.isFinishing());
    }

    @Test
    public void submitChecksGenderThenAvatarThenMarriageTime() throws Exception {
        login("13700000402", false);
        RegBaseInfoAty aty = Robolectric.buildActivity(RegBaseInfoAty.class).setup().get();
        View next = aty.findViewById(R.id.regbaseinfo_next);
        next.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        aty.findViewById(R.id.regbaseinfo_manrl).performClick();
        next.performClick();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        // This skips the picker and crop screens and hands a crop result straight to the activity.
        aty.onActivityResult(6543, 6543, new Intent().putExtra("cropImagePathResult", picture(80, 80).getPath()));
        settle();
        assertEquals(1, state().uploads.size());
        next.performClick();
        assertEquals("请选择期望结婚时间", ShadowToast.getTextOfLatestToast());
        // None of the failed submits started another screen.
        assertNull(nextStartedClass());
    }

    /** Waits until no request is on its way and the main looper has run every answer. */
    static void settle() {
        // Both conditions must hold at once. A call still running on OkGo's OkHttp client keeps
        // the condition false, and so does an answer posted to the main looper that has not yet
        // run.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    static String nextStartedClass() {
        // getNextStartedActivity consumes the intent, so each call sees the next started screen,
        // and the result is null once none are left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A solid picture saved as a file, as a camera or the gallery hands one over. */
    static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 120));
        // nanoTime in the name keeps repeated calls from overwriting one another's files.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, which makes the file decodable as a picture by the code under
            // test.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Turns the wheels of the picker on screen to the given positions and confirms. */
    static void pick(int... positions) {
        // This assumes the most recent dialog is the picker that the preceding click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in view order, and positions[i] goes to the i-th wheel.
        // Passing more positions than there are wheels throws IndexOutOfBoundsException.
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // setValue on its own does not notify the listener, so the listener is called by hand
            // with the old and new values, and code that reacts to a turn sees it.
            wheel.setValue(positions[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, positions[i]);
            }
        }
        // button1 is the dialog's positive button, which confirms the choice.
        dialog.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Recurses through every ViewGroup; views that are neither NumberPicker nor ViewGroup are
     * skipped.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
