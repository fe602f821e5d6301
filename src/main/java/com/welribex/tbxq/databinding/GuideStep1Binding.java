/*
 * Wraps the guide_step1 layout: inflate creates it and passes the RelativeLayout root to bind.
 * bind finds a plain View and a RelativeLayout by id below the root and throws on the first one
 * missing. guideStepRootview is not looked up; it is the root itself, so it and getRoot() return
 * the same object.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class GuideStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View guideStep1Circle;

  @NonNull
  public final RelativeLayout guideStep1Hand;

  @NonNull
  public final RelativeLayout guideStepRootview;

  private GuideStep1Binding(@NonNull RelativeLayout rootView, @NonNull View guideStep1Circle,
      @NonNull RelativeLayout guideStep1Hand, @NonNull RelativeLayout guideStepRootview) {
    this.rootView = rootView;
    this.guideStep1Circle = guideStep1Circle;
    this.guideStep1Hand = guideStep1Hand;
    this.guideStepRootview = guideStepRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent. The parent is
    // passed for layout params, and attaching is done with addView.
    View root = inflater.inflate(R.layout.guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStep1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup breaks out to the throw with id still set, so the message names
    // guide_step1_circle or guide_step1_hand, whichever failed first.
    missingId: {
      id = R.id.guide_step1_circle;
      View guideStep1Circle = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1Circle == null) {
        break missingId;
      }

      id = R.id.guide_step1_hand;
      RelativeLayout guideStep1Hand = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1Hand == null) {
        break missingId;
      }

      // The root itself is exposed as guideStepRootview; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout guideStepRootview = (RelativeLayout) rootView;

      return new GuideStep1Binding((RelativeLayout) rootView, guideStep1Circle, guideStep1Hand,
          guideStepRootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
