/*
 * Binds the tangwen_bottom_dialog layout to two TextViews under a LinearLayout root. A caller
 * either inflates through inflate or hands an existing view to bind, and in both cases bind must
 * find both ids or it throws.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class TangwenBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tangwenBdCancel;

  @NonNull
  public final TextView tangwenBdItem;

  private TangwenBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tangwenBdCancel, @NonNull TextView tangwenBdItem) {
    this.rootView = rootView;
    this.tangwenBdCancel = tangwenBdCancel;
    this.tangwenBdItem = tangwenBdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false makes the inflater return the layout's root, which
    // bind needs; attaching to parent happens afterward, and only on request.
    View root = inflater.inflate(R.layout.tangwen_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // tangwen_bd_cancel is checked before tangwen_bd_item, so if both are missing, only the cancel
    // id appears in the exception message.
    missingId: {
      id = R.id.tangwen_bd_cancel;
      TextView tangwenBdCancel = ViewBindings.findChildViewById(rootView, id);
      if (tangwenBdCancel == null) {
        break missingId;
      }

      id = R.id.tangwen_bd_item;
      TextView tangwenBdItem = ViewBindings.findChildViewById(rootView, id);
      if (tangwenBdItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TangwenBottomDialogBinding((LinearLayout) rootView, tangwenBdCancel, tangwenBdItem);
    }
    // The message carries the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
