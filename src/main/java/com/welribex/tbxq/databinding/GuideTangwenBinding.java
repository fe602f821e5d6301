/*
 * Wraps the guide_tangwen layout in typed, non-null view references. inflate builds the tree and
 * passes its root to bind, which looks up the one required child by ID before calling the private
 * constructor, so a binding never exists with a missing view.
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

import com.welribex.tbxq.R;

public final class GuideTangwenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideTangwenCreateiv;

  @NonNull
  public final RelativeLayout guideTangwenRootview;

  private GuideTangwenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideTangwenCreateiv, @NonNull RelativeLayout guideTangwenRootview) {
    this.rootView = rootView;
    this.guideTangwenCreateiv = guideTangwenCreateiv;
    this.guideTangwenRootview = guideTangwenRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTangwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTangwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; any attaching happens below,
    // and bind always receives the layout root.
    View root = inflater.inflate(R.layout.guide_tangwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTangwenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_tangwen_createiv;
      ImageView guideTangwenCreateiv = ViewBindings.findChildViewById(rootView, id);
      if (guideTangwenCreateiv == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root's own view is cast instead of
      // looked up, and both fields then hold the same object.
      RelativeLayout guideTangwenRootview = (RelativeLayout) rootView;

      return new GuideTangwenBinding((RelativeLayout) rootView, guideTangwenCreateiv,
          guideTangwenRootview);
    }
    // Reached only by break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
