/*
 * Binds the about-me editing layout. inflate builds the view tree, bind resolves four children by
 * id, and the private constructor stores them as final fields. One of the four is a title bar,
 * which is converted into its own PublicTitlebarBinding. Lookups run in a fixed order and stop at
 * the first id not found, which is then named in a NullPointerException.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.editaboutmeaty, the "about me" text editor.
 */
public final class EditaboutmeatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editaboutmeCommit;

  /**
   * Typed EditText. If the layout puts a different view class under editaboutme_content, the
   * implicit cast in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final EditText editaboutmeContent;

  @NonNull
  public final TextView editaboutmeContentlength;

  @NonNull
  public final PublicTitlebarBinding editaboutmeTitlebar;

  private EditaboutmeatyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editaboutmeCommit, @NonNull EditText editaboutmeContent,
      @NonNull TextView editaboutmeContentlength,
      @NonNull PublicTitlebarBinding editaboutmeTitlebar) {
    this.rootView = rootView;
    this.editaboutmeCommit = editaboutmeCommit;
    this.editaboutmeContent = editaboutmeContent;
    this.editaboutmeContentlength = editaboutmeContentlength;
    this.editaboutmeTitlebar = editaboutmeTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditaboutmeatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditaboutmeatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.editaboutmeaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditaboutmeatyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order commit, content, contentlength, titlebar. The first absent one is
    // the one reported, and later ids are not checked.
    missingId: {
      id = R.id.editaboutme_commit;
      TextView editaboutmeCommit = ViewBindings.findChildViewById(rootView, id);
      if (editaboutmeCommit == null) {
        break missingId;
      }

      id = R.id.editaboutme_content;
      EditText editaboutmeContent = ViewBindings.findChildViewById(rootView, id);
      if (editaboutmeContent == null) {
        break missingId;
      }

      id = R.id.editaboutme_contentlength;
      TextView editaboutmeContentlength = ViewBindings.findChildViewById(rootView, id);
      if (editaboutmeContentlength == null) {
        break missingId;
      }

      id = R.id.editaboutme_titlebar;
      View editaboutmeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editaboutmeTitlebar == null) {
        break missingId;
      }
      // Runs only after the title bar view was found. Its result, not the raw view, goes into the
      // constructor.
      PublicTitlebarBinding binding_editaboutmeTitlebar = PublicTitlebarBinding.bind(editaboutmeTitlebar);

      return new EditaboutmeatyBinding((RelativeLayout) rootView, editaboutmeCommit,
          editaboutmeContent, editaboutmeContentlength, binding_editaboutmeTitlebar);
    }
    // Reached only through a break, so id always holds the failed lookup. For example, a missing
    // editaboutme_contentlength gives a message ending in id/editaboutme_contentlength.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
