/*
 * Gives typed references to the fourteen required views of the creat_voice_aty layout under a
 * RelativeLayout root, including a CircleProgressBar and a nested PublicTitlebarBinding. Views
 * come either from inflate or from an existing tree passed to bind. bind looks up the fourteen ids
 * one by one and builds the binding only when none is missing. It stops at the first missing id
 * and throws a NullPointerException naming it, so a layout with several gaps reports only the
 * earliest in lookup order. The title bar view is the last lookup and is wrapped in its own
 * binding before the constructor runs.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.welribex.tbxq.R;

public final class CreatVoiceAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView creatvoiceAnimationiv;

  @NonNull
  public final LinearLayout creatvoiceCommitrl;

  @NonNull
  public final TextView creatvoiceCommitvoice;

  @NonNull
  public final ImageView creatvoiceMicButton;

  /**
   * Declared as a plain View, so bind accepts any widget class under creatvoice_mic_buttoning
   * without a ClassCastException.
   */
  @NonNull
  public final View creatvoiceMicButtoning;

  @NonNull
  public final RelativeLayout creatvoiceMicButtonrl;

  /**
   * Typed as CircleProgressBar; the assignment in bind casts to it, so the layout must use that
   * class under this id.
   */
  @NonNull
  public final CircleProgressBar creatvoiceMicProgress;

  @NonNull
  public final ImageView creatvoicePlayvoice;

  @NonNull
  public final TextView creatvoiceRecordtip;

  @NonNull
  public final TextView creatvoiceRecreate;

  @NonNull
  public final TextView creatvoiceSecond;

  @NonNull
  public final LinearLayout creatvoiceTempline;

  @NonNull
  public final TextView creatvoiceThemename;

  /**
   * A binding built from the view under creatvoice_titlebar, not the view itself.
   */
  @NonNull
  public final PublicTitlebarBinding creatvoiceTitlebar;

  /**
   * Fifteen arguments matching the fields in order; reachable only from bind once all lookups have
   * passed.
   */
  private CreatVoiceAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView creatvoiceAnimationiv, @NonNull LinearLayout creatvoiceCommitrl,
      @NonNull TextView creatvoiceCommitvoice, @NonNull ImageView creatvoiceMicButton,
      @NonNull View creatvoiceMicButtoning, @NonNull RelativeLayout creatvoiceMicButtonrl,
      @NonNull CircleProgressBar creatvoiceMicProgress, @NonNull ImageView creatvoicePlayvoice,
      @NonNull TextView creatvoiceRecordtip, @NonNull TextView creatvoiceRecreate,
      @NonNull TextView creatvoiceSecond, @NonNull LinearLayout creatvoiceTempline,
      @NonNull TextView creatvoiceThemename, @NonNull PublicTitlebarBinding creatvoiceTitlebar) {
    this.rootView = rootView;
    this.creatvoiceAnimationiv = creatvoiceAnimationiv;
    this.creatvoiceCommitrl = creatvoiceCommitrl;
    this.creatvoiceCommitvoice = creatvoiceCommitvoice;
    this.creatvoiceMicButton = creatvoiceMicButton;
    this.creatvoiceMicButtoning = creatvoiceMicButtoning;
    this.creatvoiceMicButtonrl = creatvoiceMicButtonrl;
    this.creatvoiceMicProgress = creatvoiceMicProgress;
    this.creatvoicePlayvoice = creatvoicePlayvoice;
    this.creatvoiceRecordtip = creatvoiceRecordtip;
    this.creatvoiceRecreate = creatvoiceRecreate;
    this.creatvoiceSecond = creatvoiceSecond;
    this.creatvoiceTempline = creatvoiceTempline;
    this.creatvoiceThemename = creatvoiceThemename;
    this.creatvoiceTitlebar = creatvoiceTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatVoiceAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatVoiceAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the check below.
    View root = inflater.inflate(R.layout.creat_voice_aty, parent, false);
    // Needs a non-null parent; with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatVoiceAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, animationiv first and titlebar last, and that order fixes which
    // id is reported when several are missing.
    missingId: {
      id = R.id.creatvoice_animationiv;
      ImageView creatvoiceAnimationiv = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceAnimationiv == null) {
        break missingId;
      }

      id = R.id.creatvoice_commitrl;
      LinearLayout creatvoiceCommitrl = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceCommitrl == null) {
        break missingId;
      }

      id = R.id.creatvoice_commitvoice;
      TextView creatvoiceCommitvoice = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceCommitvoice == null) {
        break missingId;
      }

      id = R.id.creatvoice_mic_button;
      ImageView creatvoiceMicButton = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceMicButton == null) {
        break missingId;
      }

      id = R.id.creatvoice_mic_buttoning;
      // Assigned as a plain View, so only absence, not the widget class, can stop bind at this
      // step.
      View creatvoiceMicButtoning = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceMicButtoning == null) {
        break missingId;
      }

      id = R.id.creatvoice_mic_buttonrl;
      RelativeLayout creatvoiceMicButtonrl = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceMicButtonrl == null) {
        break missingId;
      }

      id = R.id.creatvoice_mic_progress;
      // The generic return is cast to CircleProgressBar on assignment; a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      CircleProgressBar creatvoiceMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceMicProgress == null) {
        break missingId;
      }

      id = R.id.creatvoice_playvoice;
      ImageView creatvoicePlayvoice = ViewBindings.findChildViewById(rootView, id);
      if (creatvoicePlayvoice == null) {
        break missingId;
      }

      id = R.id.creatvoice_recordtip;
      TextView creatvoiceRecordtip = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceRecordtip == null) {
        break missingId;
      }

      id = R.id.creatvoice_recreate;
      TextView creatvoiceRecreate = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceRecreate == null) {
        break missingId;
      }

      id = R.id.creatvoice_second;
      TextView creatvoiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceSecond == null) {
        break missingId;
      }

      id = R.id.creatvoice_templine;
      LinearLayout creatvoiceTempline = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceTempline == null) {
        break missingId;
      }

      id = R.id.creatvoice_themename;
      TextView creatvoiceThemename = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceThemename == null) {
        break missingId;
      }

      id = R.id.creatvoice_titlebar;
      View creatvoiceTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceTitlebar == null) {
        break missingId;
      }
      // Last step before construction; anything thrown while binding the title bar propagates in
      // place of the missing-view exception.
      PublicTitlebarBinding binding_creatvoiceTitlebar = PublicTitlebarBinding.bind(creatvoiceTitlebar);

      // Throws ClassCastException when the layout root is not a RelativeLayout.
      return new CreatVoiceAtyBinding((RelativeLayout) rootView, creatvoiceAnimationiv,
          creatvoiceCommitrl, creatvoiceCommitvoice, creatvoiceMicButton, creatvoiceMicButtoning,
          creatvoiceMicButtonrl, creatvoiceMicProgress, creatvoicePlayvoice, creatvoiceRecordtip,
          creatvoiceRecreate, creatvoiceSecond, creatvoiceTempline, creatvoiceThemename,
          binding_creatvoiceTitlebar);
    }
    // For example, with creatvoice_second missing, id holds its value here and the message ends in
    // :id/creatvoice_second; later ids such as creatvoice_templine are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
