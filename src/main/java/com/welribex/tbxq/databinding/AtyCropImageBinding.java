/*
 * Binds the crop screen's layout. inflate builds R.layout.aty_crop_image and passes its root to
 * bind. bind looks up the cancel text, the CropView and the ok text by id and stores them in final
 * fields. If any of them is absent, bind throws a NullPointerException naming that id, so a
 * binding object exists only when all three were found.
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

import com.lyft.android.scissors.CropView;
import com.welribex.tbxq.R;

public final class AtyCropImageBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts it to LinearLayout, so the layout's root must be
   * one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cropatyCancel;

  @NonNull
  public final CropView cropatyCropview;

  @NonNull
  public final TextView cropatyOk;

  private AtyCropImageBinding(@NonNull LinearLayout rootView, @NonNull TextView cropatyCancel,
      @NonNull CropView cropatyCropview, @NonNull TextView cropatyOk) {
    this.rootView = rootView;
    this.cropatyCancel = cropatyCancel;
    this.cropatyCropview = cropatyCropview;
    this.cropatyOk = cropatyOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. This keeps root as the layout's own
    // top view rather than the parent, which bind needs, while parent still supplies layout
    // params. Attaching then happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCropImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cropaty_cancel;
      TextView cropatyCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCancel == null) {
        break missingId;
      }

      id = R.id.cropaty_cropview;
      CropView cropatyCropview = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCropview == null) {
        break missingId;
      }

      id = R.id.cropaty_ok;
      TextView cropatyOk = ViewBindings.findChildViewById(rootView, id);
      if (cropatyOk == null) {
        break missingId;
      }

      return new AtyCropImageBinding((LinearLayout) rootView, cropatyCancel, cropatyCropview,
          cropatyOk);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, it is
    // R.id.cropaty_cropview if only the CropView was absent. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
