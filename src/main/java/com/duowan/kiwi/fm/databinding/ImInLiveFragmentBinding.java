/*
 * Wraps the im_in_live_fragment layout: a ConstraintLayout root holding a single KiwiText.
 * Inflating always ends in bind. bind confirms the text view exists before building the binding,
 * and otherwise throws with the missing view's resource name.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ImInLiveFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText imText;

  public ImInLiveFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText imText) {
    this.rootView = rootView;
    this.imText = imText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImInLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImInLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_in_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImInLiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for failure. Breaking out keeps id set to the ID that
    // was not found, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.im_text;
      KiwiText imText = rootView.findViewById(id);
      if (imText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root of the wrong class therefore
      // throws ClassCastException, while a missing im_text throws NullPointerException first.
      return new ImInLiveFragmentBinding((ConstraintLayout) rootView, imText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
