/*
 * Wraps the lifephoto_gv_itemview layout, a RelativeLayout root with one ImageView, one
 * RoundedImageView and one TextView, all required. Either inflate overload produces the tree and
 * defers to bind. bind checks the three IDs in order and throws at the first absent one, naming
 * it, so only a complete set reaches the private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class LifephotoGvItemviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lifephotoGvItemviewDelete;

  @NonNull
  public final RoundedImageView lifephotoGvItemviewIv;

  @NonNull
  public final TextView lifephotoGvItemviewTip;

  private LifephotoGvItemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lifephotoGvItemviewDelete, @NonNull RoundedImageView lifephotoGvItemviewIv,
      @NonNull TextView lifephotoGvItemviewTip) {
    this.rootView = rootView;
    this.lifephotoGvItemviewDelete = lifephotoGvItemviewDelete;
    this.lifephotoGvItemviewIv = lifephotoGvItemviewIv;
    this.lifephotoGvItemviewTip = lifephotoGvItemviewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifephotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifephotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lifephoto_gv_itemview, parent, false);
    // Requires a non-null parent; the single-argument overload above never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifephotoGvItemviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lifephoto_gv_itemview_delete;
      ImageView lifephotoGvItemviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (lifephotoGvItemviewDelete == null) {
        break missingId;
      }

      id = R.id.lifephoto_gv_itemview_iv;
      // RoundedImageView comes from the com.makeramen library, so the layout must declare that
      // class or a subclass under this ID, or the assignment's cast fails.
      RoundedImageView lifephotoGvItemviewIv = ViewBindings.findChildViewById(rootView, id);
      if (lifephotoGvItemviewIv == null) {
        break missingId;
      }

      id = R.id.lifephoto_gv_itemview_tip;
      TextView lifephotoGvItemviewTip = ViewBindings.findChildViewById(rootView, id);
      if (lifephotoGvItemviewTip == null) {
        break missingId;
      }

      // Lookups search only descendants, so the root is cast rather than found; a root that is not
      // a RelativeLayout throws ClassCastException here.
      return new LifephotoGvItemviewBinding((RelativeLayout) rootView, lifephotoGvItemviewDelete,
          lifephotoGvItemviewIv, lifephotoGvItemviewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
