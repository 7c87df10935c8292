/*
 * Binds a ConstraintLayout-rooted layout, exposing the root twice, as rootView and as
 * contentLayout, plus seven children: two plain Views, a FrameLayout, a KiwiText, an
 * AppCompatImageView, an AppCompatTextView and a FakeWeightTextView. bind casts the root first,
 * then resolves the children by ID in sequence. It returns the binding only if all are found, and
 * otherwise throws with the resource name of the first missing ID.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.view.FakeWeightTextView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class TvFragmentGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final FakeWeightTextView weightText;

  public TvFragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View firstView,
      @NonNull FrameLayout frameLayout, @NonNull KiwiText titleText,
      @NonNull AppCompatImageView imageView, @NonNull View secondView,
      @NonNull AppCompatTextView textView, @NonNull FakeWeightTextView weightText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstView = firstView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.secondView = secondView;
    this.textView = textView;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated result goes straight to bind, so a layout edit that drops one of the seven IDs
    // fails here at inflate time rather than at first use.
    View root = inflater.inflate(2131495518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the missing-view check can run.
    missingId: {
      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // TvFragmentFeedbackBinding also looks up this ID number, there as its first View. Each
      // binding resolves it only within its own root, so the two layouts do not clash.
      id = 2131297747;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131298467;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131298837;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299493;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131303102;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131303445;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // TvFragmentFeedbackBinding looks up the same ID number as an AppCompatTextView, but here it
      // is a FakeWeightTextView. The target type decides the cast, so each layout must place a
      // view of a matching class at that ID.
      id = 2131303915;
      FakeWeightTextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      return new TvFragmentGuideBinding(contentLayout, contentLayout, firstView,
          frameLayout, titleText, imageView, secondView, textView, weightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
