/*
 * Binds a selection window layout made of a FrameLayout root and a single ListView. inflate
 * inflates the layout detached, optionally adds it to the given parent and binds it. bind requires
 * the list ID to be present and otherwise throws a NullPointerException naming that ID.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FmRoomPropSelectionWindowBinding implements ViewBinding {
    @NonNull
    public final ListView propList;
    @NonNull
    public final FrameLayout rootLayout;

    public FmRoomPropSelectionWindowBinding(@NonNull FrameLayout rootLayout, @NonNull ListView propList) {
        this.rootLayout = rootLayout;
        this.propList = propList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FmRoomPropSelectionWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attachment, the caller places the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomPropSelectionWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131493619, viewGroup, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FmRoomPropSelectionWindowBinding bind(@NonNull View view) {
        // With only one lookup there is no tracking variable; the same ID literal is reused in the
        // failure message.
        ListView propList = (ListView) view.findViewById(2131296627);
        if (propList != null) {
            // The root cast assumes a FrameLayout and throws ClassCastException otherwise.
            return new FmRoomPropSelectionWindowBinding((FrameLayout) view, propList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296627)));
    }
}
