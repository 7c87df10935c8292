package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxUI;
import com.duowan.kiwi.treasurebox.impl.fragment.PortraitBoxListFragmentNew;

/**
 * Supplies the treasure-box fragment and registers the treasure-box entrance with the interaction
 * component. One shared instance is reached through SingletonHolder.
 */
public class TreasureBoxUiProvider implements ITreasureBoxUI {

    /**
     * The holder class is initialized on first use, so the instance is created lazily. Java class
     * initialization makes that creation thread-safe.
     */
    public static TreasureBoxUiProvider getInstance() {
        return TreasureBoxUiProvider.SingletonHolder.getInstance();
    }

    @Override
    public Fragment getTreasureFragment() {
        // Builds a new fragment on every call, so callers never get the same instance back.
        return new PortraitBoxListFragmentNew();
    }

    @Override
    public void registerInteraction() {
        IInteractionConfig config = new IInteractionConfig() {

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo info, boolean portrait, boolean pageTitle) {
                // The view is inflated with a null parent, so the root's layout params are not
                // applied. The root of either layout must be a ComponentView, or the cast fails.
                ComponentView treasureBoxButton = (ComponentView) LayoutInflater.from(context).inflate(pageTitle ? 2131493337 : R.layout.portrait_treasure_box_button_layout, null);
                treasureBoxButton.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                treasureBoxButton.setComponentInfo(info, portrait, pageTitle);
                return treasureBoxButton;
            }

            @Override
            public Fragment createFragment(interactiveComInfo info) {
                // Without static info, setComId and setComName are not called and the module keeps
                // whatever id and name it already had.
                if (info.tStaticInfo != null) {
                    ServiceCenter2.getService(ITreasureBoxComponent.class).getModule().setComId(info.tStaticInfo.iComID);
                    ServiceCenter2.getService(ITreasureBoxComponent.class).getModule().setComName(info.tStaticInfo.sComName);
                }
                // Goes through the service rather than this class, so whichever ITreasureBoxUI is
                // registered supplies the fragment.
                return ServiceCenter2.getService(ITreasureBoxComponent.class).getUI().getTreasureFragment();
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo info, InteractionType type) {
                ComponentView treasureBoxButton = (ComponentView) LayoutInflater.from(context).inflate(R.layout.portrait_treasure_box_button_layout, null);
                treasureBoxButton.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                // Page-title buttons always pass false for both portrait and pageTitle, whatever
                // type is given.
                treasureBoxButton.setComponentInfo(info, false, false);
                return treasureBoxButton;
            }

            @Override
            public boolean isVisible() {
                return ServiceCenter2.getService(ITreasureBoxModule.class).isTreasureBoxButtonVisible();
            }

        };
        // Each call builds a new config and registers it again under TREASURE_BOX.
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.TREASURE_BOX, config);
    }

    public static class SingletonHolder {

        public static final TreasureBoxUiProvider INSTANCE = new TreasureBoxUiProvider();

        public static TreasureBoxUiProvider getInstance() {
            return INSTANCE;
        }
    }
}
