package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Binding for the raffle gift effect block: a LinearLayout root with two switches, title, divider,
 * icon and description, all required.
 */
public final class FmBlockRaffleGiftEffectBinding implements ViewBinding {
    @NonNull
    public final KiwiText descText;

    @NonNull
    public final View divider;

    @NonNull
    public final KiwiImageView icon;

    @NonNull
    public final SwitchEx leftSwitch;

    @NonNull
    public final SwitchEx rightSwitch;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KiwiText titleText;

    public FmBlockRaffleGiftEffectBinding(@NonNull LinearLayout linearLayout, @NonNull SwitchEx switchEx, @NonNull SwitchEx switchEx2, @NonNull KiwiText kiwiText, @NonNull View view, @NonNull KiwiImageView kiwiImageView, @NonNull KiwiText kiwiText2) {
        this.rootView = linearLayout;
        this.leftSwitch = switchEx;
        this.rightSwitch = switchEx2;
        this.titleText = kiwiText;
        this.divider = view;
        this.icon = kiwiImageView;
        this.descText = kiwiText2;
    }

    @NonNull
    public static FmBlockRaffleGiftEffectBinding bind(@NonNull View view) {
        // Holds the ID of the first child not found among the six lookups.
        int i;
        // Lookups run in a fixed order, left switch first and description last; only the first
        // missing view is reported.
        SwitchEx switchEx = (SwitchEx) view.findViewById(R.id.leftSwitch);
        if (switchEx != null) {
            SwitchEx switchEx2 = (SwitchEx) view.findViewById(R.id.rightSwitch);
            if (switchEx2 != null) {
                // The title field is bound from the block_title_text ID, not from an ID that
                // matches the field name.
                KiwiText kiwiText = (KiwiText) view.findViewById(R.id.block_title_text);
                if (kiwiText != null) {
                    // The divider is only checked to exist and is kept as a plain View, so its
                    // type is not checked.
                    View findViewById = view.findViewById(R.id.divider);
                    if (findViewById != null) {
                        KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(R.id.icon);
                        if (kiwiImageView != null) {
                            KiwiText kiwiText2 = (KiwiText) view.findViewById(R.id.desc_text);
                            if (kiwiText2 != null) {
                                // The root must be a LinearLayout; any other type throws a
                                // ClassCastException.
                                return new FmBlockRaffleGiftEffectBinding((LinearLayout) view, switchEx, switchEx2, kiwiText, findViewById, kiwiImageView, kiwiText2);
                            }
                            i = R.id.desc_text;
                        } else {
                            i = R.id.icon;
                        }
                    } else {
                        i = R.id.divider;
                    }
                } else {
                    i = R.id.block_title_text;
                }
            } else {
                i = R.id.rightSwitch;
            }
        } else {
            i = R.id.leftSwitch;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBlockRaffleGiftEffectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FmBlockRaffleGiftEffectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; attaching is done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.fm_block_raffle_gift_effect, viewGroup, false);
        // With z true a null parent makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
