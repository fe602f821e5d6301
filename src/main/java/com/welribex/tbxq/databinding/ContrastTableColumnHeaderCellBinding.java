/*
 * Holds typed references to the five required children of the contrast_table_column_header_cell
 * layout, rooted in a RelativeLayout. The five children are a LinearLayout, two TextViews, an
 * ImageView and a RoundedImageView. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and finish in bind. bind builds the binding only if all five lookups succeed and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class ContrastTableColumnHeaderCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tableColumnHeaderAddll;

  @NonNull
  public final TextView tableColumnHeaderAddtv;

  @NonNull
  public final ImageView tableColumnHeaderDelete;

  @NonNull
  public final RoundedImageView tableColumnHeaderPhoto;

  @NonNull
  public final TextView tableColumnHeaderUname;

  /**
   * tableColumnHeaderAddtv and tableColumnHeaderUname are both TextView, so swapping those two
   * arguments would compile yet bind the wrong views; bind passes them in declared order.
   */
  private ContrastTableColumnHeaderCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tableColumnHeaderAddll, @NonNull TextView tableColumnHeaderAddtv,
      @NonNull ImageView tableColumnHeaderDelete,
      @NonNull RoundedImageView tableColumnHeaderPhoto,
      @NonNull TextView tableColumnHeaderUname) {
    this.rootView = rootView;
    this.tableColumnHeaderAddll = tableColumnHeaderAddll;
    this.tableColumnHeaderAddtv = tableColumnHeaderAddtv;
    this.tableColumnHeaderDelete = tableColumnHeaderDelete;
    this.tableColumnHeaderPhoto = tableColumnHeaderPhoto;
    this.tableColumnHeaderUname = tableColumnHeaderUname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastTableColumnHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastTableColumnHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this cell's root; the parent, if given,
    // only informs its layout params.
    View root = inflater.inflate(R.layout.contrast_table_column_header_cell, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContrastTableColumnHeaderCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go addll, addtv, delete, photo, uname; when several are missing, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.table_column_header_addll;
      LinearLayout tableColumnHeaderAddll = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderAddll == null) {
        break missingId;
      }

      id = R.id.table_column_header_addtv;
      TextView tableColumnHeaderAddtv = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderAddtv == null) {
        break missingId;
      }

      id = R.id.table_column_header_delete;
      ImageView tableColumnHeaderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderDelete == null) {
        break missingId;
      }

      id = R.id.table_column_header_photo;
      RoundedImageView tableColumnHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.table_column_header_uname;
      TextView tableColumnHeaderUname = ViewBindings.findChildViewById(rootView, id);
      if (tableColumnHeaderUname == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other View type throws ClassCastException after
      // the five children were found.
      return new ContrastTableColumnHeaderCellBinding((RelativeLayout) rootView,
          tableColumnHeaderAddll, tableColumnHeaderAddtv, tableColumnHeaderDelete,
          tableColumnHeaderPhoto, tableColumnHeaderUname);
    }
    // id still holds the child whose lookup came back null, since only a break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
