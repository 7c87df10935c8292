/*
 * Binds a layout with three FrameLayout containers and one image view by inflating it into a
 * required parent and searching that parent, which becomes rootView. bind looks up the four views
 * in order and throws a NullPointerException naming the first id it cannot find. The constructor
 * takes the views in that same order.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmRoomMediaViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final KiwiImageView mediaImage;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final View rootView;

  /**
   * Three parameters are FrameLayout, so a swap among firstContainer, secondContainer and
   * thirdContainer compiles silently; keep the order matched to bind.
   */
  public FmRoomMediaViewBinding(@NonNull View rootView, @NonNull FrameLayout firstContainer,
      @NonNull FrameLayout secondContainer, @NonNull KiwiImageView mediaImage,
      @NonNull FrameLayout thirdContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.mediaImage = mediaImage;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent and binds parent itself, so getRoot returns the caller's
    // container; inflating twice into one parent leaves duplicate ids, and the search binds
    // whichever copy it reaches first.
    inflater.inflate(2131493604, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomMediaViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any step breaks out with id holding that step's value; for example, a missing
    // mediaImage (third lookup) skips the thirdContainer lookup and reports mediaImage's resource
    // name.
    missingId: {
      id = 2131300704;
      FrameLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131300936;
      FrameLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131302012;
      KiwiImageView mediaImage = rootView.findViewById(id);
      if (mediaImage == null) {
        break missingId;
      }

      id = 2131302018;
      FrameLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      return new FmRoomMediaViewBinding(rootView, firstContainer, secondContainer, mediaImage,
          thirdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
