/*
 * Gives typed references to the five required views of the contrast_table_row_header_cell layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each id in a fixed order. It either returns a binding holding all five views or
 * throws a NullPointerException naming the first id it could not find. Fields are set once in the
 * private constructor, so a binding keeps the views found at bind time.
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

public final class ContrastTableRowHeaderCellBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the view passed to it to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableRowHeaderFavoritell;

  @NonNull
  public final TextView tableRowHeaderFavoritetv;

  @NonNull
  public final TextView tableRowHeaderName;

  @NonNull
  public final LinearLayout tableRowHeaderNamell;

  @NonNull
  public final TextView tableRowHeaderTitlename;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup returned a non-null view.
   */
  private ContrastTableRowHeaderCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableRowHeaderFavoritell, @NonNull TextView tableRowHeaderFavoritetv,
      @NonNull TextView tableRowHeaderName, @NonNull LinearLayout tableRowHeaderNamell,
      @NonNull TextView tableRowHeaderTitlename) {
    this.rootView = rootView;
    this.tableRowHeaderFavoritell = tableRowHeaderFavoritell;
    this.tableRowHeaderFavoritetv = tableRowHeaderFavoritetv;
    this.tableRowHeaderName = tableRowHeaderName;
    this.tableRowHeaderNamell = tableRowHeaderNamell;
    this.tableRowHeaderTitlename = tableRowHeaderTitlename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastTableRowHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastTableRowHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a given
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.contrast_table_row_header_cell, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContrastTableRowHeaderCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so the code after the block knows which
    // lookup failed; the step order decides which id is reported when several are missing.
    missingId: {
      id = R.id.table_row_header_favoritell;
      LinearLayout tableRowHeaderFavoritell = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeaderFavoritell == null) {
        break missingId;
      }

      id = R.id.table_row_header_favoritetv;
      TextView tableRowHeaderFavoritetv = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeaderFavoritetv == null) {
        break missingId;
      }

      id = R.id.table_row_header_name;
      TextView tableRowHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeaderName == null) {
        break missingId;
      }

      id = R.id.table_row_header_namell;
      LinearLayout tableRowHeaderNamell = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeaderNamell == null) {
        break missingId;
      }

      id = R.id.table_row_header_titlename;
      TextView tableRowHeaderTitlename = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeaderTitlename == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new ContrastTableRowHeaderCellBinding((LinearLayout) rootView,
          tableRowHeaderFavoritell, tableRowHeaderFavoritetv, tableRowHeaderName,
          tableRowHeaderNamell, tableRowHeaderTitlename);
    }
    // getResourceName returns a package:type/entry string, so a missing table_row_header_name
    // gives the message "Missing required view with ID: <package>:id/table_row_header_name"; this
    // local can share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
