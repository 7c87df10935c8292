/*
 * Binds the list variant of the live-room item layout, exposing its root, a cover image and the
 * shared item content as a nested binding. inflate builds the layout and delegates to bind. bind
 * resolves list_cover_image and content by id, binds content through
 * ViewLiveRoomItemContentBinding, and throws NullPointerException naming the first missing id.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.home.fm.R;

public final class ViewLiveRoomItemInListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id list_cover_image, which differs from the cover_image id used by the group
   * item layout.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ViewLiveRoomItemContentBinding liveRoomContent;

  public ViewLiveRoomItemInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ViewLiveRoomItemContentBinding liveRoomContent) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.liveRoomContent = liveRoomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomItemInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomItemInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_room_item_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomItemInListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.list_cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.content;
      View liveRoomContent = rootView.findViewById(id);
      if (liveRoomContent == null) {
        break missingId;
      }
      // The nested bind runs before the root is cast, so a missing view inside content fails in
      // that binding before the cast below is reached.
      ViewLiveRoomItemContentBinding binding_content = ViewLiveRoomItemContentBinding.bind(liveRoomContent);

      return new ViewLiveRoomItemInListBinding((ConstraintLayout) rootView, coverImage,
          binding_content);
    }
    // Reached only by a break, so id is list_cover_image or content, whichever lookup came first
    // and found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
