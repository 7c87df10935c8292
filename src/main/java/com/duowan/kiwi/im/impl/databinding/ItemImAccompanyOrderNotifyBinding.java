/*
 * Binds an order notification item with a RelativeLayout root and two KiwiText views for title and
 * content. The inflate overloads create the view tree, and bind finds both texts by id. bind
 * throws a NullPointerException with the resource name of the first text it cannot find.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImAccompanyOrderNotifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText contentText;

  public ItemImAccompanyOrderNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImAccompanyOrderNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without XML LayoutParams, which the caller must set when
    // adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImAccompanyOrderNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only on request, so bind receives the root itself. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(2131494561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImAccompanyOrderNotifyBinding bind(@NonNull View rootView) {
    int id;
    // If the title is missing, the break keeps its id, and the content lookup is never tried.
    missingId: {
      id = 2131296369;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296370;
      KiwiText contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or this throws
      // ClassCastException.
      return new ItemImAccompanyOrderNotifyBinding((RelativeLayout) rootView, titleText,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
