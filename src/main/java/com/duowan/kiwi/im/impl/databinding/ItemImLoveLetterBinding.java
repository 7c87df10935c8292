/*
 * Binds a layout rooted in a RelativeLayout that holds a NobleAvatarWithBadgeView, an
 * AnimatableTextView and a FrameLayout container. inflate passes the inflated root to bind, which
 * finds the three children by id in that order and throws a NullPointerException naming the first
 * one not found.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

public final class ItemImLoveLetterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NobleAvatarWithBadgeView avatarView;

    @NonNull
    public final AnimatableTextView animatedText;

    @NonNull
    public final FrameLayout container;

    public ItemImLoveLetterBinding(@NonNull RelativeLayout rootView,
            @NonNull NobleAvatarWithBadgeView avatarView,
            @NonNull AnimatableTextView animatedText, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.animatedText = animatedText;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, gets the view only through addView below, and only when
        // attachToParent is true.
        View root = inflater.inflate(2131494570, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImLoveLetterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id set to that view's id and jumps past the return to the
        // error path.
        missingId: {
            id = 2131296715;
            NobleAvatarWithBadgeView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131299189;
            AnimatableTextView animatedText = rootView.findViewById(id);
            if (animatedText == null) {
                break missingId;
            }

            // The same id is looked up as a LinearLayout in ItemImLoveLetterSelfBinding and
            // ItemImMessageBinding; here the FrameLayout type of the local decides the cast, so
            // the layout must use a FrameLayout under this id.
            id = 2131299228;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            return new ItemImLoveLetterBinding((RelativeLayout) rootView, avatarView, animatedText, container);
        }
        // Builds the message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
