/*
 * Binds a layout whose views are inflated straight into an existing parent, and exposes its three
 * ViewStub placeholders. inflate adds the layout's views to the parent and then binds against the
 * parent itself. As a result the parent becomes rootView, and the stubs are found anywhere in its
 * subtree.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHuyauiBadgeBinding implements ViewBinding {
    /**
     * When the binding comes from inflate, this is the parent that was passed in, not a view from
     * the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewStub backgroundStub;

    @NonNull
    public final ViewStub iconStub;

    @NonNull
    public final ViewStub textStub;

    public LayoutHuyauiBadgeBinding(@NonNull View rootView, @NonNull ViewStub backgroundStub,
            @NonNull ViewStub iconStub, @NonNull ViewStub textStub) {
        this.rootView = rootView;
        this.backgroundStub = backgroundStub;
        this.iconStub = iconStub;
        this.textStub = textStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at runtime because the annotation does not stop a null. Without a parent the
        // layout's views would have nowhere to go and there would be no root to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload of inflate attaches the views to parent and returns parent, so its result
        // is not kept and bind gets parent directly.
        inflater.inflate(2131494775, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiBadgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131299016;
            ViewStub backgroundStub = rootView.findViewById(id);
            if (backgroundStub == null) {
                break missingId;
            }

            id = 2131299017;
            ViewStub iconStub = rootView.findViewById(id);
            if (iconStub == null) {
                break missingId;
            }

            id = 2131299018;
            ViewStub textStub = rootView.findViewById(id);
            if (textStub == null) {
                break missingId;
            }

            // Arguments follow the lookup order. All three are ViewStub, so swapping two would
            // still compile and quietly bind the wrong stub.
            return new LayoutHuyauiBadgeBinding(rootView, backgroundStub, iconStub, textStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
