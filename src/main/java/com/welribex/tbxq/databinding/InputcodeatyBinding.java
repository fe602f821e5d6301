/*
 * Holds typed references for the code-input layout. All ten child views are found by id in bind
 * and handed to a private constructor, so an instance exists only once all ten have resolved.
 * Every field is a direct child lookup; there is no nested binding here. The six TextViews
 * numbered tv0 to tv5 are separate fields rather than an array, so code that indexes them must map
 * each number to its field itself. The inflate overloads only create the tree and then delegate to
 * bind.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.inputcodeaty: six code boxes fed by one transparent EditText.
 */
public final class InputcodeatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inputcodeatyPhonenumber;

  @NonNull
  public final TextView inputcodeatyResend;

  @NonNull
  public final TextView inputcodeatySecond;

  /**
   * The sole EditText; every other child field here is typed TextView.
   */
  @NonNull
  public final EditText inputcodeatyTransparentEdit;

  /**
   * tv0 through tv5 are looked up in ascending order. If tv3 is missing, tv0 to tv2 are found,
   * bind throws at tv3, and tv4 and tv5 are never searched.
   */
  @NonNull
  public final TextView inputcodeatyTv0;

  @NonNull
  public final TextView inputcodeatyTv1;

  @NonNull
  public final TextView inputcodeatyTv2;

  @NonNull
  public final TextView inputcodeatyTv3;

  @NonNull
  public final TextView inputcodeatyTv4;

  @NonNull
  public final TextView inputcodeatyTv5;

  private InputcodeatyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inputcodeatyPhonenumber, @NonNull TextView inputcodeatyResend,
      @NonNull TextView inputcodeatySecond, @NonNull EditText inputcodeatyTransparentEdit,
      @NonNull TextView inputcodeatyTv0, @NonNull TextView inputcodeatyTv1,
      @NonNull TextView inputcodeatyTv2, @NonNull TextView inputcodeatyTv3,
      @NonNull TextView inputcodeatyTv4, @NonNull TextView inputcodeatyTv5) {
    // Assignments only. The constructor does no validation because bind has already rejected
    // nulls.
    this.rootView = rootView;
    this.inputcodeatyPhonenumber = inputcodeatyPhonenumber;
    this.inputcodeatyResend = inputcodeatyResend;
    this.inputcodeatySecond = inputcodeatySecond;
    this.inputcodeatyTransparentEdit = inputcodeatyTransparentEdit;
    this.inputcodeatyTv0 = inputcodeatyTv0;
    this.inputcodeatyTv1 = inputcodeatyTv1;
    this.inputcodeatyTv2 = inputcodeatyTv2;
    this.inputcodeatyTv3 = inputcodeatyTv3;
    this.inputcodeatyTv4 = inputcodeatyTv4;
    this.inputcodeatyTv5 = inputcodeatyTv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputcodeatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputcodeatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, even though false is given
    // to inflate.
    View root = inflater.inflate(R.layout.inputcodeaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches the view handed to bind is the layout's own root, not the parent.
    return bind(root);
  }

  @NonNull
  public static InputcodeatyBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps stores the id first and then looks it up. That order matters: the
    // throw below reports whatever id holds when a break runs.
    missingId: {
      id = R.id.inputcodeaty_phonenumber;
      TextView inputcodeatyPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyPhonenumber == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_resend;
      TextView inputcodeatyResend = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyResend == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_second;
      TextView inputcodeatySecond = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatySecond == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_transparent_edit;
      // A view under this id that is not an EditText fails here with ClassCastException, not with
      // the missing-view message.
      EditText inputcodeatyTransparentEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTransparentEdit == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv0;
      TextView inputcodeatyTv0 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv0 == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv1;
      TextView inputcodeatyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv1 == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv2;
      TextView inputcodeatyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv2 == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv3;
      TextView inputcodeatyTv3 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv3 == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv4;
      TextView inputcodeatyTv4 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv4 == null) {
        break missingId;
      }

      id = R.id.inputcodeaty_tv5;
      TextView inputcodeatyTv5 = ViewBindings.findChildViewById(rootView, id);
      if (inputcodeatyTv5 == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException at this cast.
      return new InputcodeatyBinding((RelativeLayout) rootView, inputcodeatyPhonenumber,
          inputcodeatyResend, inputcodeatySecond, inputcodeatyTransparentEdit, inputcodeatyTv0,
          inputcodeatyTv1, inputcodeatyTv2, inputcodeatyTv3, inputcodeatyTv4, inputcodeatyTv5);
    }
    // Example: if inputcodeaty_resend is missing, phonenumber is found, id becomes
    // R.id.inputcodeaty_resend, the lookup returns null, the break runs, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
