/*
 * Binds the recommend_lifephoto_item layout, a RelativeLayout root holding one RoundedImageView.
 * inflate creates the tree and bind checks for that single child, so a returned binding always has
 * it non-null.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class RecommendLifephotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView recommenditemLvLifephoto;

  private RecommendLifephotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView recommenditemLvLifephoto) {
    this.rootView = rootView;
    this.recommenditemLvLifephoto = recommenditemLvLifephoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLifephotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLifephotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, as in the one-argument overload. When
    // a parent is given, the inflater uses it for the root's layout params without attaching.
    View root = inflater.inflate(R.layout.recommend_lifephoto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLifephotoItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // The only null path is a missing recommenditem_lv_lifephoto, whose full resource name goes
    // into the NullPointerException message. A view of another type with that id throws
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.recommenditem_lv_lifephoto;
      RoundedImageView recommenditemLvLifephoto = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemLvLifephoto == null) {
        break missingId;
      }

      return new RecommendLifephotoItemBinding((RelativeLayout) rootView,
          recommenditemLvLifephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
