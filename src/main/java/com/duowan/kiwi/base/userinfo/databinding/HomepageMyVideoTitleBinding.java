/*
 * Binds a layout with a LinearLayout root to three required child views: two KiwiText views and
 * one KiwiImageView. inflate creates the tree and passes it to bind. bind checks the three ids in
 * order and either builds the instance or throws with the name of the missing one.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HomepageMyVideoTitleBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView arrowImage;
    @NonNull
    public final KiwiText moreText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final KiwiText titleText;

    /**
     * id is set before each lookup so the final throw reports the absent view. The first KiwiText
     * (2131303054) becomes titleText, the KiwiImageView becomes arrowImage and the second KiwiText
     * becomes moreText.
     */
    @NonNull
    public static HomepageMyVideoTitleBinding bind(@NonNull View view) {
        int id = 2131303054;
        KiwiText kiwiText = (KiwiText) view.findViewById(2131303054);
        if (kiwiText != null) {
            id = 2131303056;
            KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(2131303056);
            if (kiwiImageView != null) {
                id = 2131303060;
                KiwiText kiwiText2 = (KiwiText) view.findViewById(2131303060);
                if (kiwiText2 != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new HomepageMyVideoTitleBinding((LinearLayout) view, kiwiText, kiwiImageView, kiwiText2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomepageMyVideoTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The root is added before bind, so
     * it stays in the parent if bind throws.
     */
    @NonNull
    public static HomepageMyVideoTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493905, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public HomepageMyVideoTitleBinding(@NonNull LinearLayout linearLayout, @NonNull KiwiText kiwiText, @NonNull KiwiImageView kiwiImageView, @NonNull KiwiText kiwiText2) {
        this.rootView = linearLayout;
        this.titleText = kiwiText;
        this.arrowImage = kiwiImageView;
        this.moreText = kiwiText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
