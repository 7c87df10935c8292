/*
 * Shows banners in a view container in response to event-bus events: H5 activity notices and item
 * broadcasts each become a banner inserted into one shared banner UI. The @Subscribe handlers
 * receive events only between onStart and onStop, drop everything while the inherited pause flag
 * is set, and in Pitaya mode pass only the four game ids that isGameBannerBlocked accepts. Leaving
 * a channel cancels and stops the banner UI.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.fm.effect.banner.FMBannerContainer;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsUI;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.system.AppConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BannerPresenter extends LifeCyclePauseListener {

    /**
     * The field initializer runs before the constructor body, so the banner UI already exists when
     * the constructor binds it to the container view.
     */
    public final IBannerUI bannerUi = ServiceCenter2.getService(IEffectComponent.class).createBannerUI();

    public BannerPresenter(FMBannerContainer fMBannerContainer) {
        bannerUi.bindView((ViewGroup) fMBannerContainer.getContainer());
    }

    public void clearAll() {
        if (bannerUi != null) {
            // Cancels first and then stops, unlike onDestroy, which only stops.
            bannerUi.cancel();
            bannerUi.stop();
        }
    }

    public boolean isBannerDisable() {
        // Reads the pause flag inherited from LifeCyclePauseListener; while it is true, both event
        // handlers return without inserting anything.
        return mPause;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onActivityNotice(BannerEvent.ShowH5Banner showH5Banner) {
        KLog.info("BannerPresenter", "onActivityNotice");
        if (isBannerDisable()) {
            return;
        }
        // When getPitaya() is true, a banner is shown only for a game id that isGameBannerBlocked
        // accepts, e.g. id 4079 passes on, and any other id returns here.
        if (AppConstant.getPitaya() && !isGameBannerBlocked(showH5Banner.channelInfo.iGameId)) {
            return;
        }
        if (bannerUi != null) {
            bannerUi.insert(ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonUI().createWebActivityBanner(showH5Banner));
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (bannerUi != null) {
            bannerUi.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        clearAll();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendItemServiceBroadcast(PropsEvents.SendItemServiceBroadcast sendItemServiceBroadcast) {
        KLog.info("BannerPresenter", "onSendItemServiceBroadcast");
        if (isBannerDisable()) {
            return;
        }
        PropsNotify propsNotify = sendItemServiceBroadcast.notify;
        // Same game-id rule as H5 banners, keyed on the notify's game id.
        if (AppConstant.getPitaya() && !isGameBannerBlocked(propsNotify.gameId)) {
            return;
        }
        if (bannerUi != null) {
            IPropsUI propUI = ServiceCenter2.getService(IPropsComponent.class).getPropUI();
            // The item banner is dropped, with only a log line, when the props UI reports overflow
            // for this banner UI and notify.
            if (propUI.isBannerOverflow(bannerUi, propsNotify)) {
                KLog.info("BannerPresenter", "half treasure map overflow");
            } else {
                bannerUi.insert(propUI.createPropsBanner(propsNotify));
            }
        }
    }

    public void onStart() {
        ArkUtils.register(this);
    }

    public void onStop() {
        ArkUtils.unregister(this);
    }

    public final boolean isGameBannerBlocked(int gameId) {
        // True for exactly four fixed game ids and false for every other value, including zero.
        return gameId == 4079 || gameId == 3205 || gameId == 5367 || gameId == 4111;
    }
}
