/*
 * Binds a layout whose root is a FrameLayout holding eight ViewStub placeholders, giving callers
 * typed references to each. The two inflate overloads build the view tree from a layout resource
 * and pass its root to bind. bind looks up the eight stubs by id in a fixed order and fails on the
 * first one it cannot find. The binding holds nothing but these references, so it stays useful
 * only as long as the views it points at.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutHuyauiAvatarDecorationsBinding implements ViewBinding {
    /**
     * Root of the tree, typed as FrameLayout because bind casts the root to that type; getRoot
     * returns this same object.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The stubs are numbered by their place in bind's lookup order, not by id. Their ids are not
     * consecutive, so a new stub's id cannot be found by counting on from the last one.
     */
    @NonNull
    public final ViewStub avatarStub1;

    @NonNull
    public final ViewStub avatarStub2;

    @NonNull
    public final ViewStub avatarStub3;

    @NonNull
    public final ViewStub avatarStub4;

    @NonNull
    public final ViewStub avatarStub5;

    @NonNull
    public final ViewStub avatarStub6;

    @NonNull
    public final ViewStub avatarStub7;

    @NonNull
    public final ViewStub avatarStub8;

    /**
     * Stores the references exactly as given and checks none of them; bind is the path that makes
     * sure each one is non-null.
     */
    public LayoutHuyauiAvatarDecorationsBinding(@NonNull FrameLayout rootLayout,
            @NonNull ViewStub avatarStub1, @NonNull ViewStub avatarStub2,
            @NonNull ViewStub avatarStub3, @NonNull ViewStub avatarStub4,
            @NonNull ViewStub avatarStub5, @NonNull ViewStub avatarStub6,
            @NonNull ViewStub avatarStub7, @NonNull ViewStub avatarStub8) {
        this.rootLayout = rootLayout;
        this.avatarStub1 = avatarStub1;
        this.avatarStub2 = avatarStub2;
        this.avatarStub3 = avatarStub3;
        this.avatarStub4 = avatarStub4;
        this.avatarStub5 = avatarStub5;
        this.avatarStub6 = avatarStub6;
        this.avatarStub7 = avatarStub7;
        this.avatarStub8 = avatarStub8;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHuyauiAvatarDecorationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params on the root element are not resolved
        // against any container, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHuyauiAvatarDecorationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand makes inflate return the inflated root, which
        // bind needs. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(2131494774, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHuyauiAvatarDecorationsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131298974;
            ViewStub avatarStub1 = rootView.findViewById(id);
            if (avatarStub1 == null) {
                break missingId;
            }

            id = 2131298975;
            ViewStub avatarStub2 = rootView.findViewById(id);
            if (avatarStub2 == null) {
                break missingId;
            }

            id = 2131298976;
            ViewStub avatarStub3 = rootView.findViewById(id);
            if (avatarStub3 == null) {
                break missingId;
            }

            id = 2131298980;
            ViewStub avatarStub4 = rootView.findViewById(id);
            if (avatarStub4 == null) {
                break missingId;
            }

            id = 2131298982;
            ViewStub avatarStub5 = rootView.findViewById(id);
            if (avatarStub5 == null) {
                break missingId;
            }

            id = 2131298983;
            ViewStub avatarStub6 = rootView.findViewById(id);
            if (avatarStub6 == null) {
                break missingId;
            }

            id = 2131298984;
            ViewStub avatarStub7 = rootView.findViewById(id);
            if (avatarStub7 == null) {
                break missingId;
            }

            id = 2131298985;
            ViewStub avatarStub8 = rootView.findViewById(id);
            if (avatarStub8 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException here, after all eight lookups have succeeded.
            return new LayoutHuyauiAvatarDecorationsBinding((FrameLayout) rootView, avatarStub1,
                    avatarStub2, avatarStub3, avatarStub4, avatarStub5, avatarStub6, avatarStub7,
                    avatarStub8);
        }
        // getResourceName turns the failing id into its package:type/name form, so the message
        // names the missing view. If the id has no resource entry, this call throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
