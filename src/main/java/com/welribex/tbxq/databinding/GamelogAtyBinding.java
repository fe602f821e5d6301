/*
 * Gives typed access to the gamelog_aty layout: a LinearLayout, a SmartRefreshLayout, a
 * RecyclerView, a TextView, an included title bar and a plain View. inflate creates the layout
 * under a RelativeLayout root and passes that root to bind. bind looks up the six ids in order and
 * throws on the first one missing. The title bar is wrapped in its own PublicTitlebarBinding, so
 * its inner views are reached through gamelogTitlebar.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

public final class GamelogAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gamelogNullbg;

  @NonNull
  public final SmartRefreshLayout gamelogRefreshlayout;

  @NonNull
  public final RecyclerView gamelogRv;

  @NonNull
  public final TextView gamelogSwitchfragment;

  @NonNull
  public final PublicTitlebarBinding gamelogTitlebar;

  @NonNull
  public final View gamelogTopline;

  private GamelogAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gamelogNullbg, @NonNull SmartRefreshLayout gamelogRefreshlayout,
      @NonNull RecyclerView gamelogRv, @NonNull TextView gamelogSwitchfragment,
      @NonNull PublicTitlebarBinding gamelogTitlebar, @NonNull View gamelogTopline) {
    this.rootView = rootView;
    this.gamelogNullbg = gamelogNullbg;
    this.gamelogRefreshlayout = gamelogRefreshlayout;
    this.gamelogRv = gamelogRv;
    this.gamelogSwitchfragment = gamelogSwitchfragment;
    this.gamelogTitlebar = gamelogTitlebar;
    this.gamelogTopline = gamelogTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamelogAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamelogAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, since it would then return the parent. The parent is
    // passed only so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.gamelog_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamelogAtyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Breaking out of this labeled block skips construction and falls to the throw, with id
    // holding the id whose lookup returned null.
    missingId: {
      id = R.id.gamelog_nullbg;
      LinearLayout gamelogNullbg = ViewBindings.findChildViewById(rootView, id);
      if (gamelogNullbg == null) {
        break missingId;
      }

      id = R.id.gamelog_refreshlayout;
      SmartRefreshLayout gamelogRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (gamelogRefreshlayout == null) {
        break missingId;
      }

      id = R.id.gamelog_rv;
      RecyclerView gamelogRv = ViewBindings.findChildViewById(rootView, id);
      if (gamelogRv == null) {
        break missingId;
      }

      id = R.id.gamelog_switchfragment;
      TextView gamelogSwitchfragment = ViewBindings.findChildViewById(rootView, id);
      if (gamelogSwitchfragment == null) {
        break missingId;
      }

      id = R.id.gamelog_titlebar;
      View gamelogTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (gamelogTitlebar == null) {
        break missingId;
      }
      // Only the title bar's root is found by id here; the nested binding is built from it before
      // the remaining lookup runs.
      PublicTitlebarBinding binding_gamelogTitlebar = PublicTitlebarBinding.bind(gamelogTitlebar);

      id = R.id.gamelog_topline;
      View gamelogTopline = ViewBindings.findChildViewById(rootView, id);
      if (gamelogTopline == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new GamelogAtyBinding((RelativeLayout) rootView, gamelogNullbg, gamelogRefreshlayout,
          gamelogRv, gamelogSwitchfragment, binding_gamelogTitlebar, gamelogTopline);
    }
    // The message carries the full resource name, e.g. com.welribex.tbxq:id/gamelog_rv when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
