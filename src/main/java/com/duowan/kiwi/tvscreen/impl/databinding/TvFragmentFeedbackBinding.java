/*
 * Binds a layout whose root is a NestedScrollView, exposing two plain Views, an AppCompatEditText,
 * a RecyclerView and three AppCompatTextViews. inflate builds the tree and calls bind, which walks
 * the seven IDs in order. It either returns a fully filled binding or throws, naming the first ID
 * with no matching view.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed only as View, so any widget class at this ID passes the lookup, and callers get no
   * class-specific methods without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final View secondView;

  public TvFragmentFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull View firstView,
      @NonNull AppCompatEditText inputEdit, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull View secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes have no container to apply to, so the
    // caller decides sizing when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297747;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131297967;
      AppCompatEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131301976;
      // Only the RecyclerView is located here. This binding sets no adapter or layout manager on
      // it, so it shows no items until the caller installs them.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131303748;
      AppCompatTextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131303849;
      AppCompatTextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131303915;
      AppCompatTextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131304372;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      // NestedScrollView takes one direct child, so the seven views found above sit inside that
      // child rather than directly under the root. findViewById searches deep, so the nesting does
      // not matter to the lookups.
      return new TvFragmentFeedbackBinding((NestedScrollView) rootView, firstView, inputEdit,
          recyclerView, firstTextView, secondTextView, thirdTextView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
