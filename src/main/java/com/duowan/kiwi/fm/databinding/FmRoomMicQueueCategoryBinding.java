/*
 * Binds one queue category layout, a FrameLayout root holding a KiwiText title and a divider view.
 * The inflate overloads create the layout unattached, optionally add it to a parent, and pass it
 * to bind. bind looks up the title and then the divider, and throws a NullPointerException naming
 * the first one that is missing. FmRoomMicQueueAccompanyHeaderBinding calls bind on each of its
 * two header children.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomMicQueueCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final View dividerView;

  public FmRoomMicQueueCategoryBinding(@NonNull FrameLayout rootLayout,
      @NonNull KiwiText titleText, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FmRoomMicQueueCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomMicQueueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the returned view, so bind receives the category
    // layout itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(2131493608, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomMicQueueCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null title breaks out before the divider lookup, so id then names the title's resource.
    missingId: {
      id = 2131297214;
      KiwiText titleText = rootView.findViewById(2131297214);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299995;
      View dividerView = rootView.findViewById(2131299995);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout; the checks above
      // cover only the two children.
      return new FmRoomMicQueueCategoryBinding((FrameLayout) rootView, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
