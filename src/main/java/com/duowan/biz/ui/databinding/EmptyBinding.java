/*
 * Binds a simple empty-state layout: a FrameLayout root with one message text. inflate builds the
 * tree, optionally attaches it and calls bind. bind finds the message text by id and uses the root
 * as contentLayout. If the message is absent it throws a NullPointerException naming that id.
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

public final class EmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final FrameLayout contentLayout;

  public EmptyBinding(@NonNull FrameLayout rootView, @NonNull KiwiText messageText,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached; it is added to parent only when attachToParent is true.
    View root = inflater.inflate(2131493466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131297900;
      // This is the same id value EmptyPitayaBinding looks up for its message text.
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // contentLayout aliases the root FrameLayout, so it and rootView are the same object and
      // this step cannot take the missing-id path.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new EmptyBinding((FrameLayout) rootView, messageText, contentLayout);
    }
    // Only the message lookup breaks out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
