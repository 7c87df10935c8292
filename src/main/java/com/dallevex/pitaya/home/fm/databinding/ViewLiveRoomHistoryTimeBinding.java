/*
 * Binds a ConstraintLayout root with two required children, a TextView and a BLView. inflate
 * builds the tree and bind finds both by id, throwing a NullPointerException that names whichever
 * is missing first.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;

public final class ViewLiveRoomHistoryTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLView timeBackground;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter order is timeText then timeBackground, the reverse of the field declarations. Direct
   * callers must follow the parameter list, as bind does.
   */
  public ViewLiveRoomHistoryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeText, @NonNull BLView timeBackground) {
    this.rootView = rootView;
    this.timeBackground = timeBackground;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomHistoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(2131495697, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomHistoryTimeBinding bind(@NonNull View rootView) {
    int id;
    // timeText is looked up before timeBackground, so when both are missing the message names
    // timeText's id.
    missingId: {
      id = 2131300072;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131300073;
      BLView timeBackground = (BLView) rootView.findViewById(id);
      if (timeBackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires a
      // ConstraintLayout.
      return new ViewLiveRoomHistoryTimeBinding((ConstraintLayout) rootView, timeText,
          timeBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
