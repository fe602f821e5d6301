/*
 * Gives typed references to the views of the contrastedit_aty layout, whose root is a
 * RelativeLayout: two TextViews, a ListView, a plain View and a nested PublicTitlebarBinding.
 * inflate builds the tree and passes it to bind. bind checks five ids in order and throws a
 * NullPointerException naming the first one that is absent. The title bar entry is not a raw view
 * but a binding built from the view found under contrastedit_titlebar.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class ContrasteditAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contrasteditClear;

  @NonNull
  public final TextView contrasteditDelete;

  @NonNull
  public final ListView contrasteditListview;

  /**
   * Built by PublicTitlebarBinding.bind from the view with id contrastedit_titlebar, so the title
   * bar's own views are reached through this field.
   */
  @NonNull
  public final PublicTitlebarBinding contrasteditTitlebar;

  @NonNull
  public final View contrasteditTopline;

  private ContrasteditAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contrasteditClear, @NonNull TextView contrasteditDelete,
      @NonNull ListView contrasteditListview, @NonNull PublicTitlebarBinding contrasteditTitlebar,
      @NonNull View contrasteditTopline) {
    this.rootView = rootView;
    this.contrasteditClear = contrasteditClear;
    this.contrasteditDelete = contrasteditDelete;
    this.contrasteditListview = contrasteditListview;
    this.contrasteditTitlebar = contrasteditTitlebar;
    this.contrasteditTopline = contrasteditTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrasteditAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrasteditAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that attaching happens only below, when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contrastedit_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContrasteditAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is clear, delete, listview, titlebar, topline; it decides which id is
    // reported when more than one is missing.
    missingId: {
      id = R.id.contrastedit_clear;
      TextView contrasteditClear = ViewBindings.findChildViewById(rootView, id);
      if (contrasteditClear == null) {
        break missingId;
      }

      id = R.id.contrastedit_delete;
      TextView contrasteditDelete = ViewBindings.findChildViewById(rootView, id);
      if (contrasteditDelete == null) {
        break missingId;
      }

      id = R.id.contrastedit_listview;
      ListView contrasteditListview = ViewBindings.findChildViewById(rootView, id);
      if (contrasteditListview == null) {
        break missingId;
      }

      id = R.id.contrastedit_titlebar;
      View contrasteditTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (contrasteditTitlebar == null) {
        break missingId;
      }
      // This runs before topline is looked up, so any exception thrown while binding the title bar
      // propagates and topline is never checked.
      PublicTitlebarBinding binding_contrasteditTitlebar = PublicTitlebarBinding.bind(contrasteditTitlebar);

      id = R.id.contrastedit_topline;
      View contrasteditTopline = ViewBindings.findChildViewById(rootView, id);
      if (contrasteditTopline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ContrasteditAtyBinding((RelativeLayout) rootView, contrasteditClear,
          contrasteditDelete, contrasteditListview, binding_contrasteditTitlebar,
          contrasteditTopline);
    }
    // For example, with contrastedit_listview absent and both TextViews present, id still holds
    // the listview id here, and the message ends in id/contrastedit_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
