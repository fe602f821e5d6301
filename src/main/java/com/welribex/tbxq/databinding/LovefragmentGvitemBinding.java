/*
 * inflate builds the lovefragment_gvitem tree and passes it to bind. bind resolves two TextViews
 * and a RoundedImageView in order and either constructs the binding or throws, naming the first
 * missing ID.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welribex.tbxq.R;

/**
 * Binds lovefragment_gvitem. The root is a com.welribex.tbxq.ui.SquareLayout, so getRoot returns
 * that type rather than a stock layout class.
 */
public final class LovefragmentGvitemBinding implements ViewBinding {
  /**
   * Final and set only by the private constructor, so it always refers to the view that bind was
   * given.
   */
  @NonNull
  private final com.welribex.tbxq.ui.SquareLayout rootView;

  @NonNull
  public final TextView lovefragmentGvage;

  @NonNull
  public final RoundedImageView lovefragmentGvheadpic;

  @NonNull
  public final TextView lovefragmentGvrealname;

  private LovefragmentGvitemBinding(
      @NonNull com.welribex.tbxq.ui.SquareLayout rootView, @NonNull TextView lovefragmentGvage,
      @NonNull RoundedImageView lovefragmentGvheadpic, @NonNull TextView lovefragmentGvrealname) {
    this.rootView = rootView;
    this.lovefragmentGvage = lovefragmentGvage;
    this.lovefragmentGvheadpic = lovefragmentGvheadpic;
    this.lovefragmentGvrealname = lovefragmentGvrealname;
  }

  @Override
  @NonNull
  public com.welribex.tbxq.ui.SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovefragmentGvitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovefragmentGvitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lovefragment_gvitem, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovefragmentGvitemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // lovefragment_gvage, lovefragment_gvheadpic and lovefragment_gvrealname are checked in that
      // order, and the first one absent is the one reported.
      id = R.id.lovefragment_gvage;
      TextView lovefragmentGvage = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentGvage == null) {
        break missingId;
      }

      id = R.id.lovefragment_gvheadpic;
      RoundedImageView lovefragmentGvheadpic = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentGvheadpic == null) {
        break missingId;
      }

      id = R.id.lovefragment_gvrealname;
      TextView lovefragmentGvrealname = ViewBindings.findChildViewById(rootView, id);
      if (lovefragmentGvrealname == null) {
        break missingId;
      }

      // If the root is not a SquareLayout or a subclass, this cast throws ClassCastException after
      // all three lookups have passed.
      return new LovefragmentGvitemBinding((com.welribex.tbxq.ui.SquareLayout) rootView,
          lovefragmentGvage, lovefragmentGvheadpic, lovefragmentGvrealname);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
