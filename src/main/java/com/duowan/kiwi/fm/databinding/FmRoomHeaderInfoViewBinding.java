/*
 * Holds typed references to 21 views of one layout, built either by inflating that layout straight
 * into a caller-supplied parent or by searching an existing view tree. inflate adds the layout's
 * views to the parent and then hands that same parent to bind, so the parent becomes rootView and
 * every lookup searches the parent's whole subtree. bind resolves the views in a fixed order and
 * passes them positionally to the constructor. The first lookup that comes back null ends the
 * search and raises a NullPointerException naming the absent resource. Once built, the fields
 * never change.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansAndGuardButtonView;
import com.duowan.kiwi.basesubscribe.api.agent.AgentPortraitSubscribeButton;
import com.duowan.kiwi.fm.view.FMPresenterSpeakingView;
import com.duowan.kiwi.ranklist.api.entrance.MarqueeViewSwitcher;
import com.duowan.kiwi.ui.RoundFrameLayout;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SimpleMarqueeTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLLinearLayout;

/**
 * Every field is final and set only in the constructor, so a binding keeps pointing at the views
 * found when it was built; binding a new tree needs a new instance.
 */
public final class FmRoomHeaderInfoViewBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a specific layout class because inflate stores the caller's
   * parent here, which can be any ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NobleAvatarViewWithPendant avatarView;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final BLLinearLayout actionLayout;

  @NonNull
  public final KiwiImageView levelImage;

  @NonNull
  public final SimpleMarqueeTextView nameMarqueeText;

  @NonNull
  public final MarqueeViewSwitcher marqueeSwitcher;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiImageView coverImage;

  @NonNull
  public final RoundFrameLayout followFrame;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiAnimationView liveAnimation;

  @NonNull
  public final KiwiAnimationView micAnimation;

  @NonNull
  public final AgentPortraitSubscribeButton subscribeButton;

  @NonNull
  public final FansAndGuardButtonView fansButton;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final FMPresenterSpeakingView speakingView;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Several parameters
   * share a type (three KiwiImageView, two KiwiAnimationView, two KiwiText, two LinearLayout), so
   * a swapped argument still compiles and silently binds the wrong view. No null checks happen
   * here; the non-null guarantee comes from bind.
   */
  public FmRoomHeaderInfoViewBinding(@NonNull View rootView,
      @NonNull NobleAvatarViewWithPendant avatarView, @NonNull FrameLayout frameContainer,
      @NonNull View overlayView, @NonNull LinearLayout infoLayout,
      @NonNull KiwiImageView badgeImage, @NonNull KiwiImageView levelImage,
      @NonNull MarqueeViewSwitcher marqueeSwitcher, @NonNull LinearLayout tagLayout,
      @NonNull KiwiAnimationView liveAnimation, @NonNull KiwiAnimationView micAnimation,
      @NonNull SimpleMarqueeTextView nameMarqueeText, @NonNull KiwiText subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull FMPresenterSpeakingView speakingView,
      @NonNull KiwiImageView coverImage, @NonNull AgentPortraitSubscribeButton subscribeButton,
      @NonNull RoundFrameLayout followFrame, @NonNull FansAndGuardButtonView fansButton,
      @NonNull KiwiText titleText, @NonNull BLLinearLayout actionLayout,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.frameContainer = frameContainer;
    this.overlayView = overlayView;
    this.infoLayout = infoLayout;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.marqueeSwitcher = marqueeSwitcher;
    this.tagLayout = tagLayout;
    this.liveAnimation = liveAnimation;
    this.micAnimation = micAnimation;
    this.nameMarqueeText = nameMarqueeText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.speakingView = speakingView;
    this.coverImage = coverImage;
    this.subscribeButton = subscribeButton;
    this.followFrame = followFrame;
    this.fansButton = fansButton;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.listView = listView;
  }

  /**
   * After inflate this is the parent that was passed in, not a view created from the layout, so
   * detaching the root detaches the caller's container along with anything else it holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomHeaderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate only attaches when a parent is given, and
    // bind needs that parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form adds the layout's views to parent and returns parent, so the return
    // value is ignored and parent itself is bound. Calling this twice on one parent adds a second
    // copy, and bind then resolves whichever copy the search reaches first.
    inflater.inflate(2131493597, parent);
    return bind(parent);
  }

  @NonNull
  public static FmRoomHeaderInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block and skips every later lookup, with id still holding the
    // value that failed; reaching the return means all 21 views were found. For example, if the
    // eighth lookup (tagLayout) returns null, the thirteen lookups after it never run.
    missingId: {
      id = 2131296595;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared local type, so a view of another class under this id throws ClassCastException
      // here instead of taking the missing-view path.
      NobleAvatarViewWithPendant avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296596;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296616;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131296631;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131296731;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131298947;
      KiwiImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = 2131298949;
      MarqueeViewSwitcher marqueeSwitcher = rootView.findViewById(id);
      if (marqueeSwitcher == null) {
        break missingId;
      }

      id = 2131298955;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131300398;
      KiwiAnimationView liveAnimation = rootView.findViewById(id);
      if (liveAnimation == null) {
        break missingId;
      }

      id = 2131300399;
      KiwiAnimationView micAnimation = rootView.findViewById(id);
      if (micAnimation == null) {
        break missingId;
      }

      id = 2131301122;
      SimpleMarqueeTextView nameMarqueeText = rootView.findViewById(id);
      if (nameMarqueeText == null) {
        break missingId;
      }

      id = 2131301581;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131301609;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131301614;
      FMPresenterSpeakingView speakingView = rootView.findViewById(id);
      if (speakingView == null) {
        break missingId;
      }

      id = 2131302455;
      KiwiImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131302738;
      AgentPortraitSubscribeButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = 2131302747;
      RoundFrameLayout followFrame = rootView.findViewById(id);
      if (followFrame == null) {
        break missingId;
      }

      id = 2131302776;
      FansAndGuardButtonView fansButton = rootView.findViewById(id);
      if (fansButton == null) {
        break missingId;
      }

      id = 2131304388;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131304393;
      BLLinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131304592;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FmRoomHeaderInfoViewBinding(rootView, avatarView, frameContainer, overlayView,
          infoLayout, badgeImage, levelImage, marqueeSwitcher, tagLayout, liveAnimation,
          micAnimation, nameMarqueeText, subtitleText, contentLayout, speakingView, coverImage,
          subscribeButton, followFrame, fansButton, titleText, actionLayout, listView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message points
    // at a named entry; an id unknown to these resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
