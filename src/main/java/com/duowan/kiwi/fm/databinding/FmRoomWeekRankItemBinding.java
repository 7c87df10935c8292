/*
 * Holds typed references to the root ConstraintLayout of one row layout and three of its children,
 * so callers reach them without repeated lookups. Callers either call inflate, which inflates the
 * layout without attaching it and passes the root to bind, or call bind on a view that is already
 * inflated. bind looks up each child and either builds an instance or throws. All fields are final
 * and set only by the constructor, so an instance stays tied to the one view tree it was bound to.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.noober.background.view.BLTextView;

public final class FmRoomWeekRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView coverImage;

  @NonNull
  public final BLTextView label;

  @NonNull
  public final CircleImageView roomPhoto;

  public FmRoomWeekRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView coverImage, @NonNull BLTextView label,
      @NonNull CircleImageView roomPhoto) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.label = label;
    this.roomPhoto = roomPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomWeekRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomWeekRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the parent supply layout params for the root, while
    // attaching happens separately below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fm_room_week_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomWeekRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    // A break from any check below skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.coverImage;
      KiwiImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.label;
      BLTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.room_photo;
      CircleImageView roomPhoto = rootView.findViewById(id);
      if (roomPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on one of the children instead of the row root.
      return new FmRoomWeekRankItemBinding((ConstraintLayout) rootView, coverImage, label,
          roomPhoto);
    }
    // getResourceName turns the numeric id into readable text for the message, so the error names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
