/*
 * Wraps a layout whose root is itself a NumberGroup, with no child lookups. inflate creates the
 * view, optionally attaches it, and passes it to bind, which only casts it.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NumberGroup;

public final class GiftDirectSendNunberSingleBinding implements ViewBinding {
    @NonNull
    public final NumberGroup rootView;

    @Override
    @NonNull
    public NumberGroup getRoot() {
        return this.rootView;
    }

    public GiftDirectSendNunberSingleBinding(@NonNull NumberGroup rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static GiftDirectSendNunberSingleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftDirectSendNunberSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is done manually below. With attachToParent true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131493834, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GiftDirectSendNunberSingleBinding bind(@NonNull View view) {
        // Any non-null NumberGroup binds; a null view throws NullPointerException with message
        // rootView. A view of another type fails the cast.
        if (view != null) {
            return new GiftDirectSendNunberSingleBinding((NumberGroup) view);
        }
        throw new NullPointerException("rootView");
    }
}
