/*
 * Binds a tip layout made of a FrameLayout root holding a title text and a message text. inflate
 * creates the tree, attaches it to the parent only when asked, and calls bind. bind looks both
 * texts up by id and throws a NullPointerException naming the first missing one.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ExitLiveRoomPermissionTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  public ExitLiveRoomPermissionTipBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitLiveRoomPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLiveRoomPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. With attachToParent true it is added to parent afterwards;
    // with false, the caller must place it.
    View root = inflater.inflate(2131493472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitLiveRoomPermissionTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The title is looked up before the message, so if neither exists the error reports the
      // title's id. Each lookup is checked only against null; the casts are what check the view
      // types.
      id = 2131298329;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298331;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new ExitLiveRoomPermissionTipBinding((FrameLayout) rootView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
