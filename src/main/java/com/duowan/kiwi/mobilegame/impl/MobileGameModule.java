/*
 * Loads a presenter's game configuration and game card list and publishes each through a static
 * DependencyProperty that views bind to and unbind from. Channel, live-info and login events drive
 * queryPresenterGameInfo, which starts the configuration request and the card list query; each
 * result arrives through its own callback and is stored independently. A valid configuration
 * outside match rooms also reschedules a TipsDelayer using the delay the server sends. Joining a
 * channel resets the configuration, and leaving cancels the delayer and resets the card list.
 */
package com.duowan.kiwi.mobilegame.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.HUYA.GameConfigInfo;
import com.duowan.HUYA.GetPresenterGameConfigReq;
import com.duowan.HUYA.GetPresenterGameConfigRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.mobilegame.api.IMobileGameModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;

import ryxq.BindUtil;
import com.duowan.biz.util.callback.CallbackError;
import ryxq.ChannelEvent;
import ryxq.DebugConfig;
import ryxq.LifeCycleCallback;
import ryxq.LiveChannelEvent;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import ryxq.TipsDelayer;
import ryxq.WupFunction;

/**
 * 游戏配置信息及游戏周边 {@link com.duowan.GameCenter.GameCardDetail} 模块
 */
public class MobileGameModule extends AbsXService implements IMobileGameModule {

    public static final String TAG = "MobileGameModule";

    /**
     * Interval handed to the TipsDelayer by startPolling.
     */
    private static final long POLL_DELAY = 5 * 1000;
    /**
     * Used when the server's delay is zero or negative.
     */
    private static final long DEFAULT_DELAY = 30 * 1000;

    /**
     * Debug builds use this value in place of any server delay.
     */
    private static final long DEBUG_DELAY = 6 * 1000;

    /**
     * Initial configuration value; isDefault tests identity against this instance, so an equal but
     * separate object is not the default.
     */
    private static final GameConfigInfo DEFAULT_GAME_CONFIG_INFO = new GameConfigInfo();
    /**
     * The default card list holds one empty GameCardDetail, unlike the empty list stored for an
     * empty response.
     */
    private static final ArrayList<GameCardDetail> DEFAULT_GAME_CENTER = new ArrayList<>(Arrays.asList(new GameCardDetail()));

    private TipsDelayer mGameTipsDelayer = new TipsDelayer();

    /**
     * Both properties are static, so every instance of the module reads and writes the same
     * values.
     */
    private static DependencyProperty<GameConfigInfo> speakerGameInfo = new DependencyProperty<>(DEFAULT_GAME_CONFIG_INFO);
    private static DependencyProperty<ArrayList<GameCardDetail>> sGameCardDetailList = new DependencyProperty<>(DEFAULT_GAME_CENTER);

    @Override
    public void startPolling() {
        mGameTipsDelayer.startPolling(POLL_DELAY);
    }

    /**
     * 查询主播游戏配置信息
     */
    private void requestGameConfig(long presenterUid, int gameId) {
        GetPresenterGameConfigReq req = new GetPresenterGameConfigReq();
        req.setGameId(gameId);
        req.setPresenterUid(presenterUid);

        new WupFunction.GetPresenterGameConfig(req) {
            @Override
            public void onResponse(GetPresenterGameConfigRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                GameConfigInfo info = rsp.getGameConfigInfo();
                // A missing or incomplete configuration is published as null rather than the
                // default instance, so isDefault returns false for it.
                if (isInvalid(info)) {
                    updateGameConfigInfo(null);
                    KLog.info(TAG, "query game config info -> invalid!\ngameInfo: %s", info);
                } else {
                    updateGameConfigInfo(info);
                    KLog.info(TAG, "query game config info -> \ngameInfo: %s", info);
                    ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                    // The tip delay is rescheduled only outside match live rooms.
                    if (!liveInfo.isMatchLiveRoom()) {
                        mGameTipsDelayer.delay(getDelayMillis(rsp.getDelaySeconds()));
                    }
                }
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                // A failed request also publishes null, just as an invalid response does.
                updateGameConfigInfo(null);
                KLog.error(TAG, "query game config info error!", e);
            }

            @Override
            public boolean needPrintEntity() {
                return true;
            }
        }.execute();
    }

    /**
     * 查询游戏周边
     */
    private void queryGameCenter(final long presenterUid, final int gameId) {
        final IGameCenterModule gameCenterModule = ServiceCenter2.getService(IGameCenterModule.class);
        gameCenterModule.getGameCardList(gameId, presenterUid, new DataCallback<ArrayList<GameCardDetail>>() {
            @Override
            protected void onResponse(ArrayList<GameCardDetail> response, Object extraData) {
                // An empty response stores a new empty list rather than the placeholder default.
                if (FP.empty(response)) {
                    sGameCardDetailList.set(new ArrayList<GameCardDetail>(0));
                } else {
                    sGameCardDetailList.set(response);
                }
            }

            @Override
            public void onError(@NonNull CallbackError errorCode) {
                // Errors are only logged, so the card list keeps its previous value.
                KLog.info(TAG, "queryGameCenterInfo(%d, %d), onError", presenterUid, gameId);
            }
        });
    }

    /**
     * 延时时间
     *
     * @param delaySeconds 配置时间(单位: 秒)
     */
    private long getDelayMillis(int delaySeconds) {
        // The long multiplication avoids int overflow; 20 gives 20000 ms, and 0 or a negative
        // value falls back to 30000 ms, unless a debug build forces 6000.
        long delay = delaySeconds * 1000L;
        if (DebugConfig.isDebug()) {
            delay = DEBUG_DELAY;
        } else if (delay <= 0) {
            delay = DEFAULT_DELAY;
        }
        return delay;
    }

