/*
 * Binds a RelativeLayout root containing one image view, reached through either inflate overload
 * or by binding an existing root. When the image view is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmRoomLiveStopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView stopImage;

  public FmRoomLiveStopBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView stopImage) {
    this.rootView = rootView;
    this.stopImage = stopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomLiveStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone controls adding to parent; a true
    // flag with a null parent cannot be honoured.
    View root = inflater.inflate(2131493603, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomLiveStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298385;
      KiwiImageView stopImage = rootView.findViewById(id);
      if (stopImage == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast; otherwise ClassCastException is
      // thrown after the lookup has already succeeded.
      return new FmRoomLiveStopBinding((RelativeLayout) rootView, stopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
