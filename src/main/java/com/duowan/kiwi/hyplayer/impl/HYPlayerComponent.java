/*
 * Runs the player service. It keeps at most one strategy object per StrategyType in mPlayers,
 * keyed by the enum ordinal and created the first time it is asked for. mStrategyType records
 * which mode is active, and only the live and VOD types are ever written to it. The switch methods
 * follow one path: release the current strategy's player, change mStrategyType, prepare the target
 * strategy, then link it to the one it replaced. mPlayerConfig holds the latest config map,
 * replaced as a whole, and is handed to the VOD strategy just before a live-VOD start.
 */
package com.duowan.kiwi.hyplayer.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayer;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.constant.StrategyType;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveAudioStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveVRStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;
import com.google.common.annotations.VisibleForTesting;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AudioPublisherStrategy;
import app.core.BasePlayerStrategy;
import app.core.LivePlayerStrategy;
import app.core.MapUtils;
import app.core.MicAudioStrategy;
import app.core.VodPlayerStrategy;
import app.core.VrStyleController;

@Service
public class HYPlayerComponent extends AbsXService implements IHYPlayerComponent {
    public static final String TAG = "HYPlayerComponent";
    /**
     * Active mode, null until onStart or getPlayer sets it; every write here stores STREAM_LIVE or
     * STREAM_VOD, so fetching audio, VR or publisher strategies never changes it.
     */
    public StrategyType mStrategyType;
    /**
     * Cache of strategies keyed by StrategyType.ordinal(); entries are added by createStrategy and
     * never removed here.
     */
    public Map<Integer, IHYPlayer> mPlayers = new HashMap<>();
    /**
     * Concurrent map so the config can be read while updatePlayerConfig replaces it.
     */
    public Map<String, Object> mPlayerConfig = new ConcurrentHashMap<>();

    @Override
    public void onStart() {
        // Starts in live mode and creates the live strategy up front, so later switches find it in
        // the cache.
        mStrategyType = StrategyType.STREAM_LIVE;
        createStrategy(mStrategyType);
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean switchToLive(int scaleMode) {
        KLog.info(TAG, "switchToLive scaleMode=%d", scaleMode);
        // Already live: nothing changes and false tells the caller no switch happened.
        if (mStrategyType == StrategyType.STREAM_LIVE) {
            KLog.info(TAG, "switchToLive return final strategy:" + mStrategyType.name());
            return false;
        }

        // mStrategyType is VOD here, so switchPlayer releases the VOD player and returns the live
        // strategy, which createStrategy always builds as a LivePlayerStrategy.
        LivePlayerStrategy strategy = (LivePlayerStrategy) switchPlayer(true);
        strategy.switchScaleMode(scaleMode);
        KLog.info(TAG, "switchToLive final strategy:" + mStrategyType.name());
        return true;
    }

    @Override
    public boolean switchToVod(String url, long position, int scaleMode, boolean playNow) {
        KLog.info(TAG, "switchToVod url=%s, position=%d, scaleMode=%d, playNow=%b", url, position, scaleMode, playNow);
        VodPlayerStrategy vodPlayerStrategy;
        // Coming from live mode, switchPlayer releases the live player and links it to the VOD
        // strategy; otherwise the VOD strategy is reused and only relinked if it has lost its
        // link.
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodPlayerStrategy = (VodPlayerStrategy) switchPlayer(false);
        } else {
            vodPlayerStrategy = (VodPlayerStrategy) getAndCreateStrategy(mStrategyType);
            if (!vodPlayerStrategy.hasLinkedStrategy()) {
                BasePlayerStrategy oldStrategy = (BasePlayerStrategy) getStrategy(StrategyType.STREAM_LIVE);
                if (null != oldStrategy) {
                    KLog.info(TAG, "switchPlayer oldStrategy LivePlayerStateChangedListener:%s", oldStrategy);
                    oldStrategy.releasePlayer();
                }
                // Without a live strategy there is nothing to link, so the VOD strategy is not
                // re-prepared either.
                if (oldStrategy != null) {
                    vodPlayerStrategy.prepare();
                    vodPlayerStrategy.linkStrategy(oldStrategy);
                }
            }
        }

        // Mode is VOD at this point, so this returns the same cached VOD object as
        // vodPlayerStrategy.
        VodPlayerStrategy strategy = (VodPlayerStrategy) getAndCreateStrategy(mStrategyType);
        // A new URL restarts playback; the same URL only seeks. For example, current URL "a" and
        // url "a" with position 5000 calls seekTo(5000) and leaves the scale mode unchanged.
        if (!TextUtils.equals(url, strategy.getUrl())) {
            if (playNow) {
                vodPlayerStrategy.startPlay(url, position);
                vodPlayerStrategy.switchScaleMode(scaleMode);
            } else {
                vodPlayerStrategy.startPlayPaused(url, position, scaleMode);
            }
        } else {
            vodPlayerStrategy.seekTo(position);
        }
        // Returns true on every path, unlike switchToLive.
        return true;
    }

