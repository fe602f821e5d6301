/*
 * Binds the settings screen: five RelativeLayouts named aboutus, accept recommend, account,
 * clearcache and suggest, seven TextViews of tips, a status and a cache size, and an included
 * title bar. bind looks up all thirteen IDs in a fixed order and wraps the title bar view in a
 * PublicTitlebarBinding. Only then does it build the binding, so each public field is non-null.
 * The inflate overloads create the tree from R.layout.setaty and end in bind.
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

/**
 * Binding for R.layout.setaty, the settings screen.
 */
public final class SetatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout setatyAboutus;

  @NonNull
  public final TextView setatyAboutustip;

  @NonNull
  public final RelativeLayout setatyAcceptRecommend;

  /**
   * A second TextView tied to the accept-recommend entry besides setatyAcceptRecommendtip; the two
   * are bound independently.
   */
  @NonNull
  public final TextView setatyAcceptRecommendStatus;

  @NonNull
  public final TextView setatyAcceptRecommendtip;

  @NonNull
  public final RelativeLayout setatyAccount;

  @NonNull
  public final TextView setatyAccountTip;

  /**
   * Bound separately from setatyClearcache and setatyClearcachetip, and bind requires all three.
   */
  @NonNull
  public final TextView setatyCachesize;

  @NonNull
  public final RelativeLayout setatyClearcache;

  @NonNull
  public final TextView setatyClearcachetip;

  @NonNull
  public final RelativeLayout setatySuggest;

  @NonNull
  public final TextView setatySuggesttip;

  @NonNull
  public final PublicTitlebarBinding setatyTitlebar;

  /**
   * The thirteen view arguments follow the lookup order in bind. Many share a type, so a swapped
   * pair would still compile.
   */
  private SetatyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout setatyAboutus,
      @NonNull TextView setatyAboutustip, @NonNull RelativeLayout setatyAcceptRecommend,
      @NonNull TextView setatyAcceptRecommendStatus, @NonNull TextView setatyAcceptRecommendtip,
      @NonNull RelativeLayout setatyAccount, @NonNull TextView setatyAccountTip,
      @NonNull TextView setatyCachesize, @NonNull RelativeLayout setatyClearcache,
      @NonNull TextView setatyClearcachetip, @NonNull RelativeLayout setatySuggest,
      @NonNull TextView setatySuggesttip, @NonNull PublicTitlebarBinding setatyTitlebar) {
    this.rootView = rootView;
    this.setatyAboutus = setatyAboutus;
    this.setatyAboutustip = setatyAboutustip;
    this.setatyAcceptRecommend = setatyAcceptRecommend;
    this.setatyAcceptRecommendStatus = setatyAcceptRecommendStatus;
    this.setatyAcceptRecommendtip = setatyAcceptRecommendtip;
    this.setatyAccount = setatyAccount;
    this.setatyAccountTip = setatyAccountTip;
    this.setatyCachesize = setatyCachesize;
    this.setatyClearcache = setatyClearcache;
    this.setatyClearcachetip = setatyClearcachetip;
    this.setatySuggest = setatySuggest;
    this.setatySuggesttip = setatySuggesttip;
    this.setatyTitlebar = setatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetatyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's RelativeLayout itself. parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.setaty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetatyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves the block with id naming it. For example, if setaty_account_tip
    // is absent, the six lookups before it pass and the message names it.
    missingId: {
      id = R.id.setaty_aboutus;
      RelativeLayout setatyAboutus = ViewBindings.findChildViewById(rootView, id);
      if (setatyAboutus == null) {
        break missingId;
      }

      id = R.id.setaty_aboutustip;
      TextView setatyAboutustip = ViewBindings.findChildViewById(rootView, id);
      if (setatyAboutustip == null) {
        break missingId;
      }

      id = R.id.setaty_accept_recommend;
      RelativeLayout setatyAcceptRecommend = ViewBindings.findChildViewById(rootView, id);
      if (setatyAcceptRecommend == null) {
        break missingId;
      }

      id = R.id.setaty_accept_recommend_status;
      TextView setatyAcceptRecommendStatus = ViewBindings.findChildViewById(rootView, id);
      if (setatyAcceptRecommendStatus == null) {
        break missingId;
      }

      id = R.id.setaty_accept_recommendtip;
      TextView setatyAcceptRecommendtip = ViewBindings.findChildViewById(rootView, id);
      if (setatyAcceptRecommendtip == null) {
        break missingId;
      }

      id = R.id.setaty_account;
      RelativeLayout setatyAccount = ViewBindings.findChildViewById(rootView, id);
      if (setatyAccount == null) {
        break missingId;
      }

      id = R.id.setaty_account_tip;
      TextView setatyAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (setatyAccountTip == null) {
        break missingId;
      }

      // Lookup order here only matters for which ID is reported when several views are missing.
      id = R.id.setaty_cachesize;
      TextView setatyCachesize = ViewBindings.findChildViewById(rootView, id);
      if (setatyCachesize == null) {
        break missingId;
      }

      id = R.id.setaty_clearcache;
      RelativeLayout setatyClearcache = ViewBindings.findChildViewById(rootView, id);
      if (setatyClearcache == null) {
        break missingId;
      }

      id = R.id.setaty_clearcachetip;
      TextView setatyClearcachetip = ViewBindings.findChildViewById(rootView, id);
      if (setatyClearcachetip == null) {
        break missingId;
      }

      id = R.id.setaty_suggest;
      RelativeLayout setatySuggest = ViewBindings.findChildViewById(rootView, id);
      if (setatySuggest == null) {
        break missingId;
      }

      id = R.id.setaty_suggesttip;
      TextView setatySuggesttip = ViewBindings.findChildViewById(rootView, id);
      if (setatySuggesttip == null) {
        break missingId;
      }

      id = R.id.setaty_titlebar;
      // Found as a plain View, so a missing title bar include reaches the common error path.
      View setatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (setatyTitlebar == null) {
        break missingId;
      }
      // The nested bind is called without a catch, so its failures reach the caller of this
      // method.
      PublicTitlebarBinding binding_setatyTitlebar = PublicTitlebarBinding.bind(setatyTitlebar);

      // Unchecked cast to RelativeLayout; the title bar is passed as its binding, not the raw
      // view.
      return new SetatyBinding((RelativeLayout) rootView, setatyAboutus, setatyAboutustip,
          setatyAcceptRecommend, setatyAcceptRecommendStatus, setatyAcceptRecommendtip,
          setatyAccount, setatyAccountTip, setatyCachesize, setatyClearcache, setatyClearcachetip,
          setatySuggest, setatySuggesttip, binding_setatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name from getResourceName, for example
    // ending in id/setaty_titlebar when the include is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
