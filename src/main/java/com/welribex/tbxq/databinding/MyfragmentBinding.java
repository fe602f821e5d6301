/*
 * Binds the my-fragment layout, the largest one here. bind resolves 38 child views by id, checked
 * in the alphabetical order of their field names, and passes them with the root to a private
 * constructor of 39 parameters. The fields are 19 LinearLayouts, 13 TextViews, three ImageViews,
 * one RoundedImageView, one RelativeLayout and one plain View, each a direct lookup with no nested
 * binding. Any missing id stops bind at that point with a NullPointerException naming it, so an
 * instance always carries all 38 references.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.myfragment, the "me" tab with profile header and menu rows.
 */
public final class MyfragmentBinding implements ViewBinding {
  /**
   * The root RelativeLayout. It is distinct from myfragmentUserinforl, which is another
   * RelativeLayout found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of 19 LinearLayout fields. They are found by id only; this class attaches no
   * listeners to any of them.
   */
  @NonNull
  public final LinearLayout myfragmentAboutme;

  @NonNull
  public final LinearLayout myfragmentAddvoice;

  @NonNull
  public final LinearLayout myfragmentBaseinfo;

  /**
   * Final like every field here: the reference cannot be swapped, but the text the view shows can
   * still be set by callers.
   */
  @NonNull
  public final TextView myfragmentBaseinfoState;

  @NonNull
  public final LinearLayout myfragmentContrast;

  @NonNull
  public final TextView myfragmentContrasttv;

  @NonNull
  public final LinearLayout myfragmentEachlovell;

  @NonNull
  public final LinearLayout myfragmentGamelog;

  /**
   * One of three ImageView fields, with myfragmentIsvipFlag and myfragmentSet. bind checks only
   * that the view exists and is an ImageView, not what it displays.
   */
  @NonNull
  public final ImageView myfragmentIsrealFlag;

  @NonNull
  public final ImageView myfragmentIsvipFlag;

  @NonNull
  public final LinearLayout myfragmentLifephoto;

  @NonNull
  public final TextView myfragmentLifephotoNum;

  @NonNull
  public final TextView myfragmentLovemeNum;

  @NonNull
  public final LinearLayout myfragmentLovemell;

  @NonNull
  public final LinearLayout myfragmentMyactivitys;

  @NonNull
  public final TextView myfragmentMyloveNum;

  @NonNull
  public final LinearLayout myfragmentMylovell;

  @NonNull
  public final LinearLayout myfragmentMypraise;

  @NonNull
  public final LinearLayout myfragmentMyreply;

  @NonNull
  public final LinearLayout myfragmentMytangwen;

  @NonNull
  public final LinearLayout myfragmentRealname;

  @NonNull
  public final TextView myfragmentRealnameStatus;

  @NonNull
  public final LinearLayout myfragmentRealphoto;

  @NonNull
  public final TextView myfragmentRealphotoStatus;

  /**
   * The field and its id both use the spelling serivice; code referring to either must match it
   * exactly.
   */
  @NonNull
  public final LinearLayout myfragmentSerivice;

  @NonNull
  public final ImageView myfragmentSet;

  /**
   * Declared as plain View, so any widget class in the layout satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View myfragmentStatebarview;

  /**
   * RoundedImageView from the makeramen library. A plain ImageView under this id makes bind fail
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final RoundedImageView myfragmentUsericon;

  @NonNull
  public final TextView myfragmentUsericonStatus;

  @NonNull
  public final TextView myfragmentUserinfoProgresstv;

  /**
   * A RelativeLayout nested under the root and found by its own id. findChildViewById searches
   * beneath rootView, so an id placed on the root element itself would not be found.
   */
  @NonNull
  public final RelativeLayout myfragmentUserinforl;

  @NonNull
  public final TextView myfragmentUsername;

  @NonNull
  public final LinearLayout myfragmentVipll;

  @NonNull
  public final TextView myfragmentVipname;

  @NonNull
  public final TextView myfragmentVisitNum;

  @NonNull
  public final LinearLayout myfragmentVisitll;

  @NonNull
  public final LinearLayout myfragmentWalletll;

  @NonNull
  public final TextView myfragmentWalletname;

