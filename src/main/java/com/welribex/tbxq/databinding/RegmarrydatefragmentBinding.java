/*
 * Binds the marriage-time step layout: back and next images and a text showing the time, under a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind looks up each ID in
 * turn and builds the binding only when all three are found, so every public field is non-null.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regmarrydatefragment, the registration step for the wished marriage time.
 */
public final class RegmarrydatefragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regmarrydatefragmentBack;

  @NonNull
  public final ImageView regmarrydatefragmentNext;

  @NonNull
  public final TextView regmarrydatefragmentTime;

  private RegmarrydatefragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regmarrydatefragmentBack, @NonNull ImageView regmarrydatefragmentNext,
      @NonNull TextView regmarrydatefragmentTime) {
    this.rootView = rootView;
    this.regmarrydatefragmentBack = regmarrydatefragmentBack;
    this.regmarrydatefragmentNext = regmarrydatefragmentNext;
    this.regmarrydatefragmentTime = regmarrydatefragmentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegmarrydatefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegmarrydatefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attachment, when asked, happens in the next step so
    // that bind receives this root.
    View root = inflater.inflate(R.layout.regmarrydatefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegmarrydatefragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, on break, it names the view that was missing.
    // For example, if only the time text is absent, the first two lookups pass and the message
    // names regmarrydatefragment_time.
    missingId: {
      id = R.id.regmarrydatefragment_back;
      ImageView regmarrydatefragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regmarrydatefragmentBack == null) {
        break missingId;
      }

      id = R.id.regmarrydatefragment_next;
      ImageView regmarrydatefragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regmarrydatefragmentNext == null) {
        break missingId;
      }

      id = R.id.regmarrydatefragment_time;
      TextView regmarrydatefragmentTime = ViewBindings.findChildViewById(rootView, id);
      if (regmarrydatefragmentTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException.
      return new RegmarrydatefragmentBinding((LinearLayout) rootView, regmarrydatefragmentBack,
          regmarrydatefragmentNext, regmarrydatefragmentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
