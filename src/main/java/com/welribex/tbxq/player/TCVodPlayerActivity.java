/*
 * Builds one ViewPager page for each TCVideoInfo. Each page gets its own TXVodPlayer and a
 * PlayerInfo record holding its position, its address, its review status and whether playback has
 * begun. instantiateItem adds each new page to playerInfoList, and destroyItem releases the page
 * and removes it, so findPlayerInfo finds a page only while the pager holds it. onPageSelected
 * stops the page being left and starts the new one. onPause pauses the current page, and onDestroy
 * releases every page still registered. A like goes to the server first; the local moment, the
 * page labels and the origin list change only when the request succeeds.
 */
package com.welribex.tbxq.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.ViewPlayerContentBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.tangwen.TangWenDetailAty;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Full-screen video player. Pages through "txlive_info_list" starting at "txlive_info_position";
 * only the page on screen plays. The moment in "firstTangWen" supplies the counters, the like
 * button and the reply button of the starting page; "beforePage" and "tangwenListPosition" name
 * the list row it was opened from, as for TangWenDetailAty. Tapping the video pauses or resumes it.
 */
public class TCVodPlayerActivity extends BaseActivity {

    private ViewPager viewPager;
    private ArrayList<TCVideoInfo> videoList;
    /**
     * Holds only the pages that currently exist, in creation order; findPlayerInfo searches it by
     * pos.
     */
    private final ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
    private int startPosition;
    /**
     * Index of the page that should be playing. instantiateItem compares against it to start
     * playback, and onPageSelected moves it.
     */
    private int currentPosition;
    private TangWen firstTangWen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();
        // The cast checks only the ArrayList type. If the list holds some other element type, the
        // failure comes later, at get().
        videoList = (ArrayList<TCVideoInfo>) intent.getSerializableExtra("txlive_info_list");
        if (videoList == null || videoList.isEmpty()) {
            // Without a list the single video is rebuilt from the flat extras.
            TCVideoInfo info = new TCVideoInfo();
            info.playurl = intent.getStringExtra("play_url");
            info.userid = intent.getStringExtra("pusher_id");
            info.nickname = intent.getStringExtra("pusher_name");
            info.headpic = intent.getStringExtra("pusher_avatar");
            info.frontcover = intent.getStringExtra("cover_pic");
            info.fileid = intent.getStringExtra("file_id");
            info.createTime = intent.getStringExtra("timestamp");
            // Set to 1 because the flat extras carry no review status, and startPlay refuses any
            // other value.
            info.review_status = 1;
            videoList = new ArrayList<>();
            videoList.add(info);
        }
        startPosition = intent.getIntExtra("txlive_info_position", 0);
        // Out-of-range values fall back to the first page, so get(position) never throws; for
        // example, 5 with a three-item list, or any negative value, becomes 0.
        if (startPosition < 0 || startPosition >= videoList.size()) {
            startPosition = 0;
        }
        currentPosition = startPosition;
        // May be null, in which case no page shows counters or the like and reply buttons.
        firstTangWen = (TangWen) intent.getSerializableExtra("firstTangWen");

