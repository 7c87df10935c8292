/*
 * Binds a list item layout made of an avatar SimpleDraweeView, a KiwiImageView badge and a title
 * text under a ConstraintLayout root. Both inflate overloads lead to bind. bind checks the three
 * ids in order and throws a NullPointerException naming the first missing resource. The built
 * binding holds the three children and the root for the life of that view tree.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PitayaMyItemApplyMasterBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final KiwiImageView badgeImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public PitayaMyItemApplyMasterBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView avatarImage, @NonNull KiwiImageView badgeImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyItemApplyMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyItemApplyMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null. The inflated root, not the parent,
        // is passed to bind.
        View root = inflater.inflate(2131495184, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyItemApplyMasterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131299149;
            // The avatar is looked up first, so a missing avatar is reported even when the badge
            // or title is also absent.
            SimpleDraweeView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // The badge and title ids are the same ones the academy item uses. Each lookup is
            // confined to this rootView, so sharing ids across layouts does not mix up views, but
            // the view under each id must have the type assigned here.
            id = 2131300990;
            KiwiImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131300991;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // All three children exist at this point. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new PitayaMyItemApplyMasterBinding((ConstraintLayout) rootView, avatarImage,
                    badgeImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
