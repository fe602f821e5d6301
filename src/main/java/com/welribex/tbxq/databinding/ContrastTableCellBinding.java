/*
 * Holds references to the 22 TextViews of the contrast_table_cell layout, named tableCellContent0
 * through tableCellContent21 and rooted in a LinearLayout. Both inflate overloads end in bind,
 * which finds each cell by id and passes all of them to the private constructor. The first id
 * without a view aborts with a NullPointerException carrying its resource name. Fields, lookups
 * and constructor parameters all follow the string order of the names (0, 1, 10 to 19, 2, 20, 21,
 * 3 to 9), not numeric order, and these three lists must stay aligned.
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

public final class ContrastTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declaration follows string order of the suffix, so tableCellContent10 comes right after
   * tableCellContent1 and tableCellContent2 only after tableCellContent19. Code that walks the
   * cells by number must map the suffix to the field rather than rely on declaration position.
   */
  @NonNull
  public final TextView tableCellContent0;

  @NonNull
  public final TextView tableCellContent1;

  @NonNull
  public final TextView tableCellContent10;

  @NonNull
  public final TextView tableCellContent11;

  @NonNull
  public final TextView tableCellContent12;

  @NonNull
  public final TextView tableCellContent13;

  @NonNull
  public final TextView tableCellContent14;

  @NonNull
  public final TextView tableCellContent15;

  @NonNull
  public final TextView tableCellContent16;

  @NonNull
  public final TextView tableCellContent17;

  @NonNull
  public final TextView tableCellContent18;

  @NonNull
  public final TextView tableCellContent19;

  @NonNull
  public final TextView tableCellContent2;

  @NonNull
  public final TextView tableCellContent20;

  @NonNull
  public final TextView tableCellContent21;

  @NonNull
  public final TextView tableCellContent3;

  @NonNull
  public final TextView tableCellContent4;

  @NonNull
  public final TextView tableCellContent5;

  @NonNull
  public final TextView tableCellContent6;

  @NonNull
  public final TextView tableCellContent7;

  @NonNull
  public final TextView tableCellContent8;

  @NonNull
  public final TextView tableCellContent9;

  /**
   * All 22 parameters are TextView, so the compiler cannot catch a misplaced argument: passing
   * tableCellContent3 in the slot for tableCellContent2 compiles and silently wires the wrong view
   * to the wrong field. bind passes the arguments in exactly this order, and any change to one
   * list must be mirrored in the other.
   */
  private ContrastTableCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tableCellContent0, @NonNull TextView tableCellContent1,
      @NonNull TextView tableCellContent10, @NonNull TextView tableCellContent11,
      @NonNull TextView tableCellContent12, @NonNull TextView tableCellContent13,
      @NonNull TextView tableCellContent14, @NonNull TextView tableCellContent15,
      @NonNull TextView tableCellContent16, @NonNull TextView tableCellContent17,
      @NonNull TextView tableCellContent18, @NonNull TextView tableCellContent19,
      @NonNull TextView tableCellContent2, @NonNull TextView tableCellContent20,
      @NonNull TextView tableCellContent21, @NonNull TextView tableCellContent3,
      @NonNull TextView tableCellContent4, @NonNull TextView tableCellContent5,
      @NonNull TextView tableCellContent6, @NonNull TextView tableCellContent7,
      @NonNull TextView tableCellContent8, @NonNull TextView tableCellContent9) {
    // Only bind reaches this, and only after all 22 lookups succeeded, so each field is non-null.
    this.rootView = rootView;
    this.tableCellContent0 = tableCellContent0;
    this.tableCellContent1 = tableCellContent1;
    this.tableCellContent10 = tableCellContent10;
    this.tableCellContent11 = tableCellContent11;
    this.tableCellContent12 = tableCellContent12;
    this.tableCellContent13 = tableCellContent13;
    this.tableCellContent14 = tableCellContent14;
    this.tableCellContent15 = tableCellContent15;
    this.tableCellContent16 = tableCellContent16;
    this.tableCellContent17 = tableCellContent17;
    this.tableCellContent18 = tableCellContent18;
    this.tableCellContent19 = tableCellContent19;
    this.tableCellContent2 = tableCellContent2;
    this.tableCellContent20 = tableCellContent20;
    this.tableCellContent21 = tableCellContent21;
    this.tableCellContent3 = tableCellContent3;
    this.tableCellContent4 = tableCellContent4;
    this.tableCellContent5 = tableCellContent5;
    this.tableCellContent6 = tableCellContent6;
    this.tableCellContent7 = tableCellContent7;
    this.tableCellContent8 = tableCellContent8;
    this.tableCellContent9 = tableCellContent9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContrastTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContrastTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root's layout params
    // while still returning the cell root itself, not the parent.
    View root = inflater.inflate(R.layout.contrast_table_cell, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then searches the inflated root's own subtree, so attaching first does not change what
    // it finds.
    return bind(root);
  }

  @NonNull
  public static ContrastTableCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Because lookup follows string order, the reported id is not always the lowest-numbered gap.
    // For example, if both table_cell_content5 and table_cell_content12 are missing,
    // table_cell_content12 is the fifth lookup and content5 the eighteenth, so the error names
    // table_cell_content12.
    missingId: {
      id = R.id.table_cell_content0;
      TextView tableCellContent0 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent0 == null) {
        break missingId;
      }

      id = R.id.table_cell_content1;
      TextView tableCellContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent1 == null) {
        break missingId;
      }

      id = R.id.table_cell_content10;
      TextView tableCellContent10 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent10 == null) {
        break missingId;
      }

      id = R.id.table_cell_content11;
      TextView tableCellContent11 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent11 == null) {
        break missingId;
      }

      id = R.id.table_cell_content12;
      TextView tableCellContent12 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent12 == null) {
        break missingId;
      }

      id = R.id.table_cell_content13;
      TextView tableCellContent13 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent13 == null) {
        break missingId;
      }

      id = R.id.table_cell_content14;
      TextView tableCellContent14 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent14 == null) {
        break missingId;
      }

      id = R.id.table_cell_content15;
      TextView tableCellContent15 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent15 == null) {
        break missingId;
      }

      id = R.id.table_cell_content16;
      TextView tableCellContent16 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent16 == null) {
        break missingId;
      }

      id = R.id.table_cell_content17;
      TextView tableCellContent17 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent17 == null) {
        break missingId;
      }

      id = R.id.table_cell_content18;
      TextView tableCellContent18 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent18 == null) {
        break missingId;
      }

      id = R.id.table_cell_content19;
      TextView tableCellContent19 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent19 == null) {
        break missingId;
      }

      // table_cell_content2 is the thirteenth lookup, checked only after all of content10 to
      // content19.
      id = R.id.table_cell_content2;
      TextView tableCellContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent2 == null) {
        break missingId;
      }

      id = R.id.table_cell_content20;
      TextView tableCellContent20 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent20 == null) {
        break missingId;
      }

      id = R.id.table_cell_content21;
      TextView tableCellContent21 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent21 == null) {
        break missingId;
      }

      // content3 to content9 come last, after content20 and content21, following the same string
      // order.
      id = R.id.table_cell_content3;
      TextView tableCellContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent3 == null) {
        break missingId;
      }

      id = R.id.table_cell_content4;
      TextView tableCellContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent4 == null) {
        break missingId;
      }

      id = R.id.table_cell_content5;
      TextView tableCellContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent5 == null) {
        break missingId;
      }

      id = R.id.table_cell_content6;
      TextView tableCellContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent6 == null) {
        break missingId;
      }

      id = R.id.table_cell_content7;
      TextView tableCellContent7 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent7 == null) {
        break missingId;
      }

      id = R.id.table_cell_content8;
      TextView tableCellContent8 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent8 == null) {
        break missingId;
      }

      // This is the last of the 22 lookups; getting past it means every cell was found.
      id = R.id.table_cell_content9;
      TextView tableCellContent9 = ViewBindings.findChildViewById(rootView, id);
      if (tableCellContent9 == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout; a root of another type throws
      // ClassCastException even when all 22 cells were found.
      return new ContrastTableCellBinding((LinearLayout) rootView, tableCellContent0,
          tableCellContent1, tableCellContent10, tableCellContent11, tableCellContent12,
          tableCellContent13, tableCellContent14, tableCellContent15, tableCellContent16,
          tableCellContent17, tableCellContent18, tableCellContent19, tableCellContent2,
          tableCellContent20, tableCellContent21, tableCellContent3, tableCellContent4,
          tableCellContent5, tableCellContent6, tableCellContent7, tableCellContent8,
          tableCellContent9);
    }
    // Reached only through a break, so id holds the one cell id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
