/*
 * Holds typed references to the views of the contrast_aty layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which finds each required child by id in a fixed order,
 * wraps the contrast_titlebar view in a PublicTitlebarBinding and hands everything to the private
 * constructor. A binding exists only when every one of the ten lookups succeeded. Its public final
 * fields are set once and never change. When a child is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning.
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
import com.welribex.tbxq.ui.MyListView;

public final class ContrastAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contrastAddbtTv;

  @NonNull
  public final LinearLayout contrastAdduser;

  @NonNull
  public final TextView contrastEdituser;

  @NonNull
  public final TextView contrastGoto;

  @NonNull
  public final MyListView contrastListview;

  @NonNull
  public final LinearLayout contrastNullbg;

  @NonNull
  public final ImageView contrastNullbgIcon;

  @NonNull
  public final TextView contrastNullbgTv;

  /**
   * Holds the PublicTitlebarBinding built over the contrast_titlebar view rather than the raw
   * view, so title bar children are reached through it.
   */
  @NonNull
  public final PublicTitlebarBinding contrastTitlebar;

  @NonNull
  public final View contrastTopline;

  /**
   * Called only from bind after all lookups succeeded, which is what keeps every field non-null as
   * annotated.
   */
  private ContrastAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView contrastAddbtTv,
      @NonNull LinearLayout contrastAdduser, @NonNull TextView contrastEdituser,
      @NonNull TextView contrastGoto, @NonNull MyListView contrastListview,
      @NonNull LinearLayout contrastNullbg, @NonNull ImageView contrastNullbgIcon,
      @NonNull TextView contrastNullbgTv, @NonNull PublicTitlebarBinding contrastTitlebar,
      @NonNull View contrastTopline) {
    this.rootView = rootView;
    this.contrastAddbtTv = contrastAddbtTv;
    this.contrastAdduser = contrastAdduser;
    this.contrastEdituser = contrastEdituser;
    this.contrastGoto = contrastGoto;
    this.contrastListview = contrastListview;
    this.contrastNullbg = contrastNullbg;
    this.contrastNullbgIcon = contrastNullbgIcon;
    this.contrastNullbgTv = contrastNullbgTv;
    this.contrastTitlebar = contrastTitlebar;
    this.contrastTopline = contrastTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the call returns
    // the layout's own root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.contrast_aty, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the inflated root's subtree, so the result is the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static ContrastAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first id that finds no view decides the error, and later ids are never checked; for
    // example, a root lacking both contrast_goto and contrast_nullbg reports contrast_goto.
    missingId: {
      id = R.id.contrast_addbt_tv;
      TextView contrastAddbtTv = ViewBindings.findChildViewById(rootView, id);
      if (contrastAddbtTv == null) {
        break missingId;
      }

      id = R.id.contrast_adduser;
      LinearLayout contrastAdduser = ViewBindings.findChildViewById(rootView, id);
      if (contrastAdduser == null) {
        break missingId;
      }

      id = R.id.contrast_edituser;
      TextView contrastEdituser = ViewBindings.findChildViewById(rootView, id);
      if (contrastEdituser == null) {
        break missingId;
      }

      id = R.id.contrast_goto;
      TextView contrastGoto = ViewBindings.findChildViewById(rootView, id);
      if (contrastGoto == null) {
        break missingId;
      }

      id = R.id.contrast_listview;
      MyListView contrastListview = ViewBindings.findChildViewById(rootView, id);
      if (contrastListview == null) {
        break missingId;
      }

      id = R.id.contrast_nullbg;
      LinearLayout contrastNullbg = ViewBindings.findChildViewById(rootView, id);
      if (contrastNullbg == null) {
        break missingId;
      }

      id = R.id.contrast_nullbg_icon;
      ImageView contrastNullbgIcon = ViewBindings.findChildViewById(rootView, id);
      if (contrastNullbgIcon == null) {
        break missingId;
      }

      id = R.id.contrast_nullbg_tv;
      TextView contrastNullbgTv = ViewBindings.findChildViewById(rootView, id);
      if (contrastNullbgTv == null) {
        break missingId;
      }

      id = R.id.contrast_titlebar;
      // Kept as a plain View because it is bound through its own binding class next.
      View contrastTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (contrastTitlebar == null) {
        break missingId;
      }
      // This runs before contrast_topline is looked up, so an exception thrown here ends bind
      // before that last check.
      PublicTitlebarBinding binding_contrastTitlebar = PublicTitlebarBinding.bind(contrastTitlebar);

      id = R.id.contrast_topline;
      View contrastTopline = ViewBindings.findChildViewById(rootView, id);
      if (contrastTopline == null) {
        break missingId;
      }

      // The cast needs the passed root to be a RelativeLayout; any other View type fails with
      // ClassCastException even when all children were found.
      return new ContrastAtyBinding((RelativeLayout) rootView, contrastAddbtTv, contrastAdduser,
          contrastEdituser, contrastGoto, contrastListview, contrastNullbg, contrastNullbgIcon,
          contrastNullbgTv, binding_contrastTitlebar, contrastTopline);
    }
    // Reached only through a break, so id still holds the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
