/*
 * Holds typed references to the views of the hot_word_pop_layout resource so callers need no
 * lookups of their own. Either inflate overload builds the view tree, adds it to a parent only
 * when asked, and hands the root to bind. bind finds the two required children by ID and throws
 * NullPointerException naming the first one that is absent. The root must be a FrameLayout, and it
 * is stored twice, as rootView and as rootLayout, so both fields point to the same object.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;

public final class HotWordPopLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View popupRecycle;

  @NonNull
  public final FrameLayout rootLayout;

  public HotWordPopLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull View popupRecycle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.popupRecycle = popupRecycle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotWordPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotWordPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater, so parent's layout
    // params are applied while the caller decides on attachment. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.hot_word_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotWordPopLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, so the code after
    // the block runs only on failure, with id still holding the ID that was not found.
    missingId: {
      id = 2131298942;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131299376;
      View popupRecycle = rootView.findViewById(id);
      if (popupRecycle == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up, so a root that is not a
      // FrameLayout fails here with ClassCastException instead of the missing-view message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new HotWordPopLayoutBinding((FrameLayout) rootView, linearLayout, popupRecycle,
          rootLayout);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
