/*
 * Binds the login screen. inflate builds R.layout.aty_login and hands its root to bind. bind looks
 * up eleven views by id in a fixed order, seven ImageViews, two EditTexts and two TextViews, and
 * stores them in final public fields. Lookup stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name. A returned binding therefore always holds
 * all eleven views, and it keeps no state beyond these references.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class AtyLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so the layout
   * must use one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginatyAlilogin;

  @NonNull
  public final ImageView loginatyBack;

  @NonNull
  public final EditText loginatyCode;

  @NonNull
  public final TextView loginatyGetcode;

  @NonNull
  public final TextView loginatyLogin;

  @NonNull
  public final EditText loginatyPhone;

  @NonNull
  public final ImageView loginatyQqlogin;

  @NonNull
  public final ImageView loginatySinalogin;

  @NonNull
  public final ImageView loginatyTopbg;

  @NonNull
  public final ImageView loginatyWechatlogin;

  @NonNull
  public final ImageView loginatyWeihelogin;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded. The parameters
   * are in the same order as the fields, not the order of the lookups.
   */
  private AtyLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginatyAlilogin,
      @NonNull ImageView loginatyBack, @NonNull EditText loginatyCode,
      @NonNull TextView loginatyGetcode, @NonNull TextView loginatyLogin,
      @NonNull EditText loginatyPhone, @NonNull ImageView loginatyQqlogin,
      @NonNull ImageView loginatySinalogin, @NonNull ImageView loginatyTopbg,
      @NonNull ImageView loginatyWechatlogin, @NonNull ImageView loginatyWeihelogin) {
    this.rootView = rootView;
    this.loginatyAlilogin = loginatyAlilogin;
    this.loginatyBack = loginatyBack;
    this.loginatyCode = loginatyCode;
    this.loginatyGetcode = loginatyGetcode;
    this.loginatyLogin = loginatyLogin;
    this.loginatyPhone = loginatyPhone;
    this.loginatyQqlogin = loginatyQqlogin;
    this.loginatySinalogin = loginatySinalogin;
    this.loginatyTopbg = loginatyTopbg;
    this.loginatyWechatlogin = loginatyWechatlogin;
    this.loginatyWeihelogin = loginatyWeihelogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root has no parent layout params and is not attached,
    // so the caller adds getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's top view and not the parent; inflating
    // attached would make the inflater return the parent instead. parent still supplies layout
    // params. With attachToParent true, the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.aty_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both loginaty_back and
      // loginaty_phone are absent, the break happens at loginaty_back, and the message names only
      // that id.
      id = R.id.loginaty_alilogin;
      ImageView loginatyAlilogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyAlilogin == null) {
        break missingId;
      }

      id = R.id.loginaty_back;
      ImageView loginatyBack = ViewBindings.findChildViewById(rootView, id);
      if (loginatyBack == null) {
        break missingId;
      }

      id = R.id.loginaty_code;
      // Each check overwrites id before searching. When a break fires, id therefore always belongs
      // to the view that was not found.
      EditText loginatyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginatyCode == null) {
        break missingId;
      }

      id = R.id.loginaty_getcode;
      TextView loginatyGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginatyGetcode == null) {
        break missingId;
      }

      id = R.id.loginaty_login;
      TextView loginatyLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyLogin == null) {
        break missingId;
      }

      id = R.id.loginaty_phone;
      EditText loginatyPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPhone == null) {
        break missingId;
      }

      id = R.id.loginaty_qqlogin;
      ImageView loginatyQqlogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyQqlogin == null) {
        break missingId;
      }

      id = R.id.loginaty_sinalogin;
      ImageView loginatySinalogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatySinalogin == null) {
        break missingId;
      }

      id = R.id.loginaty_topbg;
      ImageView loginatyTopbg = ViewBindings.findChildViewById(rootView, id);
      if (loginatyTopbg == null) {
        break missingId;
      }

      id = R.id.loginaty_wechatlogin;
      ImageView loginatyWechatlogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyWechatlogin == null) {
        break missingId;
      }

      id = R.id.loginaty_weihelogin;
      ImageView loginatyWeihelogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyWeihelogin == null) {
        break missingId;
      }

      // Reached only after all eleven checks passed. The cast assumes the layout root is a
      // RelativeLayout.
      return new AtyLoginBinding((RelativeLayout) rootView, loginatyAlilogin, loginatyBack,
          loginatyCode, loginatyGetcode, loginatyLogin, loginatyPhone, loginatyQqlogin,
          loginatySinalogin, loginatyTopbg, loginatyWechatlogin, loginatyWeihelogin);
    }
    // Only reached through a break. For a missing R.id.loginaty_code, getResourceName yields the
    // package-qualified form ending in id/loginaty_code, which becomes the suffix of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
