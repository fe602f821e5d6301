/*
 * Binds the education step layout, two images for back and next and a text for the name, under a
 * LinearLayout root. inflate builds the tree and bind collects the three views in order, so a
 * binding exists only when all three IDs resolve.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regschoolfragment, the registration step for education.
 */
public final class RegschoolfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regschoolfragmentBack;

  @NonNull
  public final ImageView regschoolfragmentNext;

  /**
   * Bound from the ID R.id.regshcoolfragment_name, and the lookup in bind must use that exact
   * spelling.
   */
  @NonNull
  public final TextView regshcoolfragmentName;

  private RegschoolfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regschoolfragmentBack, @NonNull ImageView regschoolfragmentNext,
      @NonNull TextView regshcoolfragmentName) {
    this.rootView = rootView;
    this.regschoolfragmentBack = regschoolfragmentBack;
    this.regschoolfragmentNext = regschoolfragmentNext;
    this.regshcoolfragmentName = regshcoolfragmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegschoolfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegschoolfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regschoolfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegschoolfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Back, next, then the name text are looked up. The first missing one stops the search and is
    // named in the error.
    missingId: {
      id = R.id.regschoolfragment_back;
      ImageView regschoolfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regschoolfragmentBack == null) {
        break missingId;
      }

      id = R.id.regschoolfragment_next;
      ImageView regschoolfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regschoolfragmentNext == null) {
        break missingId;
      }

      id = R.id.regshcoolfragment_name;
      TextView regshcoolfragmentName = ViewBindings.findChildViewById(rootView, id);
      if (regshcoolfragmentName == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes bind got the layout's own root, as the inflate overloads
      // supply.
      return new RegschoolfragmentBinding((LinearLayout) rootView, regschoolfragmentBack,
          regschoolfragmentNext, regshcoolfragmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example ending in
    // id/regshcoolfragment_name when that text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
