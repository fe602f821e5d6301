/*
 * Binds the pictureview_item layout, whose RelativeLayout root holds one PhotoView, and exposes
 * that view as a final field. Both inflate overloads funnel into bind, which checks that the
 * PhotoView exists before building an instance.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welribex.tbxq.R;

public final class PictureviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView pictureviewPhotoview;

  private PictureviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView pictureviewPhotoview) {
    this.rootView = rootView;
    this.pictureviewPhotoview = pictureviewPhotoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent, while addView below decides attachment. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pictureview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureviewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // With only one required view, breaking out of this block means pictureview_photoview is
    // absent. Its full resource name, in package:type/entry form, goes into the
    // NullPointerException message.
    missingId: {
      id = R.id.pictureview_photoview;
      PhotoView pictureviewPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (pictureviewPhotoview == null) {
        break missingId;
      }

      return new PictureviewItemBinding((RelativeLayout) rootView, pictureviewPhotoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
