/*
 * Binds a layout that is inflated into a parent and holds two ViewStubs, kept as topStub and
 * bottomStub so that either can be inflated later through ViewStub.inflate. bind requires both
 * stubs. inflate attaches the layout to the given parent and binds that parent, which then serves
 * as the root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FmRoomFloatLayerOakBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Once a stub is inflated it is removed from the hierarchy, but these fields keep pointing at
     * the stub objects.
     */
    @NonNull
    public final ViewStub bottomStub;
    @NonNull
    public final ViewStub topStub;

    /**
     * The first stub parameter goes to topStub and the second to bottomStub. bind passes them in
     * that order, which is the reverse of the field declarations.
     */
    public FmRoomFloatLayerOakBinding(@NonNull View view, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2) {
        this.rootView = view;
        this.topStub = viewStub;
        this.bottomStub = viewStub2;
    }

    @NonNull
    public static FmRoomFloatLayerOakBinding bind(@NonNull View view) {
        int i = 2131298422;
        ViewStub viewStub = (ViewStub) view.findViewById(i);
        if (viewStub != null) {
            i = 2131298434;
            ViewStub viewStub2 = (ViewStub) view.findViewById(i);
            if (viewStub2 != null) {
                return new FmRoomFloatLayerOakBinding(view, viewStub, viewStub2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FmRoomFloatLayerOakBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(2131493593, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
