/*
 * Gives typed references to the eleven required views of the contrasttable_aty layout under a
 * RelativeLayout root. Among them are two SyncHorizontalScrollView containers, three
 * RecyclerViews, a NestedScrollView and a nested PublicTitlebarBinding. inflate builds the tree,
 * and bind resolves each id in the order the fields are declared, returning a binding only when
 * all eleven are present. The first absent id stops the lookup and is reported in a
 * NullPointerException; ids after it are never checked. The fields are final and public, so
 * callers read the views directly and cannot swap them after binding.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.SyncHorizontalScrollView;

public final class ContrasttableAtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two fields share the SyncHorizontalScrollView type; only their ids,
   * contrasttable_cell_container and contrasttable_column_container, tell them apart.
   */
  @NonNull
  public final SyncHorizontalScrollView contrasttableCellContainer;

  @NonNull
  public final RecyclerView contrasttableCellRv;

  @NonNull
  public final SyncHorizontalScrollView contrasttableColumnContainer;

  /**
   * One of three RecyclerViews here, with the cell list and the row header list; each has its own
   * id and must be present.
   */
  @NonNull
  public final RecyclerView contrasttableColumnHeader;

  @NonNull
  public final TextView contrasttableFloatTitlename;

  @NonNull
  public final RecyclerView contrasttableRowHeader;

  @NonNull
  public final NestedScrollView contrasttableScv;

  @NonNull
  public final View contrasttableShadow;

  /**
   * Holds a binding, not a view; it is created from whatever view carries contrasttable_titlebar.
   */
  @NonNull
  public final PublicTitlebarBinding contrasttableTitlebar;

  @NonNull
  public final View contrasttableTopline;

  @NonNull
  public final TextView contrasttableUserCount;

  /**
   * Twelve arguments in the same order as the fields; only bind calls this, after every lookup has
   * succeeded.
   */
  private ContrasttableAtyBinding(@NonNull RelativeLayout rootView,
      @NonNull SyncHorizontalScrollView contrasttableCellContainer,
      @NonNull RecyclerView contrasttableCellRv,
      @NonNull SyncHorizontalScrollView contrasttableColumnContainer,
      @NonNull RecyclerView contrasttableColumnHeader,
      @NonNull TextView contrasttableFloatTitlename, @NonNull RecyclerView contrasttableRowHeader,
      @NonNull NestedScrollView contrasttableScv, @NonNull View contrasttableShadow,
      @NonNull PublicTitlebarBinding contrasttableTitlebar, @NonNull View contrasttableTopline,
      @NonNull TextView contrasttableUserCount) {
    this.rootView = rootView;
    this.contrasttableCellContainer = contrasttableCellContainer;
    this.contrasttableCellRv = contrasttableCellRv;
    this.contrasttableColumnContainer = contrasttableColumnContainer;
    this.contrasttableColumnHeader = contrasttableColumnHeader;
    this.contrasttableFloatTitlename = contrasttableFloatTitlename;
    this.contrasttableRowHeader = contrasttableRowHeader;
    this.contrasttableScv = contrasttableScv;
    this.contrasttableShadow = contrasttableShadow;
    this.contrasttableTitlebar = contrasttableTitlebar;
    this.contrasttableTopline = contrasttableTopline;
    this.contrasttableUserCount = contrasttableUserCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrasttableAtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrasttableAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent can supply layout
    // params while attachment stays under the flag below.
    View root = inflater.inflate(R.layout.contrasttable_aty, parent, false);
    // A true flag with a null parent fails at parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContrasttableAtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in declaration order, cell container first and userCount last; if cell_rv and
    // scv are both missing, only cell_rv is reported because the block exits on the first null.
    missingId: {
      id = R.id.contrasttable_cell_container;
      // The unchecked generic return is cast to SyncHorizontalScrollView on assignment, so a view
      // of another class under this id throws ClassCastException instead of breaking out.
      SyncHorizontalScrollView contrasttableCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableCellContainer == null) {
        break missingId;
      }

      id = R.id.contrasttable_cell_rv;
      RecyclerView contrasttableCellRv = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableCellRv == null) {
        break missingId;
      }

      id = R.id.contrasttable_column_container;
      SyncHorizontalScrollView contrasttableColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableColumnContainer == null) {
        break missingId;
      }

      id = R.id.contrasttable_column_header;
      RecyclerView contrasttableColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableColumnHeader == null) {
        break missingId;
      }

      id = R.id.contrasttable_float_titlename;
      TextView contrasttableFloatTitlename = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableFloatTitlename == null) {
        break missingId;
      }

      id = R.id.contrasttable_row_header;
      RecyclerView contrasttableRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableRowHeader == null) {
        break missingId;
      }

      id = R.id.contrasttable_scv;
      NestedScrollView contrasttableScv = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableScv == null) {
        break missingId;
      }

      id = R.id.contrasttable_shadow;
      View contrasttableShadow = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableShadow == null) {
        break missingId;
      }

      id = R.id.contrasttable_titlebar;
      View contrasttableTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableTitlebar == null) {
        break missingId;
      }
      // Built before topline and userCount are looked up; an exception from this bind propagates
      // without those two being checked.
      PublicTitlebarBinding binding_contrasttableTitlebar = PublicTitlebarBinding.bind(contrasttableTitlebar);

      id = R.id.contrasttable_topline;
      View contrasttableTopline = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableTopline == null) {
        break missingId;
      }

      // The id keeps its camel-case entry name userCount, and that is the name the missing-view
      // message would show.
      id = R.id.contrasttable_userCount;
      TextView contrasttableUserCount = ViewBindings.findChildViewById(rootView, id);
      if (contrasttableUserCount == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is of
      // another type.
      return new ContrasttableAtyBinding((RelativeLayout) rootView, contrasttableCellContainer,
          contrasttableCellRv, contrasttableColumnContainer, contrasttableColumnHeader,
          contrasttableFloatTitlename, contrasttableRowHeader, contrasttableScv, contrasttableShadow,
          binding_contrasttableTitlebar, contrasttableTopline, contrasttableUserCount);
    }
    // The local missingId and the label missingId live in separate namespaces, so the name can be
    // reused here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
