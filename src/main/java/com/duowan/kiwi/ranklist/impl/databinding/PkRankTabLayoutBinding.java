/*
 * Binds an image and a name text that are inflated directly into a caller-supplied parent rather
 * than under a root of their own. inflate adds the layout to parent and then runs bind on parent
 * itself, so the binding's root is that parent view.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PkRankTabLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SafeSimpleDraweeView image;
    @NonNull
    public final KiwiText name;

    @NonNull
    public static PkRankTabLayoutBinding bind(@NonNull View rootView) {
        int id = 2131299805;
        SafeSimpleDraweeView safeSimpleDraweeView = (SafeSimpleDraweeView) rootView.findViewById(2131299805);
        if (safeSimpleDraweeView != null) {
            id = 2131303870;
            KiwiText kiwiText = (KiwiText) rootView.findViewById(2131303870);
            if (kiwiText != null) {
                return new PkRankTabLayoutBinding(rootView, safeSimpleDraweeView, kiwiText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PkRankTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131495256, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * rootView is whatever view bind received, which for inflate is the parent.
     */
    public PkRankTabLayoutBinding(@NonNull View rootView, @NonNull SafeSimpleDraweeView image, @NonNull KiwiText name) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
    }
}
