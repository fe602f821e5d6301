/*
 * Wraps the tangwen_address_rvitem layout, whose LinearLayout root holds two TextViews and a
 * further LinearLayout. inflate delegates to bind, which checks the three ids in order and throws
 * a NullPointerException naming the first one not found.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class TangwenAddressRvitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView twaddressAddress;

  @NonNull
  public final TextView twaddressName;

  /**
   * This is a separate view from the root returned by getRoot. ViewBindings.findChildViewById
   * searches only the root's descendants, so this id cannot match the root itself.
   */
  @NonNull
  public final LinearLayout twaddressRootview;

  private TangwenAddressRvitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView twaddressAddress, @NonNull TextView twaddressName,
      @NonNull LinearLayout twaddressRootview) {
    this.rootView = rootView;
    this.twaddressAddress = twaddressAddress;
    this.twaddressName = twaddressName;
    this.twaddressRootview = twaddressRootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenAddressRvitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenAddressRvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets LayoutInflater derive layout params from parent, while
    // the addView below attaches only when attachToParent is true. A null parent combined with
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.tangwen_address_rvitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenAddressRvitemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it names the view that was not
    // found; the views after it are skipped.
    missingId: {
      id = R.id.twaddress_address;
      TextView twaddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (twaddressAddress == null) {
        break missingId;
      }

      id = R.id.twaddress_name;
      TextView twaddressName = ViewBindings.findChildViewById(rootView, id);
      if (twaddressName == null) {
        break missingId;
      }

      id = R.id.twaddress_rootview;
      LinearLayout twaddressRootview = ViewBindings.findChildViewById(rootView, id);
      if (twaddressRootview == null) {
        break missingId;
      }

      return new TangwenAddressRvitemBinding((LinearLayout) rootView, twaddressAddress,
          twaddressName, twaddressRootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
