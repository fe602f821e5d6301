/*
 * Wraps the view tree of the aty_regbaseinfo layout and gives callers typed references to its back
 * button, head picture and row, man and woman rows and labels, age, height and time texts, next
 * button and title bar. Both inflate overloads create the tree and pass it to bind. Bind resolves
 * the children one by one and either builds the holder or throws with the name of the first absent
 * id. Fields are final, so a returned instance keeps the same view references for its lifetime.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

public final class AtyRegbaseinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView regbaseinfoAgetv;

  @NonNull
  public final ImageView regbaseinfoBack;

  /**
   * Typed as the library RoundedImageView. A plain ImageView under this id would fail with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundedImageView regbaseinfoHeadpic;

  @NonNull
  public final RelativeLayout regbaseinfoHeadrl;

  @NonNull
  public final TextView regbaseinfoHeighttv;

  @NonNull
  public final RelativeLayout regbaseinfoManrl;

  @NonNull
  public final TextView regbaseinfoMantv;

  @NonNull
  public final TextView regbaseinfoNext;

  @NonNull
  public final TextView regbaseinfoTimetv;

  /**
   * Unlike the title bars in the other layouts here, this one is held as a plain RelativeLayout,
   * so none of its inner views are exposed through this class.
   */
  @NonNull
  public final RelativeLayout regbaseinfoTitlebar;

  @NonNull
  public final RelativeLayout regbaseinfoWomanrl;

  @NonNull
  public final TextView regbaseinfoWomantv;

  /**
   * Parameters are positional and many are TextView or RelativeLayout. Reordering same-typed
   * arguments in the call inside bind would compile but attach views to the wrong fields.
   */
  private AtyRegbaseinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView regbaseinfoAgetv, @NonNull ImageView regbaseinfoBack,
      @NonNull RoundedImageView regbaseinfoHeadpic, @NonNull RelativeLayout regbaseinfoHeadrl,
      @NonNull TextView regbaseinfoHeighttv, @NonNull RelativeLayout regbaseinfoManrl,
      @NonNull TextView regbaseinfoMantv, @NonNull TextView regbaseinfoNext,
      @NonNull TextView regbaseinfoTimetv, @NonNull RelativeLayout regbaseinfoTitlebar,
      @NonNull RelativeLayout regbaseinfoWomanrl, @NonNull TextView regbaseinfoWomantv) {
    this.rootView = rootView;
    this.regbaseinfoAgetv = regbaseinfoAgetv;
    this.regbaseinfoBack = regbaseinfoBack;
    this.regbaseinfoHeadpic = regbaseinfoHeadpic;
    this.regbaseinfoHeadrl = regbaseinfoHeadrl;
    this.regbaseinfoHeighttv = regbaseinfoHeighttv;
    this.regbaseinfoManrl = regbaseinfoManrl;
    this.regbaseinfoMantv = regbaseinfoMantv;
    this.regbaseinfoNext = regbaseinfoNext;
    this.regbaseinfoTimetv = regbaseinfoTimetv;
    this.regbaseinfoTitlebar = regbaseinfoTitlebar;
    this.regbaseinfoWomanrl = regbaseinfoWomanrl;
    this.regbaseinfoWomantv = regbaseinfoWomantv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRegbaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRegbaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards only on request. Parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_regbaseinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyRegbaseinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the fields' alphabetical order, and the first null stops the search, so
    // only one missing id is ever reported.
    missingId: {
      id = R.id.regbaseinfo_agetv;
      TextView regbaseinfoAgetv = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoAgetv == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_back;
      ImageView regbaseinfoBack = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoBack == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_headpic;
      RoundedImageView regbaseinfoHeadpic = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoHeadpic == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_headrl;
      RelativeLayout regbaseinfoHeadrl = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoHeadrl == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_heighttv;
      TextView regbaseinfoHeighttv = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoHeighttv == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_manrl;
      RelativeLayout regbaseinfoManrl = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoManrl == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_mantv;
      TextView regbaseinfoMantv = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoMantv == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_next;
      TextView regbaseinfoNext = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoNext == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_timetv;
      TextView regbaseinfoTimetv = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoTimetv == null) {
        break missingId;
      }

      // The title bar is looked up directly as a RelativeLayout with no nested binding, so its own
      // children are not verified here.
      id = R.id.regbaseinfo_titlebar;
      RelativeLayout regbaseinfoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoTitlebar == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_womanrl;
      RelativeLayout regbaseinfoWomanrl = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoWomanrl == null) {
        break missingId;
      }

      id = R.id.regbaseinfo_womantv;
      TextView regbaseinfoWomantv = ViewBindings.findChildViewById(rootView, id);
      if (regbaseinfoWomantv == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast to succeed.
      return new AtyRegbaseinfoBinding((RelativeLayout) rootView, regbaseinfoAgetv,
          regbaseinfoBack, regbaseinfoHeadpic, regbaseinfoHeadrl, regbaseinfoHeighttv,
          regbaseinfoManrl, regbaseinfoMantv, regbaseinfoNext, regbaseinfoTimetv,
          regbaseinfoTitlebar, regbaseinfoWomanrl, regbaseinfoWomantv);
    }
    // Example: if regbaseinfo_next is absent, id was last set to R.id.regbaseinfo_next before the
    // break, so the message ends with a name of the form id/regbaseinfo_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
