/*
 * Wraps a mic-area layout that is inflated straight into a caller-supplied parent, giving typed,
 * non-null references to four seat views, an avatar, a badge, an info row, an effect container and
 * a PK animation view. inflate attaches the layout's views to the parent and then hands that same
 * parent to bind, so the parent becomes rootView. bind looks up each child by ID in a fixed order
 * and builds the binding only when all ten are found. The first missing one stops the chain, and
 * its resource name is reported in a NullPointerException.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomPKAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;

/**
 * Each field points at a view found under rootView during bind, and nothing here searches the
 * hierarchy again, so a binding reflects the views present when it was made.
 */
public final class FmRoomMicViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final KiwiImageView badgeImage;
    @NonNull
    public final FrameLayout effectContainer;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final KiwiImageView micAvatarImage;
    @NonNull
    public final LinearLayout micLayout;
    @NonNull
    public final View micSeatFour;
    @NonNull
    public final View micSeatOne;
    @NonNull
    public final View micSeatThree;
    @NonNull
    public final View micSeatTwo;
    @NonNull
    public final FMRoomPKAnimationView pkAnimationView;

    /**
     * Arguments arrive in bind's lookup order, which differs from the field declaration order; the
     * four seat views share the View type, so swapping two of them would compile and silently bind
     * the wrong seat.
     */
    public FmRoomMicViewBinding(@NonNull View rootView, @NonNull LinearLayout micLayout, @NonNull FMRoomPKAnimationView pkAnimationView, @NonNull KiwiImageView micAvatarImage, @NonNull View micSeatOne, @NonNull View micSeatTwo, @NonNull View micSeatThree, @NonNull View micSeatFour, @NonNull LinearLayout infoLayout, @NonNull KiwiImageView badgeImage, @NonNull FrameLayout effectContainer) {
        this.rootView = rootView;
        this.micLayout = micLayout;
        this.pkAnimationView = pkAnimationView;
        this.micAvatarImage = micAvatarImage;
        this.micSeatOne = micSeatOne;
        this.micSeatTwo = micSeatTwo;
        this.micSeatThree = micSeatThree;
        this.micSeatFour = micSeatFour;
        this.infoLayout = infoLayout;
        this.badgeImage = badgeImage;
        this.effectContainer = effectContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // When created through inflate this is the parent that was passed in, not a separately
        // inflated root.
        return this.rootView;
    }

    @NonNull
    public static FmRoomMicViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The two-argument inflate has no detached option, so a null parent is rejected up front
        // with a NullPointerException whose message is "parent".
        if (viewGroup != null) {
            // The two-argument LayoutInflater.inflate attaches the inflated content to viewGroup,
            // which is why bind searches the parent itself for the child IDs.
            layoutInflater.inflate(2131493613, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static FmRoomMicViewBinding bind(@NonNull View view) {
        // i is updated before each lookup so that a failure names the first ID not found; e.g. if
        // micLayout and pkAnimationView are found but micAvatarImage is not, i holds 2131298412
        // when the throw runs.
        int i = 2131297765;
        LinearLayout micLayout = (LinearLayout) view.findViewById(2131297765);
        if (micLayout != null) {
            i = 2131298411;
            FMRoomPKAnimationView pkAnimationView = (FMRoomPKAnimationView) view.findViewById(2131298411);
            if (pkAnimationView != null) {
                i = 2131298412;
                KiwiImageView micAvatarImage = (KiwiImageView) view.findViewById(2131298412);
                if (micAvatarImage != null) {
                    i = 2131298441;
                    View micSeatOne = view.findViewById(2131298441);
                    if (micSeatOne != null) {
                        i = 2131298442;
                        View micSeatTwo = view.findViewById(2131298442);
                        if (micSeatTwo != null) {
                            i = 2131298443;
                            View micSeatThree = view.findViewById(2131298443);
                            if (micSeatThree != null) {
                                i = 2131298444;
                                View micSeatFour = view.findViewById(2131298444);
                                if (micSeatFour != null) {
                                    i = 2131300758;
                                    LinearLayout infoLayout = (LinearLayout) view.findViewById(2131300758);
                                    if (infoLayout != null) {
                                        i = 2131302012;
                                        KiwiImageView badgeImage = (KiwiImageView) view.findViewById(2131302012);
                                        if (badgeImage != null) {
                                            i = 2131302018;
                                            FrameLayout effectContainer = (FrameLayout) view.findViewById(2131302018);
                                            if (effectContainer != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null; view is stored without a cast, so any
                                                // View type is accepted as the root.
                                                return new FmRoomMicViewBinding(view, micLayout, pkAnimationView, micAvatarImage, micSeatOne, micSeatTwo, micSeatThree, micSeatFour, infoLayout, badgeImage, effectContainer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null; getResourceName turns the saved ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
