/*
 * Binds the guard message item, a RelativeLayout root that holds an animated text view and a
 * divider. inflate creates the view, and bind looks up both children by id. bind throws
 * NullPointerException with the resource name of whichever child is missing first.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.ark.ui.widget.AnimationTextView;

public final class FmBarrageGuardMessageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnimationTextView textView;

  @NonNull
  public final View divider;

  public FmBarrageGuardMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationTextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageGuardMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageGuardMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params while
    // returning the item root for bind.
    View root = inflater.inflate(2131493538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageGuardMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after the block can name the view that was
    // not found. If the text view is missing, the divider is never searched.
    missingId: {
      id = 2131296642;
      AnimationTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131304153;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new FmBarrageGuardMessageItemBinding((RelativeLayout) rootView, textView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
