/*
 * Binds the life-photo step layout: back and next images, a photo grid and a skip text, all looked
 * up under a LinearLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Every path ends in bind, which returns a
 * binding with all four views set or throws. The fields are final and set only in the private
 * constructor.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.reglifepicfragment, the registration step for life photos.
 */
public final class ReglifepicfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reglifepicfragmentBack;

  @NonNull
  public final GridView reglifepicfragmentGv;

  @NonNull
  public final ImageView reglifepicfragmentNext;

  @NonNull
  public final TextView reglifepicfragmentSkip;

  private ReglifepicfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reglifepicfragmentBack, @NonNull GridView reglifepicfragmentGv,
      @NonNull ImageView reglifepicfragmentNext, @NonNull TextView reglifepicfragmentSkip) {
    this.rootView = rootView;
    this.reglifepicfragmentBack = reglifepicfragmentBack;
    this.reglifepicfragmentGv = reglifepicfragmentGv;
    this.reglifepicfragmentNext = reglifepicfragmentNext;
    this.reglifepicfragmentSkip = reglifepicfragmentSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReglifepicfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReglifepicfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reglifepicfragment, parent, false);
    // The inflater is told not to attach, so root stays the layout's own view rather than the
    // parent, which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReglifepicfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that finds nothing breaks out with id set to it,
    // so a layout missing both back and skip reports back.
    missingId: {
      id = R.id.reglifepicfragment_back;
      ImageView reglifepicfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (reglifepicfragmentBack == null) {
        break missingId;
      }

      id = R.id.reglifepicfragment_gv;
      GridView reglifepicfragmentGv = ViewBindings.findChildViewById(rootView, id);
      if (reglifepicfragmentGv == null) {
        break missingId;
      }

      id = R.id.reglifepicfragment_next;
      ImageView reglifepicfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (reglifepicfragmentNext == null) {
        break missingId;
      }

      id = R.id.reglifepicfragment_skip;
      TextView reglifepicfragmentSkip = ViewBindings.findChildViewById(rootView, id);
      if (reglifepicfragmentSkip == null) {
        break missingId;
      }

      return new ReglifepicfragmentBinding((LinearLayout) rootView, reglifepicfragmentBack,
          reglifepicfragmentGv, reglifepicfragmentNext, reglifepicfragmentSkip);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
