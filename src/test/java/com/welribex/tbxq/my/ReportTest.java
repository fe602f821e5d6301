/*
 * Drives the report screen under Robolectric against the stub server and checks the stub state
 * read through state(). One test reaches the screen from a comment's popup menu and checks that
 * the filed report names the comment's author, the reporting user and the chosen reason. The other
 * test checks the order in which the screen refuses an incomplete report.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.tangwen.TangWenDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTestBase {

    /**
     * setup() creates, starts and resumes the activity, so its views are laid out and clickable
     * when it returns.
     */
    private static ReportAty open(Intent intent) {
        return Robolectric.buildActivity(ReportAty.class, intent).setup().get();
    }

    /**
     * Taps the first tile of the photo grid, waits for the photo dialog on the decor view, and
     * takes a photo. It then waits until the grid adapter counts two items, so later steps see the
     * photo in place.
     */
    private static void addPhoto(ReportAty report) {
        GridView photos = report.findViewById(R.id.reportaty_photo_gv);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        waitFor(() -> report.getWindow().getDecorView().findViewById(R.id.headpicbd_takephoto) != null);
        takePhoto(report);
        waitFor(() -> photos.getAdapter().getCount() == 2);
    }

    @Test
    public void reportACommentNamesItsAuthor() throws Exception {
        // The author posts the comment under the seeded moment before the reporter logs in, so the
        // comment belongs to the author and not to the reporter.
        String author = login("13800000702", true);
        call(MyURL.TANGWEN_CREATE_REPLY, "{\"momentId\":\"m-seed-1\",\"content\":\"加我微信领红包\"}");
        String me = login("13800000701", true);
        TangWenDetailAty detail = Robolectric.buildActivity(TangWenDetailAty.class,
                new Intent().putExtra("momentId", "m-seed-1")).setup().get();
        RecyclerView comments = detail.findViewById(R.id.twdetail_rv);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand gives the RecyclerView a size; without it,
        // findViewByPosition(0) finds no attached row.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 3000);
        comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.tangwen_showdialog).performClick();
        // The report entry sits in a popup window, not in the activity, so it is reached through
        // the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tangwen_pop_reportll).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(author, intent.getStringExtra("reportuserid"));

        ReportAty report = open(intent);
        addPhoto(report);
        ((EditText) report.findViewById(R.id.reportaty_content)).setText("发广告骗人");
        // Choosing the second reason row is what the saved type "2" checks below.
        report.findViewById(R.id.reportaty_reasonrl2).performClick();
        report.findViewById(R.id.reportaty_apply).performClick();
        waitForToast("举报已受理");
        assertTrue(report.isFinishing());
        State.Report saved = state().reports.get(0);
        assertEquals(author, saved.userId);
        assertEquals(me, saved.informant);
        assertEquals("2", saved.type);
        assertEquals("发广告骗人", saved.describe);
        // The photo was uploaded, so the report holds a URL under the stub server's /file/ path
        // instead of a local file path.
        assertTrue(saved.image.startsWith(state().baseUrl + "/file/"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void reportNeedsPhotoTextAndReason() throws Exception {
        login("13800000703", true);
        ReportAty report = open(new Intent().putExtra("reportuserid", "10001"));
        View apply = report.findViewById(R.id.reportaty_apply);
        // Child 0 of the grid is the add tile. With the screen size set by @Config, the tile must
        // end above the apply button.
        View tile = ((GridView) report.findViewById(R.id.reportaty_photo_gv)).getChildAt(0);
        int[] tileAt = new int[2];
        int[] applyAt = new int[2];
        tile.getLocationInWindow(tileAt);
        apply.getLocationInWindow(applyAt);
        assertTrue("the add tile shows above the button", tileAt[1] + tile.getHeight() <= applyAt[1]);
        // Each click checks one rule in turn: photo first, then text, then reason. Each step
        // supplies only what the previous refusal asked for.
        apply.performClick();
        waitForToast("请上传投诉内容照片");
        addPhoto(report);
        ((EditText) report.findViewById(R.id.reportaty_content)).setText("   ");
        // Text made only of spaces counts as no text.
        apply.performClick();
        waitForToast("请填写举报内容");
        ((EditText) report.findViewById(R.id.reportaty_content)).setText("冒充他人");
        report.findViewById(R.id.reportaty_reasonrl3).performClick();
        // A second tap on the same row deselects it, which is why the reason check still fails.
        report.findViewById(R.id.reportaty_reasonrl3).performClick();
        apply.performClick();
        waitForToast("请选择举报原因");
        // None of the refused clicks stores a report.
        assertTrue(state().reports.isEmpty());
    }
}
