/*
 * Binds fm_bottom_autoplay_container_layout, whose root is a FmBottomAutoPlayLayout, so layout and
 * rootView are the same instance. inflate creates the view detached and optionally adds it to the
 * parent, then bind checks for null and casts. No child lookups occur, so the only failures are a
 * null view, a root of another type, or attaching to a null parent.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.view.bottom.FmBottomAutoPlayLayout;

public final class FmBottomAutoplayContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final FmBottomAutoPlayLayout layout;
    @NonNull
    public final FmBottomAutoPlayLayout rootView;

    public FmBottomAutoplayContainerLayoutBinding(@NonNull FmBottomAutoPlayLayout rootView, @NonNull FmBottomAutoPlayLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    /**
     * The cast gives callers the FmBottomAutoPlayLayout type through both fields without a
     * findViewById call.
     */
    @NonNull
    public static FmBottomAutoplayContainerLayoutBinding bind(@NonNull View view) {
        if (view != null) {
            FmBottomAutoPlayLayout layout = (FmBottomAutoPlayLayout) view;
            return new FmBottomAutoplayContainerLayoutBinding(layout, layout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmBottomAutoplayContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FmBottomAutoPlayLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBottomAutoplayContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_bottom_autoplay_container_layout, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
