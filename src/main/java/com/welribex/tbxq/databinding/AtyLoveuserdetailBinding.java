/*
 * Holds typed references to the views of the aty_loveuserdetail layout that carry the ids looked
 * up in bind, so screen code can reach them without its own lookups. Callers enter through
 * inflate, which inflates the layout and hands the new root to bind, or they call bind directly on
 * a tree that is already inflated. bind looks up each id in a fixed order beneath the root and
 * stops at the first one that is absent, throwing a NullPointerException that names it. When every
 * lookup succeeds, bind passes all the views, plus a nested PublicTitlebarBinding for the title
 * bar, to the private constructor, and getRoot then returns the root RelativeLayout.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

/**
 * 爱心用户详情页
 */
public final class AtyLoveuserdetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as a RelativeLayout because bind casts the view it receives to
   * that type. It is private and is reached only through getRoot. The lookups in bind search
   * beneath this view, so the root itself is never one of the public fields below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView atyloveuserdetailAboutme;

  /**
   * RoundedImageView comes from the makeramen library and extends ImageView, so code that loads
   * images into an ImageView can take this field as it is. Its declared type must match the class
   * used in the layout under atyloveuserdetail_aboutmeimage, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView atyloveuserdetailAboutmeimage;

  @NonNull
  public final LinearLayout atyloveuserdetailAboutmell;

  @NonNull
  public final TextView atyloveuserdetailAboutmename;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout puts under
   * atyloveuserdetail_aboutmespaceview. Narrowing this type would also require that id to be of
   * the narrower class, or the lookup's assignment would throw ClassCastException.
   */
  @NonNull
  public final View atyloveuserdetailAboutmespaceview;

  @NonNull
  public final ImageView atyloveuserdetailAnimationiv;

  @NonNull
  public final RoundedImageView atyloveuserdetailAuthimage;

  @NonNull
  public final LinearLayout atyloveuserdetailControl;

  @NonNull
  public final TextView atyloveuserdetailEducation;

  /**
   * The text and its holder are kept as two separate references: the TextView under
   * atyloveuserdetail_educationtagname and the LinearLayout under
   * atyloveuserdetail_educationtagname_tagll. Callers can therefore change the text and the
   * holder, for example its visibility, independently of each other.
   */
  @NonNull
  public final TextView atyloveuserdetailEducationtagname;

  @NonNull
  public final LinearLayout atyloveuserdetailEducationtagnameTagll;

  @NonNull
  public final ImageView atyloveuserdetailFlowericon;

  /**
   * A RelativeLayout, unlike most containers here, which are LinearLayouts. Code that sets layout
   * params on its children must use RelativeLayout.LayoutParams, because a parent only honours
   * params of its own kind.
   */
  @NonNull
  public final RelativeLayout atyloveuserdetailFlowerrl;

  /**
   * Follows the same text-plus-holder pairing as the education fields. Each of havecar, havehouse,
   * height, homeaddress, marrystate, marrytime, star, weight and workaddress has a TextView and a
   * LinearLayout whose id adds the _tagll suffix. Both members of a pair must exist in the layout,
   * since a missing holder fails bind just as a missing text does.
   */
  @NonNull
  public final TextView atyloveuserdetailHavecar;

  @NonNull
  public final LinearLayout atyloveuserdetailHavecarTagll;

  @NonNull
  public final TextView atyloveuserdetailHavehouse;

  @NonNull
  public final LinearLayout atyloveuserdetailHavehouseTagll;

  @NonNull
  public final TextView atyloveuserdetailHeight;

  @NonNull
  public final LinearLayout atyloveuserdetailHeightTagll;

  @NonNull
  public final TextView atyloveuserdetailHomeaddress;

  @NonNull
  public final LinearLayout atyloveuserdetailHomeaddressTagll;

  @NonNull
  public final LinearLayout atyloveuserdetailInterestll;

  /**
   * Tag view from the co.lujun androidtagview library, looked up under
   * atyloveuserdetail_interesttag. bind assigns the found view straight to this type, so the
   * layout must use this class or a subclass of it under that id.
   */
  @NonNull
  public final TagContainerLayout atyloveuserdetailInteresttag;

  @NonNull
  public final TextView atyloveuserdetailInteresttitle;

  /**
   * Typed as a LinearLayout, although its neighbours Isvip and Loveuser are images. bind requires
   * the view under atyloveuserdetail_isrealname to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout atyloveuserdetailIsrealname;

  @NonNull
  public final ImageView atyloveuserdetailIsvip;

  @NonNull
  public final LinearLayout atyloveuserdetailIsvipll;

  @NonNull
  public final LinearLayout atyloveuserdetailLifephotoll;

  @NonNull
  public final ImageView atyloveuserdetailLoveuser;

  @NonNull
  public final TextView atyloveuserdetailMarrystate;

  @NonNull
  public final LinearLayout atyloveuserdetailMarrystateTagll;

  @NonNull
  public final TextView atyloveuserdetailMarrytime;

  @NonNull
  public final LinearLayout atyloveuserdetailMarrytimeTagll;

  @NonNull
  public final TextView atyloveuserdetailMoney;

  @NonNull
  public final ImageView atyloveuserdetailMoneyicon;

  @NonNull
  public final ImageView atyloveuserdetailPassuser;

  @NonNull
  public final ImageView atyloveuserdetailPlayvoice;

  /**
   * Icon and label pairs under the _realnamell_iv/_tv and _realphotoll_iv/_tv ids. These are four
   * independent lookups, so each of the four views must be present on its own.
   */
  @NonNull
  public final ImageView atyloveuserdetailRealnamellIv;

  @NonNull
  public final TextView atyloveuserdetailRealnamellTv;

  @NonNull
  public final ImageView atyloveuserdetailRealphotollIv;

  @NonNull
  public final TextView atyloveuserdetailRealphotollTv;

  /**
   * Despite its id, this LinearLayout is not the binding root. getRoot returns the RelativeLayout
   * passed to bind, and this view is found among that root's descendants.
   */
  @NonNull
  public final LinearLayout atyloveuserdetailRootll;

  @NonNull
  public final TextView atyloveuserdetailStar;

  @NonNull
  public final LinearLayout atyloveuserdetailStarTagll;

  @NonNull
  public final LinearLayout atyloveuserdetailTangwenll;

  /**
   * The only field that holds a binding instead of a view. bind finds the
   * atyloveuserdetail_titlebar view and wraps it with PublicTitlebarBinding.bind, so the title
   * bar's own children are reached through this object's fields.
   */
  @NonNull
  public final PublicTitlebarBinding atyloveuserdetailTitlebar;

  /**
   * One of four RoundedImageView fields, together with Aboutmeimage, Authimage and
   * tangwenOnePicRv. All four are looked up separately, and each must exist under its own id.
   */
  @NonNull
  public final RoundedImageView atyloveuserdetailUserimage;

  @NonNull
  public final TextView atyloveuserdetailUserinfo;

  @NonNull
  public final TextView atyloveuserdetailUsername;

  /**
   * Another RelativeLayout container, so any children added to it at runtime need
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout atyloveuserdetailVoicerl;

  @NonNull
  public final TextView atyloveuserdetailVoicetheme;

  /**
   * atyloveuserdetailVoicetime and atyloveuserdetailVoicetimeS are two distinct TextViews, found
   * under the voicetime and voicetime_s ids. Updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView atyloveuserdetailVoicetime;

  @NonNull
  public final TextView atyloveuserdetailVoicetimeS;

  @NonNull
  public final TextView atyloveuserdetailWeight;

  @NonNull
  public final LinearLayout atyloveuserdetailWeightTagll;

  @NonNull
  public final TextView atyloveuserdetailWork;

  @NonNull
  public final TextView atyloveuserdetailWorkaddress;

  @NonNull
  public final LinearLayout atyloveuserdetailWorkaddressTagll;

  @NonNull
  public final LinearLayout atyloveuserdetailWorkll;

  /**
   * From here on the ids use the recommenditem_ and tangwen_ prefixes instead of
   * atyloveuserdetail_. bind still looks them up beneath the same root, so these views must sit
   * inside this tree to be found. The recommenditem fields come as six numbered triples of
   * ImageView, LinearLayout and TextView, auth1 through auth6, and each is looked up separately.
   */
  @NonNull
  public final ImageView recommenditemAuth1Iv;

  @NonNull
  public final LinearLayout recommenditemAuth1Ll;

  @NonNull
  public final TextView recommenditemAuth1Tv;

  @NonNull
  public final ImageView recommenditemAuth2Iv;

  @NonNull
  public final LinearLayout recommenditemAuth2Ll;

  @NonNull
  public final TextView recommenditemAuth2Tv;

  @NonNull
  public final ImageView recommenditemAuth3Iv;

  @NonNull
  public final LinearLayout recommenditemAuth3Ll;

  @NonNull
  public final TextView recommenditemAuth3Tv;

  @NonNull
  public final ImageView recommenditemAuth4Iv;

  @NonNull
  public final LinearLayout recommenditemAuth4Ll;

  @NonNull
  public final TextView recommenditemAuth4Tv;

  @NonNull
  public final ImageView recommenditemAuth5Iv;

  @NonNull
  public final LinearLayout recommenditemAuth5Ll;

  @NonNull
  public final TextView recommenditemAuth5Tv;

  @NonNull
  public final ImageView recommenditemAuth6Iv;

  @NonNull
  public final LinearLayout recommenditemAuth6Ll;

  @NonNull
  public final TextView recommenditemAuth6Tv;

  /**
   * Held separately from the six numbered LinearLayouts under recommenditem_authll. bind requires
   * it in addition to all of them.
   */
  @NonNull
  public final LinearLayout recommenditemAuthll;

  @NonNull
  public final ImageView recommenditemAuthshow;

  /**
   * ExpandableTextView comes from the com.ctetin expandabletextviewlibrary. Like the other fields,
   * its declared type must match the class used in the layout, or the lookup's assignment fails.
   */
  @NonNull
  public final ExpandableTextView tangwenContent;

  /**
   * tangwenFourPicGv and tangwenNinePicGv are two separate MyGridView instances from
   * com.welribex.tbxq.ui, found under tangwen_fourPic_gv and tangwen_ninePic_gv. Both must exist
   * for bind to succeed, whichever of them a screen shows.
   */
  @NonNull
  public final MyGridView tangwenFourPicGv;

  @NonNull
  public final LinearLayout tangwenMorell;

  @NonNull
  public final MyGridView tangwenNinePicGv;

  @NonNull
  public final ImageView tangwenOnePicPlayicon;

  /**
   * tangwenOnePicRl, tangwenOnePicRv and tangwenOnePicPlayicon are found under the tangwen_onePic_
   * ids. Resource ids are case-sensitive, so the mixed-case onePic segment must be spelled exactly
   * the same in the layout and in R.
   */
  @NonNull
  public final RelativeLayout tangwenOnePicRl;

  @NonNull
  public final RoundedImageView tangwenOnePicRv;

  @NonNull
  public final TextView tangwenPosition;

  @NonNull
  public final LinearLayout tangwenPositionll;

  /**
   * tangwenPraiseiv, tangwenPraisell and tangwenPraisetv are separate lookups under
   * tangwen_praiseiv, tangwen_praisell and tangwen_praisetv. bind checks only that each id exists
   * somewhere under the root, not that the image and text sit inside the LinearLayout.
   */
  @NonNull
  public final ImageView tangwenPraiseiv;

  @NonNull
  public final LinearLayout tangwenPraisell;

  @NonNull
  public final TextView tangwenPraisetv;

  @NonNull
  public final TextView tangwenReadtv;

  @NonNull
  public final TextView tangwenReplytv;

  /**
   * Last field and last lookup in bind. Fields, constructor parameters and the constructor call in
   * bind all list the views in the same order from first to last.
   */
  @NonNull
  public final TextView tangwenSendtime;

  /**
   * Private, so instances come only from bind, which passes views that have already passed the
   * null checks. Arguments are matched by position, and many neighbours share a type, such as
   * TextView next to TextView. Swapping two of them in a call would still compile but would point
   * fields at the wrong views, so an added view must go at the same spot in the field list, this
   * parameter list and the call in bind.
   */
  private AtyLoveuserdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView atyloveuserdetailAboutme, @NonNull RoundedImageView atyloveuserdetailAboutmeimage,
      @NonNull LinearLayout atyloveuserdetailAboutmell, @NonNull TextView atyloveuserdetailAboutmename,
      @NonNull View atyloveuserdetailAboutmespaceview, @NonNull ImageView atyloveuserdetailAnimationiv,
      @NonNull RoundedImageView atyloveuserdetailAuthimage,
      @NonNull LinearLayout atyloveuserdetailControl, @NonNull TextView atyloveuserdetailEducation,
      @NonNull TextView atyloveuserdetailEducationtagname,
      @NonNull LinearLayout atyloveuserdetailEducationtagnameTagll,
      @NonNull ImageView atyloveuserdetailFlowericon, @NonNull RelativeLayout atyloveuserdetailFlowerrl,
      @NonNull TextView atyloveuserdetailHavecar, @NonNull LinearLayout atyloveuserdetailHavecarTagll,
      @NonNull TextView atyloveuserdetailHavehouse, @NonNull LinearLayout atyloveuserdetailHavehouseTagll,
      @NonNull TextView atyloveuserdetailHeight, @NonNull LinearLayout atyloveuserdetailHeightTagll,
      @NonNull TextView atyloveuserdetailHomeaddress,
      @NonNull LinearLayout atyloveuserdetailHomeaddressTagll,
      @NonNull LinearLayout atyloveuserdetailInterestll,
      @NonNull TagContainerLayout atyloveuserdetailInteresttag, @NonNull TextView atyloveuserdetailInteresttitle,
      @NonNull LinearLayout atyloveuserdetailIsrealname, @NonNull ImageView atyloveuserdetailIsvip,
      @NonNull LinearLayout atyloveuserdetailIsvipll, @NonNull LinearLayout atyloveuserdetailLifephotoll,
      @NonNull ImageView atyloveuserdetailLoveuser, @NonNull TextView atyloveuserdetailMarrystate,
      @NonNull LinearLayout atyloveuserdetailMarrystateTagll, @NonNull TextView atyloveuserdetailMarrytime,
      @NonNull LinearLayout atyloveuserdetailMarrytimeTagll, @NonNull TextView atyloveuserdetailMoney,
      @NonNull ImageView atyloveuserdetailMoneyicon, @NonNull ImageView atyloveuserdetailPassuser,
      @NonNull ImageView atyloveuserdetailPlayvoice,
      @NonNull ImageView atyloveuserdetailRealnamellIv, @NonNull TextView atyloveuserdetailRealnamellTv,
      @NonNull ImageView atyloveuserdetailRealphotollIv, @NonNull TextView atyloveuserdetailRealphotollTv,
      @NonNull LinearLayout atyloveuserdetailRootll,
      @NonNull TextView atyloveuserdetailStar, @NonNull LinearLayout atyloveuserdetailStarTagll,
      @NonNull LinearLayout atyloveuserdetailTangwenll,
      @NonNull PublicTitlebarBinding atyloveuserdetailTitlebar,
      @NonNull RoundedImageView atyloveuserdetailUserimage, @NonNull TextView atyloveuserdetailUserinfo,
      @NonNull TextView atyloveuserdetailUsername, @NonNull RelativeLayout atyloveuserdetailVoicerl,
      @NonNull TextView atyloveuserdetailVoicetheme, @NonNull TextView atyloveuserdetailVoicetime,
      @NonNull TextView atyloveuserdetailVoicetimeS, @NonNull TextView atyloveuserdetailWeight,
      @NonNull LinearLayout atyloveuserdetailWeightTagll, @NonNull TextView atyloveuserdetailWork,
      @NonNull TextView atyloveuserdetailWorkaddress,
      @NonNull LinearLayout atyloveuserdetailWorkaddressTagll, @NonNull LinearLayout atyloveuserdetailWorkll,
      @NonNull ImageView recommenditemAuth1Iv, @NonNull LinearLayout recommenditemAuth1Ll,
      @NonNull TextView recommenditemAuth1Tv, @NonNull ImageView recommenditemAuth2Iv,
      @NonNull LinearLayout recommenditemAuth2Ll, @NonNull TextView recommenditemAuth2Tv,
      @NonNull ImageView recommenditemAuth3Iv, @NonNull LinearLayout recommenditemAuth3Ll,
      @NonNull TextView recommenditemAuth3Tv, @NonNull ImageView recommenditemAuth4Iv,
      @NonNull LinearLayout recommenditemAuth4Ll, @NonNull TextView recommenditemAuth4Tv,
      @NonNull ImageView recommenditemAuth5Iv, @NonNull LinearLayout recommenditemAuth5Ll,
      @NonNull TextView recommenditemAuth5Tv, @NonNull ImageView recommenditemAuth6Iv,
      @NonNull LinearLayout recommenditemAuth6Ll, @NonNull TextView recommenditemAuth6Tv,
      @NonNull LinearLayout recommenditemAuthll, @NonNull ImageView recommenditemAuthshow,
      @NonNull ExpandableTextView tangwenContent, @NonNull MyGridView tangwenFourPicGv,
      @NonNull LinearLayout tangwenMorell, @NonNull MyGridView tangwenNinePicGv,
      @NonNull ImageView tangwenOnePicPlayicon, @NonNull RelativeLayout tangwenOnePicRl,
      @NonNull RoundedImageView tangwenOnePicRv, @NonNull TextView tangwenPosition,
      @NonNull LinearLayout tangwenPositionll, @NonNull ImageView tangwenPraiseiv,
      @NonNull LinearLayout tangwenPraisell, @NonNull TextView tangwenPraisetv,
      @NonNull TextView tangwenReadtv, @NonNull TextView tangwenReplytv,
      @NonNull TextView tangwenSendtime) {
    // Plain assignments with no checks. The androidx @NonNull is an annotation for tools and does
    // not reject null at runtime, so the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.atyloveuserdetailAboutme = atyloveuserdetailAboutme;
    this.atyloveuserdetailAboutmeimage = atyloveuserdetailAboutmeimage;
    this.atyloveuserdetailAboutmell = atyloveuserdetailAboutmell;
    this.atyloveuserdetailAboutmename = atyloveuserdetailAboutmename;
    this.atyloveuserdetailAboutmespaceview = atyloveuserdetailAboutmespaceview;
    this.atyloveuserdetailAnimationiv = atyloveuserdetailAnimationiv;
    this.atyloveuserdetailAuthimage = atyloveuserdetailAuthimage;
    this.atyloveuserdetailControl = atyloveuserdetailControl;
    this.atyloveuserdetailEducation = atyloveuserdetailEducation;
    this.atyloveuserdetailEducationtagname = atyloveuserdetailEducationtagname;
    this.atyloveuserdetailEducationtagnameTagll = atyloveuserdetailEducationtagnameTagll;
    this.atyloveuserdetailFlowericon = atyloveuserdetailFlowericon;
    this.atyloveuserdetailFlowerrl = atyloveuserdetailFlowerrl;
    this.atyloveuserdetailHavecar = atyloveuserdetailHavecar;
    this.atyloveuserdetailHavecarTagll = atyloveuserdetailHavecarTagll;
    this.atyloveuserdetailHavehouse = atyloveuserdetailHavehouse;
    this.atyloveuserdetailHavehouseTagll = atyloveuserdetailHavehouseTagll;
    this.atyloveuserdetailHeight = atyloveuserdetailHeight;
    this.atyloveuserdetailHeightTagll = atyloveuserdetailHeightTagll;
    this.atyloveuserdetailHomeaddress = atyloveuserdetailHomeaddress;
    this.atyloveuserdetailHomeaddressTagll = atyloveuserdetailHomeaddressTagll;
    this.atyloveuserdetailInterestll = atyloveuserdetailInterestll;
    this.atyloveuserdetailInteresttag = atyloveuserdetailInteresttag;
    this.atyloveuserdetailInteresttitle = atyloveuserdetailInteresttitle;
    this.atyloveuserdetailIsrealname = atyloveuserdetailIsrealname;
    this.atyloveuserdetailIsvip = atyloveuserdetailIsvip;
    this.atyloveuserdetailIsvipll = atyloveuserdetailIsvipll;
    this.atyloveuserdetailLifephotoll = atyloveuserdetailLifephotoll;
    this.atyloveuserdetailLoveuser = atyloveuserdetailLoveuser;
    this.atyloveuserdetailMarrystate = atyloveuserdetailMarrystate;
    this.atyloveuserdetailMarrystateTagll = atyloveuserdetailMarrystateTagll;
    this.atyloveuserdetailMarrytime = atyloveuserdetailMarrytime;
    this.atyloveuserdetailMarrytimeTagll = atyloveuserdetailMarrytimeTagll;
    this.atyloveuserdetailMoney = atyloveuserdetailMoney;
    this.atyloveuserdetailMoneyicon = atyloveuserdetailMoneyicon;
    this.atyloveuserdetailPassuser = atyloveuserdetailPassuser;
    this.atyloveuserdetailPlayvoice = atyloveuserdetailPlayvoice;
    this.atyloveuserdetailRealnamellIv = atyloveuserdetailRealnamellIv;
    this.atyloveuserdetailRealnamellTv = atyloveuserdetailRealnamellTv;
    this.atyloveuserdetailRealphotollIv = atyloveuserdetailRealphotollIv;
    this.atyloveuserdetailRealphotollTv = atyloveuserdetailRealphotollTv;
    this.atyloveuserdetailRootll = atyloveuserdetailRootll;
    this.atyloveuserdetailStar = atyloveuserdetailStar;
    this.atyloveuserdetailStarTagll = atyloveuserdetailStarTagll;
    this.atyloveuserdetailTangwenll = atyloveuserdetailTangwenll;
    // Stores the nested title bar binding built in bind, not the raw title bar view.
    this.atyloveuserdetailTitlebar = atyloveuserdetailTitlebar;
    this.atyloveuserdetailUserimage = atyloveuserdetailUserimage;
    this.atyloveuserdetailUserinfo = atyloveuserdetailUserinfo;
    this.atyloveuserdetailUsername = atyloveuserdetailUsername;
    this.atyloveuserdetailVoicerl = atyloveuserdetailVoicerl;
    this.atyloveuserdetailVoicetheme = atyloveuserdetailVoicetheme;
    this.atyloveuserdetailVoicetime = atyloveuserdetailVoicetime;
    this.atyloveuserdetailVoicetimeS = atyloveuserdetailVoicetimeS;
    this.atyloveuserdetailWeight = atyloveuserdetailWeight;
    this.atyloveuserdetailWeightTagll = atyloveuserdetailWeightTagll;
    this.atyloveuserdetailWork = atyloveuserdetailWork;
    this.atyloveuserdetailWorkaddress = atyloveuserdetailWorkaddress;
    this.atyloveuserdetailWorkaddressTagll = atyloveuserdetailWorkaddressTagll;
    this.atyloveuserdetailWorkll = atyloveuserdetailWorkll;
    this.recommenditemAuth1Iv = recommenditemAuth1Iv;
    this.recommenditemAuth1Ll = recommenditemAuth1Ll;
    this.recommenditemAuth1Tv = recommenditemAuth1Tv;
    this.recommenditemAuth2Iv = recommenditemAuth2Iv;
    this.recommenditemAuth2Ll = recommenditemAuth2Ll;
    this.recommenditemAuth2Tv = recommenditemAuth2Tv;
    this.recommenditemAuth3Iv = recommenditemAuth3Iv;
    this.recommenditemAuth3Ll = recommenditemAuth3Ll;
    this.recommenditemAuth3Tv = recommenditemAuth3Tv;
    this.recommenditemAuth4Iv = recommenditemAuth4Iv;
    this.recommenditemAuth4Ll = recommenditemAuth4Ll;
    this.recommenditemAuth4Tv = recommenditemAuth4Tv;
    this.recommenditemAuth5Iv = recommenditemAuth5Iv;
    this.recommenditemAuth5Ll = recommenditemAuth5Ll;
    this.recommenditemAuth5Tv = recommenditemAuth5Tv;
    this.recommenditemAuth6Iv = recommenditemAuth6Iv;
    this.recommenditemAuth6Ll = recommenditemAuth6Ll;
    this.recommenditemAuth6Tv = recommenditemAuth6Tv;
    this.recommenditemAuthll = recommenditemAuthll;
    this.recommenditemAuthshow = recommenditemAuthshow;
    this.tangwenContent = tangwenContent;
    this.tangwenFourPicGv = tangwenFourPicGv;
    this.tangwenMorell = tangwenMorell;
    this.tangwenNinePicGv = tangwenNinePicGv;
    this.tangwenOnePicPlayicon = tangwenOnePicPlayicon;
    this.tangwenOnePicRl = tangwenOnePicRl;
    this.tangwenOnePicRv = tangwenOnePicRv;
    this.tangwenPosition = tangwenPosition;
    this.tangwenPositionll = tangwenPositionll;
    this.tangwenPraiseiv = tangwenPraiseiv;
    this.tangwenPraisell = tangwenPraisell;
    this.tangwenPraisetv = tangwenPraisetv;
    this.tangwenReadtv = tangwenReadtv;
    this.tangwenReplytv = tangwenReplytv;
    this.tangwenSendtime = tangwenSendtime;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * for an override. The whole bound tree hangs from this view, so it is what gets passed to
   * setContentView or returned as a fragment's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching. With a null parent
   * the inflater creates no layout params for the root, so layout_ attributes on the root element
   * take effect only once the view is added to a container, for example by setContentView.
   */
  @NonNull
  public static AtyLoveuserdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent, if given, is passed to the inflater
   * only so it can build layout params suited to that parent's type. Whether the view is actually
   * added to the parent is decided by attachToParent below.
   */
  @NonNull
  public static AtyLoveuserdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // instead of the new layout root, and bind needs the layout root. Adding the view separately
    // keeps the returned view the layout root in both cases.
    View root = inflater.inflate(R.layout.aty_loveuserdetail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. Example: inflate(inflater, container, true) adds the new root as the last child of
    // container and still returns a binding over that root, not over container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding happens before binding, so if an id is missing and bind throws, the new root may
    // already be attached to the parent.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree, for example a view handed to a fragment after inflation.
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException, and it
   * must contain every id looked up below. The first lookup that returns null ends the search, so
   * only the first missing id in this order is reported. Example: if both
   * atyloveuserdetail_aboutme and tangwen_sendtime are absent, only the aboutme id is named.
   */
  @NonNull
  public static AtyLoveuserdetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it stays in scope after a break. It holds the id of the
    // lookup attempted last, which is the one that failed.
    int id;
    // Labeled block used as a forward jump: break missingId leaves the block and falls through to
    // the error code after it, while the success path leaves through the return inside. The label
    // shares its name with the String declared after the block. Labels and variables live in
    // different namespaces in Java, so the two do not clash.
    missingId: {
      // Each step follows one pattern: store the id, look it up, break on null. findChildViewById
      // is generic, so its result is cast to the declared type on assignment. A view of an
      // unrelated class under this id would therefore throw ClassCastException here rather than
      // fail the null check.
      id = R.id.atyloveuserdetail_aboutme;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup, in which case this first lookup
      // already fails.
      TextView atyloveuserdetailAboutme = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAboutme == null) {
        // Breaking instead of throwing at each step keeps a single error path after the block,
        // with id telling which lookup failed.
        break missingId;
      }

      id = R.id.atyloveuserdetail_aboutmeimage;
      RoundedImageView atyloveuserdetailAboutmeimage = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAboutmeimage == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_aboutmell;
      LinearLayout atyloveuserdetailAboutmell = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAboutmell == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_aboutmename;
      TextView atyloveuserdetailAboutmename = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAboutmename == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_aboutmespaceview;
      // The target here is a plain View, so no cast can fail at this step; only a missing id stops
      // it.
      View atyloveuserdetailAboutmespaceview = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAboutmespaceview == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_animationiv;
      ImageView atyloveuserdetailAnimationiv = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAnimationiv == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_authimage;
      RoundedImageView atyloveuserdetailAuthimage = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailAuthimage == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_control;
      LinearLayout atyloveuserdetailControl = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailControl == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_education;
      TextView atyloveuserdetailEducation = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailEducation == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_educationtagname;
      TextView atyloveuserdetailEducationtagname = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailEducationtagname == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_educationtagname_tagll;
      LinearLayout atyloveuserdetailEducationtagnameTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailEducationtagnameTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_flowericon;
      ImageView atyloveuserdetailFlowericon = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailFlowericon == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_flowerrl;
      RelativeLayout atyloveuserdetailFlowerrl = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailFlowerrl == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_havecar;
      TextView atyloveuserdetailHavecar = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHavecar == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_havecar_tagll;
      LinearLayout atyloveuserdetailHavecarTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHavecarTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_havehouse;
      TextView atyloveuserdetailHavehouse = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHavehouse == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_havehouse_tagll;
      LinearLayout atyloveuserdetailHavehouseTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHavehouseTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_height;
      TextView atyloveuserdetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHeight == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_height_tagll;
      LinearLayout atyloveuserdetailHeightTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHeightTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_homeaddress;
      TextView atyloveuserdetailHomeaddress = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHomeaddress == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_homeaddress_tagll;
      LinearLayout atyloveuserdetailHomeaddressTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailHomeaddressTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_interestll;
      LinearLayout atyloveuserdetailInterestll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailInterestll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_interesttag;
      TagContainerLayout atyloveuserdetailInteresttag = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailInteresttag == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_interesttitle;
      TextView atyloveuserdetailInteresttitle = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailInteresttitle == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_isrealname;
      LinearLayout atyloveuserdetailIsrealname = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailIsrealname == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_isvip;
      ImageView atyloveuserdetailIsvip = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailIsvip == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_isvipll;
      LinearLayout atyloveuserdetailIsvipll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailIsvipll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_lifephotoll;
      LinearLayout atyloveuserdetailLifephotoll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailLifephotoll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_loveuser;
      ImageView atyloveuserdetailLoveuser = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailLoveuser == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_marrystate;
      TextView atyloveuserdetailMarrystate = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMarrystate == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_marrystate_tagll;
      LinearLayout atyloveuserdetailMarrystateTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMarrystateTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_marrytime;
      TextView atyloveuserdetailMarrytime = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMarrytime == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_marrytime_tagll;
      LinearLayout atyloveuserdetailMarrytimeTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMarrytimeTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_money;
      TextView atyloveuserdetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMoney == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_moneyicon;
      ImageView atyloveuserdetailMoneyicon = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailMoneyicon == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_passuser;
      ImageView atyloveuserdetailPassuser = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailPassuser == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_playvoice;
      ImageView atyloveuserdetailPlayvoice = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailPlayvoice == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_realnamell_iv;
      ImageView atyloveuserdetailRealnamellIv = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailRealnamellIv == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_realnamell_tv;
      TextView atyloveuserdetailRealnamellTv = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailRealnamellTv == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_realphotoll_iv;
      ImageView atyloveuserdetailRealphotollIv = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailRealphotollIv == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_realphotoll_tv;
      TextView atyloveuserdetailRealphotollTv = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailRealphotollTv == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_rootll;
      LinearLayout atyloveuserdetailRootll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailRootll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_star;
      TextView atyloveuserdetailStar = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailStar == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_star_tagll;
      LinearLayout atyloveuserdetailStarTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailStarTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_tangwenll;
      LinearLayout atyloveuserdetailTangwenll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailTangwenll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_titlebar;
      // Found as a plain View because it is bound as a separate binding below instead of being
      // stored as a view.
      View atyloveuserdetailTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailTitlebar == null) {
        break missingId;
      }
      // Binds the title bar's own children, using the found view as that binding's root. This runs
      // before the remaining lookups, so the title bar is bound even when a later id turns out to
      // be missing and bind then throws.
      PublicTitlebarBinding binding_atyloveuserdetailTitlebar = PublicTitlebarBinding.bind(atyloveuserdetailTitlebar);

      id = R.id.atyloveuserdetail_userimage;
      RoundedImageView atyloveuserdetailUserimage = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailUserimage == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_userinfo;
      TextView atyloveuserdetailUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailUserinfo == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_username;
      TextView atyloveuserdetailUsername = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailUsername == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_voicerl;
      RelativeLayout atyloveuserdetailVoicerl = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailVoicerl == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_voicetheme;
      TextView atyloveuserdetailVoicetheme = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailVoicetheme == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_voicetime;
      TextView atyloveuserdetailVoicetime = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailVoicetime == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_voicetime_s;
      TextView atyloveuserdetailVoicetimeS = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailVoicetimeS == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_weight;
      TextView atyloveuserdetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWeight == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_weight_tagll;
      LinearLayout atyloveuserdetailWeightTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWeightTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_work;
      TextView atyloveuserdetailWork = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWork == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_workaddress;
      TextView atyloveuserdetailWorkaddress = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWorkaddress == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_workaddress_tagll;
      LinearLayout atyloveuserdetailWorkaddressTagll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWorkaddressTagll == null) {
        break missingId;
      }

      id = R.id.atyloveuserdetail_workll;
      LinearLayout atyloveuserdetailWorkll = ViewBindings.findChildViewById(rootView, id);
      if (atyloveuserdetailWorkll == null) {
        break missingId;
      }

      // The recommenditem_ ids come from the same R class as the others, so the lookup does not
      // depend on which layout declared them. It needs only a view carrying the id somewhere in
      // this tree.
      id = R.id.recommenditem_auth1_iv;
      ImageView recommenditemAuth1Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth1Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth1_ll;
      LinearLayout recommenditemAuth1Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth1Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth1_tv;
      TextView recommenditemAuth1Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth1Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth2_iv;
      ImageView recommenditemAuth2Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth2Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth2_ll;
      LinearLayout recommenditemAuth2Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth2Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth2_tv;
      TextView recommenditemAuth2Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth2Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth3_iv;
      ImageView recommenditemAuth3Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth3Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth3_ll;
      LinearLayout recommenditemAuth3Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth3Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth3_tv;
      TextView recommenditemAuth3Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth3Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth4_iv;
      ImageView recommenditemAuth4Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth4Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth4_ll;
      LinearLayout recommenditemAuth4Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth4Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth4_tv;
      TextView recommenditemAuth4Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth4Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth5_iv;
      ImageView recommenditemAuth5Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth5Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth5_ll;
      LinearLayout recommenditemAuth5Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth5Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth5_tv;
      TextView recommenditemAuth5Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth5Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth6_iv;
      ImageView recommenditemAuth6Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth6Iv == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth6_ll;
      LinearLayout recommenditemAuth6Ll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth6Ll == null) {
        break missingId;
      }

      id = R.id.recommenditem_auth6_tv;
      TextView recommenditemAuth6Tv = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuth6Tv == null) {
        break missingId;
      }

      id = R.id.recommenditem_authll;
      LinearLayout recommenditemAuthll = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuthll == null) {
        break missingId;
      }

      id = R.id.recommenditem_authshow;
      ImageView recommenditemAuthshow = ViewBindings.findChildViewById(rootView, id);
      if (recommenditemAuthshow == null) {
        break missingId;
      }

      id = R.id.tangwen_content;
      ExpandableTextView tangwenContent = ViewBindings.findChildViewById(rootView, id);
      if (tangwenContent == null) {
        break missingId;
      }

      // R field names mirror the resource ids exactly, including the mixed-case fourPic segment,
      // so renaming the id in the layout requires the same change here.
      id = R.id.tangwen_fourPic_gv;
      MyGridView tangwenFourPicGv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenFourPicGv == null) {
        break missingId;
      }

      id = R.id.tangwen_morell;
      LinearLayout tangwenMorell = ViewBindings.findChildViewById(rootView, id);
      if (tangwenMorell == null) {
        break missingId;
      }

      id = R.id.tangwen_ninePic_gv;
      MyGridView tangwenNinePicGv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenNinePicGv == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_playicon;
      ImageView tangwenOnePicPlayicon = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicPlayicon == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_rl;
      RelativeLayout tangwenOnePicRl = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicRl == null) {
        break missingId;
      }

      id = R.id.tangwen_onePic_rv;
      RoundedImageView tangwenOnePicRv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenOnePicRv == null) {
        break missingId;
      }

      id = R.id.tangwen_position;
      TextView tangwenPosition = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPosition == null) {
        break missingId;
      }

      id = R.id.tangwen_positionll;
      LinearLayout tangwenPositionll = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPositionll == null) {
        break missingId;
      }

      id = R.id.tangwen_praiseiv;
      ImageView tangwenPraiseiv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraiseiv == null) {
        break missingId;
      }

      id = R.id.tangwen_praisell;
      LinearLayout tangwenPraisell = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraisell == null) {
        break missingId;
      }

      id = R.id.tangwen_praisetv;
      TextView tangwenPraisetv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPraisetv == null) {
        break missingId;
      }

      id = R.id.tangwen_readtv;
      TextView tangwenReadtv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenReadtv == null) {
        break missingId;
      }

      id = R.id.tangwen_replytv;
      TextView tangwenReplytv = ViewBindings.findChildViewById(rootView, id);
      if (tangwenReplytv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is known to be non-null.
      id = R.id.tangwen_sendtime;
      TextView tangwenSendtime = ViewBindings.findChildViewById(rootView, id);
      if (tangwenSendtime == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast of rootView to RelativeLayout
      // happens only now, so a tree that has all the ids but a different root class passes every
      // lookup and then fails with ClassCastException. The title bar is passed as its binding
      // object, binding_atyloveuserdetailTitlebar, not as the raw view.
      return new AtyLoveuserdetailBinding((RelativeLayout) rootView, atyloveuserdetailAboutme,
          atyloveuserdetailAboutmeimage, atyloveuserdetailAboutmell, atyloveuserdetailAboutmename,
          atyloveuserdetailAboutmespaceview, atyloveuserdetailAnimationiv,
          atyloveuserdetailAuthimage, atyloveuserdetailControl, atyloveuserdetailEducation,
          atyloveuserdetailEducationtagname,
          atyloveuserdetailEducationtagnameTagll, atyloveuserdetailFlowericon,
          atyloveuserdetailFlowerrl, atyloveuserdetailHavecar, atyloveuserdetailHavecarTagll,
          atyloveuserdetailHavehouse, atyloveuserdetailHavehouseTagll, atyloveuserdetailHeight,
          atyloveuserdetailHeightTagll, atyloveuserdetailHomeaddress,
          atyloveuserdetailHomeaddressTagll, atyloveuserdetailInterestll,
          atyloveuserdetailInteresttag, atyloveuserdetailInteresttitle,
          atyloveuserdetailIsrealname, atyloveuserdetailIsvip, atyloveuserdetailIsvipll,
          atyloveuserdetailLifephotoll, atyloveuserdetailLoveuser, atyloveuserdetailMarrystate,
          atyloveuserdetailMarrystateTagll, atyloveuserdetailMarrytime,
          atyloveuserdetailMarrytimeTagll, atyloveuserdetailMoney, atyloveuserdetailMoneyicon,
          atyloveuserdetailPassuser, atyloveuserdetailPlayvoice, atyloveuserdetailRealnamellIv,
          atyloveuserdetailRealnamellTv, atyloveuserdetailRealphotollIv,
          atyloveuserdetailRealphotollTv, atyloveuserdetailRootll,
          atyloveuserdetailStar, atyloveuserdetailStarTagll, atyloveuserdetailTangwenll,
          binding_atyloveuserdetailTitlebar, atyloveuserdetailUserimage, atyloveuserdetailUserinfo,
          atyloveuserdetailUsername, atyloveuserdetailVoicerl, atyloveuserdetailVoicetheme,
          atyloveuserdetailVoicetime, atyloveuserdetailVoicetimeS, atyloveuserdetailWeight,
          atyloveuserdetailWeightTagll, atyloveuserdetailWork, atyloveuserdetailWorkaddress,
          atyloveuserdetailWorkaddressTagll, atyloveuserdetailWorkll, recommenditemAuth1Iv,
          recommenditemAuth1Ll,
          recommenditemAuth1Tv, recommenditemAuth2Iv, recommenditemAuth2Ll, recommenditemAuth2Tv,
          recommenditemAuth3Iv, recommenditemAuth3Ll, recommenditemAuth3Tv, recommenditemAuth4Iv,
          recommenditemAuth4Ll, recommenditemAuth4Tv, recommenditemAuth5Iv, recommenditemAuth5Ll,
          recommenditemAuth5Tv, recommenditemAuth6Iv, recommenditemAuth6Ll, recommenditemAuth6Tv,
          recommenditemAuthll, recommenditemAuthshow, tangwenContent, tangwenFourPicGv,
          tangwenMorell, tangwenNinePicGv, tangwenOnePicPlayicon, tangwenOnePicRl,
          tangwenOnePicRv, tangwenPosition, tangwenPositionll, tangwenPraiseiv, tangwenPraisell,
          tangwenPraisetv, tangwenReadtv, tangwenReplytv, tangwenSendtime);
    }
    // Turns the failing id into its full resource name, in the form "package:type/entry". For
    // example, if the last lookup returned null, this gives "com.welribex.tbxq:id/tangwen_sendtime".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message joins the fixed prefix with the resource name,
    // giving for example "Missing required view with ID:
    // com.welribex.tbxq:id/atyloveuserdetail_money" when the money lookup failed. No binding is
    // returned on this path, so the layout must carry every id for bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
