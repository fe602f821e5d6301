/*
 * Gives typed access to the suggest_aty layout: a TextView, two EditText fields and an included
 * title bar. Both inflate methods end in bind, which finds each child by id and throws a
 * NullPointerException naming the first missing one. Otherwise bind wraps the title bar view in a
 * PublicTitlebarBinding before building the object.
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

public final class SuggestAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView suggestatyCommit;

  @NonNull
  public final EditText suggestatyContact;

  @NonNull
  public final EditText suggestatyDescribe;

  /**
   * Stored as a nested binding rather than a plain View, so the title bar's own children are
   * reached through it.
   */
  @NonNull
  public final PublicTitlebarBinding suggestatyTitlebar;

  private SuggestAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView suggestatyCommit,
      @NonNull EditText suggestatyContact, @NonNull EditText suggestatyDescribe,
      @NonNull PublicTitlebarBinding suggestatyTitlebar) {
    this.rootView = rootView;
    this.suggestatyCommit = suggestatyCommit;
    this.suggestatyContact = suggestatyContact;
    this.suggestatyDescribe = suggestatyDescribe;
    this.suggestatyTitlebar = suggestatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the layout's own root for bind. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.suggest_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestAtyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the one just tried, which is the id the
    // message after the block reports.
    missingId: {
      id = R.id.suggestaty_commit;
      TextView suggestatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyCommit == null) {
        break missingId;
      }

      id = R.id.suggestaty_contact;
      EditText suggestatyContact = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyContact == null) {
        break missingId;
      }

      id = R.id.suggestaty_describe;
      EditText suggestatyDescribe = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyDescribe == null) {
        break missingId;
      }

      id = R.id.suggestaty_titlebar;
      View suggestatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (suggestatyTitlebar == null) {
        break missingId;
      }
      // Runs only once the title bar view exists; the raw view is handed to
      // PublicTitlebarBinding.bind, and only its result is kept.
      PublicTitlebarBinding binding_suggestatyTitlebar = PublicTitlebarBinding.bind(suggestatyTitlebar);

      return new SuggestAtyBinding((RelativeLayout) rootView, suggestatyCommit, suggestatyContact,
          suggestatyDescribe, binding_suggestatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
