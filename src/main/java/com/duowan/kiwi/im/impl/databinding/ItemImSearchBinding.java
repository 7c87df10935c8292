/*
 * Binds a LinearLayout-rooted layout holding a title text, an icon, a subtitle text, left and
 * right inner layouts, and a right icon and right text. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves seven children by id in a fixed order and either builds
 * the instance or throws naming the first missing view. The fields are final, so one instance
 * stays tied to one view tree.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final KiwiText rightText;

  /**
   * Stores the eight references as given; only bind checks that they are present.
   */
  public ItemImSearchBinding(@NonNull LinearLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiImageView icon, @NonNull KiwiText subtitleText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull KiwiImageView rightIcon,
      @NonNull KiwiText rightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which is what bind must receive; the
    // parent only supplies layout params.
    View root = inflater.inflate(2131494581, parent, false);
    // The parent is dereferenced only on this branch, so it may be null whenever attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks out with id still holding that view's id, and the lookups after
    // it are skipped.
    missingId: {
      id = 2131297622;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The icon's id comes from the imported constraintlayout R class, not a literal, so the
      // layout must tag the icon with that library id.
      id = R.id.image;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131301044;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131301045;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131302742;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131302756;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131302770;
      KiwiText rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found and throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemImSearchBinding((LinearLayout) rootView, titleText, icon, subtitleText,
          leftLayout, rightLayout, rightIcon, rightText);
    }
    // The resource name is looked up only on failure, so a successful bind never reads the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
