/*
 * Binds a small layout whose ConstraintLayout root holds one required FrameLayout. bind checks
 * that single child and throws a NullPointerException naming its resource when it is absent.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFmRankContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    public FragmentFmRankContainerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFmRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFmRankContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. attachToParent true adds the root by hand and so needs a
        // non-null parent.
        View root = inflater.inflate(2131493690, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFmRankContainerBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup guards the labelled block, so the error message can only ever name the
        // fragmentContainer id.
        missingId: {
            id = 2131297473;
            FrameLayout fragmentContainer = rootView.findViewById(2131297473);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The ConstraintLayout cast follows the lookup, so a wrong root type surfaces as
            // ClassCastException only when the child exists.
            return new FragmentFmRankContainerBinding((ConstraintLayout) rootView,
                    fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
