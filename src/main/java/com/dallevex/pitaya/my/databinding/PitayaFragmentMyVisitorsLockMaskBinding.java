/*
 * Inflates one layout and binds its eleven required child views to final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads funnel into bind, which looks up
 * every child by id under the root and stops at the first one that is missing. If a child is
 * missing, bind throws a NullPointerException that names that view's resource. Otherwise it builds
 * the binding around the root, cast to ConstraintLayout. The fields are set once in the
 * constructor and never change, so one binding stays tied to one inflated view tree.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class PitayaFragmentMyVisitorsLockMaskBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLTextView actionButton;

    @NonNull
    public final BLTextView confirmButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ImageView maskImage;

    @NonNull
    public final BLView maskView;

    /**
     * A ConstraintLayout Placeholder, which stands in for another view whose id is set on it.
     */
    @NonNull
    public final Placeholder placeholder;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters follow the order of the lookups in bind, not the order of the fields. Several
     * parameters share a type (TextView, ImageView, BLTextView), so swapping two arguments would
     * still compile but would wire the wrong views to the fields.
     */
    public PitayaFragmentMyVisitorsLockMaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView lockImage, @NonNull ImageView maskImage,
            @NonNull TextView countText, @NonNull BLView maskView, @NonNull TextView hintText,
            @NonNull BLTextView actionButton, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull BLTextView confirmButton,
            @NonNull TextView footerText, @NonNull Placeholder placeholder) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.countText = countText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.lockImage = lockImage;
        this.maskImage = maskImage;
        this.maskView = maskView;
        this.placeholder = placeholder;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaFragmentMyVisitorsLockMaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes are not resolved against any
        // parent, so the caller must set layout params if it adds the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaFragmentMyVisitorsLockMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be generated, and attaching is
        // always false here. That keeps the return value the inflated root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(2131495151, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, so a non-null parent
            // is a precondition for attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaFragmentMyVisitorsLockMaskBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that failed. Only a run in which every lookup succeeds reaches the
        // return. For example, if the lock image is found but the mask image is not, id is
        // 2131304428 when the block exits.
        missingId: {
            id = 2131304427;
            // findViewById searches the root and all its descendants. A view of the wrong type
            // under this id fails with a ClassCastException on assignment, not with the
            // missing-view exception.
            ImageView lockImage = rootView.findViewById(id);
            if (lockImage == null) {
                break missingId;
            }

            id = 2131304428;
            ImageView maskImage = rootView.findViewById(id);
            if (maskImage == null) {
                break missingId;
            }

            id = 2131304429;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = 2131304430;
            BLView maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }

            id = 2131304431;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131304432;
            BLTextView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131304433;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131304434;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131304435;
            BLTextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131304436;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131304437;
            Placeholder placeholder = rootView.findViewById(id);
            if (placeholder == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has succeeded, and it throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new PitayaFragmentMyVisitorsLockMaskBinding((ConstraintLayout) rootView,
                    lockImage, maskImage, countText, maskView, hintText, actionButton,
                    subtitleText, titleText, confirmButton, footerText, placeholder);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
