/*
 * Binds a card layout with a cover image, a plain View for the cover's shadow, a title, a top
 * container, a preview container and ten ViewStub placeholders, all merged into a caller's parent.
 * inflate adds the layout's children to the parent and binds against that parent, which becomes
 * rootView. bind resolves fifteen views by id in a fixed order and, at the first one missing,
 * throws with its resource name. The binding is created only when all fifteen are present.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiListCardBinding implements ViewBinding {
    /**
     * When built through inflate, this is the parent passed in, not a view declared in the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout huyauiListCardPreviewContainer;

    @NonNull
    public final ConstraintLayout huyauiListCardTopContainer;

    @NonNull
    public final HuyaText huyauiListCardTitle;

    /**
     * One of ten ViewStub fields. Once a stub is inflated it removes itself from the hierarchy,
     * and this field still points at the detached stub. Later use of the inflated content
     * therefore needs the view returned by the stub's inflate().
     */
    @NonNull
    public final ViewStub avatarStub;

    @NonNull
    public final ViewStub cardStub2;

    @NonNull
    public final ViewStub cardStub3;

    @NonNull
    public final ViewStub cardStub4;

    @NonNull
    public final ViewStub cardStub5;

    @NonNull
    public final ViewStub cardStub6;

    @NonNull
    public final ViewStub cardStub7;

    @NonNull
    public final ViewStub moreIconStub;

    @NonNull
    public final ViewStub nameStub;

    @NonNull
    public final ViewStub titleRightImageStub;

    @NonNull
    public final HuyaImageView huyauiListCardCover;

    /**
     * Typed only as View, so any view class placed under its id satisfies bind.
     */
    @NonNull
    public final View huyauiListCardCoverShadow;

    /**
     * Parameters come in bind's lookup order, which differs from field order. Ten of them are
     * ViewStub, so a swapped position compiles and silently binds the wrong placeholder.
     */
    public LayoutHuyauiListCardBinding(@NonNull View rootView, @NonNull ViewStub avatarStub,
            @NonNull ViewStub cardStub2, @NonNull ViewStub cardStub3, @NonNull ViewStub cardStub4,
            @NonNull ViewStub cardStub5, @NonNull ViewStub cardStub6, @NonNull ViewStub cardStub7,
            @NonNull HuyaImageView huyauiListCardCover, @NonNull View huyauiListCardCoverShadow,
            @NonNull ViewStub moreIconStub, @NonNull ViewStub nameStub,
            @NonNull FrameLayout huyauiListCardPreviewContainer, @NonNull HuyaText huyauiListCardTitle,
            @NonNull ConstraintLayout huyauiListCardTopContainer, @NonNull ViewStub titleRightImageStub) {
        this.rootView = rootView;
        this.huyauiListCardPreviewContainer = huyauiListCardPreviewContainer;
        this.huyauiListCardTopContainer = huyauiListCardTopContainer;
        this.huyauiListCardTitle = huyauiListCardTitle;
        this.avatarStub = avatarStub;
        this.cardStub2 = cardStub2;
        this.cardStub3 = cardStub3;
        this.cardStub4 = cardStub4;
        this.cardStub5 = cardStub5;
        this.cardStub6 = cardStub6;
        this.cardStub7 = cardStub7;
        this.moreIconStub = moreIconStub;
        this.nameStub = nameStub;
        this.titleRightImageStub = titleRightImageStub;
        this.huyauiListCardCover = huyauiListCardCover;
        this.huyauiListCardCoverShadow = huyauiListCardCoverShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiListCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A runtime guard, because the parent receives the merged views and also serves as the
        // root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches to parent and returns it, so the result is dropped and parent is
        // passed to bind.
        inflater.inflate(2131494779, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiListCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The lookups begin with the seven stubs, whose ids are consecutive up to the sixth
            // card stub.
            id = 2131299019;
            ViewStub avatarStub = rootView.findViewById(id);
            if (avatarStub == null) {
                break missingId;
            }

            id = 2131299020;
            ViewStub cardStub2 = rootView.findViewById(id);
            if (cardStub2 == null) {
                break missingId;
            }

            id = 2131299021;
            ViewStub cardStub3 = rootView.findViewById(id);
            if (cardStub3 == null) {
                break missingId;
            }

            id = 2131299022;
            ViewStub cardStub4 = rootView.findViewById(id);
            if (cardStub4 == null) {
                break missingId;
            }

            id = 2131299023;
            ViewStub cardStub5 = rootView.findViewById(id);
            if (cardStub5 == null) {
                break missingId;
            }

            id = 2131299024;
            ViewStub cardStub6 = rootView.findViewById(id);
            if (cardStub6 == null) {
                break missingId;
            }

            // The id jumps by three after the sixth card stub, so the lookup order is not a simple
            // count of ids.
            id = 2131299027;
            ViewStub cardStub7 = rootView.findViewById(id);
            if (cardStub7 == null) {
                break missingId;
            }

            id = 2131299028;
            HuyaImageView huyauiListCardCover = rootView.findViewById(id);
            if (huyauiListCardCover == null) {
                break missingId;
            }

            id = 2131299029;
            // Because this view is assigned to plain View, its lookup can fail only with the
            // missing-view error, never with a ClassCastException.
            View huyauiListCardCoverShadow = rootView.findViewById(id);
            if (huyauiListCardCoverShadow == null) {
                break missingId;
            }

            id = 2131299030;
            ViewStub moreIconStub = rootView.findViewById(id);
            if (moreIconStub == null) {
                break missingId;
            }

            id = 2131299031;
            ViewStub nameStub = rootView.findViewById(id);
            if (nameStub == null) {
                break missingId;
            }

            id = 2131299032;
            FrameLayout huyauiListCardPreviewContainer = rootView.findViewById(id);
            if (huyauiListCardPreviewContainer == null) {
                break missingId;
            }

            id = 2131299033;
            HuyaText huyauiListCardTitle = rootView.findViewById(id);
            if (huyauiListCardTitle == null) {
                break missingId;
            }

            id = 2131299034;
            ConstraintLayout huyauiListCardTopContainer = rootView.findViewById(id);
            if (huyauiListCardTopContainer == null) {
                break missingId;
            }

            // This id sits far from the others, yet it is still required, so a layout without this
            // stub cannot be bound at all.
            id = 2131304196;
            ViewStub titleRightImageStub = rootView.findViewById(id);
            if (titleRightImageStub == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups have returned non-null. The arguments follow
            // lookup order, not field order.
            return new LayoutHuyauiListCardBinding(rootView, avatarStub, cardStub2, cardStub3,
                    cardStub4, cardStub5, cardStub6, cardStub7, huyauiListCardCover, huyauiListCardCoverShadow, moreIconStub,
                    nameStub, huyauiListCardPreviewContainer, huyauiListCardTitle, huyauiListCardTopContainer, titleRightImageStub);
        }
        // Reports the resource name of the id that broke out. An id with no resource entry makes
        // getResourceName throw Resources.NotFoundException before the NullPointerException is
        // created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
