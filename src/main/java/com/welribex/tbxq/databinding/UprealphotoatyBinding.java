/*
 * Binds the uprealphotoaty layout, a RelativeLayout root, to a RoundedImageView, two TextViews and
 * a nested PublicTitlebarBinding. inflate creates the root, and bind resolves the children in
 * order. The titlebar is found as a plain View and then passed to PublicTitlebarBinding.bind. A
 * holder is returned only when every lookup succeeds; otherwise bind throws naming the first
 * absent id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class UprealphotoatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView uprealphotoMyselfphoto;

  @NonNull
  public final TextView uprealphotoRetake;

  /**
   * Holds the titlebar's own binding object, not the titlebar view.
   */
  @NonNull
  public final PublicTitlebarBinding uprealphotoTitlebar;

  @NonNull
  public final TextView uprealphotoUpload;

  private UprealphotoatyBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView uprealphotoMyselfphoto, @NonNull TextView uprealphotoRetake,
      @NonNull PublicTitlebarBinding uprealphotoTitlebar, @NonNull TextView uprealphotoUpload) {
    this.rootView = rootView;
    this.uprealphotoMyselfphoto = uprealphotoMyselfphoto;
    this.uprealphotoRetake = uprealphotoRetake;
    this.uprealphotoTitlebar = uprealphotoTitlebar;
    this.uprealphotoUpload = uprealphotoUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UprealphotoatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UprealphotoatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uprealphotoaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UprealphotoatyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.uprealphoto_myselfphoto;
      RoundedImageView uprealphotoMyselfphoto = ViewBindings.findChildViewById(rootView, id);
      if (uprealphotoMyselfphoto == null) {
        break missingId;
      }

      id = R.id.uprealphoto_retake;
      TextView uprealphotoRetake = ViewBindings.findChildViewById(rootView, id);
      if (uprealphotoRetake == null) {
        break missingId;
      }

      id = R.id.uprealphoto_titlebar;
      View uprealphotoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (uprealphotoTitlebar == null) {
        break missingId;
      }
      // Runs before the upload view is checked, so any exception from the nested bind leaves this
      // method ahead of a missing uprealphoto_upload being reported.
      PublicTitlebarBinding binding_uprealphotoTitlebar = PublicTitlebarBinding.bind(uprealphotoTitlebar);

      id = R.id.uprealphoto_upload;
      TextView uprealphotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (uprealphotoUpload == null) {
        break missingId;
      }

      // The titlebar view itself is not stored; only the nested binding built from it is passed
      // on.
      return new UprealphotoatyBinding((RelativeLayout) rootView, uprealphotoMyselfphoto,
          uprealphotoRetake, binding_uprealphotoTitlebar, uprealphotoUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
