/*
 * Binds the realnameaty layout: a RelativeLayout root with two EditText fields, their tip
 * TextViews, a start TextView, a tip TextView and an included title bar. bind checks the six plain
 * views in order, then binds the title bar's own children through PublicTitlebarBinding.bind. The
 * result holds a nested binding rather than the raw included view, so callers reach the back, name
 * and right-text views through realnameatyTitlebar.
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

public final class RealnameatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText realnameatyCardid;

  @NonNull
  public final TextView realnameatyCardidtip;

  @NonNull
  public final EditText realnameatyCardname;

  @NonNull
  public final TextView realnameatyCardnametip;

  @NonNull
  public final TextView realnameatyStart;

  @NonNull
  public final TextView realnameatyTiptv;

  /**
   * Holds a PublicTitlebarBinding rather than a View; its getRoot returns the included view with
   * id realnameaty_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding realnameatyTitlebar;

  private RealnameatyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText realnameatyCardid, @NonNull TextView realnameatyCardidtip,
      @NonNull EditText realnameatyCardname, @NonNull TextView realnameatyCardnametip,
      @NonNull TextView realnameatyStart, @NonNull TextView realnameatyTiptv,
      @NonNull PublicTitlebarBinding realnameatyTitlebar) {
    this.rootView = rootView;
    this.realnameatyCardid = realnameatyCardid;
    this.realnameatyCardidtip = realnameatyCardidtip;
    this.realnameatyCardname = realnameatyCardname;
    this.realnameatyCardnametip = realnameatyCardnametip;
    this.realnameatyStart = realnameatyStart;
    this.realnameatyTiptv = realnameatyTiptv;
    this.realnameatyTitlebar = realnameatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealnameatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealnameatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realnameaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealnameatyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Seven ids are checked in the order of the assignments. For example, when cardid and
    // cardidtip exist but realnameaty_cardname does not, id is left on cardname, the exception
    // names it, and the later four are never looked up.
    missingId: {
      id = R.id.realnameaty_cardid;
      EditText realnameatyCardid = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyCardid == null) {
        break missingId;
      }

      id = R.id.realnameaty_cardidtip;
      TextView realnameatyCardidtip = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyCardidtip == null) {
        break missingId;
      }

      id = R.id.realnameaty_cardname;
      EditText realnameatyCardname = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyCardname == null) {
        break missingId;
      }

      id = R.id.realnameaty_cardnametip;
      TextView realnameatyCardnametip = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyCardnametip == null) {
        break missingId;
      }

      id = R.id.realnameaty_start;
      TextView realnameatyStart = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyStart == null) {
        break missingId;
      }

      id = R.id.realnameaty_tiptv;
      TextView realnameatyTiptv = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyTiptv == null) {
        break missingId;
      }

      id = R.id.realnameaty_titlebar;
      // The included title bar is fetched as a plain View here, so its presence is checked with
      // the same break before its children are bound.
      View realnameatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (realnameatyTitlebar == null) {
        break missingId;
      }
      // This nested bind runs outside this block's id bookkeeping. If the title bar lacks one of
      // its own children, PublicTitlebarBinding throws its own NullPointerException naming that
      // child. A title bar root that is not a RelativeLayout throws ClassCastException there.
      PublicTitlebarBinding binding_realnameatyTitlebar = PublicTitlebarBinding.bind(realnameatyTitlebar);

      return new RealnameatyBinding((RelativeLayout) rootView, realnameatyCardid,
          realnameatyCardidtip, realnameatyCardname, realnameatyCardnametip, realnameatyStart,
          realnameatyTiptv, binding_realnameatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
