/*
 * Binds a RelativeLayout-rooted tree and holds ten required children: an avatar view, two image
 * views, a LinearLayout, a level view, two RelativeLayout sections and three text views. The
 * inflate overloads inflate and optionally attach the tree, then call bind. bind resolves the
 * children in ascending ID order and fills every field through one constructor call. A missing
 * child stops the sequence and throws a NullPointerException naming that child's resource, so a
 * successful return means all ten fields are non-null. Several of these ID values are also used by
 * ItemMobileLivingTotalRankBigThreeBinding, with different view classes.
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

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemHeartRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each child field is final and set once by the constructor, so the binding always reflects the
   * tree that bind searched and never tracks later view changes.
   */
  @NonNull
  public final NobleAvatarNewView nobleAvatar;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiImageView frameImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ReceptionLevelView levelView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final AlternateBoldTextView nameText;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final AlternateBoldTextView scoreText;

  /**
   * Takes the root plus ten children in the same order that bind looks them up, and copies each
   * reference into its field.
   */
  public ItemHeartRankBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarNewView nobleAvatar, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiImageView frameImage, @NonNull LinearLayout infoLayout,
      @NonNull ReceptionLevelView levelView, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull AlternateBoldTextView nameText,
      @NonNull KiwiText textView, @NonNull AlternateBoldTextView scoreText) {
    this.rootView = rootView;
    this.nobleAvatar = nobleAvatar;
    this.badgeImage = badgeImage;
    this.frameImage = frameImage;
    this.infoLayout = infoLayout;
    this.levelView = levelView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nameText = nameText;
    this.textView = textView;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params while attaching is deferred. addView
    // then attaches it on request, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(2131494557, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup, and id still holds that lookup's value for
    // the error message.
    missingId: {
      // Lookups run in ascending ID order. For example, if only the view for 2131302158 is absent,
      // the first six succeed, id becomes 2131302158 and the method throws without checking the
      // last three.
      id = 2131299638;
      NobleAvatarNewView nobleAvatar = rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = 2131299751;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299794;
      KiwiImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = 2131300298;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131300431;
      ReceptionLevelView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = 2131302134;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131302158;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131303447;
      // The generic findViewById result is cast to AlternateBoldTextView on assignment, so a view
      // of another class here throws ClassCastException rather than being reported as missing.
      AlternateBoldTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131303631;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131303713;
      AlternateBoldTextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. This is the only path that returns a binding.
      return new ItemHeartRankBinding((RelativeLayout) rootView, nobleAvatar, badgeImage,
          frameImage, infoLayout, levelView, leftLayout, rightLayout, nameText, textView,
          scoreText);
    }
    // Converts the failed ID to its full resource name for the message. Nothing here can find a
    // null view for any other reason, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
