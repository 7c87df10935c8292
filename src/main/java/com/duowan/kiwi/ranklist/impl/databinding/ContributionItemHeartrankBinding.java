/*
 * Holds typed references to the views of the contribution_item_heartrank layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind, which looks up the eight required child views by id and passes them, with the root
 * cast to RelativeLayout, to the constructor. A binding is created only when every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first id it could not find.
 * All fields are final, so a binding keeps pointing at the view tree it was made from.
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

import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ContributionItemHeartrankBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the given view to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText heartList;

  @NonNull
  public final ReceptionLevelView heartReceptionLevel;

  @NonNull
  public final KiwiText heartValue;

  @NonNull
  public final NobleAvatarNewView itemAvatar;

  @NonNull
  public final AlternateBoldTextView rank;

  @NonNull
  public final KiwiImageView rankImg;

  @NonNull
  public final KiwiText textCount;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none of them is
   * null.
   */
  public ContributionItemHeartrankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull KiwiText heartList,
      @NonNull ReceptionLevelView heartReceptionLevel, @NonNull KiwiText heartValue,
      @NonNull NobleAvatarNewView itemAvatar, @NonNull AlternateBoldTextView rank,
      @NonNull KiwiImageView rankImg, @NonNull KiwiText textCount) {
    this.rootView = rootView;
    this.container = container;
    this.heartList = heartList;
    this.heartReceptionLevel = heartReceptionLevel;
    this.heartValue = heartValue;
    this.itemAvatar = itemAvatar;
    this.rank = rank;
    this.rankImg = rankImg;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributionItemHeartrankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributionItemHeartrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the call returns the layout root itself
    // rather than the parent, which is what bind needs; the parent, when given, still supplies
    // layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.contribution_item_heartrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributionItemHeartrankBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves it on the missing view; for example,
    // if heart_value is absent, container, heart_list and heart_reception_level are found, id
    // holds R.id.heart_value, and the message names that resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.heart_list;
      KiwiText heartList = rootView.findViewById(id);
      if (heartList == null) {
        break missingId;
      }

      id = R.id.heart_reception_level;
      ReceptionLevelView heartReceptionLevel = rootView.findViewById(id);
      if (heartReceptionLevel == null) {
        break missingId;
      }

      id = R.id.heart_value;
      KiwiText heartValue = rootView.findViewById(id);
      if (heartValue == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      NobleAvatarNewView itemAvatar = rootView.findViewById(id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.rank;
      AlternateBoldTextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_img;
      KiwiImageView rankImg = rootView.findViewById(id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.text_count;
      KiwiText textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ContributionItemHeartrankBinding((RelativeLayout) rootView, container, heartList,
          heartReceptionLevel, heartValue, itemAvatar, rank, rankImg, textCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
