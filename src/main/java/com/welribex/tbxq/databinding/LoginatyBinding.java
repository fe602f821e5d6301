/*
 * Wraps the loginaty layout, a RelativeLayout root with three TextViews, an ImageView and a
 * LinearLayout, all required. inflate builds the tree and delegates to bind, which looks the five
 * views up in order. The first absent view ends the search and is reported by resource name; a
 * complete set reaches the private constructor, so no binding holds a null view.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class LoginatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginatyLogin;

  @NonNull
  public final TextView loginatyPrivacy;

  @NonNull
  public final ImageView loginatyRulesiv;

  /**
   * The LinearLayout and the ImageView are separate fields, and the lookups only check that each
   * ID exists somewhere under the root, not that one view contains the other.
   */
  @NonNull
  public final LinearLayout loginatyRulesll;

  @NonNull
  public final TextView loginatyUserprivacy;

  private LoginatyBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginatyLogin,
      @NonNull TextView loginatyPrivacy, @NonNull ImageView loginatyRulesiv,
      @NonNull LinearLayout loginatyRulesll, @NonNull TextView loginatyUserprivacy) {
    this.rootView = rootView;
    this.loginatyLogin = loginatyLogin;
    this.loginatyPrivacy = loginatyPrivacy;
    this.loginatyRulesiv = loginatyRulesiv;
    this.loginatyRulesll = loginatyRulesll;
    this.loginatyUserprivacy = loginatyUserprivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so getRoot is shown only if the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginatyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only shapes layout params, and bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.loginaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginatyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // IDs are checked in declaration order; for example, if both loginaty_login and
      // loginaty_privacy are absent, only loginaty_login is named.
      id = R.id.loginaty_login;
      TextView loginatyLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyLogin == null) {
        break missingId;
      }

      id = R.id.loginaty_privacy;
      TextView loginatyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPrivacy == null) {
        break missingId;
      }

      id = R.id.loginaty_rulesiv;
      ImageView loginatyRulesiv = ViewBindings.findChildViewById(rootView, id);
      if (loginatyRulesiv == null) {
        break missingId;
      }

      id = R.id.loginaty_rulesll;
      LinearLayout loginatyRulesll = ViewBindings.findChildViewById(rootView, id);
      if (loginatyRulesll == null) {
        break missingId;
      }

      id = R.id.loginaty_userprivacy;
      TextView loginatyUserprivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginatyUserprivacy == null) {
        break missingId;
      }

      return new LoginatyBinding((RelativeLayout) rootView, loginatyLogin, loginatyPrivacy,
          loginatyRulesiv, loginatyRulesll, loginatyUserprivacy);
    }
    // Reached only after a break, with id still holding the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
