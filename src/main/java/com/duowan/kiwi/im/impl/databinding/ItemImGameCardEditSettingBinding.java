/*
 * Binds a settings item with a ConstraintLayout root that holds a RecyclerView list and a KiwiText
 * title. Callers get a binding from inflate or from bind on an existing view. bind looks up the
 * list, then the title, and returns a binding only when both are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id not found.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImGameCardEditSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final KiwiText titleText;

  public ItemImGameCardEditSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImGameCardEditSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImGameCardEditSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(2131494565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImGameCardEditSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299203;
      // If the list is missing, the break keeps its id, and the title lookup is never attempted.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131299204;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ItemImGameCardEditSettingBinding((ConstraintLayout) rootView, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
