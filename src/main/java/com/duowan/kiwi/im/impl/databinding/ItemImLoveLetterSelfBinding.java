/*
 * Binds a layout with a RelativeLayout root holding an avatar view, an AnimatableTextView, a
 * LinearLayout and an ImageButton. It follows the same path as ItemImLoveLetterBinding: inflate
 * hands the root to bind, which resolves the children by id in a fixed order; the first three ids
 * match that class's, but the third is expected here as a LinearLayout, and the fourth is extra.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

public final class ItemImLoveLetterSelfBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NobleAvatarWithBadgeView avatarView;

    @NonNull
    public final AnimatableTextView animatedText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButton actionButton;

    /**
     * Holds the views as passed; only bind checks that they exist.
     */
    public ItemImLoveLetterSelfBinding(@NonNull RelativeLayout rootView,
            @NonNull NobleAvatarWithBadgeView avatarView,
            @NonNull AnimatableTextView animatedText, @NonNull LinearLayout contentLayout,
            @NonNull ImageButton actionButton) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.animatedText = animatedText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImLoveLetterSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImLoveLetterSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; addView below attaches on request and then needs a
        // non-null parent.
        View root = inflater.inflate(2131494571, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImLoveLetterSelfBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so the exception after the block names the missing
        // view.
        int id;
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

            id = 2131299228;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // Looked up last, so when both this and an earlier view are absent the error names the
            // earlier one.
            id = 2131300905;
            ImageButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout throws ClassCastException if the layout's
            // root is another type.
            return new ItemImLoveLetterSelfBinding((RelativeLayout) rootView, avatarView, animatedText, contentLayout, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
