/*
 * Binds a pager layout holding a DotMark and a BaseViewPager, both of which are required. inflate
 * merges the layout into a non-null parent and calls bind on that parent, which becomes the root.
 * bind looks up the two children in a fixed order and fails on the first one that is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.DotMark;

public final class ChannelpagePropPagerBinding implements ViewBinding {
    @NonNull
    public final DotMark dotMark;
    @NonNull
    public final View rootView;
    @NonNull
    public final BaseViewPager viewPager;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ChannelpagePropPagerBinding(@NonNull View rootView, @NonNull DotMark dotMark, @NonNull BaseViewPager viewPager) {
        this.rootView = rootView;
        this.dotMark = dotMark;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ChannelpagePropPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // the layout is inflated straight into the parent, which then serves as the root
            inflater.inflate(2131493242, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ChannelpagePropPagerBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = 2131297762;
        DotMark dotMark = (DotMark) rootView.findViewById(2131297762);
        if (dotMark != null) {
            // id is advanced before each lookup so the error names the view that is really
            // missing: if the dot mark is found but the pager is not, the exception names the
            // pager's id.
            id = 2131301693;
            BaseViewPager viewPager = (BaseViewPager) rootView.findViewById(2131301693);
            if (viewPager != null) {
                return new ChannelpagePropPagerBinding(rootView, dotMark, viewPager);
            }
        }
        // Reached when either lookup returns null; getResourceName converts the last recorded id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
