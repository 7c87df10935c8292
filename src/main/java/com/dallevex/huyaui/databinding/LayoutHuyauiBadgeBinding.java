package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is the parent passed to inflate, not a view created by this layout.
 */
public final class LayoutHuyauiBadgeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewStub badgeStub1;

    @NonNull
    public final ViewStub badgeStub2;

    @NonNull
    public final ViewStub badgeStub3;

    public LayoutHuyauiBadgeBinding(@NonNull View rootView, @NonNull ViewStub badgeStub1,
            @NonNull ViewStub badgeStub2, @NonNull ViewStub badgeStub3) {
        this.rootView = rootView;
        this.badgeStub1 = badgeStub1;
        this.badgeStub2 = badgeStub2;
        this.badgeStub3 = badgeStub3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, since inflating into it and binding from it both need
        // a real ViewGroup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added straight into parent, so parent itself is the root that
        // bind searches and that getRoot returns.
        inflater.inflate(2131494775, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiBadgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131299016;
            ViewStub badgeStub1 = rootView.findViewById(id);
            if (badgeStub1 == null) {
                break missingId;
            }

            id = 2131299017;
            ViewStub badgeStub2 = rootView.findViewById(id);
            if (badgeStub2 == null) {
                break missingId;
            }

            id = 2131299018;
            ViewStub badgeStub3 = rootView.findViewById(id);
            if (badgeStub3 == null) {
                break missingId;
            }

            return new LayoutHuyauiBadgeBinding(rootView, badgeStub1, badgeStub2, badgeStub3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
