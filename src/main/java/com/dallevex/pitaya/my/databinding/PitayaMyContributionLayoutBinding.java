/*
 * Wraps a layout whose root is a single FrameLayout and exposes that same FrameLayout twice, once
 * as rootView and once as container. No child lookups take place, so bind only checks for null and
 * casts. The inflate overloads behave like the other bindings: they inflate without attaching,
 * optionally add the view to the parent, and then bind.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PitayaMyContributionLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout rootView;

    public PitayaMyContributionLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyContributionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyContributionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495178, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyContributionLayoutBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message "rootView" for a null
        // argument, instead of a failure inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root view itself, not a child, so container and rootView always refer
        // to the same object.
        FrameLayout container = (FrameLayout) rootView;

        return new PitayaMyContributionLayoutBinding((FrameLayout) rootView, container);
    }
}
