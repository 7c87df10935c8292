/*
 * Binds a ConstraintLayout-rooted layout that carries three text children and exposes them as
 * final fields. The inflate overloads create the view, optionally attaching it to a parent, and
 * then delegate to bind. bind resolves the texts in declaration order and stops at the first
 * missing one. A successful call always yields an object whose four fields are all non-null.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentNoNoblePrivilegeBinding implements ViewBinding {
    @NonNull
    public final KiwiText firstText;
    @NonNull
    public final KiwiText secondText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final KiwiText thirdText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public FragmentNoNoblePrivilegeBinding(@NonNull ConstraintLayout root, @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static FragmentNoNoblePrivilegeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNoNoblePrivilegeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent but not permission to attach, so the root receives
        // parent-derived layout params. Attaching happens explicitly just below when requested.
        View inflate = layoutInflater.inflate(2131493755, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentNoNoblePrivilegeBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = 2131296352;
        // id tracks the lookup in progress. If firstText resolves but secondText does not, id
        // already holds the second id when control drops to the throw, and thirdText is never
        // searched.
        KiwiText firstText = (KiwiText) view.findViewById(2131296352);
        if (firstText != null) {
            id = 2131296353;
            KiwiText secondText = (KiwiText) view.findViewById(2131296353);
            if (secondText != null) {
                id = 2131296354;
                KiwiText thirdText = (KiwiText) view.findViewById(2131296354);
                if (thirdText != null) {
                    // The root view is cast rather than looked up. A view that is not a
                    // ConstraintLayout fails with ClassCastException here, after all three texts
                    // were found.
                    return new FragmentNoNoblePrivilegeBinding((ConstraintLayout) view, firstText, secondText, thirdText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
