/*
 * Binds a layout whose LinearLayout root holds two KiwiText views. inflate inflates the layout
 * resource and passes it to bind; bind looks up the first text and then the second by id, and
 * either returns the filled binding or throws a NullPointerException that names the resource of
 * the missing one.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImMessageAiAutoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final KiwiText secondText;

    public ItemImMessageAiAutoBinding(@NonNull LinearLayout rootView,
            @NonNull KiwiText firstText, @NonNull KiwiText secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMessageAiAutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMessageAiAutoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the inflater from attaching; attaching is the job of addView and
        // requires a parent when attachToParent is true.
        View root = inflater.inflate(2131494573, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMessageAiAutoBinding bind(@NonNull View rootView) {
        int id;
        // For example, if the first text is found but the second is not, the block breaks with id
        // holding the second text's id, and that id's resource name ends up in the message.
        missingId: {
            id = 2131296535;
            KiwiText firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131296536;
            KiwiText secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            return new ItemImMessageAiAutoBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
