/*
 * Binds a layout with a FrameLayout root and one required empty-state text, keeping the root
 * twice, as rootLayout and listContainer. bind casts the root first and then checks the text. It
 * throws a NullPointerException naming the text's resource if the text is absent.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentGuardRankListContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    // Same view as the root
    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final KiwiText emptyText;

    public FragmentGuardRankListContainerBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout listContainer, @NonNull KiwiText emptyText) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGuardRankListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuardRankListContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, which receives the root through addView.
        View root = inflater.inflate(2131493693, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuardRankListContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException whether or not the text is present.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = 2131303359;
            KiwiText emptyText = rootView.findViewById(2131303359);
            if (emptyText == null) {
                break missingId;
            }

            // The cast root is passed for both rootLayout and listContainer.
            return new FragmentGuardRankListContainerBinding(rootLayout, rootLayout, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
