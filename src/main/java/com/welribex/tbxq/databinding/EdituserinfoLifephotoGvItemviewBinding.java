/*
 * Gives typed access to the views of the edituserinfo_lifephoto_gv_itemview layout: inflate builds
 * the layout and hands its root to bind, which finds the rounded image and the tip text by id.
 * Both are stored in final fields alongside the root, and bind throws before construction if
 * either one is absent.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class EdituserinfoLifephotoGvItemviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView edituserinfoLifephotoGvItemviewIv;

  @NonNull
  public final TextView edituserinfoLifephotoGvItemviewTip;

  private EdituserinfoLifephotoGvItemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView edituserinfoLifephotoGvItemviewIv,
      @NonNull TextView edituserinfoLifephotoGvItemviewTip) {
    this.rootView = rootView;
    this.edituserinfoLifephotoGvItemviewIv = edituserinfoLifephotoGvItemviewIv;
    this.edituserinfoLifephotoGvItemviewTip = edituserinfoLifephotoGvItemviewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdituserinfoLifephotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdituserinfoLifephotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached by the
    // inflater, so the returned view is the item itself. When attaching is asked for, it is done
    // with addView.
    View root = inflater.inflate(R.layout.edituserinfo_lifephoto_gv_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdituserinfoLifephotoGvItemviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order, image first. The first one that returns null breaks out here,
    // and the throw names that id.
    missingId: {
      id = R.id.edituserinfo_lifephoto_gv_itemview_iv;
      RoundedImageView edituserinfoLifephotoGvItemviewIv = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLifephotoGvItemviewIv == null) {
        break missingId;
      }

      id = R.id.edituserinfo_lifephoto_gv_itemview_tip;
      TextView edituserinfoLifephotoGvItemviewTip = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLifephotoGvItemviewTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new EdituserinfoLifephotoGvItemviewBinding((RelativeLayout) rootView,
          edituserinfoLifephotoGvItemviewIv, edituserinfoLifephotoGvItemviewTip);
    }
    // For example, a missing tip gives a message ending in
    // id/edituserinfo_lifephoto_gv_itemview_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
