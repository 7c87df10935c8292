/*
 * Binds a list-item layout whose root is a LinearLayout and exposes typed references to its text
 * views, four image views, a frame layout and the root. The inflate overloads inflate without
 * attaching, add the root to a parent only when asked, and call bind. bind finds each child by id
 * in a fixed order and throws with the first missing view's resource name, so a returned binding
 * has every field non-null. One field, contentLayout, is the root itself rather than a looked-up
 * child.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutDefaultMediaBizItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final SafeSimpleDraweeView firstImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SafeSimpleDraweeView secondImage;

  @NonNull
  public final SafeSimpleDraweeView thirdImage;

  @NonNull
  public final SafeSimpleDraweeView fourthImage;

  /**
   * Refers to the same object as rootView, as bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText secondText;

  public LayoutDefaultMediaBizItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText firstText, @NonNull SafeSimpleDraweeView firstImage,
      @NonNull FrameLayout frameLayout, @NonNull SafeSimpleDraweeView secondImage,
      @NonNull SafeSimpleDraweeView thirdImage, @NonNull SafeSimpleDraweeView fourthImage,
      @NonNull LinearLayout contentLayout, @NonNull KiwiText titleText,
      @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.frameLayout = frameLayout;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultMediaBizItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item root is returned standalone without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultMediaBizItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(2131494743, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultMediaBizItemViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // A break leaves id at the lookup that just failed, so only the first missing view in order is
    // reported.
    missingId: {
      id = 2131296954;
      KiwiText firstText = rootView.findViewById(2131296954);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297046;
      SafeSimpleDraweeView firstImage = rootView.findViewById(2131297046);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131298201;
      FrameLayout frameLayout = rootView.findViewById(2131298201);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131299488;
      SafeSimpleDraweeView secondImage = rootView.findViewById(2131299488);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131299589;
      SafeSimpleDraweeView thirdImage = rootView.findViewById(2131299589);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131299652;
      SafeSimpleDraweeView fourthImage = rootView.findViewById(2131299652);
      if (fourthImage == null) {
        break missingId;
      }

      // This cast needs no lookup and no null check; it sits mid-sequence, so a root that is not a
      // LinearLayout throws ClassCastException only after the six earlier lookups succeed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131303306;
      KiwiText titleText = rootView.findViewById(2131303306);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303307;
      KiwiText secondText = rootView.findViewById(2131303307);
      if (secondText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same root reference, so both fields name one
      // object.
      return new LayoutDefaultMediaBizItemViewBinding((LinearLayout) rootView, firstText,
          firstImage, frameLayout, secondImage, thirdImage, fourthImage, contentLayout, titleText,
          secondText);
    }
    // getResourceName turns the failed id into its full resource name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
