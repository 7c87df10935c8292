/*
 * Binds a layout whose root is itself an FmNameView, so there are no child lookups. rootView and
 * nameView are always the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.chatlist.FmNameView;

public final class FmNameInfoViewBinding implements ViewBinding {
  @NonNull
  public final FmNameView rootView;

  @NonNull
  public final FmNameView nameView;

  public FmNameInfoViewBinding(@NonNull FmNameView rootView, @NonNull FmNameView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FmNameView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmNameInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmNameInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand when attachToParent is true;
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_name_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmNameInfoViewBinding bind(@NonNull View rootView) {
    // A null root is rejected first, since casting null would pass and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an FmNameView.
    FmNameView nameView = (FmNameView) rootView;

    return new FmNameInfoViewBinding((FmNameView) rootView, nameView);
  }
}
