/*
 * Binds the takerealphotoaty layout, exposing a CameraView, an ImageView and an included title bar
 * as fields of one object. Both inflate overloads end in bind, so every instance has passed the
 * same id checks in the same order: camera first, then the image, then the title bar. The title
 * bar view is then wrapped by PublicTitlebarBinding.bind.
 */
package com.welribex.tbxq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.welribex.tbxq.R;

public final class TakerealphotoatyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView takerealphotoCamera;

  @NonNull
  public final ImageView takerealphotoTake;

  @NonNull
  public final PublicTitlebarBinding takerealphotoTitlebar;

  private TakerealphotoatyBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView takerealphotoCamera, @NonNull ImageView takerealphotoTake,
      @NonNull PublicTitlebarBinding takerealphotoTitlebar) {
    this.rootView = rootView;
    this.takerealphotoCamera = takerealphotoCamera;
    this.takerealphotoTake = takerealphotoTake;
    this.takerealphotoTitlebar = takerealphotoTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakerealphotoatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakerealphotoatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it on the next lines if asked,
    // so bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.takerealphotoaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakerealphotoatyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the lookup that failed. For example, with the camera
    // present but the image absent, the message names takerealphoto_take.
    missingId: {
      id = R.id.takerealphoto_camera;
      CameraView takerealphotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (takerealphotoCamera == null) {
        break missingId;
      }

      id = R.id.takerealphoto_take;
      ImageView takerealphotoTake = ViewBindings.findChildViewById(rootView, id);
      if (takerealphotoTake == null) {
        break missingId;
      }

      id = R.id.takerealphoto_titlebar;
      View takerealphotoTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (takerealphotoTitlebar == null) {
        break missingId;
      }
      PublicTitlebarBinding binding_takerealphotoTitlebar = PublicTitlebarBinding.bind(takerealphotoTitlebar);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new TakerealphotoatyBinding((RelativeLayout) rootView, takerealphotoCamera,
          takerealphotoTake, binding_takerealphotoTitlebar);
    }
    // Converts the id to its resource name, so the thrown NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
