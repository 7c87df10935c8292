/*
 * Binds a layout with a RelativeLayout root and fourteen child views, among them an avatar, a
 * bubble LinearLayout, an AIIMRichTextView, image views, a FrescoFileWebpView, two Space views and
 * two plain Views. inflate creates the layout and passes its root to bind, which resolves every
 * child by id in one fixed sequence and constructs the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first missing id. Several ids are the same
 * ones the love letter bindings look up, each cast here to the type of its own field.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImMessageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NobleAvatarWithBadgeView avatarView;

    @NonNull
    public final LinearLayout bubbleLayout;

    @NonNull
    public final AIIMRichTextView richText;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final View divider;

    @NonNull
    public final KiwiText titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final KiwiText subtitleText;

    @NonNull
    public final FrescoFileWebpView webpView;

    @NonNull
    public final KiwiImageView leftImage;

    @NonNull
    public final KiwiImageView rightImage;

    @NonNull
    public final Space startSpace;

    @NonNull
    public final Space endSpace;

    @NonNull
    public final View bottomView;

    /**
     * Stores the root and the fourteen children unchecked; callers using it directly instead of
     * bind must supply non-null views themselves.
     */
    public ItemImMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull NobleAvatarWithBadgeView avatarView, @NonNull LinearLayout bubbleLayout,
            @NonNull AIIMRichTextView richText, @NonNull RatioImageView ratioImage,
            @NonNull View divider, @NonNull KiwiText titleText, @NonNull LinearLayout footerLayout,
            @NonNull KiwiText subtitleText, @NonNull FrescoFileWebpView webpView,
            @NonNull KiwiImageView leftImage, @NonNull KiwiImageView rightImage,
            @NonNull Space startSpace, @NonNull Space endSpace, @NonNull View bottomView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bubbleLayout = bubbleLayout;
        this.richText = richText;
        this.ratioImage = ratioImage;
        this.divider = divider;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.webpView = webpView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView rather than the inflater, so with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(2131494572, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMessageBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it holds the id of the first view
        // not found.
        int id;
        missingId: {
            id = 2131296715;
            NobleAvatarWithBadgeView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131298141;
            LinearLayout bubbleLayout = rootView.findViewById(id);
            if (bubbleLayout == null) {
                break missingId;
            }

            // This id is the one read as an AnimatableTextView in the love letter bindings; here
            // the result must be an AIIMRichTextView or the assignment fails with
            // ClassCastException.
            id = 2131299189;
            AIIMRichTextView richText = rootView.findViewById(id);
            if (richText == null) {
                break missingId;
            }

            id = 2131299213;
            RatioImageView ratioImage = rootView.findViewById(id);
            if (ratioImage == null) {
                break missingId;
            }

            id = 2131299220;
            // divider and bottomView are typed as plain View, so any view type under their ids
            // satisfies the lookup.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = 2131299221;
            KiwiText titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Read as a LinearLayout here, while ItemImLoveLetterBinding reads the same id as a
            // FrameLayout.
            id = 2131299228;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131299252;
            KiwiText subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299255;
            FrescoFileWebpView webpView = rootView.findViewById(id);
            if (webpView == null) {
                break missingId;
            }

            id = 2131299572;
            KiwiImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131299573;
            KiwiImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = 2131302619;
            // Space comes from androidx.legacy.widget, so the view in the layout under this id has
            // to be that class or a subclass.
            Space startSpace = rootView.findViewById(id);
            if (startSpace == null) {
                break missingId;
            }

            id = 2131302621;
            Space endSpace = rootView.findViewById(id);
            if (endSpace == null) {
                break missingId;
            }

            id = 2131304328;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the root is cast to
            // RelativeLayout at this point.
            return new ItemImMessageBinding((RelativeLayout) rootView, avatarView, bubbleLayout, richText, ratioImage, divider, titleText, footerLayout, subtitleText, webpView, leftImage, rightImage, startSpace, endSpace, bottomView);
        }
        // getResourceName converts the failing id into its resource name, e.g. an absent footer
        // layout yields the name of the id tried at the footer step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
