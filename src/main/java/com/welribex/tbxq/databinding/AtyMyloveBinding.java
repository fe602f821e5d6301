/*
 * Binds R.layout.aty_mylove. inflate builds the view tree, and bind resolves eight children into
 * final fields: two LinearLayout panels, three TextViews, a SmartRefreshLayout, a RecyclerView and
 * an included title bar. The title bar is wrapped in its own PublicTitlebarBinding in the middle
 * of the sequence, so if that nested bind throws, the later lookups never run. A failed lookup
 * here throws a NullPointerException naming the first missing id, and no binding is returned.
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

public final class AtyMyloveBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout atymyloveLoadbg;

  @NonNull
  public final LinearLayout atymyloveNullbg;

  @NonNull
  public final TextView atymyloveOpenhome;

  @NonNull
  public final SmartRefreshLayout atymyloveRefreshlayout;

  @NonNull
  public final RecyclerView atymyloveRv;

  /**
   * Binding of the included title bar, not a view. Its own root and children come from
   * PublicTitlebarBinding.
   */
  @NonNull
  public final PublicTitlebarBinding atymyloveTitlebar;

  @NonNull
  public final TextView atymyloveToptip;

  @NonNull
  public final TextView atymyloveUnlock;

  /**
   * Only bind calls this, after all eight checks, so every argument is non-null.
   */
  private AtyMyloveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout atymyloveLoadbg, @NonNull LinearLayout atymyloveNullbg,
      @NonNull TextView atymyloveOpenhome, @NonNull SmartRefreshLayout atymyloveRefreshlayout,
      @NonNull RecyclerView atymyloveRv, @NonNull PublicTitlebarBinding atymyloveTitlebar,
      @NonNull TextView atymyloveToptip, @NonNull TextView atymyloveUnlock) {
    this.rootView = rootView;
    this.atymyloveLoadbg = atymyloveLoadbg;
    this.atymyloveNullbg = atymyloveNullbg;
    this.atymyloveOpenhome = atymyloveOpenhome;
    this.atymyloveRefreshlayout = atymyloveRefreshlayout;
    this.atymyloveRv = atymyloveRv;
    this.atymyloveTitlebar = atymyloveTitlebar;
    this.atymyloveToptip = atymyloveToptip;
    this.atymyloveUnlock = atymyloveUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMyloveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself, and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMyloveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view and not the parent. parent still
    // supplies layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.aty_mylove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMyloveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks follow this fixed order, and the first absent id wins. With atymylove_loadbg and
      // atymylove_rv both absent, only atymylove_loadbg is reported.
      id = R.id.atymylove_loadbg;
      LinearLayout atymyloveLoadbg = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveLoadbg == null) {
        break missingId;
      }

      id = R.id.atymylove_nullbg;
      LinearLayout atymyloveNullbg = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveNullbg == null) {
        break missingId;
      }

      id = R.id.atymylove_openhome;
      TextView atymyloveOpenhome = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveOpenhome == null) {
        break missingId;
      }

      id = R.id.atymylove_refreshlayout;
      SmartRefreshLayout atymyloveRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveRefreshlayout == null) {
        break missingId;
      }

      id = R.id.atymylove_rv;
      RecyclerView atymyloveRv = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveRv == null) {
        break missingId;
      }

      id = R.id.atymylove_titlebar;
      // An included layout is found as a plain View by the include's id. The nested bind then
      // wraps it.
      View atymyloveTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveTitlebar == null) {
        break missingId;
      }
      // Runs before the toptip and unlock lookups. Any failure inside it surfaces from that call
      // rather than from the missingId label below.
      PublicTitlebarBinding binding_atymyloveTitlebar = PublicTitlebarBinding.bind(atymyloveTitlebar);

      id = R.id.atymylove_toptip;
      TextView atymyloveToptip = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveToptip == null) {
        break missingId;
      }

      id = R.id.atymylove_unlock;
      TextView atymyloveUnlock = ViewBindings.findChildViewById(rootView, id);
      if (atymyloveUnlock == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The cast needs a RelativeLayout root.
      return new AtyMyloveBinding((RelativeLayout) rootView, atymyloveLoadbg, atymyloveNullbg,
          atymyloveOpenhome, atymyloveRefreshlayout, atymyloveRv, binding_atymyloveTitlebar,
          atymyloveToptip, atymyloveUnlock);
    }
    // id holds the last id assigned before the break. For example, it is R.id.atymylove_unlock if
    // every other view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
