/*
 * Gives typed access to a subscribe control under a FrameLayout root: three ConstraintLayout
 * fields, each with its own prefixed views, plus a nine-patch background. inflate creates the tree
 * and passes it to bind, which looks up all twenty-one children by ID in the order the fields are
 * declared and calls the constructor only if every lookup returns a view. The first null lookup
 * ends the scan, and the NullPointerException then carries that view's resource name.
 */
package com.duowan.kiwi.livecommonbiz.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.NinePatchImageView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewButtonLiveSubscribeBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view getRoot returns. bind requires it to be a FrameLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * First of nine fields with the dualFansGuard prefix: this ConstraintLayout, then three image
   * views and one text for each of the left and right sides.
   */
  @NonNull
  public final ConstraintLayout dualFansGuard;

  @NonNull
  public final KiwiImageView dualFansGuardLeftBtn;

  @NonNull
  public final KiwiImageView dualFansGuardLeftIcon;

  @NonNull
  public final KiwiImageView dualFansGuardLeftJoinIcon;

  @NonNull
  public final KiwiText dualFansGuardLeftText;

  @NonNull
  public final KiwiImageView dualFansGuardRightBtn;

  @NonNull
  public final KiwiImageView dualFansGuardRightIcon;

  @NonNull
  public final KiwiImageView dualFansGuardRightJoinIcon;

  @NonNull
  public final KiwiText dualFansGuardRightText;

  /**
   * Starts the dualFansSubscribe set, which is uneven: the left side has a button, icon, join icon
   * and text, while the right side has only a button and text, with an animation view alongside.
   */
  @NonNull
  public final ConstraintLayout dualFansSubscribe;

  @NonNull
  public final KiwiAnimationView dualFansSubscribeAnim;

  @NonNull
  public final KiwiImageView dualFansSubscribeLeftBtn;

  @NonNull
  public final KiwiImageView dualFansSubscribeLeftIcon;

  @NonNull
  public final KiwiImageView dualFansSubscribeLeftJoinIcon;

  @NonNull
  public final KiwiText dualFansSubscribeLeftText;

  @NonNull
  public final KiwiImageView dualFansSubscribeRightBtn;

  @NonNull
  public final KiwiText dualFansSubscribeRightText;

  /**
   * With singleSubscribeAnim and singleSubscribeBtn this forms the third set. Its button is a
   * KiwiButton rather than an image view like those in the dual sets.
   */
  @NonNull
  public final ConstraintLayout singleSubscribe;

  @NonNull
  public final KiwiAnimationView singleSubscribeAnim;

  @NonNull
  public final KiwiButton singleSubscribeBtn;

  /**
   * Looked up last in bind, so a layout missing only this view fails after all twenty earlier
   * lookups have succeeded.
   */
  @NonNull
  public final NinePatchImageView subscribeBtnLiveRoomStyleBg;

  /**
   * Stores the references as given, without checks. Non-null values are ensured only when the
   * constructor is called from bind.
   */
  public ViewButtonLiveSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dualFansGuard, @NonNull KiwiImageView dualFansGuardLeftBtn,
      @NonNull KiwiImageView dualFansGuardLeftIcon,
      @NonNull KiwiImageView dualFansGuardLeftJoinIcon, @NonNull KiwiText dualFansGuardLeftText,
      @NonNull KiwiImageView dualFansGuardRightBtn, @NonNull KiwiImageView dualFansGuardRightIcon,
      @NonNull KiwiImageView dualFansGuardRightJoinIcon,
      @NonNull KiwiText dualFansGuardRightText, @NonNull ConstraintLayout dualFansSubscribe,
      @NonNull KiwiAnimationView dualFansSubscribeAnim,
      @NonNull KiwiImageView dualFansSubscribeLeftBtn,
      @NonNull KiwiImageView dualFansSubscribeLeftIcon,
      @NonNull KiwiImageView dualFansSubscribeLeftJoinIcon,
      @NonNull KiwiText dualFansSubscribeLeftText,
      @NonNull KiwiImageView dualFansSubscribeRightBtn,
      @NonNull KiwiText dualFansSubscribeRightText, @NonNull ConstraintLayout singleSubscribe,
      @NonNull KiwiAnimationView singleSubscribeAnim, @NonNull KiwiButton singleSubscribeBtn,
      @NonNull NinePatchImageView subscribeBtnLiveRoomStyleBg) {
    this.rootView = rootView;
    this.dualFansGuard = dualFansGuard;
    this.dualFansGuardLeftBtn = dualFansGuardLeftBtn;
    this.dualFansGuardLeftIcon = dualFansGuardLeftIcon;
    this.dualFansGuardLeftJoinIcon = dualFansGuardLeftJoinIcon;
    this.dualFansGuardLeftText = dualFansGuardLeftText;
    this.dualFansGuardRightBtn = dualFansGuardRightBtn;
    this.dualFansGuardRightIcon = dualFansGuardRightIcon;
    this.dualFansGuardRightJoinIcon = dualFansGuardRightJoinIcon;
    this.dualFansGuardRightText = dualFansGuardRightText;
    this.dualFansSubscribe = dualFansSubscribe;
    this.dualFansSubscribeAnim = dualFansSubscribeAnim;
    this.dualFansSubscribeLeftBtn = dualFansSubscribeLeftBtn;
    this.dualFansSubscribeLeftIcon = dualFansSubscribeLeftIcon;
    this.dualFansSubscribeLeftJoinIcon = dualFansSubscribeLeftJoinIcon;
    this.dualFansSubscribeLeftText = dualFansSubscribeLeftText;
    this.dualFansSubscribeRightBtn = dualFansSubscribeRightBtn;
    this.dualFansSubscribeRightText = dualFansSubscribeRightText;
    this.singleSubscribe = singleSubscribe;
    this.singleSubscribeAnim = singleSubscribeAnim;
    this.singleSubscribeBtn = singleSubscribeBtn;
    this.subscribeBtnLiveRoomStyleBg = subscribeBtnLiveRoomStyleBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, which narrows the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ViewButtonLiveSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonLiveSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so its layout params apply to the root
    // without attaching it. The addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(2131495663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonLiveSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    // id is reassigned before each findViewById, so on a break it holds exactly the ID whose
    // lookup returned null. For example, if dualFansGuardLeftIcon is absent, the block exits after
    // the third lookup with id still set to that view's ID.
    missingId: {
      id = 2131297821;
      // findViewById searches the whole tree under rootView, root included, so these views need
      // not be direct children. A view that has the ID but a different class throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout dualFansGuard = (ConstraintLayout) rootView.findViewById(id);
      if (dualFansGuard == null) {
        break missingId;
      }

      id = 2131297822;
      KiwiImageView dualFansGuardLeftBtn = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardLeftBtn == null) {
        break missingId;
      }

      id = 2131297823;
      KiwiImageView dualFansGuardLeftIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardLeftIcon == null) {
        break missingId;
      }

      id = 2131297824;
      KiwiImageView dualFansGuardLeftJoinIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardLeftJoinIcon == null) {
        break missingId;
      }

      id = 2131297825;
      KiwiText dualFansGuardLeftText = (KiwiText) rootView.findViewById(id);
      if (dualFansGuardLeftText == null) {
        break missingId;
      }

      id = 2131297826;
      KiwiImageView dualFansGuardRightBtn = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardRightBtn == null) {
        break missingId;
      }

      id = 2131297827;
      KiwiImageView dualFansGuardRightIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardRightIcon == null) {
        break missingId;
      }

      id = 2131297828;
      KiwiImageView dualFansGuardRightJoinIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansGuardRightJoinIcon == null) {
        break missingId;
      }

      id = 2131297829;
      KiwiText dualFansGuardRightText = (KiwiText) rootView.findViewById(id);
      if (dualFansGuardRightText == null) {
        break missingId;
      }

      // Lookups for the dualFansSubscribe set start here, only after all nine dualFansGuard
      // lookups have passed.
      id = 2131297830;
      ConstraintLayout dualFansSubscribe = (ConstraintLayout) rootView.findViewById(id);
      if (dualFansSubscribe == null) {
        break missingId;
      }

      id = 2131297831;
      KiwiAnimationView dualFansSubscribeAnim = (KiwiAnimationView) rootView.findViewById(id);
      if (dualFansSubscribeAnim == null) {
        break missingId;
      }

      id = 2131297832;
      KiwiImageView dualFansSubscribeLeftBtn = (KiwiImageView) rootView.findViewById(id);
      if (dualFansSubscribeLeftBtn == null) {
        break missingId;
      }

      id = 2131297833;
      KiwiImageView dualFansSubscribeLeftIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansSubscribeLeftIcon == null) {
        break missingId;
      }

      id = 2131297834;
      KiwiImageView dualFansSubscribeLeftJoinIcon = (KiwiImageView) rootView.findViewById(id);
      if (dualFansSubscribeLeftJoinIcon == null) {
        break missingId;
      }

      id = 2131297835;
      KiwiText dualFansSubscribeLeftText = (KiwiText) rootView.findViewById(id);
      if (dualFansSubscribeLeftText == null) {
        break missingId;
      }

      id = 2131297836;
      KiwiImageView dualFansSubscribeRightBtn = (KiwiImageView) rootView.findViewById(id);
      if (dualFansSubscribeRightBtn == null) {
        break missingId;
      }

      id = 2131297837;
      KiwiText dualFansSubscribeRightText = (KiwiText) rootView.findViewById(id);
      if (dualFansSubscribeRightText == null) {
        break missingId;
      }

      // The singleSubscribe IDs are tried only once both dual sets are complete, so a missing view
      // in a dual set stops the scan before these are checked.
      id = 2131302462;
      ConstraintLayout singleSubscribe = (ConstraintLayout) rootView.findViewById(id);
      if (singleSubscribe == null) {
        break missingId;
      }

      id = 2131302463;
      KiwiAnimationView singleSubscribeAnim = (KiwiAnimationView) rootView.findViewById(id);
      if (singleSubscribeAnim == null) {
        break missingId;
      }

      id = 2131302464;
      KiwiButton singleSubscribeBtn = (KiwiButton) rootView.findViewById(id);
      if (singleSubscribeBtn == null) {
        break missingId;
      }

      id = 2131302741;
      NinePatchImageView subscribeBtnLiveRoomStyleBg = (NinePatchImageView) rootView.findViewById(id);
      if (subscribeBtnLiveRoomStyleBg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The root cast follows the same
      // FrameLayout rule as the field.
      return new ViewButtonLiveSubscribeBinding((FrameLayout) rootView, dualFansGuard,
          dualFansGuardLeftBtn, dualFansGuardLeftIcon, dualFansGuardLeftJoinIcon,
          dualFansGuardLeftText, dualFansGuardRightBtn, dualFansGuardRightIcon,
          dualFansGuardRightJoinIcon, dualFansGuardRightText, dualFansSubscribe,
          dualFansSubscribeAnim, dualFansSubscribeLeftBtn, dualFansSubscribeLeftIcon,
          dualFansSubscribeLeftJoinIcon, dualFansSubscribeLeftText, dualFansSubscribeRightBtn,
          dualFansSubscribeRightText, singleSubscribe, singleSubscribeAnim, singleSubscribeBtn,
          subscribeBtnLiveRoomStyleBg);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
