/*
 * Wraps the view tree of the aty_recommendfilter layout and exposes typed references to its age
 * and height rows, seek bars and labels, switches, grids, address and tip texts, and title bar.
 * The inflate overloads build the tree and delegate to bind. Bind looks up each required child in
 * a fixed order. It returns a fully populated holder or throws on the first absent id, so no
 * partially bound instance ever escapes. The title bar is held as a nested binding rather than a
 * raw view.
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

import com.github.iielse.switchbutton.SwitchView;
import com.jaygoo.widget.RangeSeekBar;
import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

public final class AtyRecommendfilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout recommendfilteratyAgerl;

  /**
   * Both seek bars and all three SwitchView fields use library widget types. If the layout puts a
   * view of another class under one of these ids, the assignment in bind fails with
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RangeSeekBar recommendfilteratyAgeseekbar;

  @NonNull
  public final TextView recommendfilteratyAgetv;

  @NonNull
  public final SwitchView recommendfilteratyCarswitchbutton;

  @NonNull
  public final MyGridView recommendfilteratyEdugv;

  @NonNull
  public final RelativeLayout recommendfilteratyHeightrl;

  @NonNull
  public final RangeSeekBar recommendfilteratyHeightseekbar;

  @NonNull
  public final TextView recommendfilteratyHeighttv;

  @NonNull
  public final TextView recommendfilteratyHomeaddress;

  @NonNull
  public final SwitchView recommendfilteratyHouseswitchbutton;

  @NonNull
  public final MyGridView recommendfilteratyMarrygv;

  @NonNull
  public final MyGridView recommendfilteratyMoneygv;

  @NonNull
  public final SwitchView recommendfilteratyRealnameswitchbutton;

  /**
   * A nested binding created from the included title bar view, so its inner views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final PublicTitlebarBinding recommendfilteratyTitlebar;

  @NonNull
  public final TextView recommendfilteratyViptip;

  @NonNull
  public final TextView recommendfilteratyWorkaddress;

  /**
   * Arguments are positional and several share a type (TextView, MyGridView, SwitchView,
   * RangeSeekBar). Swapping two same-typed arguments in the call inside bind would still compile
   * but wire the wrong views to the fields.
   */
  private AtyRecommendfilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recommendfilteratyAgerl,
      @NonNull RangeSeekBar recommendfilteratyAgeseekbar,
      @NonNull TextView recommendfilteratyAgetv,
      @NonNull SwitchView recommendfilteratyCarswitchbutton,
      @NonNull MyGridView recommendfilteratyEdugv,
      @NonNull RelativeLayout recommendfilteratyHeightrl,
      @NonNull RangeSeekBar recommendfilteratyHeightseekbar,
      @NonNull TextView recommendfilteratyHeighttv,
      @NonNull TextView recommendfilteratyHomeaddress,
      @NonNull SwitchView recommendfilteratyHouseswitchbutton,
      @NonNull MyGridView recommendfilteratyMarrygv,
      @NonNull MyGridView recommendfilteratyMoneygv,
      @NonNull SwitchView recommendfilteratyRealnameswitchbutton,
      @NonNull PublicTitlebarBinding recommendfilteratyTitlebar,
      @NonNull TextView recommendfilteratyViptip,
      @NonNull TextView recommendfilteratyWorkaddress) {
    this.rootView = rootView;
    this.recommendfilteratyAgerl = recommendfilteratyAgerl;
    this.recommendfilteratyAgeseekbar = recommendfilteratyAgeseekbar;
    this.recommendfilteratyAgetv = recommendfilteratyAgetv;
    this.recommendfilteratyCarswitchbutton = recommendfilteratyCarswitchbutton;
    this.recommendfilteratyEdugv = recommendfilteratyEdugv;
    this.recommendfilteratyHeightrl = recommendfilteratyHeightrl;
    this.recommendfilteratyHeightseekbar = recommendfilteratyHeightseekbar;
    this.recommendfilteratyHeighttv = recommendfilteratyHeighttv;
    this.recommendfilteratyHomeaddress = recommendfilteratyHomeaddress;
    this.recommendfilteratyHouseswitchbutton = recommendfilteratyHouseswitchbutton;
    this.recommendfilteratyMarrygv = recommendfilteratyMarrygv;
    this.recommendfilteratyMoneygv = recommendfilteratyMoneygv;
    this.recommendfilteratyRealnameswitchbutton = recommendfilteratyRealnameswitchbutton;
    this.recommendfilteratyTitlebar = recommendfilteratyTitlebar;
    this.recommendfilteratyViptip = recommendfilteratyViptip;
    this.recommendfilteratyWorkaddress = recommendfilteratyWorkaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRecommendfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRecommendfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that attaching, when requested, happens only
    // after a successful inflate. A true attachToParent with a null parent fails on the addView
    // call below.
    View root = inflater.inflate(R.layout.aty_recommendfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyRecommendfilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the fields' alphabetical order. The first null aborts the rest, so when
    // several views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.recommendfilteraty_agerl;
      RelativeLayout recommendfilteratyAgerl = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyAgerl == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_ageseekbar;
      RangeSeekBar recommendfilteratyAgeseekbar = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyAgeseekbar == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_agetv;
      TextView recommendfilteratyAgetv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyAgetv == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_carswitchbutton;
      SwitchView recommendfilteratyCarswitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyCarswitchbutton == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_edugv;
      MyGridView recommendfilteratyEdugv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyEdugv == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_heightrl;
      RelativeLayout recommendfilteratyHeightrl = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyHeightrl == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_heightseekbar;
      RangeSeekBar recommendfilteratyHeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyHeightseekbar == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_heighttv;
      TextView recommendfilteratyHeighttv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyHeighttv == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_homeaddress;
      TextView recommendfilteratyHomeaddress = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyHomeaddress == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_houseswitchbutton;
      SwitchView recommendfilteratyHouseswitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyHouseswitchbutton == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_marrygv;
      MyGridView recommendfilteratyMarrygv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyMarrygv == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_moneygv;
      MyGridView recommendfilteratyMoneygv = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyMoneygv == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_realnameswitchbutton;
      SwitchView recommendfilteratyRealnameswitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyRealnameswitchbutton == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_titlebar;
      View recommendfilteratyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyTitlebar == null) {
        break missingId;
      }
      // The nested binding is built at this point, before viptip and workaddress are checked. If
      // either of those is missing, this binding is simply dropped when the later break is taken.
      PublicTitlebarBinding binding_recommendfilteratyTitlebar = PublicTitlebarBinding.bind(recommendfilteratyTitlebar);

      id = R.id.recommendfilteraty_viptip;
      TextView recommendfilteratyViptip = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyViptip == null) {
        break missingId;
      }

      id = R.id.recommendfilteraty_workaddress;
      TextView recommendfilteratyWorkaddress = ViewBindings.findChildViewById(rootView, id);
      if (recommendfilteratyWorkaddress == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; anything else raises
      // ClassCastException. The argument order here must match the constructor's parameter list
      // exactly.
      return new AtyRecommendfilterBinding((RelativeLayout) rootView, recommendfilteratyAgerl,
          recommendfilteratyAgeseekbar, recommendfilteratyAgetv, recommendfilteratyCarswitchbutton,
          recommendfilteratyEdugv, recommendfilteratyHeightrl, recommendfilteratyHeightseekbar,
          recommendfilteratyHeighttv, recommendfilteratyHomeaddress, recommendfilteratyHouseswitchbutton,
          recommendfilteratyMarrygv, recommendfilteratyMoneygv, recommendfilteratyRealnameswitchbutton,
          binding_recommendfilteratyTitlebar, recommendfilteratyViptip, recommendfilteratyWorkaddress);
    }
    // Example: if every view up to the title bar is found but recommendfilteraty_viptip is not, id
    // holds that id at the break, and the message ends with a name of the form
    // id/recommendfilteraty_viptip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null guarantees that a caller either gets every field
    // populated or gets no object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
