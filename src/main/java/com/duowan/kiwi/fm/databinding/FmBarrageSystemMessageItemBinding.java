/*
 * Wraps the fm_barrage_system_message_item layout, whose root is itself the KiwiText, so rootView
 * and text are the same object. inflate builds the view detached, optionally adds it to the given
 * parent, and passes it to bind, which only casts it.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageSystemMessageItemBinding implements ViewBinding {
    @NonNull
    public final KiwiText rootView;

    @NonNull
    public final KiwiText text;

    public FmBarrageSystemMessageItemBinding(@NonNull KiwiText rootView, @NonNull KiwiText text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * No child lookup happens here. A root that is not a KiwiText fails the cast with
     * ClassCastException, and a null view throws NullPointerException with the message rootView.
     */
    @NonNull
    public static FmBarrageSystemMessageItemBinding bind(@NonNull View view) {
        if (view != null) {
            KiwiText text = (KiwiText) view;
            return new FmBarrageSystemMessageItemBinding(text, text);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmBarrageSystemMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public KiwiText getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageSystemMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_system_message_item, viewGroup, false);
        // A null viewGroup with attachToParent true throws at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
