/*
 * Binds a combo button layout whose root is a MotionLayout holding two KiwiImageViews and a
 * GiftCircleTimeView. The inflate overloads produce a root and pass it to bind. bind requires all
 * three children and reuses the root itself for the motionLayout field.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.optimize.view.GiftCircleTimeView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ComboButtonBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView imageView;
    @NonNull
    public final KiwiImageView imageView2;
    @NonNull
    public final GiftCircleTimeView giftCircleTimeView;
    /**
     * Same object as rootView: bind assigns the cast root to both, so there is no separate motion
     * layout child.
     */
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final MotionLayout rootView;

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return this.rootView;
    }

    /**
     * imageView, giftCircleTimeView and imageView2 appear in the order in which bind finds them,
     * which differs from the field order.
     */
    public ComboButtonBinding(@NonNull MotionLayout rootView, @NonNull KiwiImageView imageView, @NonNull GiftCircleTimeView giftCircleTimeView, @NonNull KiwiImageView imageView2, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.giftCircleTimeView = giftCircleTimeView;
        this.imageView2 = imageView2;
        this.motionLayout = motionLayout;
    }

    @NonNull
    public static ComboButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComboButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(2131493283, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComboButtonBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296297;
        // id is updated before each lookup, so a missing view is reported under its own resource
        // name.
        KiwiImageView imageView = (KiwiImageView) rootView.findViewById(2131296297);
        if (imageView != null) {
            id = 2131296298;
            GiftCircleTimeView giftCircleTimeView = (GiftCircleTimeView) rootView.findViewById(2131296298);
            if (giftCircleTimeView != null) {
                id = 2131296299;
                KiwiImageView imageView2 = (KiwiImageView) rootView.findViewById(2131296299);
                if (imageView2 != null) {
                    // The root is cast rather than looked up, so a tree whose root is not a
                    // MotionLayout fails with ClassCastException instead of the missing-view
                    // message.
                    MotionLayout motionLayout = (MotionLayout) rootView;
                    return new ComboButtonBinding((MotionLayout) rootView, imageView, giftCircleTimeView, imageView2, motionLayout);
                }
            }
        }
        // Reached when any of the three child lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
