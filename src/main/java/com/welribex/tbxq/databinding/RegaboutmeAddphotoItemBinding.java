/*
 * Binds the regaboutme_addphoto_item layout by finding four required views under its LinearLayout
 * root and storing them in final fields. Both inflate methods end in bind, which checks the ids in
 * the order photo, photodelete, photorl, rightspace. Only when all four exist does it build an
 * instance; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class RegaboutmeAddphotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView regaboutmePhoto;

  @NonNull
  public final ImageView regaboutmePhotodelete;

  @NonNull
  public final RelativeLayout regaboutmePhotorl;

  /**
   * Held as plain View, so any view class with this id passes bind, unlike the typed fields, where
   * a class mismatch throws ClassCastException.
   */
  @NonNull
  public final View regaboutmeRightspace;

  private RegaboutmeAddphotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView regaboutmePhoto, @NonNull ImageView regaboutmePhotodelete,
      @NonNull RelativeLayout regaboutmePhotorl, @NonNull View regaboutmeRightspace) {
    this.rootView = rootView;
    this.regaboutmePhoto = regaboutmePhoto;
    this.regaboutmePhotodelete = regaboutmePhotodelete;
    this.regaboutmePhotorl = regaboutmePhotorl;
    this.regaboutmeRightspace = regaboutmeRightspace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegaboutmeAddphotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_* attributes are not applied and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegaboutmeAddphotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attaching during inflation would return the parent; the addView
    // below adds the new root instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.regaboutme_addphoto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegaboutmeAddphotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.regaboutme_photo;
      RoundedImageView regaboutmePhoto = ViewBindings.findChildViewById(rootView, id);
      if (regaboutmePhoto == null) {
        break missingId;
      }

      id = R.id.regaboutme_photodelete;
      ImageView regaboutmePhotodelete = ViewBindings.findChildViewById(rootView, id);
      if (regaboutmePhotodelete == null) {
        break missingId;
      }

      id = R.id.regaboutme_photorl;
      RelativeLayout regaboutmePhotorl = ViewBindings.findChildViewById(rootView, id);
      if (regaboutmePhotorl == null) {
        break missingId;
      }

      id = R.id.regaboutme_rightspace;
      // Searched last, so it is reported only when the three earlier views were all found.
      View regaboutmeRightspace = ViewBindings.findChildViewById(rootView, id);
      if (regaboutmeRightspace == null) {
        break missingId;
      }

      return new RegaboutmeAddphotoItemBinding((LinearLayout) rootView, regaboutmePhoto,
          regaboutmePhotodelete, regaboutmePhotorl, regaboutmeRightspace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
