/*
 * Holds typed references to the views of the widget_portrait_input_bar_landscape layout and is
 * built the same way as WidgetPortraitInputBarBinding. Both inflate overloads inflate that layout
 * and pass its root to bind, which looks up each view by id in a fixed order and throws on the
 * first absent one. Several fields do not share a name with their id: the ordinal icon fields
 * shift by one from extra_icon onward, and landscapeFrame comes from landscape_entrance_frame. The
 * root must be a FixKeyBoardArea, exposed both as rootView and as keyBoardArea.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.aigc.view.PubGPTBarrageLineView;
import com.duowan.kiwi.inputbar.impl.associate.view.AssociatedBulletView;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.punchline.view.LandscapePubPunchLineView;
import com.duowan.kiwi.inputbar.impl.view.InputEditText;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageContainer;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageEntranceView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorEntranceView;
import com.duowan.kiwi.inputbar.impl.widget.FixKeyBoardArea;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class WidgetPortraitInputBarLandscapeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as keyBoardArea, since bind passes the cast
   * root for both.
   */
  @NonNull
  public final FixKeyBoardArea rootView;

  @NonNull
  public final PubGPTBarrageLineView gptBarrageLine;

  @NonNull
  public final View barrageBackground;

  @NonNull
  public final FrameLayout inputFrame;

  /**
   * Looked up under R.id.tv_badge.
   */
  @NonNull
  public final BadgeView badgeView;

  /**
   * Looked up under R.id.iv_action.
   */
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ColorEntranceView colorEntrance;

  /**
   * Looked up under R.id.landscape_entrance_frame, not under R.id.landscape_frame as the portrait
   * binding's field of this name is.
   */
  @NonNull
  public final FrameLayout landscapeFrame;

  @NonNull
  public final HotBarrageEntranceView hotBarrageEntrance;

  @NonNull
  public final KiwiImageView firstIcon;

  @NonNull
  public final KiwiImageView secondIcon;

  /**
   * Looked up under R.id.extra_icon. From here on, each ordinal icon field points at the id one
   * ordinal lower.
   */
  @NonNull
  public final KiwiImageView thirdIcon;

  /**
   * Looked up under R.id.third_icon.
   */
  @NonNull
  public final KiwiImageView fourthIcon;

  /**
   * Looked up under R.id.fourth_icon.
   */
  @NonNull
  public final KiwiImageView fifthIcon;

  @NonNull
  public final AssociatedBulletView associatedBullet;

  /**
   * Looked up under R.id.fifth_icon.
   */
  @NonNull
  public final KiwiImageView sixthIcon;

  @NonNull
  public final View panelBackground;

  @NonNull
  public final HotBarrageContainer hotBarrageContainer;

  @NonNull
  public final FrameLayout barrageFrame;

  /**
   * A second barrage frame, separate from barrageFrame, looked up under
   * R.id.landscape_barrage_frame.
   */
  @NonNull
  public final FrameLayout landscapeBarrageFrame;

  /**
   * Filled without any id lookup: bind casts the root itself, so this and rootView are one view.
   */
  @NonNull
  public final FixKeyBoardArea keyBoardArea;

  /**
   * Looked up under R.id.landscape_punch_line_view. It is typed as LandscapePubPunchLineView
   * rather than PubPunchLineView.
   */
  @NonNull
  public final LandscapePubPunchLineView landscapePunchLineView;

  @NonNull
  public final RelativeLayout inputBarLayout;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final SmilePagerContainer smilePager;

  /**
   * Looked up under R.id.input_et.
   */
  @NonNull
  public final InputEditText inputEditText;

  /**
   * Looked up under R.id.send_tv, although it is a KiwiButton.
   */
  @NonNull
  public final KiwiButton sendButton;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * Assigns each argument to the field of the same name and does no lookups or null checks of its
   * own. Instances built here, rather than through bind, carry only the guarantees the caller
   * gives.
   */
  public WidgetPortraitInputBarLandscapeBinding(@NonNull FixKeyBoardArea rootView,
      @NonNull PubGPTBarrageLineView gptBarrageLine, @NonNull View barrageBackground,
      @NonNull FrameLayout inputFrame, @NonNull BadgeView badgeView,
      @NonNull ImageButton actionButton, @NonNull ColorEntranceView colorEntrance,
      @NonNull FrameLayout landscapeFrame, @NonNull HotBarrageEntranceView hotBarrageEntrance,
      @NonNull KiwiImageView firstIcon, @NonNull KiwiImageView secondIcon,
      @NonNull KiwiImageView thirdIcon, @NonNull KiwiImageView fourthIcon,
      @NonNull KiwiImageView fifthIcon, @NonNull AssociatedBulletView associatedBullet,
      @NonNull WidgetColorSelectionPanelLandscapeBinding colorSelectionPanel,
      @NonNull KiwiImageView sixthIcon, @NonNull View panelBackground,
      @NonNull HotBarrageContainer hotBarrageContainer, @NonNull FrameLayout barrageFrame,
      @NonNull FrameLayout landscapeBarrageFrame, @NonNull FixKeyBoardArea keyBoardArea,
      @NonNull LandscapePubPunchLineView landscapePunchLineView,
      @NonNull RelativeLayout inputBarLayout, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull FrameLayout extraFrame,
      @NonNull SmilePagerContainer smilePager, @NonNull InputEditText inputEditText,
      @NonNull KiwiButton sendButton, @NonNull FrameLayout footerFrame) {
    this.rootView = rootView;
    this.gptBarrageLine = gptBarrageLine;
    this.barrageBackground = barrageBackground;
    this.inputFrame = inputFrame;
    this.badgeView = badgeView;
    this.actionButton = actionButton;
    this.colorEntrance = colorEntrance;
    this.landscapeFrame = landscapeFrame;
    this.hotBarrageEntrance = hotBarrageEntrance;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.associatedBullet = associatedBullet;
    this.sixthIcon = sixthIcon;
    this.panelBackground = panelBackground;
    this.hotBarrageContainer = hotBarrageContainer;
    this.barrageFrame = barrageFrame;
    this.landscapeBarrageFrame = landscapeBarrageFrame;
    this.keyBoardArea = keyBoardArea;
    this.landscapePunchLineView = landscapePunchLineView;
    this.inputBarLayout = inputBarLayout;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.extraFrame = extraFrame;
    this.smilePager = smilePager;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
    this.footerFrame = footerFrame;
  }

  /**
   * Returns the root as FixKeyBoardArea, a narrower type than ViewBinding requires, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FixKeyBoardArea getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPortraitInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPortraitInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.widget_portrait_input_bar_landscape, parent, false);
    // If attachToParent is true, parent must be non-null. Otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a lookup failure here leaves the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static WidgetPortraitInputBarLandscapeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, and the steps run in this fixed order. When several
    // views are absent, only the first in this order is ever reported.
    missingId: {
      id = R.id.gpt_barrage_line;
      PubGPTBarrageLineView gptBarrageLine = rootView.findViewById(id);
      if (gptBarrageLine == null) {
        break missingId;
      }

      id = R.id.barrage_background;
      View barrageBackground = rootView.findViewById(id);
      if (barrageBackground == null) {
        break missingId;
      }

      id = R.id.input_frame;
      FrameLayout inputFrame = rootView.findViewById(id);
      if (inputFrame == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.color_entrance;
      ColorEntranceView colorEntrance = rootView.findViewById(id);
      if (colorEntrance == null) {
        break missingId;
      }

      // The id and field names differ here: this id fills landscapeFrame.
      id = R.id.landscape_entrance_frame;
      FrameLayout landscapeFrame = rootView.findViewById(id);
      if (landscapeFrame == null) {
        break missingId;
      }

      id = R.id.hot_barrage_entrance_view;
      HotBarrageEntranceView hotBarrageEntrance = rootView.findViewById(id);
      if (hotBarrageEntrance == null) {
        break missingId;
      }

      id = R.id.first_icon;
      KiwiImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      KiwiImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      // The pairing shifts here: thirdIcon takes extra_icon, and the next three fields take
      // third_icon, fourth_icon and fifth_icon. Any edit to these lookups must keep that pairing.
      id = R.id.extra_icon;
      KiwiImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      KiwiImageView fourthIcon = rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      KiwiImageView fifthIcon = rootView.findViewById(id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.associated_bullet;
      AssociatedBulletView associatedBullet = rootView.findViewById(id);
      if (associatedBullet == null) {
        break missingId;
      }

      // The panel is first checked here as a plain View and only then handed to
      // WidgetColorSelectionPanelLandscapeBinding.bind. Anything that call throws passes straight
      // out instead of going through the missing-id report below.
      id = R.id.color_selection_panel;
      View colorSelectionPanel = rootView.findViewById(id);
      if (colorSelectionPanel == null) {
        break missingId;
      }
      WidgetColorSelectionPanelLandscapeBinding binding_colorSelectionPanel = WidgetColorSelectionPanelLandscapeBinding.bind(colorSelectionPanel);

      id = R.id.fifth_icon;
      KiwiImageView sixthIcon = rootView.findViewById(id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.panel_background;
      View panelBackground = rootView.findViewById(id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.hot_barrage_container;
      HotBarrageContainer hotBarrageContainer = rootView.findViewById(id);
      if (hotBarrageContainer == null) {
        break missingId;
      }

      id = R.id.barrage_frame;
      FrameLayout barrageFrame = rootView.findViewById(id);
      if (barrageFrame == null) {
        break missingId;
      }

      id = R.id.landscape_barrage_frame;
      FrameLayout landscapeBarrageFrame = rootView.findViewById(id);
      if (landscapeBarrageFrame == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast, which throws ClassCastException for any other
      // root type. This step can never take the missing-id path.
      FixKeyBoardArea keyBoardArea = (FixKeyBoardArea) rootView;

      id = R.id.landscape_punch_line_view;
      LandscapePubPunchLineView landscapePunchLineView = rootView.findViewById(id);
      if (landscapePunchLineView == null) {
        break missingId;
      }

      id = R.id.input_bar_layout;
      RelativeLayout inputBarLayout = rootView.findViewById(id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = rootView.findViewById(id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.extra_frame;
      FrameLayout extraFrame = rootView.findViewById(id);
      if (extraFrame == null) {
        break missingId;
      }

      id = R.id.smile_pager;
      SmilePagerContainer smilePager = rootView.findViewById(id);
      if (smilePager == null) {
        break missingId;
      }

      id = R.id.input_et;
      InputEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.send_tv;
      KiwiButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      FrameLayout footerFrame = rootView.findViewById(id);
      if (footerFrame == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root fills both the rootView and
      // keyBoardArea slots, and the landscape color panel binding goes into its own constructor
      // slot.
      return new WidgetPortraitInputBarLandscapeBinding(keyBoardArea, gptBarrageLine,
          barrageBackground, inputFrame, badgeView, actionButton, colorEntrance, landscapeFrame,
          hotBarrageEntrance, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
          associatedBullet, binding_colorSelectionPanel, sixthIcon, panelBackground,
          hotBarrageContainer, barrageFrame, landscapeBarrageFrame, keyBoardArea,
          landscapePunchLineView, inputBarLayout, leftDivider, rightDivider, extraFrame, smilePager,
          inputEditText, sendButton, footerFrame);
    }
    // Turns the int id into its full resource name of the form package:id/entry. For example, an
    // absent send button yields a name ending in id/send_tv instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets bind keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
