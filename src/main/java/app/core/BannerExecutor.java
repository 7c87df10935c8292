package app.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.impl.banner.BaseBannerExecutor;

/**
 * 横幅执行器: each banner item builds and shows its own view in the container (and takes it down
 * when its time is over); the scheduler waits for the item's duration before the next one.
 */
public class BannerExecutor extends BaseBannerExecutor {

    @Override
    public void showBanner(ViewGroup parent, @NonNull IBannerItem item) {
        item.displayBanner(parent.getContext(), parent, 0);
    }
}
