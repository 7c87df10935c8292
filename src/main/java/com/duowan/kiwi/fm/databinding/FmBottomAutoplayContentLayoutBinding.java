/*
 * Binds fm_bottom_autoplay_content_layout by inflating it straight into a required parent. The
 * binding's root is therefore that parent, not a view created from the layout. The layout's
 * BaseViewPager under R.id.viewPager is then found by searching the parent.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.BaseViewPager;

public final class FmBottomAutoplayContentLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BaseViewPager viewPager;

    public FmBottomAutoplayContentLayoutBinding(@NonNull View view, @NonNull BaseViewPager baseViewPager) {
        this.rootView = view;
        this.viewPager = baseViewPager;
    }

    @NonNull
    public static FmBottomAutoplayContentLayoutBinding bind(@NonNull View view) {
        BaseViewPager baseViewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
        if (baseViewPager != null) {
            return new FmBottomAutoplayContentLayoutBinding(view, baseViewPager);
        }
        String resourceName = view.getResources().getResourceName(R.id.viewPager);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the single-root bindings, there is no detached form, so the parent must be non-null.
     * The two-argument inflater call attaches the content to the parent before bind searches it. A
     * null parent throws with message parent before any inflation.
     */
    @NonNull
    public static FmBottomAutoplayContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.fm_bottom_autoplay_content_layout, viewGroup);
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
