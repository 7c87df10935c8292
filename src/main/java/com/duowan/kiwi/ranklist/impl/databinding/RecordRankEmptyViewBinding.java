/*
 * Binds an empty-state layout whose root is a LinearLayout holding two KiwiText views. bind checks
 * the two texts in order and throws with the name of the first one that is missing. The root needs
 * no lookup, since it is the view passed in.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class RecordRankEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final LinearLayout emptyLayout;

  public RecordRankEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText messageText, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRankEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRankEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below when asked, so the
    // inflated root itself is what gets bound.
    View root = inflater.inflate(2131495365, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRankEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break lands after this block with id naming the failed lookup.
    missingId: {
      id = 2131297900;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297905;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout emptyLayout = (LinearLayout) rootView;
      // Because both fields hold this same LinearLayout, changes made through emptyLayout, such as
      // visibility, apply to the view returned by getRoot.
      return new RecordRankEmptyViewBinding(emptyLayout, titleText, messageText, emptyLayout);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
