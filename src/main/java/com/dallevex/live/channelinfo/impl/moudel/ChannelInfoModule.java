/*
 * Listens for one push uri while the module is started and turns each notice into a fresh game
 * list request. The response is searched for the notice's game id, and a label type and
 * orientation are then derived. It applies portrait-game overrides, a user's saved orientation per
 * game name, and optionally the previous label type. The result is stored through
 * ChannelInfoConfig as the last channel label, along with the live description when one is
 * present. onStart and onStop register and unregister the same watcher with the same uri.
 */
package com.dallevex.live.channelinfo.impl.moudel;

import android.text.TextUtils;

import com.duowan.HUYA.GetMobileLivingGameInfoReq;
import com.duowan.HUYA.GetMobileLivingGameInfoRsp;
import com.duowan.HUYA.LiveInfoChangedNotice;
import com.duowan.HUYA.MobileLivingGameInfo;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.channelinfo.impl.wup.IChannelInfoWup;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.ChannelInfoProperties;
import app.core.ChannelTypeUtils;

/**
 * 监听直播信息变更推送，更新频道信息
 */

public class ChannelInfoModule extends ArkModule {
    public static final String TAG = "ChannelInfoModule";

    @Override
    public void onStart() {
        super.onStart();
        L.info(TAG, "onStart");
        TransmitService.getInstance().registerWatcher(mWatcher, 0x1F44);
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmitService.getInstance().unregisterWatcher(mWatcher, 0x1F44);
    }

    /**
     * Watcher field shared by onStart and onStop. Unregistering needs this exact instance.
     */
    public IPushWatcher mWatcher = new IPushWatcher() {
        @Override
        public void onCastPush(final int uri, byte[] bytes) {
            switch (uri) {
                case 0x1F44: {
                    final LiveInfoChangedNotice packet = new LiveInfoChangedNotice();
                    // The notice is decoded directly from the push bytes. Its iGameId, sGameName
                    // and sLiveDesc drive the rest of this handler.
                    packet.readFrom(new JceInputStream(bytes));
                    L.info(TAG, "LiveInfoChangedNotice, packet=" + packet);
                    GetMobileLivingGameInfoReq request = new GetMobileLivingGameInfoReq();
                    request.tId = BaseApi.getUserId();
                    request.sDataMd5 = null;
                    // Both subscribeOn and observeOn use io threads, so onNext and the
                    // ChannelInfoConfig writes run off the main thread.
                    NS.get(IChannelInfoWup.class).getChannelTypeList(request).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io()).subscribe(new WupObserver<GetMobileLivingGameInfoRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            L.error(TAG, "getChannelTypeList fail ");
                        }

                        @Override
                        public void onNext(GetMobileLivingGameInfoRsp rep) {

                            if (rep == null) {
                                L.error(TAG, "rep == null");
                                return;
                            }
                            ArrayList<MobileLivingGameInfo> gameInfoList = rep.vGameData;
                            if (gameInfoList == null || gameInfoList.isEmpty()) {
                                L.error(TAG, "rsp.vGameData == null or empty");
                                return;
                            }
                            int gameId = packet.iGameId;
                            MobileLivingGameInfo localInfo = null;
                            // There is no break, so when several entries share the id, the last
                            // matching entry is the one used.
                            for (MobileLivingGameInfo info : rep.vGameData) {
                                if (info.iGameId == gameId) {
                                    L.info(TAG, "find the game info: %s", info);
                                    localInfo = info;
                                }
                            }
                            if (localInfo == null) {
                                L.info(TAG, "LiveInfoChangedNotice, local has no this game Id");
                                return;
                            }
                            // Portrait or portrait-only games are forced to screen type 1 on the
                            // local copy. Such games are therefore never treated as landscape
                            // unless a saved orientation says otherwise.
                            if (ChannelTypeUtils.isPortraitGame(packet.iGameId) || ChannelTypeUtils.isPortraitOnlyGame(packet.iGameId)) {
                                localInfo.iScreenType = 1;
                            }
                            boolean isLandscape = localInfo.iScreenType == 0;
                            // Looks up the saved orientation by the game name from the list, not
                            // by the notice's name. -1 means no saved choice, 0 forces landscape,
                            // and any other value forces portrait. For example, screen type 1 with
                            // a saved value of 0 gives landscape.
                            int screenOrientation = ChannelInfoConfig.getUserInt(localInfo.sGameName);
                            if (screenOrientation != -1) {
                                if (screenOrientation == 0) {
                                    if (!isLandscape) {
                                        isLandscape = !isLandscape;
                                        L.info(TAG, "LiveInfoChangedNotice, change land by ChannelOrientation");
                                    }
                                } else {
                                    if (isLandscape) {
                                        isLandscape = !isLandscape;
                                        L.info(TAG, "LiveInfoChangedNotice, change land by ChannelOrientation");
                                    }
                                }
                            }

                            int actionType = localInfo.iActionType;
                            String gameName = localInfo.sGameName;
                            // The notice's game name, when non-empty, replaces the list's name for
                            // storage only.
                            if (!TextUtils.isEmpty(packet.sGameName)) {
                                gameName = packet.sGameName;
                            }
                            // An action type of 0 becomes -1 when the entry is both a game and
                            // entertainment, and -2 when it is only a game. Otherwise it stays 0.
                            if (actionType == 0) {
                                if (localInfo.iIsGame == 1 && localInfo.iIsEntertainment == 1) {
                                    actionType = -1;
                                } else if (localInfo.iIsGame == 1) {
                                    actionType = -2;
                                } else {
                                    actionType = actionType;
                                }
                            }
                            // When keepLastType is set and the notice is for the same game as the
                            // stored label, the stored label type wins over the derived one. For
                            // example, a stored type 3 replaces a derived -2.
                            if (ChannelInfoProperties.keepLastTypeProp.get()) {
                                int lastActionType = ChannelInfoConfig.getLastLabelType();
                                long lastGameId = ChannelInfoConfig.getLastLabelId();
                                if (lastGameId == packet.iGameId && lastActionType != actionType) {
                                    L.info(TAG, "kSecPackTypeLiveInfoChangedNotice actionType:" + actionType + ",lastGameId:" + lastActionType);
                                    actionType = lastActionType;
                                }
                            }
                            // Saves the type, name, game id and orientation together as the last
                            // channel label, which ChannelInfoApi later reads for its title
                            // prefix.
                            ChannelInfoConfig.setLastChannelLabel(actionType, gameName, packet.iGameId, isLandscape);
                            String liveName = packet.sLiveDesc;
                            // An empty description leaves the previously saved live name
                            // unchanged.
                            if (!TextUtils.isEmpty(liveName)) {
                                ChannelInfoConfig.setLastLiveName(LoginApi.getUid(),liveName);
                            }
                        }
                    });
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

}
