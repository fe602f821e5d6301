/*
 * Maps the aty_twdetail layout onto nine typed fields so callers can use the views directly. The
 * inflate overloads create the tree and always finish in bind. bind resolves each child by ID in
 * declaration order and wraps two included layouts, twdetail_tangwen and twdetail_titlebar, in
 * their own binding classes. It then builds an instance with every field set once. The first child
 * that cannot be found stops the whole bind with a NullPointerException that names its ID, so no
 * partly filled binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

public final class AtyTwdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View because bind looks it up without narrowing its type, so only View methods
   * are available here.
   */
  @NonNull
  public final View twdetailInputTopview;

  @NonNull
  public final EditText twdetailInputview;

  @NonNull
  public final SmartRefreshLayout twdetailRefreshlayout;

  @NonNull
  public final TextView twdetailReplyTitle;

  @NonNull
  public final RecyclerView twdetailRv;

  @NonNull
  public final NestedScrollView twdetailScrollview;

  @NonNull
  public final TextView twdetailSend;

  /**
   * Holds a nested binding rather than the included View, so the item's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final TangwenPagerRvitemBinding twdetailTangwen;

  @NonNull
  public final PublicTitlebarBinding twdetailTitlebar;

  private AtyTwdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View twdetailInputTopview, @NonNull EditText twdetailInputview,
      @NonNull SmartRefreshLayout twdetailRefreshlayout, @NonNull TextView twdetailReplyTitle,
      @NonNull RecyclerView twdetailRv, @NonNull NestedScrollView twdetailScrollview,
      @NonNull TextView twdetailSend, @NonNull TangwenPagerRvitemBinding twdetailTangwen,
      @NonNull PublicTitlebarBinding twdetailTitlebar) {
    this.rootView = rootView;
    this.twdetailInputTopview = twdetailInputTopview;
    this.twdetailInputview = twdetailInputview;
    this.twdetailRefreshlayout = twdetailRefreshlayout;
    this.twdetailReplyTitle = twdetailReplyTitle;
    this.twdetailRv = twdetailRv;
    this.twdetailScrollview = twdetailScrollview;
    this.twdetailSend = twdetailSend;
    this.twdetailTangwen = twdetailTangwen;
    this.twdetailTitlebar = twdetailTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTwdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTwdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachment happens only through addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aty_twdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyTwdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before testing for null, so a break always leaves the ID of the
    // child that was missing. With twdetail_inputview and twdetail_send both absent, only
    // twdetail_inputview is reported, because it is checked first.
    missingId: {
      id = R.id.twdetail_inputTopview;
      View twdetailInputTopview = ViewBindings.findChildViewById(rootView, id);
      if (twdetailInputTopview == null) {
        break missingId;
      }

      id = R.id.twdetail_inputview;
      EditText twdetailInputview = ViewBindings.findChildViewById(rootView, id);
      if (twdetailInputview == null) {
        break missingId;
      }

      id = R.id.twdetail_refreshlayout;
      SmartRefreshLayout twdetailRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (twdetailRefreshlayout == null) {
        break missingId;
      }

      id = R.id.twdetail_replyTitle;
      TextView twdetailReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (twdetailReplyTitle == null) {
        break missingId;
      }

      id = R.id.twdetail_rv;
      RecyclerView twdetailRv = ViewBindings.findChildViewById(rootView, id);
      if (twdetailRv == null) {
        break missingId;
      }

      id = R.id.twdetail_scrollview;
      NestedScrollView twdetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (twdetailScrollview == null) {
        break missingId;
      }

      id = R.id.twdetail_send;
      TextView twdetailSend = ViewBindings.findChildViewById(rootView, id);
      if (twdetailSend == null) {
        break missingId;
      }

      id = R.id.twdetail_tangwen;
      View twdetailTangwen = ViewBindings.findChildViewById(rootView, id);
      if (twdetailTangwen == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the title bar lookup
      // runs. A missing title bar is therefore detected only after this bind has already run.
      TangwenPagerRvitemBinding binding_twdetailTangwen = TangwenPagerRvitemBinding.bind(twdetailTangwen);

      id = R.id.twdetail_titlebar;
      View twdetailTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (twdetailTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_twdetailTitlebar = PublicTitlebarBinding.bind(twdetailTitlebar);

      // Casting to RelativeLayout assumes the layout's root element is that type; any other root
      // fails here with a ClassCastException.
      return new AtyTwdetailBinding((RelativeLayout) rootView, twdetailInputTopview,
          twdetailInputview, twdetailRefreshlayout, twdetailReplyTitle, twdetailRv,
          twdetailScrollview, twdetailSend, binding_twdetailTangwen, binding_twdetailTitlebar);
    }
    // Reached only through a break, so id names the failing child and getResourceName gives its
    // readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
