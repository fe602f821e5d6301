/*
 * Wraps the views of the destory_reason_aty layout: six ImageView and TextView pairs numbered 1 to
 * 6, six RelativeLayouts numbered the same way, an apply TextView, a top TextView and a nested
 * title bar binding. The inflate overloads inflate the layout and call bind, the only path to the
 * private constructor. bind looks up every child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is cast to RelativeLayout.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class DestoryReasonAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView destoryreasonApply;

  /**
   * The numbered views are separate fields, not an array, so code that picks a reason by its
   * number has to name the matching field, such as destoryreasonReason4 with
   * destoryreasonReason4tip, itself.
   */
  @NonNull
  public final ImageView destoryreasonReason1;

  @NonNull
  public final TextView destoryreasonReason1tip;

  @NonNull
  public final ImageView destoryreasonReason2;

  @NonNull
  public final TextView destoryreasonReason2tip;

  @NonNull
  public final ImageView destoryreasonReason3;

  @NonNull
  public final TextView destoryreasonReason3tip;

  @NonNull
  public final ImageView destoryreasonReason4;

  @NonNull
  public final TextView destoryreasonReason4tip;

  @NonNull
  public final ImageView destoryreasonReason5;

  @NonNull
  public final TextView destoryreasonReason5tip;

  @NonNull
  public final ImageView destoryreasonReason6;

  @NonNull
  public final TextView destoryreasonReason6tip;

  /**
   * The six RelativeLayouts are looked up after all twelve numbered image and text views. A
   * missing destoryreason_reasonrl2 is therefore reported only when every reasonN and reasonNtip
   * view exists.
   */
  @NonNull
  public final RelativeLayout destoryreasonReasonrl1;

  @NonNull
  public final RelativeLayout destoryreasonReasonrl2;

  @NonNull
  public final RelativeLayout destoryreasonReasonrl3;

  @NonNull
  public final RelativeLayout destoryreasonReasonrl4;

  @NonNull
  public final RelativeLayout destoryreasonReasonrl5;

  @NonNull
  public final RelativeLayout destoryreasonReasonrl6;

  /**
   * A nested binding built by PublicTitlebarBinding.bind from the view found under
   * destoryreason_titlebar; the title bar's own children are reached through it.
   */
  @NonNull
  public final PublicTitlebarBinding destoryreasonTitlebar;

  @NonNull
  public final TextView destoryreasonToptv;

  /**
   * Private so that instances come only from bind; it stores its twenty-two arguments without
   * checking any of them.
   */
  private DestoryReasonAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView destoryreasonApply, @NonNull ImageView destoryreasonReason1,
      @NonNull TextView destoryreasonReason1tip, @NonNull ImageView destoryreasonReason2,
      @NonNull TextView destoryreasonReason2tip, @NonNull ImageView destoryreasonReason3,
      @NonNull TextView destoryreasonReason3tip, @NonNull ImageView destoryreasonReason4,
      @NonNull TextView destoryreasonReason4tip, @NonNull ImageView destoryreasonReason5,
      @NonNull TextView destoryreasonReason5tip, @NonNull ImageView destoryreasonReason6,
      @NonNull TextView destoryreasonReason6tip, @NonNull RelativeLayout destoryreasonReasonrl1,
      @NonNull RelativeLayout destoryreasonReasonrl2, @NonNull RelativeLayout destoryreasonReasonrl3,
      @NonNull RelativeLayout destoryreasonReasonrl4, @NonNull RelativeLayout destoryreasonReasonrl5,
      @NonNull RelativeLayout destoryreasonReasonrl6,
      @NonNull PublicTitlebarBinding destoryreasonTitlebar, @NonNull TextView destoryreasonToptv) {
    this.rootView = rootView;
    this.destoryreasonApply = destoryreasonApply;
    this.destoryreasonReason1 = destoryreasonReason1;
    this.destoryreasonReason1tip = destoryreasonReason1tip;
    this.destoryreasonReason2 = destoryreasonReason2;
    this.destoryreasonReason2tip = destoryreasonReason2tip;
    this.destoryreasonReason3 = destoryreasonReason3;
    this.destoryreasonReason3tip = destoryreasonReason3tip;
    this.destoryreasonReason4 = destoryreasonReason4;
    this.destoryreasonReason4tip = destoryreasonReason4tip;
    this.destoryreasonReason5 = destoryreasonReason5;
    this.destoryreasonReason5tip = destoryreasonReason5tip;
    this.destoryreasonReason6 = destoryreasonReason6;
    this.destoryreasonReason6tip = destoryreasonReason6tip;
    this.destoryreasonReasonrl1 = destoryreasonReasonrl1;
    this.destoryreasonReasonrl2 = destoryreasonReasonrl2;
    this.destoryreasonReasonrl3 = destoryreasonReasonrl3;
    this.destoryreasonReasonrl4 = destoryreasonReasonrl4;
    this.destoryreasonReasonrl5 = destoryreasonReasonrl5;
    this.destoryreasonReasonrl6 = destoryreasonReasonrl6;
    this.destoryreasonTitlebar = destoryreasonTitlebar;
    this.destoryreasonToptv = destoryreasonToptv;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so the root is handed back as a RelativeLayout with
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied to the root and the
   * caller must attach it.
   */
  @NonNull
  public static DestoryReasonAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestoryReasonAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attachment is forced off; adding to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.destory_reason_aty, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sharing bind keeps the missing-id checks identical for views inflated here and views
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * Validates in a fixed order: apply, then reason1 to reason6 each followed by its tip, then
   * reasonrl1 to reasonrl6, then the title bar, then toptv. If reason5tip and reasonrl3 were both
   * missing, the error would name destoryreason_reason5tip, since it is checked first.
   */
  @NonNull
  public static DestoryReasonAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still identifies the view that
      // was not found.
      id = R.id.destoryreason_apply;
      // findChildViewById returns null when nothing below rootView has the id. Assigning its
      // generic result to a typed variable casts it, so a wrong view class under a correct id
      // throws ClassCastException instead of breaking out.
      TextView destoryreasonApply = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonApply == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason1;
      ImageView destoryreasonReason1 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason1 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason1tip;
      TextView destoryreasonReason1tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason1tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason2;
      ImageView destoryreasonReason2 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason2 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason2tip;
      TextView destoryreasonReason2tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason2tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason3;
      ImageView destoryreasonReason3 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason3 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason3tip;
      TextView destoryreasonReason3tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason3tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason4;
      ImageView destoryreasonReason4 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason4 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason4tip;
      TextView destoryreasonReason4tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason4tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason5;
      ImageView destoryreasonReason5 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason5 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason5tip;
      TextView destoryreasonReason5tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason5tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason6;
      ImageView destoryreasonReason6 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason6 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reason6tip;
      TextView destoryreasonReason6tip = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReason6tip == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl1;
      RelativeLayout destoryreasonReasonrl1 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl1 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl2;
      RelativeLayout destoryreasonReasonrl2 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl2 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl3;
      RelativeLayout destoryreasonReasonrl3 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl3 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl4;
      RelativeLayout destoryreasonReasonrl4 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl4 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl5;
      RelativeLayout destoryreasonReasonrl5 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl5 == null) {
        break missingId;
      }

      id = R.id.destoryreason_reasonrl6;
      RelativeLayout destoryreasonReasonrl6 = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonReasonrl6 == null) {
        break missingId;
      }

      id = R.id.destoryreason_titlebar;
      // Looked up as a plain View because it is the root of a nested layout;
      // PublicTitlebarBinding.bind is applied only once the null check has passed.
      View destoryreasonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_destoryreasonTitlebar = PublicTitlebarBinding.bind(destoryreasonTitlebar);

      id = R.id.destoryreason_toptv;
      TextView destoryreasonToptv = ViewBindings.findChildViewById(rootView, id);
      if (destoryreasonToptv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; with any other root this
      // throws ClassCastException even though every child was found.
      return new DestoryReasonAtyBinding((RelativeLayout) rootView, destoryreasonApply,
          destoryreasonReason1, destoryreasonReason1tip, destoryreasonReason2,
          destoryreasonReason2tip, destoryreasonReason3, destoryreasonReason3tip,
          destoryreasonReason4, destoryreasonReason4tip, destoryreasonReason5,
          destoryreasonReason5tip, destoryreasonReason6, destoryreasonReason6tip,
          destoryreasonReasonrl1, destoryreasonReasonrl2, destoryreasonReasonrl3,
          destoryreasonReasonrl4, destoryreasonReasonrl5, destoryreasonReasonrl6,
          binding_destoryreasonTitlebar, destoryreasonToptv);
    }
    // Only reached via a break. getResourceName expands the stored id to its full
    // package:type/entry form, for example com.welribex.tbxq:id/destoryreason_toptv when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a layout missing any of these ids
    // cannot yield a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
