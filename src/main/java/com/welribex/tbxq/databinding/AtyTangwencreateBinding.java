/*
 * Wraps the view tree of the aty_tangwencreate layout and gives callers typed references to its
 * cancel and send texts, content editor, location row, location name, clear-position image and
 * photo grid. The inflate overloads build the tree and delegate to bind. Bind finds each required
 * child in turn and either builds the holder or throws with the name of the first id it could not
 * resolve. The root is held as a RelativeLayout and all fields are final once constructed.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welribex.tbxq.R;
import com.welribex.tbxq.ui.MyGridView;

public final class AtyTangwencreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tangwencreateCanceltw;

  @NonNull
  public final ImageView tangwencreateClearposition;

  @NonNull
  public final EditText tangwencreateContent;

  @NonNull
  public final LinearLayout tangwencreateLocationll;

  @NonNull
  public final TextView tangwencreateLocationname;

  @NonNull
  public final MyGridView tangwencreatePhotogv;

  @NonNull
  public final TextView tangwencreateSendtw;

  /**
   * Parameters are positional and three are TextView. Swapping same-typed arguments in the call
   * inside bind would still compile but bind the wrong views.
   */
  private AtyTangwencreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tangwencreateCanceltw,
      @NonNull ImageView tangwencreateClearposition, @NonNull EditText tangwencreateContent,
      @NonNull LinearLayout tangwencreateLocationll, @NonNull TextView tangwencreateLocationname,
      @NonNull MyGridView tangwencreatePhotogv, @NonNull TextView tangwencreateSendtw) {
    this.rootView = rootView;
    this.tangwencreateCanceltw = tangwencreateCanceltw;
    this.tangwencreateClearposition = tangwencreateClearposition;
    this.tangwencreateContent = tangwencreateContent;
    this.tangwencreateLocationll = tangwencreateLocationll;
    this.tangwencreateLocationname = tangwencreateLocationname;
    this.tangwencreatePhotogv = tangwencreatePhotogv;
    this.tangwencreateSendtw = tangwencreateSendtw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTangwencreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTangwencreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aty_tangwencreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyTangwencreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the fields' alphabetical order. The first null ends the search, so later
    // views are never checked once one is missing.
    missingId: {
      id = R.id.tangwencreate_canceltw;
      TextView tangwencreateCanceltw = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateCanceltw == null) {
        break missingId;
      }

      id = R.id.tangwencreate_clearposition;
      ImageView tangwencreateClearposition = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateClearposition == null) {
        break missingId;
      }

      id = R.id.tangwencreate_content;
      // Typed as EditText, so the view under this id must be an EditText or a subclass, or the
      // assignment throws ClassCastException.
      EditText tangwencreateContent = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateContent == null) {
        break missingId;
      }

      id = R.id.tangwencreate_locationll;
      LinearLayout tangwencreateLocationll = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateLocationll == null) {
        break missingId;
      }

      id = R.id.tangwencreate_locationname;
      TextView tangwencreateLocationname = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateLocationname == null) {
        break missingId;
      }

      id = R.id.tangwencreate_photogv;
      MyGridView tangwencreatePhotogv = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreatePhotogv == null) {
        break missingId;
      }

      id = R.id.tangwencreate_sendtw;
      TextView tangwencreateSendtw = ViewBindings.findChildViewById(rootView, id);
      if (tangwencreateSendtw == null) {
        break missingId;
      }

      // The root element of the layout must be a RelativeLayout for this cast to succeed.
      return new AtyTangwencreateBinding((RelativeLayout) rootView, tangwencreateCanceltw,
          tangwencreateClearposition, tangwencreateContent, tangwencreateLocationll,
          tangwencreateLocationname, tangwencreatePhotogv, tangwencreateSendtw);
    }
    // Example: if tangwencreate_content is absent, id holds R.id.tangwencreate_content at the
    // break, so the message ends with a name of the form id/tangwencreate_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
