/*
 * Binds the love fragment layout. bind resolves six children, among them a SmartRefreshLayout, a
 * RecyclerView and the shared title bar, which is wrapped in PublicTitlebarBinding as soon as it
 * is found. All lookups share one id variable and one labeled block, so the first missing view
 * stops the pass and is reported by name in a NullPointerException. The two inflate overloads
 * differ only in whether a parent is used and attached, and both return through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.lovefragment, the "who likes me" tab.
 */
public final class LovefragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here it is non-null after construction. bind does not touch its visibility,
   * so the layout's declared state is the starting state.
   */
  @NonNull
  public final LinearLayout lovefragmentNullbg;

  /**
   * SmartRefreshLayout from the scwang library. The lookup in bind casts to this type, so the
   * layout must use that class or a subclass under this id.
   */
  @NonNull
  public final SmartRefreshLayout lovefragmentRefreshlayout;

  /**
   * AndroidX RecyclerView. bind only finds it and leaves the layout manager and adapter unset.
   */
  @NonNull
  public final RecyclerView lovefragmentRv;

  @NonNull
  public final TextView lovefragmentSwitchfragment;

  /**
   * Nested binding built from the view found under lovefragment_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding lovefragmentTitlebar;

  @NonNull
  public final TextView lovefragmentUnlock;

  private LovefragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lovefragmentNullbg,
      @NonNull SmartRefreshLayout lovefragmentRefreshlayout, @NonNull RecyclerView lovefragmentRv,
      @NonNull TextView lovefragmentSwitchfragment,
      @NonNull PublicTitlebarBinding lovefragmentTitlebar, @NonNull TextView lovefragmentUnlock) {
    // Stores exactly what bind found. The constructor is private, so no other code can pass nulls
    // in.
    this.rootView = rootView;
    this.lovefragmentNullbg = lovefragmentNullbg;
    this.lovefragmentRefreshlayout = lovefragmentRefreshlayout;
    this.lovefragmentRv = lovefragmentRv;
    this.lovefragmentSwitchfragment = lovefragmentSwitchfragment;
    this.lovefragmentTitlebar = lovefragmentTitlebar;
    this.lovefragmentUnlock = lovefragmentUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so root is always this layout's root
    // view and not the parent.
    View root = inflater.inflate(R.layout.lovefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovefragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lovefragment_nullbg;
      LinearLayout lovefragmentNullbg = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentNullbg == null) {
        break missingId;
      }

      id = R.id.lovefragment_refreshlayout;
      // Generic lookup whose result type comes from the declared variable, so changing the widget
      // class in the layout requires changing this type too.
      SmartRefreshLayout lovefragmentRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentRefreshlayout == null) {
        break missingId;
      }

      id = R.id.lovefragment_rv;
      RecyclerView lovefragmentRv = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentRv == null) {
        break missingId;
      }

      id = R.id.lovefragment_switchfragment;
      TextView lovefragmentSwitchfragment = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentSwitchfragment == null) {
        break missingId;
      }

      id = R.id.lovefragment_titlebar;
      View lovefragmentTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentTitlebar == null) {
        break missingId;
      }
      // Built before lovefragment_unlock is checked. If the unlock view is missing, bind still
      // throws and this nested binding is discarded.
      PublicTitlebarBinding binding_lovefragmentTitlebar = PublicTitlebarBinding.bind(lovefragmentTitlebar);

      id = R.id.lovefragment_unlock;
      TextView lovefragmentUnlock = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentUnlock == null) {
        break missingId;
      }

      return new LovefragmentBinding((RelativeLayout) rootView, lovefragmentNullbg,
          lovefragmentRefreshlayout, lovefragmentRv, lovefragmentSwitchfragment,
          binding_lovefragmentTitlebar, lovefragmentUnlock);
    }
    // id holds the last id assigned before the break, for example R.id.lovefragment_rv when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