        findViewById(R.id.player_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager = findViewById(R.id.vertical_view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Never zero, because a missing or empty list was replaced with one video above.
                return videoList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PlayerInfo playerInfo = createPlayerInfo(container, position);
                container.addView(playerInfo.playerView);
                // Registered before playback starts, so onPageSelected and onPause can find the
                // page by position.
                playerInfoList.add(playerInfo);
                // The starting page plays as soon as it exists.
                if (position == currentPosition) {
                    startPlay(playerInfo);
                }
                return playerInfo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                PlayerInfo playerInfo = (PlayerInfo) object;
                // Releasing the page stops its player and tears down its video view; after
                // removal, findPlayerInfo no longer returns this page.
                releasePlayer(playerInfo);
                container.removeView(playerInfo.playerView);
                playerInfoList.remove(playerInfo);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Matches a page's root view to the PlayerInfo that instantiateItem returned for
                // it.
                return ((PlayerInfo) object).playerView == view;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page being left is stopped, not paused, which clears isBegin, so returning
                // to it restarts the video from the beginning.
                PlayerInfo old = findPlayerInfo(currentPosition);
                if (old != null) {
                    stopPlay(old);
                }
                // Updated before the new page is looked up, so a page built later for this
                // position starts in instantiateItem.
                currentPosition = position;
                PlayerInfo now = findPlayerInfo(position);
                if (now != null) {
                    startPlay(now);
                }
            }
        });
        // No smooth scroll, so the pager opens directly on the chosen video.
        viewPager.setCurrentItem(startPosition, false);
    }

    /**
     * Inflates one page, fills it from the video info and gives it its own player.
     */
    private PlayerInfo createPlayerInfo(ViewGroup container, final int position) {
        TCVideoInfo info = videoList.get(position);
        final ViewPlayerContentBinding binding = ViewPlayerContentBinding.inflate(getLayoutInflater(), container, false);
        final PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.pos = position;
        playerInfo.playURL = info.playurl;
        playerInfo.reviewstatus = info.review_status;
        playerInfo.playerView = binding.getRoot();
        // One player per page; each is released in destroyItem or in onDestroy.
        playerInfo.vodPlayer = new TXVodPlayer(this);
        playerInfo.vodPlayer.setPlayerView(binding.playerCloudView);
        playerInfo.vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // Records that startVodPlay has taken effect, so later starts call resume
                    // instead of restarting.
                    playerInfo.isBegin = true;
                    binding.playerIvCover.setVisibility(View.GONE);
                    binding.playerPlayButton.setVisibility(View.GONE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    // Skipped while the duration is zero. For example, a 90000 ms duration at
                    // 30000 ms progress puts the bar one third of the way along.
                    if (duration > 0) {
                        binding.playerSeekbar.setRange(0, duration);
                        binding.playerSeekbar.setProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS));
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // stopPlay clears isBegin, so a tap on the play button plays the video again
                    // from the beginning.
                    stopPlay(playerInfo);
                } else if (event < 0) {
                    // Negative events are errors; the player has stopped.
                    stopPlay(playerInfo);
                    String description = param.getString(TXLiveConstants.EVT_DESCRIPTION);
                    // Uses a fixed message when the error event carries no description.
                    Toast.makeText(TCVodPlayerActivity.this, description == null ? "视频播放失败" : description, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });

        // Null or empty cover and avatar addresses are skipped, so Picasso is only asked to load
        // real addresses.
        if (info.frontcover != null && !info.frontcover.equals("")) {
            Picasso.get().load(info.frontcover).into(binding.playerIvCover);
        }
        if (info.headpic != null && !info.headpic.equals("")) {
            Picasso.get().load(info.headpic).into(binding.playerCivAvatar);
        }
        // Shows the user id when there is no nickname.
        binding.playerTvPublisherName.setText(info.nickname == null ? info.userid : info.nickname);
        binding.playerTvTime.setText(info.createTime);
        // The bar only shows progress: the player offers no seeking.
        binding.playerSeekbar.setProgress(0);
        binding.playerSeekbar.setEnabled(false);
        // Any status other than 1 shows the review note, and startPlay refuses such pages as well.
        if (info.review_status == 1) {
            binding.txVideoReviewStatus.setVisibility(View.GONE);
        } else {
            binding.txVideoReviewStatus.setVisibility(View.VISIBLE);
            binding.txVideoReviewStatus.setText("视频审核中，暂时无法播放");
        }

        binding.playerCloudView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stopped or never-started video goes through startPlay and begins from the
                // start; a paused one resumes.
                if (playerInfo.vodPlayer.isPlaying()) {
                    pausePlay(playerInfo);
                } else {
                    startPlay(playerInfo);
                }
            }
        });
        binding.playerPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay(playerInfo);
            }
        });

        // Only the page the player was opened on has a moment with counters.
        final TangWen tangWen = position == startPosition ? firstTangWen : null;
        // Every other page hides all five counter views, including the like and reply buttons.
        if (tangWen == null) {
            binding.playerIvPraise.setVisibility(View.GONE);
            binding.playerTvPraisecount.setVisibility(View.GONE);
            binding.playerIvReply.setVisibility(View.GONE);
            binding.playerTvReplycount.setVisibility(View.GONE);
            binding.playerTvReadcount.setVisibility(View.GONE);
        } else {
            showCounts(binding, tangWen);
            binding.playerIvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    praiseTangWen(binding, tangWen);
                }
            });
            // The post's replies, opened as the list row opens them.
            binding.playerIvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TCVodPlayerActivity.this, TangWenDetailAty.class);
                    // Passes on the same list extras this activity received, so the detail page
                    // can refresh the same list row.
                    intent.putExtra("momentId", tangWen.getId());
                    intent.putExtra("tangwenListPosition", getIntent().getIntExtra("tangwenListPosition", 0));
                    intent.putExtra("beforePage", getIntent().getIntExtra("beforePage", 0));
                    intent.putExtra("videoListURL", getIntent().getStringExtra("videoListURL"));
                    startActivity(intent);
                }
            });
        }
        return playerInfo;
    }

    /**
     * Empty or "0" counts show the label instead of a number, as in the moment lists.
     */
    private void showCounts(ViewPlayerContentBinding binding, TangWen tangWen) {
        // For example, a read count of "0" or "" shows the label, while "12" is shown as is.
        binding.playerTvReadcount.setText(isEmptyCount(tangWen.getReadCount()) ? "查看" : tangWen.getReadCount());
        binding.playerTvReplycount.setText(isEmptyCount(tangWen.getCommentCount()) ? "评论" : tangWen.getCommentCount());
        binding.playerTvPraisecount.setText(isEmptyCount(tangWen.getLikeCount()) ? "点赞" : tangWen.getLikeCount());
        binding.playerIvPraise.setImageResource(tangWen.isIsLike() ? R.mipmap.player_red_heart_icon : R.mipmap.player_heart_icon);
    }

    private boolean isEmptyCount(String count) {
        // Any other string, including non-numeric text, counts as a real number and is displayed.
        return count == null || count.equals("") || count.equals("0");
    }

    /**
     * Toggles the like on the server, then flips the local flag and moves the count by one.
     */
    private void praiseTangWen(final ViewPlayerContentBinding binding, final TangWen tangWen) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Needs stored user details, because getUserDetailInfo() is dereferenced without a
            // null check.
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            jsonObject.put("type", "1");
            jsonObject.put("momentId", tangWen.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_PRAISE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // The count is parsed before the flag flips. For example, "3" with isLike false
                // becomes "4" with true, and "3" with isLike true becomes "2". A non-numeric count
                // makes parseInt throw.
                int number = isEmptyCount(tangWen.getLikeCount()) ? 0 : Integer.parseInt(tangWen.getLikeCount());
                tangWen.setIsLike(!tangWen.isIsLike());
                tangWen.setLikeCount("" + (tangWen.isIsLike() ? number + 1 : number - 1));
                showCounts(binding, tangWen);
                // Sent only after the server accepts the like, so the origin list never shows a
                // like that was refused.
                sendRefreshBroadCast(tangWen);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(TCVodPlayerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Tells the list row the player was opened from about the new counters, on the broadcast that
     * TangWenDetailAty sends. Without a "beforePage" of 1 (the post tab) or 2 (MyTangwenAty) the
     * intent has no action and no list takes it.
     */
    private void sendRefreshBroadCast(TangWen tangWen) {
        Intent intent = new Intent();
        switch (getIntent().getIntExtra("beforePage", 0)) {
            case 1:
                intent.setAction("com.welribex.broadcast.refreshitem");
                break;
            case 2:
                intent.setAction("com.welribex.broadcast.refreshmytangwenitem");
                break;
        }
        intent.putExtra("readNum", tangWen.getReadCount());
        intent.putExtra("replyNum", tangWen.getCommentCount());
        intent.putExtra("praiseNum", tangWen.getLikeCount());
        intent.putExtra("isPraise", tangWen.isIsLike());
        // Defaults to 0 when the extra is missing, which points at the first row.
        intent.putExtra("refreshPosition", getIntent().getIntExtra("tangwenListPosition", 0));
        sendBroadcast(intent);
    }

    /**
     * Returns null for a position whose page has not been built yet or has already been destroyed.
     */
    private PlayerInfo findPlayerInfo(int position) {
        for (PlayerInfo playerInfo : playerInfoList) {
            if (playerInfo.pos == position) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Resumes a paused video, or starts it from the beginning. Videos that have not passed review,
     * or have no address, are not played.
     */
    private void startPlay(PlayerInfo playerInfo) {
        // Checked on every start, so neither a tap nor a page change can play an unreviewed video
        // or one without an address.
        if (playerInfo.reviewstatus != 1 || playerInfo.playURL == null || playerInfo.playURL.equals("")) {
            return;
        }
        // Hides the play button right away rather than waiting for the begin event.
        playerInfo.playerView.findViewById(R.id.player_play_button).setVisibility(View.GONE);
        if (playerInfo.isBegin) {
            playerInfo.vodPlayer.resume();
        } else {
            playerInfo.vodPlayer.startVodPlay(playerInfo.playURL);
        }
    }

    private void pausePlay(PlayerInfo playerInfo) {
        playerInfo.vodPlayer.pause();
        playerInfo.playerView.findViewById(R.id.player_play_button).setVisibility(View.VISIBLE);
    }

    private void stopPlay(PlayerInfo playerInfo) {
        // stopPlay(false) keeps the last frame on screen. isBegin is cleared so the next start
        // calls startVodPlay again instead of resume.
        playerInfo.vodPlayer.stopPlay(false);
        playerInfo.isBegin = false;
        playerInfo.playerView.findViewById(R.id.player_play_button).setVisibility(View.VISIBLE);
    }

    private void releasePlayer(PlayerInfo playerInfo) {
        // stopPlay(true) also clears the frame, and then the video view is destroyed; used when a
        // page leaves the pager or the activity ends.
        playerInfo.vodPlayer.stopPlay(true);
        ((TXCloudVideoView) playerInfo.playerView.findViewById(R.id.player_cloud_view)).onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerInfo playerInfo = findPlayerInfo(currentPosition);
        // Only a playing video is paused, leaving the play button visible. This class has no
        // onResume, so nothing here restarts playback when the user returns.
        if (playerInfo != null && playerInfo.vodPlayer.isPlaying()) {
            pausePlay(playerInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every page still in the list, then empties it.
        for (PlayerInfo playerInfo : playerInfoList) {
            releasePlayer(playerInfo);
        }
        playerInfoList.clear();
    }
}
