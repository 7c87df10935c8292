/*
 * Shows a banner with hint text inside a given container and removes it after a configured time.
 * displayBanner builds the view, sends a visibility event saying the banner is shown with its
 * height, adds the view to the container, and schedules HideHintTask on the main thread. That task
 * later clears the stored hint text, detaches the view and sends the matching hidden event.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.channel.effect.api.banner.AbsBannerItem;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.impl.banner.BlackProductionHintBannerView;

import java.lang.ref.WeakReference;

public class BlackProductionHintBanner extends AbsBannerItem {
    public final String hintText;

    public BlackProductionHintBanner(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void displayBanner(Context context, final ViewGroup container, int channelId) {
        KLog.info("BlackProductionHintBann", "displayBanner");
        BlackProductionHintBannerView hintBannerView = new BlackProductionHintBannerView(context, hintText);
        ArkUtils.send(new BannerEvent.OnBlackProductionHintBannerVisibilityChanged(true, BlackProductionHintBannerView.HEIGHT));
        container.addView(hintBannerView);

        // The delay is getDuration(). HideHintTask holds only a weak reference, so if the view has
        // already been collected the task does nothing, and no hidden event is sent.
        BaseApp.runOnMainThreadDelayed(new HideHintTask(hintBannerView), getDuration());
    }

    @Override
    public long getDuration() {
        // The config value is in seconds with a default of 10. Multiplying by the long literal
        // 1000L widens the product to long, so the default of 10 gives 10000 milliseconds.
        return ServiceCenter2.getService(IDynamicConfigModule.class)
                .getInt("chat_tab_black_production_tips_show_seconds", 10) * 1000L;
    }

    public static class HideHintTask implements Runnable {
        public WeakReference<View> viewRef;

        public HideHintTask(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                ServiceCenter2.getService(ILiveInfoModule.class).clearBlackProductionHintText();
                ViewInflater.removeFromParent(view);
                ArkUtils.send(new BannerEvent.OnBlackProductionHintBannerVisibilityChanged(false, BlackProductionHintBannerView.HEIGHT));
            }
        }
    }
}
