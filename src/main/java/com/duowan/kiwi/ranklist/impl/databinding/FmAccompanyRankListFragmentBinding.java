/*
 * Binds a layout with a LinearLayout root, a FrameLayout list holder, an included item layout and
 * an empty-state text. bind checks the list holder, locates the included view and binds it through
 * FmAccompanyRankListItemBinding.bind. That call throws its own missing-view error if any of the
 * item's children is absent, and only then is the text looked up. Only the root, list holder and
 * text are kept as fields.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmAccompanyRankListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout listLayout;

    @NonNull
    public final KiwiText emptyText;

    // The included item binding is accepted but not kept
    public FmAccompanyRankListFragmentBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout listLayout,
            @NonNull FmAccompanyRankListItemBinding recyclerView,
            @NonNull KiwiText emptyText) {
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FmAccompanyRankListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmAccompanyRankListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added with addView
        // rather than by the inflater.
        View root = inflater.inflate(2131493531, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmAccompanyRankListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131298948;
            FrameLayout listLayout = rootView.findViewById(2131298948);
            if (listLayout == null) {
                break missingId;
            }
            id = 2131301771;
            // The included view is fetched as a plain View. Its own children are checked by the
            // item binding on the next step, not here.
            View recyclerView = rootView.findViewById(2131301771);
            if (recyclerView == null) {
                break missingId;
            }

            // recyclerViewId holds the id used for the emptyText lookup. id keeps the included
            // view's id until that lookup fails, when recyclerViewId is copied in so the message
            // names the text view.
            int recyclerViewId = 2131303023;
            FmAccompanyRankListItemBinding recyclerViewBinding = FmAccompanyRankListItemBinding
                    .bind(recyclerView);
            KiwiText emptyText = rootView.findViewById(2131303023);
            if (emptyText != null) {
                // The root cast to LinearLayout happens only after all lookups succeed, so a wrong
                // root type shows up as ClassCastException rather than a missing-view message.
                return new FmAccompanyRankListFragmentBinding((LinearLayout) rootView, listLayout,
                        recyclerViewBinding, emptyText);
            }
            id = recyclerViewId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
