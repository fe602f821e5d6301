/*
 * Covers the longer registration path: the phone entry and SMS code screens, then a profile
 * activity with ten steps, each a fragment shown one at a time. The helper next clicks a step's
 * button and checks which step follows, show jumps straight to a step, shown finds the visible
 * fragment, and pickFromGallery answers the album picker with one picture. Together with the
 * helpers shared from RegBaseInfoAtyTest, they let each test click through steps and then read
 * what the stub server recorded for the user. Further tests cover the input checks on each step,
 * the resend countdown, keeping the steps across recreation, and an age around a birthday not yet
 * reached this year.
 */
package com.welribex.tbxq.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.my.CropImageAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;

import co.lujun.androidtagview.TagContainerLayout;
import stubserver.State;

import static com.welribex.tbxq.login.RegBaseInfoAtyTest.nextStartedClass;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.pick;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.picture;
import static com.welribex.tbxq.login.RegBaseInfoAtyTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistInfoAtyTest extends AppTestBase {

    @Test
    public void phoneAndCodeOpenRegistrationAndResendWaitsAMinute() throws Exception {
        InputPhoneAty phoneAty = Robolectric.buildActivity(InputPhoneAty.class).setup().get();
        ((EditText) phoneAty.findViewById(R.id.inputphoneaty_phone)).setText("13700000431");
        phoneAty.findViewById(R.id.inputphoneaty_getcode).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After the success toast, the code screen has been started with the phone number as an
        // extra.
        Intent codeIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("13700000431", codeIntent.getStringExtra("phonenumber"));

        InputCodeAty codeAty = Robolectric.buildActivity(InputCodeAty.class, codeIntent).setup().get();
        View resend = codeAty.findViewById(R.id.inputcodeaty_resend);
        // Resend is disabled during the countdown. It becomes clickable after 61 seconds of looper
        // time, and clicking it starts the countdown again.
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isClickable());
        resend.performClick();
        settle();
        assertFalse(resend.isClickable());
        String code = state().smsCodes.get("13700000431");
        EditText edit = codeAty.findViewById(R.id.inputcodeaty_transparent_edit);
        // Entering the first five characters puts the fifth one (index 4) into box tv4, which
        // shows there is one box per character.
        edit.setText(code.substring(0, 5));
        assertEquals(code.substring(4, 5), ((TextView) codeAty.findViewById(R.id.inputcodeaty_tv4)).getText().toString());
        // Appending the rest of the code finishes it, and the next screen opens without any button
        // being pressed.
        edit.append(code.substring(5));
        waitFor(() -> RegistInfoAty.class.getName().equals(nextStartedClass()));
        assertTrue(codeAty.isFinishing());
    }

    @Test
    public void theTenStepsFillTheProfileAndOpenTheMainScreen() throws Exception {
        String userId = login("13700000432", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegistInfoAty aty = Robolectric.buildActivity(RegistInfoAty.class).setup().get();
        // The activity makes requests when it starts, so the test settles before reading state or
        // typing.
        settle();
        // This is the server's own user record, and the later assertions see the updates that each
        // step makes to it.
        State.User user = state().users.get(userId);

        ((EditText) aty.findViewById(R.id.regnamefragment_name)).setText("小雨");
        next(aty, R.id.regnamefragment_next, RegGenderFragment.class);
        assertEquals("小雨", user.nickname);

        aty.findViewById(R.id.reggenderfragment_womanll).performClick();
        aty.findViewById(R.id.regenderfragment_selectagetv).performClick();
        // Year position 5 with the first month and day gives 1 January, 70 years back, because
        // position 0 is the year 75 years back (see the age test).
        pick(5, 0, 0);
        ((RangeSeekBar) aty.findViewById(R.id.regenderfragment_heightseekbar)).setProgress(172.6f);
        // 172.6 is shown and stored as 172, so the fraction is dropped rather than rounded.
        assertEquals("172cm", ((TextView) aty.findViewById(R.id.regenderfragment_height)).getText().toString());
        next(aty, R.id.reggenderfragment_next, RegSchoolFragment.class);
        assertEquals(Integer.valueOf(2), user.gender);
        assertEquals((LocalDate.now().getYear() - 70) + "-01-01", user.birthday);
        assertEquals("172", user.height);

        aty.findViewById(R.id.regshcoolfragment_name).performClick();
        pick(3);
        next(aty, R.id.regschoolfragment_next, RegWorkFragment.class);
        assertEquals("本科", user.education);

        aty.findViewById(R.id.regworkfragment_worktv).performClick();
        // The work picker has two wheels, and both are set to their second entry.
        pick(1, 1);
        aty.findViewById(R.id.regworkfragment_moneytv).performClick();
        pick(2);
        next(aty, R.id.regworkfragment_next, RegAddressFragment.class);
        assertEquals("软件工程师", user.occupation);
        assertEquals("5000-8000", user.income);

        aty.findViewById(R.id.regaddressfragment_workaddress).performClick();
        // Work city takes the second entry of the first wheel and home city takes the first; the
        // assertions below check only the prefix of each stored string.
        pick(1, 0);
        aty.findViewById(R.id.regaddressfragment_homeaddress).performClick();
        pick(0, 0);
        next(aty, R.id.regaddressfragment_next, RegMarryDateFragment.class);
        assertTrue(user.city.startsWith("上海市"));
        assertTrue(user.hometown.startsWith("北京市"));

        aty.findViewById(R.id.regmarrydatefragment_time).performClick();
        pick(0);
        next(aty, R.id.regmarrydatefragment_next, RegHeadPicFragment.class);
        assertEquals("半年内", user.marryTime);

        aty.findViewById(R.id.regheadpicfragment_photo).performClick();
        pickFromGallery(aty);
        // After the album answers, the avatar step starts the crop screen for a result, and the
        // test reads that request here.
        ShadowActivity.IntentForResult crop = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(CropImageAty.class.getName(), crop.intent.getComponent().getClassName());
        ActivityController<CropImageAty> cropping = Robolectric.buildActivity(CropImageAty.class, crop.intent).setup();
        CropImageAty cropAty = cropping.get();
        cropAty.findViewById(R.id.cropaty_ok).performClick();
        cropping.pause().stop().destroy();
        // receiveResult matches the request by its intent, so the crop result reaches whatever
        // started it.
        shadowOf(aty).receiveResult(crop.intent, shadowOf(cropAty).getResultCode(), shadowOf(cropAty).getResultIntent());
        next(aty, R.id.regheadpicfragment_next, RegLifePicFragment.class);
        // The stored avatar is a file URL on the stub server's own base URL.
        assertTrue(user.image.startsWith(state().baseUrl + "/file/"));

        GridView grid = aty.findViewById(R.id.reglifepicfragment_gv);
        // Clicking the first cell opens the picker. After one picture is added, the grid holds two
        // cells.
        grid.performItemClick(null, 0, 0);
        pickFromGallery(aty);
        settle();
        assertEquals(2, grid.getAdapter().getCount());
        next(aty, R.id.reglifepicfragment_next, RegOtherFragment.class);
        // Going back and forward again must not upload the life photo a second time, as the count
        // of 1 below shows.
        next(aty, R.id.regotherfragment_back, RegLifePicFragment.class);
        next(aty, R.id.reglifepicfragment_next, RegOtherFragment.class);
        assertEquals(1, user.lifePhotos.size());

        ((EditText) aty.findViewById(R.id.regotherfragment_message)).setText("喜欢旅行和读书，周末常去爬山。");
        next(aty, R.id.regotherfragment_next, RegFavoriteFragment.class);
        assertEquals("喜欢旅行和读书，周末常去爬山。", user.sign);

        ListView list = aty.findViewById(R.id.regfavoritefragment_list);
        // A row is built directly from the adapter, and clicking a tag on it still updates the
        // count shown on the step.
        View row = list.getAdapter().getView(0, null, list);
        ((TagContainerLayout) row.findViewById(R.id.regfavorite_item_container)).getTagView(0).performClick();
        assertEquals("已选1/5", ((TextView) aty.findViewById(R.id.regfavoritefragment_tips)).getText().toString());
        aty.findViewById(R.id.regfavoritefragment_next).performClick();
        waitFor(() -> MainActivity.class.getName().equals(nextStartedClass()));
        assertTrue(aty.isFinishing());
        assertEquals(1, user.interests.size());

        // The profile is read back through the user detail request to check that the stored fields
        // are returned as well as recorded.
        JsonObject detail = call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data");
        JsonObject baseInfo = detail.getAsJsonObject("baseInfo");
        assertEquals("小雨 2 172 本科 软件工程师 半年内", detail.get("nickname").getAsString() + " " + detail.get("gender").getAsInt()
                + " " + baseInfo.get("height").getAsString() + " " + baseInfo.get("education").getAsString()
                + " " + baseInfo.get("occupation").getAsString() + " " + baseInfo.get("marryTime").getAsString());
        assertEquals(user.image, detail.get("image").getAsString());
        assertEquals(user.lifePhotos.get(0), detail.getAsJsonObject("life").getAsJsonArray("list").get(0).getAsJsonObject().get("image").getAsString());
        assertEquals(1, detail.getAsJsonObject("interest").getAsJsonArray("list").size());
        call(MyURL.GET_PHONE_MSG_CODE, "{\"phone\":\"13700000432\"}");
        JsonObject again = call(MyURL.PHONE_LOGIN, "{\"phone\":\"13700000432\",\"verify\":\""
                + state().smsCodes.get("13700000432") + "\",\"loginType\":\"1\"}").getAsJsonObject("data");
        // Logging in again after the profile is filled returns status "2".
        assertEquals("2", again.get("status").getAsString());
    }

    @Test
    public void phoneAndCodeAreChecked() throws Exception {
        InputPhoneAty phoneAty = Robolectric.buildActivity(InputPhoneAty.class).setup().get();
        ((EditText) phoneAty.findViewById(R.id.inputphoneaty_phone)).setText("2370000043");
        phoneAty.findViewById(R.id.inputphoneaty_getcode).performClick();
        assertEquals("手机号输入正确", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedClass());

        call(MyURL.GET_PHONE_MSG_CODE, "{\"phone\":\"13700000434\"}");
        Intent codeIntent = new Intent(RuntimeEnvironment.getApplication(), InputCodeAty.class).putExtra("phonenumber", "13700000434");
        InputCodeAty codeAty = Robolectric.buildActivity(InputCodeAty.class, codeIntent).setup().get();
        // This picks a code that is certainly not the one the server recorded.
        String wrong = state().smsCodes.get("13700000434").equals("000000") ? "111111" : "000000";
        ((EditText) codeAty.findViewById(R.id.inputcodeaty_transparent_edit)).setText(wrong);
        waitForToast("验证码错误");
        assertFalse(codeAty.isFinishing());
        assertNull(nextStartedClass());
    }

    @Test
    public void eachStepChecksItsInputBeforeGoingOn() throws Exception {
        String userId = login("13700000433", false);
        RegistInfoAty aty = Robolectric.buildActivity(RegistInfoAty.class).setup().get();
        settle();
        ((EditText) aty.findViewById(R.id.regnamefragment_name)).setText("   ");
        next(aty, R.id.regnamefragment_next, RegNameFragment.class);

        // show skips the earlier steps by switching straight to the step number that RegistInfoAty
        // gives.
        show(aty, RegistInfoAty.getGENDER_FRAGMENT());
        assertFalse(aty.findViewById(R.id.reggenderfragment_next).isClickable());

        show(aty, RegistInfoAty.getSCHOOL_FRAGMENT());
        next(aty, R.id.regschoolfragment_next, RegSchoolFragment.class);
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());

        show(aty, RegistInfoAty.getWORK_FRAGMENT());
        aty.findViewById(R.id.regworkfragment_worktv).performClick();
        // Choosing the first job fills the field, but next stays disabled because income is still
        // empty.
        pick(0, 0);
        assertEquals("学生", ((TextView) aty.findViewById(R.id.regworkfragment_worktv)).getText().toString());
        assertFalse(aty.findViewById(R.id.regworkfragment_next).isClickable());

        show(aty, RegistInfoAty.getADDRESS_FRAGMENT());
        aty.findViewById(R.id.regaddressfragment_homeaddress).performClick();
        // With only the home address set and no work address, next stays disabled.
        pick(4, 0);
        assertFalse(aty.findViewById(R.id.regaddressfragment_next).isClickable());

        show(aty, RegistInfoAty.getMARRY_DATE_FRAGMENT());
        assertFalse(aty.findViewById(R.id.regmarrydatefragment_next).isClickable());

        show(aty, RegistInfoAty.getHEADPIC_FRAGMENT());
        assertFalse(aty.findViewById(R.id.regheadpicfragment_next).isClickable());

        show(aty, RegistInfoAty.getOTHER_FRAGMENT());
        ((EditText) aty.findViewById(R.id.regotherfragment_message)).setText(" 你好，我是小雨 ");
        // The text is 7 characters between the spaces and 9 with them, so it is under ten either
        // way and gets the minimum-length toast.
        next(aty, R.id.regotherfragment_next, RegOtherFragment.class);
        assertEquals("自我介绍内容至少10个字", ShadowToast.getTextOfLatestToast());

        show(aty, RegistInfoAty.getFAVORITE_FRAGMENT());
        assertFalse(aty.findViewById(R.id.regfavoritefragment_next).isClickable());
        ListView list = aty.findViewById(R.id.regfavoritefragment_list);
        // Two rows of four tags make eight clicks, but the count stops at 5/5.
        for (int row = 0; row < 2; row++) {
            TagContainerLayout tags = list.getAdapter().getView(row, null, list).findViewById(R.id.regfavorite_item_container);
            for (int i = 0; i < 4; i++) {
                tags.getTagView(i).performClick();
            }
        }
        assertEquals("已选5/5", ((TextView) aty.findViewById(R.id.regfavoritefragment_tips)).getText().toString());

        // None of the failed steps reached the server, so education and sign are still empty.
        State.User user = state().users.get(userId);
        assertEquals("用户0433", user.nickname);
        assertEquals("", user.education);
        assertEquals("", user.sign);
    }

    @Test
    public void recreatingKeepsTheTenStepsAndTheStepShown() throws Exception {
        login("13700000435", false);
        ActivityController<RegistInfoAty> controller = Robolectric.buildActivity(RegistInfoAty.class).setup();
        settle();
        ((EditText) controller.get().findViewById(R.id.regnamefragment_name)).setText("小雨");
        next(controller.get(), R.id.regnamefragment_next, RegGenderFragment.class);
        controller.recreate();
        settle();
        // After recreation there are still exactly ten step fragments, with none added twice, and
        // the gender step is still the one shown.
        assertEquals(10, controller.get().getSupportFragmentManager().getFragments().size());
        assertEquals(RegGenderFragment.class, shown(controller.get()).getClass());
    }

    @Test
    public void theAgeCountsWhetherTheBirthdayHasComeThisYear() throws Exception {
        login("13700000436", false);
        RegistInfoAty aty = Robolectric.buildActivity(RegistInfoAty.class).setup().get();
        settle();
        ((EditText) aty.findViewById(R.id.regnamefragment_name)).setText("小雨");
        next(aty, R.id.regnamefragment_next, RegGenderFragment.class);
        // The picker ends 20 years ago; a birthday three days on, 21 years back, is not yet reached this year.
        LocalDate today = LocalDate.now();
        // If today is day D of year Y, the birthday is D plus 3 days in year Y minus 21. Period
        // then gives 20 full years, not 21.
        LocalDate birthday = today.plusDays(3).minusYears(21);
        aty.findViewById(R.id.regenderfragment_selectagetv).performClick();
        // Year positions count from today's year minus 75, so a year 21 back is position 54. Month
        // and day wheels are zero-based, so their values are one less.
        pick(birthday.getYear() - (today.getYear() - 75), birthday.getMonthValue() - 1, birthday.getDayOfMonth() - 1);
        assertEquals(birthday.toString(), text(aty, R.id.regenderfragment_selectagetv));
        assertEquals(Period.between(birthday, today).getYears() + "岁", text(aty, R.id.regenderfragment_agetv));
    }

    private static void show(RegistInfoAty aty, int step) {
        aty.switchFragment(step);
        // Idling runs the pending fragment transaction, so the views of the new step are in place
        // before the test touches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a step's next button and waits until the following step is the one shown. */
    private static void next(RegistInfoAty aty, int nextId, Class<? extends Fragment> following) {
        aty.findViewById(nextId).performClick();
        settle();
        // The step is identified by the class of the first fragment that is not hidden.
        assertEquals(following, shown(aty).getClass());
    }

    /**
     * Returns the first fragment that is not hidden, or null when all are hidden. This relies on
     * only one step being visible at a time.
     */
    private static Fragment shown(RegistInfoAty aty) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Chooses the album in the bottom sheet and answers the picture list with one picture. */
    private static void pickFromGallery(RegistInfoAty aty) throws Exception {
        // Idling first lets the bottom sheet opened by the preceding click appear before its album
        // entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        aty.getWindow().getDecorView().findViewById(R.id.headpicbd_pic).performClick();
        ShadowActivity.IntentForResult list = shadowOf(aty).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(400, 500).getPath());
        // The picker is answered with RESULT_OK and a single path under the "result" list extra.
        shadowOf(aty).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }
}
