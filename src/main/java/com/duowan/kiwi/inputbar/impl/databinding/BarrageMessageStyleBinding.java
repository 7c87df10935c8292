/*
 * Binds the barrage_message_style layout, whose root is itself a BarrageColorChooseView. No child
 * lookups are needed, and rootView and colorChooseView refer to the same view object.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;

public final class BarrageMessageStyleBinding implements ViewBinding {
  @NonNull
  public final BarrageColorChooseView rootView;

  @NonNull
  public final BarrageColorChooseView colorChooseView;

  public BarrageMessageStyleBinding(@NonNull BarrageColorChooseView rootView,
      @NonNull BarrageColorChooseView colorChooseView) {
    this.rootView = rootView;
    this.colorChooseView = colorChooseView;
  }

  @Override
  @NonNull
  public BarrageColorChooseView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageMessageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageMessageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the view stays detached until addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_message_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageMessageStyleBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView before the cast. The cast
    // itself throws ClassCastException if the view passed is of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BarrageColorChooseView colorChooseView = (BarrageColorChooseView) rootView;

    return new BarrageMessageStyleBinding((BarrageColorChooseView) rootView, colorChooseView);
  }
}
