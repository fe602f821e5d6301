/*
 * Holds typed references to the eight required views of one contrast_list_item row, rooted in a
 * LinearLayout. Both inflate overloads inflate the row and optionally add it to a parent, then
 * delegate to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight exist. Otherwise it throws a NullPointerException with the id that failed. Fields
 * are final and set once by the private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class ContrastListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contrastItemAgeheight;

  @NonNull
  public final TextView contrastItemMarrytime;

  @NonNull
  public final RoundedImageView contrastItemPhoto;

  @NonNull
  public final ImageView contrastItemRealicon;

  @NonNull
  public final ImageView contrastItemSelecticon;

  @NonNull
  public final View contrastItemTopspace;

  @NonNull
  public final TextView contrastItemUsername;

  @NonNull
  public final LinearLayout contrastItemView;

  /**
   * Arguments are positional and several share a type: the three TextViews, or the two ImageViews,
   * would still compile if swapped. bind must therefore pass them in exactly this declared order.
   */
  private ContrastListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contrastItemAgeheight, @NonNull TextView contrastItemMarrytime,
      @NonNull RoundedImageView contrastItemPhoto, @NonNull ImageView contrastItemRealicon,
      @NonNull ImageView contrastItemSelecticon, @NonNull View contrastItemTopspace,
      @NonNull TextView contrastItemUsername, @NonNull LinearLayout contrastItemView) {
    this.rootView = rootView;
    this.contrastItemAgeheight = contrastItemAgeheight;
    this.contrastItemMarrytime = contrastItemMarrytime;
    this.contrastItemPhoto = contrastItemPhoto;
    this.contrastItemRealicon = contrastItemRealicon;
    this.contrastItemSelecticon = contrastItemSelecticon;
    this.contrastItemTopspace = contrastItemTopspace;
    this.contrastItemUsername = contrastItemUsername;
    // Only bind calls this, and only after every lookup returned a view, so no field is ever null.
    this.contrastItemView = contrastItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the returned view is
    // the row root, which bind expects.
    View root = inflater.inflate(R.layout.contrast_list_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search the inflated root's own subtree, whether or not it was just added to a
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContrastListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go from contrast_item_ageheight to contrast_item_view; reordering them changes which
    // id is reported when several are missing.
    missingId: {
      id = R.id.contrast_item_ageheight;
      TextView contrastItemAgeheight = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemAgeheight == null) {
        break missingId;
      }

      id = R.id.contrast_item_marrytime;
      TextView contrastItemMarrytime = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemMarrytime == null) {
        break missingId;
      }

      id = R.id.contrast_item_photo;
      RoundedImageView contrastItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemPhoto == null) {
        break missingId;
      }

      id = R.id.contrast_item_realicon;
      ImageView contrastItemRealicon = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemRealicon == null) {
        break missingId;
      }

      id = R.id.contrast_item_selecticon;
      ImageView contrastItemSelecticon = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemSelecticon == null) {
        break missingId;
      }

      id = R.id.contrast_item_topspace;
      View contrastItemTopspace = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemTopspace == null) {
        break missingId;
      }

      id = R.id.contrast_item_username;
      TextView contrastItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemUsername == null) {
        break missingId;
      }

      id = R.id.contrast_item_view;
      LinearLayout contrastItemView = ViewBindings.findChildViewById(rootView, id);
      if (contrastItemView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another type throws
      // ClassCastException after all eight children were found.
      return new ContrastListItemBinding((LinearLayout) rootView, contrastItemAgeheight,
          contrastItemMarrytime, contrastItemPhoto, contrastItemRealicon, contrastItemSelecticon,
          contrastItemTopspace, contrastItemUsername, contrastItemView);
    }
    // Only the first missing view is named, in the form "com.welribex.tbxq:id/contrast_item_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
