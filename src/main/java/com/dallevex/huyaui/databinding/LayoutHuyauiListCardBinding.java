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

/**
 * Holds ten ViewStubs plus the frame, layout, title, cover image and divider, all non-null after
 * bind; rootView is the caller's parent.
 */
public final class LayoutHuyauiListCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final HuyaText cardTitle;

    @NonNull
    public final ViewStub cardStub1;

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
    public final ViewStub cardStub8;

    @NonNull
    public final ViewStub cardStub9;

    @NonNull
    public final ViewStub cardStub10;

    @NonNull
    public final HuyaImageView coverImage;

    @NonNull
    public final View dividerView;

    public LayoutHuyauiListCardBinding(@NonNull View rootView, @NonNull ViewStub cardStub1,
            @NonNull ViewStub cardStub2, @NonNull ViewStub cardStub3, @NonNull ViewStub cardStub4,
            @NonNull ViewStub cardStub5, @NonNull ViewStub cardStub6, @NonNull ViewStub cardStub7,
            @NonNull HuyaImageView coverImage, @NonNull View dividerView,
            @NonNull ViewStub cardStub8, @NonNull ViewStub cardStub9,
            @NonNull FrameLayout cardFrame, @NonNull HuyaText cardTitle,
            @NonNull ConstraintLayout cardLayout, @NonNull ViewStub cardStub10) {
        this.rootView = rootView;
        this.cardFrame = cardFrame;
        this.cardLayout = cardLayout;
        this.cardTitle = cardTitle;
        this.cardStub1 = cardStub1;
        this.cardStub2 = cardStub2;
        this.cardStub3 = cardStub3;
        this.cardStub4 = cardStub4;
        this.cardStub5 = cardStub5;
        this.cardStub6 = cardStub6;
        this.cardStub7 = cardStub7;
        this.cardStub8 = cardStub8;
        this.cardStub9 = cardStub9;
        this.cardStub10 = cardStub10;
        this.coverImage = coverImage;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiListCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is refused here because inflating into parent and binding from it both need it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Children are added into parent, which therefore becomes the binding root returned by
        // getRoot.
        inflater.inflate(2131494779, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiListCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131299019;
            ViewStub cardStub1 = rootView.findViewById(id);
            if (cardStub1 == null) {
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

            id = 2131299027;
            ViewStub cardStub7 = rootView.findViewById(id);
            if (cardStub7 == null) {
                break missingId;
            }

            id = 2131299028;
            HuyaImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131299029;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131299030;
            ViewStub cardStub8 = rootView.findViewById(id);
            if (cardStub8 == null) {
                break missingId;
            }

            id = 2131299031;
            ViewStub cardStub9 = rootView.findViewById(id);
            if (cardStub9 == null) {
                break missingId;
            }

            id = 2131299032;
            FrameLayout cardFrame = rootView.findViewById(id);
            if (cardFrame == null) {
                break missingId;
            }

            id = 2131299033;
            HuyaText cardTitle = rootView.findViewById(id);
            if (cardTitle == null) {
                break missingId;
            }

            id = 2131299034;
            ConstraintLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }

            // This id lies well outside the range of the others, so it is looked up last but is as
            // required as the rest.
            id = 2131304196;
            ViewStub cardStub10 = rootView.findViewById(id);
            if (cardStub10 == null) {
                break missingId;
            }

            // Constructor parameters interleave stubs with the image, divider, frame, title and
            // layout; several share type ViewStub, so misordering them compiles yet binds the
            // wrong stub.
            return new LayoutHuyauiListCardBinding(rootView, cardStub1, cardStub2, cardStub3,
                    cardStub4, cardStub5, cardStub6, cardStub7, coverImage, dividerView, cardStub8,
                    cardStub9, cardFrame, cardTitle, cardLayout, cardStub10);
        }
        // The reported name comes from the last id assigned before the break, which is the missing
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
