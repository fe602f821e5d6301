/*
 * View binding for the activity_list_item layout, giving one instance per inflated item. inflate
 * builds the views, bind resolves six required children by id into public final fields, and
 * getRoot returns the RelativeLayout root. A missing child stops binding with a
 * NullPointerException that names that id.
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

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class ActivityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activitylistItemFee;

  @NonNull
  public final RoundedImageView activitylistItemImg;

  @NonNull
  public final TextView activitylistItemName;

  @NonNull
  public final ShadowLayout activitylistItemShadowview;

  @NonNull
  public final ImageView activitylistItemState;

  @NonNull
  public final TextView activitylistItemTimecity;

  private ActivityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitylistItemFee, @NonNull RoundedImageView activitylistItemImg,
      @NonNull TextView activitylistItemName, @NonNull ShadowLayout activitylistItemShadowview,
      @NonNull ImageView activitylistItemState, @NonNull TextView activitylistItemTimecity) {
    this.rootView = rootView;
    this.activitylistItemFee = activitylistItemFee;
    this.activitylistItemImg = activitylistItemImg;
    this.activitylistItemName = activitylistItemName;
    this.activitylistItemShadowview = activitylistItemShadowview;
    this.activitylistItemState = activitylistItemState;
    this.activitylistItemTimecity = activitylistItemTimecity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets layout params be generated from parent without
    // adding the view yet.
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    if (attachToParent) {
      // The view is added only on request; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after break missingId the variable holds the id
    // that was not found.
    missingId: {
      id = R.id.activitylist_item_fee;
      TextView activitylistItemFee = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemFee == null) {
        break missingId;
      }

      id = R.id.activitylist_item_img;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException.
      RoundedImageView activitylistItemImg = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemImg == null) {
        break missingId;
      }

      id = R.id.activitylist_item_name;
      TextView activitylistItemName = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemName == null) {
        break missingId;
      }

      id = R.id.activitylist_item_shadowview;
      ShadowLayout activitylistItemShadowview = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemShadowview == null) {
        break missingId;
      }

      id = R.id.activitylist_item_state;
      ImageView activitylistItemState = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemState == null) {
        break missingId;
      }

      id = R.id.activitylist_item_timecity;
      TextView activitylistItemTimecity = ViewBindings.findChildViewById(rootView, id);
      if (activitylistItemTimecity == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the root is cast to RelativeLayout to match the
      // declared field type.
      return new ActivityListItemBinding((RelativeLayout) rootView, activitylistItemFee,
          activitylistItemImg, activitylistItemName, activitylistItemShadowview,
          activitylistItemState, activitylistItemTimecity);
    }
    // For example, a layout lacking the state icon produces a message ending in
    // id/activitylist_item_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
