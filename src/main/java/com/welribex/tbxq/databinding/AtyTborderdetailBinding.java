/*
 * Ties the aty_tborderdetail layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID, wraps the included title bar in its own PublicTitlebarBinding, and
 * returns one holder whose fields are all final. A missing child ends bind with an exception that
 * names that ID.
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

public final class AtyTborderdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tborderdetailNullbg;

  @NonNull
  public final SmartRefreshLayout tborderdetailRefreshlayout;

  @NonNull
  public final RecyclerView tborderdetailRv;

  @NonNull
  public final PublicTitlebarBinding tborderdetailTitlebar;

  private AtyTborderdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tborderdetailNullbg,
      @NonNull SmartRefreshLayout tborderdetailRefreshlayout,
      @NonNull RecyclerView tborderdetailRv, @NonNull PublicTitlebarBinding tborderdetailTitlebar) {
    this.rootView = rootView;
    this.tborderdetailNullbg = tborderdetailNullbg;
    this.tborderdetailRefreshlayout = tborderdetailRefreshlayout;
    this.tborderdetailRv = tborderdetailRv;
    this.tborderdetailTitlebar = tborderdetailTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTborderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTborderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent while leaving attachment to
    // the check below. attachToParent true therefore needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.aty_tborderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyTborderdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and the first null jumps past the return with id still set
    // to that view's ID. If both nullbg and rv are absent, only the nullbg name is reported.
    missingId: {
      id = R.id.tborderdetail_nullbg;
      LinearLayout tborderdetailNullbg = ViewBindings.findChildViewById(rootView, id);
      if (tborderdetailNullbg == null) {
        break missingId;
      }

      id = R.id.tborderdetail_refreshlayout;
      SmartRefreshLayout tborderdetailRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (tborderdetailRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tborderdetail_rv;
      RecyclerView tborderdetailRv = ViewBindings.findChildViewById(rootView, id);
      if (tborderdetailRv == null) {
        break missingId;
      }

      id = R.id.tborderdetail_titlebar;
      View tborderdetailTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (tborderdetailTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_tborderdetailTitlebar = PublicTitlebarBinding.bind(tborderdetailTitlebar);

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new AtyTborderdetailBinding((RelativeLayout) rootView, tborderdetailNullbg,
          tborderdetailRefreshlayout, tborderdetailRv, binding_tborderdetailTitlebar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
