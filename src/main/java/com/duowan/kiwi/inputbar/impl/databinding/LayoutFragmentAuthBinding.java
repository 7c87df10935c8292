/*
 * Exposes the texts, dividers and container of an inflated FrameLayout as final fields. The
 * inflate overloads inflate the layout and then call bind. bind checks six child IDs in order and
 * uses the root itself as the container. It throws naming the first ID it cannot find. Two of
 * those IDs come from the androidx.constraintlayout library's R class rather than this module's
 * resource IDs.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFragmentAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText firstTextView;

  @NonNull
  public final KiwiText secondTextView;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  /**
   * Always the same object as rootView when built by bind, so changes through either field affect
   * the same view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiText titleText;

  /**
   * Stores the references only; bind supplies non-null values and passes the root for both the
   * rootView and containerLayout arguments.
   */
  public LayoutFragmentAuthBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText firstTextView, @NonNull KiwiText secondTextView,
      @NonNull KiwiText contentText, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull FrameLayout containerLayout,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.contentText = contentText;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only shapes layout params. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(2131494750, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break reports the one that failed.
      id = 2131297053;
      KiwiText firstTextView = (KiwiText) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297105;
      KiwiText secondTextView = (KiwiText) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      // The ID comes from the androidx.constraintlayout R class, so the layout must use that
      // library ID for this text. If it is missing, the message names it.
      id = R.id.content;
      KiwiText contentText = (KiwiText) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131297747;
      // Uncast View, so any view type with this ID is accepted. The same holds for the second
      // divider.
      View firstDividerView = rootView.findViewById(id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = 2131297748;
      View secondDividerView = rootView.findViewById(id);
      if (secondDividerView == null) {
        break missingId;
      }

      // The root layout itself doubles as the container.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // Checked last, after the container step, which cannot fail. A missing title is therefore
      // reported only when all five earlier lookups succeeded.
      id = R.id.title;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws; the cast to FrameLayout for
      // containerLayout already relies on the same fact.
      return new LayoutFragmentAuthBinding((FrameLayout) rootView, firstTextView, secondTextView,
          contentText, firstDividerView, secondDividerView, containerLayout, titleText);
    }
    // getResourceName throws Resources.NotFoundException if id does not name a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
