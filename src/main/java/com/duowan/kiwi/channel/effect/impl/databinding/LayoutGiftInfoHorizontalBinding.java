/*
 * Binds the children of one inflated layout to typed final fields, so callers reach them without
 * repeated findViewById calls. The inflate methods create the layout and hand its root to bind,
 * and a caller with a root inflated elsewhere can call bind directly. bind looks up each child by
 * ID in a fixed order and throws on the first one that is absent, so any instance it returns holds
 * all five children non-null. getRoot returns the ConstraintLayout root, which the caller adds to
 * a hierarchy unless inflate already attached it.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiFrameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SimpleMarqueeTextView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutGiftInfoHorizontalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final KiwiFrameView frameView;

    @NonNull
    public final NobleAvatarViewWithPendant avatarView;

    @NonNull
    public final KiwiText textView;

    @NonNull
    public final SimpleMarqueeTextView marqueeText;

    public LayoutGiftInfoHorizontalBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View anchorView,
                                           @NonNull KiwiFrameView frameView,
                                           @NonNull NobleAvatarViewWithPendant avatarView,
                                           @NonNull KiwiText textView,
                                           @NonNull SimpleMarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.textView = textView;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftInfoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached, so
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftInfoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching and makes it return the layout's own
        // root instead of parent, while a non-null parent still supplies layout params; attaching
        // is then done by hand below.
        View root = inflater.inflate(2131494765, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftInfoHorizontalBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a failed lookup leaves it holding the missing ID: if
        // avatarView is absent, the break fires with id at 2131299816 and the exception names that
        // resource.
        int id;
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
            KiwiText textView = (KiwiText) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = 2131303898;
            SimpleMarqueeTextView marqueeText = (SimpleMarqueeTextView) rootView.findViewById(id);
            if (marqueeText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new LayoutGiftInfoHorizontalBinding((ConstraintLayout) rootView, anchorView,
                    frameView, avatarView, textView, marqueeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
