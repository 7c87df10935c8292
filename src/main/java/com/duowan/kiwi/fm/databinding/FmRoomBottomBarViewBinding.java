/*
 * Binds a RelativeLayout bar that holds buttons, images, a ViewStub, a gift entrance view, a
 * custom auto linear layout, a frame and an animation view. It also contains a nested admin layout
 * that is bound through FmBottomAdminLayoutBinding. inflate creates the bar from one resource and
 * passes it to bind, which looks up every child by id in ascending id order and stops at the first
 * one that is missing. The constructor is called only after every lookup succeeds, so bind never
 * returns a binding that is only partly filled.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.bottom.FmBottomAutoLinearLayout;
import com.duowan.kiwi.inputbar.api.entrance.GiftEntranceView;
import com.duowan.kiwi.ui.widget.AutoLoopAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLView;

public final class FmRoomBottomBarViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  /**
   * stub points at the ViewStub object found at bind time. ViewStub.inflate removes the stub from
   * its parent, so after that this field still refers to the stub and not to the content that
   * replaced it.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final KiwiImageView image1;

  @NonNull
  public final BLView background;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GiftEntranceView giftEntrance;

  @NonNull
  public final FmBottomAutoLinearLayout bottomLayout;

  @NonNull
  public final Button button4;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final KiwiImageView image2;

  @NonNull
  public final KiwiImageView image3;

  @NonNull
  public final AutoLoopAnimationView animationView;

  /**
   * The parameters follow the order in which bind resolves the views. A view added to the layout
   * must be placed at matching positions in both the constructor and the call at the end of bind.
   */
  public FmRoomBottomBarViewBinding(@NonNull RelativeLayout root, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull FmBottomAdminLayoutBinding binding,
      @NonNull ViewStub stub, @NonNull KiwiImageView image1, @NonNull BLView background,
      @NonNull KiwiText text, @NonNull ConstraintLayout layout,
      @NonNull GiftEntranceView giftEntrance, @NonNull FmBottomAutoLinearLayout bottomLayout,
      @NonNull Button button4, @NonNull FrameLayout frame, @NonNull KiwiImageView image2,
      @NonNull KiwiImageView image3, @NonNull AutoLoopAnimationView animationView) {
    this.root = root;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.stub = stub;
    this.image1 = image1;
    this.background = background;
    this.text = text;
    this.layout = layout;
    this.giftEntrance = giftEntrance;
    this.bottomLayout = bottomLayout;
    this.button4 = button4;
    this.frame = frame;
    this.image2 = image2;
    this.image3 = image3;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomBottomBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomBottomBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131493587, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomBottomBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single id variable tracks each lookup, so the shared throw after the labelled block can
      // name whichever view was missing. For example, if every view up to the ViewStub was found
      // but the stub was not, id holds the stub's id.
      id = 2131296655;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131296657;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131296658;
      Button button3 = (Button) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131297320;
      // The nested admin layout is fetched as a plain View, because it is passed to its own
      // binding class rather than cast to a widget type.
      View fmBottomAdminLayoutBinding = rootView.findViewById(id);
      if (fmBottomAdminLayoutBinding == null) {
        break missingId;
      }
      // The included layout is bound here, between the third button and the ViewStub, before the
      // remaining lookups continue.
      FmBottomAdminLayoutBinding binding = FmBottomAdminLayoutBinding.bind(fmBottomAdminLayoutBinding);

      // bind expects the ViewStub itself. Once the stub has been inflated it leaves the hierarchy,
      // so binding the bar after that point fails at this lookup.
      id = 2131298374;
      ViewStub stub = (ViewStub) rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = 2131298375;
      KiwiImageView image1 = (KiwiImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131298388;
      BLView background = (BLView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = 2131300721;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131300722;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131300726;
      GiftEntranceView giftEntrance = (GiftEntranceView) rootView.findViewById(id);
      if (giftEntrance == null) {
        break missingId;
      }

      id = 2131300731;
      FmBottomAutoLinearLayout bottomLayout = (FmBottomAutoLinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131300760;
      Button button4 = (Button) rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131300784;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = 2131301233;
      KiwiImageView image2 = (KiwiImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131301288;
      KiwiImageView image3 = (KiwiImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131301289;
      AutoLoopAnimationView animationView = (AutoLoopAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and the remaining arguments must stay in the
      // constructor's parameter order.
      return new FmRoomBottomBarViewBinding((RelativeLayout) rootView, button1, button2, button3,
          binding, stub, image1, background, text, layout, giftEntrance, bottomLayout, button4,
          frame, image2, image3, animationView);
    }
    // getResourceName maps the numeric id held in id back to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
