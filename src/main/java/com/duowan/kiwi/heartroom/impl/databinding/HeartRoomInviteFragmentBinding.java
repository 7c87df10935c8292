/*
 * Binds the heart_room_invite_fragment layout, whose root is a RoundFrameLayout, to seven typed
 * child views, including the module's HeartRoomMatchBtn and HeartRoomOneToOneView. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by id in the order the
 * fields are declared, stops at the first one that is absent, and throws with that id's resource
 * name. Only when all seven are found does it construct the binding.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.view.HeartRoomMatchBtn;
import com.duowan.kiwi.heartroom.impl.view.HeartRoomOneToOneView;
import com.duowan.kiwi.ui.RoundFrameLayout;
import com.duowan.kiwi.ui.widget.FlowLayout;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HeartRoomInviteFragmentBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final HeartRoomMatchBtn matchButton;

  @NonNull
  public final HeartRoomOneToOneView oneToOneView;

  @NonNull
  public final KiwiButton actionButton;

  public HeartRoomInviteFragmentBinding(@NonNull RoundFrameLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull KiwiImageView imageView,
      @NonNull KiwiText textView, @NonNull ConstraintLayout containerLayout,
      @NonNull HeartRoomMatchBtn matchButton, @NonNull HeartRoomOneToOneView oneToOneView,
      @NonNull KiwiButton actionButton) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.containerLayout = containerLayout;
    this.matchButton = matchButton;
    this.oneToOneView = oneToOneView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRoomInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRoomInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent afterwards only when requested, so bind receives
    // the RoundFrameLayout root either way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.duowan.kiwi.heartroom.impl.R.layout.heart_room_invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRoomInviteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.duowan.kiwi.heartroom.impl.R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.image_view;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.text_view;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.container_layout;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // findViewById returns the view as the type of the variable it is assigned to, so if the
      // layout names a different class for this id, bind fails with ClassCastException rather than
      // a missing-view error.
      id = com.duowan.kiwi.heartroom.impl.R.id.match_button;
      HeartRoomMatchBtn matchButton = rootView.findViewById(id);
      if (matchButton == null) {
        break missingId;
      }

      // The field is oneToOneView but the id read here is one_t_one_view; this line compiles only
      // while R.id has a field of exactly that name, so renaming the id in the layout means
      // renaming it here too.
      id = com.duowan.kiwi.heartroom.impl.R.id.one_t_one_view;
      HeartRoomOneToOneView oneToOneView = rootView.findViewById(id);
      if (oneToOneView == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.action_button;
      KiwiButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to RoundFrameLayout here, so a layout whose root has a different class
      // fails with ClassCastException even after every child lookup succeeded.
      return new HeartRoomInviteFragmentBinding((RoundFrameLayout) rootView, flowLayout, imageView,
          textView, containerLayout, matchButton, oneToOneView, actionButton);
    }
    // id still holds the last id tried, which is the missing one, since each successful lookup
    // moved on to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
