// Stand-in for MagicIndicator's IPagerIndicator (com.github.hackware1993:MagicIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** Marks the title view of the selected page; the indicator is drawn under it. */
    void onPageSelected(View titleView);
}
