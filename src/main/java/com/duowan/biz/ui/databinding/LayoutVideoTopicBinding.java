/*
 * Binds a LinearLayout-rooted layout with a single KiwiText. The inflate overloads inflate it
 * detached, add it to the parent if asked, and pass the root to bind. bind finds the text by id,
 * or throws a NullPointerException naming the missing resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutVideoTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  public LayoutVideoTopicBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the layout take the parent's layout params while
    // still returning its own root for bind.
    View root = inflater.inflate(2131494885, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131303114;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type fails with
      // ClassCastException.
      return new LayoutVideoTopicBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
