/*
 * Binds the emoticon message item. inflate builds the item view, and bind resolves its webp view,
 * emoticon image and avatar by id. bind fails with the name of the first of these it cannot find.
 * The root is held as a FrameLayout and returned by getRoot.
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
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmBarrageEmoticonMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrescoFileWebpView webpView;

  @NonNull
  public final KiwiImageView emoticonImage;

  @NonNull
  public final NobleAvatarViewWithPendant avatar;

  public FmBarrageEmoticonMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrescoFileWebpView webpView, @NonNull KiwiImageView emoticonImage,
      @NonNull NobleAvatarViewWithPendant avatar) {
    this.rootView = rootView;
    this.webpView = webpView;
    this.emoticonImage = emoticonImage;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageEmoticonMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageEmoticonMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the item root
    // itself. When attachToParent is true, the root is added to parent afterwards, which needs
    // parent to be non-null.
    View root = inflater.inflate(2131493537, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageEmoticonMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with the webp view, so if several views are absent
      // only the first missing one is reported.
      id = 2131296637;
      FrescoFileWebpView webpView = rootView.findViewById(id);
      if (webpView == null) {
        break missingId;
      }

      id = 2131298479;
      KiwiImageView emoticonImage = rootView.findViewById(id);
      if (emoticonImage == null) {
        break missingId;
      }

      id = 2131304118;
      NobleAvatarViewWithPendant avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's root is a FrameLayout.
      return new FmBarrageEmoticonMessageItemBinding((FrameLayout) rootView, webpView,
          emoticonImage, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
