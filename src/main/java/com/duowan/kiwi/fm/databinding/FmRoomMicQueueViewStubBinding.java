/*
 * Wraps a layout whose root is itself an FMRoomMicQueueView, and exposes that view both as getRoot
 * and as queueView. The inflate overloads create it unattached, add it to the parent only when
 * asked, and hand it to bind. bind checks for null and then casts the root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.micque.ui.FMRoomMicQueueView;

public final class FmRoomMicQueueViewStubBinding implements ViewBinding {
  @NonNull
  public final FMRoomMicQueueView rootQueueView;

  @NonNull
  public final FMRoomMicQueueView queueView;

  public FmRoomMicQueueViewStubBinding(@NonNull FMRoomMicQueueView rootQueueView,
      @NonNull FMRoomMicQueueView queueView) {
    this.rootQueueView = rootQueueView;
    this.queueView = queueView;
  }

  @Override
  @NonNull
  public FMRoomMicQueueView getRoot() {
    return rootQueueView;
  }

  @NonNull
  public static FmRoomMicQueueViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the queue view is created detached, and no parent is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomMicQueueViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the queue view itself, not the parent; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(2131493611, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomMicQueueViewStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an FMRoomMicQueueView; both fields
    // then refer to the same object.
    FMRoomMicQueueView queueView = (FMRoomMicQueueView) rootView;

    return new FmRoomMicQueueViewStubBinding((FMRoomMicQueueView) rootView, queueView);
  }
}
