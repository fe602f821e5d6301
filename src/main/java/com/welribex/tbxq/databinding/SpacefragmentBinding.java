/*
 * Holds direct references to the views of the spacefragment layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * resolves nine child views by id and stops at the first one that is absent. It builds the binding
 * only when all nine are present, and the object then exposes them as final fields alongside the
 * root returned by getRoot.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.commonlibrary.ui.HorizontalListView;
import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;
import com.youth.banner.Banner;

public final class SpacefragmentBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached only through getRoot; bind fills it by
   * casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView spacefragmentBannerindi;

  @NonNull
  public final MyGridView spacefragmentGamegv;

  @NonNull
  public final SmartRefreshLayout spacefragmentRefreshlayout;

  @NonNull
  public final RecyclerView spacefragmentRv;

  @NonNull
  public final NestedScrollView spacefragmentScrollview;

  @NonNull
  public final View spacefragmentStatebarview;

  @NonNull
  public final LinearLayout spacefragmentTitlebar;

  @NonNull
  public final Banner spacefragmentTopbanner;

  @NonNull
  public final View spacefragmentTopline;

  private SpacefragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView spacefragmentBannerindi, @NonNull MyGridView spacefragmentGamegv,
      @NonNull SmartRefreshLayout spacefragmentRefreshlayout, @NonNull RecyclerView spacefragmentRv,
      @NonNull NestedScrollView spacefragmentScrollview, @NonNull View spacefragmentStatebarview,
      @NonNull LinearLayout spacefragmentTitlebar, @NonNull Banner spacefragmentTopbanner,
      @NonNull View spacefragmentTopline) {
    this.rootView = rootView;
    this.spacefragmentBannerindi = spacefragmentBannerindi;
    this.spacefragmentGamegv = spacefragmentGamegv;
    this.spacefragmentRefreshlayout = spacefragmentRefreshlayout;
    this.spacefragmentRv = spacefragmentRv;
    this.spacefragmentScrollview = spacefragmentScrollview;
    this.spacefragmentStatebarview = spacefragmentStatebarview;
    this.spacefragmentTitlebar = spacefragmentTitlebar;
    this.spacefragmentTopbanner = spacefragmentTopbanner;
    this.spacefragmentTopline = spacefragmentTopline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from parent
    // without attaching it. Attaching, when asked for, is done by the next lines, so bind always
    // receives the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.spacefragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacefragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so breaking out of this block leaves id holding
    // the first missing view's id, and later views are not checked. If spacefragment_topbanner and
    // spacefragment_topline were both absent, only spacefragment_topbanner would be reported.
    missingId: {
      id = R.id.spacefragment_bannerindi;
      HorizontalListView spacefragmentBannerindi = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentBannerindi == null) {
        break missingId;
      }

      id = R.id.spacefragment_gamegv;
      MyGridView spacefragmentGamegv = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentGamegv == null) {
        break missingId;
      }

      id = R.id.spacefragment_refreshlayout;
      SmartRefreshLayout spacefragmentRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentRefreshlayout == null) {
        break missingId;
      }

      id = R.id.spacefragment_rv;
      RecyclerView spacefragmentRv = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentRv == null) {
        break missingId;
      }

      // The layout id has a double underscore, but it still fills the field
      // spacefragmentScrollview despite the different spelling.
      id = R.id.spacefragment__scrollview;
      NestedScrollView spacefragmentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentScrollview == null) {
        break missingId;
      }

      id = R.id.spacefragment_statebarview;
      View spacefragmentStatebarview = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentStatebarview == null) {
        break missingId;
      }

      id = R.id.spacefragment_titlebar;
      LinearLayout spacefragmentTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentTitlebar == null) {
        break missingId;
      }

      id = R.id.spacefragment_topbanner;
      Banner spacefragmentTopbanner = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentTopbanner == null) {
        break missingId;
      }

      id = R.id.spacefragment_topline;
      View spacefragmentTopline = ViewBindings.findChildViewById(rootView, id);
      if (spacefragmentTopline == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new SpacefragmentBinding((RelativeLayout) rootView, spacefragmentBannerindi,
          spacefragmentGamegv, spacefragmentRefreshlayout, spacefragmentRv, spacefragmentScrollview,
          spacefragmentStatebarview, spacefragmentTitlebar, spacefragmentTopbanner,
          spacefragmentTopline);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
