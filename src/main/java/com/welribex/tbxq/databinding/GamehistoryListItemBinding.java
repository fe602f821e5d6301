/*
 * Gives typed access to the nine views of the gamehistory_list_item layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up each child id
 * in turn and either builds the object with all nine references or throws, naming the first id it
 * could not find. No other state is kept, so an instance is tied to the one view tree it was bound
 * from.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class GamehistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gamehistoryItemGamename;

  @NonNull
  public final LinearLayout gamehistoryItemLastview;

  @NonNull
  public final RoundedImageView gamehistoryItemPhoto;

  @NonNull
  public final TextView gamehistoryItemPlaygame;

  @NonNull
  public final TextView gamehistoryItemTime;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View gamehistoryItemTopspace;

  @NonNull
  public final TextView gamehistoryItemUserdetail;

  @NonNull
  public final TextView gamehistoryItemUsername;

  @NonNull
  public final LinearLayout gamehistoryItemView;

  private GamehistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gamehistoryItemGamename, @NonNull LinearLayout gamehistoryItemLastview,
      @NonNull RoundedImageView gamehistoryItemPhoto, @NonNull TextView gamehistoryItemPlaygame,
      @NonNull TextView gamehistoryItemTime, @NonNull View gamehistoryItemTopspace,
      @NonNull TextView gamehistoryItemUserdetail, @NonNull TextView gamehistoryItemUsername,
      @NonNull LinearLayout gamehistoryItemView) {
    this.rootView = rootView;
    this.gamehistoryItemGamename = gamehistoryItemGamename;
    this.gamehistoryItemLastview = gamehistoryItemLastview;
    this.gamehistoryItemPhoto = gamehistoryItemPhoto;
    this.gamehistoryItemPlaygame = gamehistoryItemPlaygame;
    this.gamehistoryItemTime = gamehistoryItemTime;
    this.gamehistoryItemTopspace = gamehistoryItemTopspace;
    this.gamehistoryItemUserdetail = gamehistoryItemUserdetail;
    this.gamehistoryItemUsername = gamehistoryItemUsername;
    this.gamehistoryItemView = gamehistoryItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamehistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamehistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the inflated root rather than the parent. addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.gamehistory_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamehistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Each id is set before its lookup, so when a null result breaks out of this block the throw
    // below reports exactly that id. Later ids are not checked.
    missingId: {
      id = R.id.gamehistory_item_gamename;
      TextView gamehistoryItemGamename = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemGamename == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_lastview;
      LinearLayout gamehistoryItemLastview = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemLastview == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_photo;
      RoundedImageView gamehistoryItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemPhoto == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_playgame;
      TextView gamehistoryItemPlaygame = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemPlaygame == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_time;
      TextView gamehistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemTime == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_topspace;
      View gamehistoryItemTopspace = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemTopspace == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_userdetail;
      TextView gamehistoryItemUserdetail = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemUserdetail == null) {
        break missingId;
      }

      id = R.id.gamehistory_item_username;
      TextView gamehistoryItemUsername = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemUsername == null) {
        break missingId;
      }

      // The lookup searches below the root, so gamehistoryItemView is a different view from the
      // root even though both are LinearLayouts.
      id = R.id.gamehistory_item_view;
      LinearLayout gamehistoryItemView = ViewBindings.findChildViewById(rootView, id);
      if (gamehistoryItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new GamehistoryListItemBinding((LinearLayout) rootView, gamehistoryItemGamename,
          gamehistoryItemLastview, gamehistoryItemPhoto, gamehistoryItemPlaygame,
          gamehistoryItemTime, gamehistoryItemTopspace, gamehistoryItemUserdetail,
          gamehistoryItemUsername, gamehistoryItemView);
    }
    // getResourceName turns the numeric id back into its full resource name, for example one
    // ending in id/gamehistory_item_time when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
