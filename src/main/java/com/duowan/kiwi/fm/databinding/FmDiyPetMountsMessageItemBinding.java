/*
 * Binds a layout whose root is itself a single KiwiText, so there are no child lookups. rootView
 * and firstText are always the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmDiyPetMountsMessageItemBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText firstText;

  public FmDiyPetMountsMessageItemBinding(@NonNull KiwiText rootView, @NonNull KiwiText firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDiyPetMountsMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDiyPetMountsMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only on request; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fm_diy_pet_mounts_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDiyPetMountsMessageItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so the null root is
    // rejected first with a message naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a KiwiText.
    KiwiText firstText = (KiwiText) rootView;

    return new FmDiyPetMountsMessageItemBinding(firstText, firstText);
  }
}
