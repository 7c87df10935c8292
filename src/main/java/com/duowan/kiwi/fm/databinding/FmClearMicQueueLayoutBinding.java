/*
 * Gives typed access to the clear-mic-queue layout: its FrameLayout root and the KiwiButton inside
 * it. Both inflate overloads create the view tree and pass it to bind. bind finds the button and
 * builds the binding, or throws if the button is absent. rootView and containerLayout hold the
 * same FrameLayout object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiButton;

public final class FmClearMicQueueLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiButton button;

  @NonNull
  public final FrameLayout containerLayout;

  public FmClearMicQueueLayoutBinding(@NonNull FrameLayout rootView, @NonNull KiwiButton button,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.button = button;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmClearMicQueueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmClearMicQueueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attaching is done separately
    // with addView, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fm_clear_mic_queue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmClearMicQueueLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.button;
      KiwiButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // containerLayout is the root itself, cast again; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new FmClearMicQueueLayoutBinding((FrameLayout) rootView, button, containerLayout);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
