/*
 * Binds a layout whose root is a MotionLayout holding one required content view. inflate creates
 * the layout detached and adds it to parent if asked, and bind locates the content view by id,
 * then casts the root. getRoot returns the root typed as MotionLayout, so callers get its API
 * without a further cast.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class OptBowenBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View contentView;

  public OptBowenBinding(@NonNull MotionLayout rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * The content view is typed only as View, so any view with that id satisfies the lookup. A root
   * that is not a MotionLayout throws ClassCastException.
   */
  @NonNull
  public static OptBowenBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = 2131304308;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      return new OptBowenBinding((MotionLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptBowenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False is passed to inflate so the MotionLayout root is returned rather than parent. Attaching
   * with a null parent fails at addView.
   */
  @NonNull
  public static OptBowenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
