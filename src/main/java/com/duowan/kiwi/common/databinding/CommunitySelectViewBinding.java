/*
 * Binds community_select_view, a RelativeLayout root, to its five children: two KiwiImageView, a
 * LinearLayout, a KiwiText and a JointImageView. Callers either go through inflate, which builds
 * the view tree and hands it to bind, or call bind directly on an existing tree. Either way, a
 * binding is returned only once every child has been found; otherwise a NullPointerException names
 * the first absent id.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.duowan.kiwi.common.view.JointImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommunitySelectViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText title;

  @NonNull
  public final KiwiImageView badge;

  @NonNull
  public final JointImageView jointImage;

  public CommunitySelectViewBinding(@NonNull RelativeLayout rootView, @NonNull KiwiImageView icon,
      @NonNull LinearLayout container, @NonNull KiwiText title, @NonNull KiwiImageView badge,
      @NonNull JointImageView jointImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.badge = badge;
    this.jointImage = jointImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with parent null and attachToParent false, so the
    // root comes back unattached and without parent layout params.
    View root = inflater.inflate(R.layout.community_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that
    // failed. Checks run in field order: if both icon and badge are missing, the message names
    // icon.
    missingId: {
      id = R.id.icon;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      KiwiImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.jointImage;
      JointImageView jointImage = rootView.findViewById(id);
      if (jointImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout,
      // for example when a child of the layout is passed in instead of its root.
      return new CommunitySelectViewBinding((RelativeLayout) rootView, icon, container, title,
          badge, jointImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
