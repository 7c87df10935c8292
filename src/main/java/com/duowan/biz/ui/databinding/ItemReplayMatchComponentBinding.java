/*
 * Binds the replay match component layout, whose root is an AutoAdjustFrameLayout holding one
 * required info text. Both inflate overloads end in bind. bind casts the root first, then looks up
 * info, and throws an exception naming the info resource if it is missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemReplayMatchComponentBinding implements ViewBinding {
  @NonNull
  public final AutoAdjustFrameLayout rootView;

  /**
   * Despite the name, this holds the root layout itself: bind passes the same cast root as both
   * rootView and id.
   */
  @NonNull
  public final AutoAdjustFrameLayout id;

  @NonNull
  public final KiwiText info;

  public ItemReplayMatchComponentBinding(@NonNull AutoAdjustFrameLayout rootView,
      @NonNull AutoAdjustFrameLayout id, @NonNull KiwiText info) {
    this.rootView = rootView;
    this.id = id;
    this.info = info;
  }

  @Override
  @NonNull
  public AutoAdjustFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayMatchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayMatchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent for layout params, then adds the view by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131494645, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayMatchComponentBinding bind(@NonNull View rootView) {
    // The cast is done before the lookup, so a root of another type throws ClassCastException even
    // when info is present.
    AutoAdjustFrameLayout id_ = (AutoAdjustFrameLayout) rootView;

    int id;
    missingId: {
      id = 2131303581;
      KiwiText info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // Passes id_ twice, filling both rootView and id with the same root object.
      return new ItemReplayMatchComponentBinding(id_, id_, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
