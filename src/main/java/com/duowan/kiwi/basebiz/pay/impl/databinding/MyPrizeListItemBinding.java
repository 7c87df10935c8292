/*
 * Binds the four texts and one image of a RelativeLayout-rooted layout to typed fields. inflate
 * builds the tree, attaching it to parent on request. bind resolves five ids in a fixed order,
 * mixing literal ids with two constants from the constraintlayout library's R class. Any lookup
 * that returns null ends bind with a NullPointerException naming that id, so the constructor only
 * ever receives a full set of views.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MyPrizeListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText valueText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final KiwiText titleText;

  public MyPrizeListItemBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText nameText,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText valueText, @NonNull KiwiText timeText,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPrizeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; callers add the root themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPrizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false avoids adding the root twice when attachToParent is true. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(2131495058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPrizeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131297991;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299336;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131302691;
      KiwiText valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The time and title ids come from the constraintlayout R class rather than literals. They
      // are still required, and a missing one is reported by resource name like the others.
      id = R.id.time;
      KiwiText timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, only after all five views
      // were found.
      return new MyPrizeListItemBinding((RelativeLayout) rootView, nameText, iconImage, valueText,
          timeText, titleText);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // time view reports the name of R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
