/*
 * Binds the icon, right button and title of actionbar_pitaya to typed fields under a
 * RelativeLayout root. The layout and the first two ids are read from com.duowan.biz.ui.R by full
 * name, because the imported R here is androidx.constraintlayout.widget.R, and the title id is
 * taken from that class. bind stops at the first child it cannot find and throws with that id's
 * resource name.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActionbarPitayaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final KiwiText titleText;

  public ActionbarPitayaBinding(@NonNull RelativeLayout root, @NonNull KiwiImageView icon,
      @NonNull ImageButton actionButton, @NonNull KiwiText titleText) {
    this.root = root;
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionbarPitayaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPitayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand when attachToParent is set, so bind
    // sees the layout root and not the parent.
    View root = inflater.inflate(com.duowan.biz.ui.R.layout.actionbar_pitaya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPitayaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this block with id still naming the view that could not be
    // found.
    missingId: {
      id = com.duowan.biz.ui.R.id.icon;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.duowan.biz.ui.R.id.right_button;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActionbarPitayaBinding((RelativeLayout) rootView, icon, actionButton, titleText);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
