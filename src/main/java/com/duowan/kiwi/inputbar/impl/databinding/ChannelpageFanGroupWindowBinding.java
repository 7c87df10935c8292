/*
 * Binds a ConstraintLayout root to its two children, a KiwiText and a KiwiImageView, found by ID;
 * inflate creates the layout, optionally adds the root to a parent, then binds it.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageFanGroupWindowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KiwiImageView fanGroupIcon;

    @NonNull
    public final KiwiText fanGroupText;

    /**
     * Takes the text view before the icon, matching bind's lookup order rather than the field
     * order; the two types differ, so a swap would not compile.
     */
    public ChannelpageFanGroupWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull KiwiText fanGroupText, @NonNull KiwiImageView fanGroupIcon) {
        this.rootView = rootView;
        this.fanGroupIcon = fanGroupIcon;
        this.fanGroupText = fanGroupText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelpageFanGroupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpageFanGroupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the new root is returned; when attachToParent is
        // true it is added to parent afterwards, which must then be non-null.
        View root = inflater.inflate(2131493162, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpageFanGroupWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup, so if the text view is absent the message names its ID
            // and the icon is never searched.
            id = 2131298064;
            KiwiText fanGroupText = (KiwiText) rootView.findViewById(id);
            if (fanGroupText == null) {
                break missingId;
            }

            id = 2131298065;
            KiwiImageView fanGroupIcon = (KiwiImageView) rootView.findViewById(id);
            if (fanGroupIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ChannelpageFanGroupWindowBinding((ConstraintLayout) rootView, fanGroupText,
                    fanGroupIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
