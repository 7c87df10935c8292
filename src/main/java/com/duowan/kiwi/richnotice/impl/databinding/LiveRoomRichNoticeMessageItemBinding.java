/*
 * Binds one rich-notice message row: inflate builds it from its layout and passes the row to bind,
 * which returns a holder of typed view references. bind requires ten child views and, at the first
 * one it cannot find, throws with that view's resource name. It then fills eight more fields by
 * plain lookups that may leave them null.
 */
package com.duowan.kiwi.richnotice.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.richnotice.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LiveRoomRichNoticeMessageItemBinding implements ViewBinding {
  /**
   * The row's top-level view; bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final SafeSimpleDraweeView photoView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SafeSimpleDraweeView badgeView;

  @NonNull
  public final SafeSimpleDraweeView backgroundView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  /** The notice row's own views, looked up by bind. */
  public ConstraintLayout clItemContainer;

  /**
   * Like clItemContainer above, this field and the ones below it are neither final nor non-null:
   * bind assigns them after construction without checks, so each is null when the layout lacks its
   * id.
   */
  public SafeSimpleDraweeView ivIcon;

  public KiwiText tvLeftContent;

  public SafeSimpleDraweeView ivCenterIcon;

  public KiwiText tvRightText;

  public KiwiText tvSubtitle;

  public SafeSimpleDraweeView btnImg;

  public KiwiText btnAction;

  /**
   * Only stores the given references; the eight optional fields stay null unless bind sets them.
   */
  public LiveRoomRichNoticeMessageItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull KiwiText text, @NonNull SafeSimpleDraweeView photoView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
      @NonNull SafeSimpleDraweeView badgeView, @NonNull SafeSimpleDraweeView backgroundView,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
    this.root = rootView;
    this.barrier = barrier;
    this.text = text;
    this.photoView = photoView;
    this.container = container;
    this.frame = frame;
    this.badgeView = badgeView;
    this.backgroundView = backgroundView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomRichNoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRichNoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterward: with true, LayoutInflater would return
    // the parent instead of the row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.live_room_rich_notice_message_item, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so a parent is
    // needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRichNoticeMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a lookup misses and breaks out, id still names
    // that missing view; the order of the steps decides which missing view is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // Example: if barrier is found but general_barrage_text is not, id holds
      // R.id.general_barrage_text at the break, and the exception names that entry.
      id = R.id.general_barrage_text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.general_barrage_photo;
      SafeSimpleDraweeView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.general_barrage_rich_notice_rl;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.general_barrage_photo_frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.general_barrage_badge_icon;
      SafeSimpleDraweeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.rich_notice_background;
      SafeSimpleDraweeView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.general_barrage_text_first;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.general_barrage_text_second;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.general_barrage_text_third;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all ten lookups above succeeded, so every constructor argument is
      // non-null here.
      LiveRoomRichNoticeMessageItemBinding binding = new LiveRoomRichNoticeMessageItemBinding((FrameLayout) rootView, barrier, text,
          photoView, container, frame, badgeView, backgroundView, firstText, secondText,
          thirdText);
      binding.clItemContainer = rootView.findViewById(R.id.rich_notice_item_container);
      binding.ivIcon = rootView.findViewById(R.id.rich_notice_item_icon);
      binding.tvLeftContent = rootView.findViewById(R.id.rich_notice_left_content);
      binding.ivCenterIcon = rootView.findViewById(R.id.rich_notice_center_icon);
      binding.tvRightText = rootView.findViewById(R.id.rich_notice_right_text);
      binding.tvSubtitle = rootView.findViewById(R.id.rich_notice_subtitle);
      binding.btnImg = rootView.findViewById(R.id.rich_notice_btn_img);
      binding.btnAction = rootView.findViewById(R.id.rich_notice_btn_action);
      return binding;
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
