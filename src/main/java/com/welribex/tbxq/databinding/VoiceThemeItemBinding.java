/*
 * Binds the voice theme item layout, which has a LinearLayout root and a single required TextView.
 * inflate builds the tree and calls bind, and bind either returns a binding or throws a
 * NullPointerException naming the missing id.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

public final class VoiceThemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voicethemeItemName;

  private VoiceThemeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voicethemeItemName) {
    this.rootView = rootView;
    this.voicethemeItemName = voicethemeItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_theme_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceThemeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With one lookup, the only id the break can carry is R.id.voicetheme_item_name.
    missingId: {
      id = R.id.voicetheme_item_name;
      TextView voicethemeItemName = ViewBindings.findChildViewById(rootView, id);
      if (voicethemeItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree passed in is not a LinearLayout.
      return new VoiceThemeItemBinding((LinearLayout) rootView, voicethemeItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
