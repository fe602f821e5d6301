/*
 * Tests the base-info editor: a height seek bar and a set of wheel dialogs, with saving done from
 * the title bar's right text. pick() finds the NumberPicker wheels of the latest dialog by walking
 * its view tree, sets their positions and confirms. Saved values are checked in the stub server's
 * record, then reloaded through refreshDetail into a new screen. Leaving through back asks first
 * and, when confirmed, discards the edits without a request.
 */
package com.welribex.tbxq.my;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static com.welribex.tbxq.my.Screens.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class EditBaseInfoTest extends AppTestBase {

    /**
     * Assigned by each test before text or pick is used, since both read this field.
     */
    private EditBaseInfoAty aty;

    private String text(int id) {
        return AppTestBase.text(aty, id);
    }

    /**
     * Depth-first walk, so wheels are collected in layout order and positions[i] turns the i-th
     * wheel found.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens the picker of the row, turns its wheels to the positions and confirms; returns the second wheel's label. */
    private String pick(int rowId, int... positions) {
        aty.findViewById(rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        // The label comes from the last wheel, read before confirming so it reflects the set
        // position. For the two-wheel city picker that is the district, and a wheel without
        // displayed values gives "".
        NumberPicker last = wheels.get(wheels.size() - 1);
        String label = last.getDisplayedValues() == null ? "" : last.getDisplayedValues()[last.getValue()];
        dialog.findViewById(android.R.id.button1).performClick();
        return label;
    }

    @Test
    public void everyPickedValueIsSavedAndComesBackFromTheServer() throws Exception {
        String id = login("13800000401", true);
        aty = Robolectric.buildActivity(EditBaseInfoAty.class).setup().get();
        assertEquals("175cm", text(R.id.editbaseinfo_height));
        assertEquals("50kg", text(R.id.editbaseinfo_weight));

        View heightBar = aty.findViewById(R.id.editbaseinfo_heightseekbar);
        long now = SystemClock.uptimeMillis();
        // A down and up pair at 80% of the bar's width moves the height; only the change away from
        // 175 is asserted, and the shown value becomes the expected one.
        heightBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, heightBar.getWidth() * 0.8f, 5, 0));
        heightBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, heightBar.getWidth() * 0.8f, 5, 0));
        String height = text(R.id.editbaseinfo_height).replace("cm", "");
        assertNotEquals("175", height);

        // Position 2 on the income wheel saves "5000-8000"; in the next test, position 1 shows
        // "3000-5000".
        pick(R.id.editbaseinfo_moneytv, 2);
        pick(R.id.editbaseinfo_educationtv, 3);
        pick(R.id.editbaseinfo_havehousetv, 0);
        pick(R.id.editbaseinfo_havecartv, 0);
        pick(R.id.editbaseinfo_marrystatetv, 0);
        pick(R.id.editbaseinfo_marrydatetv, 4);
        // City wheels 0 and 2 give the first province with its third district; the saved city
        // joins them as province-district.
        String district = pick(R.id.editbaseinfo_workaddresstv, 0, 2);
        pick(R.id.editbaseinfo_worktv, 0, 0);
        assertEquals("北京市-" + district, text(R.id.editbaseinfo_workaddresstv));
        assertEquals("学生", text(R.id.editbaseinfo_worktv));
        assertEquals("有房", text(R.id.editbaseinfo_havehousetv));

        aty.findViewById(R.id.public_titlebar_righttext).performClick();
        waitForToast("基本信息修改成功");
        assertTrue(aty.isFinishing());
        State.User me = state().users.get(id);
        assertEquals(height, me.height);
        // Weight was never touched, so the default 50 is saved as is.
        assertEquals("50", me.weight);
        assertEquals("5000-8000", me.income);
        assertEquals("本科", me.education);
        assertEquals("未婚", me.emotion);
        assertEquals("时机成熟就结婚", me.marryTime);
        assertEquals("北京市-" + district, me.city);
        assertEquals("学生", me.occupation);
        assertTrue(me.home);
        assertTrue(me.car);

        // After reloading the cached profile, the house and car flags survive the round trip, and
        // a fresh screen shows them as labels.
        refreshDetail(id);
        assertTrue(SpUtils.getUserDetailInfo().getBaseInfo().getHome());
        assertTrue(SpUtils.getUserDetailInfo().getBaseInfo().getCar());
        aty = Robolectric.buildActivity(EditBaseInfoAty.class).setup().get();
        assertEquals("有车", text(R.id.editbaseinfo_havecartv));
        assertEquals("5000-8000", text(R.id.editbaseinfo_moneytv));
    }

    @Test
    public void leavingAsksAndKeepsTheServerUnchanged() throws Exception {
        String id = login("13800000402", true);
        aty = Robolectric.buildActivity(EditBaseInfoAty.class).setup().get();
        pick(R.id.editbaseinfo_moneytv, 1);
        aty.findViewById(R.id.public_titlebar_back).performClick();
        waitFor(() -> inDialog(aty, R.id.dialog_cancel) != null);
        inDialog(aty, R.id.dialog_cancel).performClick();
        // Cancel only closes the dialog, and the screen stays open with the picked value.
        waitFor(() -> inDialog(aty, R.id.dialog_cancel) == null);
        assertFalse(aty.isFinishing());

        aty.findViewById(R.id.public_titlebar_back).performClick();
        waitFor(() -> inDialog(aty, R.id.dialog_ok) != null);
        inDialog(aty, R.id.dialog_ok).performClick();
        assertTrue(aty.isFinishing());
        // Confirming leaves without saving: the server's income stays "", while the screen still
        // shows the picked value and no success toast appears.
        assertEquals("", state().users.get(id).income);
        assertEquals("3000-5000", text(R.id.editbaseinfo_moneytv));
        assertFalse("基本信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
