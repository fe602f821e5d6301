/*
 * Wraps the guide_step3 layout: inflate creates it and gives the RelativeLayout root to bind. bind
 * finds a TextView, a plain View and a RelativeLayout by id in that order, and builds the object
 * only when all three exist. guideStepRootview is set to the root itself, not found by id, so it
 * and getRoot() are the same object.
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

public final class GuideStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guide3Tv;

  @NonNull
  public final View guideStep3Circle;

  @NonNull
  public final RelativeLayout guideStep3Hand;

  @NonNull
  public final RelativeLayout guideStepRootview;

  private GuideStep3Binding(@NonNull RelativeLayout rootView, @NonNull TextView guide3Tv,
      @NonNull View guideStep3Circle, @NonNull RelativeLayout guideStep3Hand,
      @NonNull RelativeLayout guideStepRootview) {
    this.rootView = rootView;
    this.guide3Tv = guide3Tv;
    this.guideStep3Circle = guideStep3Circle;
    this.guideStep3Hand = guideStep3Hand;
    this.guideStepRootview = guideStepRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attaching is left to addView,
    // because an attaching inflate returns the parent instead of the new root.
    View root = inflater.inflate(R.layout.guide_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStep3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // The first lookup returning null breaks out to the throw and skips the rest; id then holds
    // that view's id, e.g. guide_step3_hand.
    missingId: {
      id = R.id.guide3_tv;
      TextView guide3Tv = ViewBindings.findChildViewById(rootView, id);
      if (guide3Tv == null) {
        break missingId;
      }

      id = R.id.guide_step3_circle;
      View guideStep3Circle = ViewBindings.findChildViewById(rootView, id);
      if (guideStep3Circle == null) {
        break missingId;
      }

      id = R.id.guide_step3_hand;
      RelativeLayout guideStep3Hand = ViewBindings.findChildViewById(rootView, id);
      if (guideStep3Hand == null) {
        break missingId;
      }

      RelativeLayout guideStepRootview = (RelativeLayout) rootView;

      // Reached only when all three lookups succeed; the cast requires a RelativeLayout root.
      return new GuideStep3Binding((RelativeLayout) rootView, guide3Tv, guideStep3Circle,
          guideStep3Hand, guideStepRootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
