/*
 * Gives typed access to a layout whose root is a single BLTextView: each inflate overload inflates
 * the layout resource and passes the view to bind, which rejects null and casts it to BLTextView.
 * No child views are looked up, so rootView is the whole binding.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemImGameCardKernelFieldBinding implements ViewBinding {
    @NonNull
    public final BLTextView rootView;

    public ItemImGameCardKernelFieldBinding(@NonNull BLTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImGameCardKernelFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImGameCardKernelFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout root
        // itself; attaching is done below and then needs a non-null parent.
        View root = inflater.inflate(2131494566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImGameCardKernelFieldBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemImGameCardKernelFieldBinding((BLTextView) rootView);
    }
}
