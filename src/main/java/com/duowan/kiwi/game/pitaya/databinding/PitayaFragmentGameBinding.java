/*
 * Binds the main game fragment layout: a ConstraintLayout root with the portrait chat input, a
 * ViewStub, the gift button, an included header, and three FrameLayouts for content, chat and
 * navigation. inflate creates the view unattached, optionally attaches it, and calls bind, which
 * looks the children up by id in field order and stops at the first one missing with a
 * NullPointerException naming it. The header view is not kept directly; bind wraps it in its own
 * binding before moving on to the frames.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/**
 * The gameHeaderInfoContainer field is a nested binding for an included layout, not a plain view.
 */
public final class PitayaFragmentGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView gameChatInputPortrait;

  /**
   * A ViewStub removes itself from its parent when inflated, so this reference keeps pointing at
   * the stub rather than the layout it produces.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ImageView gameGiftButton;

  @NonNull
  public final PitayaFragmentGameHeaderBinding gameHeaderInfoContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout chatFrame;

  @NonNull
  public final FrameLayout gameNavigationComponentContainer;

  public PitayaFragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView gameChatInputPortrait, @NonNull ViewStub stub, @NonNull ImageView gameGiftButton,
      @NonNull PitayaFragmentGameHeaderBinding gameHeaderInfoContainer, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout chatFrame, @NonNull FrameLayout gameNavigationComponentContainer) {
    this.rootView = rootView;
    this.gameChatInputPortrait = gameChatInputPortrait;
    this.stub = stub;
    this.gameGiftButton = gameGiftButton;
    this.gameHeaderInfoContainer = gameHeaderInfoContainer;
    this.contentFrame = contentFrame;
    this.chatFrame = chatFrame;
    this.gameNavigationComponentContainer = gameNavigationComponentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given; the parent only supplies
    // layout params.
    View root = inflater.inflate(2131495143, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaFragmentGameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path reports the one that failed.
      id = 2131298535;
      BLTextView gameChatInputPortrait = (BLTextView) rootView.findViewById(id);
      if (gameChatInputPortrait == null) {
        break missingId;
      }

      id = 2131298537;
      ViewStub stub = (ViewStub) rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = 2131298545;
      ImageView gameGiftButton = (ImageView) rootView.findViewById(id);
      if (gameGiftButton == null) {
        break missingId;
      }

      id = 2131298547;
      // Found as a plain View because it is handed to the nested binding rather than stored.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This runs before the three frames are searched, so anything the header binding throws
      // surfaces ahead of a missing frame.
      PitayaFragmentGameHeaderBinding headerBinding = PitayaFragmentGameHeaderBinding.bind(header);

      id = 2131298551;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131298552;
      FrameLayout chatFrame = (FrameLayout) rootView.findViewById(id);
      if (chatFrame == null) {
        break missingId;
      }

      id = 2131298572;
      FrameLayout gameNavigationComponentContainer = (FrameLayout) rootView.findViewById(id);
      if (gameNavigationComponentContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast assumes a ConstraintLayout.
      return new PitayaFragmentGameBinding((ConstraintLayout) rootView, gameChatInputPortrait, stub, gameGiftButton,
          headerBinding, contentFrame, chatFrame, gameNavigationComponentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
