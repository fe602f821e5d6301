/*
 * Binds the recommendfragment_item layout by collecting its nineteen required child views under a
 * RelativeLayout root into final public fields. The two inflate methods create the view tree and
 * pass its root to bind, which is also the entry point for a tree inflated elsewhere. Bind
 * resolves the views one at a time and calls the private constructor only when every one was
 * found, so each instance is complete and its fields never change. The first id that cannot be
 * found ends the lookups with a NullPointerException that names that id.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class RecommendfragmentItemBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recommenditemAgeTv;

  @NonNull
  public final LinearLayout recommenditemAgeView;

  @NonNull
  public final LinearLayout recommenditemCarFlag;

  @NonNull
  public final LinearLayout recommenditemCompanyFlag;

  @NonNull
  public final LinearLayout recommenditemEduFlag;

  /**
   * Typed with a class from an outside tag library; bind's assignment fails with a
   * ClassCastException if the view carrying this id is of another class.
   */
  @NonNull
  public final TagContainerLayout recommenditemFavoriteContainer;

  @NonNull
  public final ImageView recommenditemGenderIcon;

  @NonNull
  public final TextView recommenditemHeightMarrytime;

  @NonNull
  public final LinearLayout recommenditemHouseFlag;

  @NonNull
  public final ImageView recommenditemIsrealname;

  @NonNull
  public final LinearLayout recommenditemIsvip;

  @NonNull
  public final LinearLayout recommenditemPhotonumll;

  @NonNull
  public final TextView recommenditemPhotonumtv;

  /**
   * A child LinearLayout located by id under the root, not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout recommenditemRootview;

  @NonNull
  public final ImageView recommenditemToplike;

  @NonNull
  public final ImageView recommenditemToppass;

  @NonNull
  public final TextView recommenditemUserdetail;

  @NonNull
  public final RoundedImageView recommenditemUserimage;

  @NonNull
  public final TextView recommenditemUsername;

  /**
   * Reached only from bind once all nineteen lookups returned non-null views; it assigns each
   * parameter to its field without further checks.
   */
  private RecommendfragmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recommenditemAgeTv, @NonNull LinearLayout recommenditemAgeView,
      @NonNull LinearLayout recommenditemCarFlag,
      @NonNull LinearLayout recommenditemCompanyFlag,
      @NonNull LinearLayout recommenditemEduFlag,
      @NonNull TagContainerLayout recommenditemFavoriteContainer,
      @NonNull ImageView recommenditemGenderIcon,
      @NonNull TextView recommenditemHeightMarrytime,
      @NonNull LinearLayout recommenditemHouseFlag, @NonNull ImageView recommenditemIsrealname,
      @NonNull LinearLayout recommenditemIsvip, @NonNull LinearLayout recommenditemPhotonumll,
      @NonNull TextView recommenditemPhotonumtv, @NonNull LinearLayout recommenditemRootview,
      @NonNull ImageView recommenditemToplike, @NonNull ImageView recommenditemToppass,
      @NonNull TextView recommenditemUserdetail, @NonNull RoundedImageView recommenditemUserimage,
      @NonNull TextView recommenditemUsername) {
    this.rootView = rootView;
    this.recommenditemAgeTv = recommenditemAgeTv;
    this.recommenditemAgeView = recommenditemAgeView;
    this.recommenditemCarFlag = recommenditemCarFlag;
    this.recommenditemCompanyFlag = recommenditemCompanyFlag;
    this.recommenditemEduFlag = recommenditemEduFlag;
    this.recommenditemFavoriteContainer = recommenditemFavoriteContainer;
    this.recommenditemGenderIcon = recommenditemGenderIcon;
    this.recommenditemHeightMarrytime = recommenditemHeightMarrytime;
    this.recommenditemHouseFlag = recommenditemHouseFlag;
    this.recommenditemIsrealname = recommenditemIsrealname;
    this.recommenditemIsvip = recommenditemIsvip;
    this.recommenditemPhotonumll = recommenditemPhotonumll;
    this.recommenditemPhotonumtv = recommenditemPhotonumtv;
    this.recommenditemRootview = recommenditemRootview;
    this.recommenditemToplike = recommenditemToplike;
    this.recommenditemToppass = recommenditemToppass;
    this.recommenditemUserdetail = recommenditemUserdetail;
    this.recommenditemUserimage = recommenditemUserimage;
    this.recommenditemUsername = recommenditemUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so root-level layout_* attributes in the layout are not
   * applied and the caller must add the returned root itself.
   */
  @NonNull
  public static RecommendfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params; attaching is
    // left to the next step, since inflating with attach true would return the parent, not the new
    // root that bind expects.
    View root = inflater.inflate(R.layout.recommendfragment_item, parent, false);
    // Attaching needs a non-null parent, as addView is called on it before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout; it fails on a missing id, on a view of the wrong
   * class at an id, or on a root that is not a RelativeLayout.
   */
  @NonNull
  public static RecommendfragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the failing view;
    // with toplike (15th) and username (19th) both absent, toplike is reported and the later views
    // are never searched.
    missingId: {
      id = R.id.recommenditem_age_tv;
      // The search covers descendants of rootView only; a root that is not a ViewGroup makes every
      // lookup return null, so recommenditem_age_tv, checked first, would be named.
      TextView recommenditemAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAgeTv == null) {
        break missingId;
      }

      id = R.id.recommenditem_age_view;
      LinearLayout recommenditemAgeView = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAgeView == null) {
        break missingId;
      }

      id = R.id.recommenditem_car_flag;
      LinearLayout recommenditemCarFlag = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemCarFlag == null) {
        break missingId;
      }

      id = R.id.recommenditem_company_flag;
      LinearLayout recommenditemCompanyFlag = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemCompanyFlag == null) {
        break missingId;
      }

      id = R.id.recommenditem_edu_flag;
      LinearLayout recommenditemEduFlag = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemEduFlag == null) {
        break missingId;
      }

      id = R.id.recommenditem_favorite_container;
      TagContainerLayout recommenditemFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.recommenditem_gender_icon;
      ImageView recommenditemGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemGenderIcon == null) {
        break missingId;
      }

      id = R.id.recommenditem_height_marrytime;
      TextView recommenditemHeightMarrytime = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemHeightMarrytime == null) {
        break missingId;
      }

      id = R.id.recommenditem_house_flag;
      LinearLayout recommenditemHouseFlag = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemHouseFlag == null) {
        break missingId;
      }

      id = R.id.recommenditem_isrealname;
      ImageView recommenditemIsrealname = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemIsrealname == null) {
        break missingId;
      }

      id = R.id.recommenditem_isvip;
      LinearLayout recommenditemIsvip = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemIsvip == null) {
        break missingId;
      }

      id = R.id.recommenditem_photonumll;
      LinearLayout recommenditemPhotonumll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemPhotonumll == null) {
        break missingId;
      }

      id = R.id.recommenditem_photonumtv;
      TextView recommenditemPhotonumtv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemPhotonumtv == null) {
        break missingId;
      }

      id = R.id.recommenditem_rootview;
      LinearLayout recommenditemRootview = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemRootview == null) {
        break missingId;
      }

      id = R.id.recommenditem_toplike;
      ImageView recommenditemToplike = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemToplike == null) {
        break missingId;
      }

      id = R.id.recommenditem_toppass;
      ImageView recommenditemToppass = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemToppass == null) {
        break missingId;
      }

      id = R.id.recommenditem_userdetail;
      TextView recommenditemUserdetail = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemUserdetail == null) {
        break missingId;
      }

      id = R.id.recommenditem_userimage;
      RoundedImageView recommenditemUserimage = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemUserimage == null) {
        break missingId;
      }

      id = R.id.recommenditem_username;
      TextView recommenditemUsername = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemUsername == null) {
        break missingId;
      }

      // This cast happens after the nineteen lookups, so a root of another type surfaces as a
      // ClassCastException, not a missing-view message.
      return new RecommendfragmentItemBinding((RelativeLayout) rootView, recommenditemAgeTv,
          recommenditemAgeView, recommenditemCarFlag, recommenditemCompanyFlag, recommenditemEduFlag,
          recommenditemFavoriteContainer, recommenditemGenderIcon, recommenditemHeightMarrytime,
          recommenditemHouseFlag, recommenditemIsrealname, recommenditemIsvip,
          recommenditemPhotonumll, recommenditemPhotonumtv, recommenditemRootview,
          recommenditemToplike, recommenditemToppass, recommenditemUserdetail,
          recommenditemUserimage, recommenditemUsername);
    }
    // Only reached through a break; getResourceName turns the int id into a name such as
    // com.welribex.tbxq:id/recommenditem_toplike for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partially bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
