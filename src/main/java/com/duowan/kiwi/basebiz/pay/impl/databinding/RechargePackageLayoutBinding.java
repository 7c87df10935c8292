/*
 * Binds the views of a recharge package layout: a LinearLayout root holding a NoScrollGridView and
 * a KiwiText title. The inflate methods inflate the layout and pass the result to bind. bind looks
 * up both child views by id and throws if either is missing, so every returned instance has all
 * three fields non-null.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NoScrollGridView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot. The fields are
 * final and set once in the constructor.
 */
public final class RechargePackageLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final NoScrollGridView packageGrid;
    @NonNull
    public final KiwiText title;

    public RechargePackageLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull NoScrollGridView noScrollGridView, @NonNull KiwiText kiwiText) {
        this.rootView = linearLayout;
        this.packageGrid = noScrollGridView;
        this.title = kiwiText;
    }

    @NonNull
    public static RechargePackageLayoutBinding bind(@NonNull View view) {
        // resource id of the package grid
        int missingId = 2131298776;
        // The grid is looked up first. missingId already holds its id, so a null result here
        // reports the grid's id in the exception.
        NoScrollGridView noScrollGridView = (NoScrollGridView) view.findViewById(2131298776);
        if (noScrollGridView != null) {
            // missingId is switched before the title lookup so the exception names the title id if
            // this second lookup fails.
            missingId = R.id.title;
            KiwiText kiwiText = (KiwiText) view.findViewById(R.id.title);
            if (kiwiText != null) {
                // The cast assumes the bound view is itself a LinearLayout; any other root type
                // throws ClassCastException instead of the NullPointerException below.
                return new RechargePackageLayoutBinding((LinearLayout) view, noScrollGridView, kiwiText);
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the recorded
        // id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static RechargePackageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RechargePackageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // resource id of the recharge package layout
        View inflate = layoutInflater.inflate(2131495362, viewGroup, false);
        // The inflater is always told not to attach, and the view is added here instead. viewGroup
        // must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
