/*
 * Binds the inbox screen's layout. inflate builds R.layout.aty_inbox and hands its root to bind,
 * which finds an empty-state LinearLayout, a SmartRefreshLayout, a RecyclerView and the title bar,
 * then builds the immutable holder. The title bar is kept as a nested PublicTitlebarBinding rather
 * than as a plain view. Any absent view ends bind with a NullPointerException naming it, so
 * callers never receive a partly filled binding.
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

public final class AtyInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inboxatyNullbg;

  @NonNull
  public final SmartRefreshLayout inboxatyRefreshlayout;

  @NonNull
  public final RecyclerView inboxatyRv;

  /**
   * Binding of the included title bar, not a view. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final PublicTitlebarBinding inboxatyTitlebar;

  private AtyInboxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout inboxatyNullbg,
      @NonNull SmartRefreshLayout inboxatyRefreshlayout, @NonNull RecyclerView inboxatyRv,
      @NonNull PublicTitlebarBinding inboxatyTitlebar) {
    this.rootView = rootView;
    this.inboxatyNullbg = inboxatyNullbg;
    this.inboxatyRefreshlayout = inboxatyRefreshlayout;
    this.inboxatyRv = inboxatyRv;
    this.inboxatyTitlebar = inboxatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no parent layout params and is not attached. The caller
    // must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Inflating unattached keeps root as the layout's top view
    // for bind, and addView attaches it afterwards. This requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aty_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyInboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, and only the first failure is reported. If both
      // inboxaty_nullbg and inboxaty_rv are absent, the message names inboxaty_nullbg.
      id = R.id.inboxaty_nullbg;
      LinearLayout inboxatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (inboxatyNullbg == null) {
        break missingId;
      }

      id = R.id.inboxaty_refreshlayout;
      SmartRefreshLayout inboxatyRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxatyRefreshlayout == null) {
        break missingId;
      }

      id = R.id.inboxaty_rv;
      RecyclerView inboxatyRv = ViewBindings.findChildViewById(rootView, id);
      if (inboxatyRv == null) {
        break missingId;
      }

      id = R.id.inboxaty_titlebar;
      // The included title bar is looked up as a plain View by its include id. Checks on its inner
      // views are left to PublicTitlebarBinding.bind on the next line.
      View inboxatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (inboxatyTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_inboxatyTitlebar = PublicTitlebarBinding.bind(inboxatyTitlebar);

      // Runs only after all four lookups succeeded. The cast needs the layout root to be a
      // RelativeLayout.
      return new AtyInboxBinding((RelativeLayout) rootView, inboxatyNullbg, inboxatyRefreshlayout,
          inboxatyRv, binding_inboxatyTitlebar);
    }
    // id is the first lookup that failed. getResourceName gives its package-qualified resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
