/*
 * Wraps the pictureview_aty layout by inflating it or taking an already inflated root, then
 * finding the close ImageView and the ViewPager by id and keeping them with the RelativeLayout
 * root in final fields. Both inflate overloads end in bind, so every instance passes bind's checks
 * and never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.welribex.tbxq.R;

public final class PictureviewAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pictureviewClose;

  @NonNull
  public final ViewPager pictureviewVp;

  private PictureviewAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pictureviewClose, @NonNull ViewPager pictureviewVp) {
    this.rootView = rootView;
    this.pictureviewClose = pictureviewClose;
    this.pictureviewVp = pictureviewVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureviewAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureviewAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pictureview_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureviewAtyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Each lookup stores its id first, so breaking out leaves id on the first missing view. For
    // example, a layout without pictureview_vp reports that id.
    missingId: {
      id = R.id.pictureview_close;
      ImageView pictureviewClose = ViewBindings.findChildViewById(rootView, id);
      if (pictureviewClose == null) {
        break missingId;
      }

      id = R.id.pictureview_vp;
      ViewPager pictureviewVp = ViewBindings.findChildViewById(rootView, id);
      if (pictureviewVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new PictureviewAtyBinding((RelativeLayout) rootView, pictureviewClose,
          pictureviewVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
