/*
 * Binds the report form: six numbered reason groups, each with a RelativeLayout, an ImageView and
 * a tip text. It also binds a content edit field with a companion number text, a photo grid of the
 * app's MyGridView type, a divider, an apply text and an included title bar. bind looks up all
 * twenty-four IDs in a fixed order, and for the title bar it wraps the found view in a
 * PublicTitlebarBinding. Only when every lookup succeeds is the private constructor called, so all
 * public fields are non-null. The inflate overloads create the tree from R.layout.report_aty and
 * end in bind.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

/**
 * Binding for R.layout.report_aty, the report form with six reasons, a description and photos.
 */
public final class ReportAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reportatyApply;

  @NonNull
  public final EditText reportatyContent;

  @NonNull
  public final TextView reportatyContentNumber;

  /**
   * Bound as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View reportatyLine;

  /**
   * The layout element must be a MyGridView. Another type fails with ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final MyGridView reportatyPhotoGv;

  /**
   * Reasons 1 through 6 follow one pattern, ImageView then tip TextView, and line up by number
   * with the RelativeLayouts reportatyReasonrl1 to reportatyReasonrl6.
   */
  @NonNull
  public final ImageView reportatyReason1;

  @NonNull
  public final TextView reportatyReason1tip;

  @NonNull
  public final ImageView reportatyReason2;

  @NonNull
  public final TextView reportatyReason2tip;

  @NonNull
  public final ImageView reportatyReason3;

  @NonNull
  public final TextView reportatyReason3tip;

  @NonNull
  public final ImageView reportatyReason4;

  @NonNull
  public final TextView reportatyReason4tip;

  @NonNull
  public final ImageView reportatyReason5;

  @NonNull
  public final TextView reportatyReason5tip;

  @NonNull
  public final ImageView reportatyReason6;

  @NonNull
  public final TextView reportatyReason6tip;

  @NonNull
  public final RelativeLayout reportatyReasonrl1;

  @NonNull
  public final RelativeLayout reportatyReasonrl2;

  @NonNull
  public final RelativeLayout reportatyReasonrl3;

  @NonNull
  public final RelativeLayout reportatyReasonrl4;

  @NonNull
  public final RelativeLayout reportatyReasonrl5;

  @NonNull
  public final RelativeLayout reportatyReasonrl6;

  /**
   * Not a View but the nested binding of the included title bar, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final PublicTitlebarBinding reportatyTitlebar;

  /**
   * Arguments follow the same order as the lookups in bind. Many share a type, so swapping two
   * would still compile; keep the order when editing.
   */
  private ReportAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView reportatyApply,
      @NonNull EditText reportatyContent, @NonNull TextView reportatyContentNumber,
      @NonNull View reportatyLine, @NonNull MyGridView reportatyPhotoGv,
      @NonNull ImageView reportatyReason1, @NonNull TextView reportatyReason1tip,
      @NonNull ImageView reportatyReason2, @NonNull TextView reportatyReason2tip,
      @NonNull ImageView reportatyReason3, @NonNull TextView reportatyReason3tip,
      @NonNull ImageView reportatyReason4, @NonNull TextView reportatyReason4tip,
      @NonNull ImageView reportatyReason5, @NonNull TextView reportatyReason5tip,
      @NonNull ImageView reportatyReason6, @NonNull TextView reportatyReason6tip,
      @NonNull RelativeLayout reportatyReasonrl1, @NonNull RelativeLayout reportatyReasonrl2,
      @NonNull RelativeLayout reportatyReasonrl3, @NonNull RelativeLayout reportatyReasonrl4,
      @NonNull RelativeLayout reportatyReasonrl5, @NonNull RelativeLayout reportatyReasonrl6,
      @NonNull PublicTitlebarBinding reportatyTitlebar) {
    this.rootView = rootView;
    this.reportatyApply = reportatyApply;
    this.reportatyContent = reportatyContent;
    this.reportatyContentNumber = reportatyContentNumber;
    this.reportatyLine = reportatyLine;
    this.reportatyPhotoGv = reportatyPhotoGv;
    this.reportatyReason1 = reportatyReason1;
    this.reportatyReason1tip = reportatyReason1tip;
    this.reportatyReason2 = reportatyReason2;
    this.reportatyReason2tip = reportatyReason2tip;
    this.reportatyReason3 = reportatyReason3;
    this.reportatyReason3tip = reportatyReason3tip;
    this.reportatyReason4 = reportatyReason4;
    this.reportatyReason4tip = reportatyReason4tip;
    this.reportatyReason5 = reportatyReason5;
    this.reportatyReason5tip = reportatyReason5tip;
    this.reportatyReason6 = reportatyReason6;
    this.reportatyReason6tip = reportatyReason6tip;
    this.reportatyReasonrl1 = reportatyReasonrl1;
    this.reportatyReasonrl2 = reportatyReasonrl2;
    this.reportatyReasonrl3 = reportatyReasonrl3;
    this.reportatyReasonrl4 = reportatyReasonrl4;
    this.reportatyReasonrl5 = reportatyReasonrl5;
    this.reportatyReasonrl6 = reportatyReasonrl6;
    this.reportatyTitlebar = reportatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, typed so callers need no cast.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ReportAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the report layout's own RelativeLayout, which
    // bind expects. parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.report_aty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAtyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the block at the first null tells the error
    // path which of the twenty-four IDs is missing. For example, if the tip of reason 3 is absent,
    // the ten earlier lookups pass and the message names reportaty_reason3tip.
    missingId: {
      id = R.id.reportaty_apply;
      TextView reportatyApply = ViewBindings.findChildViewById(rootView, id);
      if (reportatyApply == null) {
        break missingId;
      }

      id = R.id.reportaty_content;
      EditText reportatyContent = ViewBindings.findChildViewById(rootView, id);
      if (reportatyContent == null) {
        break missingId;
      }

      id = R.id.reportaty_content_number;
      TextView reportatyContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (reportatyContentNumber == null) {
        break missingId;
      }

      id = R.id.reportaty_line;
      // The divider is only checked for presence; any View type is accepted.
      View reportatyLine = ViewBindings.findChildViewById(rootView, id);
      if (reportatyLine == null) {
        break missingId;
      }

      id = R.id.reportaty_photo_gv;
      MyGridView reportatyPhotoGv = ViewBindings.findChildViewById(rootView, id);
      if (reportatyPhotoGv == null) {
        break missingId;
      }

      // Reasons are checked in pairs, image then tip, from 1 to 6. The RelativeLayouts for the six
      // come after all pairs.
      id = R.id.reportaty_reason1;
      ImageView reportatyReason1 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason1 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason1tip;
      TextView reportatyReason1tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason1tip == null) {
        break missingId;
      }

      id = R.id.reportaty_reason2;
      ImageView reportatyReason2 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason2 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason2tip;
      TextView reportatyReason2tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason2tip == null) {
        break missingId;
      }

      id = R.id.reportaty_reason3;
      ImageView reportatyReason3 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason3 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason3tip;
      TextView reportatyReason3tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason3tip == null) {
        break missingId;
      }

      id = R.id.reportaty_reason4;
      ImageView reportatyReason4 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason4 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason4tip;
      TextView reportatyReason4tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason4tip == null) {
        break missingId;
      }

      id = R.id.reportaty_reason5;
      ImageView reportatyReason5 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason5 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason5tip;
      TextView reportatyReason5tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason5tip == null) {
        break missingId;
      }

      id = R.id.reportaty_reason6;
      ImageView reportatyReason6 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason6 == null) {
        break missingId;
      }

      id = R.id.reportaty_reason6tip;
      TextView reportatyReason6tip = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReason6tip == null) {
        break missingId;
      }

      // The six RelativeLayouts are looked up after every image and tip, so a missing container is
      // reported only when all reason images and tips exist.
      id = R.id.reportaty_reasonrl1;
      RelativeLayout reportatyReasonrl1 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl1 == null) {
        break missingId;
      }

      id = R.id.reportaty_reasonrl2;
      RelativeLayout reportatyReasonrl2 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl2 == null) {
        break missingId;
      }

      id = R.id.reportaty_reasonrl3;
      RelativeLayout reportatyReasonrl3 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl3 == null) {
        break missingId;
      }

      id = R.id.reportaty_reasonrl4;
      RelativeLayout reportatyReasonrl4 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl4 == null) {
        break missingId;
      }

      id = R.id.reportaty_reasonrl5;
      RelativeLayout reportatyReasonrl5 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl5 == null) {
        break missingId;
      }

      id = R.id.reportaty_reasonrl6;
      RelativeLayout reportatyReasonrl6 = ViewBindings.findChildViewById(rootView, id);
      if (reportatyReasonrl6 == null) {
        break missingId;
      }

      id = R.id.reportaty_titlebar;
      // The title bar is first found as a plain View, so a missing include reaches the same error
      // path as the other IDs.
      View reportatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (reportatyTitlebar == null) {
        break missingId;
      }
      // Failures inside this call are not caught here, so they pass straight to the caller of this
      // bind.
      PublicTitlebarBinding binding_reportatyTitlebar = PublicTitlebarBinding.bind(reportatyTitlebar);

      // The root is cast to RelativeLayout unchecked, and the wrapped title bar binding is passed,
      // not the raw View.
      return new ReportAtyBinding((RelativeLayout) rootView, reportatyApply, reportatyContent,
          reportatyContentNumber, reportatyLine, reportatyPhotoGv, reportatyReason1,
          reportatyReason1tip, reportatyReason2, reportatyReason2tip, reportatyReason3,
          reportatyReason3tip, reportatyReason4, reportatyReason4tip, reportatyReason5,
          reportatyReason5tip, reportatyReason6, reportatyReason6tip, reportatyReasonrl1,
          reportatyReasonrl2, reportatyReasonrl3, reportatyReasonrl4, reportatyReasonrl5,
          reportatyReasonrl6, binding_reportatyTitlebar);
    }
    // getResourceName gives a name like package:id/reportaty_content, which is appended to the
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
