/*
 * Binds a LinearLayout root to its two PunchPayItemView children and one KiwiText, so callers
 * reach them through fields instead of repeated lookups. The inflate overloads build the view tree
 * from a layout resource and then hand the root to bind. Callers that already have the tree can
 * call bind directly. bind looks up each child by id in a fixed order and throws as soon as one is
 * absent, so an instance it returns has all three children set.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.punchline.view.PunchPayItemView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PunchLineSelectionDualLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PunchPayItemView firstItemView;

  @NonNull
  public final PunchPayItemView secondItemView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists before calling this.
   */
  public PunchLineSelectionDualLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PunchPayItemView firstItemView, @NonNull PunchPayItemView secondItemView,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchLineSelectionDualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchLineSelectionDualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the add happens below; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131495336, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchLineSelectionDualLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131296811;
      // findViewById searches the root and its descendants; a view with this id but another type
      // throws ClassCastException instead of the missing-view error.
      PunchPayItemView firstItemView = (PunchPayItemView) rootView.findViewById(id);
      if (firstItemView == null) {
        break missingId;
      }

      id = 2131297336;
      PunchPayItemView secondItemView = (PunchPayItemView) rootView.findViewById(id);
      if (secondItemView == null) {
        break missingId;
      }

      id = 2131297339;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PunchLineSelectionDualLayoutBinding((LinearLayout) rootView, firstItemView,
          secondItemView, titleText);
    }
    // Reached only through a break; getResourceName turns the held id into its package:type/name
    // form for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
