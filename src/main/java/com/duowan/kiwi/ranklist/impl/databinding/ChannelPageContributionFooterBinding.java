/*
 * Binds a layout whose root is a LinearLayout with no required children, so binding reduces to a
 * null check and a cast. inflate creates the view, optionally attaches it to parent, then passes
 * it to bind.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChannelPageContributionFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ChannelPageContributionFooterBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChannelPageContributionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelPageContributionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the new root is returned rather than parent. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(2131493118, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelPageContributionFooterBinding bind(@NonNull View rootView) {
        // Rejects a null root with its own message before the cast. A non-null root of another
        // type fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout rootLayout = (LinearLayout) rootView;
        return new ChannelPageContributionFooterBinding(rootLayout);
    }
}
