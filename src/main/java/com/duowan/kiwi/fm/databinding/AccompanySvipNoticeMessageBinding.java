/*
 * Binds the views of the SVIP notice message layout, whose root is a FrameLayout, so each child
 * can be used through a field. inflate builds the hierarchy and hands it to bind. bind finds six
 * child views in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first absent id. Unlike the other bindings, no field here is the
 * root itself; each is a descendant found by id.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanySvipNoticeMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText accompanySvipMessage;

  @NonNull
  public final NobleAvatarNewView avatarView;

  /**
   * A ConstraintLayout helper rather than a visible widget; it positions against its referenced
   * views and draws nothing.
   */
  @NonNull
  public final Barrier barrierSvip;

  @NonNull
  public final KiwiText name;

  @NonNull
  public final ConstraintLayout svipContainer;

  @NonNull
  public final KiwiText userName;

  public AccompanySvipNoticeMessageBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText accompanySvipMessage, @NonNull NobleAvatarNewView avatarView,
      @NonNull Barrier barrierSvip, @NonNull KiwiText name,
      @NonNull ConstraintLayout svipContainer, @NonNull KiwiText userName) {
    this.rootView = rootView;
    this.accompanySvipMessage = accompanySvipMessage;
    this.avatarView = avatarView;
    this.barrierSvip = barrierSvip;
    this.name = name;
    this.svipContainer = svipContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccompanySvipNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccompanySvipNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.accompany_svip_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccompanySvipNoticeMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accompany_svip_message;
      KiwiText accompanySvipMessage = rootView.findViewById(id);
      if (accompanySvipMessage == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      NobleAvatarNewView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrier_svip;
      Barrier barrierSvip = rootView.findViewById(id);
      if (barrierSvip == null) {
        break missingId;
      }

      // Looked up by a plain id name; findViewById returns the first match in a depth-first search
      // from the root, so another view with this id earlier in the tree would be returned instead.
      id = R.id.name;
      KiwiText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.svip_container;
      ConstraintLayout svipContainer = rootView.findViewById(id);
      if (svipContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      KiwiText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type fails here with
      // ClassCastException, after all six lookups succeed.
      return new AccompanySvipNoticeMessageBinding((FrameLayout) rootView, accompanySvipMessage,
          avatarView, barrierSvip, name, svipContainer, userName);
    }
    // The id left by the failed lookup becomes its full resource name for the message; a missing
    // user_name, for example, gives a message ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
