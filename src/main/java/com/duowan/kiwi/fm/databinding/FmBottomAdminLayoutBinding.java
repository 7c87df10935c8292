/*
 * Wraps the fm_bottom_admin_layout, whose root is a single KiwiImageView with no children, so
 * imageView and rootView point to one object. Both inflate overloads end in bind, which only
 * null-checks and casts the root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmBottomAdminLayoutBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView imageView;
    @NonNull
    public final KiwiImageView rootView;

    public FmBottomAdminLayoutBinding(@NonNull KiwiImageView rootView, @NonNull KiwiImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * A null view throws NullPointerException with message rootView. A root of another type throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static FmBottomAdminLayoutBinding bind(@NonNull View view) {
        if (view != null) {
            KiwiImageView imageView = (KiwiImageView) view;
            return new FmBottomAdminLayoutBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmBottomAdminLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public KiwiImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBottomAdminLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the KiwiImageView itself instead of the
        // parent, which is what bind needs to cast.
        View inflate = layoutInflater.inflate(R.layout.fm_bottom_admin_layout, viewGroup, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
