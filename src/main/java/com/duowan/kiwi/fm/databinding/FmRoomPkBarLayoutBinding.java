/*
 * Binds a PK bar layout whose root RelativeLayout contains two included sub-layouts and a badge
 * image. bind finds each included child view and passes it to the corresponding nested binding's
 * bind before moving on to the next lookup. The root is cast once and supplied as both rootLayout
 * and containerLayout. Inflation is detached first, with optional adding to the parent, and a
 * missing ID ends in a NullPointerException that names it.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmRoomPkBarLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final KiwiImageView badgeImage;
    @NonNull
    public final RelativeLayout containerLayout;

    public FmRoomPkBarLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull FmPkResultBinding fmPkResultBinding, @NonNull FmPkScoreBinding fmPkScoreBinding, @NonNull RelativeLayout containerLayout, @NonNull KiwiImageView badgeImage) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.badgeImage = badgeImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FmRoomPkBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomPkBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached; if attachToParent is true while viewGroup is null, the
        // addView call below throws.
        View view = layoutInflater.inflate(2131493615, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FmRoomPkBarLayoutBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so the exception names the first one missing.
        int i = 2131298222;
        View resultView = view.findViewById(2131298222);
        if (resultView != null) {
            // The included layout's view is bound on its own before the next lookup starts.
            FmPkResultBinding resultBinding = FmPkResultBinding.bind(resultView);
            i = 2131298413;
            View scoreView = view.findViewById(2131298413);
            if (scoreView != null) {
                FmPkScoreBinding scoreBinding = FmPkScoreBinding.bind(scoreView);
                // The cast is unchecked, and the result is reused as both rootLayout and
                // containerLayout; a root that is not a RelativeLayout throws ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = 2131299582;
                KiwiImageView badgeImage = (KiwiImageView) view.findViewById(2131299582);
                if (badgeImage != null) {
                    return new FmRoomPkBarLayoutBinding(relativeLayout, resultBinding, scoreBinding, relativeLayout, badgeImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
