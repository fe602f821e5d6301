/*
 * Binds the public_titlebar layout: a RelativeLayout root with a back ImageView, a name TextView
 * and a right-side TextView, kept in public final fields. Other bindings in this package also call
 * its bind on an included title bar view. A title bar missing one of these three ids therefore
 * makes those bindings fail too.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class PublicTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView publicTitlebarBack;

  @NonNull
  public final TextView publicTitlebarName;

  @NonNull
  public final TextView publicTitlebarRighttext;

  private PublicTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView publicTitlebarBack, @NonNull TextView publicTitlebarName,
      @NonNull TextView publicTitlebarRighttext) {
    this.rootView = rootView;
    this.publicTitlebarBack = publicTitlebarBack;
    this.publicTitlebarName = publicTitlebarName;
    this.publicTitlebarRighttext = publicTitlebarRighttext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.public_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitlebarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Lookups run back, then name, then righttext. The first null breaks out with id still set to
    // that view, so only one missing id is reported per call.
    missingId: {
      id = R.id.public_titlebar_back;
      ImageView publicTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (publicTitlebarBack == null) {
        break missingId;
      }

      id = R.id.public_titlebar_name;
      TextView publicTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (publicTitlebarName == null) {
        break missingId;
      }

      id = R.id.public_titlebar_righttext;
      TextView publicTitlebarRighttext = ViewBindings.findChildViewById(rootView, id);
      if (publicTitlebarRighttext == null) {
        break missingId;
      }

      return new PublicTitlebarBinding((RelativeLayout) rootView, publicTitlebarBack,
          publicTitlebarName, publicTitlebarRighttext);
    }
    // getResourceName turns the int id into its full resource name for the message. An id these
    // resources do not know would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
