/*
 * Wraps the layout R.layout.vip_aty in an object that holds seventeen typed child views and a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in a fixed order and, only if every one is present, calls the private constructor. If any
 * lookup returns null, the caller gets a NullPointerException whose message names the first
 * missing id. Fields never change after construction, so the binding is a plain holder tied to one
 * inflated tree.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

/**
 * There are no setters and the constructor is private, so a VipAtyBinding exists only after bind
 * has checked all seventeen views.
 */
public final class VipAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogGetvipCardPay;

  @NonNull
  public final TextView dialogGetvipPay;

  @NonNull
  public final LinearLayout publicTitlebarBackll;

  @NonNull
  public final ImageView vipAtyBack;

  @NonNull
  public final RelativeLayout vipAtyTopcardrl;

  /**
   * Held as a ScrollView, so the view under this id must be a ScrollView or one of its subclasses,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView vipAtyTopcardsv;

  @NonNull
  public final RoundedImageView vipAtyUsericon;

  @NonNull
  public final TextView vipAtyUsername;

  @NonNull
  public final TextView vipAtyVipstatetv;

  /**
   * The eight tip fields are checked in numeric order. If a layout lacks tips 3 and 6, the
   * exception names vipaty_itemtip3 and never reaches tip 6.
   */
  @NonNull
  public final TextView vipatyItemtip1;

  @NonNull
  public final TextView vipatyItemtip2;

  @NonNull
  public final TextView vipatyItemtip3;

  @NonNull
  public final TextView vipatyItemtip4;

  @NonNull
  public final TextView vipatyItemtip5;

  @NonNull
  public final TextView vipatyItemtip6;

  @NonNull
  public final TextView vipatyItemtip7;

  @NonNull
  public final TextView vipatyItemtip8;

  private VipAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogGetvipCardPay,
      @NonNull TextView dialogGetvipPay, @NonNull LinearLayout publicTitlebarBackll,
      @NonNull ImageView vipAtyBack, @NonNull RelativeLayout vipAtyTopcardrl,
      @NonNull ScrollView vipAtyTopcardsv, @NonNull RoundedImageView vipAtyUsericon,
      @NonNull TextView vipAtyUsername, @NonNull TextView vipAtyVipstatetv,
      @NonNull TextView vipatyItemtip1, @NonNull TextView vipatyItemtip2,
      @NonNull TextView vipatyItemtip3, @NonNull TextView vipatyItemtip4,
      @NonNull TextView vipatyItemtip5, @NonNull TextView vipatyItemtip6,
      @NonNull TextView vipatyItemtip7, @NonNull TextView vipatyItemtip8) {
    // Every reference is stored exactly as bind found it, with no copying or checking here.
    this.rootView = rootView;
    this.dialogGetvipCardPay = dialogGetvipCardPay;
    this.dialogGetvipPay = dialogGetvipPay;
    this.publicTitlebarBackll = publicTitlebarBackll;
    this.vipAtyBack = vipAtyBack;
    this.vipAtyTopcardrl = vipAtyTopcardrl;
    this.vipAtyTopcardsv = vipAtyTopcardsv;
    this.vipAtyUsericon = vipAtyUsericon;
    this.vipAtyUsername = vipAtyUsername;
    this.vipAtyVipstatetv = vipAtyVipstatetv;
    this.vipatyItemtip1 = vipatyItemtip1;
    this.vipatyItemtip2 = vipatyItemtip2;
    this.vipatyItemtip3 = vipatyItemtip3;
    this.vipatyItemtip4 = vipatyItemtip4;
    this.vipatyItemtip5 = vipatyItemtip5;
    this.vipatyItemtip6 = vipatyItemtip6;
    this.vipatyItemtip7 = vipatyItemtip7;
    this.vipatyItemtip8 = vipatyItemtip8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, for callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself.
    // Attachment happens only through the explicit addView call, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind needs the root only as the start of its searches, so it works whether or not the view
    // was added to a parent.
    return bind(root);
  }

  @NonNull
  public static VipAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every id is written to the shared variable before its lookup. When a lookup returns null,
    // the break leaves that id behind for the error message, and every lookup after it is skipped.
    missingId: {
      id = R.id.dialog_getvip_card_pay;
      // The lookup's generic return type takes the declared type of the variable, so a view of the
      // wrong class under this id fails with ClassCastException.
      TextView dialogGetvipCardPay = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetvipCardPay == null) {
        break missingId;
      }

      id = R.id.dialog_getvip_pay;
      TextView dialogGetvipPay = ViewBindings.findChildViewById(rootView, id);
      if (dialogGetvipPay == null) {
        break missingId;
      }

      id = R.id.public_titlebar_backll;
      // This is the only LinearLayout child checked here, and the same type rule applies to it.
      LinearLayout publicTitlebarBackll = ViewBindings.findChildViewById(rootView, id);
      if (publicTitlebarBackll == null) {
        break missingId;
      }

      id = R.id.vip_aty_back;
      ImageView vipAtyBack = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyBack == null) {
        break missingId;
      }

      id = R.id.vip_aty_topcardrl;
      RelativeLayout vipAtyTopcardrl = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyTopcardrl == null) {
        break missingId;
      }

      id = R.id.vip_aty_topcardsv;
      ScrollView vipAtyTopcardsv = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyTopcardsv == null) {
        break missingId;
      }

      id = R.id.vip_aty_usericon;
      RoundedImageView vipAtyUsericon = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyUsericon == null) {
        break missingId;
      }

      id = R.id.vip_aty_username;
      TextView vipAtyUsername = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyUsername == null) {
        break missingId;
      }

      id = R.id.vip_aty_vipstatetv;
      TextView vipAtyVipstatetv = ViewBindings.findChildViewById(rootView, id);
      if (vipAtyVipstatetv == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip1;
      TextView vipatyItemtip1 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip1 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip2;
      TextView vipatyItemtip2 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip2 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip3;
      TextView vipatyItemtip3 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip3 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip4;
      TextView vipatyItemtip4 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip4 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip5;
      TextView vipatyItemtip5 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip5 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip6;
      TextView vipatyItemtip6 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip6 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip7;
      TextView vipatyItemtip7 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip7 == null) {
        break missingId;
      }

      id = R.id.vipaty_itemtip8;
      TextView vipatyItemtip8 = ViewBindings.findChildViewById(rootView, id);
      if (vipatyItemtip8 == null) {
        break missingId;
      }

      // The line runs only after all seventeen lookups are non-null. The cast to RelativeLayout
      // throws ClassCastException if the tree's top view has another type.
      return new VipAtyBinding((RelativeLayout) rootView, dialogGetvipCardPay, dialogGetvipPay,
          publicTitlebarBackll, vipAtyBack, vipAtyTopcardrl, vipAtyTopcardsv, vipAtyUsericon,
          vipAtyUsername, vipAtyVipstatetv, vipatyItemtip1, vipatyItemtip2, vipatyItemtip3,
          vipatyItemtip4, vipatyItemtip5, vipatyItemtip6, vipatyItemtip7, vipatyItemtip8);
    }
    // The id is turned into its package:type/entry resource name, so the exception shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
