/*
 * Holds one list item's video player state: the player, its item view, position, start flag and
 * URL.
 */
package com.welribex.tbxq.player;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {

    public TXVodPlayer vodPlayer;
    public View playerView; //对应的Item的View对象
    public int pos; //对应的Item的位置
    public boolean isBegin; //是否已经开始
    public String playURL;
    public int reviewstatus = 0;

}
