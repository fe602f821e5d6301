/*
 * Binds the aty_twlocation layout to its two TextViews and its RecyclerView. Callers inflate the
 * layout, or pass an existing root to bind, and get back a holder with every field set once. bind
 * checks each child by ID and throws if any one is absent.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class AtyTwlocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView twlocationCanceltw;

  @NonNull
  public final TextView twlocationFinishtw;

  @NonNull
  public final RecyclerView twlocationRv;

  private AtyTwlocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView twlocationCanceltw, @NonNull TextView twlocationFinishtw,
      @NonNull RecyclerView twlocationRv) {
    this.rootView = rootView;
    this.twlocationCanceltw = twlocationCanceltw;
    this.twlocationFinishtw = twlocationFinishtw;
    this.twlocationRv = twlocationRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTwlocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTwlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater apply parent's layout params without attaching. The later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_twlocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyTwlocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order canceltw, finishtw, rv. The first null breaks out with id set
    // to that child, so only one missing ID is ever reported.
    missingId: {
      id = R.id.twlocation_canceltw;
      TextView twlocationCanceltw = ViewBindings.findChildViewById(rootView, id);
      if (twlocationCanceltw == null) {
        break missingId;
      }

      id = R.id.twlocation_finishtw;
      TextView twlocationFinishtw = ViewBindings.findChildViewById(rootView, id);
      if (twlocationFinishtw == null) {
        break missingId;
      }

      id = R.id.twlocation_rv;
      RecyclerView twlocationRv = ViewBindings.findChildViewById(rootView, id);
      if (twlocationRv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new AtyTwlocationBinding((RelativeLayout) rootView, twlocationCanceltw,
          twlocationFinishtw, twlocationRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
