/*
 * Binds a footer layout whose LinearLayout root holds a tip text and a nested popup view. bind
 * finds the tip text first, then the nested view, and hands that nested view to
 * MobileLivingRecordRankPopupBinding.bind, which only null-checks it and casts it to LinearLayout.
 * The inflate methods load the layout and route its root through bind.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileLivingRecordRankItemFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final KiwiText footerTip;

    @NonNull
    public static MobileLivingRecordRankItemFooterBinding bind(@NonNull View rootView) {
        int id = 2131301801;
        KiwiText kiwiText = (KiwiText) rootView.findViewById(2131301801);
        if (kiwiText != null) {
            id = 2131303035;
            View findViewById = rootView.findViewById(2131303035);
            if (findViewById != null) {
                return new MobileLivingRecordRankItemFooterBinding((LinearLayout) rootView, kiwiText, MobileLivingRecordRankPopupBinding.bind(findViewById));
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MobileLivingRecordRankItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileLivingRecordRankItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495014, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public MobileLivingRecordRankItemFooterBinding(@NonNull LinearLayout rootView, @NonNull KiwiText footerTip, @NonNull MobileLivingRecordRankPopupBinding popup) {
        this.rootView = rootView;
        this.footerTip = footerTip;
    }
}
