/*
 * Gives typed access to the views of one inflated pairsuccess_aty layout: two text actions, two
 * rounded user images and a tip text. inflate builds the view tree and hands it to bind, the only
 * caller of the private constructor. bind looks up the five children one after another and stops
 * at the first one missing, so an instance always holds all five views. The fields are public and
 * final, and they stay bound to this one tree for the life of the object.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.pairsuccess_aty, shown when two users like each other.
 */
public final class PairsuccessAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pairsuccessChat;

  @NonNull
  public final TextView pairsuccessClose;

  @NonNull
  public final RoundedImageView pairsuccessLeftusericon;

  @NonNull
  public final RoundedImageView pairsuccessRightusericon;

  @NonNull
  public final TextView pairsuccessTiptv;

  private PairsuccessAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView pairsuccessChat,
      @NonNull TextView pairsuccessClose, @NonNull RoundedImageView pairsuccessLeftusericon,
      @NonNull RoundedImageView pairsuccessRightusericon, @NonNull TextView pairsuccessTiptv) {
    this.rootView = rootView;
    this.pairsuccessChat = pairsuccessChat;
    this.pairsuccessClose = pairsuccessClose;
    this.pairsuccessLeftusericon = pairsuccessLeftusericon;
    this.pairsuccessRightusericon = pairsuccessRightusericon;
    this.pairsuccessTiptv = pairsuccessTiptv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairsuccessAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairsuccessAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout parameters and is never auto-attached;
    // attaching is done by hand below, so the returned binding's root is always the inflated
    // layout. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pairsuccess_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairsuccessAtyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out with id still naming
    // that view. With several views absent, the one checked first is the one reported.
    missingId: {
      id = R.id.pairsuccess_chat;
      // findChildViewById is generic, so the assignment casts to TextView; a view with this id but
      // another type throws ClassCastException here instead of returning null.
      TextView pairsuccessChat = ViewBindings.findChildViewById(rootView, id);
      if (pairsuccessChat == null) {
        break missingId;
      }

      id = R.id.pairsuccess_close;
      TextView pairsuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (pairsuccessClose == null) {
        break missingId;
      }

      id = R.id.pairsuccess_leftusericon;
      RoundedImageView pairsuccessLeftusericon = ViewBindings.findChildViewById(rootView, id);
      if (pairsuccessLeftusericon == null) {
        break missingId;
      }

      id = R.id.pairsuccess_rightusericon;
      RoundedImageView pairsuccessRightusericon = ViewBindings.findChildViewById(rootView, id);
      if (pairsuccessRightusericon == null) {
        break missingId;
      }

      id = R.id.pairsuccess_tiptv;
      TextView pairsuccessTiptv = ViewBindings.findChildViewById(rootView, id);
      if (pairsuccessTiptv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PairsuccessAtyBinding((RelativeLayout) rootView, pairsuccessChat, pairsuccessClose,
          pairsuccessLeftusericon, pairsuccessRightusericon, pairsuccessTiptv);
    }
    // For example, if pairsuccess_chat is found but pairsuccess_close is not, the break leaves id
    // = R.id.pairsuccess_close. getResourceName then gives the full name ending in
    // id/pairsuccess_close, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
