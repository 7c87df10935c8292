/*
 * Holds typed references to the views of the portrait input bar layout so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each view by id in a fixed order and throws on the first one that is absent,
 * naming its resource. Otherwise it builds one immutable instance whose fields are all non-null.
 * The root must be a FixKeyBoardArea, because bind casts it and exposes that single object twice,
 * as rootView and as keyBoardArea.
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
import com.duowan.kiwi.inputbar.impl.punchline.view.PubPunchLineView;
import com.duowan.kiwi.inputbar.impl.view.InputEditText;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageContainer;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageEntranceView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorEntranceView;
import com.duowan.kiwi.inputbar.impl.widget.FixKeyBoardArea;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class WidgetPortraitInputBarBinding implements ViewBinding {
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
   * Looked up under R.id.tv_badge, so the field name and the id differ.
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

  @NonNull
  public final HotBarrageEntranceView hotBarrageEntrance;

  @NonNull
  public final KiwiImageView firstIcon;

  @NonNull
  public final KiwiImageView secondIcon;

  @NonNull
  public final KiwiImageView thirdIcon;

  @NonNull
  public final KiwiImageView fourthIcon;

  @NonNull
  public final AssociatedBulletView associatedBullet;

  @NonNull
  public final KiwiImageView fifthIcon;

  @NonNull
  public final View panelBackground;

  @NonNull
  public final FrameLayout landscapeFrame;

  @NonNull
  public final HotBarrageContainer hotBarrageContainer;

  @NonNull
  public final FrameLayout barrageFrame;

  /**
   * Filled without any id lookup: bind casts the root itself, so this and rootView are one view.
   */
  @NonNull
  public final FixKeyBoardArea keyBoardArea;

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
  public final RelativeLayout bottomLayout;

  @NonNull
  public final PubPunchLineView punchLineView;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final View footerDivider;

  /**
   * Assigns each argument to the field of the same name and does no lookups or null checks of its
   * own. Instances built here, rather than through bind, carry only the guarantees the caller
   * gives.
   */
  public WidgetPortraitInputBarBinding(@NonNull FixKeyBoardArea rootView,
      @NonNull PubGPTBarrageLineView gptBarrageLine, @NonNull View barrageBackground,
      @NonNull FrameLayout inputFrame, @NonNull BadgeView badgeView,
      @NonNull ImageButton actionButton, @NonNull ColorEntranceView colorEntrance,
      @NonNull HotBarrageEntranceView hotBarrageEntrance, @NonNull KiwiImageView firstIcon,
      @NonNull KiwiImageView secondIcon, @NonNull KiwiImageView thirdIcon,
      @NonNull KiwiImageView fourthIcon, @NonNull AssociatedBulletView associatedBullet,
      @NonNull WidgetColorSelectionPanelBinding colorSelectionPanel,
      @NonNull KiwiImageView fifthIcon, @NonNull View panelBackground,
      @NonNull FrameLayout landscapeFrame, @NonNull HotBarrageContainer hotBarrageContainer,
      @NonNull FrameLayout barrageFrame, @NonNull FixKeyBoardArea keyBoardArea,
      @NonNull RelativeLayout inputBarLayout, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull FrameLayout extraFrame,
      @NonNull SmilePagerContainer smilePager, @NonNull InputEditText inputEditText,
      @NonNull KiwiButton sendButton, @NonNull RelativeLayout bottomLayout,
      @NonNull PubPunchLineView punchLineView, @NonNull FrameLayout footerFrame,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.gptBarrageLine = gptBarrageLine;
    this.barrageBackground = barrageBackground;
    this.inputFrame = inputFrame;
    this.badgeView = badgeView;
    this.actionButton = actionButton;
    this.colorEntrance = colorEntrance;
    this.hotBarrageEntrance = hotBarrageEntrance;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.associatedBullet = associatedBullet;
    this.fifthIcon = fifthIcon;
    this.panelBackground = panelBackground;
    this.landscapeFrame = landscapeFrame;
    this.hotBarrageContainer = hotBarrageContainer;
    this.barrageFrame = barrageFrame;
    this.keyBoardArea = keyBoardArea;
    this.inputBarLayout = inputBarLayout;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.extraFrame = extraFrame;
    this.smilePager = smilePager;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
    this.bottomLayout = bottomLayout;
    this.punchLineView = punchLineView;
    this.footerFrame = footerFrame;
    this.footerDivider = footerDivider;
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
  public static WidgetPortraitInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPortraitInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.widget_portrait_input_bar, parent, false);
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
  public static WidgetPortraitInputBarBinding bind(@NonNull View rootView) {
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

      id = R.id.third_icon;
      KiwiImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      KiwiImageView fourthIcon = rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.associated_bullet;
      AssociatedBulletView associatedBullet = rootView.findViewById(id);
      if (associatedBullet == null) {
        break missingId;
      }

      // The panel is first checked here as a plain View and only then handed to
      // WidgetColorSelectionPanelBinding.bind. Anything that call throws passes straight out
      // instead of going through the missing-id report below.
      id = R.id.color_selection_panel;
      View colorSelectionPanel = rootView.findViewById(id);
      if (colorSelectionPanel == null) {
        break missingId;
      }
      WidgetColorSelectionPanelBinding binding_colorSelectionPanel = WidgetColorSelectionPanelBinding.bind(colorSelectionPanel);

      id = R.id.fifth_icon;
      KiwiImageView fifthIcon = rootView.findViewById(id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.panel_background;
      View panelBackground = rootView.findViewById(id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.landscape_frame;
      FrameLayout landscapeFrame = rootView.findViewById(id);
      if (landscapeFrame == null) {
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

      // There is no lookup here: the root is cast, which throws ClassCastException for any other
      // root type. This step can never take the missing-id path.
      FixKeyBoardArea keyBoardArea = (FixKeyBoardArea) rootView;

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

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.punch_line_view;
      PubPunchLineView punchLineView = rootView.findViewById(id);
      if (punchLineView == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      FrameLayout footerFrame = rootView.findViewById(id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root fills both the rootView and
      // keyBoardArea slots, and the color panel binding goes into its own constructor slot.
      return new WidgetPortraitInputBarBinding(keyBoardArea, gptBarrageLine, barrageBackground,
          inputFrame, badgeView, actionButton, colorEntrance, hotBarrageEntrance, firstIcon,
          secondIcon, thirdIcon, fourthIcon, associatedBullet, binding_colorSelectionPanel,
          fifthIcon, panelBackground, landscapeFrame, hotBarrageContainer, barrageFrame,
          keyBoardArea, inputBarLayout, leftDivider, rightDivider, extraFrame, smilePager,
          inputEditText, sendButton, bottomLayout, punchLineView, footerFrame, footerDivider);
    }
    // Turns the int id into its full resource name of the form package:id/entry. For example, an
    // absent text field yields a name ending in id/input_et instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets bind keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
