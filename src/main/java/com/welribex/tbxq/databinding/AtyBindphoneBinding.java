/*
 * View binding for a layout whose root is a RelativeLayout holding six required child views,
 * exposed as public final fields. inflate builds the view tree and hands its root to bind, which
 * looks each id up in turn and constructs the binding only after all six are found. If any lookup
 * fails, bind stops at that id and throws a NullPointerException naming its resource.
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

/**
 * Binding for R.layout.aty_bindphone, the screen that binds a phone number to a third-party login.
 */
public final class AtyBindphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bindphoneBack;

  @NonNull
  public final EditText bindphoneCode;

  @NonNull
  public final TextView bindphoneGetcode;

  @NonNull
  public final TextView bindphoneLogin;

  @NonNull
  public final EditText bindphonePhone;

  @NonNull
  public final ImageView bindphoneTopbg;

  private AtyBindphoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bindphoneBack,
      @NonNull EditText bindphoneCode, @NonNull TextView bindphoneGetcode,
      @NonNull TextView bindphoneLogin, @NonNull EditText bindphonePhone,
      @NonNull ImageView bindphoneTopbg) {
    this.rootView = rootView;
    this.bindphoneBack = bindphoneBack;
    this.bindphoneCode = bindphoneCode;
    this.bindphoneGetcode = bindphoneGetcode;
    this.bindphoneLogin = bindphoneLogin;
    this.bindphonePhone = bindphonePhone;
    this.bindphoneTopbg = bindphoneTopbg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind always receives the
    // layout root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.aty_bindphone, parent, false);
    // Passing true with a null parent throws a NullPointerException on the next line; the
    // one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyBindphoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first missing view, and id still holds that
    // view's id for the code after the block to turn into a resource name.
    missingId: {
      id = R.id.bindphone_back;
      ImageView bindphoneBack = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneBack == null) {
        break missingId;
      }

      id = R.id.bindphone_code;
      EditText bindphoneCode = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneCode == null) {
        break missingId;
      }

      id = R.id.bindphone_getcode;
      TextView bindphoneGetcode = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneGetcode == null) {
        break missingId;
      }

      id = R.id.bindphone_login;
      TextView bindphoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneLogin == null) {
        break missingId;
      }

      id = R.id.bindphone_phone;
      EditText bindphonePhone = ViewBindings.findChildViewById(rootView, id);
      if (bindphonePhone == null) {
        break missingId;
      }

      id = R.id.bindphone_topbg;
      ImageView bindphoneTopbg = ViewBindings.findChildViewById(rootView, id);
      if (bindphoneTopbg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding any other view type
      // throws a ClassCastException.
      return new AtyBindphoneBinding((RelativeLayout) rootView, bindphoneBack, bindphoneCode,
          bindphoneGetcode, bindphoneLogin, bindphonePhone, bindphoneTopbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
