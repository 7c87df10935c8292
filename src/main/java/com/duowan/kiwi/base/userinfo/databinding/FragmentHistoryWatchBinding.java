/*
 * Binds the fragment_history_watch layout: a FrameLayout root with two Buttons and a LinearLayout.
 * bind looks up the three children in order and throws on the first id not found, naming it by
 * resource name. inflate creates the tree and delegates to bind.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;

public final class FragmentHistoryWatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button secondButton;

  public FragmentHistoryWatchBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button firstButton, @NonNull LinearLayout buttonLayout,
      @NonNull Button secondButton) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.buttonLayout = buttonLayout;
    this.secondButton = secondButton;
  }

  @NonNull
  public static FragmentHistoryWatchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first in this order
      // is reported.
      id = R.id.history_first_button;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups, so a root of another type throws
      // ClassCastException at this point.
      return new FragmentHistoryWatchBinding((FrameLayout) rootView, firstButton, buttonLayout,
          secondButton);
    }
    // For example, if history_first_button exists but button_layout does not, the message ends
    // with the resource name of button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHistoryWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root. addView then attaches it when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_history_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout, the type bind cast the root to.
    return rootLayout;
  }
}
