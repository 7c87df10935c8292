/*
 * Binds a ConstraintLayout-rooted layout with eleven required children: six image views and five
 * text views. The inflate overloads build the layout and pass its root to bind. bind checks every
 * child in turn and throws on the first one missing, so a binding built through it has no null
 * fields. The constructor itself accepts whatever it is given.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeadernewCloseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it is given, so only a ConstraintLayout
   * root can be bound.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView customHeaderLeftTick;

  @NonNull
  public final KiwiImageView customHeaderLeftTickSLevel;

  @NonNull
  public final KiwiImageView customHeaderLeftTickSVip;

  @NonNull
  public final KiwiText customHeaderNobleName;

  @NonNull
  public final KiwiText customHeaderPropName;

  @NonNull
  public final KiwiImageView customHeaderRightTick;

  @NonNull
  public final KiwiImageView customHeaderRightTickSVip;

  /**
   * customHeaderUid and customHeaderUid1 are separate views with separate IDs, and bind requires
   * both.
   */
  @NonNull
  public final KiwiText customHeaderUid;

  @NonNull
  public final KiwiText customHeaderUid1;

  @NonNull
  public final KiwiImageView shengdiUser;

  @NonNull
  public final KiwiText tvTarget;

  /**
   * Takes the eleven child views after the root in bind's lookup order; no argument is checked
   * here.
   */
  public LayoutCustomHeadernewCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView customHeaderLeftTick,
      @NonNull KiwiImageView customHeaderLeftTickSLevel,
      @NonNull KiwiImageView customHeaderLeftTickSVip, @NonNull KiwiText customHeaderNobleName,
      @NonNull KiwiText customHeaderPropName, @NonNull KiwiImageView customHeaderRightTick,
      @NonNull KiwiImageView customHeaderRightTickSVip, @NonNull KiwiText customHeaderUid,
      @NonNull KiwiText customHeaderUid1, @NonNull KiwiImageView shengdiUser,
      @NonNull KiwiText tvTarget) {
    this.rootView = rootView;
    this.customHeaderLeftTick = customHeaderLeftTick;
    this.customHeaderLeftTickSLevel = customHeaderLeftTickSLevel;
    this.customHeaderLeftTickSVip = customHeaderLeftTickSVip;
    this.customHeaderNobleName = customHeaderNobleName;
    this.customHeaderPropName = customHeaderPropName;
    this.customHeaderRightTick = customHeaderRightTick;
    this.customHeaderRightTickSVip = customHeaderRightTickSVip;
    this.customHeaderUid = customHeaderUid;
    this.customHeaderUid1 = customHeaderUid1;
    this.shengdiUser = shengdiUser;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeadernewCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeadernewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind expects to
    // be a ConstraintLayout.
    View root = inflater.inflate(2131494736, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeadernewCloseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it is the ID of the first missing
    // view.
    int id;
    // Eleven checked lookups run in order, and any null ends the block early and skips the rest.
    // For example, if every view except tvTarget is present, ten lookups succeed, the last one
    // breaks, and the message names tvTarget's resource.
    missingId: {
      id = 2131297565;
      KiwiImageView customHeaderLeftTick = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderLeftTick == null) {
        break missingId;
      }

      id = 2131297567;
      KiwiImageView customHeaderLeftTickSLevel = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderLeftTickSLevel == null) {
        break missingId;
      }

      id = 2131297568;
      KiwiImageView customHeaderLeftTickSVip = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderLeftTickSVip == null) {
        break missingId;
      }

      id = 2131297569;
      KiwiText customHeaderNobleName = (KiwiText) rootView.findViewById(id);
      if (customHeaderNobleName == null) {
        break missingId;
      }

      id = 2131297570;
      KiwiText customHeaderPropName = (KiwiText) rootView.findViewById(id);
      if (customHeaderPropName == null) {
        break missingId;
      }

      id = 2131297571;
      KiwiImageView customHeaderRightTick = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderRightTick == null) {
        break missingId;
      }

      id = 2131297572;
      KiwiImageView customHeaderRightTickSVip = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderRightTickSVip == null) {
        break missingId;
      }

      id = 2131297573;
      KiwiText customHeaderUid = (KiwiText) rootView.findViewById(id);
      if (customHeaderUid == null) {
        break missingId;
      }

      id = 2131297580;
      KiwiText customHeaderUid1 = (KiwiText) rootView.findViewById(id);
      if (customHeaderUid1 == null) {
        break missingId;
      }

      id = 2131297581;
      KiwiImageView shengdiUser = (KiwiImageView) rootView.findViewById(id);
      if (shengdiUser == null) {
        break missingId;
      }

      id = 2131297582;
      KiwiText tvTarget = (KiwiText) rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only with all eleven children non-null; the root cast still throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutCustomHeadernewCloseBinding((ConstraintLayout) rootView,
          customHeaderLeftTick, customHeaderLeftTickSLevel, customHeaderLeftTickSVip,
          customHeaderNobleName, customHeaderPropName, customHeaderRightTick,
          customHeaderRightTickSVip, customHeaderUid, customHeaderUid1, shengdiUser, tvTarget);
    }
    // The name is resolved through rootView's Resources, so the message depends on the root's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
