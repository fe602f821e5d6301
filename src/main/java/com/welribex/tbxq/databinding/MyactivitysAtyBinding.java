/*
 * Binds the views of the myactivitys_aty layout to typed fields. There are five required children:
 * a LinearLayout, a SmartRefreshLayout, a RecyclerView, a title bar and a top line view. The
 * inflate overloads build the layout and hand its root to bind, which checks the children in a
 * fixed order. The first child missing ends the lookups with a NullPointerException naming its
 * resource. The title bar is exposed through a nested PublicTitlebarBinding.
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

/**
 * Every public field is non-null once constructed, because bind throws rather than passing a
 * missing view to the private constructor.
 */
public final class MyactivitysAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myatysNullbg;

  @NonNull
  public final SmartRefreshLayout myatysRefreshlayout;

  @NonNull
  public final RecyclerView myatysRv;

  /**
   * Nested binding for the included title bar, made from the view found under myatys_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding myatysTitlebar;

  @NonNull
  public final View myatysTopline;

  private MyactivitysAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myatysNullbg, @NonNull SmartRefreshLayout myatysRefreshlayout,
      @NonNull RecyclerView myatysRv, @NonNull PublicTitlebarBinding myatysTitlebar,
      @NonNull View myatysTopline) {
    this.rootView = rootView;
    this.myatysNullbg = myatysNullbg;
    this.myatysRefreshlayout = myatysRefreshlayout;
    this.myatysRv = myatysRv;
    this.myatysTitlebar = myatysTitlebar;
    this.myatysTopline = myatysTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyactivitysAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyactivitysAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here, and the attach happens below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.myactivitys_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyactivitysAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.myatys_nullbg;
      LinearLayout myatysNullbg = ViewBindings.findChildViewById(rootView, id);
      if (myatysNullbg == null) {
        break missingId;
      }

      id = R.id.myatys_refreshlayout;
      SmartRefreshLayout myatysRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (myatysRefreshlayout == null) {
        break missingId;
      }

      id = R.id.myatys_rv;
      RecyclerView myatysRv = ViewBindings.findChildViewById(rootView, id);
      if (myatysRv == null) {
        break missingId;
      }

      id = R.id.myatys_titlebar;
      View myatysTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myatysTitlebar == null) {
        break missingId;
      }
      // Built as soon as the title bar view is found, before the top line lookup that may still
      // fail.
      PublicTitlebarBinding binding_myatysTitlebar = PublicTitlebarBinding.bind(myatysTitlebar);

      id = R.id.myatys_topline;
      View myatysTopline = ViewBindings.findChildViewById(rootView, id);
      if (myatysTopline == null) {
        break missingId;
      }

      return new MyactivitysAtyBinding((RelativeLayout) rootView, myatysNullbg, myatysRefreshlayout,
          myatysRv, binding_myatysTitlebar, myatysTopline);
    }
    // Only reached via a break, when id names the first missing view, for example myatys_topline
    // if the four earlier lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
