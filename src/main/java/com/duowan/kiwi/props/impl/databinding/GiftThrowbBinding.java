/*
 * Binds a MotionLayout-rooted layout with an image child and two LinearLayout children. Creation
 * runs through inflate, which optionally attaches to a parent, or directly through bind. bind
 * resolves the image, then the left layout, then the right layout, stopping at the first one
 * missing. The root view is stored twice, as root and as motionLayout.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class GiftThrowbBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView giftImage;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final MotionLayout root;

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return this.root;
    }

    public GiftThrowbBinding(@NonNull MotionLayout root, @NonNull KiwiImageView giftImage, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull MotionLayout motionLayout) {
        this.root = root;
        this.giftImage = giftImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.motionLayout = motionLayout;
    }

    @NonNull
    public static GiftThrowbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftThrowbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true, viewGroup must
        // be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(2131493837, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftThrowbBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131296297;
        // id moves from image to left to right as each lookup succeeds. If leftLayout is missing,
        // the exception names the left id and rightLayout is not searched.
        KiwiImageView giftImage = (KiwiImageView) view.findViewById(2131296297);
        if (giftImage != null) {
            id = 2131301184;
            LinearLayout leftLayout = (LinearLayout) view.findViewById(2131301184);
            if (leftLayout != null) {
                id = 2131301188;
                LinearLayout rightLayout = (LinearLayout) view.findViewById(2131301188);
                if (rightLayout != null) {
                    // The MotionLayout cast happens only after all three children resolve. One
                    // instance then fills both root and motionLayout, so they are always the same
                    // object.
                    MotionLayout motionLayout = (MotionLayout) view;
                    return new GiftThrowbBinding(motionLayout, giftImage, leftLayout, rightLayout, motionLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
