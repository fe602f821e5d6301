/*
 * Wraps an inflated edit-voice layout in one object that holds typed references to its root and
 * seven named children. One child is the shared title bar, which is wrapped in its own
 * PublicTitlebarBinding. Both inflate overloads end in bind, which finds each child by id once and
 * builds the object, so callers never repeat findViewById. A layout that lacks any of the ids
 * fails inside bind with a NullPointerException naming that id, before any field can be read.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.edit_voice_aty, which plays the saved voice clip and offers edit and
 * delete.
 */
public final class EditVoiceAtyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView creatvoiceAnimationiv;

  @NonNull
  public final LinearLayout creatvoiceCommitrl;

  @NonNull
  public final ImageView creatvoicePlayvoice;

  @NonNull
  public final TextView creatvoiceThemename;

  /**
   * Held as the nested binding rather than the raw view, so the title bar's own children are
   * reached through this field's fields.
   */
  @NonNull
  public final PublicTitlebarBinding creatvoiceTitlebar;

  @NonNull
  public final TextView editvoiceDelete;

  @NonNull
  public final TextView editvoiceEdit;

  /**
   * Private, so bind is the only way in. Every argument has already passed its null check, which
   * is what backs the NonNull marks on the public fields.
   */
  private EditVoiceAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView creatvoiceAnimationiv, @NonNull LinearLayout creatvoiceCommitrl,
      @NonNull ImageView creatvoicePlayvoice, @NonNull TextView creatvoiceThemename,
      @NonNull PublicTitlebarBinding creatvoiceTitlebar, @NonNull TextView editvoiceDelete,
      @NonNull TextView editvoiceEdit) {
    this.rootView = rootView;
    this.creatvoiceAnimationiv = creatvoiceAnimationiv;
    this.creatvoiceCommitrl = creatvoiceCommitrl;
    this.creatvoicePlayvoice = creatvoicePlayvoice;
    this.creatvoiceThemename = creatvoiceThemename;
    this.creatvoiceTitlebar = creatvoiceTitlebar;
    this.editvoiceDelete = editvoiceDelete;
    this.editvoiceEdit = editvoiceEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout; this is the same object bind
    // received.
    return rootView;
  }

  @NonNull
  public static EditVoiceAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. LayoutInflater then has no parent to resolve the
    // root element's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVoiceAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below. With attachToParent true the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.edit_voice_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVoiceAtyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // that failed. Finding all seven falls through to the return inside the block.
    missingId: {
      id = R.id.creatvoice_animationiv;
      ImageView creatvoiceAnimationiv = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceAnimationiv == null) {
        break missingId;
      }

      id = R.id.creatvoice_commitrl;
      LinearLayout creatvoiceCommitrl = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceCommitrl == null) {
        break missingId;
      }

      id = R.id.creatvoice_playvoice;
      ImageView creatvoicePlayvoice = ViewBindings.findChildViewById(rootView, id);
      if (creatvoicePlayvoice == null) {
        break missingId;
      }

      id = R.id.creatvoice_themename;
      TextView creatvoiceThemename = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceThemename == null) {
        break missingId;
      }

      id = R.id.creatvoice_titlebar;
      // Looked up as a plain View because it is only handed on to PublicTitlebarBinding.bind, and
      // the resulting nested binding is what gets stored.
      View creatvoiceTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (creatvoiceTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_creatvoiceTitlebar = PublicTitlebarBinding.bind(creatvoiceTitlebar);

      id = R.id.editvoice_delete;
      TextView editvoiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (editvoiceDelete == null) {
        break missingId;
      }

      id = R.id.editvoice_edit;
      TextView editvoiceEdit = ViewBindings.findChildViewById(rootView, id);
      if (editvoiceEdit == null) {
        break missingId;
      }

      return new EditVoiceAtyBinding((RelativeLayout) rootView, creatvoiceAnimationiv,
          creatvoiceCommitrl, creatvoicePlayvoice, creatvoiceThemename, binding_creatvoiceTitlebar,
          editvoiceDelete, editvoiceEdit);
    }
    // Example: if editvoice_delete is absent, the lookups before it succeed, id ends as
    // R.id.editvoice_delete, and the message names it in package:id/editvoice_delete form. The
    // String local reuses the label's name; this compiles because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
