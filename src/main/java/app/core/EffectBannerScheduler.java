/*
 * Banner scheduler for a view group and a scene id; its only addition to the base scheduler is the
 * executor it supplies.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.impl.banner.BaseBannerScheduler;
import com.duowan.kiwi.common.schedule.IActionExecutor;

public class EffectBannerScheduler extends BaseBannerScheduler {

    public EffectBannerScheduler(ViewGroup viewGroup, int sceneId) {
        super(viewGroup, sceneId);
    }

    @Override
    public IActionExecutor<ViewGroup, IBannerItem> createBannerExecutor() {
        return new BannerExecutor();
    }
}
