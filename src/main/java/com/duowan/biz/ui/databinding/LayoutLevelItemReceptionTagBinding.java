/*
 * Binds a tag icon and a stroked tag text that are inflated into a given parent, with that parent
 * kept as the root. It looks up the same two ids that LayoutLevelItemReceptionBinding uses for its
 * icon and label, but expects a NoMoreStrokedTextView for the second one.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoMoreStrokedTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutLevelItemReceptionTagBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView tagIcon;

  @NonNull
  public final NoMoreStrokedTextView tagText;

  public LayoutLevelItemReceptionTagBinding(@NonNull View rootView,
      @NonNull KiwiImageView tagIcon, @NonNull NoMoreStrokedTextView tagText) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelItemReceptionTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated non-null, so a null caller fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494794, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLevelItemReceptionTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131301907;
      KiwiImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = 2131301908;
      // A view with this id of any other class makes the assignment throw ClassCastException.
      NoMoreStrokedTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new LayoutLevelItemReceptionTagBinding(rootView, tagIcon, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
