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

/**
 * Binds a banner layout holding an image and a message text, both required.
 */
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

    public GiftBroadcastAnimBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull KiwiImageView kiwiImageView, @NonNull KiwiText kiwiText) {
        this.root = constraintLayout;
        this.image = kiwiImageView;
        this.messageText = kiwiText;
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached from viewGroup; the parent only shapes layout parameters.
        View inflate = layoutInflater.inflate(2131493833, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftBroadcastAnimBannerBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131299510;
        // The image is checked before the text, so when both are absent the error names the image
        // id.
        KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(2131299510);
        if (kiwiImageView != null) {
            id = 2131303237;
            KiwiText kiwiText = (KiwiText) view.findViewById(2131303237);
            if (kiwiText != null) {
                // The passed view itself becomes root and must be a ConstraintLayout.
                return new GiftBroadcastAnimBannerBinding((ConstraintLayout) view, kiwiImageView, kiwiText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
