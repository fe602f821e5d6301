/*
 * View binding for the aboutus_aty layout: inflate creates the view tree, and bind looks up each
 * required child by id, failing fast with the missing id's resource name. The resulting object
 * exposes every child as a non-null final field under a RelativeLayout root. The title bar child
 * is wrapped in its own PublicTitlebarBinding rather than exposed as a plain View.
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

public final class AboutusAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutusAppname;

  @NonNull
  public final TextView aboutusIcptv;

  @NonNull
  public final View aboutusLine;

  @NonNull
  public final RelativeLayout aboutusPrivacy;

  @NonNull
  public final TextView aboutusPrivacytip;

  @NonNull
  public final RelativeLayout aboutusProtocol;

  @NonNull
  public final TextView aboutusProtocoltip;

  /**
   * A nested binding over the included title bar, built in bind from the view with id
   * aboutus_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding aboutusTitlebar;

  @NonNull
  public final TextView aboutusVersionname;

  @NonNull
  public final TextView aboutusVersiontip;

  private AboutusAtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutusAppname,
      @NonNull TextView aboutusIcptv, @NonNull View aboutusLine,
      @NonNull RelativeLayout aboutusPrivacy, @NonNull TextView aboutusPrivacytip,
      @NonNull RelativeLayout aboutusProtocol, @NonNull TextView aboutusProtocoltip,
      @NonNull PublicTitlebarBinding aboutusTitlebar, @NonNull TextView aboutusVersionname,
      @NonNull TextView aboutusVersiontip) {
    this.rootView = rootView;
    this.aboutusAppname = aboutusAppname;
    this.aboutusIcptv = aboutusIcptv;
    this.aboutusLine = aboutusLine;
    this.aboutusPrivacy = aboutusPrivacy;
    this.aboutusPrivacytip = aboutusPrivacytip;
    this.aboutusProtocol = aboutusProtocol;
    this.aboutusProtocoltip = aboutusProtocoltip;
    this.aboutusTitlebar = aboutusTitlebar;
    this.aboutusVersionname = aboutusVersionname;
    this.aboutusVersiontip = aboutusVersiontip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AboutusAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutusAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so layout params come from parent while
    // attachment is done explicitly below.
    View root = inflater.inflate(R.layout.aboutus_aty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusAtyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so breaking out on the first null
    // leaves id naming exactly the absent view.
    missingId: {
      id = R.id.aboutus_appname;
      // findChildViewById searches beneath rootView, so a view with this id anywhere in that
      // subtree satisfies the lookup.
      TextView aboutusAppname = ViewBindings.findChildViewById(rootView, id);
      if (aboutusAppname == null) {
        break missingId;
      }

      id = R.id.aboutus_icptv;
      TextView aboutusIcptv = ViewBindings.findChildViewById(rootView, id);
      if (aboutusIcptv == null) {
        break missingId;
      }

      id = R.id.aboutus_line;
      View aboutusLine = ViewBindings.findChildViewById(rootView, id);
      if (aboutusLine == null) {
        break missingId;
      }

      id = R.id.aboutus_privacy;
      RelativeLayout aboutusPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutusPrivacy == null) {
        break missingId;
      }

      id = R.id.aboutus_privacytip;
      TextView aboutusPrivacytip = ViewBindings.findChildViewById(rootView, id);
      if (aboutusPrivacytip == null) {
        break missingId;
      }

      id = R.id.aboutus_protocol;
      RelativeLayout aboutusProtocol = ViewBindings.findChildViewById(rootView, id);
      if (aboutusProtocol == null) {
        break missingId;
      }

      id = R.id.aboutus_protocoltip;
      TextView aboutusProtocoltip = ViewBindings.findChildViewById(rootView, id);
      if (aboutusProtocoltip == null) {
        break missingId;
      }

      id = R.id.aboutus_titlebar;
      View aboutusTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aboutusTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_aboutusTitlebar = PublicTitlebarBinding.bind(aboutusTitlebar);

      id = R.id.aboutus_versionname;
      TextView aboutusVersionname = ViewBindings.findChildViewById(rootView, id);
      if (aboutusVersionname == null) {
        break missingId;
      }

      id = R.id.aboutus_versiontip;
      TextView aboutusVersiontip = ViewBindings.findChildViewById(rootView, id);
      if (aboutusVersiontip == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; binding any other root type throws
      // ClassCastException.
      return new AboutusAtyBinding((RelativeLayout) rootView, aboutusAppname, aboutusIcptv,
          aboutusLine, aboutusPrivacy, aboutusPrivacytip, aboutusProtocol, aboutusProtocoltip,
          binding_aboutusTitlebar, aboutusVersionname, aboutusVersiontip);
    }
    // Reached only through break: getResourceName turns the numeric id into a name such as
    // package:id/aboutus_icptv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
