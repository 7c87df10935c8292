/*
 * Inflates the chat message item for the barrage list. It resolves the content row, follow image,
 * avatar-with-pendant view and animatable text under a FrameLayout root. bind looks up the four
 * children in a fixed order, stops at the first missing one and throws a NullPointerException with
 * its resource name. Otherwise it builds the binding from the cast root and the found views, and
 * the class keeps only these references.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

public final class FmBarrageChatMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RatioImageView follow;

  @NonNull
  public final NobleAvatarViewWithPendant nobleAvatarView;

  @NonNull
  public final AnimatableTextView text;

  public FmBarrageChatMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RatioImageView follow,
      @NonNull NobleAvatarViewWithPendant nobleAvatarView, @NonNull AnimatableTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.follow = follow;
    this.nobleAvatarView = nobleAvatarView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(2131493535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageChatMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // contentLayout is checked first, so if several children are absent the error names this
      // one.
      id = 2131297473;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131302581;
      RatioImageView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = 2131304118;
      NobleAvatarViewWithPendant nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = 2131304146;
      AnimatableTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; otherwise ClassCastException replaces the
      // missing-view error.
      return new FmBarrageChatMessageItemBinding((FrameLayout) rootView, contentLayout, follow,
          nobleAvatarView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
