/*
 * Binds the apply-mic guide message item. bind resolves a detail text, a title text and an avatar
 * inside a FrameLayout root, and inflate first creates that root from a layout resource. This
 * binding has the same child ids and field types as the order guide binding and differs only in
 * the layout it inflates.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageGuideApplyMicMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText detailText;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  @NonNull
  public final KiwiText titleText;

  /**
   * Takes detailText, titleText and then avatar, an order that differs from the field
   * declarations. Arguments are matched by position, so callers must follow this parameter list.
   */
  public FmBarrageGuideApplyMicMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText detailText, @NonNull KiwiText titleText,
      @NonNull NobleAvatarViewWithPendant avatar) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.titleText = titleText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageGuideApplyMicMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageGuideApplyMicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageGuideApplyMicMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The detail text is checked first, then the title, then the avatar. id keeps the last one
      // tried, so a failure names exactly the child that was absent.
      id = 2131297077;
      KiwiText detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131303664;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131304118;
      NobleAvatarViewWithPendant avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      return new FmBarrageGuideApplyMicMessageItemBinding((FrameLayout) rootView, detailText,
          titleText, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
