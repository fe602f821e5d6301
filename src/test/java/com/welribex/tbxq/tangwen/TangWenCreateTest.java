/*
 * Covers writing a moment. The first test goes from the main screen's create button through the
 * real-name check, a photo and a place pick, and submission, then reads the stored moment from the
 * stub state. The second test covers the refusals: empty text, finishing the place picker with
 * nothing chosen, and an edit that changes nothing or blanks the text.
 */
package com.welribex.tbxq.tangwen;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import stubserver.State;

import static com.welribex.tbxq.tangwen.TangWenFragmentTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TangWenCreateTest extends AppTestBase {

    @Test
    public void postWithPhotoAndPlaceFromTheCreateButton() throws Exception {
        SpUtils.setShowGuideView(false);
        String me = login("13800000201", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainaty_wenbtn).performClick();
        main.findViewById(R.id.guide_tangwen_rootview).performClick();
        main.findViewById(R.id.mainaty_createtangwen).performClick();
        // Before the real-name status changes, tapping create keeps the floating menu hidden and
        // shows a verify dialog, which the next line dismisses.
        assertEquals("posting needs the real name first", View.GONE, main.findViewById(R.id.mainaty_floatll).getVisibility());
        main.getWindow().getDecorView().findViewById(R.id.dialog_verify_ignore).performClick();
        // Once the user's real-name status in the stub state is set to "2" and the details are
        // refreshed, the next tap opens the menu.
        state().users.get(me).real.status = "2";
        refreshDetail(me);
        main.findViewById(R.id.mainaty_createtangwen).performClick();
        // This menu entry starts TangWenCreateAty, as the class-name check below confirms.
        main.findViewById(R.id.mainaty_floatll_4).performClick();
        // Closing the menu restarts the button's endless pulse, which Robolectric would play forever.
        main.findViewById(R.id.mainaty_createtangwen_anim).clearAnimation();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TangWenCreateAty.class.getName(), open.getComponent().getClassName());

        TangWenCreateAty create = Robolectric.buildActivity(TangWenCreateAty.class, open).setup().get();
        ((EditText) create.findViewById(R.id.tangwencreate_content)).setText("周末去爬山");
        GridView photos = create.findViewById(R.id.tangwencreate_photogv);
        // Item 0 opens the photo chooser dialog. After one photo is taken, the grid holds 2 tiles,
        // yet the stored post ends with exactly 1 image.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        waitFor(() -> create.getWindow().getDecorView().findViewById(R.id.headpicbd_takephoto) != null);
        takePhoto(create);
        waitFor(() -> photos.getAdapter().getCount() == 2);

        // The location permissions are granted first, so the tap starts the place picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        create.findViewById(R.id.tangwencreate_locationll).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        TangWenLocationAty location = Robolectric.buildActivity(TangWenLocationAty.class, pick.intent).setup().get();
        RecyclerView places = location.findViewById(R.id.twlocation_rv);
        waitFor(() -> places.getAdapter().getItemCount() > 1);
        layout(places);
        // Position 0 is the city row; the test picks position 1, and that place's name must reach
        // the create screen.
        assertEquals("武汉市", text(places.getLayoutManager().findViewByPosition(0), R.id.twaddress_name));
        View place = places.getLayoutManager().findViewByPosition(1);
        String placeName = text(place, R.id.twaddress_name);
        place.findViewById(R.id.twaddress_rootview).performClick();
        location.findViewById(R.id.twlocation_finishtw).performClick();
        assertTrue(location.isFinishing());
        // The screens are built separately, so the picker's result code and intent are handed to
        // the create screen by hand.
        shadowOf(create).receiveResult(pick.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals(placeName, text(create.getWindow().getDecorView(), R.id.tangwencreate_locationname));

        create.findViewById(R.id.tangwencreate_sendtw).performClick();
        waitForToast("糖文提交成功");
        assertTrue(create.isFinishing());
        // The new post is read as the last value of state().moments.
        State.Moment post = new ArrayList<>(state().moments.values()).get(state().moments.size() - 1);
        assertEquals(me, post.userId);
        assertEquals("周末去爬山", post.content);
        assertEquals(placeName, post.position);
        assertEquals("30.5928,114.3055", post.location);
        assertEquals(1, post.images.size());
        // The file name after the image URL's last '/' must be a key among the stub's uploads.
        assertTrue(state().uploads.containsKey(post.images.get(0).substring(post.images.get(0).lastIndexOf('/') + 1)));
    }

    @Test
    public void emptyPostUnchangedEditAndNoPlaceAreRefused() throws Exception {
        login("13800000202", true);
        TangWenCreateAty create = Robolectric.buildActivity(TangWenCreateAty.class).setup().get();
        create.findViewById(R.id.tangwencreate_sendtw).performClick();
        waitForToast("请填写糖文内容");
        // 4 is the number of moments already stored, so the refused post added none.
        assertEquals(4, state().moments.size());

        TangWenLocationAty location = Robolectric.buildActivity(TangWenLocationAty.class).setup().get();
        location.findViewById(R.id.twlocation_finishtw).performClick();
        waitForToast("请选择位置信息");
        assertFalse(location.isFinishing());

        // A post created through the API gives an id for opening the create screen in edit mode
        // through the extra "tangwenID".
        String postId = call(MyURL.TANGWEN_CREATE, "{\"content\":\"原文\",\"position\":\"\",\"location\":\"\",\"contentLink\":[]}")
                .getAsJsonObject("data").get("id").getAsString();
        TangWenCreateAty edit = Robolectric.buildActivity(TangWenCreateAty.class,
                new Intent().putExtra("tangwenID", postId)).setup().get();
        EditText content = edit.findViewById(R.id.tangwencreate_content);
        waitFor(() -> "原文".equals(content.getText().toString()));
        edit.findViewById(R.id.tangwencreate_sendtw).performClick();
        // Unchanged text is refused. Blanking the text then hits the empty-content check, and the
        // stored content stays "原文".
        waitForToast("糖文未修改！");
        content.setText("");
        edit.findViewById(R.id.tangwencreate_sendtw).performClick();
        waitForToast("请填写糖文内容");
        assertEquals("原文", state().moments.get(postId).content);
    }
}
