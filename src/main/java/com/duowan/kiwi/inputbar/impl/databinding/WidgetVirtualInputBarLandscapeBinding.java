/*
 * Wraps an inflated landscape input bar layout by resolving each required child view once and
 * keeping it in a public final field, so callers reach views without repeated lookups. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to the given
 * parent, and hand the root to bind. bind looks the views up in a fixed order, takes the root
 * itself as the FixKeyBoardArea, and calls the constructor only after every lookup has succeeded.
 * The first lookup that returns null ends the sequence and raises a NullPointerException naming
 * that view's resource. The fields are assigned once and never changed afterwards.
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

/**
 * Implements ViewBinding so that code written against that interface can reach the top-level view
 * through getRoot without knowing the concrete layout.
 */
public final class WidgetVirtualInputBarLandscapeBinding implements ViewBinding {
  @NonNull
  public final PubGPTBarrageLineView pubGptBarrageLineView;

  @NonNull
  public final View pubBarrageOverlayView;

  @NonNull
  public final FrameLayout sendButtonLayout;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ColorEntranceView colorEntranceView;

  @NonNull
  public final FrameLayout emoticonButtonLayout;

  @NonNull
  public final HotBarrageEntranceView hotBarrageEntranceView;

  @NonNull
  public final KiwiImageView firstIconView;

  @NonNull
  public final KiwiImageView secondIconView;

  @NonNull
  public final KiwiImageView thirdIconView;

  @NonNull
  public final KiwiImageView fourthIconView;

  @NonNull
  public final KiwiImageView fifthIconView;

  @NonNull
  public final AssociatedBulletView associatedBulletView;

  @NonNull
  public final KiwiImageView sixthIconView;

  @NonNull
  public final View colorPanelDividerView;

  @NonNull
  public final HotBarrageContainer hotBarrageContainer;

  @NonNull
  public final FrameLayout leftPanelLayout;

  @NonNull
  public final FrameLayout rightPanelLayout;

  /**
   * The view returned by getRoot; bind passes the inflated root here.
   */
  @NonNull
  public final FixKeyBoardArea rootFixKeyBoardArea;

  /**
   * bind fills this with the same root object as rootFixKeyBoardArea, cast rather than looked up,
   * so when built through bind the two fields refer to one view.
   */
  @NonNull
  public final FixKeyBoardArea fixKeyBoardArea;

  @NonNull
  public final LandscapePubPunchLineView landscapePubPunchLineView;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final SmilePagerContainer smilePagerContainer;

  @NonNull
  public final InputEditText inputEditText;

  @NonNull
  public final KiwiButton sendKiwiButton;

  @NonNull
  public final FrameLayout extraLayout;

