/*
 * Holds typed references for a dialog layout built around a scroll view, an animation view and
 * several frame containers: sixteen fields covering fifteen distinct views. inflate inflates the
 * layout resource and defers to bind, which resolves each child in a fixed order. bind then builds
 * the binding with the root passed twice, once as rootView and once as headerLayout. Any absent
 * child aborts the whole bind with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.view.FakeWeightTextView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public final class TvFragmentScreenListDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiAnimationView animationView;

  /**
   * Same object as rootView, because bind passes the root into both slots; any change made through
   * either field affects one view.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final FakeWeightTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final FakeWeightTextView footerText;

  public TvFragmentScreenListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiAnimationView animationView, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull FrameLayout leftFrame, @NonNull View divider,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout middleFrame,
      @NonNull FrameLayout bottomFrame, @NonNull FrameLayout extraFrame,
      @NonNull NestedScrollView scrollView, @NonNull View separator,
      @NonNull FakeWeightTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView actionText, @NonNull FakeWeightTextView footerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.leftFrame = leftFrame;
    this.divider = divider;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.extraFrame = extraFrame;
    this.scrollView = scrollView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentScreenListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentScreenListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is the dialog root; attaching, when
    // requested, goes through addView so that bind still receives that root.
    View root = inflater.inflate(2131495521, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentScreenListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131296636;
      // Each cast to the expected widget class throws ClassCastException if the found view has
      // another type; that exception is not caught and does not become the missing-id message.
      KiwiAnimationView animationView = (KiwiAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root layout doubles as the header layout.
      ConstraintLayout rootViewCasted = (ConstraintLayout) rootView;

      id = 2131297307;
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131297664;
      FrameLayout leftFrame = (FrameLayout) rootView.findViewById(id);
      if (leftFrame == null) {
        break missingId;
      }

      id = 2131297747;
      // No cast is applied, so any View subclass satisfies this lookup; the same holds for the
      // separator below.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297907;
      FrameLayout topFrame = (FrameLayout) rootView.findViewById(id);
      if (topFrame == null) {
        break missingId;
      }

      id = 2131298146;
      FrameLayout middleFrame = (FrameLayout) rootView.findViewById(id);
      if (middleFrame == null) {
        break missingId;
      }

      id = 2131298964;
      FrameLayout bottomFrame = (FrameLayout) rootView.findViewById(id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131299379;
      FrameLayout extraFrame = (FrameLayout) rootView.findViewById(id);
      if (extraFrame == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from the imported
      // androidx.constraintlayout.widget.R class rather than written as a literal.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131303102;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131303394;
      // titleText and footerText are FakeWeightTextView, while subtitleText and actionText are
      // AppCompatTextView; each cast must match the widget declared in the layout.
      FakeWeightTextView titleText = (FakeWeightTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303749;
      AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131303775;
      AppCompatTextView actionText = (AppCompatTextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131303915;
      FakeWeightTextView footerText = (FakeWeightTextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Argument order must match the constructor, since several neighbouring parameters share a
      // type and a swap would still compile while wiring the wrong views.
      return new TvFragmentScreenListDialogBinding(rootViewCasted, animationView,
          rootViewCasted, bodyLayout, leftFrame, divider, topFrame, middleFrame, bottomFrame,
          extraFrame, scrollView, separator, titleText, subtitleText, actionText, footerText);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException, which then
    // replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
