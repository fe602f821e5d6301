/*
 * Wraps the regworkfragment layout, whose root is a LinearLayout, and gives typed access to its
 * back and next images and its money and work text views. The inflate methods create the layout
 * and pass it to bind. bind looks up each child by id and builds the binding only when all four
 * are found. If one is missing, it throws and names the missing id.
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
 * Each instance holds the views found in one inflated layout. The fields are final, so a new
 * layout needs a new binding.
 */
public final class RegworkfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regworkfragmentBack;

  @NonNull
  public final TextView regworkfragmentMoneytv;

  @NonNull
  public final ImageView regworkfragmentNext;

  @NonNull
  public final TextView regworkfragmentWorktv;

  private RegworkfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regworkfragmentBack, @NonNull TextView regworkfragmentMoneytv,
      @NonNull ImageView regworkfragmentNext, @NonNull TextView regworkfragmentWorktv) {
    this.rootView = rootView;
    this.regworkfragmentBack = regworkfragmentBack;
    this.regworkfragmentMoneytv = regworkfragmentMoneytv;
    this.regworkfragmentNext = regworkfragmentNext;
    this.regworkfragmentWorktv = regworkfragmentWorktv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegworkfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a view that is not attached to anything. The caller
    // must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegworkfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and is only added afterwards. This
    // way root is the layout itself, not the parent that an attaching inflate would return, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.regworkfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegworkfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When the block breaks out early, id still holds the
    // first view that was not found, and only that one is reported.
    missingId: {
      id = R.id.regworkfragment_back;
      ImageView regworkfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regworkfragmentBack == null) {
        break missingId;
      }

      id = R.id.regworkfragment_moneytv;
      TextView regworkfragmentMoneytv = ViewBindings.findChildViewById(rootView, id);
      if (regworkfragmentMoneytv == null) {
        break missingId;
      }

      id = R.id.regworkfragment_next;
      ImageView regworkfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regworkfragmentNext == null) {
        break missingId;
      }

      id = R.id.regworkfragment_worktv;
      TextView regworkfragmentWorktv = ViewBindings.findChildViewById(rootView, id);
      if (regworkfragmentWorktv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RegworkfragmentBinding((LinearLayout) rootView, regworkfragmentBack,
          regworkfragmentMoneytv, regworkfragmentNext, regworkfragmentWorktv);
    }
    // The numeric id is turned into its resource name so the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
