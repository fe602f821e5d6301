/*
 * Wraps the aty_splash layout in a holder that exposes only its root RelativeLayout, because no
 * child views are looked up or kept.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welribex.tbxq.R;

public final class AtySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AtySplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySplashBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is what rejects a null
    // argument. It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a RelativeLayout, or this cast throws ClassCastException.
    return new AtySplashBinding((RelativeLayout) rootView);
  }
}
