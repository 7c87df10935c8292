/*
 * UI side of the guessing feature: supplies its fragment, builds a tip presenter around a given
 * view and registers interaction.
 */
package com.duowan.kiwi.gambling.api;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter;
import com.duowan.kiwi.gambling.api.view.IGamblingTipView;

public interface IGamblingUI {
    Fragment getGamblingFragment();
    IGamblingTipPresenter getGamblingTipPresenter(IGamblingTipView iGamblingTipView);
	void registerInteraction();
}
