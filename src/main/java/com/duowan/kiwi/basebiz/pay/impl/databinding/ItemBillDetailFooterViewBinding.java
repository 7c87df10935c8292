/*
 * Binds a layout whose root view is one KiwiText and exposes that view as both rootView and
 * primaryText. The three-argument inflate loads the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind rejects a null root and casts it to KiwiText. The
 * one-argument inflate passes a null parent and no attachment.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemBillDetailFooterViewBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText primaryText;

  public ItemBillDetailFooterViewBinding(@NonNull KiwiText rootView,
      @NonNull KiwiText primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind always gets the KiwiText.
    View root = inflater.inflate(2131494517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDetailFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view
    KiwiText primaryText = (KiwiText) rootView;

    // The same object fills both fields, so changes made through primaryText and through getRoot()
    // act on one view.
    return new ItemBillDetailFooterViewBinding(primaryText, primaryText);
  }
}
