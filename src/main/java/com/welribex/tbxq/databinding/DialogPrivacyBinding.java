/*
 * Binds the dialog_privacy layout: a LinearLayout root holding three TextViews for agree, cancel
 * and content. The inflate overloads inflate and then call bind, which checks the three ids in
 * that order and throws a NullPointerException naming the first missing one.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDialogAgree;

  @NonNull
  public final TextView privacyDialogCancel;

  @NonNull
  public final TextView privacyDialogContent;

  /**
   * Reached only from bind, so all three TextViews have already been checked as non-null.
   */
  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDialogAgree, @NonNull TextView privacyDialogCancel,
      @NonNull TextView privacyDialogContent) {
    this.rootView = rootView;
    this.privacyDialogAgree = privacyDialogAgree;
    this.privacyDialogCancel = privacyDialogCancel;
    this.privacyDialogContent = privacyDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because the ids are checked in agree, cancel, content order, a layout lacking both cancel
    // and content reports privacy_dialog_cancel.
    missingId: {
      id = R.id.privacy_dialog_agree;
      TextView privacyDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogAgree == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_cancel;
      TextView privacyDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogCancel == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_content;
      TextView privacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogContent == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that exact root type in the layout; any other root throws
      // ClassCastException after all three lookups succeed.
      return new DialogPrivacyBinding((LinearLayout) rootView, privacyDialogAgree,
          privacyDialogCancel, privacyDialogContent);
    }
    // getResourceName expands the failing id, for example to
    // com.welribex.tbxq:id/privacy_dialog_content, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
