/*
 * Wraps one inflated edituserinfoaty layout in a single object whose final fields point at its
 * named child views, so screen code reads widgets through fields instead of looking them up
 * itself. inflate turns the layout resource into a view tree and passes the root to bind. bind
 * looks up each required child ID in a fixed order, stops at the first one it cannot find, and
 * otherwise hands all found views to the private constructor. The object only keeps references and
 * changes no view state, so each widget comes back exactly as the layout XML left it.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.commonlibrary.ui.HorizontalListView;
import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.CustomScrollView;

/**
 * Final, and built only through the private constructor, so every instance has passed bind's full
 * set of null checks. Callers can therefore use any public field without a null test.
 */
public final class EdituserinfoatyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, stored with its concrete RelativeLayout type and exposed through
   * getRoot. bind casts the view it receives to this type, so a layout whose top element is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is named after its layout ID with the underscores removed and the letter
   * after each one upper-cased. For example, edituserinfo_aboutme_status becomes
   * edituserinfoAboutmeStatus, which is how to trace a field back to its XML element.
   */
  @NonNull
  public final LinearLayout edituserinfoAboutme;

  @NonNull
  public final TextView edituserinfoAboutmeStatus;

  /**
   * The declared types are the types bind casts to. If the XML element with this ID were changed
   * to a non-TextView widget, bind would fail with ClassCastException rather than return an
   * object.
   */
  @NonNull
  public final TextView edituserinfoAboutmetv;

  @NonNull
  public final TextView edituserinfoAddlifephoto;

  @NonNull
  public final TextView edituserinfoAddvoice;

  /**
   * Slots 1 through 6 repeat one pattern of four views each: a TextView for _button, a TextView
   * for _content, and two ImageViews for _icon and _sucicon, which gives 24 fields. Adding a
   * seventh slot needs a field, a constructor parameter, an assignment, a lookup in bind and an
   * argument in the constructor call, each in matching order.
   */
  @NonNull
  public final TextView edituserinfoAuth1Button;

  @NonNull
  public final TextView edituserinfoAuth1Content;

  @NonNull
  public final ImageView edituserinfoAuth1Icon;

  @NonNull
  public final ImageView edituserinfoAuth1Sucicon;

  @NonNull
  public final TextView edituserinfoAuth2Button;

  @NonNull
  public final TextView edituserinfoAuth2Content;

  @NonNull
  public final ImageView edituserinfoAuth2Icon;

  @NonNull
  public final ImageView edituserinfoAuth2Sucicon;

  @NonNull
  public final TextView edituserinfoAuth3Button;

  @NonNull
  public final TextView edituserinfoAuth3Content;

  @NonNull
  public final ImageView edituserinfoAuth3Icon;

  @NonNull
  public final ImageView edituserinfoAuth3Sucicon;

  @NonNull
  public final TextView edituserinfoAuth4Button;

  @NonNull
  public final TextView edituserinfoAuth4Content;

  @NonNull
  public final ImageView edituserinfoAuth4Icon;

  @NonNull
  public final ImageView edituserinfoAuth4Sucicon;

  @NonNull
  public final TextView edituserinfoAuth5Button;

  @NonNull
  public final TextView edituserinfoAuth5Content;

  @NonNull
  public final ImageView edituserinfoAuth5Icon;

  @NonNull
  public final ImageView edituserinfoAuth5Sucicon;

  @NonNull
  public final TextView edituserinfoAuth6Button;

  @NonNull
  public final TextView edituserinfoAuth6Content;

  @NonNull
  public final ImageView edituserinfoAuth6Icon;

  @NonNull
  public final ImageView edituserinfoAuth6Sucicon;

  /**
   * Declaring a LinearLayout type gives callers container methods such as addView and
   * getChildCount directly, but it also means bind rejects the element if the XML switches it to
   * another layout class.
   */
  @NonNull
  public final LinearLayout edituserinfoCreatvoicell;

  @NonNull
  public final LinearLayout edituserinfoEditbaseinfo;

  @NonNull
  public final LinearLayout edituserinfoEditname;

  @NonNull
  public final LinearLayout edituserinfoEditvoicell;

  /**
   * Like every field here, this view must exist in the layout even if screen code never shows it.
   * A view marked GONE in XML is still found by ID and satisfies bind.
   */
  @NonNull
  public final TextView edituserinfoEditvoicetip;

  @NonNull
  public final TextView edituserinfoEditvoicetv;

  @NonNull
  public final LinearLayout edituserinfoFavorite;

  /**
   * Type from the imported co.lujun.androidtagview library. bind only checks that the element
   * exists with this class; it adds or removes no tags, so the container starts with whatever the
   * layout declares.
   */
  @NonNull
  public final TagContainerLayout edituserinfoFavoriteContainer;

  /**
   * Twelve attribute entries follow, each a TextView paired with a LinearLayout whose ID adds
   * _tagll. For education, the pair is edituserinfo_infotag_education and
   * edituserinfo_infotag_education_tagll.
   */
  @NonNull
  public final TextView edituserinfoInfotagEducation;

  @NonNull
  public final LinearLayout edituserinfoInfotagEducationTagll;

  @NonNull
  public final TextView edituserinfoInfotagHavecar;

  @NonNull
  public final LinearLayout edituserinfoInfotagHavecarTagll;

  @NonNull
  public final TextView edituserinfoInfotagHavehouse;

  @NonNull
  public final LinearLayout edituserinfoInfotagHavehouseTagll;

  @NonNull
  public final TextView edituserinfoInfotagHeight;

  @NonNull
  public final LinearLayout edituserinfoInfotagHeightTagll;

  @NonNull
  public final TextView edituserinfoInfotagHomeaddress;

  @NonNull
  public final LinearLayout edituserinfoInfotagHomeaddressTagll;

  @NonNull
  public final TextView edituserinfoInfotagMarrystate;

  @NonNull
  public final LinearLayout edituserinfoInfotagMarrystateTagll;

  @NonNull
  public final TextView edituserinfoInfotagMarrytime;

  @NonNull
  public final LinearLayout edituserinfoInfotagMarrytimeTagll;

  @NonNull
  public final TextView edituserinfoInfotagMoney;

  @NonNull
  public final LinearLayout edituserinfoInfotagMoneyTagll;

  @NonNull
  public final TextView edituserinfoInfotagStar;

  @NonNull
  public final LinearLayout edituserinfoInfotagStarTagll;

  @NonNull
  public final TextView edituserinfoInfotagWeight;

  @NonNull
  public final LinearLayout edituserinfoInfotagWeightTagll;

  @NonNull
  public final TextView edituserinfoInfotagWork;

  @NonNull
  public final LinearLayout edituserinfoInfotagWorkTagll;

  @NonNull
  public final TextView edituserinfoInfotagWorkaddress;

  @NonNull
  public final LinearLayout edituserinfoInfotagWorkaddressTagll;

  /**
   * The three lifephoto views (this LinearLayout, the _lv list and the _nullll LinearLayout) are
   * separate required IDs. bind needs all three present at the same time, whatever their
   * visibility.
   */
  @NonNull
  public final LinearLayout edituserinfoLifephoto;

  /**
   * Type declared in com.welribex.commonlibrary.ui, outside this package. The field exposes
   * whatever API that class defines, and bind checks only its presence and class.
   */
  @NonNull
  public final HorizontalListView edituserinfoLifephotoLv;

  @NonNull
  public final LinearLayout edituserinfoLifephotoNullll;

  /**
   * Typed only as View, so bind accepts any element class with this ID and fails only when the ID
   * is absent. Callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View edituserinfoLine;

  /**
   * TextView fields receive no text from this class; they hold what the layout XML sets until
   * screen code changes them.
   */
  @NonNull
  public final TextView edituserinfoNameage;

  @NonNull
  public final TextView edituserinfoNamestatus;

  /**
   * Declared in the app's ui package; looked up by ID like the others, with no check of what it
   * contains.
   */
  @NonNull
  public final CustomScrollView edituserinfoScv;

  /**
   * A nested binding rather than a view. bind finds the element with ID edituserinfo_titlebar as a
   * plain View and wraps it with PublicTitlebarBinding.bind, so views inside the title bar are
   * reached through this object's own fields, not fields of this class.
   */
  @NonNull
  public final PublicTitlebarBinding edituserinfoTitlebar;

  @NonNull
  public final TextView edituserinfoVoiceStatus;

  /**
   * The regheadpicfragment and registinfoaty IDs carry a different prefix, but bind still searches
   * for them under this same root, and they are just as required as the others.
   */
  @NonNull
  public final ImageView regheadpicfragmentChangehead;

  @NonNull
  public final TextView regheadpicfragmentHeadstatus;

  /**
   * Typed as the imported RoundedImageView, so bind fails with ClassCastException if the element
   * with this ID is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView regheadpicfragmentPhoto;

  @NonNull
  public final ProgressBar registinfoatyProgress;

  @NonNull
  public final TextView registinfoatyProgresstv;

  /**
   * Private and called only from bind; it stores each argument unchanged and makes no checks of
   * its own, relying on bind having rejected nulls. Arguments are positional and many share a
   * type, so swapping two TextView arguments would still compile yet wire each field to the wrong
   * widget. Keep this parameter list and the call in bind in the same order.
   */
  private EdituserinfoatyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout edituserinfoAboutme, @NonNull TextView edituserinfoAboutmeStatus,
      @NonNull TextView edituserinfoAboutmetv, @NonNull TextView edituserinfoAddlifephoto,
      @NonNull TextView edituserinfoAddvoice, @NonNull TextView edituserinfoAuth1Button,
      @NonNull TextView edituserinfoAuth1Content, @NonNull ImageView edituserinfoAuth1Icon,
      @NonNull ImageView edituserinfoAuth1Sucicon, @NonNull TextView edituserinfoAuth2Button,
      @NonNull TextView edituserinfoAuth2Content, @NonNull ImageView edituserinfoAuth2Icon,
      @NonNull ImageView edituserinfoAuth2Sucicon, @NonNull TextView edituserinfoAuth3Button,
      @NonNull TextView edituserinfoAuth3Content, @NonNull ImageView edituserinfoAuth3Icon,
      @NonNull ImageView edituserinfoAuth3Sucicon, @NonNull TextView edituserinfoAuth4Button,
      @NonNull TextView edituserinfoAuth4Content, @NonNull ImageView edituserinfoAuth4Icon,
      @NonNull ImageView edituserinfoAuth4Sucicon, @NonNull TextView edituserinfoAuth5Button,
      @NonNull TextView edituserinfoAuth5Content, @NonNull ImageView edituserinfoAuth5Icon,
      @NonNull ImageView edituserinfoAuth5Sucicon, @NonNull TextView edituserinfoAuth6Button,
      @NonNull TextView edituserinfoAuth6Content, @NonNull ImageView edituserinfoAuth6Icon,
      @NonNull ImageView edituserinfoAuth6Sucicon,
      @NonNull LinearLayout edituserinfoCreatvoicell,
      @NonNull LinearLayout edituserinfoEditbaseinfo, @NonNull LinearLayout edituserinfoEditname,
      @NonNull LinearLayout edituserinfoEditvoicell, @NonNull TextView edituserinfoEditvoicetip,
      @NonNull TextView edituserinfoEditvoicetv, @NonNull LinearLayout edituserinfoFavorite,
      @NonNull TagContainerLayout edituserinfoFavoriteContainer,
      @NonNull TextView edituserinfoInfotagEducation,
      @NonNull LinearLayout edituserinfoInfotagEducationTagll,
      @NonNull TextView edituserinfoInfotagHavecar,
      @NonNull LinearLayout edituserinfoInfotagHavecarTagll,
      @NonNull TextView edituserinfoInfotagHavehouse,
      @NonNull LinearLayout edituserinfoInfotagHavehouseTagll,
      @NonNull TextView edituserinfoInfotagHeight,
      @NonNull LinearLayout edituserinfoInfotagHeightTagll,
      @NonNull TextView edituserinfoInfotagHomeaddress,
      @NonNull LinearLayout edituserinfoInfotagHomeaddressTagll,
      @NonNull TextView edituserinfoInfotagMarrystate,
      @NonNull LinearLayout edituserinfoInfotagMarrystateTagll,
      @NonNull TextView edituserinfoInfotagMarrytime,
      @NonNull LinearLayout edituserinfoInfotagMarrytimeTagll,
      @NonNull TextView edituserinfoInfotagMoney,
      @NonNull LinearLayout edituserinfoInfotagMoneyTagll,
      @NonNull TextView edituserinfoInfotagStar, @NonNull LinearLayout edituserinfoInfotagStarTagll,
      @NonNull TextView edituserinfoInfotagWeight,
      @NonNull LinearLayout edituserinfoInfotagWeightTagll,
      @NonNull TextView edituserinfoInfotagWork, @NonNull LinearLayout edituserinfoInfotagWorkTagll,
      @NonNull TextView edituserinfoInfotagWorkaddress,
      @NonNull LinearLayout edituserinfoInfotagWorkaddressTagll,
      @NonNull LinearLayout edituserinfoLifephoto,
      @NonNull HorizontalListView edituserinfoLifephotoLv,
      @NonNull LinearLayout edituserinfoLifephotoNullll, @NonNull View edituserinfoLine,
      @NonNull TextView edituserinfoNameage, @NonNull TextView edituserinfoNamestatus,
      @NonNull CustomScrollView edituserinfoScv,
      @NonNull PublicTitlebarBinding edituserinfoTitlebar,
      @NonNull TextView edituserinfoVoiceStatus,
      @NonNull ImageView regheadpicfragmentChangehead,
      @NonNull TextView regheadpicfragmentHeadstatus,
      @NonNull RoundedImageView regheadpicfragmentPhoto,
      @NonNull ProgressBar registinfoatyProgress, @NonNull TextView registinfoatyProgresstv) {
    // One assignment per parameter, in declaration order. Because every field is final, a new
    // parameter added without its assignment leaves a final field unassigned, which Java rejects
    // at compile time.
    this.rootView = rootView;
    this.edituserinfoAboutme = edituserinfoAboutme;
    this.edituserinfoAboutmeStatus = edituserinfoAboutmeStatus;
    this.edituserinfoAboutmetv = edituserinfoAboutmetv;
    this.edituserinfoAddlifephoto = edituserinfoAddlifephoto;
    this.edituserinfoAddvoice = edituserinfoAddvoice;
    this.edituserinfoAuth1Button = edituserinfoAuth1Button;
    this.edituserinfoAuth1Content = edituserinfoAuth1Content;
    this.edituserinfoAuth1Icon = edituserinfoAuth1Icon;
    this.edituserinfoAuth1Sucicon = edituserinfoAuth1Sucicon;
    this.edituserinfoAuth2Button = edituserinfoAuth2Button;
    this.edituserinfoAuth2Content = edituserinfoAuth2Content;
    this.edituserinfoAuth2Icon = edituserinfoAuth2Icon;
    this.edituserinfoAuth2Sucicon = edituserinfoAuth2Sucicon;
    this.edituserinfoAuth3Button = edituserinfoAuth3Button;
    this.edituserinfoAuth3Content = edituserinfoAuth3Content;
    this.edituserinfoAuth3Icon = edituserinfoAuth3Icon;
    this.edituserinfoAuth3Sucicon = edituserinfoAuth3Sucicon;
    this.edituserinfoAuth4Button = edituserinfoAuth4Button;
    this.edituserinfoAuth4Content = edituserinfoAuth4Content;
    this.edituserinfoAuth4Icon = edituserinfoAuth4Icon;
    this.edituserinfoAuth4Sucicon = edituserinfoAuth4Sucicon;
    this.edituserinfoAuth5Button = edituserinfoAuth5Button;
    this.edituserinfoAuth5Content = edituserinfoAuth5Content;
    this.edituserinfoAuth5Icon = edituserinfoAuth5Icon;
    this.edituserinfoAuth5Sucicon = edituserinfoAuth5Sucicon;
    this.edituserinfoAuth6Button = edituserinfoAuth6Button;
    this.edituserinfoAuth6Content = edituserinfoAuth6Content;
    this.edituserinfoAuth6Icon = edituserinfoAuth6Icon;
    this.edituserinfoAuth6Sucicon = edituserinfoAuth6Sucicon;
    this.edituserinfoCreatvoicell = edituserinfoCreatvoicell;
    this.edituserinfoEditbaseinfo = edituserinfoEditbaseinfo;
    this.edituserinfoEditname = edituserinfoEditname;
    this.edituserinfoEditvoicell = edituserinfoEditvoicell;
    this.edituserinfoEditvoicetip = edituserinfoEditvoicetip;
    this.edituserinfoEditvoicetv = edituserinfoEditvoicetv;
    this.edituserinfoFavorite = edituserinfoFavorite;
    this.edituserinfoFavoriteContainer = edituserinfoFavoriteContainer;
    this.edituserinfoInfotagEducation = edituserinfoInfotagEducation;
    this.edituserinfoInfotagEducationTagll = edituserinfoInfotagEducationTagll;
    this.edituserinfoInfotagHavecar = edituserinfoInfotagHavecar;
    this.edituserinfoInfotagHavecarTagll = edituserinfoInfotagHavecarTagll;
    this.edituserinfoInfotagHavehouse = edituserinfoInfotagHavehouse;
    this.edituserinfoInfotagHavehouseTagll = edituserinfoInfotagHavehouseTagll;
    this.edituserinfoInfotagHeight = edituserinfoInfotagHeight;
    this.edituserinfoInfotagHeightTagll = edituserinfoInfotagHeightTagll;
    this.edituserinfoInfotagHomeaddress = edituserinfoInfotagHomeaddress;
    this.edituserinfoInfotagHomeaddressTagll = edituserinfoInfotagHomeaddressTagll;
    this.edituserinfoInfotagMarrystate = edituserinfoInfotagMarrystate;
    this.edituserinfoInfotagMarrystateTagll = edituserinfoInfotagMarrystateTagll;
    this.edituserinfoInfotagMarrytime = edituserinfoInfotagMarrytime;
    this.edituserinfoInfotagMarrytimeTagll = edituserinfoInfotagMarrytimeTagll;
    this.edituserinfoInfotagMoney = edituserinfoInfotagMoney;
    this.edituserinfoInfotagMoneyTagll = edituserinfoInfotagMoneyTagll;
    this.edituserinfoInfotagStar = edituserinfoInfotagStar;
    this.edituserinfoInfotagStarTagll = edituserinfoInfotagStarTagll;
    this.edituserinfoInfotagWeight = edituserinfoInfotagWeight;
    this.edituserinfoInfotagWeightTagll = edituserinfoInfotagWeightTagll;
    this.edituserinfoInfotagWork = edituserinfoInfotagWork;
    this.edituserinfoInfotagWorkTagll = edituserinfoInfotagWorkTagll;
    this.edituserinfoInfotagWorkaddress = edituserinfoInfotagWorkaddress;
    this.edituserinfoInfotagWorkaddressTagll = edituserinfoInfotagWorkaddressTagll;
    this.edituserinfoLifephoto = edituserinfoLifephoto;
    this.edituserinfoLifephotoLv = edituserinfoLifephotoLv;
    this.edituserinfoLifephotoNullll = edituserinfoLifephotoNullll;
    this.edituserinfoLine = edituserinfoLine;
    this.edituserinfoNameage = edituserinfoNameage;
    this.edituserinfoNamestatus = edituserinfoNamestatus;
    this.edituserinfoScv = edituserinfoScv;
    this.edituserinfoTitlebar = edituserinfoTitlebar;
    this.edituserinfoVoiceStatus = edituserinfoVoiceStatus;
    this.regheadpicfragmentChangehead = regheadpicfragmentChangehead;
    this.regheadpicfragmentHeadstatus = regheadpicfragmentHeadstatus;
    this.regheadpicfragmentPhoto = regheadpicfragmentPhoto;
    this.registinfoatyProgress = registinfoatyProgress;
    this.registinfoatyProgresstv = registinfoatyProgresstv;
  }

  /**
   * Fulfils ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * RelativeLayout methods without a cast. It returns the same view object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdituserinfoatyBinding inflate(@NonNull LayoutInflater inflater) {
    // For when there is no parent yet. It passes a null parent and false, so the layout attributes
    // of the root element get no parent to build LayoutParams from, and nothing is attached; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and adds the root to parent by hand, but only when attachToParent is true,
   * then binds it. parent may be null only when attachToParent is false; null with true reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static EdituserinfoatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachment is wanted. With a non-null parent, LayoutInflater still
    // builds the root's LayoutParams from that parent, but it returns the inflated root itself
    // instead of the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.edituserinfoaty, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before any child lookups run, so if bind then
      // throws, the view stays attached to parent.
      parent.addView(root);
    }
    // Hands the freshly inflated root to the same checks as an externally supplied view.
    return bind(root);
  }

  /**
   * Builds the object from an already inflated tree. Every child ID is required and no field is
   * optional, so the first absent ID ends the search and throws. rootView must itself be a
   * RelativeLayout because of the cast before construction.
   */
  @NonNull
  public static EdituserinfoatyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID being looked
    // up when the search failed; the error message is built from it.
    int id;
    // Labeled block used as an early exit. Each break missingId skips all remaining lookups and
    // the return, landing on the error code after the block; the return inside is the only path
    // that does not throw.
    missingId: {
      // Lookups run in alphabetical order of ID name, the same order as the fields. When several
      // IDs are absent, only the alphabetically first is reported: if both edituserinfo_addvoice
      // and edituserinfo_line are missing, the message names edituserinfo_addvoice.
      id = R.id.edituserinfo_aboutme;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the ID. Its generic result is cast to the declared local type at this assignment,
      // so a view of the wrong class throws ClassCastException here instead of reaching the null
      // check.
      LinearLayout edituserinfoAboutme = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAboutme == null) {
        break missingId;
      }

      id = R.id.edituserinfo_aboutme_status;
      TextView edituserinfoAboutmeStatus = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAboutmeStatus == null) {
        break missingId;
      }

      id = R.id.edituserinfo_aboutmetv;
      TextView edituserinfoAboutmetv = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAboutmetv == null) {
        break missingId;
      }

      id = R.id.edituserinfo_addlifephoto;
      TextView edituserinfoAddlifephoto = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAddlifephoto == null) {
        break missingId;
      }

      id = R.id.edituserinfo_addvoice;
      TextView edituserinfoAddvoice = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAddvoice == null) {
        break missingId;
      }

      // The six numbered slots are checked one after another, four IDs each, so slot 1 comes
      // before slot 2. A missing edituserinfo_auth1_sucicon is reported even if all of slot 6 is
      // also missing.
      id = R.id.edituserinfo_auth1_button;
      TextView edituserinfoAuth1Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth1Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth1_content;
      TextView edituserinfoAuth1Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth1Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth1_icon;
      ImageView edituserinfoAuth1Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth1Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth1_sucicon;
      ImageView edituserinfoAuth1Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth1Sucicon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth2_button;
      TextView edituserinfoAuth2Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth2Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth2_content;
      TextView edituserinfoAuth2Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth2Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth2_icon;
      ImageView edituserinfoAuth2Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth2Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth2_sucicon;
      ImageView edituserinfoAuth2Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth2Sucicon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth3_button;
      TextView edituserinfoAuth3Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth3Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth3_content;
      TextView edituserinfoAuth3Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth3Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth3_icon;
      ImageView edituserinfoAuth3Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth3Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth3_sucicon;
      ImageView edituserinfoAuth3Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth3Sucicon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth4_button;
      TextView edituserinfoAuth4Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth4Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth4_content;
      TextView edituserinfoAuth4Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth4Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth4_icon;
      ImageView edituserinfoAuth4Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth4Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth4_sucicon;
      ImageView edituserinfoAuth4Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth4Sucicon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth5_button;
      TextView edituserinfoAuth5Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth5Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth5_content;
      TextView edituserinfoAuth5Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth5Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth5_icon;
      ImageView edituserinfoAuth5Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth5Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth5_sucicon;
      ImageView edituserinfoAuth5Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth5Sucicon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth6_button;
      TextView edituserinfoAuth6Button = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth6Button == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth6_content;
      TextView edituserinfoAuth6Content = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth6Content == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth6_icon;
      ImageView edituserinfoAuth6Icon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth6Icon == null) {
        break missingId;
      }

      id = R.id.edituserinfo_auth6_sucicon;
      ImageView edituserinfoAuth6Sucicon = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoAuth6Sucicon == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so id always names the lookup in progress; a
      // lookup added without that assignment would make a failure report the previous ID.
      id = R.id.edituserinfo_creatvoicell;
      LinearLayout edituserinfoCreatvoicell = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoCreatvoicell == null) {
        break missingId;
      }

      id = R.id.edituserinfo_editbaseinfo;
      LinearLayout edituserinfoEditbaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoEditbaseinfo == null) {
        break missingId;
      }

      id = R.id.edituserinfo_editname;
      LinearLayout edituserinfoEditname = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoEditname == null) {
        break missingId;
      }

      id = R.id.edituserinfo_editvoicell;
      LinearLayout edituserinfoEditvoicell = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoEditvoicell == null) {
        break missingId;
      }

      id = R.id.edituserinfo_editvoicetip;
      TextView edituserinfoEditvoicetip = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoEditvoicetip == null) {
        break missingId;
      }

      id = R.id.edituserinfo_editvoicetv;
      TextView edituserinfoEditvoicetv = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoEditvoicetv == null) {
        break missingId;
      }

      id = R.id.edituserinfo_favorite;
      LinearLayout edituserinfoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoFavorite == null) {
        break missingId;
      }

      // Only presence and class are checked here. The container's tag contents are left as the
      // layout declares them.
      id = R.id.edituserinfo_favorite_container;
      TagContainerLayout edituserinfoFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoFavoriteContainer == null) {
        break missingId;
      }

      // Each of the twelve infotag pairs is looked up TextView first, then its _tagll
      // LinearLayout. Because the _tagll ID sorts after its partner, a pair missing only its
      // LinearLayout is reported under the _tagll name.
      id = R.id.edituserinfo_infotag_education;
      TextView edituserinfoInfotagEducation = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagEducation == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_education_tagll;
      LinearLayout edituserinfoInfotagEducationTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagEducationTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_havecar;
      TextView edituserinfoInfotagHavecar = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHavecar == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_havecar_tagll;
      LinearLayout edituserinfoInfotagHavecarTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHavecarTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_havehouse;
      TextView edituserinfoInfotagHavehouse = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHavehouse == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_havehouse_tagll;
      LinearLayout edituserinfoInfotagHavehouseTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHavehouseTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_height;
      TextView edituserinfoInfotagHeight = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHeight == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_height_tagll;
      LinearLayout edituserinfoInfotagHeightTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHeightTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_homeaddress;
      TextView edituserinfoInfotagHomeaddress = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHomeaddress == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_homeaddress_tagll;
      LinearLayout edituserinfoInfotagHomeaddressTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagHomeaddressTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_marrystate;
      TextView edituserinfoInfotagMarrystate = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMarrystate == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_marrystate_tagll;
      LinearLayout edituserinfoInfotagMarrystateTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMarrystateTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_marrytime;
      TextView edituserinfoInfotagMarrytime = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMarrytime == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_marrytime_tagll;
      LinearLayout edituserinfoInfotagMarrytimeTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMarrytimeTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_money;
      TextView edituserinfoInfotagMoney = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMoney == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_money_tagll;
      LinearLayout edituserinfoInfotagMoneyTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagMoneyTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_star;
      TextView edituserinfoInfotagStar = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagStar == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_star_tagll;
      LinearLayout edituserinfoInfotagStarTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagStarTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_weight;
      TextView edituserinfoInfotagWeight = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWeight == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_weight_tagll;
      LinearLayout edituserinfoInfotagWeightTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWeightTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_work;
      TextView edituserinfoInfotagWork = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWork == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_work_tagll;
      LinearLayout edituserinfoInfotagWorkTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWorkTagll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_workaddress;
      TextView edituserinfoInfotagWorkaddress = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWorkaddress == null) {
        break missingId;
      }

      id = R.id.edituserinfo_infotag_workaddress_tagll;
      LinearLayout edituserinfoInfotagWorkaddressTagll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoInfotagWorkaddressTagll == null) {
        break missingId;
      }

      // The three lifephoto lookups run back to back, so any one of them missing stops the search
      // before edituserinfo_line and everything after it.
      id = R.id.edituserinfo_lifephoto;
      LinearLayout edituserinfoLifephoto = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLifephoto == null) {
        break missingId;
      }

      id = R.id.edituserinfo_lifephoto_lv;
      HorizontalListView edituserinfoLifephotoLv = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLifephotoLv == null) {
        break missingId;
      }

      id = R.id.edituserinfo_lifephoto_nullll;
      LinearLayout edituserinfoLifephotoNullll = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLifephotoNullll == null) {
        break missingId;
      }

      id = R.id.edituserinfo_line;
      // Declared as View, so any element class with this ID passes; only absence fails.
      View edituserinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoLine == null) {
        break missingId;
      }

      id = R.id.edituserinfo_nameage;
      TextView edituserinfoNameage = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoNameage == null) {
        break missingId;
      }

      id = R.id.edituserinfo_namestatus;
      TextView edituserinfoNamestatus = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoNamestatus == null) {
        break missingId;
      }

      id = R.id.edituserinfo_scv;
      CustomScrollView edituserinfoScv = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoScv == null) {
        break missingId;
      }

      id = R.id.edituserinfo_titlebar;
      // Found as a plain View because it is wrapped by PublicTitlebarBinding.bind next rather than
      // stored directly. This null check covers only the title bar element itself.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs the nested binding before the remaining lookups, so anything thrown from inside it
      // comes out ahead of the checks for edituserinfo_voice_status and the regheadpicfragment and
      // registinfoaty IDs.
      PublicTitlebarBinding edituserinfoTitlebar = PublicTitlebarBinding.bind(titlebar);

      id = R.id.edituserinfo_voice_status;
      TextView edituserinfoVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (edituserinfoVoiceStatus == null) {
        break missingId;
      }

      // These IDs sort after every edituserinfo ID, so they are checked last, and their absence is
      // reported only once all earlier IDs have been found.
      id = R.id.regheadpicfragment_changehead;
      ImageView regheadpicfragmentChangehead = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentChangehead == null) {
        break missingId;
      }

      id = R.id.regheadpicfragment_headstatus;
      TextView regheadpicfragmentHeadstatus = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentHeadstatus == null) {
        break missingId;
      }

      id = R.id.regheadpicfragment_photo;
      RoundedImageView regheadpicfragmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (regheadpicfragmentPhoto == null) {
        break missingId;
      }

      id = R.id.registinfoaty_progress;
      ProgressBar registinfoatyProgress = ViewBindings.findChildViewById(rootView, id);
      if (registinfoatyProgress == null) {
        break missingId;
      }

      // Last required lookup. If it succeeds, control falls through to the return and the error
      // code below is skipped.
      id = R.id.registinfoaty_progresstv;
      TextView registinfoatyProgresstv = ViewBindings.findChildViewById(rootView, id);
      if (registinfoatyProgresstv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout happens here, after
      // all child checks, so a wrong root type shows up as ClassCastException only once every
      // child ID was found. Argument order must match the constructor's parameter list exactly.
      return new EdituserinfoatyBinding((RelativeLayout) rootView, edituserinfoAboutme,
          edituserinfoAboutmeStatus, edituserinfoAboutmetv, edituserinfoAddlifephoto,
          edituserinfoAddvoice, edituserinfoAuth1Button, edituserinfoAuth1Content,
          edituserinfoAuth1Icon, edituserinfoAuth1Sucicon, edituserinfoAuth2Button,
          edituserinfoAuth2Content, edituserinfoAuth2Icon, edituserinfoAuth2Sucicon,
          edituserinfoAuth3Button, edituserinfoAuth3Content, edituserinfoAuth3Icon,
          edituserinfoAuth3Sucicon, edituserinfoAuth4Button, edituserinfoAuth4Content,
          edituserinfoAuth4Icon, edituserinfoAuth4Sucicon, edituserinfoAuth5Button,
          edituserinfoAuth5Content, edituserinfoAuth5Icon, edituserinfoAuth5Sucicon,
          edituserinfoAuth6Button, edituserinfoAuth6Content, edituserinfoAuth6Icon,
          edituserinfoAuth6Sucicon, edituserinfoCreatvoicell, edituserinfoEditbaseinfo,
          edituserinfoEditname, edituserinfoEditvoicell, edituserinfoEditvoicetip,
          edituserinfoEditvoicetv, edituserinfoFavorite, edituserinfoFavoriteContainer,
          edituserinfoInfotagEducation, edituserinfoInfotagEducationTagll,
          edituserinfoInfotagHavecar, edituserinfoInfotagHavecarTagll, edituserinfoInfotagHavehouse,
          edituserinfoInfotagHavehouseTagll, edituserinfoInfotagHeight,
          edituserinfoInfotagHeightTagll, edituserinfoInfotagHomeaddress,
          edituserinfoInfotagHomeaddressTagll, edituserinfoInfotagMarrystate,
          edituserinfoInfotagMarrystateTagll, edituserinfoInfotagMarrytime,
          edituserinfoInfotagMarrytimeTagll, edituserinfoInfotagMoney,
          edituserinfoInfotagMoneyTagll, edituserinfoInfotagStar, edituserinfoInfotagStarTagll,
          edituserinfoInfotagWeight, edituserinfoInfotagWeightTagll, edituserinfoInfotagWork,
          edituserinfoInfotagWorkTagll, edituserinfoInfotagWorkaddress,
          edituserinfoInfotagWorkaddressTagll, edituserinfoLifephoto, edituserinfoLifephotoLv,
          edituserinfoLifephotoNullll, edituserinfoLine, edituserinfoNameage,
          edituserinfoNamestatus, edituserinfoScv, edituserinfoTitlebar, edituserinfoVoiceStatus,
          regheadpicfragmentChangehead, regheadpicfragmentHeadstatus, regheadpicfragmentPhoto,
          registinfoatyProgress, registinfoatyProgresstv);
    }
    // Reached only by a break. It turns the failing numeric ID into its full resource name, which
    // Resources.getResourceName formats as package:type/entry, ending for example in
    // id/edituserinfo_aboutme, so the message names the exact XML element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers of bind and inflate need
    // no throws clause. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
