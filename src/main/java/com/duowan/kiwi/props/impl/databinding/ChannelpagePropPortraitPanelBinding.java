/*
 * Binds the portrait prop panel layout, whose root is a FrameLayout, and exposes fourteen child
 * views as final fields. Callers either inflate the layout, optionally attaching it to a parent,
 * or hand an already inflated tree to bind. Both routes end in bind, which finds every child by
 * id, casts it to its expected type and builds the binding only if all fourteen are present.
 * Because the fields are fixed at construction, a binding reflects one view tree for its whole
 * life.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.numberic.pad.NumericBoardContainer;
import com.duowan.kiwi.props.impl.optimize.view.GiftOptimizeView;
import com.duowan.kiwi.props.impl.view.PropertyContainerView;
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpagePropPortraitPanelBinding implements ViewBinding {
    @NonNull
    public final GiftOptimizeView giftOptimizeView;
    @NonNull
    public final FrameLayout layoutBlankAmongGiftList;
    @NonNull
    public final FrameLayout layoutNoble;
    @NonNull
    public final NumericBoardContainer numericBoardContainer;
    @NonNull
    public final FrameLayout propButtonContainer;
    @NonNull
    public final PropertyContainerView propFragmentContainer;
    @NonNull
    public final FrameLayout propHelperContainer;
    @NonNull
    public final FrameLayout propNumberSelectContainer;
    @NonNull
    public final FrameLayout propRechargeContainer;
    @NonNull
    public final PropertyDetailPanel propertyDetailPanel;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * The id used for this KiwiText is bound as propVsLuckyPackBagTextTips in the V2 binding
     * below, where rnPackBagEntrance is instead an optional Space with a different id.
     */
    @NonNull
    public final KiwiText rnPackBagEntrance;
    @NonNull
    public final FrameLayout rnPackBagEntranceContainer;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final KiwiImageView specialNobleGiftEntranceIcon;

    /**
     * Narrows the interface's return type to FrameLayout, so callers can use the root as a
     * FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow the order in which bind looks the views up, not the order of the field
     * declarations, so positional callers must match bind's sequence.
     */
    public ChannelpagePropPortraitPanelBinding(@NonNull FrameLayout rootView, @NonNull GiftOptimizeView giftOptimizeView, @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout layoutBlankAmongGiftList, @NonNull NumericBoardContainer numericBoardContainer, @NonNull FrameLayout layoutNoble, @NonNull FrameLayout propHelperContainer, @NonNull FrameLayout propNumberSelectContainer, @NonNull FrameLayout propButtonContainer, @NonNull FrameLayout propRechargeContainer, @NonNull FrameLayout rnPackBagEntranceContainer, @NonNull PropertyContainerView propFragmentContainer, @NonNull PropertyDetailPanel propertyDetailPanel, @NonNull KiwiImageView specialNobleGiftEntranceIcon, @NonNull KiwiText rnPackBagEntrance) {
        this.rootView = rootView;
        this.giftOptimizeView = giftOptimizeView;
        this.relativeLayout = relativeLayout;
        this.layoutBlankAmongGiftList = layoutBlankAmongGiftList;
        this.numericBoardContainer = numericBoardContainer;
        this.layoutNoble = layoutNoble;
        this.propHelperContainer = propHelperContainer;
        this.propNumberSelectContainer = propNumberSelectContainer;
        this.propButtonContainer = propButtonContainer;
        this.propRechargeContainer = propRechargeContainer;
        this.rnPackBagEntranceContainer = rnPackBagEntranceContainer;
        this.propFragmentContainer = propFragmentContainer;
        this.propertyDetailPanel = propertyDetailPanel;
        this.specialNobleGiftEntranceIcon = specialNobleGiftEntranceIcon;
        this.rnPackBagEntrance = rnPackBagEntrance;
    }

    @NonNull
    public static ChannelpagePropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpagePropPortraitPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build the root's layout params from the
        // parent, while attachment is left to the explicit addView below.
        View root = inflater.inflate(2131493243, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpagePropPortraitPanelBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296287;
        // Each lookup searches the whole tree under rootView. The cast throws ClassCastException
        // if a view with that id has a different type, and that error is separate from the
        // missing-view message.
        GiftOptimizeView giftOptimizeView = (GiftOptimizeView) rootView.findViewById(2131296287);
        if (giftOptimizeView != null) {
            // id moves forward just before each lookup, so when the chain stops, the message names
            // the first absent view. For example, if the first two views exist but the third does
            // not, id holds the third id at the throw.
            id = 2131298615;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(2131298615);
            if (relativeLayout != null) {
                id = 2131298647;
                FrameLayout layoutBlankAmongGiftList = (FrameLayout) rootView.findViewById(2131298647);
                if (layoutBlankAmongGiftList != null) {
                    id = 2131301202;
                    NumericBoardContainer numericBoardContainer = (NumericBoardContainer) rootView.findViewById(2131301202);
                    if (numericBoardContainer != null) {
                        id = 2131301666;
                        FrameLayout layoutNoble = (FrameLayout) rootView.findViewById(2131301666);
                        if (layoutNoble != null) {
                            id = 2131301667;
                            FrameLayout propHelperContainer = (FrameLayout) rootView.findViewById(2131301667);
                            if (propHelperContainer != null) {
                                id = 2131301668;
                                FrameLayout propNumberSelectContainer = (FrameLayout) rootView.findViewById(2131301668);
                                if (propNumberSelectContainer != null) {
                                    id = 2131301669;
                                    FrameLayout propButtonContainer = (FrameLayout) rootView.findViewById(2131301669);
                                    if (propButtonContainer != null) {
                                        id = 2131301670;
                                        FrameLayout propRechargeContainer = (FrameLayout) rootView.findViewById(2131301670);
                                        if (propRechargeContainer != null) {
                                            id = 2131301671;
                                            FrameLayout rnPackBagEntranceContainer = (FrameLayout) rootView.findViewById(2131301671);
                                            if (rnPackBagEntranceContainer != null) {
                                                id = 2131301672;
                                                PropertyContainerView propFragmentContainer = (PropertyContainerView) rootView.findViewById(2131301672);
                                                if (propFragmentContainer != null) {
                                                    id = 2131301680;
                                                    PropertyDetailPanel propertyDetailPanel = (PropertyDetailPanel) rootView.findViewById(2131301680);
                                                    if (propertyDetailPanel != null) {
                                                        id = 2131303027;
                                                        KiwiImageView specialNobleGiftEntranceIcon = (KiwiImageView) rootView.findViewById(2131303027);
                                                        if (specialNobleGiftEntranceIcon != null) {
                                                            id = 2131304163;
                                                            KiwiText rnPackBagEntrance = (KiwiText) rootView.findViewById(2131304163);
                                                            if (rnPackBagEntrance != null) {
                                                                // The root is cast to FrameLayout only at this
                                                                // point, so a tree whose root is another type fails
                                                                // here with ClassCastException even after all
                                                                // fourteen children were found.
                                                                return new ChannelpagePropPortraitPanelBinding((FrameLayout) rootView, giftOptimizeView, relativeLayout, layoutBlankAmongGiftList, numericBoardContainer, layoutNoble, propHelperContainer, propNumberSelectContainer, propButtonContainer, propRechargeContainer, rnPackBagEntranceContainer, propFragmentContainer, propertyDetailPanel, specialNobleGiftEntranceIcon, rnPackBagEntrance);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; id then holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
