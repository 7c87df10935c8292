/*
 * Wraps a layout whose LinearLayout root holds a BaseViewPager, giving callers typed handles to
 * both. inflate builds the tree without attaching it, optionally adds it to parent, then calls
 * bind. bind finds the pager by id and throws a NullPointerException naming that id when it is
 * absent.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.BaseViewPager;

public final class FragmentImConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseViewPager viewPager;

  public FragmentImConversationBinding(@NonNull LinearLayout rootView,
      @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImConversationBinding bind(@NonNull View rootView) {
    int id = 2131299190;
    BaseViewPager viewPager = (BaseViewPager) rootView.findViewById(id);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException only once the pager has been found.
    return new FragmentImConversationBinding((LinearLayout) rootView, viewPager);
  }

  @NonNull
  public static FragmentImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131493708, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
