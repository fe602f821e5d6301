/*
 * Wraps the headpic_bottom_dialog layout, a LinearLayout root with four required TextViews.
 * inflate creates the tree and delegates to bind, which resolves the views in a fixed order. bind
 * stops at the first absent view and names its resource in a NullPointerException; otherwise it
 * builds the binding through the private constructor, so every field is non-null once constructed.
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

public final class HeadpicBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headpicbdCancel;

  @NonNull
  public final TextView headpicbdPic;

  @NonNull
  public final TextView headpicbdTakephoto;

  @NonNull
  public final TextView headpicbdUpphototip;

  private HeadpicBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headpicbdCancel, @NonNull TextView headpicbdPic,
      @NonNull TextView headpicbdTakephoto, @NonNull TextView headpicbdUpphototip) {
    this.rootView = rootView;
    this.headpicbdCancel = headpicbdCancel;
    this.headpicbdPic = headpicbdPic;
    this.headpicbdTakephoto = headpicbdTakephoto;
    this.headpicbdUpphototip = headpicbdUpphototip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadpicBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadpicBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headpic_bottom_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadpicBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are missing only the first,
      // headpicbd_cancel here, is reported.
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

      id = R.id.headpicbd_upphototip;
      TextView headpicbdUpphototip = ViewBindings.findChildViewById(rootView, id);
      if (headpicbdUpphototip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new HeadpicBottomDialogBinding((LinearLayout) rootView, headpicbdCancel,
          headpicbdPic, headpicbdTakephoto, headpicbdUpphototip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
