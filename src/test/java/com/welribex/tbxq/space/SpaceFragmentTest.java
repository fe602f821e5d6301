/*
 * Opens the space tab of the main screen and checks that the activity list, the top banner and the
 * game grid load from the stub server. The test waits for three activities, a game adapter and two
 * banner pages, lays the views out by hand, then clicks one item of each kind. Each click must
 * start MyWebViewAty with a title and a URL built from the item and the signed-in user.
 */
package com.welribex.tbxq.space;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.main.MyWebViewAty;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SpaceFragmentTest extends AppTestBase {

    /**
     * Measuring and laying out at exactly 1080×4000 gives the view real bounds, so the view
     * holders it asks for exist.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    @Test
    public void spaceTabListsActivitiesBannersAndGamesThatOpenTheirPages() throws Exception {
        SpUtils.setShowGuideView(false);
        String me = login("13800000021", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainaty_spacebtn).performClick();
        RecyclerView rv = main.findViewById(R.id.spacefragment_rv);
        GridView games = main.findViewById(R.id.spacefragment_gamegv);
        Banner<?, ?> banner = main.findViewById(R.id.spacefragment_topbanner);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && games.getAdapter() != null && banner.getRealCount() == 2);

        layout(rv);
        // Adapter position 1 is the second activity card.
        View card = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("城市夜跑交友", ((TextView) card.findViewById(R.id.activitylist_item_name)).getText().toString());
        assertEquals("49.00元", ((TextView) card.findViewById(R.id.activitylist_item_fee)).getText().toString());
        card.findViewById(R.id.activitylist_item_shadowview).performClick();
        Intent activity = nextStarted();
        assertEquals(MyWebViewAty.class.getName(), activity.getComponent().getClassName());
        assertEquals("活动详情", activity.getStringExtra("titleStr"));
        // The detail URL adds userId, activeId=2, isReal=false and platform=android to the H5 base
        // URL.
        assertEquals(MyURL.ACTIVITY_H5_URL + "/activityDetail?userId=" + me + "&activeId=2&isReal=false&platform=android",
                activity.getStringExtra("loadurl"));

        layout(banner);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder of the
        // current banner item is fetched from that RecyclerView and clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent bannerPage = nextStarted();
        assertEquals("周末草坪野餐", bannerPage.getStringExtra("titleStr"));
        assertEquals(state().baseUrl + "/h5/activityDetail?activeId=1", bannerPage.getStringExtra("loadurl"));

        // Clicking grid position 0 with a null view still reaches the grid's item listener.
        games.performItemClick(null, 0, 0);
        Intent game = nextStarted();
        assertEquals("真心话大冒险", game.getStringExtra("titleStr"));
        // The game URL carries the user id, plus the user name and the full avatar URL, each
        // passed through Uri.encode.
        assertEquals(state().baseUrl + "/h5/game?gameId=1&userId=" + me + "&userName=" + Uri.encode("测试用户") + "&userImg="
                + Uri.encode(state().baseUrl + "/seed/avatar1.jpg"), game.getStringExtra("loadurl"));
    }
}
