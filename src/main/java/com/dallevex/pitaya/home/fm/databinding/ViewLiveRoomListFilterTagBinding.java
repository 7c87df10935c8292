/*
 * Binds the filter tag layout, whose root is itself a BLTextView with no child views, so the
 * binding holds just that root. inflate delegates to bind, which rejects a null view and casts any
 * other view to BLTextView.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.home.fm.R;
import com.noober.background.view.BLTextView;

public final class ViewLiveRoomListFilterTagBinding implements ViewBinding {
  @NonNull
  public final BLTextView rootView;

  public ViewLiveRoomListFilterTagBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomListFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomListFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params; attachment is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_room_list_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomListFilterTagBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView before the cast runs; a
    // root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLiveRoomListFilterTagBinding((BLTextView) rootView);
  }
}
