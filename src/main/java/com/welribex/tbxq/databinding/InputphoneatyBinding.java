/*
 * Binds the phone-entry layout's three children, an ImageView, a TextView and an EditText, to
 * final fields in one pass. inflate creates the tree and calls bind. bind looks the ids up in
 * order and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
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
 * Binding for R.layout.inputphoneaty, the phone number entry before the SMS code.
 */
public final class InputphoneatyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inputphoneatyClose;

  @NonNull
  public final TextView inputphoneatyGetcode;

  @NonNull
  public final EditText inputphoneatyPhone;

  private InputphoneatyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inputphoneatyClose, @NonNull TextView inputphoneatyGetcode,
      @NonNull EditText inputphoneatyPhone) {
    this.rootView = rootView;
    this.inputphoneatyClose = inputphoneatyClose;
    this.inputphoneatyGetcode = inputphoneatyGetcode;
    this.inputphoneatyPhone = inputphoneatyPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputphoneatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputphoneatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent receives the root through addView, so a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.inputphoneaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputphoneatyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single normal exit, the return. Every other exit is a break to the
    // error path.
    missingId: {
      id = R.id.inputphoneaty_close;
      ImageView inputphoneatyClose = ViewBindings.findChildViewById(rootView, id);
      if (inputphoneatyClose == null) {
        break missingId;
      }

      id = R.id.inputphoneaty_getcode;
      TextView inputphoneatyGetcode = ViewBindings.findChildViewById(rootView, id);
      if (inputphoneatyGetcode == null) {
        break missingId;
      }

      id = R.id.inputphoneaty_phone;
      EditText inputphoneatyPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputphoneatyPhone == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new InputphoneatyBinding((RelativeLayout) rootView, inputphoneatyClose,
          inputphoneatyGetcode, inputphoneatyPhone);
    }
    // Turns the numeric id into a package:id/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
