/*
 * Supplies the GoTV fragment and registers an interaction config under
 * InteractionComponentType.GO_TV_SHOW. Before that config returns a fragment, it copies the
 * component id and name from the static info into the GoTV module. Visibility is forced on while
 * the new component mode is active; otherwise the module decides. Every service is looked up
 * through ServiceCenter2 at call time.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVUI;
import com.duowan.kiwi.gotv.impl.GoTVShowFragment;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;

public class GoTVUIImpl implements IGoTVUI {

    @Override
    public Fragment getFragment() {
        return new GoTVShowFragment();
    }

    @Override
    public void registerInteraction() {
        IInteractionConfig gotvShowInteractionConfig = new IInteractionConfig() {
            @Override
            public Fragment createFragment(interactiveComInfo tInteractiveComInfo) {
                // With no tStaticInfo, the module keeps its earlier id and name and the fragment
                // is still returned. tInteractiveComInfo itself must not be null.
                if (tInteractiveComInfo.tStaticInfo != null) {
                    ServiceCenter2.getService(IGoTVComponent.class).getModule().setComId(tInteractiveComInfo.tStaticInfo.iComID);
                    ServiceCenter2.getService(IGoTVComponent.class).getModule().setComName(tInteractiveComInfo.tStaticInfo.sComName);
                }
                return ServiceCenter2.getService(IGoTVComponent.class).getUI().getFragment();
            }

            @Override
            public boolean isVisible() {
                // In new component mode, isGoTVShowNeedShow is not consulted at all.
                if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                    return true;
                }
                return ServiceCenter2.getService(IGoTVComponent.class)
                        .getModule().isGoTVShowNeedShow();
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo tInteractiveComInfo, InteractionType type) {
                // The view is inflated with no parent. The title button is always marked not busy
                // and not fullscreen.
                ComponentView interactionButtonView = (ComponentView) LayoutInflater.from(context).inflate(2131493338, null);
                interactionButtonView.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                interactionButtonView.setComponentInfo(tInteractiveComInfo, false, false);
                return interactionButtonView;
            }

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo tInteractiveComInfo, boolean isBusy, boolean isFullScreen) {
                // Fullscreen selects the other layout id, and both flags are passed on to the
                // view.
                ComponentView interactionButtonView = (ComponentView) LayoutInflater.from(context).inflate(isFullScreen ? 2131493339 : 2131493338, null);
                interactionButtonView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                interactionButtonView.setComponentInfo(tInteractiveComInfo, isBusy, isFullScreen);
                return interactionButtonView;

            }
        };
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.GO_TV_SHOW, gotvShowInteractionConfig);
    }
}
