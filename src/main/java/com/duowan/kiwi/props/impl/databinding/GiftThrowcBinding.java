/*
 * Binds a MotionLayout-rooted layout with one image child and hands out the root under two fields,
 * root and motionLayout. inflate creates the view, optionally attaches it, and passes it to bind.
 * bind needs the single image lookup to succeed and otherwise throws naming that id.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class GiftThrowcBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView giftImage;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final MotionLayout root;

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return this.root;
    }

    public GiftThrowcBinding(@NonNull MotionLayout root, @NonNull KiwiImageView giftImage, @NonNull MotionLayout motionLayout) {
        this.root = root;
        this.giftImage = giftImage;
        this.motionLayout = motionLayout;
    }

    @NonNull
    public static GiftThrowcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftThrowcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater only derives layout params from viewGroup.
        // Attaching is explicit below and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493838, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftThrowcBinding bind(@NonNull View view) {
        // A single required child means no running id is kept, and the message in the throw below
        // always refers to this image id.
        KiwiImageView giftImage = (KiwiImageView) view.findViewById(2131296297);
        if (giftImage != null) {
            MotionLayout motionLayout = (MotionLayout) view;
            // root and motionLayout receive one and the same instance. A view that is not a
            // MotionLayout fails the cast once the image is found.
            return new GiftThrowcBinding(motionLayout, giftImage, motionLayout);
        }
        String resourceName = view.getResources().getResourceName(2131296297);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
