/*
 * Turns the player content layout into one object of typed view references. Both inflate methods
 * build the tree from R.layout.view_player_content and hand its root to bind. bind looks up
 * thirteen child views by id, in a fixed order, and passes them with the RelativeLayout root to
 * the private constructor. A caller either gets a binding whose view fields are all set, or a
 * NullPointerException naming the first id that was not found. The binding holds nothing but these
 * final references, so a new one can be made for any matching tree.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.welribex.tbxq.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so every instance comes from bind, either directly or through
 * inflate.
 */
public final class ViewPlayerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView playerCivAvatar;

  @NonNull
  public final TXCloudVideoView playerCloudView;

  @NonNull
  public final ImageView playerIvCover;

  @NonNull
  public final ImageView playerIvPraise;

  @NonNull
  public final ImageView playerIvReply;

  @NonNull
  public final ImageView playerPlayButton;

  @NonNull
  public final RangeSeekBar playerSeekbar;

  @NonNull
  public final TextView playerTvPraisecount;

  @NonNull
  public final TextView playerTvPublisherName;

  @NonNull
  public final TextView playerTvReadcount;

  @NonNull
  public final TextView playerTvReplycount;

  @NonNull
  public final TextView playerTvTime;

  @NonNull
  public final TextView txVideoReviewStatus;

  private ViewPlayerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView playerCivAvatar, @NonNull TXCloudVideoView playerCloudView,
      @NonNull ImageView playerIvCover, @NonNull ImageView playerIvPraise,
      @NonNull ImageView playerIvReply, @NonNull ImageView playerPlayButton,
      @NonNull RangeSeekBar playerSeekbar, @NonNull TextView playerTvPraisecount,
      @NonNull TextView playerTvPublisherName, @NonNull TextView playerTvReadcount,
      @NonNull TextView playerTvReplycount, @NonNull TextView playerTvTime,
      @NonNull TextView txVideoReviewStatus) {
    // The constructor checks nothing itself and relies on bind for the not-null rule, so no other
    // path should call it.
    this.rootView = rootView;
    this.playerCivAvatar = playerCivAvatar;
    this.playerCloudView = playerCloudView;
    this.playerIvCover = playerIvCover;
    this.playerIvPraise = playerIvPraise;
    this.playerIvReply = playerIvReply;
    this.playerPlayButton = playerPlayButton;
    this.playerSeekbar = playerSeekbar;
    this.playerTvPraisecount = playerTvPraisecount;
    this.playerTvPublisherName = playerTvPublisherName;
    this.playerTvReadcount = playerTvReadcount;
    this.playerTvReplycount = playerTvReplycount;
    this.playerTvTime = playerTvTime;
    this.txVideoReviewStatus = txVideoReviewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ViewPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a parent are not resolved, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the root's layout parameters be built for it, but attaching is
    // always left to addView below. With attachToParent true the parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_player_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same on an attached or a detached root, because the lookups search only
    // below it.
    return bind(root);
  }

  @NonNull
  public static ViewPlayerContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming that
    // view. For example, if player_civ_avatar is found but player_cloud_view is not, the block
    // exits with id equal to R.id.player_cloud_view and skips the remaining eleven lookups.
    missingId: {
      id = R.id.player_civ_avatar;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id fails here with ClassCastException rather than NullPointerException.
      CircleImageView playerCivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (playerCivAvatar == null) {
        break missingId;
      }

      id = R.id.player_cloud_view;
      TXCloudVideoView playerCloudView = ViewBindings.findChildViewById(rootView, id);
      if (playerCloudView == null) {
        break missingId;
      }

      id = R.id.player_iv_cover;
      ImageView playerIvCover = ViewBindings.findChildViewById(rootView, id);
      if (playerIvCover == null) {
        break missingId;
      }

      id = R.id.player_iv_praise;
      ImageView playerIvPraise = ViewBindings.findChildViewById(rootView, id);
      if (playerIvPraise == null) {
        break missingId;
      }

      id = R.id.player_iv_reply;
      ImageView playerIvReply = ViewBindings.findChildViewById(rootView, id);
      if (playerIvReply == null) {
        break missingId;
      }

      id = R.id.player_play_button;
      ImageView playerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayButton == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      RangeSeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_tv_praisecount;
      TextView playerTvPraisecount = ViewBindings.findChildViewById(rootView, id);
      if (playerTvPraisecount == null) {
        break missingId;
      }

      id = R.id.player_tv_publisher_name;
      TextView playerTvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (playerTvPublisherName == null) {
        break missingId;
      }

      id = R.id.player_tv_readcount;
      TextView playerTvReadcount = ViewBindings.findChildViewById(rootView, id);
      if (playerTvReadcount == null) {
        break missingId;
      }

      id = R.id.player_tv_replycount;
      TextView playerTvReplycount = ViewBindings.findChildViewById(rootView, id);
      if (playerTvReplycount == null) {
        break missingId;
      }

      id = R.id.player_tv_time;
      TextView playerTvTime = ViewBindings.findChildViewById(rootView, id);
      if (playerTvTime == null) {
        break missingId;
      }

      id = R.id.tx_video_review_status;
      TextView txVideoReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (txVideoReviewStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewPlayerContentBinding((RelativeLayout) rootView, playerCivAvatar,
          playerCloudView, playerIvCover, playerIvPraise, playerIvReply, playerPlayButton,
          playerSeekbar, playerTvPraisecount, playerTvPublisherName, playerTvReadcount,
          playerTvReplycount, playerTvTime, txVideoReviewStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
