/*
 * Gives typed references to the views of a layout whose root is a PCLandscapeInputView. Callers
 * either go through inflate, which inflates the layout resource and passes the root to bind, or
 * call bind on a root they already have. bind resolves each child by id in a fixed order and stops
 * at the first one missing, throwing NullPointerException with that id's resource name; otherwise
 * it hands every view to the constructor. The binding holds nothing but final references, and
 * getRoot returns the same root bind received.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.inputbar.impl.aigc.view.PubGPTBarrageLineView;
import com.duowan.kiwi.inputbar.impl.associate.view.AssociatedBulletView;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.pc.PCLandscapeInputView;
import com.duowan.kiwi.inputbar.impl.pc.PubPCPunchLineView;
import com.duowan.kiwi.inputbar.impl.punchline.view.LandscapePubPunchLineView;
import com.duowan.kiwi.inputbar.impl.view.InputEditText;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageContainer;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageEntranceView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorEntranceView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ViewLanscapePcInputBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to PCLandscapeInputView; landscapeInput holds the very same
   * object.
   */
  @NonNull
  public final PCLandscapeInputView rootView;

  @NonNull
  public final PubGPTBarrageLineView gptBarrageLine;

  @NonNull
  public final View separatorView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ColorEntranceView colorEntranceView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HotBarrageEntranceView hotBarrageEntranceView;

  @NonNull
  public final KiwiImageView emoticonIcon;

  @NonNull
  public final KiwiImageView gifIcon;

  @NonNull
  public final KiwiImageView atIcon;

  @NonNull
  public final KiwiImageView voiceIcon;

  @NonNull
  public final KiwiImageView moreIcon;

  @NonNull
  public final AssociatedBulletView associatedBulletView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Resolved under the same id that both color selection panel bindings use for their top bar.
   */
  @NonNull
  public final InputViewTopBar topBar;

  @NonNull
  public final KiwiImageView closeIcon;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final HotBarrageContainer hotBarrageContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final KiwiImageView micIcon;

  @NonNull
  public final KiwiImageView faceIcon;

  /**
   * Never looked up by id: bind takes it from the root by cast, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final PCLandscapeInputView landscapeInput;

  @NonNull
  public final LandscapePubPunchLineView punchLineView;

  @NonNull
  public final LinearLayout punchLineLayout;

  @NonNull
  public final RelativeLayout inputRow;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout emoticonContainer;

  @NonNull
  public final SmilePagerContainer smilePagerContainer;

  @NonNull
  public final InputEditText inputEditText;

  @NonNull
  public final KiwiButton sendButton;

  @NonNull
  public final PubPCPunchLineView pubPunchLineView;

  public ViewLanscapePcInputBinding(@NonNull PCLandscapeInputView rootView,
      @NonNull PubGPTBarrageLineView gptBarrageLine, @NonNull View separatorView,
      @NonNull FrameLayout bottomContainer, @NonNull BadgeView badgeView,
      @NonNull ImageButton imageButton, @NonNull ColorEntranceView colorEntranceView,
      @NonNull FrameLayout frameContainer, @NonNull HotBarrageEntranceView hotBarrageEntranceView,
      @NonNull KiwiImageView emoticonIcon, @NonNull KiwiImageView gifIcon,
      @NonNull KiwiImageView atIcon, @NonNull KiwiImageView voiceIcon,
      @NonNull KiwiImageView moreIcon, @NonNull AssociatedBulletView associatedBulletView,
      @NonNull LinearLayout toolbarLayout, @NonNull InputViewTopBar topBar,
      @NonNull KiwiImageView closeIcon, @NonNull LinearLayout panelLayout,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull HotBarrageContainer hotBarrageContainer, @NonNull View overlayView,
      @NonNull KiwiImageView micIcon, @NonNull KiwiImageView faceIcon,
      @NonNull PCLandscapeInputView landscapeInput, @NonNull LandscapePubPunchLineView punchLineView,
      @NonNull LinearLayout punchLineLayout, @NonNull RelativeLayout inputRow,
      @NonNull View shadowView, @NonNull View dividerView,
      @NonNull FrameLayout emoticonContainer, @NonNull SmilePagerContainer smilePagerContainer,
      @NonNull InputEditText inputEditText, @NonNull KiwiButton sendButton,
      @NonNull PubPCPunchLineView pubPunchLineView) {
    // Assignments follow the order in which bind looks views up. The exceptions are rootView,
    // which comes first, and landscapeInput, which sits between faceIcon and punchLineView where
    // bind performs the cast.
    this.rootView = rootView;
    this.gptBarrageLine = gptBarrageLine;
    this.separatorView = separatorView;
    this.bottomContainer = bottomContainer;
    this.badgeView = badgeView;
    this.imageButton = imageButton;
    this.colorEntranceView = colorEntranceView;
    this.frameContainer = frameContainer;
    this.hotBarrageEntranceView = hotBarrageEntranceView;
    this.emoticonIcon = emoticonIcon;
    this.gifIcon = gifIcon;
    this.atIcon = atIcon;
    this.voiceIcon = voiceIcon;
    this.moreIcon = moreIcon;
    this.associatedBulletView = associatedBulletView;
    this.toolbarLayout = toolbarLayout;
    this.topBar = topBar;
    this.closeIcon = closeIcon;
    this.panelLayout = panelLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.hotBarrageContainer = hotBarrageContainer;
    this.overlayView = overlayView;
    this.micIcon = micIcon;
    this.faceIcon = faceIcon;
    this.landscapeInput = landscapeInput;
    this.punchLineView = punchLineView;
    this.punchLineLayout = punchLineLayout;
    this.inputRow = inputRow;
    this.shadowView = shadowView;
    this.dividerView = dividerView;
    this.emoticonContainer = emoticonContainer;
    this.smilePagerContainer = smilePagerContainer;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
    this.pubPunchLineView = pubPunchLineView;
  }

  /**
   * Returns the root captured at bind time, typed as PCLandscapeInputView rather than the plain
   * View the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public PCLandscapeInputView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflated root gets no layout params from a container and is not
   * attached; the caller adds getRoot() where needed.
   */
  @NonNull
  public static ViewLanscapePcInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout params are
   * generated from it. Attaching is always done by the explicit addView, and attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ViewLanscapePcInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495693, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Every child must exist somewhere under the root; none is optional, and the first null lookup
   * ends the method with an exception instead of a partial binding.
   */
  @NonNull
  public static ViewLanscapePcInputBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before findViewById so that
    // after a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Ids are checked in ascending numeric order, which only decides which missing view is
      // reported first. If this lookup succeeds but the next returns null, id already holds the
      // next value when the break happens, and that name appears in the message.
      id = 2131296540;
      // findViewById checks the root and all its descendants, so a view at any depth is found; if
      // two views share an id, the first one the search meets is returned.
      PubGPTBarrageLineView gptBarrageLine = rootView.findViewById(2131296540);
      if (gptBarrageLine == null) {
        break missingId;
      }

      id = 2131296541;
      // Typed as plain View, so any view class carrying this id satisfies the lookup; the same
      // holds for overlayView, shadowView and dividerView.
      View separatorView = rootView.findViewById(2131296541);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131296744;
      FrameLayout bottomContainer = rootView.findViewById(2131296744);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131296959;
      BadgeView badgeView = rootView.findViewById(2131296959);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131296984;
      ImageButton imageButton = rootView.findViewById(2131296984);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131296991;
      ColorEntranceView colorEntranceView = rootView.findViewById(2131296991);
      if (colorEntranceView == null) {
        break missingId;
      }

      id = 2131297031;
      FrameLayout frameContainer = rootView.findViewById(2131297031);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297038;
      HotBarrageEntranceView hotBarrageEntranceView = rootView.findViewById(2131297038);
      if (hotBarrageEntranceView == null) {
        break missingId;
      }

      id = 2131297058;
      KiwiImageView emoticonIcon = rootView.findViewById(2131297058);
      if (emoticonIcon == null) {
        break missingId;
      }

      id = 2131297080;
      KiwiImageView gifIcon = rootView.findViewById(2131297080);
      if (gifIcon == null) {
        break missingId;
      }

      id = 2131297086;
      KiwiImageView atIcon = rootView.findViewById(2131297086);
      if (atIcon == null) {
        break missingId;
      }

      id = 2131297121;
      KiwiImageView voiceIcon = rootView.findViewById(2131297121);
      if (voiceIcon == null) {
        break missingId;
      }

      id = 2131297131;
      KiwiImageView moreIcon = rootView.findViewById(2131297131);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131297175;
      AssociatedBulletView associatedBulletView = rootView.findViewById(2131297175);
      if (associatedBulletView == null) {
        break missingId;
      }

      id = 2131297351;
      LinearLayout toolbarLayout = rootView.findViewById(2131297351);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131297352;
      InputViewTopBar topBar = rootView.findViewById(2131297352);
      if (topBar == null) {
        break missingId;
      }

      id = 2131297855;
      KiwiImageView closeIcon = rootView.findViewById(2131297855);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297856;
      LinearLayout panelLayout = rootView.findViewById(2131297856);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131298228;
      FrameLayout leftContainer = rootView.findViewById(2131298228);
      if (leftContainer == null) {
        break missingId;
      }

      id = 2131298229;
      FrameLayout rightContainer = rootView.findViewById(2131298229);
      if (rightContainer == null) {
        break missingId;
      }

      id = 2131298930;
      HotBarrageContainer hotBarrageContainer = rootView.findViewById(2131298930);
      if (hotBarrageContainer == null) {
        break missingId;
      }

      id = 2131298943;
      View overlayView = rootView.findViewById(2131298943);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131299596;
      KiwiImageView micIcon = rootView.findViewById(2131299596);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131299597;
      KiwiImageView faceIcon = rootView.findViewById(2131299597);
      if (faceIcon == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by lookup; a root of another type throws
      // ClassCastException here, after all earlier lookups have already succeeded.
      PCLandscapeInputView landscapeInput = (PCLandscapeInputView) rootView;

      id = 2131299924;
      LandscapePubPunchLineView punchLineView = rootView.findViewById(2131299924);
      if (punchLineView == null) {
        break missingId;
      }

      id = 2131300131;
      LinearLayout punchLineLayout = rootView.findViewById(2131300131);
      if (punchLineLayout == null) {
        break missingId;
      }

      id = 2131300748;
      RelativeLayout inputRow = rootView.findViewById(2131300748);
      if (inputRow == null) {
        break missingId;
      }

      id = 2131301098;
      View shadowView = rootView.findViewById(2131301098);
      if (shadowView == null) {
        break missingId;
      }

      id = 2131301099;
      View dividerView = rootView.findViewById(2131301099);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131301307;
      FrameLayout emoticonContainer = rootView.findViewById(2131301307);
      if (emoticonContainer == null) {
        break missingId;
      }

      id = 2131301312;
      SmilePagerContainer smilePagerContainer = rootView.findViewById(2131301312);
      if (smilePagerContainer == null) {
        break missingId;
      }

      id = 2131301704;
      InputEditText inputEditText = rootView.findViewById(2131301704);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131301705;
      KiwiButton sendButton = rootView.findViewById(2131301705);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131301727;
      PubPCPunchLineView pubPunchLineView = rootView.findViewById(2131301727);
      if (pubPunchLineView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, which is why rootView and landscapeInput
      // refer to one object.
      return new ViewLanscapePcInputBinding((PCLandscapeInputView) rootView, gptBarrageLine,
          separatorView, bottomContainer, badgeView, imageButton, colorEntranceView, frameContainer,
          hotBarrageEntranceView, emoticonIcon, gifIcon, atIcon, voiceIcon, moreIcon,
          associatedBulletView, toolbarLayout, topBar, closeIcon, panelLayout, leftContainer,
          rightContainer, hotBarrageContainer, overlayView, micIcon, faceIcon, landscapeInput,
          punchLineView, punchLineLayout, inputRow, shadowView, dividerView, emoticonContainer,
          smilePagerContainer, inputEditText, sendButton, pubPunchLineView);
    }
    // Turns the recorded id into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not a dedicated type, so a caller that wants
    // to recover must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
