/*
 * Binds item_hot_barrage: a ConstraintLayout root with six required children, a message style
 * view, an icon, and three texts, one of them inside a FrameLayout container. bind looks them up
 * in ID order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. Every path through inflate ends in bind, so a returned binding always has all six
 * children.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.MessageStyleView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemHotBarrageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageStyleView contentMessageStyleView;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final FrameLayout contentTextContainer;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText suffixText;

  /**
   * Parameter order differs from field order: nameText comes before iconImage here. Because the
   * two have different types, swapped arguments fail to compile rather than misbind.
   */
  public ItemHotBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageStyleView contentMessageStyleView, @NonNull KiwiText contentText,
      @NonNull FrameLayout contentTextContainer, @NonNull KiwiText nameText,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText suffixText) {
    this.rootView = rootView;
    this.contentMessageStyleView = contentMessageStyleView;
    this.contentText = contentText;
    this.contentTextContainer = contentTextContainer;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.suffixText = suffixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params and attached by addView only when
    // attachToParent is true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_hot_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBarrageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // ItemInputBulletBinding looks up its MessageStyleView with this same ID, so the view has
      // one identifier in both layouts.
      id = 2131296676;
      MessageStyleView contentMessageStyleView = rootView.findViewById(id);
      if (contentMessageStyleView == null) {
        break missingId;
      }

      // The content text and its FrameLayout container are looked up independently from the root,
      // so neither is checked to be the other's parent here.
      id = 2131298929;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131298933;
      FrameLayout contentTextContainer = rootView.findViewById(id);
      if (contentTextContainer == null) {
        break missingId;
      }

      id = 2131298934;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298935;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298940;
      // This is the last check; if it passes, all six lookups succeeded and the constructor below
      // always receives non-null views.
      KiwiText suffixText = rootView.findViewById(id);
      if (suffixText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a tree with a
      // different top view type.
      return new ItemHotBarrageBinding((ConstraintLayout) rootView, contentMessageStyleView,
          contentText, contentTextContainer, nameText, iconImage, suffixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
