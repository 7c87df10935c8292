/*
 * Binds the views of a RelativeLayout-rooted layout: a dot indicator, a frame, a circular avatar,
 * like and comment icons, four text views and an interaction text view. Both inflate overloads end
 * in bind. bind checks ten child ids in a fixed order and builds an instance only if every one
 * resolves, otherwise it throws naming the first id that does not. Callers then read the public
 * final fields and getRoot, all fixed at construction.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.im.ui.widgets.InteractTextView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.DotView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImMomentInteractBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DotView dot;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final KiwiImageView likeIcon;

  @NonNull
  public final KiwiImageView commentIcon;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final InteractTextView interactView;

  /**
   * Assigns the eleven references without checking them, so an instance built here directly rather
   * than through bind can hold whatever the caller passed.
   */
  public ItemImMomentInteractBinding(@NonNull RelativeLayout rootView, @NonNull DotView dot,
      @NonNull FrameLayout frame, @NonNull CircleImageView avatar,
      @NonNull KiwiImageView likeIcon, @NonNull KiwiImageView commentIcon,
      @NonNull KiwiText timeText, @NonNull KiwiText nameText, @NonNull KiwiText contentText,
      @NonNull KiwiText countText, @NonNull InteractTextView interactView) {
    this.rootView = rootView;
    this.dot = dot;
    this.frame = frame;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.timeText = timeText;
    this.nameText = nameText;
    this.contentText = contentText;
    this.countText = countText;
    this.interactView = interactView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemImMomentInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMomentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself; when the caller asks to
    // attach, addView below does it, which keeps bind working on the right view in both cases.
    View root = inflater.inflate(2131494575, parent, false);
    // Requires a parent when true; with a null parent this branch fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMomentInteractBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The block runs its lookups top to bottom and stops at the first null. Only that view's id
    // reaches the error path, so later views are never checked once one is missing.
    missingId: {
      id = 2131297841;
      DotView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = 2131298238;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = 2131299654;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299655;
      // A typed local forces a checked cast of the found view, so a view with this id that is not
      // a KiwiImageView throws ClassCastException rather than taking the missing-view path.
      KiwiImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = 2131299656;
      KiwiImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = 2131303491;
      KiwiText timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131303492;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131303493;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131303494;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131303495;
      InteractTextView interactView = rootView.findViewById(id);
      if (interactView == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found, and throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new ItemImMomentInteractBinding((RelativeLayout) rootView, dot, frame, avatar,
          likeIcon, commentIcon, timeText, nameText, contentText, countText, interactView);
    }
    // The resource name read here uses the id left by the failed lookup, so the exception message
    // points at that specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
