/*
 * Binds a RelativeLayout-rooted layout holding a refresh layout that wraps a RecyclerView, an
 * empty-state LinearLayout, a top line view and an included title bar that gets its own
 * PublicTitlebarBinding. inflate produces the root and passes it to bind, which finds each child
 * by id in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.each_ohter_love_aty, the list of users who like each other.
 */
public final class EachOhterLoveAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout eachotherloveNullbg;

  @NonNull
  public final SmartRefreshLayout eachotherloveRefreshlayout;

  @NonNull
  public final RecyclerView eachotherloveRv;

  @NonNull
  public final PublicTitlebarBinding eachotherloveTitlebar;

  @NonNull
  public final View eachotherloveTopline;

  private EachOhterLoveAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout eachotherloveNullbg,
      @NonNull SmartRefreshLayout eachotherloveRefreshlayout, @NonNull RecyclerView eachotherloveRv,
      @NonNull PublicTitlebarBinding eachotherloveTitlebar, @NonNull View eachotherloveTopline) {
    this.rootView = rootView;
    this.eachotherloveNullbg = eachotherloveNullbg;
    this.eachotherloveRefreshlayout = eachotherloveRefreshlayout;
    this.eachotherloveRv = eachotherloveRv;
    this.eachotherloveTitlebar = eachotherloveTitlebar;
    this.eachotherloveTopline = eachotherloveTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachOhterLoveAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachOhterLoveAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets this layout's root, never the parent
    // that an attaching inflate returns.
    View root = inflater.inflate(R.layout.each_ohter_love_aty, parent, false);
    // A true flag needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachOhterLoveAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eachotherlove_nullbg;
      LinearLayout eachotherloveNullbg = ViewBindings.findChildViewById(rootView, id);
      if (eachotherloveNullbg == null) {
        break missingId;
      }

      id = R.id.eachotherlove_refreshlayout;
      SmartRefreshLayout eachotherloveRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (eachotherloveRefreshlayout == null) {
        break missingId;
      }

      id = R.id.eachotherlove_rv;
      RecyclerView eachotherloveRv = ViewBindings.findChildViewById(rootView, id);
      if (eachotherloveRv == null) {
        break missingId;
      }

      id = R.id.eachotherlove_titlebar;
      // The title bar is looked up as a plain View and only checked for presence; the next step
      // wraps it in a PublicTitlebarBinding, which is what the field holds.
      View eachotherloveTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (eachotherloveTitlebar == null) {
        break missingId;
      }
      // This nested bind runs before the top line is looked up, so anything it throws surfaces
      // before that check.
      PublicTitlebarBinding binding_eachotherloveTitlebar = PublicTitlebarBinding.bind(eachotherloveTitlebar);

      id = R.id.eachotherlove_topline;
      View eachotherloveTopline = ViewBindings.findChildViewById(rootView, id);
      if (eachotherloveTopline == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type throws a
      // ClassCastException here.
      return new EachOhterLoveAtyBinding((RelativeLayout) rootView, eachotherloveNullbg,
          eachotherloveRefreshlayout, eachotherloveRv, binding_eachotherloveTitlebar,
          eachotherloveTopline);
    }
    // Ids are checked in alphabetical order, nullbg through topline, so when several views are
    // missing the message names the alphabetically first one, as a package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
