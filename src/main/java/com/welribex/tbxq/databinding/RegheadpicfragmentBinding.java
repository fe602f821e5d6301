/*
 * Maps an inflated regheadpicfragment layout onto final fields: back and next ImageViews and a
 * RoundedImageView photo. inflate builds the tree and bind checks that all three ids exist under
 * the root. bind returns a binding only when every check passes and otherwise throws with the
 * missing id's name. The private constructor just stores what bind found.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regheadpicfragment, the registration step for the profile photo.
 */
public final class RegheadpicfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regheadpicfragmentBack;

  @NonNull
  public final ImageView regheadpicfragmentNext;

  @NonNull
  public final RoundedImageView regheadpicfragmentPhoto;

  private RegheadpicfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regheadpicfragmentBack, @NonNull ImageView regheadpicfragmentNext,
      @NonNull RoundedImageView regheadpicfragmentPhoto) {
    this.rootView = rootView;
    this.regheadpicfragmentBack = regheadpicfragmentBack;
    this.regheadpicfragmentNext = regheadpicfragmentNext;
    this.regheadpicfragmentPhoto = regheadpicfragmentPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegheadpicfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegheadpicfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the layout root even when
    // attachToParent is true. That case needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.regheadpicfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegheadpicfragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id unchanged, and a full run returns
    // from inside it. The throw is reached only through a break.
    missingId: {
      id = R.id.regheadpicfragment_back;
      ImageView regheadpicfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentBack == null) {
        break missingId;
      }

      id = R.id.regheadpicfragment_next;
      ImageView regheadpicfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentNext == null) {
        break missingId;
      }

      id = R.id.regheadpicfragment_photo;
      // The generic result is cast to RoundedImageView at this assignment, so a view with this id
      // but another type throws ClassCastException instead of NullPointerException.
      RoundedImageView regheadpicfragmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentPhoto == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for the cast to work.
      return new RegheadpicfragmentBinding((LinearLayout) rootView, regheadpicfragmentBack,
          regheadpicfragmentNext, regheadpicfragmentPhoto);
    }
    // For example, if only regheadpicfragment_photo is absent, the first two searches pass and id
    // is R.id.regheadpicfragment_photo at the break. The message then names that photo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
