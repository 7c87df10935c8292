/*
 * Binds the accompany header layout, a LinearLayout root holding two child views. Each child is
 * bound in turn with FmRoomMicQueueCategoryBinding. bind finds the first child, binds it, then
 * does the same for the second, and throws a NullPointerException that names the id if a child is
 * missing. The two category bindings are built during bind, but the resulting object holds on to
 * the root layout only.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FmRoomMicQueueAccompanyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Accepts both category bindings, but stores only rootLayout. Callers reach the category views
   * through the root, or by binding the children again.
   */
  public FmRoomMicQueueAccompanyHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull FmRoomMicQueueCategoryBinding firstCategory,
      @NonNull FmRoomMicQueueCategoryBinding secondCategory) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FmRoomMicQueueAccompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomMicQueueAccompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the LinearLayout as the returned view; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(2131493607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomMicQueueAccompanyHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296871;
      View headerFirst = rootView.findViewById(2131296871);
      if (headerFirst == null) {
        break missingId;
      }
      // A child without the title or divider view throws from the nested bind, with that inner
      // view's id in the message, before the second header is looked up.
      FmRoomMicQueueCategoryBinding binding_headerFirst = FmRoomMicQueueCategoryBinding.bind(headerFirst);

      id = 2131298759;
      View headerSecond = rootView.findViewById(2131298759);
      if (headerSecond == null) {
        break missingId;
      }
      FmRoomMicQueueCategoryBinding binding_headerSecond = FmRoomMicQueueCategoryBinding.bind(headerSecond);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FmRoomMicQueueAccompanyHeaderBinding((LinearLayout) rootView,
          binding_headerFirst, binding_headerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
