/*
 * Inflates the accompany-order message item for the barrage list. It resolves the name text, order
 * text, avatar container, avatar and badge images, and info row. bind finds six child views by ID
 * in a fixed order, then reuses the root itself as contentLayout, so rootView and contentLayout
 * always point at the same RelativeLayout. A missing child ends the sequence with a
 * NullPointerException naming that resource.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageAccompanyOrderMessageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText orderText;

  /**
   * This is the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * nameText is the second parameter although its field is declared later. Positional callers must
   * follow this parameter order, and orderText shares its type, so a swap would compile.
   */
  public FmBarrageAccompanyOrderMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText nameText, @NonNull FrameLayout avatarContainer,
      @NonNull KiwiImageView avatarImage, @NonNull KiwiImageView badgeImage,
      @NonNull LinearLayout infoLayout, @NonNull KiwiText orderText,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.orderText = orderText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageAccompanyOrderMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageAccompanyOrderMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflater; attaching is the
    // job of the branch below.
    View root = inflater.inflate(2131493533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageAccompanyOrderMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // nameText is checked first, so if several children are absent the error names this one.
      id = 2131297651;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298249;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = 2131299145;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131299147;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131300153;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131301047;
      KiwiText orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      // No lookup is needed for the content layout because it is the root. The cast raises
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as contentLayout.
      return new FmBarrageAccompanyOrderMessageItemBinding((RelativeLayout) rootView,
          nameText, avatarContainer, avatarImage, badgeImage, infoLayout, orderText,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
