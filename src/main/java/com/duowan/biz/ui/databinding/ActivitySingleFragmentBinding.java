/*
 * Binds the activity_single_fragment layout: a FrameLayout root that also serves as rootLayout,
 * with three FrameLayout containers found by the ids first_container, second_container and
 * third_container. The inflate overloads pass their root to bind, which requires all three
 * containers and reports the first one that is missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class ActivitySingleFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final FrameLayout thirdContainer;

  /**
   * All five parameters are FrameLayout, so the compiler cannot catch a reordering. The containers
   * come in first, second, third order, and the root is passed both first and last.
   */
  public ActivitySingleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer,
      @NonNull FrameLayout thirdContainer, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.rootLayout = rootLayout;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView does any
    // attaching, so bind works on the inflated root.
    View root = inflater.inflate(R.layout.activity_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run first, second, third. If second_container is missing, for example,
    // third_container is never searched and the error names second_container.
    missingId: {
      id = R.id.first_container;
      FrameLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      FrameLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      FrameLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      // No lookup is done because the root is the view itself; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivitySingleFragmentBinding((FrameLayout) rootView, firstContainer,
          secondContainer, thirdContainer, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
