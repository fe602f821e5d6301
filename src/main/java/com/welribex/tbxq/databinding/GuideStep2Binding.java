/*
 * Wraps the guide_step2 layout: inflate creates it and hands the RelativeLayout root to bind. bind
 * looks up a TextView, a plain View and a RelativeLayout by id, in that order, and throws naming
 * the first id that is absent. guideStepRootview is the root itself rather than a looked-up child,
 * so it and getRoot() return the same object.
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

import com.welribex.tbxq.R;

public final class GuideStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guide2Tv;

  @NonNull
  public final View guideStep2Circle;

  @NonNull
  public final RelativeLayout guideStep2Hand;

  @NonNull
  public final RelativeLayout guideStepRootview;

  private GuideStep2Binding(@NonNull RelativeLayout rootView, @NonNull TextView guide2Tv,
      @NonNull View guideStep2Circle, @NonNull RelativeLayout guideStep2Hand,
      @NonNull RelativeLayout guideStepRootview) {
    this.rootView = rootView;
    this.guide2Tv = guide2Tv;
    this.guideStep2Circle = guideStep2Circle;
    this.guideStep2Hand = guideStep2Hand;
    this.guideStepRootview = guideStepRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, or it would return the parent and bind would search the wrong
    // tree. The parent is still passed so the layout params fit it.
    View root = inflater.inflate(R.layout.guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStep2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Setting id before each lookup means a break from this block leaves the failing id for the
    // message, e.g. guide2_tv if the text view is missing.
    missingId: {
      id = R.id.guide2_tv;
      TextView guide2Tv = ViewBindings.findChildViewById(rootView, id);
      if (guide2Tv == null) {
        break missingId;
      }

      id = R.id.guide_step2_circle;
      View guideStep2Circle = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2Circle == null) {
        break missingId;
      }

      id = R.id.guide_step2_hand;
      RelativeLayout guideStep2Hand = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2Hand == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout guideStepRootview = (RelativeLayout) rootView;

      return new GuideStep2Binding((RelativeLayout) rootView, guide2Tv, guideStep2Circle,
          guideStep2Hand, guideStepRootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
