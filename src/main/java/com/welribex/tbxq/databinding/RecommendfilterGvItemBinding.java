/*
 * Binds the recommendfilter_gv_item layout: a LinearLayout root with an ImageView and a TextView,
 * kept in public final fields. Callers get an instance from inflate, which builds the tree, or
 * from bind on a view they already hold. Either way, bind checks both children before the
 * constructor runs.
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

public final class RecommendfilterGvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterGvitemIv;

  @NonNull
  public final TextView filterGvitemTv;

  private RecommendfilterGvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterGvitemIv, @NonNull TextView filterGvitemTv) {
    this.rootView = rootView;
    this.filterGvitemIv = filterGvitemIv;
    this.filterGvitemTv = filterGvitemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendfilterGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendfilterGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the attachToParent flag only controls the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommendfilter_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendfilterGvItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // The image is looked up before the text, so a layout missing both reports filter_gvitem_iv
    // and never checks filter_gvitem_tv.
    missingId: {
      id = R.id.filter_gvitem_iv;
      ImageView filterGvitemIv = ViewBindings.findChildViewById(rootView, id);
      if (filterGvitemIv == null) {
        break missingId;
      }

      id = R.id.filter_gvitem_tv;
      TextView filterGvitemTv = ViewBindings.findChildViewById(rootView, id);
      if (filterGvitemTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new RecommendfilterGvItemBinding((LinearLayout) rootView, filterGvitemIv,
          filterGvitemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
