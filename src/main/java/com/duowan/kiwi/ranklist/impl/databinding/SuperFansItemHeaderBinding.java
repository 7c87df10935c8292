/*
 * Binds a header layout rooted at a FrameLayout to its single required KiwiText. inflate builds
 * the tree and passes it to bind. bind either returns both views or throws naming the text view's
 * id when that view is absent.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class SuperFansItemHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  public SuperFansItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFansItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFansItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131495465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFansItemHeaderBinding bind(@NonNull View rootView) {
    // Reports the id of the required child if it is missing.
    int id;
    // A break skips the return and reaches the throw with id still set.
    missingId: {
      id = 2131302789;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new SuperFansItemHeaderBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