    /**
     * 检查信息是否完整
     *
     * @param gameConfigInfo 游戏配置信息
     * @return 游戏配置信息是否不完整
     */
    private boolean isInvalid(GameConfigInfo gameConfigInfo) {
        // Returns true when the configuration is unusable; the null check short-circuits before
        // getName, so a null input never reaches the getters.
        boolean validFlag = gameConfigInfo == null;
        validFlag = validFlag || TextUtils.isEmpty(gameConfigInfo.getName());
        // Only type 1 also needs an icon URL and a URL: a type 1 entry with a name and an icon but
        // an empty URL returns true, while any other type needs only a name.
        if (!validFlag && gameConfigInfo.getType() == 1) {
            validFlag = validFlag || TextUtils.isEmpty(gameConfigInfo.getIconUrl());
        }
        if (!validFlag && gameConfigInfo.getType() == 1) {
            validFlag = validFlag || TextUtils.isEmpty(gameConfigInfo.getUrl());
        }
        return validFlag;
    }

    /**
     * 绑定游戏配置信息
     *
     * @param binder 绑定对象
     * @param action 回调
     */
    @Override
    public <V> void bindGameConfigInfo(V binder, final LifeCycleCallback<V, GameConfigInfo> action) {
        BindUtil.bind(binder, speakerGameInfo, action);
    }

    /**
     * 游戏配置信息解绑
     *
     * @param binder 绑定对象
     */
    @Override
    public <V> void unbindGameConfigInfo(V binder) {
        BindUtil.unbind(binder, speakerGameInfo);
    }

    /**
     * 游戏周边
     *
     * @param binder 绑定对象
     * @param action 回调
     */
    @Override
    public <V> void bindGameCenter(V binder, final LifeCycleCallback<V, ArrayList<GameCardDetail>> action) {
        BindUtil.bind(binder, sGameCardDetailList, action);
    }

    /**
     * 游戏周边解绑
     *
     * @param binder 绑定对象
     */
    @Override
    public <V> void unbindGameCenter(V binder) {
        BindUtil.unbind(binder, sGameCardDetailList);
    }

    /**
     * 获取游戏配置信息
     */
    @Override
    public GameConfigInfo getGameConfigInfo() {
        return speakerGameInfo.get();
    }

    @Override
    public void updateGameConfigInfo(GameConfigInfo gameConfigInfo) {
        KLog.debug(TAG, "updateGameConfigInfo, gameConfigInfo:%s", gameConfigInfo);
        // Accepts null, which the response handlers use to mark a failed or invalid result.
        speakerGameInfo.set(gameConfigInfo);
    }

    @Override
    public void reNotifyGameConfigInfo() {
        speakerGameInfo.reNotify();
    }

    @Override
    public void resetGameConfigInfo() {
        speakerGameInfo.reset();
    }

    @Override
    public void clearGameConfigInfo() {
        // Stores null, unlike resetGameConfigInfo, which goes through the property's reset.
        speakerGameInfo.set(null);
    }

    @Override
    public boolean isValid(GameConfigInfo gameConfigInfo) {
        if (gameConfigInfo == null) {
            return false;
        } else {
            // Uses different rules from isInvalid: a non-null configuration fails only when it
            // requires a URL and its URL is empty.
            return !gameConfigInfo.isUrlRequired() || !TextUtils.isEmpty(gameConfigInfo.getUrl());
        }
    }

    @Override
    public boolean isDefault(GameConfigInfo gameConfigInfo) {
        return DEFAULT_GAME_CONFIG_INFO == gameConfigInfo;
    }

    @Override
    public boolean isDefaultGameCenter() {
        return sGameCardDetailList.isDefault();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.LeaveChannel event) {
        // Configuration info is not touched here; it is reset on the next channel join instead.
        mGameTipsDelayer.cancel();
        sGameCardDetailList.reset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJoinChannel(ChannelEvent.JoinChannel event) {
        resetGameConfigInfo();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onGetLivingInfo(LiveChannelEvent.GetLivingInfo event) {
        ILiveInfo info = event.liveInfo;
        // Only game rooms with live info trigger a query.
        if (info == null || !info.isGameRoom()) {
            return;
        }
        queryPresenterGameInfo(info.getPresenterUid(), info.getGameId());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onQueryPresenterInfo(ILiveCommonEvent.QueryPresenterInfo event) {
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info == null) {
            // Without live info, the query is sent with a game id of -1.
            queryPresenterGameInfo(event.presenterUid, -1);
        } else {
            queryPresenterGameInfo(event.presenterUid, info.getGameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUpdatePresenterInfo4Logout(EventLogin.LoginOut event) {
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info != null) {
            // Login state changed, so both queries are repeated for the current room's presenter
            // and game.
            queryPresenterGameInfo(info.getPresenterUid(), info.getGameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUpdatePresenterInfo4Login(EventLogin.LoginResult event) {
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (info != null) {
            queryPresenterGameInfo(info.getPresenterUid(), info.getGameId());
        }
    }

    private void queryPresenterGameInfo(long presenterUid, int gameId) {
        // Both requests are started together, and each result is stored separately by its own
        // callback.
        requestGameConfig(presenterUid, gameId);
        queryGameCenter(presenterUid, gameId);
    }

}
