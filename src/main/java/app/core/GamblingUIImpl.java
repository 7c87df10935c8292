/*
 * Supplies the gambling fragment and tip presenter. registerInteraction registers an interaction
 * config under InteractionComponentType.GAMBLING. That config inflates button views itself. For
 * fragments and visibility it looks up IGamblingComponent and IGamblingModule through
 * ServiceCenter2 on every call, instead of using this instance directly.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.gambling.api.IGamblingComponent;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.IGamblingUI;
import com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter;
import com.duowan.kiwi.gambling.api.view.IGamblingTipView;
import com.duowan.kiwi.gambling.impl.fragment.GamblingFragment;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;

public class GamblingUIImpl implements IGamblingUI {

    @Override
    public Fragment getGamblingFragment() {
        // A new fragment is created on every call.
        return new GamblingFragment();
    }

    @Override
    public IGamblingTipPresenter getGamblingTipPresenter(IGamblingTipView iGamblingTipView) {
        return new GamblingTipPresenter(iGamblingTipView);
    }

    @Override
    public void registerInteraction() {
        IInteractionConfig gamblingInteractionConfig = new IInteractionConfig(){

            @Override
            public Fragment createFragment(interactiveComInfo tInteractiveComInfo) {
                // The lookup happens on every call, so it goes through whichever
                // IGamblingComponent ServiceCenter2 holds at that moment.
                return ServiceCenter2.getService(IGamblingComponent.class).getUI().getGamblingFragment();
            }

            @Override
            public boolean isVisible() {
                return ServiceCenter2.getService(IGamblingModule.class).isGamblingVisible();
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo interactiveComInfo, InteractionType interactionType) {
                // The view is inflated with no parent, so the caller attaches it. The title button
                // is always marked not busy and not fullscreen.
                ComponentView interactionButtonView = (ComponentView)LayoutInflater.from(context).inflate(2131493319, null);
                interactionButtonView.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                interactionButtonView.setComponentInfo(interactiveComInfo, false, false);
                return interactionButtonView;
            }

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo tInteractiveComInfo, boolean isBusy, boolean isFullScreen) {
                // Fullscreen selects the other layout id, and both flags are passed on to the
                // view.
                ComponentView interactionButtonView = (ComponentView)LayoutInflater.from(context).inflate(isFullScreen ? 2131493320 : 2131493319, null);
                interactionButtonView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                interactionButtonView.setComponentInfo(tInteractiveComInfo, isBusy, isFullScreen);
                return interactionButtonView;
            }
        };
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.GAMBLING, gamblingInteractionConfig);
    }
}
