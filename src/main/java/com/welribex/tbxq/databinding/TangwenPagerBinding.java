/*
 * Binds the tangwen_pager layout, giving a SmartRefreshLayout and a RecyclerView under a
 * RelativeLayout root. Callers either inflate it or bind an existing view. bind resolves the
 * refresh layout first and the list second, and builds the binding only when both exist.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

public final class TangwenPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout tangwenRefreshlayout;

  @NonNull
  public final RecyclerView tangwenRv;

  private TangwenPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout tangwenRefreshlayout, @NonNull RecyclerView tangwenRv) {
    this.rootView = rootView;
    this.tangwenRefreshlayout = tangwenRefreshlayout;
    this.tangwenRv = tangwenRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root returned here is the layout's own, which bind
    // relies on, and the addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.tangwen_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message. For
    // example, with the refresh layout present but the RecyclerView absent, the message names
    // tangwen_rv.
    missingId: {
      id = R.id.tangwen_refreshlayout;
      SmartRefreshLayout tangwenRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (tangwenRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tangwen_rv;
      RecyclerView tangwenRv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TangwenPagerBinding((RelativeLayout) rootView, tangwenRefreshlayout, tangwenRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
