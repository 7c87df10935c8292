/*
 * Binds a view tree with a LinearLayout root to an avatar image and two text views, and also
 * exposes the root a second time as contentLayout. The inflate overloads end in bind, which checks
 * the avatar first, then the name and info texts. It stops at the first one missing and throws
 * NullPointerException with its resource name.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImUserCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText infoText;

  public ItemImUserCardBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout contentLayout, @NonNull KiwiText nameText,
      @NonNull KiwiText infoText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and only added to parent afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(2131494586, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296715;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root itself serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // contentLayout needs no lookup, so it can never be the reported missing view; only the
      // avatar, name and info ids can end up in the error message.
      id = 2131304154;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131304162;
      KiwiText infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot() and contentLayout give the
      // same view.
      return new ItemImUserCardBinding((LinearLayout) rootView, avatar, contentLayout, nameText,
          infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
