/*
 * Binds an invitation list item with a RelativeLayout root: an avatar with badge, name, subtitle,
 * price and time texts, a divider and an action RelativeLayout. Both inflate overloads inflate the
 * same layout and pass its root to bind. bind resolves the seven children in order and builds the
 * binding only when all of them exist. If any is absent, bind throws a NullPointerException naming
 * the first missing id, so a partly bound instance is never returned.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImAccompanyInvitationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatarView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * The divider is typed as plain View, so any view class in the layout satisfies this field.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final RelativeLayout actionLayout;

  public ItemImAccompanyInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatarView, @NonNull KiwiText nameText,
      @NonNull KiwiText subtitleText, @NonNull View dividerView, @NonNull KiwiText priceText,
      @NonNull KiwiText timeText, @NonNull RelativeLayout actionLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.priceText = priceText;
    this.timeText = timeText;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImAccompanyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no LayoutParams from the XML, so the caller must
    // supply them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImAccompanyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here, and attaching is done separately, so the returned
    // binding always wraps the item root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(2131494560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImAccompanyInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves the failing id
    // for the message.
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131299223;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299224;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299225;
      // Any view class is accepted at this id, because the result is not narrowed.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131299226;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299227;
      KiwiText timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299228;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // The constructor call casts the root to RelativeLayout, so a layout with a different root
      // class throws ClassCastException at this point.
      return new ItemImAccompanyInvitationBinding((RelativeLayout) rootView, avatarView, nameText,
          subtitleText, dividerView, priceText, timeText, actionLayout);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
