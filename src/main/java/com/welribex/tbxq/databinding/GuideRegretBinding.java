/*
 * Wraps the guide_regret layout, whose only bound view is its RelativeLayout root. bind does no id
 * lookups and stores the root twice, once as rootView and once as guideRegretRootview, so both
 * fields refer to the same object.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welribex.tbxq.R;

public final class GuideRegretBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRegretRootview;

  private GuideRegretBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRegretRootview) {
    this.rootView = rootView;
    this.guideRegretRootview = guideRegretRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRegretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRegretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_regret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRegretBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout guideRegretRootview = (RelativeLayout) rootView;

    return new GuideRegretBinding((RelativeLayout) rootView, guideRegretRootview);
  }
}
