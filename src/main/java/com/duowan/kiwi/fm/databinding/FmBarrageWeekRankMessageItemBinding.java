/*
 * Binds the fm_barrage_week_rank_message_item layout, whose root is a LinearLayout holding two
 * KiwiText children under first_text and second_text. inflate creates the root detached, attaches
 * it only when asked, and passes it to bind. bind turns the layout into a binding, or throws if
 * either child is missing.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageWeekRankMessageItemBinding implements ViewBinding {
    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KiwiText secondText;

    public FmBarrageWeekRankMessageItemBinding(@NonNull LinearLayout rootView, @NonNull KiwiText firstText, @NonNull KiwiText secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * first_text is looked up before second_text, so when both are missing only first_text is
     * named in the exception message.
     */
    @NonNull
    public static FmBarrageWeekRankMessageItemBinding bind(@NonNull View view) {
        int id;
        KiwiText firstText = (KiwiText) view.findViewById(R.id.first_text);
        if (firstText != null) {
            KiwiText secondText = (KiwiText) view.findViewById(R.id.second_text);
            if (secondText != null) {
                // The root must be a LinearLayout; any other type fails this cast with
                // ClassCastException.
                return new FmBarrageWeekRankMessageItemBinding((LinearLayout) view, firstText, secondText);
            }
            id = R.id.second_text;
        } else {
            id = R.id.first_text;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBarrageWeekRankMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the LinearLayout given to bind, typed narrower than the View that ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBarrageWeekRankMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_week_rank_message_item, viewGroup, false);
        // A non-null parent is needed when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
