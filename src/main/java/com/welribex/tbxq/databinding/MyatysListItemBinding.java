/*
 * Binds one row of the myatys_list_item layout to typed fields. It looks up eight required
 * children: five TextViews, two LinearLayouts and a plain View. Unlike the screen bindings, it has
 * no nested binding, and every child is kept as a plain view. The inflate overloads create the row
 * and pass it to bind, which checks the children in a fixed order. bind throws a
 * NullPointerException naming the first child whose lookup returns null.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Every public field is non-null once constructed, because bind throws instead of building a row
 * with a missing view.
 */
public final class MyatysListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myatysItemCity;

  @NonNull
  public final TextView myatysItemFee;

  @NonNull
  public final LinearLayout myatysItemLastview;

  @NonNull
  public final TextView myatysItemState;

  @NonNull
  public final TextView myatysItemTime;

  @NonNull
  public final TextView myatysItemTitle;

  @NonNull
  public final View myatysItemTopspace;

  @NonNull
  public final LinearLayout myatysItemView;

  private MyatysListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView myatysItemCity,
      @NonNull TextView myatysItemFee, @NonNull LinearLayout myatysItemLastview,
      @NonNull TextView myatysItemState, @NonNull TextView myatysItemTime,
      @NonNull TextView myatysItemTitle, @NonNull View myatysItemTopspace,
      @NonNull LinearLayout myatysItemView) {
    this.rootView = rootView;
    this.myatysItemCity = myatysItemCity;
    this.myatysItemFee = myatysItemFee;
    this.myatysItemLastview = myatysItemLastview;
    this.myatysItemState = myatysItemState;
    this.myatysItemTime = myatysItemTime;
    this.myatysItemTitle = myatysItemTitle;
    this.myatysItemTopspace = myatysItemTopspace;
    this.myatysItemView = myatysItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the row's root, which bind cast to a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static MyatysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyatysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately below; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.myatys_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyatysListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.myatys_item_city;
      TextView myatysItemCity = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemCity == null) {
        break missingId;
      }

      id = R.id.myatys_item_fee;
      TextView myatysItemFee = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemFee == null) {
        break missingId;
      }

      id = R.id.myatys_item_lastview;
      LinearLayout myatysItemLastview = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemLastview == null) {
        break missingId;
      }

      id = R.id.myatys_item_state;
      TextView myatysItemState = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemState == null) {
        break missingId;
      }

      id = R.id.myatys_item_time;
      TextView myatysItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemTime == null) {
        break missingId;
      }

      id = R.id.myatys_item_title;
      TextView myatysItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemTitle == null) {
        break missingId;
      }

      id = R.id.myatys_item_topspace;
      View myatysItemTopspace = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemTopspace == null) {
        break missingId;
      }

      id = R.id.myatys_item_view;
      LinearLayout myatysItemView = ViewBindings.findChildViewById(rootView, id);
      if (myatysItemView == null) {
        break missingId;
      }

      // Five of these arguments are TextViews, so a swapped order would still compile and silently
      // show text in the wrong field; the order must match the constructor's parameter list.
      return new MyatysListItemBinding((RelativeLayout) rootView, myatysItemCity, myatysItemFee,
          myatysItemLastview, myatysItemState, myatysItemTime, myatysItemTitle, myatysItemTopspace,
          myatysItemView);
    }
    // Reached only by a break, when id still holds the resource id of the first view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
