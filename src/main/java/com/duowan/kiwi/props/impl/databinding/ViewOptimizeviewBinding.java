/*
 * Wraps a layout rooted in a MotionLayout: three frame slots plus two included sub-layouts, each
 * exposed through its own binding class. inflate creates the layout detached, adds it to the
 * parent only when asked, then passes it to bind. bind resolves the ids in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class ViewOptimizeviewBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ComboButtonBinding comboButton;

  @NonNull
  public final OptNumberBinding optNumber;

  public ViewOptimizeviewBinding(@NonNull MotionLayout root, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout centerFrame, @NonNull FrameLayout bottomFrame,
      @NonNull ComboButtonBinding comboButton, @NonNull OptNumberBinding optNumber) {
    this.root = root;
    this.topFrame = topFrame;
    this.centerFrame = centerFrame;
    this.bottomFrame = bottomFrame;
    this.comboButton = comboButton;
    this.optNumber = optNumber;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOptimizeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptimizeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater sizes the root from the parent's layout params
    // without adding it to the parent. The optional addView below is the only place it gets
    // attached.
    View root = inflater.inflate(R.layout.view_optimizeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptimizeviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order top, center, bottom, combo button, number. If both the center and
    // the number views are absent, the error names the center frame, since it is checked first.
    missingId: {
      id = R.id.top_frame;
      FrameLayout topFrame = rootView.findViewById(id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.center_frame;
      FrameLayout centerFrame = rootView.findViewById(id);
      if (centerFrame == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = rootView.findViewById(id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.combo_button;
      // The combo button and the number are fetched as plain views and passed to their own binding
      // classes' bind methods. The nested layouts are therefore exposed as bindings rather than
      // raw views.
      View comboButton = rootView.findViewById(id);
      if (comboButton == null) {
        break missingId;
      }
      ComboButtonBinding binding_comboButton = ComboButtonBinding.bind(comboButton);

      id = R.id.opt_number;
      View optNumber = rootView.findViewById(id);
      if (optNumber == null) {
        break missingId;
      }
      OptNumberBinding binding_optNumber = OptNumberBinding.bind(optNumber);

      // Only a MotionLayout root is accepted; any other root type makes this cast throw.
      return new ViewOptimizeviewBinding((MotionLayout) rootView, topFrame, centerFrame,
          bottomFrame, binding_comboButton, binding_optNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
