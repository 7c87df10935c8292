/*
 * Wraps one inflated layout so that its eight children and its ConstraintLayout root can be
 * reached through typed final fields. The two inflate overloads produce the root and hand it to
 * bind, which callers may also use directly on a root they inflated themselves. bind resolves the
 * children one by one in a fixed order, and the first null lookup aborts with an exception naming
 * that ID, so bind never returns an instance with a missing field. The fields are final and set
 * only in the constructor.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NumberGroup;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLView;

public final class OrderFlowLayoutViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerImageView orderFlowBossAvatar;

    @NonNull
    public final KiwiText orderFlowBossNick;

    @NonNull
    public final BLView blView;

    @NonNull
    public final KiwiText firstText;

    @NonNull
    public final KiwiText secondText;

    @NonNull
    public final NumberGroup numberGroup;

    @NonNull
    public final KiwiImageView iconView;

    @NonNull
    public final KiwiText thirdText;

    public OrderFlowLayoutViewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RoundCornerImageView orderFlowBossAvatar,
                                       @NonNull KiwiText orderFlowBossNick, @NonNull BLView blView,
                                       @NonNull KiwiText firstText, @NonNull KiwiText secondText,
                                       @NonNull NumberGroup numberGroup,
                                       @NonNull KiwiImageView iconView,
                                       @NonNull KiwiText thirdText) {
        this.rootView = rootView;
        this.orderFlowBossAvatar = orderFlowBossAvatar;
        this.orderFlowBossNick = orderFlowBossNick;
        this.blView = blView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.numberGroup = numberGroup;
        this.iconView = iconView;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderFlowLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the returned root is detached and carries no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFlowLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded here, so the call always returns the new root and not
        // parent; attaching is done afterwards with addView when requested.
        View root = inflater.inflate(2131495111, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderFlowLayoutViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break reports exactly the child that failed
        // and skips every later lookup: if numberGroup is missing, id stays 2131301281 and the
        // five views found before it are dropped.
        missingId: {
            id = 2131301276;
            RoundCornerImageView orderFlowBossAvatar = (RoundCornerImageView) rootView.findViewById(id);
            if (orderFlowBossAvatar == null) {
                break missingId;
            }

            id = 2131301277;
            KiwiText orderFlowBossNick = (KiwiText) rootView.findViewById(id);
            if (orderFlowBossNick == null) {
                break missingId;
            }

            id = 2131301278;
            BLView blView = (BLView) rootView.findViewById(id);
            if (blView == null) {
                break missingId;
            }

            id = 2131301279;
            KiwiText firstText = (KiwiText) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131301280;
            KiwiText secondText = (KiwiText) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131301281;
            NumberGroup numberGroup = (NumberGroup) rootView.findViewById(id);
            if (numberGroup == null) {
                break missingId;
            }

            id = 2131301282;
            KiwiImageView iconView = (KiwiImageView) rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131301283;
            KiwiText thirdText = (KiwiText) rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            // The root is cast unchecked, so binding a view whose root is not a ConstraintLayout
            // throws ClassCastException even after all eight lookups succeed.
            return new OrderFlowLayoutViewBinding((ConstraintLayout) rootView, orderFlowBossAvatar, orderFlowBossNick,
                    blView, firstText, secondText, numberGroup, iconView, thirdText);
        }
        // The ID is turned into a name only on failure, so a successful bind never reads
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