  /**
   * Performs no lookups or null checks of its own; the non-null annotations on the fields rely on
   * callers such as bind, which rejects missing views before calling it.
   */
  public WidgetVirtualInputBarLandscapeBinding(@NonNull FixKeyBoardArea rootView,
      @NonNull PubGPTBarrageLineView pubGptBarrageLineView,
      @NonNull View pubBarrageOverlayView, @NonNull FrameLayout sendButtonLayout,
      @NonNull BadgeView badgeView, @NonNull ImageButton imageButton,
      @NonNull ColorEntranceView colorEntranceView, @NonNull FrameLayout emoticonButtonLayout,
      @NonNull HotBarrageEntranceView hotBarrageEntranceView, @NonNull KiwiImageView firstIconView,
      @NonNull KiwiImageView secondIconView, @NonNull KiwiImageView thirdIconView,
      @NonNull KiwiImageView fourthIconView, @NonNull KiwiImageView fifthIconView,
      @NonNull AssociatedBulletView associatedBulletView,
      @NonNull WidgetColorSelectionPanelLandscapeBinding colorSelectionPanelLayout,
      @NonNull KiwiImageView sixthIconView,
      @NonNull View colorPanelDividerView, @NonNull HotBarrageContainer hotBarrageContainer,
      @NonNull FrameLayout leftPanelLayout, @NonNull FrameLayout rightPanelLayout,
      @NonNull FixKeyBoardArea fixKeyBoardArea,
      @NonNull LandscapePubPunchLineView landscapePubPunchLineView,
      @NonNull RelativeLayout bottomRelativeLayout, @NonNull View topDividerView,
      @NonNull View bottomDividerView, @NonNull FrameLayout toolbarLayout,
      @NonNull SmilePagerContainer smilePagerContainer, @NonNull InputEditText inputEditText,
      @NonNull KiwiButton sendKiwiButton, @NonNull FrameLayout extraLayout) {
    this.rootFixKeyBoardArea = rootView;
    this.pubGptBarrageLineView = pubGptBarrageLineView;
    this.pubBarrageOverlayView = pubBarrageOverlayView;
    this.sendButtonLayout = sendButtonLayout;
    this.badgeView = badgeView;
    this.imageButton = imageButton;
    this.colorEntranceView = colorEntranceView;
    this.emoticonButtonLayout = emoticonButtonLayout;
    this.hotBarrageEntranceView = hotBarrageEntranceView;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.thirdIconView = thirdIconView;
    this.fourthIconView = fourthIconView;
    this.fifthIconView = fifthIconView;
    this.associatedBulletView = associatedBulletView;
    this.sixthIconView = sixthIconView;
    this.colorPanelDividerView = colorPanelDividerView;
    this.hotBarrageContainer = hotBarrageContainer;
    this.leftPanelLayout = leftPanelLayout;
    this.rightPanelLayout = rightPanelLayout;
    this.fixKeyBoardArea = fixKeyBoardArea;
    this.landscapePubPunchLineView = landscapePubPunchLineView;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
    this.toolbarLayout = toolbarLayout;
    this.smilePagerContainer = smilePagerContainer;
    this.inputEditText = inputEditText;
    this.sendKiwiButton = sendKiwiButton;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public FixKeyBoardArea getRoot() {
    // Returns the top-level view of the layout, which is the same object that was passed to bind.
    return rootFixKeyBoardArea;
  }

  @NonNull
  public static WidgetVirtualInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVirtualInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because inflating with true would return the
    // parent instead of the layout root; a given parent still supplies layout params for the root,
    // and attaching happens separately below.
    View root = inflater.inflate(2131495826, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVirtualInputBarLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, while the
    // success path returns from inside the block, so reaching the code after the block always
    // means a view was missing.
    missingId: {
      id = 2131296540;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; its generic result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException.
      PubGPTBarrageLineView pubGptBarrageLineView = rootView.findViewById(id);
      if (pubGptBarrageLineView == null) {
        break missingId;
      }

      id = 2131296541;
      // Declared as plain View, so a view of any class under this id satisfies the lookup.
      View pubBarrageOverlayView = rootView.findViewById(id);
      if (pubBarrageOverlayView == null) {
        break missingId;
      }

      id = 2131296744;
      FrameLayout sendButtonLayout = rootView.findViewById(id);
      if (sendButtonLayout == null) {
        break missingId;
      }

      id = 2131296959;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131296984;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131296991;
      ColorEntranceView colorEntranceView = rootView.findViewById(id);
      if (colorEntranceView == null) {
        break missingId;
      }

      id = 2131297031;
      FrameLayout emoticonButtonLayout = rootView.findViewById(id);
      if (emoticonButtonLayout == null) {
        break missingId;
      }

      id = 2131297038;
      HotBarrageEntranceView hotBarrageEntranceView = rootView.findViewById(id);
      if (hotBarrageEntranceView == null) {
        break missingId;
      }

      id = 2131297058;
      KiwiImageView firstIconView = rootView.findViewById(id);
      if (firstIconView == null) {
        break missingId;
      }

      id = 2131297080;
      KiwiImageView secondIconView = rootView.findViewById(id);
      if (secondIconView == null) {
        break missingId;
      }

      id = 2131297086;
      KiwiImageView thirdIconView = rootView.findViewById(id);
      if (thirdIconView == null) {
        break missingId;
      }

      id = 2131297121;
      KiwiImageView fourthIconView = rootView.findViewById(id);
      if (fourthIconView == null) {
        break missingId;
      }

      id = 2131297131;
      KiwiImageView fifthIconView = rootView.findViewById(id);
      if (fifthIconView == null) {
        break missingId;
      }

      id = 2131297175;
      AssociatedBulletView associatedBulletView = rootView.findViewById(id);
      if (associatedBulletView == null) {
        break missingId;
      }

      id = 2131297351;
      // Only the panel's container is looked up here; its children are resolved by the panel's own
      // binding class on the next line, before the remaining lookups run.
      View colorSelectionPanelLayout = rootView.findViewById(id);
      if (colorSelectionPanelLayout == null) {
        break missingId;
      }
      WidgetColorSelectionPanelLandscapeBinding binding_colorSelectionPanelLayout = WidgetColorSelectionPanelLandscapeBinding.bind(colorSelectionPanelLayout);

      id = 2131297855;
      KiwiImageView sixthIconView = rootView.findViewById(id);
      if (sixthIconView == null) {
        break missingId;
      }

      id = 2131297856;
      View colorPanelDividerView = rootView.findViewById(id);
      if (colorPanelDividerView == null) {
        break missingId;
      }

      id = 2131298930;
      HotBarrageContainer hotBarrageContainer = rootView.findViewById(id);
      if (hotBarrageContainer == null) {
        break missingId;
      }

      id = 2131299361;
      FrameLayout leftPanelLayout = rootView.findViewById(id);
      if (leftPanelLayout == null) {
        break missingId;
      }

      id = 2131299378;
      FrameLayout rightPanelLayout = rootView.findViewById(id);
      if (rightPanelLayout == null) {
        break missingId;
      }

      // The root is used directly as fixKeyBoardArea instead of being searched for; a root of any
      // other type makes this cast throw ClassCastException.
      FixKeyBoardArea fixKeyBoardArea = (FixKeyBoardArea) rootView;

      id = 2131299924;
      LandscapePubPunchLineView landscapePubPunchLineView = rootView.findViewById(id);
      if (landscapePubPunchLineView == null) {
        break missingId;
      }

      id = 2131300748;
      RelativeLayout bottomRelativeLayout = rootView.findViewById(id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = 2131301098;
      View topDividerView = rootView.findViewById(id);
      if (topDividerView == null) {
        break missingId;
      }

      id = 2131301099;
      View bottomDividerView = rootView.findViewById(id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = 2131301307;
      FrameLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131301312;
      SmilePagerContainer smilePagerContainer = rootView.findViewById(id);
      if (smilePagerContainer == null) {
        break missingId;
      }

      id = 2131301704;
      InputEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131301705;
      KiwiButton sendKiwiButton = rootView.findViewById(id);
      if (sendKiwiButton == null) {
        break missingId;
      }

      id = 2131303089;
      FrameLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the root is passed first as the binding root and
      // again later as fixKeyBoardArea.
      return new WidgetVirtualInputBarLandscapeBinding(fixKeyBoardArea,
          pubGptBarrageLineView, pubBarrageOverlayView, sendButtonLayout,
          badgeView, imageButton, colorEntranceView, emoticonButtonLayout, hotBarrageEntranceView,
          firstIconView, secondIconView, thirdIconView, fourthIconView, fifthIconView,
          associatedBulletView, binding_colorSelectionPanelLayout, sixthIconView,
          colorPanelDividerView, hotBarrageContainer,
          leftPanelLayout, rightPanelLayout, fixKeyBoardArea, landscapePubPunchLineView,
          bottomRelativeLayout, topDividerView, bottomDividerView, toolbarLayout, smilePagerContainer,
          inputEditText, sendKiwiButton, extraLayout);
    }
    // id still holds the last value assigned before the break, which belongs to the lookup that
    // failed. For example, if the third lookup returns null, no later assignment runs, so
    // getResourceName turns the third id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
