/*
 * Wraps a layout with no bound children, so the binding holds only its LinearLayout root. Besides
 * its own inflate methods, MobileLivingRecordRankItemFooterBinding calls bind on a view it finds
 * inside the footer.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MobileLivingRecordRankPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static MobileLivingRecordRankPopupBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new MobileLivingRecordRankPopupBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MobileLivingRecordRankPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileLivingRecordRankPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495015, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public MobileLivingRecordRankPopupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
