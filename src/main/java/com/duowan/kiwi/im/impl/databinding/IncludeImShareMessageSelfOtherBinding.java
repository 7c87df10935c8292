/*
 * Binds the four views of a share-message piece: an avatar KiwiImageView, title and content
 * KiwiText views, and a FrameLayout bubble. inflate does not take a separate root. It adds the
 * layout's content to the supplied parent and binds the parent itself, so rootView and getRoot
 * return that parent. bind checks each id in turn and throws with the name of the first one
 * missing.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class IncludeImShareMessageSelfOtherBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final KiwiText contentText;

  public IncludeImShareMessageSelfOtherBinding(@NonNull View rootView,
      @NonNull KiwiImageView avatarImage, @NonNull KiwiText titleText,
      @NonNull FrameLayout bubbleLayout, @NonNull KiwiText contentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.bubbleLayout = bubbleLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeImShareMessageSelfOtherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early, with a message naming the
    // argument, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is ignored, and parent is searched instead.
    inflater.inflate(2131494491, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeImShareMessageSelfOtherBinding bind(@NonNull View rootView) {
    int id;
    // rootView may be any View, so no cast is made, and only the four children must be present.
    missingId: {
      id = 2131302308;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131303497;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303498;
      FrameLayout bubbleLayout = rootView.findViewById(id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = 2131303500;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new IncludeImShareMessageSelfOtherBinding(rootView, avatarImage, titleText,
          bubbleLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
