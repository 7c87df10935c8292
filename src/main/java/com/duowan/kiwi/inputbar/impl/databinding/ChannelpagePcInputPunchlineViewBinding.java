/*
 * Wraps a layout whose root is itself a RecyclerView, exposing that one view both as the binding
 * root and as the list field. Both inflate overloads end in bind, which checks for null and
 * performs the cast.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChannelpagePcInputPunchlineViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView punchlineList;

  public ChannelpagePcInputPunchlineViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView punchlineList) {
    this.rootView = rootView;
    this.punchlineList = punchlineList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpagePcInputPunchlineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpagePcInputPunchlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493238, parent, false);
    // The inflater never attaches the view itself, and the root is added to parent here instead. A
    // true attachToParent therefore needs a non-null parent. The one-argument overload passes null
    // and false, so this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpagePcInputPunchlineViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView punchlineList = (RecyclerView) rootView;

    // rootView and punchlineList refer to the same object. A root that is not a RecyclerView fails
    // with ClassCastException at the cast above.
    return new ChannelpagePcInputPunchlineViewBinding((RecyclerView) rootView, punchlineList);
  }
}
