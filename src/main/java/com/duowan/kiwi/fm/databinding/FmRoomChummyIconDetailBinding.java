/*
 * Binds a layout whose root is a RelativeLayout and that must contain one KiwiImageView. bind
 * looks the image up by resource id and fails with its resource name when it is absent. The
 * inflate overloads create the layout first, and the one-argument form passes no parent and never
 * attaches.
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

public final class FmRoomChummyIconDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final KiwiImageView chummyIcon;

    public FmRoomChummyIconDetailBinding(@NonNull RelativeLayout rootView, @NonNull KiwiImageView chummyIcon) {
        this.rootView = rootView;
        this.chummyIcon = chummyIcon;
    }

    @NonNull
    public static FmRoomChummyIconDetailBinding bind(@NonNull View view) {
        // The lookup runs before the root is cast, so a missing image is reported as a
        // NullPointerException even when the root is not a RelativeLayout.
        KiwiImageView chummyIcon = (KiwiImageView) view.findViewById(2131298416);
        if (chummyIcon != null) {
            return new FmRoomChummyIconDetailBinding((RelativeLayout) view, chummyIcon);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298416)));
    }

    @NonNull
    public static FmRoomChummyIconDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomChummyIconDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so layout params come from the parent. It is added below
        // only when attachToParent is true.
        View inflate = layoutInflater.inflate(2131493589, viewGroup, false);
        if (attachToParent) {
            // This throws a NullPointerException when attachToParent is true but viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
