/*
 * Binds a VIP-enter item: a FrameLayout root holding a name TextView and a SimpleDraweeView
 * avatar. inflate builds the view unattached, optionally adds it to the parent, and passes it to
 * bind, which finds both children by id in a fixed order and throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class GameBarrageVipEnterMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SimpleDraweeView avatar;

  public GameBarrageVipEnterMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nameText, @NonNull SimpleDraweeView avatar) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBarrageVipEnterMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBarrageVipEnterMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493823, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBarrageVipEnterMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so the error path below reports the view that was actually
      // missing.
      id = 2131298446;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Searched only after nameText was found; if both are absent, only nameText is reported.
      id = 2131301132;
      SimpleDraweeView avatar = (SimpleDraweeView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast assumes a FrameLayout.
      return new GameBarrageVipEnterMessageItemBinding((FrameLayout) rootView, nameText, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
