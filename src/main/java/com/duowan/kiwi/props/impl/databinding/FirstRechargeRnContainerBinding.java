/*
 * Binds a layout whose FrameLayout root contains one required FrameLayout container. bind casts
 * the root, finds the container by id and fails with the container's resource name if it is
 * missing. The inflate overloads inflate the layout and then defer to bind.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FirstRechargeRnContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Refers to the same FrameLayout as rootView, because bind passes the cast root for both
     * arguments.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public FirstRechargeRnContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.container = container;
    }

    @NonNull
    public static FirstRechargeRnContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstRechargeRnContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(2131493503, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstRechargeRnContainerBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the container exists.
        FrameLayout rootFrame = (FrameLayout) rootView;
        // The id is kept in a variable so the lookup and the error message use the same value.
        int id = 2131302186;
        FrameLayout container = (FrameLayout) rootView.findViewById(id);
        if (container != null) {
            // The cast root fills both rootView and rootFrame.
            return new FirstRechargeRnContainerBinding(rootFrame, rootFrame, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
