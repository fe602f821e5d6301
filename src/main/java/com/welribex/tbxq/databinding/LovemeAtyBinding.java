/*
 * Binds the views of the loveme_aty layout to typed fields so callers need no lookups by id. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up seven required
 * children in a fixed order and stops at the first one missing with a NullPointerException that
 * names its resource. The title bar child is wrapped in its own PublicTitlebarBinding instead of
 * being kept as a plain view. All fields are final and set once in the private constructor, so an
 * instance can only come from bind.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

/**
 * Every public field is non-null once constructed, because bind throws rather than building an
 * instance with a missing view.
 */
public final class LovemeAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loveatyNullbg;

  @NonNull
  public final SmartRefreshLayout loveatyRefreshlayout;

  @NonNull
  public final RecyclerView loveatyRv;

  @NonNull
  public final TextView loveatySwitchfragment;

  /**
   * Nested binding for the included title bar, built from the view found under loveaty_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding loveatyTitlebar;

  @NonNull
  public final View loveatyTopline;

  @NonNull
  public final TextView loveatyUnlock;

  private LovemeAtyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loveatyNullbg,
      @NonNull SmartRefreshLayout loveatyRefreshlayout, @NonNull RecyclerView loveatyRv,
      @NonNull TextView loveatySwitchfragment, @NonNull PublicTitlebarBinding loveatyTitlebar,
      @NonNull View loveatyTopline, @NonNull TextView loveatyUnlock) {
    this.rootView = rootView;
    this.loveatyNullbg = loveatyNullbg;
    this.loveatyRefreshlayout = loveatyRefreshlayout;
    this.loveatyRv = loveatyRv;
    this.loveatySwitchfragment = loveatySwitchfragment;
    this.loveatyTitlebar = loveatyTitlebar;
    this.loveatyTopline = loveatyTopline;
    this.loveatyUnlock = loveatyUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovemeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovemeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater derive layout params
    // from the parent while leaving the attach step to the next lines; when attachToParent is
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.loveme_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovemeAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.loveaty_nullbg;
      LinearLayout loveatyNullbg = ViewBindings.findChildViewById(rootView, id);
      if (loveatyNullbg == null) {
        break missingId;
      }

      id = R.id.loveaty_refreshlayout;
      SmartRefreshLayout loveatyRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (loveatyRefreshlayout == null) {
        break missingId;
      }

      id = R.id.loveaty_rv;
      RecyclerView loveatyRv = ViewBindings.findChildViewById(rootView, id);
      if (loveatyRv == null) {
        break missingId;
      }

      id = R.id.loveaty_switchfragment;
      TextView loveatySwitchfragment = ViewBindings.findChildViewById(rootView, id);
      if (loveatySwitchfragment == null) {
        break missingId;
      }

      id = R.id.loveaty_titlebar;
      View loveatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (loveatyTitlebar == null) {
        break missingId;
      }
      // The title bar view gets its own binding before the remaining lookups, so that binding is
      // built even if a later view turns out to be missing.
      PublicTitlebarBinding binding_loveatyTitlebar = PublicTitlebarBinding.bind(loveatyTitlebar);

      id = R.id.loveaty_topline;
      View loveatyTopline = ViewBindings.findChildViewById(rootView, id);
      if (loveatyTopline == null) {
        break missingId;
      }

      id = R.id.loveaty_unlock;
      TextView loveatyUnlock = ViewBindings.findChildViewById(rootView, id);
      if (loveatyUnlock == null) {
        break missingId;
      }

      // loveatySwitchfragment and loveatyUnlock are both TextViews, so swapping them here would
      // still compile; the order must match the constructor's parameters.
      return new LovemeAtyBinding((RelativeLayout) rootView, loveatyNullbg, loveatyRefreshlayout,
          loveatyRv, loveatySwitchfragment, binding_loveatyTitlebar, loveatyTopline, loveatyUnlock);
    }
    // Reached only through a break, with id holding the first missing view, for example loveaty_rv
    // when the nullbg and refreshlayout lookups succeeded but the RecyclerView lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
