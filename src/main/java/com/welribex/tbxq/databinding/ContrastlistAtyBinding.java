/*
 * Gives typed references to the views of the contrastlist_aty layout under a RelativeLayout root:
 * a LinearLayout, a SmartRefreshLayout, a RecyclerView, a plain View and a nested
 * PublicTitlebarBinding. Both inflate paths end in bind. bind resolves the five ids in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. The nested title bar binding is created inside bind, so callers get
 * it without a second lookup.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

public final class ContrastlistAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contrastlistNullbg;

  @NonNull
  public final SmartRefreshLayout contrastlistRefreshlayout;

  /**
   * This is the only RecyclerView in this layout; it must be present under contrastlist_rv or bind
   * fails.
   */
  @NonNull
  public final RecyclerView contrastlistRv;

  @NonNull
  public final PublicTitlebarBinding contrastlistTitlebar;

  @NonNull
  public final View contrastlistTopline;

  private ContrastlistAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contrastlistNullbg,
      @NonNull SmartRefreshLayout contrastlistRefreshlayout, @NonNull RecyclerView contrastlistRv,
      @NonNull PublicTitlebarBinding contrastlistTitlebar, @NonNull View contrastlistTopline) {
    this.rootView = rootView;
    this.contrastlistNullbg = contrastlistNullbg;
    this.contrastlistRefreshlayout = contrastlistRefreshlayout;
    this.contrastlistRv = contrastlistRv;
    this.contrastlistTitlebar = contrastlistTitlebar;
    this.contrastlistTopline = contrastlistTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastlistAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastlistAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contrastlist_aty, parent, false);
    // Attaching by hand needs a non-null parent; passing true with null throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContrastlistAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup writes id first, so a break leaves id holding the failed one for the message
    // after the block.
    missingId: {
      id = R.id.contrastlist_nullbg;
      LinearLayout contrastlistNullbg = ViewBindings.findChildViewById(rootView, id);
      if (contrastlistNullbg == null) {
        break missingId;
      }

      id = R.id.contrastlist_refreshlayout;
      // The generic lookup is cast to SmartRefreshLayout on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      SmartRefreshLayout contrastlistRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (contrastlistRefreshlayout == null) {
        break missingId;
      }

      id = R.id.contrastlist_rv;
      RecyclerView contrastlistRv = ViewBindings.findChildViewById(rootView, id);
      if (contrastlistRv == null) {
        break missingId;
      }

      id = R.id.contrastlist_titlebar;
      View contrastlistTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (contrastlistTitlebar == null) {
        break missingId;
      }
      // Binds the title bar as soon as its view is found; anything thrown here stops bind before
      // contrastlist_topline is checked.
      PublicTitlebarBinding binding_contrastlistTitlebar = PublicTitlebarBinding.bind(contrastlistTitlebar);

      id = R.id.contrastlist_topline;
      View contrastlistTopline = ViewBindings.findChildViewById(rootView, id);
      if (contrastlistTopline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContrastlistAtyBinding((RelativeLayout) rootView, contrastlistNullbg,
          contrastlistRefreshlayout, contrastlistRv, binding_contrastlistTitlebar,
          contrastlistTopline);
    }
    // If contrastlist_rv were the only missing id, the message would read "Missing required view
    // with ID: <package>:id/contrastlist_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
