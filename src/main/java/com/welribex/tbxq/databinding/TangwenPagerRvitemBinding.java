/*
 * Holds typed references to every child view the tangwen_pager_rvitem layout needs, so callers
 * read fields instead of repeating findViewById calls. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each required child by id and either builds the holder
 * or throws. The constructor is private, so every instance comes from bind and has all twenty
 * child fields non-null. The outer LinearLayout is both the value getRoot returns and the
 * tangwenRootview field.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

/**
 * Instances are immutable: every reference is final and set once in the constructor.
 */
public final class TangwenPagerRvitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tangwenBottomLine1;

  @NonNull
  public final View tangwenBottomLine2;

  @NonNull
  public final ExpandableTextView tangwenContent;

  @NonNull
  public final MyGridView tangwenFourPicGv;

  @NonNull
  public final MyGridView tangwenNinePicGv;

  @NonNull
  public final ImageView tangwenOnePicPlayicon;

  @NonNull
  public final RelativeLayout tangwenOnePicRl;

  @NonNull
  public final RoundedImageView tangwenOnePicRv;

  @NonNull
  public final TextView tangwenPosition;

  @NonNull
  public final LinearLayout tangwenPositionll;

  @NonNull
  public final ImageView tangwenPraiseiv;

  @NonNull
  public final LinearLayout tangwenPraisell;

  @NonNull
  public final TextView tangwenPraisetv;

  @NonNull
  public final TextView tangwenReadtv;

  @NonNull
  public final TextView tangwenReplytv;

  /**
   * Same object as rootView: bind passes the cast root for this parameter instead of a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout tangwenRootview;

  @NonNull
  public final TextView tangwenSendtime;

  @NonNull
  public final ImageView tangwenShowdialog;

  @NonNull
  public final RoundedImageView tangwenUserimg;

  @NonNull
  public final TextView tangwenUsername;

  /**
   * Private, so bind (called directly or through inflate) is the only way to get an instance; it
   * stores the references unchecked and relies on bind's null checks.
   */
  private TangwenPagerRvitemBinding(@NonNull LinearLayout rootView,
      @NonNull View tangwenBottomLine1, @NonNull View tangwenBottomLine2,
      @NonNull ExpandableTextView tangwenContent, @NonNull MyGridView tangwenFourPicGv,
      @NonNull MyGridView tangwenNinePicGv, @NonNull ImageView tangwenOnePicPlayicon,
      @NonNull RelativeLayout tangwenOnePicRl, @NonNull RoundedImageView tangwenOnePicRv,
      @NonNull TextView tangwenPosition, @NonNull LinearLayout tangwenPositionll,
      @NonNull ImageView tangwenPraiseiv, @NonNull LinearLayout tangwenPraisell,
      @NonNull TextView tangwenPraisetv, @NonNull TextView tangwenReadtv,
      @NonNull TextView tangwenReplytv, @NonNull LinearLayout tangwenRootview,
      @NonNull TextView tangwenSendtime, @NonNull ImageView tangwenShowdialog,
      @NonNull RoundedImageView tangwenUserimg, @NonNull TextView tangwenUsername) {
    this.rootView = rootView;
    this.tangwenBottomLine1 = tangwenBottomLine1;
    this.tangwenBottomLine2 = tangwenBottomLine2;
    this.tangwenContent = tangwenContent;
    this.tangwenFourPicGv = tangwenFourPicGv;
    this.tangwenNinePicGv = tangwenNinePicGv;
    this.tangwenOnePicPlayicon = tangwenOnePicPlayicon;
    this.tangwenOnePicRl = tangwenOnePicRl;
    this.tangwenOnePicRv = tangwenOnePicRv;
    this.tangwenPosition = tangwenPosition;
    this.tangwenPositionll = tangwenPositionll;
    this.tangwenPraiseiv = tangwenPraiseiv;
    this.tangwenPraisell = tangwenPraisell;
    this.tangwenPraisetv = tangwenPraisetv;
    this.tangwenReadtv = tangwenReadtv;
    this.tangwenReplytv = tangwenReplytv;
    this.tangwenRootview = tangwenRootview;
    this.tangwenSendtime = tangwenSendtime;
    this.tangwenShowdialog = tangwenShowdialog;
    this.tangwenUserimg = tangwenUserimg;
    this.tangwenUsername = tangwenUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenPagerRvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenPagerRvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually afterwards, so the returned
    // root is the inflated layout and not the parent; passing parent still lets the root's layout
    // params be built for it.
    View root = inflater.inflate(R.layout.tangwen_pager_rvitem, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenPagerRvitemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the first required view
    // that was absent.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the constructor call
    // and lands on the throw below.
    missingId: {
      // Lookups run in a fixed order, and if several views are absent only the first in this order
      // is reported; with both tangwen_content and tangwen_username missing, the message names
      // tangwen_content.
      id = R.id.tangwen_bottom_line1;
      View tangwenBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tangwenBottomLine1 == null) {
        break missingId;
      }

      id = R.id.tangwen_bottom_line2;
      View tangwenBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tangwenBottomLine2 == null) {
        break missingId;
      }

      id = R.id.tangwen_content;
      // The result is cast to the variable's type, so a view of another class under this id fails
      // with ClassCastException at the assignment, not with the missing-view message.
      ExpandableTextView tangwenContent = ViewBindings.findChildViewById(rootView, id);
      if (tangwenContent == null) {
        break missingId;
      }

      id = R.id.tangwen_fourPic_gv;
      MyGridView tangwenFourPicGv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenFourPicGv == null) {
        break missingId;
      }

      id = R.id.tangwen_ninePic_gv;
      MyGridView tangwenNinePicGv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenNinePicGv == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_playicon;
      ImageView tangwenOnePicPlayicon = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicPlayicon == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_rl;
      RelativeLayout tangwenOnePicRl = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicRl == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_rv;
      RoundedImageView tangwenOnePicRv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicRv == null) {
        break missingId;
      }

      id = R.id.tangwen_position;
      TextView tangwenPosition = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPosition == null) {
        break missingId;
      }

      id = R.id.tangwen_positionll;
      LinearLayout tangwenPositionll = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPositionll == null) {
        break missingId;
      }

      id = R.id.tangwen_praiseiv;
      ImageView tangwenPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraiseiv == null) {
        break missingId;
      }

      id = R.id.tangwen_praisell;
      LinearLayout tangwenPraisell = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraisell == null) {
        break missingId;
      }

      id = R.id.tangwen_praisetv;
      TextView tangwenPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraisetv == null) {
        break missingId;
      }

      id = R.id.tangwen_readtv;
      TextView tangwenReadtv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenReadtv == null) {
        break missingId;
      }

      id = R.id.tangwen_replytv;
      TextView tangwenReplytv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenReplytv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining four views are checked; the result is reused as
      // tangwenRootview.
      LinearLayout rootview = (LinearLayout) rootView;
      id = R.id.tangwen_sendtime;
      TextView tangwenSendtime = ViewBindings.findChildViewById(rootView, id);
      if (tangwenSendtime == null) {
        break missingId;
      }

      id = R.id.tangwen_showdialog;
      ImageView tangwenShowdialog = ViewBindings.findChildViewById(rootView, id);
      if (tangwenShowdialog == null) {
        break missingId;
      }

      id = R.id.tangwen_userimg;
      RoundedImageView tangwenUserimg = ViewBindings.findChildViewById(rootView, id);
      if (tangwenUserimg == null) {
        break missingId;
      }

      id = R.id.tangwen_username;
      TextView tangwenUsername = ViewBindings.findChildViewById(rootView, id);
      if (tangwenUsername == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as rootview.
      return new TangwenPagerRvitemBinding((LinearLayout) rootView, tangwenBottomLine1,
          tangwenBottomLine2, tangwenContent, tangwenFourPicGv, tangwenNinePicGv,
          tangwenOnePicPlayicon, tangwenOnePicRl, tangwenOnePicRv, tangwenPosition,
          tangwenPositionll, tangwenPraiseiv, tangwenPraisell, tangwenPraisetv, tangwenReadtv,
          tangwenReplytv, rootview, tangwenSendtime, tangwenShowdialog, tangwenUserimg,
          tangwenUsername);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.welribex.tbxq:id/tangwen_content" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although nothing null is dereferenced; the message
    // carries the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
