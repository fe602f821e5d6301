/*
 * Binds the self-introduction step: back and next images, a message edit field and a skip text,
 * under a LinearLayout root. Each inflate overload builds the view tree from
 * R.layout.regotherfragment and passes its root to bind. bind finds the four views in order and
 * either returns a full binding or throws. Holders reach the views through the binding's final
 * public fields.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regotherfragment, the registration step for the self introduction.
 */
public final class RegotherfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regotherfragmentBack;

  @NonNull
  public final EditText regotherfragmentMessage;

  @NonNull
  public final ImageView regotherfragmentNext;

  @NonNull
  public final TextView regotherfragmentSkip;

  private RegotherfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regotherfragmentBack, @NonNull EditText regotherfragmentMessage,
      @NonNull ImageView regotherfragmentNext, @NonNull TextView regotherfragmentSkip) {
    this.rootView = rootView;
    this.regotherfragmentBack = regotherfragmentBack;
    this.regotherfragmentMessage = regotherfragmentMessage;
    this.regotherfragmentNext = regotherfragmentNext;
    this.regotherfragmentSkip = regotherfragmentSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static RegotherfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegotherfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Whether the root
    // becomes a child of parent depends on attachToParent alone.
    View root = inflater.inflate(R.layout.regotherfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegotherfragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block and skips the return, so the constructor never
    // sees a null view.
    missingId: {
      id = R.id.regotherfragment_back;
      ImageView regotherfragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regotherfragmentBack == null) {
        break missingId;
      }

      id = R.id.regotherfragment_message;
      EditText regotherfragmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (regotherfragmentMessage == null) {
        break missingId;
      }

      id = R.id.regotherfragment_next;
      ImageView regotherfragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regotherfragmentNext == null) {
        break missingId;
      }

      id = R.id.regotherfragment_skip;
      TextView regotherfragmentSkip = ViewBindings.findChildViewById(rootView, id);
      if (regotherfragmentSkip == null) {
        break missingId;
      }

      return new RegotherfragmentBinding((LinearLayout) rootView, regotherfragmentBack,
          regotherfragmentMessage, regotherfragmentNext, regotherfragmentSkip);
    }
    // id holds the last ID tried, which is the one that failed. For example, a missing skip text
    // yields a message naming regotherfragment_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
