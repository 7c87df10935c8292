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
 * The header field is a nested binding for an included layout, not a plain view.
 */
public final class PitayaFragmentGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView titleText;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PitayaFragmentGameHeaderBinding header;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout chatFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  public PitayaFragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView titleText, @NonNull ViewStub stub, @NonNull ImageView icon,
      @NonNull PitayaFragmentGameHeaderBinding header, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout chatFrame, @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.stub = stub;
    this.icon = icon;
    this.header = header;
    this.contentFrame = contentFrame;
    this.chatFrame = chatFrame;
    this.overlayFrame = overlayFrame;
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
    // The parent only supplies layout params. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(2131495143, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaFragmentGameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131298535;
      // The checks run in a fixed order and stop at the first missing view, so only that ID is
      // reported.
      BLTextView titleText = (BLTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298537;
      ViewStub stub = (ViewStub) rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = 2131298545;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131298547;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind can throw for views missing inside the header. This happens before
      // contentFrame and later views are checked.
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
      FrameLayout overlayFrame = (FrameLayout) rootView.findViewById(id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new PitayaFragmentGameBinding((ConstraintLayout) rootView, titleText, stub, icon,
          headerBinding, contentFrame, chatFrame, overlayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
