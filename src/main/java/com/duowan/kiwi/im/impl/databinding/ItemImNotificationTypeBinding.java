/*
 * Binds a RelativeLayout-rooted layout holding a frame, a linear container, a title text and a
 * description text. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the four ids in order. bind returns an instance only when every view is found, and
 * otherwise throws with the name of the missing one.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImNotificationTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText descText;

  public ItemImNotificationTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull LinearLayout container, @NonNull KiwiText titleText,
      @NonNull KiwiText descText) {
    this.rootView = rootView;
    this.frame = frame;
    this.container = container;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImNotificationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, since attach is false; the later addView is the
    // one place the root joins the parent.
    View root = inflater.inflate(2131494577, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImNotificationTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // When a lookup fails, the break leaves id at that view's id, and the error path below uses it
    // to name the view.
    missingId: {
      id = 2131296472;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = 2131300153;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // This id comes from the imported constraintlayout R class rather than a numeric literal, so
      // the layout's title view must carry that library id. The error path would then report the
      // name under that library's package.
      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303183;
      KiwiText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // All four children must exist before the root is cast; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemImNotificationTypeBinding((RelativeLayout) rootView, frame, container,
          titleText, descText);
    }
    // Only the first missing view is named, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
