/*
 * Wraps the heart_flowlayout_item layout, whose root is itself a KiwiText, so the binding holds
 * only the root and bind needs no child lookups.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class HeartFlowlayoutItemBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  public HeartFlowlayoutItemBinding(@NonNull KiwiText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartFlowlayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when asked, so bind always
    // receives the KiwiText root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.duowan.kiwi.heartroom.impl.R.layout.heart_flowlayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartFlowlayoutItemBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure bind reports itself; a root of any
    // other type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeartFlowlayoutItemBinding((KiwiText) rootView);
  }
}
