/*
 * Gives typed access to the offer-seat invite dialog layout: a ConstraintLayout root with an
 * image, two KiwiButtons, an inner ConstraintLayout, a text and a HuyaCountDown. inflate creates
 * the tree and passes it to bind. bind looks up the six children in a fixed order and fails on the
 * first absent one. The binding holds only view references and no state of its own.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.huyaui.widget.HuyaCountDown;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmDialogOfferSeatInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiButton button;

  @NonNull
  public final KiwiButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final HuyaCountDown countDown;

  public FmDialogOfferSeatInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView imageView, @NonNull KiwiButton button,
      @NonNull KiwiButton secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull KiwiText text, @NonNull HuyaCountDown countDown) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.text = text;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDialogOfferSeatInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDialogOfferSeatInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, addView
    // attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_dialog_offer_seat_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDialogOfferSeatInviteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that breaking out of the block leaves it pointing
      // at the view that was not found.
      id = 2131297674;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // left_btn fills the button field and right_btn fills secondButton. Both are KiwiButton, so
      // swapping the constructor arguments would still compile but wire the buttons the wrong way
      // round.
      id = R.id.left_btn;
      KiwiButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      KiwiButton rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // contentLayout is a child found by id, not the root, unlike the root-reused layouts in
      // other bindings.
      id = 2131297682;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297683;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.fm_manager_invite_dialog_count_down;
      HuyaCountDown fmManagerInviteDialogCountDown = rootView.findViewById(id);
      if (fmManagerInviteDialogCountDown == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout; it
      // runs only after all six children are found.
      return new FmDialogOfferSeatInviteBinding((ConstraintLayout) rootView, imageView, leftBtn,
          rightBtn, layout, text, fmManagerInviteDialogCountDown);
    }
    // For example, if fm_manager_invite_dialog_count_down is absent, the message names that id,
    // because it was the last value written to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
