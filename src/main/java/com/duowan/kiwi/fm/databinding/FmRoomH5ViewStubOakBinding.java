/*
 * Binds a layout whose root is a LinearLayout containing a KiwiViewPager2 and a DotMark. bind
 * casts the root first, then looks up the pager and the dot mark by resource id, and builds the
 * binding only if both exist, storing the root as both rootView and container. The inflate
 * overloads create the layout unattached, can add it to a parent, and pass it to bind.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.DotMark;
import com.dallevex.kiwiui.viewpager2.widget.KiwiViewPager2;

public final class FmRoomH5ViewStubOakBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DotMark dotMark;
    @NonNull
    public final KiwiViewPager2 pager;

    /**
     * The parameter order is root, container, pager, then dot mark, while the fields declare the
     * dot mark before the pager.
     */
    public FmRoomH5ViewStubOakBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull KiwiViewPager2 pager, @NonNull DotMark dotMark) {
        this.rootView = rootView;
        this.container = container;
        this.pager = pager;
        this.dotMark = dotMark;
    }

    @NonNull
    public static FmRoomH5ViewStubOakBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // even if both children exist.
        LinearLayout rootView = (LinearLayout) view;
        int id = 2131296501;
        KiwiViewPager2 pager = (KiwiViewPager2) view.findViewById(id);
        if (pager != null) {
            id = 2131296502;
            DotMark dotMark = (DotMark) view.findViewById(id);
            if (dotMark != null) {
                return new FmRoomH5ViewStubOakBinding(rootView, rootView, pager, dotMark);
            }
        }
        // id still holds the id of the lookup that failed, so the message names the pager if it is
        // missing, otherwise the dot mark.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FmRoomH5ViewStubOakBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomH5ViewStubOakBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493596, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true a null viewGroup throws here, after inflation has already happened.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
