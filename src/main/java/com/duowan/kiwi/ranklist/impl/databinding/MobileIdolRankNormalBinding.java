/*
 * Binds six child views of an inflated layout with a LinearLayout root, following an
 * inflate-then-bind path. inflate creates the tree, and bind resolves each ID in turn. It either
 * returns a populated instance or throws, naming the first ID it could not find.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileIdolRankNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NobleAvatarView nobleAvatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText rankText;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText scoreText;

  public MobileIdolRankNormalBinding(@NonNull LinearLayout rootView,
      @NonNull NobleAvatarView nobleAvatar, @NonNull RelativeLayout contentLayout,
      @NonNull KiwiText rankText, @NonNull KiwiText nameText, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiText scoreText) {
    this.rootView = rootView;
    this.nobleAvatar = nobleAvatar;
    this.contentLayout = contentLayout;
    this.rankText = rankText;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileIdolRankNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileIdolRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the flag only controls the addView below, which
    // assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(2131495009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileIdolRankNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every findViewById so that, on a break, the code after this block
    // knows which lookup failed.
    missingId: {
      id = 2131299173;
      NobleAvatarView nobleAvatar = (NobleAvatarView) rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = 2131299174;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // This ID sits between the contentLayout and nameText lookups; MobileIdolRankAnchorBinding
      // has no lookup for it.
      id = 2131299175;
      KiwiText rankText = (KiwiText) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      // The same ID is bound as rankText in MobileIdolRankAnchorBinding; here it fills nameText,
      // and rankText comes from the lookup above.
      id = 2131299176;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299177;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299178;
      KiwiText scoreText = (KiwiText) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // Each argument is the non-null view found above; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new MobileIdolRankNormalBinding((LinearLayout) rootView, nobleAvatar, contentLayout,
          rankText, nameText, badgeImage, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, not a resource exception, so callers that want to
    // catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
