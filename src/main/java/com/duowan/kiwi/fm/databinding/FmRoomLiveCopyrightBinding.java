/*
 * Binds a RelativeLayout root containing one image view, either inflated from the layout
 * (optionally added to a parent) or found in an existing root. bind makes a single lookup, and
 * when it fails the NullPointerException names that id's resource entry.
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

public final class FmRoomLiveCopyrightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView copyrightImage;

  public FmRoomLiveCopyrightBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView copyrightImage) {
    this.rootView = rootView;
    this.copyrightImage = copyrightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomLiveCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomLiveCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(2131493601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomLiveCopyrightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298385;
      KiwiImageView copyrightImage = rootView.findViewById(id);
      if (copyrightImage == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException after the lookup succeeds.
      return new FmRoomLiveCopyrightBinding((RelativeLayout) rootView, copyrightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
