/*
 * Holds the views of the tangwen_ninepic_item layout: a RelativeLayout root and its one
 * RoundedImageView. Both inflate overloads reach bind, which returns a binding when that image
 * view is found and otherwise throws a NullPointerException naming it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class TangwenNinepicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView tangwenNinePicRv;

  private TangwenNinepicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView tangwenNinePicRv) {
    this.rootView = rootView;
    this.tangwenNinePicRv = tangwenNinePicRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenNinepicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenNinepicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout params from parent but keeps
    // the layout root as the return value; attaching is left to the check below.
    View root = inflater.inflate(R.layout.tangwen_ninepic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenNinepicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a failed lookup always reports tangwen_ninePic_rv.
      id = R.id.tangwen_ninePic_rv;
      RoundedImageView tangwenNinePicRv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenNinePicRv == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; otherwise the cast throws ClassCastException.
      return new TangwenNinepicItemBinding((RelativeLayout) rootView, tangwenNinePicRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
