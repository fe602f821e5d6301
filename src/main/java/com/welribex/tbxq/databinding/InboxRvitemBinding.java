/*
 * Wraps the inbox_rvitem layout, whose LinearLayout root holds fourteen required views: six
 * TextViews, a plain View, two nested LinearLayouts, one ImageView and four RoundedImageViews.
 * inflate builds the tree and delegates to bind. bind resolves each view by ID in order, leaves
 * its labelled block at the first null, and otherwise passes all fourteen to the private
 * constructor. The fields are public and final, so callers read them directly and a binding keeps
 * the same views for its whole lifetime.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class InboxRvitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inboxitemContent;

  @NonNull
  public final TextView inboxitemContentTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View inboxitemLine;

  @NonNull
  public final LinearLayout inboxitemReplyll;

  @NonNull
  public final TextView inboxitemSendtime;

  @NonNull
  public final TextView inboxitemSourceContent;

  @NonNull
  public final ImageView inboxitemSourceIcon;

  /**
   * The three source image slots are separate fields and each is required, so a layout showing
   * fewer images must still contain all three IDs.
   */
  @NonNull
  public final RoundedImageView inboxitemSourceIv1;

  @NonNull
  public final RoundedImageView inboxitemSourceIv2;

  @NonNull
  public final RoundedImageView inboxitemSourceIv3;

  @NonNull
  public final TextView inboxitemSourceTitle;

  @NonNull
  public final LinearLayout inboxitemTangwenll;

  @NonNull
  public final RoundedImageView inboxitemUserimg;

  @NonNull
  public final TextView inboxitemUsername;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it stores its arguments
   * without checks.
   */
  private InboxRvitemBinding(@NonNull LinearLayout rootView, @NonNull TextView inboxitemContent,
      @NonNull TextView inboxitemContentTitle, @NonNull View inboxitemLine,
      @NonNull LinearLayout inboxitemReplyll, @NonNull TextView inboxitemSendtime,
      @NonNull TextView inboxitemSourceContent, @NonNull ImageView inboxitemSourceIcon,
      @NonNull RoundedImageView inboxitemSourceIv1, @NonNull RoundedImageView inboxitemSourceIv2,
      @NonNull RoundedImageView inboxitemSourceIv3, @NonNull TextView inboxitemSourceTitle,
      @NonNull LinearLayout inboxitemTangwenll, @NonNull RoundedImageView inboxitemUserimg,
      @NonNull TextView inboxitemUsername) {
    this.rootView = rootView;
    this.inboxitemContent = inboxitemContent;
    this.inboxitemContentTitle = inboxitemContentTitle;
    this.inboxitemLine = inboxitemLine;
    this.inboxitemReplyll = inboxitemReplyll;
    this.inboxitemSendtime = inboxitemSendtime;
    this.inboxitemSourceContent = inboxitemSourceContent;
    this.inboxitemSourceIcon = inboxitemSourceIcon;
    this.inboxitemSourceIv1 = inboxitemSourceIv1;
    this.inboxitemSourceIv2 = inboxitemSourceIv2;
    this.inboxitemSourceIv3 = inboxitemSourceIv3;
    this.inboxitemSourceTitle = inboxitemSourceTitle;
    this.inboxitemTangwenll = inboxitemTangwenll;
    this.inboxitemUserimg = inboxitemUserimg;
    this.inboxitemUsername = inboxitemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxRvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxRvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; attaching is left to the
    // check below, and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.inbox_rvitem, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass the two
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxRvitemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for all fourteen failures: each break leaves id holding
    // the ID whose lookup returned null, and the code after the block reports it.
    missingId: {
      id = R.id.inboxitem_content;
      TextView inboxitemContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemContent == null) {
        break missingId;
      }

      id = R.id.inboxitem_content_title;
      TextView inboxitemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemContentTitle == null) {
        break missingId;
      }

      id = R.id.inboxitem_line;
      View inboxitemLine = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemLine == null) {
        break missingId;
      }

      id = R.id.inboxitem_replyll;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of the missing-view message.
      LinearLayout inboxitemReplyll = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemReplyll == null) {
        break missingId;
      }

      id = R.id.inboxitem_sendtime;
      TextView inboxitemSendtime = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSendtime == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_content;
      TextView inboxitemSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceContent == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_icon;
      ImageView inboxitemSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceIcon == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_iv1;
      RoundedImageView inboxitemSourceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceIv1 == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_iv2;
      RoundedImageView inboxitemSourceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceIv2 == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_iv3;
      RoundedImageView inboxitemSourceIv3 = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceIv3 == null) {
        break missingId;
      }

      id = R.id.inboxitem_source_title;
      TextView inboxitemSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemSourceTitle == null) {
        break missingId;
      }

      id = R.id.inboxitem_tangwenll;
      LinearLayout inboxitemTangwenll = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemTangwenll == null) {
        break missingId;
      }

      id = R.id.inboxitem_userimg;
      RoundedImageView inboxitemUserimg = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemUserimg == null) {
        break missingId;
      }

      id = R.id.inboxitem_username;
      TextView inboxitemUsername = ViewBindings.findChildViewById(rootView, id);
      if (inboxitemUsername == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind given a non-LinearLayout root throws
      // ClassCastException, but only after all fourteen lookups have passed.
      return new InboxRvitemBinding((LinearLayout) rootView, inboxitemContent, inboxitemContentTitle,
          inboxitemLine, inboxitemReplyll, inboxitemSendtime, inboxitemSourceContent,
          inboxitemSourceIcon, inboxitemSourceIv1, inboxitemSourceIv2, inboxitemSourceIv3,
          inboxitemSourceTitle, inboxitemTangwenll, inboxitemUserimg, inboxitemUsername);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message;
    // for example, a missing username view is reported under its inboxitem_username entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
