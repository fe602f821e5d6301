/*
 * Tests the comparison flow across four screens. A start screen collects users, a list screen
 * offers the users the logged-in user liked, a table compares them column by column, and an edit
 * screen removes entries. The list hands its choice back with result code 456, and the table and
 * edit screens return 789 with the edited set. The tests deliver these results by hand with
 * receiveResult, because the started activities are never launched for real. Chosen user ids
 * travel as one string, each followed by a comma.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.welribex.tbxq.my.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContrastTest extends AppTestBase {

    /**
     * Each id is liked once with status "1" on the stub server; the order of the calls sets the
     * order the list later shows.
     */
    private static void like(String me, String... others) throws Exception {
        for (String other : others) {
            call(MyURL.LOVE_RECOMMEND_USER, "{\"userId\":\"" + me + "\",\"likeUserId\":\"" + other + "\",\"status\":\"1\"}");
        }
    }

    /** Opens ContrastListAty as the intent asks, taps its first user and returns the result intent. */
    private static Intent pickFromList(Intent toList) {
        ContrastListAty list = Robolectric.buildActivity(ContrastListAty.class, toList).setup().get();
        // Rows are loaded from the server after setup, so the tap waits until the first row
        // exists.
        waitFor(() -> rows(list, R.id.contrastlist_rv) > 0);
        row(list, R.id.contrastlist_rv, 0).findViewById(R.id.contrast_item_view).performClick();
        assertTrue(list.isFinishing());
        // The caller receives 456 together with the returned intent, which is what the start and
        // table screens are given by receiveResult.
        assertEquals(456, shadowOf(list).getResultCode());
        return shadowOf(list).getResultIntent();
    }

    private static String cell(ContrastTableAty table, int recyclerId, int column, int cellId) {
        // In the table, each user is a row of a RecyclerView, so column indexes those rows.
        return ((TextView) row(table, recyclerId, column).findViewById(cellId)).getText().toString();
    }

    @Test
    public void usersArePickedFromMyLikesAndCompared() throws Exception {
        String id = login("13800000801", true);
        like(id, "10001", "10002", "10003");
        ContrastAty aty = Robolectric.buildActivity(ContrastAty.class).setup().get();
        for (int i = 0; i < 2; i++) {
            aty.findViewById(R.id.contrast_adduser).performClick();
            Intent toList = nextStarted();
            // The intent that opened the list is replayed to the list, and its result is delivered
            // back to the start screen; two passes add two users.
            shadowOf(aty).receiveResult(toList, 456, pickFromList(toList));
        }
        assertEquals("去对比(2)", text(aty, R.id.contrast_goto));
        assertEquals(2, ((ListView) aty.findViewById(R.id.contrast_listview)).getAdapter().getCount());
        aty.findViewById(R.id.contrast_goto).performClick();
        Intent toTable = nextStarted();
        // newest like first; a chosen user is not offered again
        assertEquals("10003,10002,", toTable.getStringExtra("selectedUserList"));

        ContrastTableAty table = Robolectric.buildActivity(ContrastTableAty.class, toTable).setup().get();
        // Two users give 3 header columns: one per user plus an add placeholder at index 2.
        waitFor(() -> rows(table, R.id.contrasttable_column_header) == 3);
        assertEquals("共2位女神", text(table, R.id.contrasttable_userCount));
        assertEquals("陈悠悠", cell(table, R.id.contrasttable_column_header, 0, R.id.table_column_header_uname));
        assertEquals("160CM", cell(table, R.id.contrasttable_cell_rv, 0, R.id.table_cell_content1));
        RecyclerView header = table.findViewById(R.id.contrasttable_column_header);
        // Widths of the header and cell columns are compared for the first column.
        assertEquals("a name stands over its values", row((RecyclerView) table.findViewById(R.id.contrasttable_cell_rv), 0).getWidth(), row(header, 0).getWidth());
        View add = row(header, 2);
        assertEquals("the placeholder fills its column", add.getWidth(), add.findViewById(R.id.table_column_header_addll).getWidth());
        row(table, R.id.contrasttable_column_header, 2).findViewById(R.id.table_column_header_addll).performClick();
        Intent toList = nextStarted();
        // The list is told which columns exist, including the placeholder's "add" entry, so it can
        // leave already chosen users out.
        assertEquals("10003,10002,add,", toList.getStringExtra("selectedUserList"));
        shadowOf(table).receiveResult(toList, 456, pickFromList(toList));
        waitFor(() -> rows(table, R.id.contrasttable_column_header) == 4);
        // With 3 users, deleting the first column is allowed and leaves 2 users plus the
        // placeholder.
        row(table, R.id.contrasttable_column_header, 0).findViewById(R.id.table_column_header_delete).performClick();
        assertEquals(3, rows(table, R.id.contrasttable_column_header));

        table.finish();
        // The table's result is fed to the start screen with 789, and its list is rebuilt from the
        // two users that remain in the table.
        shadowOf(aty).receiveResult(toTable, 789, shadowOf(table).getResultIntent());
        ListView list = aty.findViewById(R.id.contrast_listview);
        assertEquals("苏晴", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.contrast_item_username)).getText().toString());
        assertEquals("林小雨", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.contrast_item_username)).getText().toString());
    }

    @Test
    public void theListAndTheTableKeepTheirLimits() throws Exception {
        login("13800000802", true);
        ContrastAty aty = Robolectric.buildActivity(ContrastAty.class).setup().get();
        aty.findViewById(R.id.contrast_edituser).performClick();
        // Editing an empty selection, or comparing with fewer than two users, only raises a toast
        // and starts nothing.
        assertEquals("未添加女神", ShadowToast.getTextOfLatestToast());
        aty.findViewById(R.id.contrast_goto).performClick();
        assertEquals("至少添加两位女神", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // A bare user with an id, isReal and empty base info is enough to be accepted; adding it
        // five times reaches the cap, so repeats count toward it.
        UserDetailInfo user = new UserDetailInfo();
        user.setUserId("10001");
        user.setIsReal(false);
        user.setBaseInfo(new UserDetailInfo.BaseInfo());
        for (int i = 0; i < 5; i++) {
            aty.findViewById(R.id.contrast_adduser).performClick();
            shadowOf(aty).receiveResult(nextStarted(), 456, new Intent().putExtra("contrastUser", user));
        }
        aty.findViewById(R.id.contrast_adduser).performClick();
        // The sixth add is refused at the limit of 5, and no list is opened.
        assertEquals("最多对比5位女神", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        Intent toTable = new Intent(RuntimeEnvironment.getApplication(), ContrastTableAty.class).putExtra("selectedUserList", "10001,10002,");
        ContrastTableAty table = Robolectric.buildActivity(ContrastTableAty.class, toTable).setup().get();
        waitFor(() -> rows(table, R.id.contrasttable_column_header) == 3);
        row(table, R.id.contrasttable_column_header, 0).findViewById(R.id.table_column_header_delete).performClick();
        // With only two users the table refuses to delete a column and keeps all 3 header rows.
        assertEquals("至少保留两位女神", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(table, R.id.contrasttable_column_header));
    }

    @Test
    public void theEditListDeletesSelectedRowsOrClearsAll() throws Exception {
        login("13800000803", true);
        String json = "[{\"userId\":\"10001\",\"isReal\":false,\"baseInfo\":{}},{\"userId\":\"10002\",\"isReal\":false,\"baseInfo\":{}},"
                + "{\"userId\":\"10003\",\"isReal\":false,\"baseInfo\":{}}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContrastEditAty.class).putExtra("userListJson", json);
        ContrastEditAty aty = Robolectric.buildActivity(ContrastEditAty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.contrastedit_listview);
        // Tapping a row toggles its selection; rows 0 and 2 selected give a count of 2 on the
        // delete button and leave only 10002 after deleting.
        list.getAdapter().getView(0, null, list).findViewById(R.id.contrast_item_view).performClick();
        list.getAdapter().getView(2, null, list).findViewById(R.id.contrast_item_view).performClick();
        assertEquals("删除(2)", text(aty, R.id.contrastedit_delete));
        aty.findViewById(R.id.contrastedit_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        aty.findViewById(R.id.public_titlebar_back).performClick();
        // Back returns 789 with the remaining users as JSON under "editUserListResult".
        assertEquals(789, shadowOf(aty).getResultCode());
        assertTrue(shadowOf(aty).getResultIntent().getStringExtra("editUserListResult").matches("\\[\\{\"userId\":\"10002\".*\\]"));

        // A new instance is built from the same intent, so it starts again from all three users;
        // clear empties it and finishing returns "[]".
        ContrastEditAty again = Robolectric.buildActivity(ContrastEditAty.class, intent).setup().get();
        again.findViewById(R.id.contrastedit_clear).performClick();
        again.finish();
        assertEquals("[]", shadowOf(again).getResultIntent().getStringExtra("editUserListResult"));
    }
}
