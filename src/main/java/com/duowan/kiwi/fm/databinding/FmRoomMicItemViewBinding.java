/*
 * Binds the mic item layout, which is inflated directly into a caller-supplied parent, to typed
 * references for nineteen child views plus the root. inflate fills the parent and then calls bind
 * on that parent. bind finds each child by id in a fixed order and builds the binding only if
 * every lookup succeeds. If any view is missing, bind fails with a NullPointerException that names
 * the resource of the first missing view. The parent therefore serves as the binding's root, so
 * callers must give a container that holds nothing else with these ids.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomMicSpeakingView;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.AutoLoopAnimationView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomMicItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AutoLoopAnimationView loopAnimationView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AutoLoopAnimationView effectAnimationView;

  @NonNull
  public final KiwiImageView frameImageView;

  @NonNull
  public final KiwiImageView iconImageView;

  @NonNull
  public final AlternateBoldTextView nameTextView;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final KiwiImageView statusImageView;

  @NonNull
  public final MasterLevelTagView masterLevelTagView;

  @NonNull
  public final FrescoFileWebpView webpView;

  @NonNull
  public final FMRoomMicSpeakingView micSpeakingView;

  @NonNull
  public final KiwiImageView muteImageView;

  @NonNull
  public final KiwiText scoreText;

  @NonNull
  public final KiwiImageView hostImageView;

  @NonNull
  public final ReceptionLevelTagView receptionLevelTagView;

  @NonNull
  public final KiwiImageView badgeImageView;

  @NonNull
  public final KiwiImageView decorImageView;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees every one of
   * them is non-null.
   */
  public FmRoomMicItemViewBinding(@NonNull View rootView, @NonNull CircleImageView avatarView,
      @NonNull AutoLoopAnimationView loopAnimationView, @NonNull FrameLayout badgeContainer,
      @NonNull View overlayView, @NonNull AutoLoopAnimationView effectAnimationView,
      @NonNull KiwiImageView frameImageView, @NonNull KiwiImageView iconImageView,
      @NonNull AlternateBoldTextView nameTextView, @NonNull FrameLayout infoContainer,
      @NonNull KiwiImageView statusImageView, @NonNull MasterLevelTagView masterLevelTagView,
      @NonNull FrescoFileWebpView webpView, @NonNull FMRoomMicSpeakingView micSpeakingView,
      @NonNull KiwiImageView muteImageView, @NonNull KiwiText scoreText,
      @NonNull KiwiImageView hostImageView, @NonNull ReceptionLevelTagView receptionLevelTagView,
      @NonNull KiwiImageView badgeImageView, @NonNull KiwiImageView decorImageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.loopAnimationView = loopAnimationView;
    this.badgeContainer = badgeContainer;
    this.overlayView = overlayView;
    this.effectAnimationView = effectAnimationView;
    this.frameImageView = frameImageView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.infoContainer = infoContainer;
    this.statusImageView = statusImageView;
    this.masterLevelTagView = masterLevelTagView;
    this.webpView = webpView;
    this.micSpeakingView = micSpeakingView;
    this.muteImageView = muteImageView;
    this.scoreText = scoreText;
    this.hostImageView = hostImageView;
    this.receptionLevelTagView = receptionLevelTagView;
    this.badgeImageView = badgeImageView;
    this.decorImageView = decorImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no unattached variant, because the inflated views are added straight into parent and
   * parent becomes the root of the binding.
   */
  @NonNull
  public static FmRoomMicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a named message, before inflation; otherwise inflate would not
    // attach anything and the failure would come later, in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated hierarchy to
    // parent, so the views that bind looks up sit under parent.
    inflater.inflate(2131493606, parent);
    // getRoot of the result returns parent itself, not a child created by this call.
    return bind(parent);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView may be the layout's container
   * or any ancestor of it. A view that has a matching id but a different class makes the typed
   * assignment throw ClassCastException, not the missing-view exception. The id that the avatar
   * lookup uses is also used in FmRoomMicQueueItemViewBinding for a NobleAvatarNewView, and the id
   * used for scoreText also appears there; each lookup is scoped to the rootView it is given.
   */
  @NonNull
  public static FmRoomMicItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call; reaching
    // the end of the block means all nineteen views were found.
    missingId: {
      // Each id is assigned before its lookup, so at a break id still holds the id that failed.
      // For example, if the first four views are present and effectAnimationView is absent, id is
      // 2131297902 when the block exits.
      id = 2131296595;
      CircleImageView avatarView = rootView.findViewById(2131296595);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296873;
      AutoLoopAnimationView loopAnimationView = rootView.findViewById(2131296873);
      if (loopAnimationView == null) {
        break missingId;
      }

      id = 2131297323;
      FrameLayout badgeContainer = rootView.findViewById(2131297323);
      if (badgeContainer == null) {
        break missingId;
      }

      id = 2131297512;
      View overlayView = rootView.findViewById(2131297512);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131297902;
      AutoLoopAnimationView effectAnimationView = rootView.findViewById(2131297902);
      if (effectAnimationView == null) {
        break missingId;
      }

      id = 2131297912;
      KiwiImageView frameImageView = rootView.findViewById(2131297912);
      if (frameImageView == null) {
        break missingId;
      }

      id = 2131298848;
      KiwiImageView iconImageView = rootView.findViewById(2131298848);
      if (iconImageView == null) {
        break missingId;
      }

      id = 2131298871;
      AlternateBoldTextView nameTextView = rootView.findViewById(2131298871);
      if (nameTextView == null) {
        break missingId;
      }

      id = 2131298873;
      FrameLayout infoContainer = rootView.findViewById(2131298873);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131299712;
      KiwiImageView statusImageView = rootView.findViewById(2131299712);
      if (statusImageView == null) {
        break missingId;
      }

      id = 2131300643;
      MasterLevelTagView masterLevelTagView = rootView.findViewById(2131300643);
      if (masterLevelTagView == null) {
        break missingId;
      }

      id = 2131300757;
      FrescoFileWebpView webpView = rootView.findViewById(2131300757);
      if (webpView == null) {
        break missingId;
      }

      id = 2131300768;
      FMRoomMicSpeakingView micSpeakingView = rootView.findViewById(2131300768);
      if (micSpeakingView == null) {
        break missingId;
      }

      id = 2131300772;
      KiwiImageView muteImageView = rootView.findViewById(2131300772);
      if (muteImageView == null) {
        break missingId;
      }

      id = 2131301122;
      KiwiText scoreText = rootView.findViewById(2131301122);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131301136;
      KiwiImageView hostImageView = rootView.findViewById(2131301136);
      if (hostImageView == null) {
        break missingId;
      }

      id = 2131301903;
      ReceptionLevelTagView receptionLevelTagView = rootView.findViewById(2131301903);
      if (receptionLevelTagView == null) {
        break missingId;
      }

      id = 2131302455;
      KiwiImageView badgeImageView = rootView.findViewById(2131302455);
      if (badgeImageView == null) {
        break missingId;
      }

      id = 2131302636;
      KiwiImageView decorImageView = rootView.findViewById(2131302636);
      if (decorImageView == null) {
        break missingId;
      }

      // Only reached once every lookup above has returned a non-null view, so every field of the
      // binding is filled.
      return new FmRoomMicItemViewBinding(rootView, avatarView, loopAnimationView, badgeContainer,
          overlayView, effectAnimationView, frameImageView, iconImageView, nameTextView,
          infoContainer, statusImageView, masterLevelTagView, webpView, micSpeakingView,
          muteImageView, scoreText, hostImageView, receptionLevelTagView, badgeImageView,
          decorImageView);
    }
    // Only the first missing view is reported, because lookups stop at the first null even when
    // several views are absent. getResourceName throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
