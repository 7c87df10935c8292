/*
 * Binds a layout whose only referenced view is its root RelativeLayout, exposed twice, as rootView
 * and as containerLayout. inflate inflates the layout without attaching it and passes the root to
 * bind, which only checks the root for null and casts it.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;

public final class FragmentDurationPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  public FragmentDurationPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the parent supply layout params, while attaching happens
    // below; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationPickerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. Without this check, casting null would
    // succeed and the binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: containerLayout is the root itself, and the cast throws
    // ClassCastException if the root is not a RelativeLayout.
    RelativeLayout containerLayout = (RelativeLayout) rootView;

    return new FragmentDurationPickerBinding((RelativeLayout) rootView, containerLayout);
  }
}
