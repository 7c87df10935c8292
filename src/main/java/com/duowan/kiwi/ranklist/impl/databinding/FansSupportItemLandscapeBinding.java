/*
 * Binds the fans_support_item_landscape layout: a RelativeLayout root and fifteen required child
 * views. inflate creates the layout and passes its root to bind, which looks up each child in a
 * fixed order and builds the binding only if every one is found. The first failed lookup makes
 * bind throw a NullPointerException naming that id. Many fields are filled from ids with unrelated
 * names, so a maintainer has to read bind to learn which view a field really holds.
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
import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FansSupportItemLandscapeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup
   * failing.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout elLeftContainer;

  @NonNull
  public final LinearLayout elRightContainer;

  @NonNull
  public final KiwiText fansSupportGiftName;

  @NonNull
  public final FansLabelView fansSupportLabel;

  @NonNull
  public final LinearLayout fansSupportLayout;

  @NonNull
  public final KiwiText fansSupportNickName;

  @NonNull
  public final NobleAvatarNewView headIcon;

  @NonNull
  public final KiwiText one;

  @NonNull
  public final KiwiImageView supporterFansGradeIcon;

  @NonNull
  public final KiwiImageView supporterFansLevelIcon;

  @NonNull
  public final KiwiText textCount;

  @NonNull
  public final KiwiText three4th;

  @NonNull
  public final KiwiText two3rd;

  @NonNull
  public final KiwiText two4th;

  /**
   * The constructor stores all fifteen views in parameter order without checking them; bind passes
   * them in that order once every lookup has succeeded.
   */
  public FansSupportItemLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull LinearLayout elLeftContainer,
      @NonNull LinearLayout elRightContainer, @NonNull KiwiText fansSupportGiftName,
      @NonNull FansLabelView fansSupportLabel, @NonNull LinearLayout fansSupportLayout,
      @NonNull KiwiText fansSupportNickName, @NonNull NobleAvatarNewView headIcon,
      @NonNull KiwiText one, @NonNull KiwiImageView supporterFansGradeIcon,
      @NonNull KiwiImageView supporterFansLevelIcon, @NonNull KiwiText textCount,
      @NonNull KiwiText three4th, @NonNull KiwiText two3rd, @NonNull KiwiText two4th) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.elLeftContainer = elLeftContainer;
    this.elRightContainer = elRightContainer;
    this.fansSupportGiftName = fansSupportGiftName;
    this.fansSupportLabel = fansSupportLabel;
    this.fansSupportLayout = fansSupportLayout;
    this.fansSupportNickName = fansSupportNickName;
    this.headIcon = headIcon;
    this.one = one;
    this.supporterFansGradeIcon = supporterFansGradeIcon;
    this.supporterFansLevelIcon = supporterFansLevelIcon;
    this.textCount = textCount;
    this.three4th = three4th;
    this.two3rd = two3rd;
    this.two4th = two4th;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansSupportItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansSupportItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root for bind; attaching to the parent is left
    // to addView.
    View root = inflater.inflate(R.layout.fans_support_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansSupportItemLandscapeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Lookups run in the order written, and id is set before each, so a break names the first
    // missing view; if two_3rd is absent, the first thirteen lookups succeed and id holds
    // R.id.two_3rd.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // elLeftContainer is taken from the view with id container.
      id = R.id.container;
      LinearLayout elLeftContainer = rootView.findViewById(id);
      if (elLeftContainer == null) {
        break missingId;
      }

      id = R.id.elRightContainer;
      LinearLayout elRightContainer = rootView.findViewById(id);
      if (elRightContainer == null) {
        break missingId;
      }

      id = R.id.fans_support_gift_name;
      KiwiText fansSupportGiftName = rootView.findViewById(id);
      if (fansSupportGiftName == null) {
        break missingId;
      }

      // fansSupportLabel is bound to fans_label.
      id = R.id.fans_label;
      FansLabelView fansSupportLabel = rootView.findViewById(id);
      if (fansSupportLabel == null) {
        break missingId;
      }

      id = R.id.fans_support_layout;
      LinearLayout fansSupportLayout = rootView.findViewById(id);
      if (fansSupportLayout == null) {
        break missingId;
      }

      id = R.id.fans_support_nick_name;
      KiwiText fansSupportNickName = rootView.findViewById(id);
      if (fansSupportNickName == null) {
        break missingId;
      }

      id = R.id.head_icon;
      NobleAvatarNewView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      // one is bound to heart_value, and the next lookup binds supporterFansGradeIcon to
      // item_avatar.
      id = R.id.heart_value;
      KiwiText one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      KiwiImageView supporterFansGradeIcon = rootView.findViewById(id);
      if (supporterFansGradeIcon == null) {
        break missingId;
      }

      id = R.id.supporter_fans_level_icon;
      KiwiImageView supporterFansLevelIcon = rootView.findViewById(id);
      if (supporterFansLevelIcon == null) {
        break missingId;
      }

      // textCount is bound to rank, three4th to fans_support_value, and two4th to text_count, so
      // these fields and ids do not match by name.
      id = R.id.rank;
      KiwiText textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.fans_support_value;
      KiwiText three4th = rootView.findViewById(id);
      if (three4th == null) {
        break missingId;
      }

      id = R.id.two_3rd;
      KiwiText two3rd = rootView.findViewById(id);
      if (two3rd == null) {
        break missingId;
      }

      id = R.id.text_count;
      KiwiText two4th = rootView.findViewById(id);
      if (two4th == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FansSupportItemLandscapeBinding((RelativeLayout) rootView,
          dividerLine, elLeftContainer, elRightContainer, fansSupportGiftName, fansSupportLabel,
          fansSupportLayout, fansSupportNickName, headIcon, one, supporterFansGradeIcon,
          supporterFansLevelIcon, textCount, three4th, two3rd, two4th);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
