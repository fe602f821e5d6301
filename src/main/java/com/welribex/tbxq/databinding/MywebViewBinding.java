/*
 * Holds typed references into one inflated myweb_view layout so callers reach its title bar and
 * WebView without their own id lookups. Both inflate overloads end in bind, which finds each
 * required child under the root and builds the instance only once every lookup succeeds. The title
 * bar is wrapped in its own nested PublicTitlebarBinding, built from the view found here.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.myweb_view, a title bar above a WebView.
 */
public final class MywebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicTitlebarBinding mywebviewTitlebar;

  @NonNull
  public final WebView mywebviewWebview;

  private MywebViewBinding(@NonNull LinearLayout rootView,
      @NonNull PublicTitlebarBinding mywebviewTitlebar, @NonNull WebView mywebviewWebview) {
    this.rootView = rootView;
    this.mywebviewTitlebar = mywebviewTitlebar;
    this.mywebviewWebview = mywebviewWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MywebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MywebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent. When attachToParent is true, parent must be non-null, because a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.myweb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MywebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mywebview_titlebar;
      View mywebviewTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mywebviewTitlebar == null) {
        break missingId;
      }
      // The nested binding is built before the WebView is looked up, so whatever checks it makes
      // run first.
      PublicTitlebarBinding binding_mywebviewTitlebar = PublicTitlebarBinding.bind(mywebviewTitlebar);

      id = R.id.mywebview_webview;
      WebView mywebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (mywebviewWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MywebViewBinding((LinearLayout) rootView, binding_mywebviewTitlebar,
          mywebviewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
