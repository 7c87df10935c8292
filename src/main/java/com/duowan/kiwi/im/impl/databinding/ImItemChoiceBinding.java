/*
 * Binds a layout whose root is a RelativeLayout, exposing that root plus two looked-up children.
 * It follows the same inflate-then-bind flow as the other bindings here: inflate always detaches
 * first and then optionally adds the view to the parent. bind returns an instance only when every
 * required child exists and otherwise throws, naming the missing id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImItemChoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View chosenIcon;

  /**
   * Same object as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final KiwiText nameText;

  public ImItemChoiceBinding(@NonNull RelativeLayout rootView, @NonNull View chosenIcon,
      @NonNull RelativeLayout itemLayout, @NonNull KiwiText nameText) {
    this.rootView = rootView;
    this.chosenIcon = chosenIcon;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the inflated root itself; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(2131494477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    missingId: {
      id = 2131297747;
      View chosenIcon = rootView.findViewById(id);
      if (chosenIcon == null) {
        break missingId;
      }

      // The root view itself fills this slot, with no lookup, so it cannot be missing; a
      // non-RelativeLayout root fails this cast with ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = 2131303167;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // itemLayout is passed twice, once as the root and once as the field of the same name.
      return new ImItemChoiceBinding(itemLayout, chosenIcon, itemLayout, nameText);
    }
    // id is the id of the child that was not found, which is either the chosenIcon id or the
    // nameText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
