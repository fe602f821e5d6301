/*
 * Binds the realphotoaty layout: a RelativeLayout root holding a take-photo TextView and an
 * included title bar. bind finds the TextView, then the included view, and wraps the included view
 * in a PublicTitlebarBinding, so callers reach its back, name and right-text views through
 * realphotoTitlebar.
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

import com.welribex.tbxq.R;

public final class RealphotoatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView realphotoTakephoto;

  @NonNull
  public final PublicTitlebarBinding realphotoTitlebar;

  private RealphotoatyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView realphotoTakephoto, @NonNull PublicTitlebarBinding realphotoTitlebar) {
    this.rootView = rootView;
    this.realphotoTakephoto = realphotoTakephoto;
    this.realphotoTitlebar = realphotoTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealphotoatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealphotoatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.realphotoaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealphotoatyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.realphoto_takephoto;
      TextView realphotoTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (realphotoTakephoto == null) {
        break missingId;
      }

      // A missing title bar is reported by this id. A title bar that is present but lacks one of
      // its own children is reported by PublicTitlebarBinding.bind with that child's id instead.
      id = R.id.realphoto_titlebar;
      View realphotoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (realphotoTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_realphotoTitlebar = PublicTitlebarBinding.bind(realphotoTitlebar);

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new RealphotoatyBinding((RelativeLayout) rootView, realphotoTakephoto,
          binding_realphotoTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
