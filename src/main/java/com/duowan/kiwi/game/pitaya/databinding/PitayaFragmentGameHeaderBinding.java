/*
 * Finds a fixed set of child views of a header layout by resource id and keeps them in final
 * fields, so callers use a field instead of calling findViewById again. Either inflate overload
 * builds the view tree and passes its root to bind. bind does every lookup and either returns a
 * filled instance or throws. The constructor only stores references and checks nothing. The root
 * must be a ConstraintLayout, because bind casts it to one, and getRoot returns that same root.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basesubscribe.api.agent.AgentPortraitSubscribeButton;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.noober.background.view.BLView;

public final class PitayaFragmentGameHeaderBinding implements ViewBinding {
    @NonNull
    public final BLView gameAnchorCover;

    @NonNull
    public final ImageView gameHeaderMore;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RoundCornerImageView roundCornerImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView gameIconBack;

    @NonNull
    public final AgentPortraitSubscribeButton gameHeaderSubscribe;

    @NonNull
    public final TextView gameAnchorVip;

    /**
     * Holds the view passed to bind, cast to ConstraintLayout; a root of any other class fails
     * that cast before any lookup runs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public PitayaFragmentGameHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerImageView roundCornerImage, @NonNull BLView gameAnchorCover,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView gameAnchorVip,
            @NonNull ImageView gameHeaderMore, @NonNull AgentPortraitSubscribeButton gameHeaderSubscribe,
            @NonNull ImageView gameIconBack) {
        this.rootView = rootView;
        this.roundCornerImage = roundCornerImage;
        this.gameAnchorCover = gameAnchorCover;
        this.firstText = firstText;
        this.secondText = secondText;
        this.gameAnchorVip = gameAnchorVip;
        this.gameHeaderMore = gameHeaderMore;
        this.gameHeaderSubscribe = gameHeaderSubscribe;
        this.gameIconBack = gameIconBack;
    }

    @NonNull
    public static PitayaFragmentGameHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131298517;

            RoundCornerImageView roundCornerImage = (RoundCornerImageView) rootView.findViewById(id);
            if (roundCornerImage == null) {
                break missingId;
            }

            id = 2131298518;

            BLView gameAnchorCover = (BLView) rootView.findViewById(id);
            if (gameAnchorCover == null) {
                break missingId;
            }

            id = 2131298520;

            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298521;

            TextView secondText = (TextView) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131298522;

            TextView gameAnchorVip = (TextView) rootView.findViewById(id);
            if (gameAnchorVip == null) {
                break missingId;
            }

            id = 2131298548;

            ImageView gameHeaderMore = (ImageView) rootView.findViewById(id);
            if (gameHeaderMore == null) {
                break missingId;
            }

            id = 2131298549;

            AgentPortraitSubscribeButton gameHeaderSubscribe = (AgentPortraitSubscribeButton) rootView.findViewById(id);
            if (gameHeaderSubscribe == null) {
                break missingId;
            }

            id = 2131298550;

            ImageView gameIconBack = (ImageView) rootView.findViewById(id);
            if (gameIconBack == null) {
                break missingId;
            }

            return new PitayaFragmentGameHeaderBinding((ConstraintLayout) rootView, roundCornerImage,
                    gameAnchorCover, firstText, secondText, gameAnchorVip, gameHeaderMore, gameHeaderSubscribe,
                    gameIconBack);
        }
        // Only a break reaches this line; it turns the numeric id left by the failed step into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PitayaFragmentGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaFragmentGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off here, so inflate returns the layout's own root rather than the
        // parent; bind then always receives that root, and attaching, when asked for, happens
        // separately through addView.
        View root = inflater.inflate(2131495145, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
