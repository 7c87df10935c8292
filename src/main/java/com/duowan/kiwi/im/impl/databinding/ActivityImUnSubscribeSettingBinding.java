/*
 * Holds typed references to one settings screen layout: its FrameLayout root and twelve child
 * views, reachable without repeated lookups. Callers either inflate the layout through an inflate
 * method, which hands the new root to bind, or call bind directly on a view tree that is already
 * inflated. bind looks up each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. The object is built only after every
 * lookup succeeds, and its public final fields never change after that.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NetSettingFloatSwitch;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityImUnSubscribeSettingBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind gets it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView firstImage;

  @NonNull
  public final KiwiImageView secondImage;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NetSettingFloatSwitch floatSwitch;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  @NonNull
  public final KiwiText fifthText;

  public ActivityImUnSubscribeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView firstImage, @NonNull KiwiImageView secondImage,
      @NonNull FrameLayout containerLayout, @NonNull NetSettingFloatSwitch floatSwitch,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull FrameLayout footerLayout, @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull KiwiText thirdText, @NonNull KiwiText fourthText, @NonNull KiwiText fifthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.containerLayout = containerLayout;
    this.floatSwitch = floatSwitch;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.footerLayout = footerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImUnSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImUnSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout parameters for that
    // container without adding the view; the view is added by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(2131492984, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImUnSubscribeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if secondImage and footerLayout are both absent, the secondImage lookup breaks out
    // first, so the exception names only its id; reordering these steps changes which id is
    // reported.
    missingId: {
      id = 2131299233;
      KiwiImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131299254;
      KiwiImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131300488;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131300490;
      NetSettingFloatSwitch floatSwitch = rootView.findViewById(id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = 2131300512;
      RelativeLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131300513;
      RelativeLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131300554;
      FrameLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131300565;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131300573;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131300574;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131300577;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131300581;
      KiwiText fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, so bind only
      // works on the layout's own root.
      return new ActivityImUnSubscribeSettingBinding((FrameLayout) rootView, firstImage,
          secondImage, containerLayout, floatSwitch, firstRow, secondRow, footerLayout, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the numeric id into its package:type/name text so the message is
    // readable; this line is reached only through a break, while id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
