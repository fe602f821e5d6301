/*
 * Robolectric tests for four profile editors: nickname, self-introduction, interest tags and life
 * photos. Each test logs in, sometimes seeds the user's server fields, builds the editor and acts
 * on its views. It checks the toast for rejected input, and after a save it checks both the stub
 * server's user and the profile cached through SpUtils. For the life-photo editor, Screens helpers
 * feed the photo picker, and an OkHttp interceptor counts commit requests.
 */
package com.welribex.tbxq.my;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import co.lujun.androidtagview.TagContainerLayout;

import static com.welribex.tbxq.my.Screens.inDialog;
import static com.welribex.tbxq.my.Screens.photoFile;
import static com.welribex.tbxq.my.Screens.pickPhotos;
import static com.welribex.tbxq.my.Screens.tapPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The nickname, introduction, interest and life photo editors. */
public class ProfileEditorsTest extends AppTestBase {

    /** The tags of one interest type, as its list row shows them. */
    private static TagContainerLayout tags(EditFavoriteAty aty, int type) {
        // The row is built through the adapter with no recycled view, so the result does not
        // depend on which rows the ListView has laid out.
        ListView list = aty.findViewById(R.id.editfavoriteaty_list);
        return list.getAdapter().getView(type, null, list).findViewById(R.id.regfavorite_item_container);
    }

    private static String favoriteCount(EditFavoriteAty aty) {
        return text(aty, R.id.editfavorite_count);
    }

    private static GridView grid(EditLifePhotoAty aty) {
        return aty.findViewById(R.id.editlifephoto_gv);
    }

    private static void deleteAt(EditLifePhotoAty aty, int position) {
        // The item view is built through the adapter at that position, and its delete button is
        // clicked.
        grid(aty).getAdapter().getView(position, null, grid(aty)).findViewById(R.id.lifephoto_gv_itemview_delete).performClick();
    }

    @Test
    public void aNicknameMustNotBeEmptyAndIsSaved() throws Exception {
        String id = login("13800000301", true);
        EditNickNameAty aty = Robolectric.buildActivity(EditNickNameAty.class).setup().get();
        EditText name = aty.findViewById(R.id.editnickname_nickname);
        assertEquals("测试用户", name.getText().toString());
        // A name made only of spaces is rejected with a toast and the screen stays open.
        name.setText("   ");
        aty.findViewById(R.id.editnickname_updatebt).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(aty.isFinishing());
        // The saved name is trimmed from "  糖糖  " to "糖糖", both on the server and in the cached
        // profile.
        name.setText("  糖糖  ");
        aty.findViewById(R.id.editnickname_updatebt).performClick();
        waitFor(aty::isFinishing);
        assertEquals("糖糖", state().users.get(id).nickname);
        assertEquals("糖糖", SpUtils.getUserDetailInfo().getNickname());
    }

