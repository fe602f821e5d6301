package com.welribex.tbxq.player;

import java.io.Serializable;

/**
 * One video handed to TCVodPlayerActivity in its "txlive_info_list" extra. review_status 1 means
 * the video passed review and may be played.
 */
public class TCVideoInfo implements Serializable {
    public String playurl;
    public String frontcover;
    public String nickname;
    public String userid;
    public String headpic;
    public String fileid;
    public String createTime;
    public int review_status;
}
