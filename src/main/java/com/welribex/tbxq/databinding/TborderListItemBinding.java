/*
 * Binds the tborder_list_item layout, a RelativeLayout with three TextViews, to typed fields.
 * inflate creates the root. bind finds tborderitem_name, tborderitem_number and tborderitem_time
 * in that order and builds the holder only when all three exist; otherwise it throws naming the
 * first absent id.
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

public final class TborderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tborderitemName;

  @NonNull
  public final TextView tborderitemNumber;

  @NonNull
  public final TextView tborderitemTime;

  /**
   * Stores the references as given; the null checks happen in bind before this is called.
   */
  private TborderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tborderitemName, @NonNull TextView tborderitemNumber,
      @NonNull TextView tborderitemTime) {
    this.rootView = rootView;
    this.tborderitemName = tborderitemName;
    this.tborderitemNumber = tborderitemNumber;
    this.tborderitemTime = tborderitemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TborderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TborderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tborder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TborderListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and leaves id at the failing lookup's value for the
    // message below.
    missingId: {
      id = R.id.tborderitem_name;
      TextView tborderitemName = ViewBindings.findChildViewById(rootView, id);
      if (tborderitemName == null) {
        break missingId;
      }

      id = R.id.tborderitem_number;
      TextView tborderitemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tborderitemNumber == null) {
        break missingId;
      }

      id = R.id.tborderitem_time;
      TextView tborderitemTime = ViewBindings.findChildViewById(rootView, id);
      if (tborderitemTime == null) {
        break missingId;
      }

      return new TborderListItemBinding((RelativeLayout) rootView, tborderitemName,
          tborderitemNumber, tborderitemTime);
    }
    // getResourceName gives the package-qualified name; a missing time view, for example, gives a
    // message ending in tborderitem_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
