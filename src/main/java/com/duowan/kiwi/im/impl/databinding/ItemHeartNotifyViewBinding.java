/*
 * Binds a notification list item whose root is a RelativeLayout: five KiwiText views and one
 * ConstraintLayout for the icon area. Callers get a binding from one of the inflate overloads or
 * from bind on an already inflated view. All paths end in bind, which finds each child by id in a
 * fixed order. If a child is missing, bind stops at that child and throws a NullPointerException
 * carrying its resource name. Otherwise it builds the binding, whose final fields hold the views
 * found.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemHeartNotifyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final KiwiText heartCountText;

  @NonNull
  public final KiwiText heartNameText;

  @NonNull
  public final KiwiText heartTimeText;

  public ItemHeartNotifyViewBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull ConstraintLayout iconLayout,
      @NonNull KiwiText heartCountText, @NonNull KiwiText heartNameText,
      @NonNull KiwiText heartTimeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconLayout = iconLayout;
    this.heartCountText = heartCountText;
    this.heartNameText = heartNameText;
    this.heartTimeText = heartTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from the XML, so a list adapter
    // normally calls the three-argument form with its parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, and is added by hand only when asked,
    // so bind always gets the item's own root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(2131494556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNotifyViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup leave through one break, with id still set to
    // the id that failed.
    missingId: {
      id = 2131299208;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299209;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299210;
      ConstraintLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131299211;
      KiwiText heartCountText = rootView.findViewById(id);
      if (heartCountText == null) {
        break missingId;
      }

      id = 2131299212;
      KiwiText heartNameText = rootView.findViewById(id);
      if (heartNameText == null) {
        break missingId;
      }

      id = 2131299247;
      KiwiText heartTimeText = rootView.findViewById(id);
      if (heartTimeText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here, not the missing-view
      // exception.
      return new ItemHeartNotifyViewBinding((RelativeLayout) rootView, titleText, subtitleText,
          iconLayout, heartCountText, heartNameText, heartTimeText);
    }
    // The message uses the resource name rather than the number, so the failing view can be found
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
