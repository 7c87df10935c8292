/*
 * Binds the views of one inflated layout into final fields so callers reach them without repeated
 * lookups. The layout has a LinearLayout root with header, avatar, title and info views, plus nine
 * included item sub-layouts. Callers enter through inflate, which inflates the layout and may
 * attach it to a parent, or call bind directly on an already inflated root; both paths end in
 * bind. bind looks up every required id in a fixed order and wraps each included item in its own
 * binding before calling the constructor, which only assigns fields. The first id that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ActivityPitayaUserInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a layout with
   * any other root type cannot produce this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView headerImage;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final BLTextView infoLabel;

  @NonNull
  public final KiwiAnimationView infoAnimation;

  @NonNull
  public final BLView infoBackground;

  @NonNull
  public final KiwiText infoText;

  @NonNull
  public final KiwiImageView infoImage;

  public ActivityPitayaUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView headerImage, @NonNull KiwiImageView avatarImage,
      @NonNull ConstraintLayout avatarLayout, @NonNull KiwiText titleText,
      @NonNull KiwiImageView iconImage, @NonNull FrameLayout headerContainer,
      @NonNull PitayaUserInfoItemBinding firstInfoItem,
      @NonNull PitayaUserInfoItemBinding secondInfoItem,
      @NonNull PitayaUserInfoItemBinding thirdInfoItem,
      @NonNull PitayaUserInfoItemBinding fourthInfoItem,
      @NonNull PitayaUserInfoItemBinding fifthInfoItem,
      @NonNull PitayaUserInfoItemBinding sixthInfoItem,
      @NonNull PitayaUserInfoItemBinding seventhInfoItem,
      @NonNull PitayaUserHobbyInfoItemBinding hobbyItem, @NonNull ConstraintLayout infoLayout,
      @NonNull BLTextView infoLabel, @NonNull KiwiAnimationView infoAnimation,
      @NonNull BLView infoBackground, @NonNull KiwiText infoText, @NonNull KiwiImageView infoImage,
      @NonNull PitayaUserInfoRecordItemBinding recordItem) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerContainer = headerContainer;
    this.infoLayout = infoLayout;
    this.infoLabel = infoLabel;
    this.infoAnimation = infoAnimation;
    this.infoBackground = infoBackground;
    this.infoText = infoText;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no LayoutParams from the root's layout_ attributes, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPitayaUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPitayaUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies LayoutParams,
    // and the explicit addView below does the attaching, so root is always the inflated layout
    // itself and not the parent that bind would otherwise search.
    View root = inflater.inflate(2131493019, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 21 ids inside rootView's subtree, in the order written, and builds the binding only
   * when every one of them is found.
   */
  @NonNull
  public static ActivityPitayaUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and leaves id
    // holding the id that failed. For example, if headerImage and avatarImage are found but
    // avatarLayout is not, id is 2131296711 when control leaves the block.
    missingId: {
      id = 2131296671;
      // The cast runs before the null check, so a view with this id but of another class throws
      // ClassCastException here. A null result passes the cast and is caught by the check below.
      KiwiImageView headerImage = (KiwiImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131296710;
      KiwiImageView avatarImage = (KiwiImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296711;
      ConstraintLayout avatarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = 2131296722;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296730;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298473;
      FrameLayout headerContainer = (FrameLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131301481;
      // Included sub-layouts are fetched as plain View and null-checked first, so
      // PitayaUserInfoItemBinding.bind is only ever handed an existing view.
      View firstInfoItem = rootView.findViewById(id);
      if (firstInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_firstInfoItem = PitayaUserInfoItemBinding.bind(firstInfoItem);

      // The remaining six info items repeat the same find, check and wrap steps on consecutive
      // ids, and each one yields its own nested binding.
      id = 2131301482;
      View secondInfoItem = rootView.findViewById(id);
      if (secondInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_secondInfoItem = PitayaUserInfoItemBinding.bind(secondInfoItem);

      id = 2131301483;
      View thirdInfoItem = rootView.findViewById(id);
      if (thirdInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_thirdInfoItem = PitayaUserInfoItemBinding.bind(thirdInfoItem);

      id = 2131301484;
      View fourthInfoItem = rootView.findViewById(id);
      if (fourthInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_fourthInfoItem = PitayaUserInfoItemBinding.bind(fourthInfoItem);

      id = 2131301485;
      View fifthInfoItem = rootView.findViewById(id);
      if (fifthInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_fifthInfoItem = PitayaUserInfoItemBinding.bind(fifthInfoItem);

      id = 2131301486;
      View sixthInfoItem = rootView.findViewById(id);
      if (sixthInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_sixthInfoItem = PitayaUserInfoItemBinding.bind(sixthInfoItem);

      id = 2131301487;
      View seventhInfoItem = rootView.findViewById(id);
      if (seventhInfoItem == null) {
        break missingId;
      }
      PitayaUserInfoItemBinding binding_seventhInfoItem = PitayaUserInfoItemBinding.bind(seventhInfoItem);

      id = 2131301488;
      // The hobby item is wrapped by PitayaUserHobbyInfoItemBinding instead, but follows the same
      // steps.
      View hobbyItem = rootView.findViewById(id);
      if (hobbyItem == null) {
        break missingId;
      }
      PitayaUserHobbyInfoItemBinding binding_hobbyItem = PitayaUserHobbyInfoItemBinding.bind(hobbyItem);

      id = 2131301489;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131301490;
      BLTextView infoLabel = (BLTextView) rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = 2131301491;
      KiwiAnimationView infoAnimation = (KiwiAnimationView) rootView.findViewById(id);
      if (infoAnimation == null) {
        break missingId;
      }

      id = 2131301492;
      BLView infoBackground = (BLView) rootView.findViewById(id);
      if (infoBackground == null) {
        break missingId;
      }

      id = 2131301493;
      KiwiText infoText = (KiwiText) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131301494;
      KiwiImageView infoImage = (KiwiImageView) rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = 2131301503;
      View recordItem = rootView.findViewById(id);
      if (recordItem == null) {
        break missingId;
      }
      PitayaUserInfoRecordItemBinding binding_recordItem = PitayaUserInfoRecordItemBinding.bind(recordItem);

      // Reached only after all 21 lookups succeed. The root cast is not checked earlier, so a
      // wrong root type fails here, after every lookup has run.
      return new ActivityPitayaUserInfoBinding((LinearLayout) rootView, headerImage, avatarImage,
          avatarLayout, titleText, iconImage, headerContainer, binding_firstInfoItem,
          binding_secondInfoItem, binding_thirdInfoItem, binding_fourthInfoItem,
          binding_fifthInfoItem, binding_sixthInfoItem, binding_seventhInfoItem, binding_hobbyItem,
          infoLayout, infoLabel, infoAnimation, infoBackground, infoText, infoImage,
          binding_recordItem);
    }
    // Turns the failing id into a readable package:type/entry name. An id unknown to these
    // Resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails at bind time with this message, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
