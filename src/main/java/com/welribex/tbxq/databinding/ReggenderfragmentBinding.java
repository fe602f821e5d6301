/*
 * Collects typed references to the ten views of an inflated reggenderfragment layout: four
 * TextViews, a RangeSeekBar, four ImageViews and two LinearLayout groups. inflate creates the tree
 * and passes it to bind, the sole caller of the private constructor. bind searches for the ten ids
 * one at a time, and only a root where all of them are found yields an instance. The first failed
 * search aborts with a NullPointerException that names that id.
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

import com.jaygoo.widget.RangeSeekBar;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.reggenderfragment, the registration step for gender, birthday and height.
 */
public final class ReggenderfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first four fields and their ids use the regenderfragment prefix, while the rest use
   * reggenderfragment. Each field's name matches its own id, so renaming one side needs the other
   * changed as well.
   */
  @NonNull
  public final TextView regenderfragmentAgetv;

  @NonNull
  public final TextView regenderfragmentHeight;

  @NonNull
  public final RangeSeekBar regenderfragmentHeightseekbar;

  @NonNull
  public final TextView regenderfragmentSelectagetv;

  @NonNull
  public final ImageView reggenderfragmentBack;

  @NonNull
  public final ImageView reggenderfragmentManiv;

  /**
   * This field is a container found by id; the views inside it are not bound separately here,
   * apart from those with their own ids below.
   */
  @NonNull
  public final LinearLayout reggenderfragmentManll;

  @NonNull
  public final ImageView reggenderfragmentNext;

  @NonNull
  public final ImageView reggenderfragmentWomaniv;

  @NonNull
  public final LinearLayout reggenderfragmentWomanll;

  private ReggenderfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regenderfragmentAgetv, @NonNull TextView regenderfragmentHeight,
      @NonNull RangeSeekBar regenderfragmentHeightseekbar,
      @NonNull TextView regenderfragmentSelectagetv, @NonNull ImageView reggenderfragmentBack,
      @NonNull ImageView reggenderfragmentManiv, @NonNull LinearLayout reggenderfragmentManll,
      @NonNull ImageView reggenderfragmentNext, @NonNull ImageView reggenderfragmentWomaniv,
      @NonNull LinearLayout reggenderfragmentWomanll) {
    this.rootView = rootView;
    this.regenderfragmentAgetv = regenderfragmentAgetv;
    this.regenderfragmentHeight = regenderfragmentHeight;
    this.regenderfragmentHeightseekbar = regenderfragmentHeightseekbar;
    this.regenderfragmentSelectagetv = regenderfragmentSelectagetv;
    this.reggenderfragmentBack = reggenderfragmentBack;
    this.reggenderfragmentManiv = reggenderfragmentManiv;
    this.reggenderfragmentManll = reggenderfragmentManll;
    this.reggenderfragmentNext = reggenderfragmentNext;
    this.reggenderfragmentWomaniv = reggenderfragmentWomaniv;
    this.reggenderfragmentWomanll = reggenderfragmentWomanll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReggenderfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReggenderfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters and never attaches the view; addView
    // does that when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.reggenderfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReggenderfragmentBinding bind(@NonNull View rootView) {
    int id;
    // The searches follow the alphabetical order of the id names, so regenderfragment ids come
    // before reggenderfragment ones. Reordering them changes which id is reported when more than
    // one is missing.
    missingId: {
      id = R.id.regenderfragment_agetv;
      TextView regenderfragmentAgetv = ViewBindings.findChildViewById(rootView, id);
      if (regenderfragmentAgetv == null) {
        break missingId;
      }

      id = R.id.regenderfragment_height;
      TextView regenderfragmentHeight = ViewBindings.findChildViewById(rootView, id);
      if (regenderfragmentHeight == null) {
        break missingId;
      }

      id = R.id.regenderfragment_heightseekbar;
      // The generic lookup casts to RangeSeekBar on assignment, so a view with this id of a
      // different class throws ClassCastException rather than breaking out.
      RangeSeekBar regenderfragmentHeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (regenderfragmentHeightseekbar == null) {
        break missingId;
      }

      id = R.id.regenderfragment_selectagetv;
      TextView regenderfragmentSelectagetv = ViewBindings.findChildViewById(rootView, id);
      if (regenderfragmentSelectagetv == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_back;
      ImageView reggenderfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentBack == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_maniv;
      ImageView reggenderfragmentManiv = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentManiv == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_manll;
      // Containers are looked up like any other view: a LinearLayout anywhere under the root with
      // this id passes, and a different class fails the cast.
      LinearLayout reggenderfragmentManll = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentManll == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_next;
      ImageView reggenderfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentNext == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_womaniv;
      ImageView reggenderfragmentWomaniv = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentWomaniv == null) {
        break missingId;
      }

      id = R.id.reggenderfragment_womanll;
      LinearLayout reggenderfragmentWomanll = ViewBindings.findChildViewById(rootView, id);
      if (reggenderfragmentWomanll == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The constructor arguments follow the
      // field order, and because the four TextView parameters and the four ImageView parameters
      // share a type, a swapped argument would still compile.
      return new ReggenderfragmentBinding((LinearLayout) rootView, regenderfragmentAgetv,
          regenderfragmentHeight, regenderfragmentHeightseekbar, regenderfragmentSelectagetv,
          reggenderfragmentBack, reggenderfragmentManiv, reggenderfragmentManll,
          reggenderfragmentNext, reggenderfragmentWomaniv, reggenderfragmentWomanll);
    }
    // For example, if the first five ids are found but reggenderfragment_maniv is not, id holds
    // R.id.reggenderfragment_maniv at the break. The message carries its full resource name, and
    // the remaining four searches never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
