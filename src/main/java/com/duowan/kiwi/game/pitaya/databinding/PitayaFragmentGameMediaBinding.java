/*
 * Keeps references to the child views of a media layout, among them a barrage surface view, a
 * subscribe button and several frames, layouts and text views, found once by resource id. inflate
 * always attaches the layout directly into the caller's parent and then binds against that parent,
 * so rootView and getRoot are the parent ViewGroup, not a separate layout root. bind can also be
 * called on any view whose subtree already holds every id. bind performs 24 lookups in one pass
 * and either returns a complete instance or throws for the first view it cannot find. The
 * constructor stores what it is given and checks nothing.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.barrage.api.BarrageGLSurfaceViewForLiveRoom;
import com.duowan.kiwi.basesubscribe.api.agent.AgentPortraitSubscribeButton;
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class PitayaFragmentGameMediaBinding implements ViewBinding {
    @NonNull
    public final AutoAdjustFrameLayout gameMediaPlayerArea;

    @NonNull
    public final BarrageGLSurfaceViewForLiveRoom barrageView;

    @NonNull
    public final BLTextView gameChatInputLandscape;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final BLConstraintLayout firstLayout;

    @NonNull
    public final ImageView gameBackLanscape;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView gameMediaRefresh;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final ImageView gameMediaPause;

    @NonNull
    public final FrameLayout gameNaviagtionComponentContainerLandscape;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final BLConstraintLayout layout;

    @NonNull
    public final RoundCornerImageView roundCornerImage;

    @NonNull
    public final BLTextView secondBlText;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final BLConstraintLayout secondLayout;

    @NonNull
    public final ImageView gameGiftButtonLandscape;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AgentPortraitSubscribeButton gameSubscribeLandscape;

    @NonNull
    public final ImageView gameMediaFullscreen;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final TextView thirdText;

    /**
     * Typed as plain View, not a layout class, because bind accepts any view and, when reached
     * through inflate, receives the caller's parent; nothing here casts it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters follow the order in which bind looks the views up, not the order in which the
     * fields are declared. Many parameters share a type, such as ImageView, TextView, FrameLayout
     * and BLConstraintLayout, so swapping two of the same type still compiles but stores the wrong
     * view in a field.
     */
    public PitayaFragmentGameMediaBinding(@NonNull View rootView,
            @NonNull BLConstraintLayout layout, @NonNull RoundCornerImageView roundCornerImage,
            @NonNull ImageView gameBackLanscape, @NonNull BarrageGLSurfaceViewForLiveRoom barrageView,
            @NonNull TextView firstText, @NonNull BLTextView gameChatInputLandscape,
            @NonNull ImageView gameGiftButtonLandscape, @NonNull BLTextView secondBlText,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull ImageView gameMediaFullscreen, @NonNull BLConstraintLayout firstLayout,
            @NonNull BLConstraintLayout secondLayout, @NonNull ImageView gameMediaPause,
            @NonNull AutoAdjustFrameLayout gameMediaPlayerArea, @NonNull TextView secondText,
            @NonNull ImageView gameMediaRefresh, @NonNull FrameLayout thirdFrame,
            @NonNull View separatorView, @NonNull TextView thirdText,
            @NonNull FrameLayout gameNaviagtionComponentContainerLandscape, @NonNull TextView fourthText,
            @NonNull TextView fifthText, @NonNull AgentPortraitSubscribeButton gameSubscribeLandscape) {
        this.rootView = rootView;
        this.layout = layout;
        this.roundCornerImage = roundCornerImage;
        this.gameBackLanscape = gameBackLanscape;
        this.barrageView = barrageView;
        this.firstText = firstText;
        this.gameChatInputLandscape = gameChatInputLandscape;
        this.gameGiftButtonLandscape = gameGiftButtonLandscape;
        this.secondBlText = secondBlText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.gameMediaFullscreen = gameMediaFullscreen;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.gameMediaPause = gameMediaPause;
        this.gameMediaPlayerArea = gameMediaPlayerArea;
        this.secondText = secondText;
        this.gameMediaRefresh = gameMediaRefresh;
        this.thirdFrame = thirdFrame;
        this.separatorView = separatorView;
        this.thirdText = thirdText;
        this.gameNaviagtionComponentContainerLandscape = gameNaviagtionComponentContainerLandscape;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.gameSubscribeLandscape = gameSubscribeLandscape;
    }

    @NonNull
    public static PitayaFragmentGameMediaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131298519;

            BLConstraintLayout layout = (BLConstraintLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131298523;

            RoundCornerImageView roundCornerImage = (RoundCornerImageView) rootView.findViewById(id);
            if (roundCornerImage == null) {
                break missingId;
            }

            id = 2131298524;

            ImageView gameBackLanscape = (ImageView) rootView.findViewById(id);
            if (gameBackLanscape == null) {
                break missingId;
            }

            id = 2131298525;

            BarrageGLSurfaceViewForLiveRoom barrageView = (BarrageGLSurfaceViewForLiveRoom) rootView.findViewById(id);
            if (barrageView == null) {
                break missingId;
            }

            id = 2131298533;

            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298534;

            BLTextView gameChatInputLandscape = (BLTextView) rootView.findViewById(id);
            if (gameChatInputLandscape == null) {
                break missingId;
            }

            id = 2131298546;

            ImageView gameGiftButtonLandscape = (ImageView) rootView.findViewById(id);
            if (gameGiftButtonLandscape == null) {
                break missingId;
            }

            id = 2131298556;

            BLTextView secondBlText = (BLTextView) rootView.findViewById(id);
            if (secondBlText == null) {
                break missingId;
            }

            id = 2131298557;

            FrameLayout firstFrame = (FrameLayout) rootView.findViewById(id);
            if (firstFrame == null) {
                break missingId;
            }

            id = 2131298558;

            FrameLayout secondFrame = (FrameLayout) rootView.findViewById(id);
            if (secondFrame == null) {
                break missingId;
            }

            id = 2131298559;

            ImageView gameMediaFullscreen = (ImageView) rootView.findViewById(id);
            if (gameMediaFullscreen == null) {
                break missingId;
            }

            id = 2131298560;

            BLConstraintLayout firstLayout = (BLConstraintLayout) rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131298561;

            BLConstraintLayout secondLayout = (BLConstraintLayout) rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131298562;

            ImageView gameMediaPause = (ImageView) rootView.findViewById(id);
            if (gameMediaPause == null) {
                break missingId;
            }

            id = 2131298563;

            AutoAdjustFrameLayout gameMediaPlayerArea = (AutoAdjustFrameLayout) rootView.findViewById(id);
            if (gameMediaPlayerArea == null) {
                break missingId;
            }

            id = 2131298564;

            TextView secondText = (TextView) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131298565;

            ImageView gameMediaRefresh = (ImageView) rootView.findViewById(id);
            if (gameMediaRefresh == null) {
                break missingId;
            }

            id = 2131298566;

            FrameLayout thirdFrame = (FrameLayout) rootView.findViewById(id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = 2131298567;

            // No cast here, so a view of any class under this id is accepted; this lookup can only
            // fail by returning null.
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131298568;

            TextView thirdText = (TextView) rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131298571;

            FrameLayout gameNaviagtionComponentContainerLandscape = (FrameLayout) rootView.findViewById(id);
            if (gameNaviagtionComponentContainerLandscape == null) {
                break missingId;
            }

            id = 2131298573;

            TextView fourthText = (TextView) rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131298590;

            TextView fifthText = (TextView) rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131298599;

            AgentPortraitSubscribeButton gameSubscribeLandscape = (AgentPortraitSubscribeButton) rootView.findViewById(id);
            if (gameSubscribeLandscape == null) {
                break missingId;
            }

            // Only reached when all 24 lookups succeeded, so every field of the new instance is
            // non-null, as its annotations state.
            return new PitayaFragmentGameMediaBinding(rootView, layout, roundCornerImage, gameBackLanscape,
                    barrageView, firstText, gameChatInputLandscape, gameGiftButtonLandscape, secondBlText, firstFrame,
                    secondFrame, gameMediaFullscreen, firstLayout, secondLayout, gameMediaPause, gameMediaPlayerArea,
                    secondText, gameMediaRefresh, thirdFrame, separatorView, thirdText, gameNaviagtionComponentContainerLandscape,
                    fourthText, fifthText, gameSubscribeLandscape);
        }
        // Example: if the barrage view lookup returns null, id still holds the value set just
        // before it, the three views found earlier are discarded, and the message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PitayaFragmentGameMediaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the argument's name before anything is inflated, for callers that ignore the
        // @NonNull annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the layout's views to parent, so
        // they become part of parent's subtree.
        inflater.inflate(2131495146, parent);
        // Binds against parent, not the inflated root, so lookups cover everything under parent,
        // including views it held before; if parent already had a view with one of these ids,
        // findViewById may return that view instead.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        // When built through inflate, this is the caller's parent, not the layout's own top-level
        // view.
        return rootView;
    }
}
