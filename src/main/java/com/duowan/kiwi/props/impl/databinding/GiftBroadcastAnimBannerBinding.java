/*
 * Binds a ConstraintLayout-rooted layout with an image and a message text child. Creation goes
 * through inflate, which optionally attaches to a parent, or straight through bind for an existing
 * view. bind resolves image first and messageText second, and throws on the first missing one. The
 * fields are final and the object holds nothing else.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GiftBroadcastAnimBannerBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView image;
    @NonNull
    public final KiwiText messageText;
    @NonNull
    public final ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public GiftBroadcastAnimBannerBinding(@NonNull ConstraintLayout root, @NonNull KiwiImageView image, @NonNull KiwiText messageText) {
        this.root = root;
        this.image = image;
        this.messageText = messageText;
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplying viewGroup yields layout params from that parent while attachToRoot stays
        // false. The following addView then needs a non-null viewGroup whenever attachToParent is
        // true.
        View inflate = layoutInflater.inflate(2131493833, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131299510;
        // If image is absent, id still holds its value and the message names it. messageText is
        // then never looked up.
        KiwiImageView image = (KiwiImageView) view.findViewById(2131299510);
        if (image != null) {
            id = 2131303237;
            KiwiText messageText = (KiwiText) view.findViewById(2131303237);
            if (messageText != null) {
                // Construction happens only after both children resolve, so both fields are always
                // non-null. The root cast fails if the view is not a ConstraintLayout.
                return new GiftBroadcastAnimBannerBinding((ConstraintLayout) view, image, messageText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
