/*
 * Binds a layout with a FrameLayout root and one required FrameLayout child. bind looks up the
 * child, throwing a NullPointerException with its resource name when it is absent, and then casts
 * the root. The root is stored as rootLayout and again as pkContainer, while listContainer is the
 * child found by id.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMobilePkRankListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout listContainer;

    // Same view as the root
    @NonNull
    public final FrameLayout pkContainer;

    public FragmentMobilePkRankListBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout listContainer, @NonNull FrameLayout pkContainer) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.pkContainer = pkContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMobilePkRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMobilePkRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachToParent true adds the root with addView and so needs a
        // non-null parent.
        View root = inflater.inflate(2131493741, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMobilePkRankListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131298467;
            FrameLayout listContainer = rootView.findViewById(2131298467);
            if (listContainer == null) {
                break missingId;
            }

            // The cast follows the lookup, so a wrong root type only shows as ClassCastException
            // once the child exists.
            FrameLayout rootLayout = (FrameLayout) rootView;
            return new FragmentMobilePkRankListBinding(rootLayout, listContainer, rootLayout);
        }
        // Only reached by a break, so id holds the single child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
