/*
 * Binds an inflated photoview_aty layout to typed fields for its PhotoView and its close
 * ImageView. The inflate overloads build the tree and pass it to bind, which requires both
 * children and otherwise throws with the name of the missing id. Instances can only come from
 * bind, because the constructor is private.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.photoview_aty, a full-screen zoomable picture with a close button.
 */
public final class PhotoviewAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final ImageView photoviewClose;

  private PhotoviewAtyBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoview,
      @NonNull ImageView photoviewClose) {
    this.rootView = rootView;
    this.photoview = photoview;
    this.photoviewClose = photoviewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoviewAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoviewAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by the inflater, so bind still
    // gets the layout root. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.photoview_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoviewAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoview;
      // The result is cast to PhotoView at this assignment; a view with this id of another class
      // throws ClassCastException rather than taking the missing-view path.
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.photoview_close;
      ImageView photoviewClose = ViewBindings.findChildViewById(rootView, id);
      if (photoviewClose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new PhotoviewAtyBinding((RelativeLayout) rootView, photoview, photoviewClose);
    }
    // The name is looked up from the last id tried, so it is photoview if the picture view is
    // absent and photoview_close if only the close button is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
