/*
 * Gives typed access to the views of the editnicknameaty layout: inflate builds the layout and
 * passes its root to bind, which finds the text field, the title bar and the text view by id and
 * stores them in final fields next to the root. The title bar is held as its own
 * PublicTitlebarBinding. bind throws on the first id it cannot find, so the object is only built
 * once all three lookups have returned a view.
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

public final class EditnicknameatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editnicknameNickname;

  @NonNull
  public final PublicTitlebarBinding editnicknameTitlebar;

  @NonNull
  public final TextView editnicknameUpdatebt;

  private EditnicknameatyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editnicknameNickname, @NonNull PublicTitlebarBinding editnicknameTitlebar,
      @NonNull TextView editnicknameUpdatebt) {
    this.rootView = rootView;
    this.editnicknameNickname = editnicknameNickname;
    this.editnicknameTitlebar = editnicknameTitlebar;
    this.editnicknameUpdatebt = editnicknameUpdatebt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditnicknameatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditnicknameatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return the parent rather than the
    // new root, and bind would then search the wrong view. The parent is still passed so the root
    // gets layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.editnicknameaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditnicknameatyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still naming the view that
    // was missing.
    missingId: {
      id = R.id.editnickname_nickname;
      EditText editnicknameNickname = ViewBindings.findChildViewById(rootView, id);
      if (editnicknameNickname == null) {
        break missingId;
      }

      id = R.id.editnickname_titlebar;
      View editnicknameTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (editnicknameTitlebar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and wrapped in its own binding.
      PublicTitlebarBinding binding_editnicknameTitlebar = PublicTitlebarBinding.bind(editnicknameTitlebar);

      id = R.id.editnickname_updatebt;
      TextView editnicknameUpdatebt = ViewBindings.findChildViewById(rootView, id);
      if (editnicknameUpdatebt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new EditnicknameatyBinding((RelativeLayout) rootView, editnicknameNickname,
          binding_editnicknameTitlebar, editnicknameUpdatebt);
    }
    // getResourceName turns the numeric id back into a full name, such as
    // com.welribex.tbxq:id/editnickname_updatebt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
