/*
 * Wraps the view_barrage_count_plus layout, whose root is itself the only bound view. inflate
 * produces that root and passes it to bind. bind casts it to KiwiAnimationView and stores the same
 * object in both fields, with no child lookups.
 */
package com.duowan.kiwi.barragecount.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.barragecount.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public final class ViewBarrageCountPlusBinding implements ViewBinding {
    /**
     * Same object as rootView whenever the binding comes from bind.
     */
    @NonNull
    public final KiwiAnimationView animationView;

    @NonNull
    public final KiwiAnimationView rootView;

    public ViewBarrageCountPlusBinding(@NonNull KiwiAnimationView rootView,
            @NonNull KiwiAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public KiwiAnimationView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBarrageCountPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBarrageCountPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.view_barrage_count_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBarrageCountPlusBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null, so this check makes a null root
        // fail right away.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view class throws ClassCastException. There is no missing-view path,
        // because nothing is looked up.
        KiwiAnimationView animationView = (KiwiAnimationView) rootView;

        return new ViewBarrageCountPlusBinding(animationView, animationView);
    }
}
