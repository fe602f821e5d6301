/*
 * Holds the two views of the registration host layout: the FrameLayout that receives step content
 * and the ProgressBar. Both inflate overloads end in bind, which either returns a complete binding
 * or throws, so no instance holds a missing view.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.registaty, the registration host with a step progress bar and a fragment
 * container.
 */
public final class RegistatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout registinfoatyFl;

  @NonNull
  public final ProgressBar registinfoatyProgress;

  private RegistatyBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout registinfoatyFl,
      @NonNull ProgressBar registinfoatyProgress) {
    this.rootView = rootView;
    this.registinfoatyFl = registinfoatyFl;
    this.registinfoatyProgress = registinfoatyProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
    // is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.registaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistatyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one error path, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.registinfoaty_fl;
      FrameLayout registinfoatyFl = ViewBindings.findChildViewById(rootView, id);
      if (registinfoatyFl == null) {
        break missingId;
      }

      id = R.id.registinfoaty_progress;
      ProgressBar registinfoatyProgress = ViewBindings.findChildViewById(rootView, id);
      if (registinfoatyProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new RegistatyBinding((RelativeLayout) rootView, registinfoatyFl, registinfoatyProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
