/*
 * Binds the voice-topic list screen: a divider view, a ListView and an included title bar wrapped
 * in its own binding, under a RelativeLayout root. bind finds the three IDs in order and builds
 * the binding only if all exist. The title bar passes through PublicTitlebarBinding.bind first.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.selectvoicethemeaty, the list of voice topics.
 */
public final class SelectvoicethemeatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View voicethemeLine;

  @NonNull
  public final ListView voicethemeListview;

  /**
   * Holds the title bar as a nested binding rather than a View.
   */
  @NonNull
  public final PublicTitlebarBinding voicethemeTitlebar;

  private SelectvoicethemeatyBinding(@NonNull RelativeLayout rootView, @NonNull View voicethemeLine,
      @NonNull ListView voicethemeListview, @NonNull PublicTitlebarBinding voicethemeTitlebar) {
    this.rootView = rootView;
    this.voicethemeLine = voicethemeLine;
    this.voicethemeListview = voicethemeListview;
    this.voicethemeTitlebar = voicethemeTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectvoicethemeatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectvoicethemeatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's RelativeLayout. attachToParent true adds it
    // to parent next and needs parent non-null.
    View root = inflater.inflate(R.layout.selectvoicethemeaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectvoicethemeatyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voicetheme_line;
      View voicethemeLine = ViewBindings.findChildViewById(rootView, id);
      if (voicethemeLine == null) {
        break missingId;
      }

      id = R.id.voicetheme_listview;
      ListView voicethemeListview = ViewBindings.findChildViewById(rootView, id);
      if (voicethemeListview == null) {
        break missingId;
      }

      id = R.id.voicetheme_titlebar;
      // Found as a View first, and only a non-null result is handed to PublicTitlebarBinding.bind.
      View voicethemeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (voicethemeTitlebar == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and reach this method's caller unchanged.
      PublicTitlebarBinding binding_voicethemeTitlebar = PublicTitlebarBinding.bind(voicethemeTitlebar);

      return new SelectvoicethemeatyBinding((RelativeLayout) rootView, voicethemeLine,
          voicethemeListview, binding_voicethemeTitlebar);
    }
    // id still holds the failed lookup, for example voicetheme_listview if the list is absent
    // while the divider exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
