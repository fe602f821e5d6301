/*
 * Binds the tangwenphoto_gv_itemview layout: a RelativeLayout root holding a delete ImageView and
 * a RoundedImageView. inflate produces the root, and bind resolves both children, returning the
 * holder or throwing with the id of the first one absent.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class TangwenphotoGvItemviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tangwenphotoGvItemviewDelete;

  @NonNull
  public final RoundedImageView tangwenphotoGvItemviewIv;

  /**
   * Private; bind is the only caller and has already null-checked both views.
   */
  private TangwenphotoGvItemviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tangwenphotoGvItemviewDelete,
      @NonNull RoundedImageView tangwenphotoGvItemviewIv) {
    this.rootView = rootView;
    this.tangwenphotoGvItemviewDelete = tangwenphotoGvItemviewDelete;
    this.tangwenphotoGvItemviewIv = tangwenphotoGvItemviewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenphotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenphotoGvItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, so the returned binding always wraps the inflated root;
    // a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tangwenphoto_gv_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenphotoGvItemviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete view is checked first, so if both ids are absent the message names
      // tangwenphoto_gv_itemview_delete.
      id = R.id.tangwenphoto_gv_itemview_delete;
      ImageView tangwenphotoGvItemviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (tangwenphotoGvItemviewDelete == null) {
        break missingId;
      }

      id = R.id.tangwenphoto_gv_itemview_iv;
      RoundedImageView tangwenphotoGvItemviewIv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenphotoGvItemviewIv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups pass, and a root of another class
      // throws ClassCastException here.
      return new TangwenphotoGvItemviewBinding((RelativeLayout) rootView,
          tangwenphotoGvItemviewDelete, tangwenphotoGvItemviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