    @Test
    public void anIntroductionNeedsTenCharactersAndIsSaved() throws Exception {
        String id = login("13800000303", true);
        EditAboutMeAty aty = Robolectric.buildActivity(EditAboutMeAty.class).setup().get();
        EditText content = aty.findViewById(R.id.editaboutme_content);
        // The commit button starts out not clickable, but performClick still runs its listener, so
        // the empty and short cases below still reach their toasts.
        assertFalse(aty.findViewById(R.id.editaboutme_commit).isClickable());
        content.setText("    ");
        aty.findViewById(R.id.editaboutme_commit).performClick();
        assertEquals("请填写自我介绍内容", ShadowToast.getTextOfLatestToast());
        // " 我喜欢旅行 " trims to five characters, which is below the ten-character minimum, so nothing
        // is saved.
        content.setText(" 我喜欢旅行 ");
        aty.findViewById(R.id.editaboutme_commit).performClick();
        assertEquals("自我介绍内容至少10个字", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals("", state().users.get(id).sign);
        content.setText("周末喜欢爬山，也喜欢在家做饭");
        // The counter shows the text's 14 characters out of a limit of 300.
        assertEquals("14/300", text(aty, R.id.editaboutme_contentlength));
        aty.findViewById(R.id.editaboutme_commit).performClick();
        waitFor(aty::isFinishing);
        assertEquals("周末喜欢爬山，也喜欢在家做饭", state().users.get(id).sign);
        assertEquals("周末喜欢爬山，也喜欢在家做饭", SpUtils.getUserDetailInfo().getSign());
    }

    @Test
    public void oneToFiveInterestsAreSaved() throws Exception {
        String id = login("13800000501", true);
        // One preset interest makes the count read "已选1/5项". Tag 1 of type 0 is that interest, so
        // tapping it leaves none selected.
        state().users.get(id).interests.add("2");
        EditFavoriteAty aty = Robolectric.buildActivity(EditFavoriteAty.class).setup().get();
        waitFor(() -> favoriteCount(aty).endsWith("已选1/5项"));
        tags(aty, 0).getTagView(1).performClick();
        aty.findViewById(R.id.editfavoriteaty_ok).performClick();
        assertEquals("请至少选择一个兴趣爱好", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertFalse(aty.isFinishing());
        // The failed save leaves the server's list unchanged.
        assertEquals(Arrays.asList("2"), state().users.get(id).interests);

        TagContainerLayout sport = tags(aty, 0);
        TagContainerLayout art = tags(aty, 1);
        // These five taps bring the selection to five. The sixth tap, on art tag 4, is refused
        // with the limit toast and the count stays at 5/5.
        sport.getTagView(0).performClick();
        sport.getTagView(2).performClick();
        art.getTagView(1).performClick();
        art.getTagView(3).performClick();
        tags(aty, 2).getTagView(4).performClick();
        art.getTagView(4).performClick();
        assertEquals("最多可选择5个兴趣爱好", ShadowToast.getTextOfLatestToast());
        assertTrue(favoriteCount(aty).endsWith("已选5/5项"));
        aty.findViewById(R.id.editfavoriteaty_ok).performClick();
        waitFor(aty::isFinishing);
        assertEquals(Arrays.asList("1", "3", "7", "9", "15"), state().users.get(id).interests);
    }

    @Test
    public void photosAreAddedDeletedAndSavedOnceOnLeaving() throws Exception {
        String id = login("13800000601", true);
        // This is the server's own list, so it shows each save as soon as it happens.
        List<String> photos = state().users.get(id).lifePhotos;
        photos.add("/seed/life1.png");
        photos.add("/seed/life2.png");
        EditLifePhotoAty aty = Robolectric.buildActivity(EditLifePhotoAty.class).setup().get();
        // Two photos plus the add cell make three grid cells.
        waitFor(() -> grid(aty).getAdapter().getCount() == 3);

        // Deleting a saved photo is committed at once: the server and the cached profile both drop
        // to one.
        deleteAt(aty, 0);
        waitFor(() -> photos.size() == 1 && SpUtils.getUserDetailInfo().getLife().getList().size() == 1);
        assertEquals("/seed/life2.png", photos.get(0));

        // With one photo left, position 1 is the add cell, which opens the picker dialog. Two
        // picked photos make four cells.
        grid(aty).performItemClick(null, 1, 0);
        waitFor(() -> inDialog(aty, R.id.headpicbd_pic) != null);
        tapPicker(aty, R.id.headpicbd_pic);
        pickPhotos(photoFile("a.png"), photoFile("b.png"));
        waitFor(() -> grid(aty).getAdapter().getCount() == 4);
        // Deleting a newly picked photo only changes the grid; the server still holds one photo.
        deleteAt(aty, 1);
        assertEquals(3, grid(aty).getAdapter().getCount());
        assertEquals(1, photos.size());

        // The server drops photos it already has, so a second commit is seen only on the wire.
        AtomicInteger commits = new AtomicInteger();
        // Every request to UPDATE_USER_LIFEPHOTO through OkGo's client is counted before it is
        // passed on.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().equals(MyURL.UPDATE_USER_LIFEPHOTO)) {
                commits.incrementAndGet();
            }
            return chain.proceed(chain.request());
        }).build());
        // Back is pressed twice, yet exactly one commit is expected.
        aty.findViewById(R.id.public_titlebar_back).performClick();
        aty.findViewById(R.id.public_titlebar_back).performClick();
        waitFor(() -> aty.isFinishing() && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(1, commits.get());
        // After leaving, the server holds the remaining seed photo plus one upload stored under
        // "/file/".
        assertEquals(2, photos.size());
        assertTrue(photos.get(1).contains("/file/"));
        assertEquals(2, SpUtils.getUserDetailInfo().getLife().getList().size());
    }

    @Test
    public void ninePhotosLeaveNoAddCell() throws Exception {
        String id = login("13800000602", true);
        // With nine photos, the grid has nine cells and no add cell, so tapping the last one opens
        // no picker.
        for (int i = 0; i < 9; i++) {
            state().users.get(id).lifePhotos.add("/seed/life" + i + ".png");
        }
        EditLifePhotoAty aty = Robolectric.buildActivity(EditLifePhotoAty.class).setup().get();
        waitFor(() -> grid(aty).getAdapter().getCount() == 9);
        grid(aty).performItemClick(null, 8, 0);
        waitFor(() -> true);
        assertNull(inDialog(aty, R.id.headpicbd_pic));
    }
}
