/*
 * Binds the reg_favorite_listitem layout, whose LinearLayout root must contain a
 * TagContainerLayout and a TextView under the two ids checked in bind, exposing them as final
 * fields once both are found and otherwise throwing a NullPointerException naming the missing id.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.welribex.tbxq.R;

public final class RegFavoriteListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagContainerLayout regfavoriteItemContainer;

  @NonNull
  public final TextView regfavoriteItemTitle;

  private RegFavoriteListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TagContainerLayout regfavoriteItemContainer,
      @NonNull TextView regfavoriteItemTitle) {
    this.rootView = rootView;
    this.regfavoriteItemContainer = regfavoriteItemContainer;
    this.regfavoriteItemTitle = regfavoriteItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegFavoriteListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegFavoriteListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root, while the parent, if
    // given, still sets its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reg_favorite_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegFavoriteListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.regfavorite_item_container;
      // The container is checked before the title, so when both ids are absent the message names
      // regfavorite_item_container.
      TagContainerLayout regfavoriteItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (regfavoriteItemContainer == null) {
        break missingId;
      }

      id = R.id.regfavorite_item_title;
      TextView regfavoriteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (regfavoriteItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // both lookups passed.
      return new RegFavoriteListitemBinding((LinearLayout) rootView, regfavoriteItemContainer,
          regfavoriteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
