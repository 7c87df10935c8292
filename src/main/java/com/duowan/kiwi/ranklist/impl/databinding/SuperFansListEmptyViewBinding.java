/*
 * Holds the views of a layout with a FrameLayout root and a LinearLayout and a text view inside
 * it. inflate inflates the layout unattached, adds it to the parent when asked, and then calls
 * bind. bind finds both children by view id and throws a NullPointerException naming the first id
 * that is missing.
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

public final class SuperFansListEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final KiwiText emptyText;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Arguments come in the order root, text, layout, which differs from the field order; bind
     * passes them in this order.
     */
    public SuperFansListEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull KiwiText emptyText,
                                         @NonNull LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SuperFansListEmptyViewBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found
        int id;
        // The text view is looked up first, so when both children are missing the message names
        // the text view's id.
        missingId: {
            id = 2131297900;
            KiwiText emptyText = (KiwiText) rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131298099;
            LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type fails here with
            // a ClassCastException.
            return new SuperFansListEmptyViewBinding((FrameLayout) rootView, emptyText, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SuperFansListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperFansListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495468, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
