/*
 * Holds references to a layout's root and its single KiwiText. The binding comes either from
 * inflating the layout into a caller-given parent or from binding a view tree that already exists.
 * inflate adds the layout's children to the parent and then passes that parent to bind, so the
 * parent itself becomes the root.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpagePropInnerEmptyViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final KiwiText text;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ChannelpagePropInnerEmptyViewBinding(@NonNull View rootView, @NonNull KiwiText text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static ChannelpagePropInnerEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException naming the argument, because the
        // two-argument inflate call below attaches to the parent.
        if (parent != null) {
            // the layout is inflated straight into the parent, which then serves as the root
            inflater.inflate(2131493241, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ChannelpagePropInnerEmptyViewBinding bind(@NonNull View rootView) {
        // The id comes from the constraint layout library's R class, so the tree must contain a
        // KiwiText under that library id.
        KiwiText text = (KiwiText) rootView.findViewById(R.id.text);
        if (text != null) {
            return new ChannelpagePropInnerEmptyViewBinding(rootView, text);
        }
        // Reached only when the lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
    }
}
