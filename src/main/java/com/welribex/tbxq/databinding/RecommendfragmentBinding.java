/*
 * Gives typed, final references to the fifteen required child views of the recommendfragment
 * layout plus its RelativeLayout root. Both inflate methods inflate that layout and hand the root
 * to bind, and bind can also be called on a root inflated elsewhere. Bind looks up each view by id
 * in a fixed order and calls the private constructor only after every lookup succeeds, so no
 * instance ever holds a null child view. When a view is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class RecommendfragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; it is the same view that was
   * passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recommendfragmentAnimFlower;

  @NonNull
  public final ImageView recommendfragmentAnimMoney;

  @NonNull
  public final LinearLayout recommendfragmentBottomll;

  @NonNull
  public final CardStackView recommendfragmentCardstack;

  @NonNull
  public final ImageView recommendfragmentChat;

  @NonNull
  public final ImageView recommendfragmentFilter;

  @NonNull
  public final ImageView recommendfragmentFlowericon;

  @NonNull
  public final ImageView recommendfragmentLoveuser;

  @NonNull
  public final TextView recommendfragmentOpenvip;

  @NonNull
  public final ImageView recommendfragmentPassuser;

  @NonNull
  public final ImageView recommendfragmentRollback;

  @NonNull
  public final TextView recommendfragmentSendflowerTv;

  /**
   * Declared as plain View, so bind accepts any view class with this id, whereas the other lookups
   * fail with a ClassCastException when the found view is not of the field's type.
   */
  @NonNull
  public final View recommendfragmentStatebarview;

  @NonNull
  public final TextView recommendfragmentTitle;

  @NonNull
  public final LinearLayout recommendfragmentTitlebar;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null views; it just stores
   * them.
   */
  private RecommendfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recommendfragmentAnimFlower,
      @NonNull ImageView recommendfragmentAnimMoney,
      @NonNull LinearLayout recommendfragmentBottomll,
      @NonNull CardStackView recommendfragmentCardstack, @NonNull ImageView recommendfragmentChat,
      @NonNull ImageView recommendfragmentFilter, @NonNull ImageView recommendfragmentFlowericon,
      @NonNull ImageView recommendfragmentLoveuser, @NonNull TextView recommendfragmentOpenvip,
      @NonNull ImageView recommendfragmentPassuser, @NonNull ImageView recommendfragmentRollback,
      @NonNull TextView recommendfragmentSendflowerTv, @NonNull View recommendfragmentStatebarview,
      @NonNull TextView recommendfragmentTitle, @NonNull LinearLayout recommendfragmentTitlebar) {
    this.rootView = rootView;
    this.recommendfragmentAnimFlower = recommendfragmentAnimFlower;
    this.recommendfragmentAnimMoney = recommendfragmentAnimMoney;
    this.recommendfragmentBottomll = recommendfragmentBottomll;
    this.recommendfragmentCardstack = recommendfragmentCardstack;
    this.recommendfragmentChat = recommendfragmentChat;
    this.recommendfragmentFilter = recommendfragmentFilter;
    this.recommendfragmentFlowericon = recommendfragmentFlowericon;
    this.recommendfragmentLoveuser = recommendfragmentLoveuser;
    this.recommendfragmentOpenvip = recommendfragmentOpenvip;
    this.recommendfragmentPassuser = recommendfragmentPassuser;
    this.recommendfragmentRollback = recommendfragmentRollback;
    this.recommendfragmentSendflowerTv = recommendfragmentSendflowerTv;
    this.recommendfragmentStatebarview = recommendfragmentStatebarview;
    this.recommendfragmentTitle = recommendfragmentTitle;
    this.recommendfragmentTitlebar = recommendfragmentTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout_* attributes
   * on the layout's root are dropped and the view is left unattached until the caller adds it.
   */
  @NonNull
  public static RecommendfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches, and bind needs the new view; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.recommendfragment, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in declaration order, so with several views absent only the earliest is reported:
    // if both chat (fifth) and title (fourteenth) are missing, the message names chat.
    missingId: {
      id = R.id.recommendfragment_anim_flower;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // for every id when rootView is not a ViewGroup, which makes the first id here the one
      // reported.
      ImageView recommendfragmentAnimFlower = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentAnimFlower == null) {
        break missingId;
      }

      id = R.id.recommendfragment_anim_money;
      ImageView recommendfragmentAnimMoney = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentAnimMoney == null) {
        break missingId;
      }

      id = R.id.recommendfragment_bottomll;
      LinearLayout recommendfragmentBottomll = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentBottomll == null) {
        break missingId;
      }

      id = R.id.recommendfragment_cardstack;
      CardStackView recommendfragmentCardstack = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentCardstack == null) {
        break missingId;
      }

      id = R.id.recommendfragment_chat;
      ImageView recommendfragmentChat = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentChat == null) {
        break missingId;
      }

      id = R.id.recommendfragment_filter;
      ImageView recommendfragmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentFilter == null) {
        break missingId;
      }

      id = R.id.recommendfragment_flowericon;
      ImageView recommendfragmentFlowericon = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentFlowericon == null) {
        break missingId;
      }

      id = R.id.recommendfragment_loveuser;
      ImageView recommendfragmentLoveuser = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentLoveuser == null) {
        break missingId;
      }

      id = R.id.recommendfragment_openvip;
      TextView recommendfragmentOpenvip = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentOpenvip == null) {
        break missingId;
      }

      id = R.id.recommendfragment_passuser;
      ImageView recommendfragmentPassuser = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentPassuser == null) {
        break missingId;
      }

      id = R.id.recommendfragment_rollback;
      ImageView recommendfragmentRollback = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentRollback == null) {
        break missingId;
      }

      id = R.id.recommendfragment_sendflower_tv;
      TextView recommendfragmentSendflowerTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentSendflowerTv == null) {
        break missingId;
      }

      id = R.id.recommendfragment_statebarview;
      View recommendfragmentStatebarview = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentStatebarview == null) {
        break missingId;
      }

      id = R.id.recommendfragment_title;
      TextView recommendfragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentTitle == null) {
        break missingId;
      }

      id = R.id.recommendfragment_titlebar;
      LinearLayout recommendfragmentTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (recommendfragmentTitlebar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a RelativeLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new RecommendfragmentBinding((RelativeLayout) rootView, recommendfragmentAnimFlower,
          recommendfragmentAnimMoney, recommendfragmentBottomll, recommendfragmentCardstack,
          recommendfragmentChat, recommendfragmentFilter, recommendfragmentFlowericon,
          recommendfragmentLoveuser, recommendfragmentOpenvip, recommendfragmentPassuser,
          recommendfragmentRollback, recommendfragmentSendflowerTv, recommendfragmentStatebarview,
          recommendfragmentTitle, recommendfragmentTitlebar);
    }
    // getResourceName yields the package:type/entry form, e.g.
    // com.welribex.tbxq:id/recommendfragment_chat for the chat view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