    @Override
    public void updatePlayerConfig(Map<String, Object> config) {
        // Replaces rather than merges: a null or empty map is ignored and the previous config
        // stays in place.
        if (null != config && config.size() >= 1) {
            MapUtils.clear(mPlayerConfig);
            MapUtils.putAll(mPlayerConfig, config);
        } else {
            KLog.info(TAG, "updatePlayConfig fail");
        }
    }


    @Override
    public void subSwitchToLive(ViewGroup videoGroup, ViewGroup playerGroup) {

        // Fully releases the VOD strategy instead of only its player, and getStrategy avoids
        // creating one that never existed.
        IHYPlayer vodPlayerStrategy = getStrategy(StrategyType.STREAM_VOD);
        if (vodPlayerStrategy instanceof VodPlayerStrategy) {
            ((VodPlayerStrategy) vodPlayerStrategy).release();
        }
        // Sets live mode directly, without linking the strategies as switchPlayer does; the
        // instanceof check also covers a live strategy that was never created.
        mStrategyType = StrategyType.STREAM_LIVE;
        IHYPlayer liveStrategy = getStrategy(mStrategyType);
        if (liveStrategy instanceof LivePlayerStrategy) {
            LivePlayerStrategy strategy = (LivePlayerStrategy) liveStrategy;
            strategy.prepare();
            strategy.updateVideoLayout(videoGroup);
        }
    }

    @Override
    public void switchToLive(Context context, ViewGroup group, int scaleMode) {
        KLog.info(TAG, "switchToLive context=$%s scaleMode=%d", context, scaleMode);
        // Same early return as switchToLive(int), but with no result value.
        if (mStrategyType == StrategyType.STREAM_LIVE) {
            KLog.info(TAG, "switchToLive return final strategy:" + mStrategyType.name());
            return;
        }

        // mStrategyType can only be VOD here, so the toggling switchPlayer moves to live and links
        // with the context and group as fallback.
        LivePlayerStrategy strategy = (LivePlayerStrategy) switchPlayer(context, group);
        strategy.switchScaleMode(scaleMode);
        KLog.info(TAG, "switchToLive final strategy:" + mStrategyType.name());
    }

    @Override
    public void switchToLiveVod(String url, long position, int scaleMode) {
        KLog.info(TAG, "switchToLiveVod url=%s, position=%d, scaleMode=%d", url, position, scaleMode);
        VodPlayerStrategy vodPlayerStrategy;
        // Same mode handling as switchToVod, except an unlinked VOD strategy is linked to the live
        // one without releasing the live player or preparing again.
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodPlayerStrategy = (VodPlayerStrategy) switchPlayer(false);
        } else {
            vodPlayerStrategy = (VodPlayerStrategy) getAndCreateStrategy(mStrategyType);
            if (!vodPlayerStrategy.hasLinkedStrategy()) {
                BasePlayerStrategy oldStrategy = (BasePlayerStrategy) getStrategy(StrategyType.STREAM_LIVE);
                if (null != oldStrategy) {
                    vodPlayerStrategy.linkStrategy(oldStrategy);
                }
            }
        }

