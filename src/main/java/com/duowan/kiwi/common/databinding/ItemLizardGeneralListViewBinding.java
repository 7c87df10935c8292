/*
 * Binds item_lizard_general_list_view, whose root is itself an LZGeneralListItem, so the binding
 * exposes only that root and looks up no children. inflate builds the view and passes it to bind,
 * which performs only a null check and a cast.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.duowan.kiwi.common.lizard.LZGeneralListItem;

public final class ItemLizardGeneralListViewBinding implements ViewBinding {
  @NonNull
  public final LZGeneralListItem rootView;

  public ItemLizardGeneralListViewBinding(@NonNull LZGeneralListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LZGeneralListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLizardGeneralListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLizardGeneralListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lizard_general_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLizardGeneralListViewBinding bind(@NonNull View rootView) {
    // This explicit check stops null before the cast below, where casting null would succeed and
    // produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLizardGeneralListViewBinding((LZGeneralListItem) rootView);
  }
}
