/*
 * Binds item_gpt_barrage_view: a FrameLayout root and one KiwiText child. The root is exposed
 * twice, as rootView and as containerLayout, so the two fields always refer to the same object.
 * bind casts the root, looks up the text view, and throws a NullPointerException naming it if it
 * is absent. The inflate overloads build the tree, attach it to a parent only on request, and then
 * call bind.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemGptBarrageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  //实际为 FrameLayout
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiText textView;

  /**
   * rootView and containerLayout are separate parameters, but bind always passes the same view for
   * both.
   */
  public ItemGptBarrageViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptBarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptBarrageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gpt_barrage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptBarrageViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before id is assigned. A non-FrameLayout root therefore throws
      // ClassCastException here and never reaches the missing-view message, which could not be
      // built without an id.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131299419;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It yields the same object that
      // containerLayout already holds.
      return new ItemGptBarrageViewBinding((FrameLayout) rootView, containerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
