/*
 * Binds fifteen views of one inflated layout with a RelativeLayout root, ranging from a plain View
 * through layout containers and text views to three AlternateBoldTextView values. inflate creates
 * the tree and passes it to bind. bind looks the fifteen IDs up in a fixed order and returns an
 * instance only when every one resolves; the first missing ID ends the lookup and becomes the
 * exception message. The constructor just stores what it receives, so an instance built through
 * bind holds a non-null view in every field.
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

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileLivingFansSupportItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at that ID without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final KiwiText infoText;

  @NonNull
  public final NobleAvatarNewView nobleAvatar;

  @NonNull
  public final KiwiText nicknameText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiImageView badgeImage;

  /**
   * valueOne, valueTwo and valueThree share the AlternateBoldTextView type, so in bind only their
   * IDs, not their classes, tell them apart.
   */
  @NonNull
  public final AlternateBoldTextView valueOne;

  @NonNull
  public final AlternateBoldTextView valueTwo;

  @NonNull
  public final AlternateBoldTextView valueThree;

  @NonNull
  public final KiwiText countText;

  /**
   * Takes the root first, then the fifteen children in the same order bind finds them; swapping
   * two arguments of the same type, such as the three AlternateBoldTextView values, still
   * compiles.
   */
  public MobileLivingFansSupportItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull KiwiText labelText, @NonNull FansLabelView fansLabel,
      @NonNull LinearLayout bottomLayout, @NonNull KiwiText infoText,
      @NonNull NobleAvatarNewView nobleAvatar, @NonNull KiwiText nicknameText,
      @NonNull KiwiImageView iconImage, @NonNull KiwiImageView badgeImage,
      @NonNull AlternateBoldTextView valueOne, @NonNull AlternateBoldTextView valueTwo,
      @NonNull AlternateBoldTextView valueThree, @NonNull KiwiText countText) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
    this.fansLabel = fansLabel;
    this.bottomLayout = bottomLayout;
    this.infoText = infoText;
    this.nobleAvatar = nobleAvatar;
    this.nicknameText = nicknameText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLivingFansSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLivingFansSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(2131495010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLivingFansSupportItemBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups follow, each setting id first; the break leaves id on the first failure, so
    // with divider and leftLayout both absent the message names only divider's ID.
    missingId: {
      id = 2131297249;
      // No cast is needed for a View field, so this step fails only when the ID is absent from the
      // tree.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297323;
      LinearLayout leftLayout = (LinearLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131298098;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131298110;
      KiwiText labelText = (KiwiText) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298125;
      FansLabelView fansLabel = (FansLabelView) rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131298794;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131298823;
      KiwiText infoText = (KiwiText) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131299488;
      // The cast is checked at runtime, so a view of another class at this ID raises
      // ClassCastException instead of the missing-view error.
      NobleAvatarNewView nobleAvatar = (NobleAvatarNewView) rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = 2131301124;
      KiwiText nicknameText = (KiwiText) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131301133;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301782;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131301802;
      AlternateBoldTextView valueOne = (AlternateBoldTextView) rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131303377;
      AlternateBoldTextView valueTwo = (AlternateBoldTextView) rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131303716;
      AlternateBoldTextView valueThree = (AlternateBoldTextView) rootView.findViewById(id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131303942;
      KiwiText countText = (KiwiText) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new MobileLivingFansSupportItemBinding((RelativeLayout) rootView, divider, leftLayout,
          rightLayout, labelText, fansLabel, bottomLayout, infoText, nobleAvatar, nicknameText,
          iconImage, badgeImage, valueOne, valueTwo, valueThree, countText);
    }
    // Only the first missing ID reaches the message; once that view exists, the next call may stop
    // at a later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
