/*
 * Binds the views of the fragment_heart_room_init layout to typed final fields. inflate turns the
 * layout into a view tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * up each of the fifteen required child views by id and builds the binding from them. Callers
 * either inflate through this class or call bind on a root they already hold. Either way, once an
 * instance exists every field is non-null, because a missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RadioLinearLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentHeartRoomInitBinding implements ViewBinding {
  /**
   * This is the inflated root itself, kept so getRoot can return it; bind fills it by casting the
   * view it receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RadioLinearLayout radioLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiImageView firstImage;

  @NonNull
  public final KiwiImageView secondImage;

  @NonNull
  public final KiwiImageView thirdImage;

  @NonNull
  public final KiwiImageView fourthImage;

  @NonNull
  public final KiwiImageView fifthImage;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  /**
   * Stores the given views as they are, with no lookups or null checks, so the non-null guarantee
   * on these fields comes from bind, which checks every view before calling this.
   */
  public FragmentHeartRoomInitBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View placeholderView, @NonNull FrameLayout frameContainer,
      @NonNull RadioLinearLayout radioLayout, @NonNull Group group, @NonNull Group secondGroup,
      @NonNull View dividerView, @NonNull KiwiImageView firstImage,
      @NonNull KiwiImageView secondImage, @NonNull KiwiImageView thirdImage,
      @NonNull KiwiImageView fourthImage, @NonNull KiwiImageView fifthImage,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.placeholderView = placeholderView;
    this.frameContainer = frameContainer;
    this.radioLayout = radioLayout;
    this.group = group;
    this.secondGroup = secondGroup;
    this.dividerView = dividerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's own layout params from
   * the XML are not applied until it is added to some container.
   */
  @NonNull
  public static FragmentHeartRoomInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRoomInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means a given parent
    // still supplies layout params for the root, while the view passed to bind is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(com.duowan.kiwi.heartroom.impl.R.layout.fragment_heart_room_init, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers passing true must
    // also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRoomInitBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id before looking it up and breaks out on null, so the lookups run in this
    // order and stop at the first missing view. For example, if placeholder_view is absent, the
    // barrier lookup succeeds, id becomes placeholder_view, the lookup returns null, and the
    // message names placeholder_view.
    missingId: {
      id = com.duowan.kiwi.heartroom.impl.R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.placeholder_view;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.radio_layout;
      RadioLinearLayout radioLayout = rootView.findViewById(id);
      if (radioLayout == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.second_group;
      Group secondGroup = rootView.findViewById(id);
      if (secondGroup == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.first_image;
      KiwiImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.second_image;
      KiwiImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.third_image;
      KiwiImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.fourth_image;
      KiwiImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.fifth_image;
      KiwiImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.first_text;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.second_text;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = com.duowan.kiwi.heartroom.impl.R.id.third_text;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentHeartRoomInitBinding((ConstraintLayout) rootView, barrier,
          placeholderView, frameContainer, radioLayout, group, secondGroup, dividerView,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstText, secondText,
          thirdText);
    }
    // Turns the failed integer id back into its resource name, so the exception message says which
    // view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
