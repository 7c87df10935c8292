/*
 * Binds a FrameLayout-rooted layout holding a KiwiImageView and a KiwiText. inflate builds the
 * root detached, attaches it to the parent only on request, and passes it to bind. bind finds the
 * icon and then the title by id, and throws a NullPointerException naming whichever of the two is
 * absent first.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutShareFissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText title;

  public LayoutShareFissionBinding(@NonNull FrameLayout rootView, @NonNull KiwiImageView icon,
      @NonNull KiwiText title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494857, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131297169;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The title id comes from the R class imported from the constraintlayout package rather than
      // from a literal, so bind succeeds only if the layout's title view carries that id.
      id = R.id.title;
      KiwiText title = (KiwiText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutShareFissionBinding((FrameLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the icon is found but the title is not, id still holds the title's id here, so
    // the message names the title resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
