/*
 * Binding for a layout rooted in a RelativeLayout with just two required children, a GridView and
 * an included title bar, the latter exposed as its own PublicTitlebarBinding. inflate creates the
 * tree and calls bind, which finds the grid, then the title bar, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.edit_life_photo_aty, the grid of life photos with an add cell.
 */
public final class EditLifePhotoAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView editlifephotoGv;

  @NonNull
  public final PublicTitlebarBinding editlifephotoTitlebar;

  private EditLifePhotoAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView editlifephotoGv, @NonNull PublicTitlebarBinding editlifephotoTitlebar) {
    this.rootView = rootView;
    this.editlifephotoGv = editlifephotoGv;
    this.editlifephotoTitlebar = editlifephotoTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLifePhotoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLifePhotoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root even when a parent is given;
    // adding it to the parent happens separately just after.
    View root = inflater.inflate(R.layout.edit_life_photo_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLifePhotoAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editlifephoto_gv;
      GridView editlifephotoGv = ViewBindings.findChildViewById(rootView, id);
      if (editlifephotoGv == null) {
        break missingId;
      }

      id = R.id.editlifephoto_titlebar;
      // Only the title bar's presence is checked here; PublicTitlebarBinding.bind on the next line
      // wraps it before the binding is built.
      View editlifephotoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editlifephotoTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_editlifephotoTitlebar = PublicTitlebarBinding.bind(editlifephotoTitlebar);

      // The cast assumes a RelativeLayout root; any other root type fails with a
      // ClassCastException.
      return new EditLifePhotoAtyBinding((RelativeLayout) rootView, editlifephotoGv,
          binding_editlifephotoTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
