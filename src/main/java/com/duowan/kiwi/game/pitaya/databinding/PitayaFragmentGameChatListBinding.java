/*
 * Binds the game chat list layout: a ConstraintLayout root holding the chat list view and an
 * included pull hint. inflate creates the view unattached and optionally attaches it before bind
 * runs; bind finds the chat list, then the hint view, which it wraps with
 * GameMobilePullHintBinding.bind, and throws NullPointerException naming the first id not found.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.pitaya.game.chat.display.ui.GameChatListView;

public final class PitayaFragmentGameChatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameChatListView chatList;

  /**
   * gamePullTipsView is a nested binding whose root is the included hint view.
   */
  @NonNull
  public final GameMobilePullHintBinding gamePullTipsView;

  public PitayaFragmentGameChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameChatListView chatList, @NonNull GameMobilePullHintBinding gamePullTipsView) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.gamePullTipsView = gamePullTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaFragmentGameChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaFragmentGameChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495144, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaFragmentGameChatListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131298536;
      // The chat list is searched first, so when both are absent only its id is reported.
      GameChatListView chatList = (GameChatListView) rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = 2131298582;
      // Looked up as a plain View since it is passed to the nested binding rather than stored.
      View gamePullTipsView = rootView.findViewById(id);
      if (gamePullTipsView == null) {
        break missingId;
      }
      // That bind only null-checks and casts, so the included view must itself be a LinearLayout
      // or a ClassCastException is thrown here.
      GameMobilePullHintBinding pullHintBinding = GameMobilePullHintBinding.bind(gamePullTipsView);

      return new PitayaFragmentGameChatListBinding((ConstraintLayout) rootView, chatList,
          pullHintBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
