/*
 * Wraps the view tree of the aty_mywallte layout so callers get typed references to its grid,
 * money row, money text, pay text and title bar without doing their own lookups. Both inflate
 * paths build the tree and hand it to bind. Bind resolves each required child in turn. It then
 * either constructs the holder or throws, naming the first id it could not find. All fields are
 * final and set once, so a returned instance never changes which views it points to.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

public final class AtyMywallteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView walletatyGv;

  @NonNull
  public final RelativeLayout walletatyMoneyrl;

  @NonNull
  public final TextView walletatyMoneytv;

  @NonNull
  public final TextView walletatyPay;

  /**
   * Holds a nested binding built from the included title bar view rather than the view itself, so
   * the title bar's own children are reached through that object.
   */
  @NonNull
  public final PublicTitlebarBinding walletatyTitlebar;

  /**
   * Private, so bind is the only place an instance is created, which means every field has already
   * been found before construction.
   */
  private AtyMywallteBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView walletatyGv,
      @NonNull RelativeLayout walletatyMoneyrl, @NonNull TextView walletatyMoneytv,
      @NonNull TextView walletatyPay, @NonNull PublicTitlebarBinding walletatyTitlebar) {
    this.rootView = rootView;
    this.walletatyGv = walletatyGv;
    this.walletatyMoneyrl = walletatyMoneyrl;
    this.walletatyMoneytv = walletatyMoneytv;
    this.walletatyPay = walletatyPay;
    this.walletatyTitlebar = walletatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMywallteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only supplies layout parameters, and
   * the root is added afterwards. Parent must be non-null whenever attachToParent is true, because
   * it is dereferenced there.
   */
  @NonNull
  public static AtyMywallteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_mywallte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMywallteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.walletaty_gv;
      MyGridView walletatyGv = ViewBindings.findChildViewById(rootView, id);
      if (walletatyGv == null) {
        break missingId;
      }

      id = R.id.walletaty_moneyrl;
      RelativeLayout walletatyMoneyrl = ViewBindings.findChildViewById(rootView, id);
      if (walletatyMoneyrl == null) {
        break missingId;
      }

      id = R.id.walletaty_moneytv;
      TextView walletatyMoneytv = ViewBindings.findChildViewById(rootView, id);
      if (walletatyMoneytv == null) {
        break missingId;
      }

      id = R.id.walletaty_pay;
      TextView walletatyPay = ViewBindings.findChildViewById(rootView, id);
      if (walletatyPay == null) {
        break missingId;
      }

      id = R.id.walletaty_titlebar;
      View walletatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (walletatyTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_walletatyTitlebar = PublicTitlebarBinding.bind(walletatyTitlebar);

      // The cast assumes the layout's root element is a RelativeLayout; any other root class
      // raises ClassCastException here.
      return new AtyMywallteBinding((RelativeLayout) rootView, walletatyGv, walletatyMoneyrl,
          walletatyMoneytv, walletatyPay, binding_walletatyTitlebar);
    }
    // Example: if walletaty_moneyrl is absent, id still holds R.id.walletaty_moneyrl from the
    // assignment before the break, so the message ends with a resource name of the form
    // id/walletaty_moneyrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