        // Also restarts when the strategy is idle: same URL "a" while idle starts again from
        // position instead of seeking. The stored config is pushed before each start.
        if (!TextUtils.equals(url, vodPlayerStrategy.getUrl()) || vodPlayerStrategy.isIdle()) {
            vodPlayerStrategy.updatePlayConfig(mPlayerConfig);
            vodPlayerStrategy.startLiveVodPlay(url, position, true);
            vodPlayerStrategy.switchScaleMode(scaleMode);
        } else {
            vodPlayerStrategy.seekTo(position);
        }
        KLog.info(TAG, "switchToLiveVod final strategy:" + mStrategyType.name());
    }

    @Override
    public void switchToLiveVod(Context context, ViewGroup group, String url, long position, int scaleMode) {
        KLog.info(TAG, "switchToLiveVod context%s url=%s, position=%d, scaleMode=%d", context, url, position, scaleMode);
        VodPlayerStrategy vodPlayerStrategy;
        // The switch from live mode uses the plain switchPlayer, so only the already-VOD branch
        // below links with the context and group fallback.
        if (mStrategyType != StrategyType.STREAM_VOD) {
            vodPlayerStrategy = (VodPlayerStrategy) switchPlayer(false);
        } else {
            vodPlayerStrategy = (VodPlayerStrategy) getAndCreateStrategy(mStrategyType);
            if (!vodPlayerStrategy.hasLinkedStrategy()) {
                BasePlayerStrategy oldStrategy = (BasePlayerStrategy) getStrategy(StrategyType.STREAM_LIVE);
                if (null != oldStrategy) {
                    KLog.info(TAG, "switchPlayer oldStrategy LivePlayerStateChangedListener:%s", oldStrategy);
                    oldStrategy.releasePlayer();
                    vodPlayerStrategy.prepare();
                    vodPlayerStrategy.linkStrategyWithFallback(oldStrategy, context, group);
                }
            }
        }

        VodPlayerStrategy strategy = (VodPlayerStrategy) getAndCreateStrategy(mStrategyType);
        // Unlike the variant without a context, there is no idle check and no config push; a
        // matching URL always just seeks.
        if (!TextUtils.equals(url, strategy.getUrl())) {
            vodPlayerStrategy.startLiveVodPlay(url, position, true);
            vodPlayerStrategy.switchScaleMode(scaleMode);
        } else {
            vodPlayerStrategy.seekTo(position);
        }
        KLog.info(TAG, "switchToLiveVod final strategy:" + mStrategyType.name());
    }

    @Override
    public IVodStrategy getVodPlayer() {
        // Creates the VOD strategy if needed without changing the active mode; the log shows the
        // mode, not the returned type.
        IVodStrategy player = (IVodStrategy) getAndCreateStrategy(StrategyType.STREAM_VOD);
        KLog.info(TAG, "getVodPlayer final strategy:" + mStrategyType.name());
        return player;
    }

    @Override
    public ILiveStrategy getLivePlayer() {
        ILiveStrategy player = (ILiveStrategy) getAndCreateStrategy(StrategyType.STREAM_LIVE);
        KLog.info(TAG, "getLivePlayer final strategy:" + mStrategyType.name());
        return player;
    }

    @Override
    public ILiveAudioStrategy getLiveAudioStrategy() {
        ILiveAudioStrategy liveAudioStrategy = (ILiveAudioStrategy) getAndCreateStrategy(StrategyType.STREAM_LIVE_AUDIO);
        KLog.info(TAG, "getLiveAudioStrategy final strategy:" + mStrategyType.name());
        return liveAudioStrategy;
    }

    @Override
    public IPublisherStrategy getPublisherStrategy() {
        IPublisherStrategy publisherStrategy =
                (IPublisherStrategy) getAndCreateStrategy(StrategyType.STREAM_PUBLISHER);
        KLog.info(TAG, "getPublisherStrategy final strategy:" + mStrategyType.name());
        return publisherStrategy;
    }

    @Override
    public ILiveVRStrategy getLiveVRStrategy() {
        ILiveVRStrategy livePlayer = (ILiveVRStrategy) getAndCreateStrategy(StrategyType.STREAM_LIVE_VR);
        KLog.info(TAG, "getLiveVRStrategy final strategy:" + mStrategyType.name());
        return livePlayer;
    }

    @Override
    public IPlayerStrategy getPlayer() {
        // Falls back to live mode when called before onStart, so the strategy lookup never gets a
        // null type.
        if (null == mStrategyType) {
            mStrategyType = StrategyType.STREAM_LIVE;
        }
        IPlayerStrategy player = (IPlayerStrategy) getAndCreateStrategy(mStrategyType);
        KLog.info(TAG, "getPlayer final strategy:" + mStrategyType.name());
        return player;
    }

    @VisibleForTesting
    public StrategyType getStrategyType() {
        return mStrategyType;
    }

    @Override
    public boolean isVodPlaying() {
        // Reports the active mode only, not whether the VOD strategy is actually playing.
        return mStrategyType == StrategyType.STREAM_VOD;
    }

    @Override
    public void resetPlayer() {
        // Releases VOD and returns to live mode, but does not prepare or relink the live strategy.
        IHYPlayer strategy = getStrategy(StrategyType.STREAM_VOD);
        if (strategy instanceof IVodStrategy) {
            ((IVodStrategy) strategy).release();
        }
        mStrategyType = StrategyType.STREAM_LIVE;
        KLog.info(TAG, "resetPlayer final strategy:" + mStrategyType.name());
    }

    /**
     * The parameter hides the field of the same name; only this.mStrategyType refers to the active
     * mode.
     */
    private IHYPlayer createStrategy(StrategyType mStrategyType) {
        KLog.info(TAG, "createStrategy type=%s", mStrategyType);

        IHYPlayer type = null;
        if (mStrategyType == StrategyType.STREAM_LIVE) {
            type = new LivePlayerStrategy();
        } else if (mStrategyType == StrategyType.STREAM_LIVE_AUDIO) {
            type = new MicAudioStrategy();
        } else if (mStrategyType == StrategyType.STREAM_LIVE_VR) {
            VrStyleController vrController = new VrStyleController();
            type = vrController;
            // The VR controller is installed as the renderer only while the active mode is live
            // and a live strategy already exists.
            if (this.mStrategyType == StrategyType.STREAM_LIVE) {
                // 处理全景渲染策略更新需求
                LivePlayerStrategy strategy = (LivePlayerStrategy) getStrategy(StrategyType.STREAM_LIVE);
                if (strategy != null) {
                    strategy.setRenderer(vrController);
                }
            }
        } else if (mStrategyType == StrategyType.STREAM_VOD) {
            type = new VodPlayerStrategy();
        } else if (mStrategyType == StrategyType.STREAM_PUBLISHER) {
            type = new AudioPublisherStrategy();
        } else {
            type = null;
        }
        // Unknown types return null and are not cached; a known type overwrites any entry already
        // stored under its ordinal.
        if (null != type) {
            MapUtils.put(mPlayers, mStrategyType.ordinal(), type);
        }

        return type;
    }

    private BasePlayerStrategy switchPlayer(boolean isLive) {
        // Fetched through getAndCreateStrategy, so a missing old strategy is created just to be
        // released. Callers invoke this only when the target mode differs, so old and new are
        // different objects.
        BasePlayerStrategy oldStrategy = (BasePlayerStrategy) getAndCreateStrategy(mStrategyType);
        if (null != oldStrategy) {
            KLog.info(TAG, "switchPlayer oldStrategy LivePlayerStateChangedListener:%s", oldStrategy);
            oldStrategy.releasePlayer();
        }

        if (isLive) {
            mStrategyType = StrategyType.STREAM_LIVE;
        } else {
            mStrategyType = StrategyType.STREAM_VOD;
        }

        KLog.info(TAG, "switchPlayer type=%s", mStrategyType);
        BasePlayerStrategy strategy = (BasePlayerStrategy) getAndCreateStrategy(mStrategyType);
        // Prepare comes before linkStrategy, matching the order used in switchToVod.
        strategy.prepare();
        if (oldStrategy != null) {
            strategy.linkStrategy(oldStrategy);
        }
        return strategy;
    }

    private BasePlayerStrategy switchPlayer(Context context, ViewGroup group) {
        BasePlayerStrategy oldStrategy = (BasePlayerStrategy) getAndCreateStrategy(mStrategyType);
        if (null != oldStrategy) {
            KLog.info(TAG, "switchPlayer oldStrategy LivePlayerStateChangedListener:%s", oldStrategy);
            oldStrategy.releasePlayer();
        }

        // Toggles between the two modes: VOD becomes live, and any other value becomes VOD.
        mStrategyType = mStrategyType == StrategyType.STREAM_VOD ? StrategyType.STREAM_LIVE : StrategyType.STREAM_VOD;

        KLog.info(TAG, "switchPlayer type=%s", mStrategyType);
        BasePlayerStrategy strategy = (BasePlayerStrategy) getAndCreateStrategy(mStrategyType);
        strategy.prepare();
        // Passes the old strategy with no null check, unlike the other switchPlayer.
        strategy.linkStrategyWithFallback(oldStrategy, context, group);
        return strategy;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private IHYPlayer getStrategy(StrategyType mStrategyType) {
        // Lookup only: returns null for a type that was never created.
        return MapUtils.get(mPlayers, mStrategyType.ordinal(), null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private IHYPlayer getAndCreateStrategy(StrategyType mStrategyType) {
        // On a miss it creates the strategy without preparing it. On a hit, a live strategy is
        // prepared again every time it is fetched, including through getLivePlayer and getPlayer.
        IHYPlayer player = MapUtils.get(mPlayers, mStrategyType.ordinal(), null);
        if (player == null) {
            player = createStrategy(mStrategyType);
        } else if (player instanceof LivePlayerStrategy) {
            ((LivePlayerStrategy) player).prepare();
        }
        return player;
    }

}
