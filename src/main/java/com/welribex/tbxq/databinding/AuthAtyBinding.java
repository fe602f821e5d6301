/*
 * Binds the auth_aty layout to fourteen typed fields: text inputs with their titles, a picture
 * area, reason texts, a commit TextView and a nested title bar binding. Both inflate overloads
 * build the tree and call bind. bind looks up each child by ID in declaration order, wraps the
 * included title bar in a PublicTitlebarBinding and builds an instance with every field set once.
 * If any child is absent, bind throws a NullPointerException naming the first missing ID instead
 * of returning a partly filled object.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class AuthAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authatyCommit;

  @NonNull
  public final EditText authatyEt1;

  @NonNull
  public final TextView authatyEt1Title;

  @NonNull
  public final EditText authatyEt2;

  @NonNull
  public final TextView authatyEt2Title;

  @NonNull
  public final ImageView authatyPicDelete;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so its specific setters are
   * available without a cast.
   */
  @NonNull
  public final RoundedImageView authatyPicIv;

  /**
   * A RelativeLayout child found by ID inside the root; it is separate from rootView, which is
   * also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout authatyPicRl;

  @NonNull
  public final ImageView authatyPicTipiv;

  @NonNull
  public final TextView authatyPicTiptv;

  @NonNull
  public final TextView authatyPicTitle;

  @NonNull
  public final TextView authatyReasonContent;

  @NonNull
  public final TextView authatyReasonTitle;

  @NonNull
  public final PublicTitlebarBinding authatyTitlebar;

  private AuthAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView authatyCommit,
      @NonNull EditText authatyEt1, @NonNull TextView authatyEt1Title,
      @NonNull EditText authatyEt2, @NonNull TextView authatyEt2Title,
      @NonNull ImageView authatyPicDelete, @NonNull RoundedImageView authatyPicIv,
      @NonNull RelativeLayout authatyPicRl, @NonNull ImageView authatyPicTipiv,
      @NonNull TextView authatyPicTiptv, @NonNull TextView authatyPicTitle,
      @NonNull TextView authatyReasonContent, @NonNull TextView authatyReasonTitle,
      @NonNull PublicTitlebarBinding authatyTitlebar) {
    this.rootView = rootView;
    this.authatyCommit = authatyCommit;
    this.authatyEt1 = authatyEt1;
    this.authatyEt1Title = authatyEt1Title;
    this.authatyEt2 = authatyEt2;
    this.authatyEt2Title = authatyEt2Title;
    this.authatyPicDelete = authatyPicDelete;
    this.authatyPicIv = authatyPicIv;
    this.authatyPicRl = authatyPicRl;
    this.authatyPicTipiv = authatyPicTipiv;
    this.authatyPicTiptv = authatyPicTiptv;
    this.authatyPicTitle = authatyPicTitle;
    this.authatyReasonContent = authatyReasonContent;
    this.authatyReasonTitle = authatyReasonTitle;
    this.authatyTitlebar = authatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params. The explicit addView
    // then attaches the root, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.auth_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthAtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in a fixed order, and each one writes id before its null check, so
    // a break keeps the failing child's ID. With authaty_et2 and authaty_titlebar both missing,
    // the message names authaty_et2, because it is checked earlier.
    missingId: {
      id = R.id.authaty_commit;
      TextView authatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (authatyCommit == null) {
        break missingId;
      }

      id = R.id.authaty_et1;
      EditText authatyEt1 = ViewBindings.findChildViewById(rootView, id);
      if (authatyEt1 == null) {
        break missingId;
      }

      id = R.id.authaty_et1_title;
      TextView authatyEt1Title = ViewBindings.findChildViewById(rootView, id);
      if (authatyEt1Title == null) {
        break missingId;
      }

      id = R.id.authaty_et2;
      EditText authatyEt2 = ViewBindings.findChildViewById(rootView, id);
      if (authatyEt2 == null) {
        break missingId;
      }

      id = R.id.authaty_et2_title;
      TextView authatyEt2Title = ViewBindings.findChildViewById(rootView, id);
      if (authatyEt2Title == null) {
        break missingId;
      }

      id = R.id.authaty_pic_delete;
      ImageView authatyPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicDelete == null) {
        break missingId;
      }

      id = R.id.authaty_pic_iv;
      RoundedImageView authatyPicIv = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicIv == null) {
        break missingId;
      }

      id = R.id.authaty_pic_rl;
      // Because the result is typed as RelativeLayout, the view carrying this ID is assigned
      // without a cast in this code.
      RelativeLayout authatyPicRl = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicRl == null) {
        break missingId;
      }

      id = R.id.authaty_pic_tipiv;
      ImageView authatyPicTipiv = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicTipiv == null) {
        break missingId;
      }

      id = R.id.authaty_pic_tiptv;
      TextView authatyPicTiptv = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicTiptv == null) {
        break missingId;
      }

      id = R.id.authaty_pic_title;
      TextView authatyPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (authatyPicTitle == null) {
        break missingId;
      }

      id = R.id.authaty_reason_content;
      TextView authatyReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (authatyReasonContent == null) {
        break missingId;
      }

      id = R.id.authaty_reason_title;
      TextView authatyReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (authatyReasonTitle == null) {
        break missingId;
      }

      id = R.id.authaty_titlebar;
      View authatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (authatyTitlebar == null) {
        break missingId;
      }
      // The title bar is checked last, so its nested binding is built only after all thirteen
      // other children have been found.
      PublicTitlebarBinding binding_authatyTitlebar = PublicTitlebarBinding.bind(authatyTitlebar);

      // The root is cast to RelativeLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new AuthAtyBinding((RelativeLayout) rootView, authatyCommit, authatyEt1,
          authatyEt1Title, authatyEt2, authatyEt2Title, authatyPicDelete, authatyPicIv,
          authatyPicRl, authatyPicTipiv, authatyPicTiptv, authatyPicTitle, authatyReasonContent,
          authatyReasonTitle, binding_authatyTitlebar);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry form, so the
    // exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
