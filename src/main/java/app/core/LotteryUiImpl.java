/*
 * Provides the lottery feature's interaction entry points. registerInteraction registers a config
 * under the LOTTERY component type, and the interaction component calls it back to check
 * visibility and to build the entrance button, the page title button and the lottery fragment. The
 * other methods return a new fragment or marquee item on each call.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton;
import com.duowan.kiwi.lottery.api.ILotteryComponent;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.api.ILotteryUI;
import com.duowan.kiwi.lottery.impl.R;
import com.duowan.kiwi.lottery.impl.fragment.LotteryBaseFragment;

public class LotteryUiImpl implements ILotteryUI {

    @Override
    public void registerInteraction() {
        // The callbacks below run later, whenever the interaction component needs them, not during
        // registration.
        IInteractionConfig interactionConfig = new IInteractionConfig() {
            @Override
            public boolean isVisible() {
                // Visibility is asked of the lottery module on every call, so it follows the
                // module's current state.
                return ServiceCenter2.getService(ILotteryModule.class).isLotteryVisible();
            }

            @Override
            public IInteractionButton createEntranceView(Context context, interactiveComInfo info, boolean vertical, boolean isDoubleList) {
                View contentView;
                // The double-list layout uses the landscape entrance layout; otherwise the
                // portrait one is used.
                if (isDoubleList) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.lottery_entrance_view_landscape, null);
                } else {
                    contentView = LayoutInflater.from(context).inflate(R.layout.lottery_entrance_view, null);
                }
                // The cast needs the layout's root view to be a ComponentView; any other root
                // throws ClassCastException.
                ComponentView componentView = (ComponentView) contentView;
                componentView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
                componentView.setComponentInfo(info, vertical, isDoubleList);
                return componentView;
            }

            @Override
            public IInteractionButton createPageTitleView(Context context, interactiveComInfo info, InteractionType type) {
                View contentView;
                contentView = LayoutInflater.from(context).inflate(R.layout.lottery_entrance_view, null);
                ComponentView  componentView = (ComponentView) contentView;
                componentView.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON);
                componentView.setComponentInfo(info, false, false);
                return componentView;
            }

            @Override
            public Fragment createFragment(interactiveComInfo interactiveCom) {
                // The component info is ignored; the fragment comes from the lottery component's
                // UI.
                return ServiceCenter2.getService(ILotteryComponent.class).getUI().getLotteryFragment();
            }

        };
        ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().register(InteractionComponentType.LOTTERY, interactionConfig);
    }

    @Override
    public Fragment getLotteryFragment() {
        // Each call creates a new fragment instance, so callers own it and must not expect a
        // shared one.
        return new LotteryBaseFragment();
    }

    @Override
    public IMarqueeItem createNoticeItem(ItemList item) {
        return new LotteryMarqueeItem(item);
    }

    @Override
    public IMarqueeItem createAnnounceItem(AnnounceInfo item) {
        return new AnnounceMarqueeItem(item);
    }
}
