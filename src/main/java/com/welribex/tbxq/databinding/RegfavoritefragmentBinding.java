/*
 * Provides typed, final references to the views of an inflated regfavoritefragment layout: back
 * and next images, a ListView and a tips text. Both inflate paths delegate to bind, which searches
 * for the four ids in turn. bind returns a binding only if every search succeeds, and otherwise
 * throws naming the first id it failed to find.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;

/**
 * Binding for R.layout.regfavoritefragment, the registration step for interests.
 */
public final class RegfavoritefragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView regfavoritefragmentBack;

  @NonNull
  public final ListView regfavoritefragmentList;

  @NonNull
  public final ImageView regfavoritefragmentNext;

  @NonNull
  public final TextView regfavoritefragmentTips;

  private RegfavoritefragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView regfavoritefragmentBack, @NonNull ListView regfavoritefragmentList,
      @NonNull ImageView regfavoritefragmentNext, @NonNull TextView regfavoritefragmentTips) {
    this.rootView = rootView;
    this.regfavoritefragmentBack = regfavoritefragmentBack;
    this.regfavoritefragmentList = regfavoritefragmentList;
    this.regfavoritefragmentNext = regfavoritefragmentNext;
    this.regfavoritefragmentTips = regfavoritefragmentTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegfavoritefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegfavoritefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it when asked, so the binding's
    // root is the inflated layout and not the parent. A null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.regfavoritefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegfavoritefragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the id whose lookup returned
    // null; the code after the block relies on that.
    missingId: {
      id = R.id.regfavoritefragment_back;
      ImageView regfavoritefragmentBack = ViewBindings.findChildViewById(rootView, id);
      if (regfavoritefragmentBack == null) {
        break missingId;
      }

      id = R.id.regfavoritefragment_list;
      // The assignment casts the generic result to ListView, so a view with this id but another
      // class throws ClassCastException instead of reaching the null check.
      ListView regfavoritefragmentList = ViewBindings.findChildViewById(rootView, id);
      if (regfavoritefragmentList == null) {
        break missingId;
      }

      id = R.id.regfavoritefragment_next;
      ImageView regfavoritefragmentNext = ViewBindings.findChildViewById(rootView, id);
      if (regfavoritefragmentNext == null) {
        break missingId;
      }

      id = R.id.regfavoritefragment_tips;
      TextView regfavoritefragmentTips = ViewBindings.findChildViewById(rootView, id);
      if (regfavoritefragmentTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RegfavoritefragmentBinding((LinearLayout) rootView, regfavoritefragmentBack,
          regfavoritefragmentList, regfavoritefragmentNext, regfavoritefragmentTips);
    }
    // Example: with regfavoritefragment_list absent, the list search returns null and the break
    // leaves id = R.id.regfavoritefragment_list. The message then names that id, and the next and
    // tips searches never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
