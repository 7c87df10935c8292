/*
 * Binds a second portrait prop panel layout with a FrameLayout root, nine required child views and
 * two optional ones. Both inflate overloads end in bind. bind resolves the required views in a
 * fixed order, stops at the first missing one, and then fetches the optional views without
 * checking them. Compared with the other portrait binding in this document, it drops the blank
 * area, the button container, the entrance container and the noble icon, and its fragment
 * container is typed PropertyContainerViewV2.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.numberic.pad.NumericBoardContainer;
import com.duowan.kiwi.props.impl.optimize.view.GiftOptimizeView;
import com.duowan.kiwi.props.impl.view.PropertyContainerViewV2;
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpagePropPortraitPanelV2Binding implements ViewBinding {
    @NonNull
    public final GiftOptimizeView giftOptimizeView;
    @NonNull
    public final FrameLayout layoutNoble;
    @NonNull
    public final NumericBoardContainer numericBoardContainer;
    @NonNull
    public final PropertyContainerViewV2 propFragmentContainer;
    @NonNull
    public final FrameLayout propHelperContainer;
    @NonNull
    public final FrameLayout propNumberSelectContainer;
    @NonNull
    public final FrameLayout propRechargeContainer;
    /**
     * May be null: bind stores whatever the lookup returns, so callers must check it before use.
     */
    @Nullable
    public final KiwiText propVsLuckyPackBagTextTips;
    @NonNull
    public final PropertyDetailPanel propertyDetailPanel;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Nullable Space that shares its name with a required KiwiText field of the other portrait
     * binding; the two are looked up under different ids.
     */
    @Nullable
    public final Space rnPackBagEntrance;
    @NonNull
    public final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow bind's lookup order, and the two nullable views come last.
     */
    public ChannelpagePropPortraitPanelV2Binding(@NonNull FrameLayout rootView, @NonNull GiftOptimizeView giftOptimizeView, @NonNull RelativeLayout relativeLayout, @NonNull NumericBoardContainer numericBoardContainer, @NonNull FrameLayout layoutNoble, @NonNull FrameLayout propHelperContainer, @NonNull FrameLayout propNumberSelectContainer, @NonNull FrameLayout propRechargeContainer, @NonNull PropertyContainerViewV2 propFragmentContainer, @NonNull PropertyDetailPanel propertyDetailPanel, @Nullable Space rnPackBagEntrance, @Nullable KiwiText propVsLuckyPackBagTextTips) {
        this.rootView = rootView;
        this.giftOptimizeView = giftOptimizeView;
        this.relativeLayout = relativeLayout;
        this.numericBoardContainer = numericBoardContainer;
        this.layoutNoble = layoutNoble;
        this.propHelperContainer = propHelperContainer;
        this.propNumberSelectContainer = propNumberSelectContainer;
        this.propRechargeContainer = propRechargeContainer;
        this.propFragmentContainer = propFragmentContainer;
        this.propertyDetailPanel = propertyDetailPanel;
        this.rnPackBagEntrance = rnPackBagEntrance;
        this.propVsLuckyPackBagTextTips = propVsLuckyPackBagTextTips;
    }

    @NonNull
    public static ChannelpagePropPortraitPanelV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpagePropPortraitPanelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can derive layout params from it;
        // attachment happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(2131493244, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpagePropPortraitPanelV2Binding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = 2131296287;
        // As in the other bindings, id is advanced before each required lookup so the error names
        // the first view that is missing.
        GiftOptimizeView giftOptimizeView = (GiftOptimizeView) rootView.findViewById(2131296287);
        if (giftOptimizeView != null) {
            id = 2131298615;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(2131298615);
            if (relativeLayout != null) {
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
                                // The ids of the button container and the entrance container
                                // required by the first portrait binding are skipped here, so
                                // their absence does not fail this bind.
                                id = 2131301670;
                                FrameLayout propRechargeContainer = (FrameLayout) rootView.findViewById(2131301670);
                                if (propRechargeContainer != null) {
                                    id = 2131301672;
                                    PropertyContainerViewV2 propFragmentContainer = (PropertyContainerViewV2) rootView.findViewById(2131301672);
                                    if (propFragmentContainer != null) {
                                        id = 2131301680;
                                        PropertyDetailPanel propertyDetailPanel = (PropertyDetailPanel) rootView.findViewById(2131301680);
                                        if (propertyDetailPanel != null) {
                                            // these two views exist only in some layout variants
                                            Space rnPackBagEntrance = (Space) rootView.findViewById(2131303107);
                                            // This lookup uses the id that the first portrait
                                            // binding requires as rnPackBagEntrance, but here a
                                            // null result does not stop the bind.
                                            KiwiText propVsLuckyPackBagTextTips = (KiwiText) rootView.findViewById(2131304163);
                                            // Null optional views are passed through unchanged, so
                                            // the binding is built as soon as the nine required
                                            // views exist.
                                            return new ChannelpagePropPortraitPanelV2Binding((FrameLayout) rootView, giftOptimizeView, relativeLayout, numericBoardContainer, layoutNoble, propHelperContainer, propNumberSelectContainer, propRechargeContainer, propFragmentContainer, propertyDetailPanel, rnPackBagEntrance, propVsLuckyPackBagTextTips);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the required lookups update id, so the message never names either optional view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
