/*
 * Binds the bottom_popup_layout layout, a LinearLayout root holding one KiwiText with id text, to
 * typed fields. Both inflate overloads end in bind. Bind looks the child up by id and throws a
 * NullPointerException naming the missing id rather than returning a partial binding.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class BottomPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  public BottomPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching happens separately below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new BottomPopupLayoutBinding((LinearLayout) rootView, text);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
