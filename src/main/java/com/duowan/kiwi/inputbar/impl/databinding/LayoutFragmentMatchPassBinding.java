/*
 * Gives typed, non-null access to the children of one inflated layout, so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It finds each required child by id in a fixed
 * order and only then calls the constructor. The first id that finds nothing stops the lookups and
 * raises a NullPointerException naming that resource, so bind never returns a binding with a null
 * field.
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

public final class LayoutFragmentMatchPassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiText titleText;

  public LayoutFragmentMatchPassBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull FrameLayout containerLayout,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMatchPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMatchPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; a
    // given parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(2131494755, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMatchPassBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297053;
      KiwiText firstText = (KiwiText) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297105;
      KiwiText secondText = (KiwiText) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // This id comes from the constraint layout library's R class imported above, not from this
      // module's own resources.
      id = R.id.content;
      KiwiText thirdText = (KiwiText) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297747;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297748;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // No lookup here; a root that is not a FrameLayout makes this cast throw ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.title;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutFragmentMatchPassBinding((FrameLayout) rootView, firstText, secondText,
          thirdText, firstDivider, secondDivider, containerLayout, titleText);
    }
    // Reached only through a break, so id holds the first id that found nothing. For example, if
    // the second lookup fails, the message names the second id's resource and the later ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
