/*
 * Binds the barrage_message_style_item layout into typed references to its label, name and fans
 * texts and its icon, badge, select-state and noble images. Unlike the detached inflate in sibling
 * bindings, inflate here puts the layout's content straight into the given parent and then binds
 * that parent. getRoot therefore returns the caller's parent, not a separately created view. bind
 * stops at the first id it cannot find and reports it by resource name.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class BarrageMessageStyleItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiImageView selectState;

  @NonNull
  public final KiwiImageView nobleImage;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText fansText;

  public BarrageMessageStyleItemBinding(@NonNull View rootView, @NonNull KiwiText labelText,
      @NonNull KiwiImageView iconImage, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiImageView selectState, @NonNull KiwiImageView nobleImage,
      @NonNull KiwiText nameText, @NonNull KiwiText fansText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.selectState = selectState;
    this.nobleImage = nobleImage;
    this.nameText = nameText;
    this.fansText = fansText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageMessageStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it, and it becomes the root that bind
    // searches and getRoot returns.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content because parent is non-null. Its
    // return value is not kept, since bind(parent) searches the whole attached tree.
    inflater.inflate(R.layout.barrage_message_style_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BarrageMessageStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so on a break id holds the first
    // missing id. With label_text and icon_image present but badge_image absent, the message names
    // badge_image and the later lookups never run.
    missingId: {
      id = R.id.label_text;
      KiwiText labelText = (KiwiText) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.select_state;
      KiwiImageView selectState = (KiwiImageView) rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.noble_image;
      KiwiImageView nobleImage = (KiwiImageView) rootView.findViewById(id);
      if (nobleImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      KiwiText fansText = (KiwiText) rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      return new BarrageMessageStyleItemBinding(rootView, labelText, iconImage, badgeImage,
          selectState, nobleImage, nameText, fansText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
