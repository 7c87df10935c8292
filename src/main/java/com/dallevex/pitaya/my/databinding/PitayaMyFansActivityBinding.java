/*
 * Binds a screen layout that holds a back image, a fragment container and a title text under a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the view
 * to the given parent, then call bind. bind finds the three children in a fixed order and reports
 * the first missing one by resource name through a NullPointerException. The fragment container is
 * exposed so the hosting code can place fragments into it.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class PitayaMyFansActivityBinding implements ViewBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public PitayaMyFansActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImage, @NonNull FragmentContainerView fragmentContainer,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyFansActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed when attachToParent is true, because addView is then called
        // on it.
        View root = inflater.inflate(2131495179, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyFansActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // The lookups run in order: back image, fragment container, title. Whichever is missing
        // first sets the id reported below, and the remaining lookups are skipped.
        missingId: {
            id = 2131300969;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131300970;
            // FragmentContainerView is the AndroidX view meant to host fragments. A view of
            // another type with this id would fail with ClassCastException here.
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = 2131300972;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // All three children were found. The root must be a ConstraintLayout, or the cast
            // throws ClassCastException.
            return new PitayaMyFansActivityBinding((ConstraintLayout) rootView, backImage,
                    fragmentContainer, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
