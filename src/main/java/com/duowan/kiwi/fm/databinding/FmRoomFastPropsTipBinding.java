/*
 * Binds a layout made of a single KiwiBubble root with no required children, so bind only checks
 * and casts the view it is given. The inflate overloads create that layout and can attach it to a
 * parent, and getRoot returns the bubble.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiBubble;

public final class FmRoomFastPropsTipBinding implements ViewBinding {
    @NonNull
    public final KiwiBubble rootView;

    public FmRoomFastPropsTipBinding(@NonNull KiwiBubble rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FmRoomFastPropsTipBinding bind(@NonNull View view) {
        // A null view is rejected with the message "rootView". A non-null view that is not a
        // KiwiBubble throws ClassCastException at the cast.
        if (view != null) {
            return new FmRoomFastPropsTipBinding((KiwiBubble) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmRoomFastPropsTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomFastPropsTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493592, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this call throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public KiwiBubble getRoot() {
        return this.rootView;
    }
}
