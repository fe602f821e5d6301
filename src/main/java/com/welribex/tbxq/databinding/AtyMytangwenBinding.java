/*
 * Binds R.layout.aty_mytangwen to typed fields. inflate turns the layout into a view tree, and
 * bind walks thirteen ids in a fixed order. It collects two ImageViews, six LinearLayouts, a
 * RelativeLayout, a TextView, a SmartRefreshLayout, a RecyclerView and the included title bar. The
 * title bar is checked last and wrapped in a nested PublicTitlebarBinding before the private
 * constructor runs. Any absent id makes bind throw a NullPointerException naming it, so the fields
 * are only ever set from a complete tree, and the object keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welribex.tbxq.R;

public final class AtyMytangwenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mytangwenCreate;

  /**
   * A RelativeLayout found below the root. It is a separate view from rootView, even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout mytangwenCreateBgview;

  @NonNull
  public final TextView mytangwenCreateNulltangwen;

  @NonNull
  public final ImageView mytangwenCreatetangwenAnim;

  @NonNull
  public final LinearLayout mytangwenFloatll;

  /**
   * The fields drop the underscore of their ids: R.id.mytangwen_floatll_3 maps to
   * mytangwenFloatll3 and R.id.mytangwen_floatll_4 maps to mytangwenFloatll4.
   */
  @NonNull
  public final LinearLayout mytangwenFloatll3;

  @NonNull
  public final LinearLayout mytangwenFloatll4;

  @NonNull
  public final LinearLayout mytangwenPraisenullbg;

  @NonNull
  public final SmartRefreshLayout mytangwenRefreshlayout;

  @NonNull
  public final LinearLayout mytangwenReplynullbg;

  @NonNull
  public final RecyclerView mytangwenRv;

  @NonNull
  public final LinearLayout mytangwenTangwennullbg;

  /**
   * Binding of the included title bar rather than a view. Its children are reached through this
   * object.
   */
  @NonNull
  public final PublicTitlebarBinding mytangwenTitlebar;

  /**
   * Private, so instances only come from bind, after all thirteen lookups succeeded. Every
   * argument is therefore non-null.
   */
  private AtyMytangwenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mytangwenCreate, @NonNull RelativeLayout mytangwenCreateBgview,
      @NonNull TextView mytangwenCreateNulltangwen, @NonNull ImageView mytangwenCreatetangwenAnim,
      @NonNull LinearLayout mytangwenFloatll, @NonNull LinearLayout mytangwenFloatll3,
      @NonNull LinearLayout mytangwenFloatll4, @NonNull LinearLayout mytangwenPraisenullbg,
      @NonNull SmartRefreshLayout mytangwenRefreshlayout,
      @NonNull LinearLayout mytangwenReplynullbg, @NonNull RecyclerView mytangwenRv,
      @NonNull LinearLayout mytangwenTangwennullbg,
      @NonNull PublicTitlebarBinding mytangwenTitlebar) {
    this.rootView = rootView;
    this.mytangwenCreate = mytangwenCreate;
    this.mytangwenCreateBgview = mytangwenCreateBgview;
    this.mytangwenCreateNulltangwen = mytangwenCreateNulltangwen;
    this.mytangwenCreatetangwenAnim = mytangwenCreatetangwenAnim;
    this.mytangwenFloatll = mytangwenFloatll;
    this.mytangwenFloatll3 = mytangwenFloatll3;
    this.mytangwenFloatll4 = mytangwenFloatll4;
    this.mytangwenPraisenullbg = mytangwenPraisenullbg;
    this.mytangwenRefreshlayout = mytangwenRefreshlayout;
    this.mytangwenReplynullbg = mytangwenReplynullbg;
    this.mytangwenRv = mytangwenRv;
    this.mytangwenTangwennullbg = mytangwenTangwennullbg;
    this.mytangwenTitlebar = mytangwenTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMytangwenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params. The caller adds
    // getRoot() wherever it should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMytangwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view, which bind needs; inflating attached
    // would return the parent instead. parent is still used for layout params, and addView
    // attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.aty_mytangwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMytangwenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order here decides the message. If mytangwen_create and mytangwen_rv are both absent,
      // the first check breaks with id set to R.id.mytangwen_create, and mytangwen_rv is never
      // examined.
      id = R.id.mytangwen_create;
      ImageView mytangwenCreate = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenCreate == null) {
        break missingId;
      }

      id = R.id.mytangwen_create_bgview;
      RelativeLayout mytangwenCreateBgview = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenCreateBgview == null) {
        break missingId;
      }

      id = R.id.mytangwen_create_nulltangwen;
      TextView mytangwenCreateNulltangwen = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenCreateNulltangwen == null) {
        break missingId;
      }

      id = R.id.mytangwen_createtangwen_anim;
      ImageView mytangwenCreatetangwenAnim = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenCreatetangwenAnim == null) {
        break missingId;
      }

      id = R.id.mytangwen_floatll;
      LinearLayout mytangwenFloatll = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenFloatll == null) {
        break missingId;
      }

      // This id and the next differ from R.id.mytangwen_floatll only by suffix. Each is looked up
      // and checked on its own.
      id = R.id.mytangwen_floatll_3;
      LinearLayout mytangwenFloatll3 = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenFloatll3 == null) {
        break missingId;
      }

      id = R.id.mytangwen_floatll_4;
      LinearLayout mytangwenFloatll4 = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenFloatll4 == null) {
        break missingId;
      }

      id = R.id.mytangwen_praisenullbg;
      LinearLayout mytangwenPraisenullbg = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenPraisenullbg == null) {
        break missingId;
      }

      id = R.id.mytangwen_refreshlayout;
      SmartRefreshLayout mytangwenRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenRefreshlayout == null) {
        break missingId;
      }

      id = R.id.mytangwen_replynullbg;
      LinearLayout mytangwenReplynullbg = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenReplynullbg == null) {
        break missingId;
      }

      id = R.id.mytangwen_rv;
      RecyclerView mytangwenRv = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenRv == null) {
        break missingId;
      }

      id = R.id.mytangwen_tangwennullbg;
      LinearLayout mytangwenTangwennullbg = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenTangwennullbg == null) {
        break missingId;
      }

      id = R.id.mytangwen_titlebar;
      // The include is looked up as a plain View. Checks on its inner views are left to
      // PublicTitlebarBinding.bind.
      View mytangwenTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mytangwenTitlebar == null) {
        break missingId;
      }
      // Runs only after the other twelve views were found, as the last step before construction.
      PublicTitlebarBinding binding_mytangwenTitlebar = PublicTitlebarBinding.bind(mytangwenTitlebar);

      // Reached only when all thirteen checks passed. The cast assumes the layout root is a
      // RelativeLayout.
      return new AtyMytangwenBinding((RelativeLayout) rootView, mytangwenCreate,
          mytangwenCreateBgview, mytangwenCreateNulltangwen, mytangwenCreatetangwenAnim,
          mytangwenFloatll, mytangwenFloatll3, mytangwenFloatll4, mytangwenPraisenullbg,
          mytangwenRefreshlayout, mytangwenReplynullbg, mytangwenRv, mytangwenTangwennullbg,
          binding_mytangwenTitlebar);
    }
    // Only a break reaches here, so id is the first failed lookup. getResourceName gives its
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
