/*
 * Binds the three RelativeLayout slots of layout_user_pendant, whose root must be a LinearLayout.
 * The inflate overloads inflate the layout detached and add it to a parent only on request. They
 * then pass the root to bind, which looks up the slots in order and throws, naming the first one
 * missing. The constructor just stores the root and the three slots.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;

public final class LayoutUserPendantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout firstPendantLayout;

  @NonNull
  public final RelativeLayout secondPendantLayout;

  @NonNull
  public final RelativeLayout thirdPendantLayout;

  /**
   * All three slot parameters are RelativeLayout, so their order must match bind's call or the
   * slots are silently swapped.
   */
  public LayoutUserPendantBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout firstPendantLayout, @NonNull RelativeLayout secondPendantLayout,
      @NonNull RelativeLayout thirdPendantLayout) {
    this.rootView = rootView;
    this.firstPendantLayout = firstPendantLayout;
    this.secondPendantLayout = secondPendantLayout;
    this.thirdPendantLayout = thirdPendantLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPendantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_user_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPendantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_pendant_layout;
      RelativeLayout firstPendantLayout = rootView.findViewById(id);
      if (firstPendantLayout == null) {
        break missingId;
      }

      id = R.id.second_pendant_layout;
      RelativeLayout secondPendantLayout = rootView.findViewById(id);
      if (secondPendantLayout == null) {
        break missingId;
      }

      id = R.id.third_pendant_layout;
      RelativeLayout thirdPendantLayout = rootView.findViewById(id);
      if (thirdPendantLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three lookups, so a missing
      // slot is reported before a wrong root type.
      return new LayoutUserPendantBinding((LinearLayout) rootView, firstPendantLayout,
          secondPendantLayout, thirdPendantLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
