/*
 * Binds the live-card item layout to typed references: an image, a title and a subtitle under a
 * ConstraintLayout root. The inflate overloads inflate without attaching and call bind, which
 * looks up the three children by id and throws a NullPointerException naming the first missing
 * one. The content reference is the root itself, so rootView and content are always the same
 * object.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImRichTextLiveCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView image;

  /**
   * Same instance as rootView; constraints or visibility set on it affect the whole card.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  public ItemImRichTextLiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView image, @NonNull ConstraintLayout content,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRichTextLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRichTextLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(2131494579, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRichTextLiveCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so a break leaves id at the first missing view, in the
    // order image, title, subtitle.
    missingId: {
      id = 2131299549;
      KiwiImageView image = (KiwiImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view itself doubles as the content container
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131303205;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303915;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for content; both need it to be a
      // ConstraintLayout.
      return new ItemImRichTextLiveCardBinding((ConstraintLayout) rootView, image, content,
          titleText, subtitleText);
    }
    // getResourceName turns the stored id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
