/*
 * Resolves the six required children of the fm_block_raffle_gift_effect layout, whose root is a
 * LinearLayout, into final fields. inflate builds the layout detached and passes its root to bind,
 * and bind can also bind a root the caller inflated itself. Each child is looked up only after the
 * previous one is found, so the first gap ends the search and is reported in a
 * NullPointerException. The titleText field is filled from R.id.block_title_text, not from an ID
 * named title_text.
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
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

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

    public FmBlockRaffleGiftEffectBinding(@NonNull LinearLayout rootView, @NonNull SwitchEx leftSwitch, @NonNull SwitchEx rightSwitch, @NonNull KiwiText titleText, @NonNull View divider, @NonNull KiwiImageView icon, @NonNull KiwiText descText) {
        this.rootView = rootView;
        this.leftSwitch = leftSwitch;
        this.rightSwitch = rightSwitch;
        this.titleText = titleText;
        this.divider = divider;
        this.icon = icon;
        this.descText = descText;
    }

    /**
     * Lookup order is leftSwitch, rightSwitch, block_title_text, divider, icon, desc_text. For
     * example, if the layout lacks divider and icon, lookups stop at divider and id becomes
     * R.id.divider. In that case icon and desc_text are never searched.
     */
    @NonNull
    public static FmBlockRaffleGiftEffectBinding bind(@NonNull View view) {
        int id;
        SwitchEx leftSwitch = (SwitchEx) view.findViewById(R.id.leftSwitch);
        if (leftSwitch != null) {
            SwitchEx rightSwitch = (SwitchEx) view.findViewById(R.id.rightSwitch);
            if (rightSwitch != null) {
                KiwiText titleText = (KiwiText) view.findViewById(R.id.block_title_text);
                if (titleText != null) {
                    // divider is kept as a plain View, so unlike the other five lookups no cast
                    // can fail here.
                    View divider = view.findViewById(R.id.divider);
                    if (divider != null) {
                        KiwiImageView icon = (KiwiImageView) view.findViewById(R.id.icon);
                        if (icon != null) {
                            KiwiText descText = (KiwiText) view.findViewById(R.id.desc_text);
                            if (descText != null) {
                                // The constructor's argument order differs from the lookup order.
                                // The root cast throws ClassCastException if the root is not a
                                // LinearLayout.
                                return new FmBlockRaffleGiftEffectBinding((LinearLayout) view, leftSwitch, rightSwitch, titleText, divider, icon, descText);
                            }
                            id = R.id.desc_text;
                        } else {
                            id = R.id.icon;
                        }
                    } else {
                        id = R.id.divider;
                    }
                } else {
                    id = R.id.block_title_text;
                }
            } else {
                id = R.id.rightSwitch;
            }
        } else {
            id = R.id.leftSwitch;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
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
    public static FmBlockRaffleGiftEffectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fm_block_raffle_gift_effect, viewGroup, false);
        // With attachToParent true a null parent makes addView throw.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
