/*
 * Binding for a profile-editing layout rooted in a RelativeLayout: twenty TextViews, two
 * RangeSeekBars and an included title bar wrapped in its own PublicTitlebarBinding, all kept in
 * public final fields. Only bind builds an instance, through the private constructor, and only
 * after all twenty-three child lookups succeed, so none of the fields is ever null. The inflate
 * overloads create the view tree and pass its root to bind; a layout lacking any of the ids makes
 * bind throw a NullPointerException naming that id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.welribex.tbxq.R;

/**
 * Binding for R.layout.edit_base_info_aty, the base profile editor with height and weight seek
 * bars.
 */
public final class EditBaseInfoAtyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind received, cast to RelativeLayout, and so the
   * same view the inflate overloads produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Seven of the text fields come in tv and tvtip pairs: education, home address, marriage date,
   * marriage state, money, work address and work; the car and house fields have no tip partner.
   */
  @NonNull
  public final TextView editbaseinfoEducationtv;

  @NonNull
  public final TextView editbaseinfoEducationtvtip;

  @NonNull
  public final TextView editbaseinfoHavecartv;

  @NonNull
  public final TextView editbaseinfoHavehousetv;

  /**
   * Height uses three views, this TextView, the seek bar and editbaseinfoHeighttv, and weight
   * repeats the same trio with editbaseinfoWeight, its seek bar and editbaseinfoWeighttv.
   */
  @NonNull
  public final TextView editbaseinfoHeight;

  /**
   * bind assigns the found view to this RangeSeekBar type, so a different view class at that id
   * fails with a ClassCastException there rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final RangeSeekBar editbaseinfoHeightseekbar;

  @NonNull
  public final TextView editbaseinfoHeighttv;

  @NonNull
  public final TextView editbaseinfoHomeaddresstv;

  @NonNull
  public final TextView editbaseinfoHomeaddresstvtip;

  @NonNull
  public final TextView editbaseinfoMarrydatetv;

  @NonNull
  public final TextView editbaseinfoMarrydatetvtip;

  @NonNull
  public final TextView editbaseinfoMarrystatetv;

  @NonNull
  public final TextView editbaseinfoMarrystatetvtip;

  @NonNull
  public final TextView editbaseinfoMoneytv;

  @NonNull
  public final TextView editbaseinfoMoneytvtip;

  /**
   * Holds a binding for the included title bar rather than the View found at
   * editbaseinfo_titlebar, so its children are reached through that binding.
   */
  @NonNull
  public final PublicTitlebarBinding editbaseinfoTitlebar;

  @NonNull
  public final TextView editbaseinfoWeight;

  @NonNull
  public final RangeSeekBar editbaseinfoWeightseekbar;

  @NonNull
  public final TextView editbaseinfoWeighttv;

  @NonNull
  public final TextView editbaseinfoWorkaddresstv;

  @NonNull
  public final TextView editbaseinfoWorkaddresstvtip;

  @NonNull
  public final TextView editbaseinfoWorktv;

  @NonNull
  public final TextView editbaseinfoWorktvtip;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private EditBaseInfoAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editbaseinfoEducationtv, @NonNull TextView editbaseinfoEducationtvtip,
      @NonNull TextView editbaseinfoHavecartv, @NonNull TextView editbaseinfoHavehousetv,
      @NonNull TextView editbaseinfoHeight, @NonNull RangeSeekBar editbaseinfoHeightseekbar,
      @NonNull TextView editbaseinfoHeighttv, @NonNull TextView editbaseinfoHomeaddresstv,
      @NonNull TextView editbaseinfoHomeaddresstvtip, @NonNull TextView editbaseinfoMarrydatetv,
      @NonNull TextView editbaseinfoMarrydatetvtip, @NonNull TextView editbaseinfoMarrystatetv,
      @NonNull TextView editbaseinfoMarrystatetvtip, @NonNull TextView editbaseinfoMoneytv,
      @NonNull TextView editbaseinfoMoneytvtip, @NonNull PublicTitlebarBinding editbaseinfoTitlebar,
      @NonNull TextView editbaseinfoWeight, @NonNull RangeSeekBar editbaseinfoWeightseekbar,
      @NonNull TextView editbaseinfoWeighttv, @NonNull TextView editbaseinfoWorkaddresstv,
      @NonNull TextView editbaseinfoWorkaddresstvtip, @NonNull TextView editbaseinfoWorktv,
      @NonNull TextView editbaseinfoWorktvtip) {
    this.rootView = rootView;
    this.editbaseinfoEducationtv = editbaseinfoEducationtv;
    this.editbaseinfoEducationtvtip = editbaseinfoEducationtvtip;
    this.editbaseinfoHavecartv = editbaseinfoHavecartv;
    this.editbaseinfoHavehousetv = editbaseinfoHavehousetv;
    this.editbaseinfoHeight = editbaseinfoHeight;
    this.editbaseinfoHeightseekbar = editbaseinfoHeightseekbar;
    this.editbaseinfoHeighttv = editbaseinfoHeighttv;
    this.editbaseinfoHomeaddresstv = editbaseinfoHomeaddresstv;
    this.editbaseinfoHomeaddresstvtip = editbaseinfoHomeaddresstvtip;
    this.editbaseinfoMarrydatetv = editbaseinfoMarrydatetv;
    this.editbaseinfoMarrydatetvtip = editbaseinfoMarrydatetvtip;
    this.editbaseinfoMarrystatetv = editbaseinfoMarrystatetv;
    this.editbaseinfoMarrystatetvtip = editbaseinfoMarrystatetvtip;
    this.editbaseinfoMoneytv = editbaseinfoMoneytv;
    this.editbaseinfoMoneytvtip = editbaseinfoMoneytvtip;
    this.editbaseinfoTitlebar = editbaseinfoTitlebar;
    this.editbaseinfoWeight = editbaseinfoWeight;
    this.editbaseinfoWeightseekbar = editbaseinfoWeightseekbar;
    this.editbaseinfoWeighttv = editbaseinfoWeighttv;
    this.editbaseinfoWorkaddresstv = editbaseinfoWorkaddresstv;
    this.editbaseinfoWorkaddresstvtip = editbaseinfoWorkaddresstvtip;
    this.editbaseinfoWorktv = editbaseinfoWorktv;
    this.editbaseinfoWorktvtip = editbaseinfoWorktvtip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBaseInfoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBaseInfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the layout's own root; an attaching
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.edit_base_info_aty, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it; the one-argument
      // overload passes null with false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBaseInfoAtyBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break out of missingId it holds the id of
    // the first view not found.
    int id;
    missingId: {
      id = R.id.editbaseinfo_educationtv;
      TextView editbaseinfoEducationtv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoEducationtv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_educationtvtip;
      TextView editbaseinfoEducationtvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoEducationtvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_havecartv;
      TextView editbaseinfoHavecartv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHavecartv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_havehousetv;
      TextView editbaseinfoHavehousetv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHavehousetv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_height;
      TextView editbaseinfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHeight == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_heightseekbar;
      RangeSeekBar editbaseinfoHeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHeightseekbar == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_heighttv;
      TextView editbaseinfoHeighttv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHeighttv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_homeaddresstv;
      TextView editbaseinfoHomeaddresstv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHomeaddresstv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_homeaddresstvtip;
      TextView editbaseinfoHomeaddresstvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoHomeaddresstvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_marrydatetv;
      TextView editbaseinfoMarrydatetv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMarrydatetv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_marrydatetvtip;
      TextView editbaseinfoMarrydatetvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMarrydatetvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_marrystatetv;
      TextView editbaseinfoMarrystatetv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMarrystatetv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_marrystatetvtip;
      TextView editbaseinfoMarrystatetvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMarrystatetvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_moneytv;
      TextView editbaseinfoMoneytv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMoneytv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_moneytvtip;
      TextView editbaseinfoMoneytvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoMoneytvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_titlebar;
      // The title bar is found as a plain View and only checked for presence here;
      // PublicTitlebarBinding.bind then wraps it.
      View editbaseinfoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoTitlebar == null) {
        break missingId;
      }
      // This nested bind runs before the weight and work lookups, so anything it throws surfaces
      // before those views are checked.
      PublicTitlebarBinding binding_editbaseinfoTitlebar = PublicTitlebarBinding.bind(editbaseinfoTitlebar);

      // Lookups follow the alphabetical order of the ids, which is why the title bar sits between
      // the money and weight views.
      id = R.id.editbaseinfo_weight;
      TextView editbaseinfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWeight == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_weightseekbar;
      RangeSeekBar editbaseinfoWeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWeightseekbar == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_weighttv;
      TextView editbaseinfoWeighttv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWeighttv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_workaddresstv;
      TextView editbaseinfoWorkaddresstv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWorkaddresstv == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_workaddresstvtip;
      TextView editbaseinfoWorkaddresstvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWorkaddresstvtip == null) {
        break missingId;
      }

      id = R.id.editbaseinfo_worktv;
      TextView editbaseinfoWorktv = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWorktv == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every local is non-null and the block ends in the
      // return below instead of reaching the throw.
      id = R.id.editbaseinfo_worktvtip;
      TextView editbaseinfoWorktvtip = ViewBindings.findChildViewById(rootView, id);
      if (editbaseinfoWorktvtip == null) {
        break missingId;
      }

      // Arguments must match the private constructor's parameter order exactly, since swapping two
      // TextViews would still compile and put views in the wrong fields; the cast requires a
      // RelativeLayout root.
      return new EditBaseInfoAtyBinding((RelativeLayout) rootView, editbaseinfoEducationtv,
          editbaseinfoEducationtvtip, editbaseinfoHavecartv, editbaseinfoHavehousetv,
          editbaseinfoHeight, editbaseinfoHeightseekbar, editbaseinfoHeighttv,
          editbaseinfoHomeaddresstv, editbaseinfoHomeaddresstvtip, editbaseinfoMarrydatetv,
          editbaseinfoMarrydatetvtip, editbaseinfoMarrystatetv, editbaseinfoMarrystatetvtip,
          editbaseinfoMoneytv, editbaseinfoMoneytvtip, binding_editbaseinfoTitlebar,
          editbaseinfoWeight, editbaseinfoWeightseekbar, editbaseinfoWeighttv,
          editbaseinfoWorkaddresstv, editbaseinfoWorkaddresstvtip, editbaseinfoWorktv,
          editbaseinfoWorktvtip);
    }
    // With editbaseinfo_weighttv absent, id holds that view's id and the message reads Missing
    // required view with ID: followed by the package-qualified name ending in
    // :id/editbaseinfo_weighttv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