  /**
   * Private and purely positional: 39 parameters, 19 of them LinearLayout. Swapping two same-typed
   * arguments still compiles, so the argument list in bind must stay in exactly this order.
   */
  private MyfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myfragmentAboutme, @NonNull LinearLayout myfragmentAddvoice,
      @NonNull LinearLayout myfragmentBaseinfo, @NonNull TextView myfragmentBaseinfoState,
      @NonNull LinearLayout myfragmentContrast, @NonNull TextView myfragmentContrasttv,
      @NonNull LinearLayout myfragmentEachlovell, @NonNull LinearLayout myfragmentGamelog,
      @NonNull ImageView myfragmentIsrealFlag, @NonNull ImageView myfragmentIsvipFlag,
      @NonNull LinearLayout myfragmentLifephoto, @NonNull TextView myfragmentLifephotoNum,
      @NonNull TextView myfragmentLovemeNum, @NonNull LinearLayout myfragmentLovemell,
      @NonNull LinearLayout myfragmentMyactivitys, @NonNull TextView myfragmentMyloveNum,
      @NonNull LinearLayout myfragmentMylovell, @NonNull LinearLayout myfragmentMypraise,
      @NonNull LinearLayout myfragmentMyreply, @NonNull LinearLayout myfragmentMytangwen,
      @NonNull LinearLayout myfragmentRealname, @NonNull TextView myfragmentRealnameStatus,
      @NonNull LinearLayout myfragmentRealphoto, @NonNull TextView myfragmentRealphotoStatus,
      @NonNull LinearLayout myfragmentSerivice, @NonNull ImageView myfragmentSet,
      @NonNull View myfragmentStatebarview, @NonNull RoundedImageView myfragmentUsericon,
      @NonNull TextView myfragmentUsericonStatus, @NonNull TextView myfragmentUserinfoProgresstv,
      @NonNull RelativeLayout myfragmentUserinforl, @NonNull TextView myfragmentUsername,
      @NonNull LinearLayout myfragmentVipll, @NonNull TextView myfragmentVipname,
      @NonNull TextView myfragmentVisitNum, @NonNull LinearLayout myfragmentVisitll,
      @NonNull LinearLayout myfragmentWalletll, @NonNull TextView myfragmentWalletname) {
    // Each assignment runs once. Because every field is final, a binding never changes which views
    // it points to.
    this.rootView = rootView;
    this.myfragmentAboutme = myfragmentAboutme;
    this.myfragmentAddvoice = myfragmentAddvoice;
    this.myfragmentBaseinfo = myfragmentBaseinfo;
    this.myfragmentBaseinfoState = myfragmentBaseinfoState;
    this.myfragmentContrast = myfragmentContrast;
    this.myfragmentContrasttv = myfragmentContrasttv;
    this.myfragmentEachlovell = myfragmentEachlovell;
    this.myfragmentGamelog = myfragmentGamelog;
    this.myfragmentIsrealFlag = myfragmentIsrealFlag;
    this.myfragmentIsvipFlag = myfragmentIsvipFlag;
    this.myfragmentLifephoto = myfragmentLifephoto;
    this.myfragmentLifephotoNum = myfragmentLifephotoNum;
    this.myfragmentLovemeNum = myfragmentLovemeNum;
    this.myfragmentLovemell = myfragmentLovemell;
    this.myfragmentMyactivitys = myfragmentMyactivitys;
    this.myfragmentMyloveNum = myfragmentMyloveNum;
    this.myfragmentMylovell = myfragmentMylovell;
    this.myfragmentMypraise = myfragmentMypraise;
    this.myfragmentMyreply = myfragmentMyreply;
    this.myfragmentMytangwen = myfragmentMytangwen;
    this.myfragmentRealname = myfragmentRealname;
    this.myfragmentRealnameStatus = myfragmentRealnameStatus;
    this.myfragmentRealphoto = myfragmentRealphoto;
    this.myfragmentRealphotoStatus = myfragmentRealphotoStatus;
    this.myfragmentSerivice = myfragmentSerivice;
    this.myfragmentSet = myfragmentSet;
    this.myfragmentStatebarview = myfragmentStatebarview;
    this.myfragmentUsericon = myfragmentUsericon;
    this.myfragmentUsericonStatus = myfragmentUsericonStatus;
    this.myfragmentUserinfoProgresstv = myfragmentUserinfoProgresstv;
    this.myfragmentUserinforl = myfragmentUserinforl;
    this.myfragmentUsername = myfragmentUsername;
    this.myfragmentVipll = myfragmentVipll;
    this.myfragmentVipname = myfragmentVipname;
    this.myfragmentVisitNum = myfragmentVisitNum;
    this.myfragmentVisitll = myfragmentVisitll;
    this.myfragmentWalletll = myfragmentWalletll;
    this.myfragmentWalletname = myfragmentWalletname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given and cast.
    return rootView;
  }

  @NonNull
  public static MyfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation for callers that add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is left to the addView
    // below so the view given to bind is this layout's root.
    View root = inflater.inflate(R.layout.myfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads reach a MyfragmentBinding only through bind.
    return bind(root);
  }

  @NonNull
  public static MyfragmentBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all 38 lookups. Because id is reassigned before each one, a break
    // at any of them leaves the matching id for the message.
    missingId: {
      id = R.id.myfragment_aboutme;
      LinearLayout myfragmentAboutme = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentAboutme == null) {
        break missingId;
      }

      id = R.id.myfragment_addvoice;
      LinearLayout myfragmentAddvoice = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentAddvoice == null) {
        break missingId;
      }

      id = R.id.myfragment_baseinfo;
      LinearLayout myfragmentBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentBaseinfo == null) {
        break missingId;
      }

      id = R.id.myfragment_baseinfo_state;
      TextView myfragmentBaseinfoState = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentBaseinfoState == null) {
        break missingId;
      }

      id = R.id.myfragment_contrast;
      LinearLayout myfragmentContrast = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentContrast == null) {
        break missingId;
      }

      id = R.id.myfragment_contrasttv;
      TextView myfragmentContrasttv = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentContrasttv == null) {
        break missingId;
      }

      // Lookup order follows field names alphabetically, not layout position. If both gamelog and
      // walletll are missing, only gamelog is reported, because the search stops before walletll.
      id = R.id.myfragment_eachlovell;
      LinearLayout myfragmentEachlovell = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentEachlovell == null) {
        break missingId;
      }

      id = R.id.myfragment_gamelog;
      LinearLayout myfragmentGamelog = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentGamelog == null) {
        break missingId;
      }

      id = R.id.myfragment_isreal_flag;
      // Returns null when the id is absent, but throws ClassCastException at this assignment when
      // the id belongs to a view that is not an ImageView.
      ImageView myfragmentIsrealFlag = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentIsrealFlag == null) {
        break missingId;
      }

      id = R.id.myfragment_isvip_flag;
      ImageView myfragmentIsvipFlag = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentIsvipFlag == null) {
        break missingId;
      }

      id = R.id.myfragment_lifephoto;
      LinearLayout myfragmentLifephoto = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentLifephoto == null) {
        break missingId;
      }

      id = R.id.myfragment_lifephoto_num;
      // The same two outcomes apply to every TextView lookup here: null leads to the labeled
      // break, and a wrong class throws at the assignment.
      TextView myfragmentLifephotoNum = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentLifephotoNum == null) {
        break missingId;
      }

      id = R.id.myfragment_loveme_num;
      TextView myfragmentLovemeNum = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentLovemeNum == null) {
        break missingId;
      }

      id = R.id.myfragment_lovemell;
      LinearLayout myfragmentLovemell = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentLovemell == null) {
        break missingId;
      }

      id = R.id.myfragment_myactivitys;
      LinearLayout myfragmentMyactivitys = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMyactivitys == null) {
        break missingId;
      }

      id = R.id.myfragment_mylove_num;
      TextView myfragmentMyloveNum = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMyloveNum == null) {
        break missingId;
      }

      id = R.id.myfragment_mylovell;
      LinearLayout myfragmentMylovell = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMylovell == null) {
        break missingId;
      }

      id = R.id.myfragment_mypraise;
      LinearLayout myfragmentMypraise = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMypraise == null) {
        break missingId;
      }

      id = R.id.myfragment_myreply;
      LinearLayout myfragmentMyreply = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMyreply == null) {
        break missingId;
      }

      id = R.id.myfragment_mytangwen;
      LinearLayout myfragmentMytangwen = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentMytangwen == null) {
        break missingId;
      }

      id = R.id.myfragment_realname;
      LinearLayout myfragmentRealname = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentRealname == null) {
        break missingId;
      }

      id = R.id.myfragment_realname_status;
      TextView myfragmentRealnameStatus = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentRealnameStatus == null) {
        break missingId;
      }

      id = R.id.myfragment_realphoto;
      LinearLayout myfragmentRealphoto = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentRealphoto == null) {
        break missingId;
      }

      id = R.id.myfragment_realphoto_status;
      TextView myfragmentRealphotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentRealphotoStatus == null) {
        break missingId;
      }

      id = R.id.myfragment_serivice;
      LinearLayout myfragmentSerivice = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentSerivice == null) {
        break missingId;
      }

      id = R.id.myfragment_set;
      // The third and last ImageView lookup.
      ImageView myfragmentSet = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentSet == null) {
        break missingId;
      }

      id = R.id.myfragment_statebarview;
      // Typed View, so absence is the only way this lookup can fail.
      View myfragmentStatebarview = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentStatebarview == null) {
        break missingId;
      }

      id = R.id.myfragment_usericon;
      // If absent, the message names myfragment_usericon. If present with another class, the
      // RoundedImageView cast fails first.
      RoundedImageView myfragmentUsericon = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentUsericon == null) {
        break missingId;
      }

      id = R.id.myfragment_usericon_status;
      TextView myfragmentUsericonStatus = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentUsericonStatus == null) {
        break missingId;
      }

      id = R.id.myfragment_userinfo_progresstv;
      TextView myfragmentUserinfoProgresstv = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentUserinfoProgresstv == null) {
        break missingId;
      }

      id = R.id.myfragment_userinforl;
      // The only RelativeLayout child lookup. It must be a RelativeLayout or a subclass for the
      // cast to hold.
      RelativeLayout myfragmentUserinforl = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentUserinforl == null) {
        break missingId;
      }

      id = R.id.myfragment_username;
      TextView myfragmentUsername = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentUsername == null) {
        break missingId;
      }

      id = R.id.myfragment_vipll;
      LinearLayout myfragmentVipll = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentVipll == null) {
        break missingId;
      }

      id = R.id.myfragment_vipname;
      TextView myfragmentVipname = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentVipname == null) {
        break missingId;
      }

      id = R.id.myfragment_visit_num;
      TextView myfragmentVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentVisitNum == null) {
        break missingId;
      }

      id = R.id.myfragment_visitll;
      LinearLayout myfragmentVisitll = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentVisitll == null) {
        break missingId;
      }

      id = R.id.myfragment_walletll;
      LinearLayout myfragmentWalletll = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentWalletll == null) {
        break missingId;
      }

      id = R.id.myfragment_walletname;
      TextView myfragmentWalletname = ViewBindings.findChildViewById(rootView, id);
      if (myfragmentWalletname == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameters one for one, in the same alphabetical
      // sequence the lookups used.
      return new MyfragmentBinding((RelativeLayout) rootView, myfragmentAboutme, myfragmentAddvoice,
          myfragmentBaseinfo, myfragmentBaseinfoState, myfragmentContrast, myfragmentContrasttv,
          myfragmentEachlovell, myfragmentGamelog, myfragmentIsrealFlag, myfragmentIsvipFlag,
          myfragmentLifephoto, myfragmentLifephotoNum, myfragmentLovemeNum, myfragmentLovemell,
          myfragmentMyactivitys, myfragmentMyloveNum, myfragmentMylovell, myfragmentMypraise,
          myfragmentMyreply, myfragmentMytangwen, myfragmentRealname, myfragmentRealnameStatus,
          myfragmentRealphoto, myfragmentRealphotoStatus, myfragmentSerivice, myfragmentSet,
          myfragmentStatebarview, myfragmentUsericon, myfragmentUsericonStatus,
          myfragmentUserinfoProgresstv, myfragmentUserinforl, myfragmentUsername, myfragmentVipll,
          myfragmentVipname, myfragmentVisitNum, myfragmentVisitll, myfragmentWalletll,
          myfragmentWalletname);
    }
    // Example: with every id present except myfragment_vipname, the first 33 lookups succeed, the
    // 34th returns null, and the message ends in id/myfragment_vipname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
