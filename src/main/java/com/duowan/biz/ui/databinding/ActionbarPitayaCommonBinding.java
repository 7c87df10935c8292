/*
 * Binds the views of the actionbar_pitaya_common layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the root view and passes it to bind,
 * which finds each child by id in a fixed order and then calls the constructor. bind can also be
 * called directly on a root that was inflated elsewhere. A binding does not change after
 * construction, and the root RelativeLayout is held twice, as rootView and as titleLayout.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActionbarPitayaCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView actionImage;

  @NonNull
  public final KiwiText actionText;

  @NonNull
  public final KiwiImageView backImage;

  @NonNull
  public final Button closeAction;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleRight;

  @NonNull
  public final AppCompatImageView titleRightSecond;

  @NonNull
  public final AppCompatImageView titleRightThird;

  /**
   * The parameters come in a different order from the field declarations. backImage and
   * actionImage share a type, as do the three AppCompatImageView arguments, so swapping them still
   * compiles but wires the wrong views; callers must follow this order.
   */
  public ActionbarPitayaCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView backImage, @NonNull KiwiText actionText,
      @NonNull KiwiImageView actionImage, @NonNull Button closeAction,
      @NonNull KiwiText subtitleText, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatImageView titleRight, @NonNull AppCompatImageView titleRightSecond,
      @NonNull AppCompatImageView titleRightThird) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.backImage = backImage;
    this.closeAction = closeAction;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
    this.titleRight = titleRight;
    this.titleRightSecond = titleRightSecond;
    this.titleRightThird = titleRightThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarPitayaCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPitayaCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, with
    // attachToRoot false. Any attaching is done with addView, so bind still receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.actionbar_pitaya_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPitayaCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first view missing in
    // lookup order. For example, if back_image exists but action_text does not, the message names
    // action_text and no later view is searched.
    missingId: {
      id = R.id.back_image;
      KiwiImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      KiwiText actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_image;
      KiwiImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.close_action;
      Button closeAction = rootView.findViewById(id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleLayout is the root itself, not a child, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.title_right;
      AppCompatImageView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_right_second;
      AppCompatImageView titleRightSecond = rootView.findViewById(id);
      if (titleRightSecond == null) {
        break missingId;
      }

      id = R.id.title_right_third;
      AppCompatImageView titleRightThird = rootView.findViewById(id);
      if (titleRightThird == null) {
        break missingId;
      }

      return new ActionbarPitayaCommonBinding(titleLayout, backImage, actionText,
          actionImage, closeAction, subtitleText, titleLayout, titleRight, titleRightSecond,
          titleRightThird);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
