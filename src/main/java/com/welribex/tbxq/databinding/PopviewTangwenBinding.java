/*
 * Binds the popview_tangwen layout: a LinearLayout root holding three LinearLayout rows and a
 * plain View line, all looked up by id and kept in public final fields. inflate builds the view
 * tree and hands it to bind. bind checks the four children in a fixed order and either returns a
 * fully filled binding or throws naming the first missing id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class PopviewTangwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tangwenPopDeletell;

  @NonNull
  public final LinearLayout tangwenPopEditll;

  /**
   * The line is kept as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View tangwenPopLine;

  @NonNull
  public final LinearLayout tangwenPopReportll;

  private PopviewTangwenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tangwenPopDeletell, @NonNull LinearLayout tangwenPopEditll,
      @NonNull View tangwenPopLine, @NonNull LinearLayout tangwenPopReportll) {
    this.rootView = rootView;
    this.tangwenPopDeletell = tangwenPopDeletell;
    this.tangwenPopEditll = tangwenPopEditll;
    this.tangwenPopLine = tangwenPopLine;
    this.tangwenPopReportll = tangwenPopReportll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewTangwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewTangwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_tangwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewTangwenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Order matters for the report. If deletell and editll are found but tangwen_pop_line is
    // missing, id holds R.id.tangwen_pop_line when the break runs, and reportll is never looked
    // up.
    missingId: {
      id = R.id.tangwen_pop_deletell;
      // Assigning the lookup to a LinearLayout variable casts the result. A view of another type
      // with this id throws ClassCastException here instead of breaking out.
      LinearLayout tangwenPopDeletell = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPopDeletell == null) {
        break missingId;
      }

      id = R.id.tangwen_pop_editll;
      LinearLayout tangwenPopEditll = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPopEditll == null) {
        break missingId;
      }

      id = R.id.tangwen_pop_line;
      View tangwenPopLine = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPopLine == null) {
        break missingId;
      }

      id = R.id.tangwen_pop_reportll;
      LinearLayout tangwenPopReportll = ViewBindings.findChildViewById(rootView, id);
      if (tangwenPopReportll == null) {
        break missingId;
      }

      return new PopviewTangwenBinding((LinearLayout) rootView, tangwenPopDeletell,
          tangwenPopEditll, tangwenPopLine, tangwenPopReportll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
