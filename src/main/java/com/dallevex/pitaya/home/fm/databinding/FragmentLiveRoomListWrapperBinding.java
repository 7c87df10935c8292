/*
 * Binds the fragment_live_room_list_wrapper layout to a ConstraintLayout root plus an image, a
 * text view and a frame container. The inflate overloads inflate detached and call bind. bind
 * resolves the children in a fixed order and stops at the first one missing. The resulting fields
 * are final and are set once by the constructor.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.home.fm.R;

public final class FragmentLiveRoomListWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  public FragmentLiveRoomListWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomListWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomListWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root itself; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_live_room_list_wrapper, parent, false);
    if (attachToParent) {
      // Attaching uses addView with the root's own layout params, and it throws
      // NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomListWrapperBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so the error path can report exactly which
    // required child was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      // A null result means the layout has no descendant with this ID; the break skips the
      // remaining lookups and goes straight to the exception.
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the binding holds it in addition to the three
      // children found by ID.
      return new FragmentLiveRoomListWrapperBinding((ConstraintLayout) rootView, imageView, textView,
          frameLayout);
    }
    // Only the first missing ID in lookup order is reported. For example, if both textView and
    // frameLayout are absent, the message names textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
