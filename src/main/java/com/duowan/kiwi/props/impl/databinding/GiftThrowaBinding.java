/*
 * Binds a layout whose root is a MotionLayout and exposes one image child. The root appears twice,
 * as root and as motionLayout. inflate creates the view, optionally attaches it to a parent, and
 * delegates to bind, which needs only the single image lookup to succeed.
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

public final class GiftThrowaBinding implements ViewBinding {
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

    public GiftThrowaBinding(@NonNull MotionLayout root, @NonNull KiwiImageView giftImage, @NonNull MotionLayout motionLayout) {
        this.root = root;
        this.giftImage = giftImage;
        this.motionLayout = motionLayout;
    }

    @NonNull
    public static GiftThrowaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftThrowaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false gives parent-based layout params
        // without attaching. attachToParent true requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131493836, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftThrowaBinding bind(@NonNull View view) {
        // With one required child there is no running id variable, and the failure message always
        // names this image id.
        KiwiImageView giftImage = (KiwiImageView) view.findViewById(2131296297);
        if (giftImage != null) {
            MotionLayout motionLayout = (MotionLayout) view;
            // The same MotionLayout instance fills both the root and the motionLayout fields. The
            // cast throws if the bound view is not a MotionLayout.
            return new GiftThrowaBinding(motionLayout, giftImage, motionLayout);
        }
        String resourceName = view.getResources().getResourceName(2131296297);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
