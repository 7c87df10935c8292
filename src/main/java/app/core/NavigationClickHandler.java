/*
 * Answers the navigation view's treasure-tip question with whatever
 * CreateInteractionComponentTask.run$lambda_1() returns; the listener holds no state, so the one
 * shared INSTANCE serves every caller.
 */
package app.core;

import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;
import com.duowan.pitaya.game.components.CreateInteractionComponentTask;

/**
 * {@link com.duowan.kiwi.interaction.api.view.IComponentNavigationView.ComponentNavigationClickListener}
 * 的单例实现，是否显示宝箱提示交由 {@link CreateInteractionComponentTask} 决定。
 */
public final class NavigationClickHandler
        implements IComponentNavigationView.ComponentNavigationClickListener {

    public static final NavigationClickHandler INSTANCE = new NavigationClickHandler();

    private NavigationClickHandler() {}

    @Override
    public final boolean needShowTreasureTip() {
        return CreateInteractionComponentTask.run$lambda_1();
    }
}
