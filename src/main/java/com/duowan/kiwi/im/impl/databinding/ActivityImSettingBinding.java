/*
 * Binds a RelativeLayout-rooted tree that holds an image, several item layouts, a frame, three
 * network switches, text views and a list layout, giving each a typed final field. Either inflate
 * overload builds the tree and hands it to bind. bind resolves eleven children in a fixed order
 * and reuses the root as the container. A binding is returned only when every lookup succeeds;
 * otherwise the first missing view is named in a NullPointerException.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NetSettingFloatSwitch;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityImSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView avatarImage;

  /**
   * Refers to the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final KiwiText itemText1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NetSettingFloatSwitch netSwitch1;

  @NonNull
  public final NetSettingFloatSwitch netSwitch2;

  @NonNull
  public final NetSettingFloatSwitch netSwitch3;

  @NonNull
  public final KiwiText footerText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final KiwiText versionText;

  /**
   * Assigns the views directly. Null checks happen only in bind, so direct callers must pass
   * non-null views.
   */
  public ActivityImSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView avatarImage, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout itemLayout1, @NonNull KiwiText itemText1,
      @NonNull RelativeLayout itemLayout2, @NonNull FrameLayout frameLayout,
      @NonNull NetSettingFloatSwitch netSwitch1, @NonNull NetSettingFloatSwitch netSwitch2,
      @NonNull NetSettingFloatSwitch netSwitch3, @NonNull KiwiText footerText,
      @NonNull LinearLayout listLayout, @NonNull KiwiText versionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.itemLayout1 = itemLayout1;
    this.itemText1 = itemText1;
    this.itemLayout2 = itemLayout2;
    this.frameLayout = frameLayout;
    this.netSwitch1 = netSwitch1;
    this.netSwitch2 = netSwitch2;
    this.netSwitch3 = netSwitch3;
    this.footerText = footerText;
    this.listLayout = listLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; attaching the result is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, the addView call below is the only point where the
    // root joins parent.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // id always holds the value of the lookup in progress, so a break leaves exactly the missing
    // view's id for the message.
    missingId: {
      id = 2131299236;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the avatar image
      // lookup passes and before the remaining lookups run.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Each later lookup runs only if every earlier one succeeded. For example, if the frame
      // layout is missing, the three switches and the views after them are never searched.
      id = 2131300514;
      RelativeLayout itemLayout1 = rootView.findViewById(id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = 2131300515;
      KiwiText itemText1 = rootView.findViewById(id);
      if (itemText1 == null) {
        break missingId;
      }

      id = 2131300516;
      RelativeLayout itemLayout2 = rootView.findViewById(id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = 2131300554;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131300555;
      // A view with this id that is not a NetSettingFloatSwitch throws ClassCastException on
      // assignment, not the missing-view exception.
      NetSettingFloatSwitch netSwitch1 = rootView.findViewById(id);
      if (netSwitch1 == null) {
        break missingId;
      }

      id = 2131300556;
      NetSettingFloatSwitch netSwitch2 = rootView.findViewById(id);
      if (netSwitch2 == null) {
        break missingId;
      }

      id = 2131300557;
      NetSettingFloatSwitch netSwitch3 = rootView.findViewById(id);
      if (netSwitch3 == null) {
        break missingId;
      }

      id = 2131300582;
      KiwiText footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131302408;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131303511;
      KiwiText versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every field passed in is non-null.
      return new ActivityImSettingBinding((RelativeLayout) rootView, avatarImage, containerLayout,
          itemLayout1, itemText1, itemLayout2, frameLayout, netSwitch1, netSwitch2, netSwitch3,
          footerText, listLayout, versionText);
    }
    // The message uses the resource name of the first failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
