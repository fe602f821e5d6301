/*
 * Wraps an inflated regaddressfragment layout, exposing two ImageViews and two TextViews as final
 * fields. Callers use inflate to build the tree, or bind to attach to a tree that already exists.
 * bind checks the four ids in a fixed order and builds the binding only when all are present. A
 * missing view ends in a NullPointerException naming its id, so a partly filled binding is never
 * returned.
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

/**
 * Binding for R.layout.regaddressfragment, the registration step for work place and home town.
 */
public final class RegaddressfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regaddressfragmentBack;

  @NonNull
  public final TextView regaddressfragmentHomeaddress;

  @NonNull
  public final ImageView regaddressfragmentNext;

  @NonNull
  public final TextView regaddressfragmentWorkaddress;

  private RegaddressfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regaddressfragmentBack, @NonNull TextView regaddressfragmentHomeaddress,
      @NonNull ImageView regaddressfragmentNext, @NonNull TextView regaddressfragmentWorkaddress) {
    this.rootView = rootView;
    this.regaddressfragmentBack = regaddressfragmentBack;
    this.regaddressfragmentHomeaddress = regaddressfragmentHomeaddress;
    this.regaddressfragmentNext = regaddressfragmentNext;
    this.regaddressfragmentWorkaddress = regaddressfragmentWorkaddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegaddressfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegaddressfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the returned view is the layout
    // root. The manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.regaddressfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegaddressfragmentBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either through the return, on full success, or through a break that leaves
    // id set to the view just searched for.
    missingId: {
      id = R.id.regaddressfragment_back;
      ImageView regaddressfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regaddressfragmentBack == null) {
        break missingId;
      }

      id = R.id.regaddressfragment_homeaddress;
      // The generic lookup casts to TextView on assignment, so an id that matches a view of
      // another type throws ClassCastException here.
      TextView regaddressfragmentHomeaddress = ViewBindings.findChildViewById(rootView, id);
      if (regaddressfragmentHomeaddress == null) {
        break missingId;
      }

      id = R.id.regaddressfragment_next;
      ImageView regaddressfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regaddressfragmentNext == null) {
        break missingId;
      }

      id = R.id.regaddressfragment_workaddress;
      TextView regaddressfragmentWorkaddress = ViewBindings.findChildViewById(rootView, id);
      if (regaddressfragmentWorkaddress == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new RegaddressfragmentBinding((LinearLayout) rootView, regaddressfragmentBack,
          regaddressfragmentHomeaddress, regaddressfragmentNext, regaddressfragmentWorkaddress);
    }
    // For example, if back and homeaddress are found but next is missing, id is
    // R.id.regaddressfragment_next. The exception message ends with that id's full resource name,
    // and workaddress is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
