/*
 * Binds the order guide message item, a FrameLayout root with a detail text, a title text and an
 * avatar. inflate creates the root from its layout resource. bind then either fills all three
 * fields or throws NullPointerException naming the first child it could not find. The apply-mic
 * guide binding uses the same three child ids with a different layout.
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

public final class FmBarrageGuideOrderMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText detailText;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  @NonNull
  public final KiwiText titleText;

  public FmBarrageGuideOrderMessageItemBinding(@NonNull FrameLayout rootView,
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
  public static FmBarrageGuideOrderMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageGuideOrderMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageGuideOrderMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three children must be present. The first absent one stops the block with id still set
      // to it, and the remaining lookups are skipped.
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

      // The cast assumes the inflated root is a FrameLayout.
      return new FmBarrageGuideOrderMessageItemBinding((FrameLayout) rootView, detailText,
          titleText, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
