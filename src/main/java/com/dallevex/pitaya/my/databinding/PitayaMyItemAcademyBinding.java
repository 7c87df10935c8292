/*
 * Binds a list item layout made of a DotView, a KiwiImageView icon and a title text under a
 * ConstraintLayout root. Both inflate overloads lead to bind. bind looks up the three children in
 * order, stops at the first missing one and reports it by resource name in a NullPointerException.
 * When all three are present, it casts the root and builds the binding.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.DotView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PitayaMyItemAcademyBinding implements ViewBinding {

    @NonNull
    public final DotView dotView;

    @NonNull
    public final KiwiImageView iconImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public PitayaMyItemAcademyBinding(@NonNull ConstraintLayout rootView,
            @NonNull DotView dotView, @NonNull KiwiImageView iconImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dotView = dotView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyItemAcademyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyItemAcademyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent without attaching, so the inflated item root is
        // what bind receives. Attaching, when requested, is a separate addView call.
        View root = inflater.inflate(2131495183, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyItemAcademyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Whichever of the dot, icon and title is missing first fixes the id reported below. The
        // order of the lookups decides which view is named when several are missing.
        missingId: {
            id = 2131300901;
            // DotView comes from the kiwi UI widget package. A view of another type under this id
            // throws ClassCastException on assignment.
            DotView dotView = rootView.findViewById(id);
            if (dotView == null) {
                break missingId;
            }

            id = 2131300990;
            KiwiImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131300991;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children are found. Any
            // other root type throws ClassCastException.
            return new PitayaMyItemAcademyBinding((ConstraintLayout) rootView, dotView, iconImage,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
