/*
 * Binds the aty_visit layout, whose root is a RelativeLayout, to six typed fields: two
 * LinearLayouts, a SmartRefreshLayout, a RecyclerView, a TextView and a nested title bar binding.
 * The inflate overloads create the tree and hand it to bind. bind resolves each child by ID in a
 * fixed order and builds the instance only once all of them are present. Otherwise it throws with
 * the resource name of the first child it could not find.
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

public final class AtyVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout atyvisitLoadbg;

  @NonNull
  public final LinearLayout atyvisitNullbg;

  @NonNull
  public final SmartRefreshLayout atyvisitRefreshlayout;

  @NonNull
  public final RecyclerView atyvisitRv;

  @NonNull
  public final PublicTitlebarBinding atyvisitTitlebar;

  @NonNull
  public final TextView atyvisitUnlock;

  private AtyVisitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout atyvisitLoadbg,
      @NonNull LinearLayout atyvisitNullbg, @NonNull SmartRefreshLayout atyvisitRefreshlayout,
      @NonNull RecyclerView atyvisitRv, @NonNull PublicTitlebarBinding atyvisitTitlebar,
      @NonNull TextView atyvisitUnlock) {
    this.rootView = rootView;
    this.atyvisitLoadbg = atyvisitLoadbg;
    this.atyvisitNullbg = atyvisitNullbg;
    this.atyvisitRefreshlayout = atyvisitRefreshlayout;
    this.atyvisitRv = atyvisitRv;
    this.atyvisitTitlebar = atyvisitTitlebar;
    this.atyvisitUnlock = atyvisitUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aty_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its null test, so breaking out leaves exactly the failing ID in
    // id. If both atyvisit_loadbg and atyvisit_rv are missing, only loadbg is reported.
    missingId: {
      id = R.id.atyvisit_loadbg;
      LinearLayout atyvisitLoadbg = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitLoadbg == null) {
        break missingId;
      }

      id = R.id.atyvisit_nullbg;
      LinearLayout atyvisitNullbg = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitNullbg == null) {
        break missingId;
      }

      id = R.id.atyvisit_refreshlayout;
      SmartRefreshLayout atyvisitRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitRefreshlayout == null) {
        break missingId;
      }

      id = R.id.atyvisit_rv;
      RecyclerView atyvisitRv = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitRv == null) {
        break missingId;
      }

      id = R.id.atyvisit_titlebar;
      View atyvisitTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitTitlebar == null) {
        break missingId;
      }
      // The title bar's nested binding is built as soon as its view is found, before
      // atyvisit_unlock is checked. An absent unlock view is therefore reported only after this
      // nested bind has already run.
      PublicTitlebarBinding binding_atyvisitTitlebar = PublicTitlebarBinding.bind(atyvisitTitlebar);

      id = R.id.atyvisit_unlock;
      TextView atyvisitUnlock = ViewBindings.findChildViewById(rootView, id);
      if (atyvisitUnlock == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout; any other root type raises a
      // ClassCastException here.
      return new AtyVisitBinding((RelativeLayout) rootView, atyvisitLoadbg, atyvisitNullbg,
          atyvisitRefreshlayout, atyvisitRv, binding_atyvisitTitlebar, atyvisitUnlock);
    }
    // Reached only through a break, so id always holds the missing child's ID when it is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
