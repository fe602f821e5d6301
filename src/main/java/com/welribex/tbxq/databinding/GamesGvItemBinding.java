/*
 * Wraps the games_gv_item layout, a RelativeLayout holding one ImageView: inflate creates the
 * layout and hands its root to bind, which finds the image by id or throws naming it.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class GamesGvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gamesItemIv;

  private GamesGvItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gamesItemIv) {
    this.rootView = rootView;
    this.gamesItemIv = gamesItemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the item root rather than the
    // parent, which bind needs. The parent only provides layout params.
    View root = inflater.inflate(R.layout.games_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesGvItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // With a single lookup, the only id that can reach the throw is games_item_iv.
    missingId: {
      id = R.id.games_item_iv;
      ImageView gamesItemIv = ViewBindings.findChildViewById(rootView, id);
      if (gamesItemIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new GamesGvItemBinding((RelativeLayout) rootView, gamesItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
