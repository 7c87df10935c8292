/*
 * Holds typed references to four children of one inflated layout and to its ConstraintLayout root.
 * Either inflate method creates the layout and passes the new root to bind, which can also be
 * called directly on a root inflated elsewhere. Lookups run in a fixed order and stop at the first
 * absent child, which throws rather than returning a partly filled binding.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftMarqueeTextView;
import com.duowan.kiwi.ui.widget.KiwiFrameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;

public final class LayoutGiftInfoPortraitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final KiwiFrameView frameView;

    @NonNull
    public final NobleAvatarViewWithPendant avatarView;

    @NonNull
    public final GiftMarqueeTextView marqueeText;

    public LayoutGiftInfoPortraitBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull View anchorView,
                                     @NonNull KiwiFrameView frameView,
                                     @NonNull NobleAvatarViewWithPendant avatarView,
                                     @NonNull GiftMarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftInfoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so placing the returned root is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftInfoPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself; the
        // attachToParent flag is then applied with addView.
        View root = inflater.inflate(2131494766, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftInfoPortraitBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block for the throw below, carrying the ID of the lookup that
        // came back null; the block can end normally only through the return.
        missingId: {
            id = 2131299814;
            View anchorView = rootView.findViewById(id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131299815;
            KiwiFrameView frameView = (KiwiFrameView) rootView.findViewById(id);
            if (frameView == null) {
                break missingId;
            }

            id = 2131299816;
            NobleAvatarViewWithPendant avatarView = (NobleAvatarViewWithPendant) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131303897;
            // The marquee text is found through 2131303897, so if the first three children are
            // present but this one is missing, the exception reports that ID's resource name.
            GiftMarqueeTextView marqueeText = (GiftMarqueeTextView) rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            return new LayoutGiftInfoPortraitBinding((ConstraintLayout) rootView, anchorView, frameView,
                    avatarView, marqueeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
