/*
 * Wraps the lifepic_bottom_dialog layout: a LinearLayout root and three required TextViews.
 * inflate produces the tree and hands it to bind. bind finds the views by ID in order and either
 * builds the binding or throws, naming the first absent ID.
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

public final class LifepicBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields and lookups use the same headpicbd_ IDs that HeadpicBottomDialogBinding resolves,
   * so the two layouts share R.id constants; this one has no upphototip view.
   */
  @NonNull
  public final TextView headpicbdCancel;

  @NonNull
  public final TextView headpicbdPic;

  @NonNull
  public final TextView headpicbdTakephoto;

  private LifepicBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headpicbdCancel, @NonNull TextView headpicbdPic,
      @NonNull TextView headpicbdTakephoto) {
    this.rootView = rootView;
    this.headpicbdCancel = headpicbdCancel;
    this.headpicbdPic = headpicbdPic;
    this.headpicbdTakephoto = headpicbdTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifepicBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifepicBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lifepic_bottom_dialog, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifepicBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a layout lacking only headpicbd_pic is reported
      // under that name, not under cancel.
      id = R.id.headpicbd_cancel;
      TextView headpicbdCancel = ViewBindings.findChildViewById(rootView, id);
      if (headpicbdCancel == null) {
        break missingId;
      }

      id = R.id.headpicbd_pic;
      TextView headpicbdPic = ViewBindings.findChildViewById(rootView, id);
      if (headpicbdPic == null) {
        break missingId;
      }

      id = R.id.headpicbd_takephoto;
      TextView headpicbdTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (headpicbdTakephoto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or a
      // ClassCastException is thrown.
      return new LifepicBottomDialogBinding((LinearLayout) rootView, headpicbdCancel, headpicbdPic,
          headpicbdTakephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
