/*
 * Holds direct references to the views of the accompany guide content layout, so callers need no
 * repeated view searches. A binding comes only from bind, either on an existing hierarchy or
 * through inflate, which builds the layout first. bind checks that four child views exist and
 * throws, naming the first missing id, if any is absent. The root view doubles as viewGuideSplit,
 * so both fields point at the same ConstraintLayout.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanyGuideContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText bottomText;

  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final KiwiText middleText;

  @NonNull
  public final KiwiText topText;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * changing this view's params or visibility changes the whole layout.
   */
  @NonNull
  public final ConstraintLayout viewGuideSplit;

  /**
   * Stores the given views without checking them; bind is the path that proves each one is
   * non-null before calling this.
   */
  public AccompanyGuideContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText bottomText, @NonNull RecyclerView guideRecyclerView,
      @NonNull KiwiText middleText, @NonNull KiwiText topText,
      @NonNull ConstraintLayout viewGuideSplit) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.guideRecyclerView = guideRecyclerView;
    this.middleText = middleText;
    this.topText = topText;
    this.viewGuideSplit = viewGuideSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanyGuideContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false at inflation so the parent only supplies layout params, and
   * the add happens below; passing true therefore needs a non-null parent.
   */
  @NonNull
  public static AccompanyGuideContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accompany_guide_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccompanyGuideContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomText;
      KiwiText bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.guideRecyclerView;
      RecyclerView guideRecyclerView = rootView.findViewById(id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      id = R.id.middleText;
      KiwiText middleText = rootView.findViewById(id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.topText;
      KiwiText topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The root itself carries this id, so no lookup is made; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout viewGuideSplit = (ConstraintLayout) rootView;

      return new AccompanyGuideContentBinding((ConstraintLayout) rootView, bottomText,
          guideRecyclerView, middleText, topText, viewGuideSplit);
    }
    // Reached only through a break, with id still holding the failing lookup; a missing
    // guideRecyclerView, for example, gives a message ending in package:id/guideRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
