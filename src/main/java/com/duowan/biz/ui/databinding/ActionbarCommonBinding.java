/*
 * Binds the children of the actionbar_common layout to typed final fields, either after inflating
 * the layout or from a root that is already inflated. bind finds each required child by id in a
 * fixed order and throws as soon as one is missing, naming its resource. The root view is cast to
 * RelativeLayout and stored twice, as root and as rootLayout. inflate always inflates detached and
 * adds the view to the parent afterwards only when asked.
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

public final class ActionbarCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * Same object as root; bind fills both from the cast rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  public ActionbarCommonBinding(@NonNull RelativeLayout root, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiText titleText, @NonNull KiwiImageView rightIcon, @NonNull View divider,
      @NonNull Button actionButton, @NonNull KiwiText subtitleText,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the layout root's layout_ attributes have no parent to build LayoutParams
   * from, so they are dropped and the view stays detached.
   */
  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means bind gets the layout root itself.
    // Attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.actionbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.left_icon;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. The same
      // object is cast again for root in the constructor call.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iconOne;
      AppCompatImageView iconOne = rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      return new ActionbarCommonBinding((RelativeLayout) rootView, leftIcon, titleText, rightIcon,
          divider, actionButton, subtitleText, rootLayout, iconOne, iconTwo, iconThree);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
