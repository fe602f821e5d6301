/*
 * Binds the nickname step layout, an edit field and a next image under a LinearLayout root. bind
 * is the only place an instance is built, and it throws if either view is absent.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regnamefragment, the first registration step for the nickname.
 */
public final class RegnamefragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText regnamefragmentName;

  @NonNull
  public final ImageView regnamefragmentNext;

  private RegnamefragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText regnamefragmentName, @NonNull ImageView regnamefragmentNext) {
    this.rootView = rootView;
    this.regnamefragmentName = regnamefragmentName;
    this.regnamefragmentNext = regnamefragmentNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegnamefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegnamefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.regnamefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegnamefragmentBinding bind(@NonNull View rootView) {
    int id;
    // The name field is checked first, so when both views are missing the error names
    // regnamefragment_name.
    missingId: {
      id = R.id.regnamefragment_name;
      EditText regnamefragmentName = ViewBindings.findChildViewById(rootView, id);
      if (regnamefragmentName == null) {
        break missingId;
      }

      id = R.id.regnamefragment_next;
      ImageView regnamefragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regnamefragmentNext == null) {
        break missingId;
      }

      return new RegnamefragmentBinding((LinearLayout) rootView, regnamefragmentName,
          regnamefragmentNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name
    // of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
