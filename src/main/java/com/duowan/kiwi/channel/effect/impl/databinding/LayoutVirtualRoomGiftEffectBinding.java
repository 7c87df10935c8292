/*
 * Gathers four children of a layout inflated into an existing parent into typed final fields.
 * inflate attaches the layout's views to parent and then binds against parent, so parent becomes
 * the root that getRoot returns. bind fails with an exception naming the first ID it cannot
 * resolve instead of returning a binding with gaps.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftVirtualRoomTextureView;
import com.duowan.kiwi.ui.widget.NumberGroup;

public final class LayoutVirtualRoomGiftEffectBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View goVrClickArea;

    @NonNull
    public final LinearLayout llNumGroup;

    @NonNull
    public final NumberGroup ngVrGiftNum;

    @NonNull
    public final GiftVirtualRoomTextureView textureView;

    public LayoutVirtualRoomGiftEffectBinding(@NonNull View rootView, @NonNull View goVrClickArea,
                                               @NonNull LinearLayout llNumGroup,
                                               @NonNull NumberGroup ngVrGiftNum,
                                               @NonNull GiftVirtualRoomTextureView textureView) {
        this.rootView = rootView;
        this.goVrClickArea = goVrClickArea;
        this.llNumGroup = llNumGroup;
        this.ngVrGiftNum = ngVrGiftNum;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVirtualRoomGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // Null is rejected up front because the layout is attached to parent, and parent is then
        // both the view searched and the root that is stored.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored: with a non-null root and no attach flag the inflater
        // attaches and returns parent, which is already in hand.
        inflater.inflate(2131494887, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVirtualRoomGiftEffectBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after this block with id still holding the ID just
        // tried, for example 2131300240 when llNumGroup is missing.
        missingId: {
            id = 2131298758;
            View goVrClickArea = rootView.findViewById(id);
            if (goVrClickArea == null) {
                break missingId;
            }

            id = 2131300240;
            LinearLayout llNumGroup = (LinearLayout) rootView.findViewById(id);
            if (llNumGroup == null) {
                break missingId;
            }

            id = 2131301118;
            NumberGroup ngVrGiftNum = (NumberGroup) rootView.findViewById(id);
            if (ngVrGiftNum == null) {
                break missingId;
            }

            id = 2131304405;
            GiftVirtualRoomTextureView textureView = (GiftVirtualRoomTextureView) rootView.findViewById(id);
            if (textureView == null) {
                break missingId;
            }

            return new LayoutVirtualRoomGiftEffectBinding(rootView, goVrClickArea, llNumGroup, ngVrGiftNum,
                    textureView);
        }
        // getResourceName converts the numeric ID to its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
