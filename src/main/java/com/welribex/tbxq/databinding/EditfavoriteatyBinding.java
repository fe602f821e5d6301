/*
 * Binds the favorite-editing layout to typed fields. bind looks up a TextView, the title bar, a
 * ListView and another TextView by id in that order, wraps the title bar view in
 * PublicTitlebarBinding, and passes all of them to the private constructor. Both inflate overloads
 * funnel into bind. Every instance therefore holds non-null references, and a missing id surfaces
 * as a NullPointerException when the binding is created.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.editfavoriteaty, the interest picker grouped by category.
 */
public final class EditfavoriteatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editfavoriteCount;

  @NonNull
  public final PublicTitlebarBinding editfavoriteTitlebar;

  /**
   * The ListView is stored exactly as found; this class sets no adapter on it.
   */
  @NonNull
  public final ListView editfavoriteatyList;

  @NonNull
  public final TextView editfavoriteatyOk;

  private EditfavoriteatyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editfavoriteCount, @NonNull PublicTitlebarBinding editfavoriteTitlebar,
      @NonNull ListView editfavoriteatyList, @NonNull TextView editfavoriteatyOk) {
    this.rootView = rootView;
    this.editfavoriteCount = editfavoriteCount;
    this.editfavoriteTitlebar = editfavoriteTitlebar;
    this.editfavoriteatyList = editfavoriteatyList;
    this.editfavoriteatyOk = editfavoriteatyOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditfavoriteatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditfavoriteatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the flag, then adds the root by hand.
    // Attaching through the inflater would make inflate return the parent, and bind would then
    // receive the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.editfavoriteaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditfavoriteatyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editfavorite_count;
      TextView editfavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (editfavoriteCount == null) {
        break missingId;
      }

      id = R.id.editfavorite_titlebar;
      View editfavoriteTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editfavoriteTitlebar == null) {
        break missingId;
      }
      // Converted right after its null check, before the list and ok lookups run. If a later
      // lookup fails, this nested binding is simply dropped.
      PublicTitlebarBinding binding_editfavoriteTitlebar = PublicTitlebarBinding.bind(editfavoriteTitlebar);

      id = R.id.editfavoriteaty_list;
      ListView editfavoriteatyList = ViewBindings.findChildViewById(rootView, id);
      if (editfavoriteatyList == null) {
        break missingId;
      }

      id = R.id.editfavoriteaty_ok;
      TextView editfavoriteatyOk = ViewBindings.findChildViewById(rootView, id);
      if (editfavoriteatyOk == null) {
        break missingId;
      }

      return new EditfavoriteatyBinding((RelativeLayout) rootView, editfavoriteCount,
          binding_editfavoriteTitlebar, editfavoriteatyList, editfavoriteatyOk);
    }
    // id names whichever of the four lookups failed first, for example R.id.editfavoriteaty_list
    // when only the ListView is missing. getResourceName turns it into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
