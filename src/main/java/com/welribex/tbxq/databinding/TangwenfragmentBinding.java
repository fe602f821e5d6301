/*
 * Binds the tangwenfragment layout, whose root is a RelativeLayout, to five typed fields: an inbox
 * image and its number text, a MagicIndicator, a plain view and a ViewPager. inflate creates the
 * layout and hands its root to bind. bind looks up each child in a fixed order and either returns
 * a fully populated holder or throws, naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.welribex.tbxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TangwenfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wenfragmentInbox;

  @NonNull
  public final TextView wenfragmentInboxNumber;

  @NonNull
  public final MagicIndicator wenfragmentIndicator;

  @NonNull
  public final View wenfragmentStatebarview;

  @NonNull
  public final ViewPager wenfragmentViewpager;

  /**
   * Reachable only from bind, which has already rejected null for every argument.
   */
  private TangwenfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wenfragmentInbox, @NonNull TextView wenfragmentInboxNumber,
      @NonNull MagicIndicator wenfragmentIndicator, @NonNull View wenfragmentStatebarview,
      @NonNull ViewPager wenfragmentViewpager) {
    this.rootView = rootView;
    this.wenfragmentInbox = wenfragmentInbox;
    this.wenfragmentInboxNumber = wenfragmentInboxNumber;
    this.wenfragmentIndicator = wenfragmentIndicator;
    this.wenfragmentStatebarview = wenfragmentStatebarview;
    this.wenfragmentViewpager = wenfragmentViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangwenfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangwenfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachment is requested, addView does it, so the
    // return value is always the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tangwenfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangwenfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw; only a pass where all five views
    // are found reaches the return.
    missingId: {
      id = R.id.wenfragment_inbox;
      ImageView wenfragmentInbox = ViewBindings.findChildViewById(rootView, id);
      if (wenfragmentInbox == null) {
        break missingId;
      }

      id = R.id.wenfragment_inbox_number;
      TextView wenfragmentInboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (wenfragmentInboxNumber == null) {
        break missingId;
      }

      id = R.id.wenfragment_indicator;
      MagicIndicator wenfragmentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wenfragmentIndicator == null) {
        break missingId;
      }

      id = R.id.wenfragment_statebarview;
      View wenfragmentStatebarview = ViewBindings.findChildViewById(rootView, id);
      if (wenfragmentStatebarview == null) {
        break missingId;
      }

      id = R.id.wenfragment_viewpager;
      ViewPager wenfragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (wenfragmentViewpager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all five
      // lookups have succeeded.
      return new TangwenfragmentBinding((RelativeLayout) rootView, wenfragmentInbox,
          wenfragmentInboxNumber, wenfragmentIndicator, wenfragmentStatebarview,
          wenfragmentViewpager);
    }
    // id still holds the value set just before the failing lookup; with wenfragment_indicator
    // missing, id stays at R.id.wenfragment_indicator and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
