/*
 * Wraps the views of the destory_account_aty layout so callers get typed references instead of
 * looking views up themselves. Instances come only from bind, which both inflate overloads call
 * after inflating the layout. bind looks up each required child by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it hands every view to the
 * private constructor. The root must be a RelativeLayout, and the title bar child is wrapped in
 * its own PublicTitlebarBinding rather than kept as a plain view.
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

import com.welribex.tbxq.R;

public final class DestoryAccountAtyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
   * views found by the bind call that created it; a freshly inflated layout needs a new binding.
   */
  @NonNull
  public final LinearLayout destoryaccountAlill;

  @NonNull
  public final TextView destoryaccountAlistate;

  @NonNull
  public final TextView destoryaccountAlitip;

  /**
   * Typed as LinearLayout, unlike the TextView destoryaccountLogout below it; bind depends on the
   * XML using exactly these view classes for each id.
   */
  @NonNull
  public final LinearLayout destoryaccountDestory;

  @NonNull
  public final TextView destoryaccountDestorytip;

  @NonNull
  public final TextView destoryaccountLogout;

  /**
   * destoryaccountQqll, Qqstate and Qqtip share a prefix in the same way as the Ali, Sina, Wechat
   * and Weihe triples, but bind looks each one up separately and nothing in this class links them.
   */
  @NonNull
  public final LinearLayout destoryaccountQqll;

  @NonNull
  public final TextView destoryaccountQqstate;

  @NonNull
  public final TextView destoryaccountQqtip;

  @NonNull
  public final LinearLayout destoryaccountSinall;

  @NonNull
  public final TextView destoryaccountSinastate;

  @NonNull
  public final TextView destoryaccountSinatip;

  /**
   * Holds a nested binding, not a View: bind finds the title bar root under
   * destoryaccount_titlebar and passes it to PublicTitlebarBinding.bind, so its children are
   * reached through this object.
   */
  @NonNull
  public final PublicTitlebarBinding destoryaccountTitlebar;

  @NonNull
  public final LinearLayout destoryaccountWechatll;

  @NonNull
  public final TextView destoryaccountWechatstate;

  @NonNull
  public final TextView destoryaccountWechattip;

  @NonNull
  public final LinearLayout destoryaccountWeihell;

  @NonNull
  public final TextView destoryaccountWeihestate;

  @NonNull
  public final TextView destoryaccountWeihetip;

  /**
   * Private so that every instance goes through the null checks in bind; it does no checking of
   * its own and only stores its twenty arguments.
   */
  private DestoryAccountAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout destoryaccountAlill, @NonNull TextView destoryaccountAlistate,
      @NonNull TextView destoryaccountAlitip, @NonNull LinearLayout destoryaccountDestory,
      @NonNull TextView destoryaccountDestorytip, @NonNull TextView destoryaccountLogout,
      @NonNull LinearLayout destoryaccountQqll, @NonNull TextView destoryaccountQqstate,
      @NonNull TextView destoryaccountQqtip, @NonNull LinearLayout destoryaccountSinall,
      @NonNull TextView destoryaccountSinastate, @NonNull TextView destoryaccountSinatip,
      @NonNull PublicTitlebarBinding destoryaccountTitlebar,
      @NonNull LinearLayout destoryaccountWechatll, @NonNull TextView destoryaccountWechatstate,
      @NonNull TextView destoryaccountWechattip, @NonNull LinearLayout destoryaccountWeihell,
      @NonNull TextView destoryaccountWeihestate, @NonNull TextView destoryaccountWeihetip) {
    this.rootView = rootView;
    this.destoryaccountAlill = destoryaccountAlill;
    this.destoryaccountAlistate = destoryaccountAlistate;
    this.destoryaccountAlitip = destoryaccountAlitip;
    this.destoryaccountDestory = destoryaccountDestory;
    this.destoryaccountDestorytip = destoryaccountDestorytip;
    this.destoryaccountLogout = destoryaccountLogout;
    this.destoryaccountQqll = destoryaccountQqll;
    this.destoryaccountQqstate = destoryaccountQqstate;
    this.destoryaccountQqtip = destoryaccountQqtip;
    this.destoryaccountSinall = destoryaccountSinall;
    this.destoryaccountSinastate = destoryaccountSinastate;
    this.destoryaccountSinatip = destoryaccountSinatip;
    this.destoryaccountTitlebar = destoryaccountTitlebar;
    this.destoryaccountWechatll = destoryaccountWechatll;
    this.destoryaccountWechatstate = destoryaccountWechatstate;
    this.destoryaccountWechattip = destoryaccountWechattip;
    this.destoryaccountWeihell = destoryaccountWeihell;
    this.destoryaccountWeihestate = destoryaccountWeihestate;
    this.destoryaccountWeihetip = destoryaccountWeihetip;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant RelativeLayout return type, so the result can
   * be used as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static DestoryAccountAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestoryAccountAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be generated for the root, and attachment
    // is forced off here; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.destory_account_aty, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means views inflated here get the same missing-id checks as views
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first null. If destoryaccount_qqstate
   * and destoryaccount_weihetip were both absent, the exception would name only
   * destoryaccount_qqstate, and the views already found are dropped.
   */
  @NonNull
  public static DestoryAccountAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step assigns id before searching so that, after a break, id still holds the
      // identifier that failed and can be turned into a name below.
      id = R.id.destoryaccount_alill;
      // findChildViewById returns null when no descendant has this id. Its result is cast to the
      // declared type on assignment, so a view of another class under this id fails with a
      // ClassCastException rather than reaching the null check.
      LinearLayout destoryaccountAlill = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountAlill == null) {
        break missingId;
      }

      id = R.id.destoryaccount_alistate;
      TextView destoryaccountAlistate = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountAlistate == null) {
        break missingId;
      }

      id = R.id.destoryaccount_alitip;
      TextView destoryaccountAlitip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountAlitip == null) {
        break missingId;
      }

      id = R.id.destoryaccount_destory;
      LinearLayout destoryaccountDestory = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountDestory == null) {
        break missingId;
      }

      id = R.id.destoryaccount_destorytip;
      TextView destoryaccountDestorytip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountDestorytip == null) {
        break missingId;
      }

      id = R.id.destoryaccount_logout;
      TextView destoryaccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountLogout == null) {
        break missingId;
      }

      id = R.id.destoryaccount_qqll;
      LinearLayout destoryaccountQqll = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountQqll == null) {
        break missingId;
      }

      id = R.id.destoryaccount_qqstate;
      TextView destoryaccountQqstate = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountQqstate == null) {
        break missingId;
      }

      id = R.id.destoryaccount_qqtip;
      TextView destoryaccountQqtip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountQqtip == null) {
        break missingId;
      }

      id = R.id.destoryaccount_sinall;
      LinearLayout destoryaccountSinall = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountSinall == null) {
        break missingId;
      }

      id = R.id.destoryaccount_sinastate;
      TextView destoryaccountSinastate = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountSinastate == null) {
        break missingId;
      }

      id = R.id.destoryaccount_sinatip;
      TextView destoryaccountSinatip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountSinatip == null) {
        break missingId;
      }

      id = R.id.destoryaccount_titlebar;
      // Fetched as a plain View because it is the root of a nested layout; it is wrapped by
      // PublicTitlebarBinding.bind only after the null check passes.
      View destoryaccountTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_destoryaccountTitlebar = PublicTitlebarBinding.bind(destoryaccountTitlebar);

      id = R.id.destoryaccount_wechatll;
      LinearLayout destoryaccountWechatll = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWechatll == null) {
        break missingId;
      }

      id = R.id.destoryaccount_wechatstate;
      TextView destoryaccountWechatstate = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWechatstate == null) {
        break missingId;
      }

      id = R.id.destoryaccount_wechattip;
      TextView destoryaccountWechattip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWechattip == null) {
        break missingId;
      }

      id = R.id.destoryaccount_weihell;
      LinearLayout destoryaccountWeihell = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWeihell == null) {
        break missingId;
      }

      id = R.id.destoryaccount_weihestate;
      TextView destoryaccountWeihestate = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWeihestate == null) {
        break missingId;
      }

      id = R.id.destoryaccount_weihetip;
      TextView destoryaccountWeihetip = ViewBindings.findChildViewById(rootView, id);
      if (destoryaccountWeihetip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DestoryAccountAtyBinding((RelativeLayout) rootView, destoryaccountAlill,
          destoryaccountAlistate, destoryaccountAlitip, destoryaccountDestory,
          destoryaccountDestorytip, destoryaccountLogout, destoryaccountQqll,
          destoryaccountQqstate, destoryaccountQqtip, destoryaccountSinall,
          destoryaccountSinastate, destoryaccountSinatip, binding_destoryaccountTitlebar,
          destoryaccountWechatll, destoryaccountWechatstate, destoryaccountWechattip,
          destoryaccountWeihell, destoryaccountWeihestate, destoryaccountWeihetip);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example com.welribex.tbxq:id/destoryaccount_logout if that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that drops any of these ids fails as
    // soon as it is bound, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
