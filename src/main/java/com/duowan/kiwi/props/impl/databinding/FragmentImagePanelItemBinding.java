/*
 * Binds one inflated layout with a ConstraintLayout root and keeps typed handles to three of its
 * children, so callers reach them without their own lookups. Callers can inflate the layout
 * through either inflate overload or pass an existing view to bind. Both paths end in bind, which
 * looks the children up in a fixed order and fails on the first one absent. The object holds no
 * other state: its fields are final and are set once in the constructor.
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

public final class FragmentImagePanelItemBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final KiwiImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final KiwiText text;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public FragmentImagePanelItemBinding(@NonNull ConstraintLayout root, @NonNull View backgroundView, @NonNull KiwiText text, @NonNull KiwiImageView image) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.text = text;
        this.image = image;
    }

    @NonNull
    public static FragmentImagePanelItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentImagePanelItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added below only on request, so
        // attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493714, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentImagePanelItemBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131298623;
        // Lookups run background, then text, then image, and id is advanced before each one. If
        // text is absent, for example, the exception names the text id and image is never
        // searched.
        View backgroundView = view.findViewById(2131298623);
        if (backgroundView != null) {
            id = 2131298624;
            KiwiText text = (KiwiText) view.findViewById(2131298624);
            if (text != null) {
                id = 2131298625;
                KiwiImageView image = (KiwiImageView) view.findViewById(2131298625);
                if (image != null) {
                    // The cast throws ClassCastException when the bound view is not a
                    // ConstraintLayout, even if all three children were found.
                    return new FragmentImagePanelItemBinding((ConstraintLayout) view, backgroundView, text, image);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
