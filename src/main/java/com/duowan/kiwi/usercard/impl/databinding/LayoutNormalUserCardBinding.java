/*
 * Holds typed references to the views of the layout_normal_user_card layout: a FrameLayout root
 * and twenty-six views looked up by id. Among them are a NobleAvatarViewWithPendant, a
 * PresenterLevelCardView, a VipCardIconView and a SpringButton, alongside many KiwiText,
 * KiwiImageView and layout containers. inflate builds the tree and passes it to bind, which looks
 * up every view by id in one pass and either returns a binding whose fields are all non-null or
 * throws on the first missing id. The field frame is not a separate child but the root again, so
 * rootView and frame always point at the same view.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SpringButton;
import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.widget.PresenterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutNormalUserCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final NobleAvatarViewWithPendant pendant;

  @NonNull
  public final KiwiText text1;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final KiwiText text2;

  @NonNull
  public final KiwiText text3;

  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final KiwiText text4;

  @NonNull
  public final KiwiText text5;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final KiwiImageView image2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final KiwiImageView image3;

  @NonNull
  public final PresenterLevelCardView presenterLevel;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final VipCardIconView vipIcon;

  @NonNull
  public final RelativeLayout layout6;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up an id.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final KiwiText text6;

  @NonNull
  public final SpringButton button;

  @NonNull
  public final RelativeLayout layout8;

  @NonNull
  public final KiwiText text7;

  @NonNull
  public final KiwiText text8;

  @NonNull
  public final KiwiText text9;

  @NonNull
  public final KiwiText text10;

  public LayoutNormalUserCardBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout layout,
      @NonNull KiwiText text, @NonNull NobleAvatarViewWithPendant pendant,
      @NonNull KiwiText text1, @NonNull RelativeLayout layout1, @NonNull KiwiText text2,
      @NonNull KiwiText text3, @NonNull KiwiImageView image, @NonNull KiwiText text4,
      @NonNull KiwiText text5, @NonNull LinearLayout layout2, @NonNull KiwiImageView image2,
      @NonNull LinearLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull KiwiImageView image3, @NonNull PresenterLevelCardView presenterLevel,
      @NonNull LinearLayout layout5, @NonNull VipCardIconView vipIcon,
      @NonNull RelativeLayout layout6, @NonNull FrameLayout frame, @NonNull KiwiText text6,
      @NonNull SpringButton button, @NonNull RelativeLayout layout8, @NonNull KiwiText text7,
      @NonNull KiwiText text8, @NonNull KiwiText text9, @NonNull KiwiText text10) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
    this.pendant = pendant;
    this.text1 = text1;
    this.layout1 = layout1;
    this.text2 = text2;
    this.text3 = text3;
    this.image = image;
    this.text4 = text4;
    this.text5 = text5;
    this.layout2 = layout2;
    this.image2 = image2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.image3 = image3;
    this.presenterLevel = presenterLevel;
    this.layout5 = layout5;
    this.vipIcon = vipIcon;
    this.layout6 = layout6;
    this.frame = frame;
    this.text6 = text6;
    this.button = button;
    this.layout8 = layout8;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete class without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; attaching happens through
    // addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_normal_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalUserCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view that was
    // not found. The order of the steps decides which id is reported when several are absent.
    missingId: {
      // This is the first lookup; if the layout lacks R.id.layout, no further views are searched.
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // NobleAvatarViewWithPendant comes from another package, yet it is resolved the same way as
      // the local widgets.
      id = R.id.pendant;
      NobleAvatarViewWithPendant pendant = rootView.findViewById(id);
      if (pendant == null) {
        break missingId;
      }

      // Resource ids use underscores, as in text_1, while the fields drop them, as in text1.
      id = R.id.text_1;
      KiwiText text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      KiwiText text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      KiwiText text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // The lookup for image_1 fills the field named image, not image1.
      id = R.id.image_1;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_4;
      KiwiText text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      KiwiText text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.image_2;
      KiwiImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      RelativeLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.image_3;
      KiwiImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this id but a
      // different class throws ClassCastException rather than being reported as missing.
      id = R.id.presenter_level;
      PresenterLevelCardView presenterLevel = rootView.findViewById(id);
      if (presenterLevel == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      VipCardIconView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.layout_6;
      RelativeLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this step never breaks, and id still holds
      // R.id.layout_6 until the next assignment.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.text_6;
      KiwiText text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.button;
      SpringButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout_8;
      RelativeLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.text_7;
      KiwiText text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text_8;
      KiwiText text8 = rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text_9;
      KiwiText text9 = rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.text_10;
      KiwiText text10 = rootView.findViewById(id);
      if (text10 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout for both the rootView and frame arguments.
      return new LayoutNormalUserCardBinding((FrameLayout) rootView, layout, text, pendant, text1,
          layout1, text2, text3, image, text4, text5, layout2, image2, layout3, layout4, image3,
          presenterLevel, layout5, vipIcon, layout6, frame, text6, button, layout8, text7, text8,
          text9, text10);
    }
    // getResourceName turns the numeric id into a package:type/name string, for example one ending
    // in id/text_6 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null keeps the @NonNull contract of bind,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
