/*
 * Lifecycle manager that owns the voice-chat and game React APIs. The constructor builds both,
 * onCreate registers them with IReactService, and onDestroy destroys them and clears the service's
 * references. The game API receives a callback that supplies no AI detect config and reports no
 * other running game.
 */
package com.dallevex.voicechat.bridge;

import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.interact.game.api.IVoiceChatLiveReactApi;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.rngame.api.IGameLiveApi;
import com.dallevex.live.rngame.api.IGameLiveCallback;
import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.live.service.IManager;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

import app.core.RnGameApiImpl;
import app.core.ServiceCenter;
import app.core.VoiceChatLiveReactApiImpl;

public class VoiceChatReactManager extends IManager implements IReactManager {

    public IVoiceChatLiveReactApi voiceChatReactApi;
    public IGameLiveApi gameLiveApi;

    public VoiceChatReactManager(LiveApiOption liveApiOption) {
        super();
        voiceChatReactApi = new VoiceChatLiveReactApiImpl();
        // The APIs are built only here; after onDestroy nulls them, a later onCreate would
        // register null.
        gameLiveApi = new RnGameApiImpl(liveApiOption);
        gameLiveApi.setCb(new IGameLiveCallback() {
            @Override
            public AiDetectConfig getAiDetectConfig() {
                return null;
            }

            @Override
            public boolean hasOtherRunningGame(ILiveApiOption iLiveApiOption, boolean b) {
                return false;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        // If IReactService is not registered, the APIs are built but never handed to it.
        if (reactService != null) {
            reactService.setVoiceChatLiveReactApi(voiceChatReactApi);
            reactService.setLiveReactApi(gameLiveApi);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (voiceChatReactApi != null) {
            voiceChatReactApi.destroy();
            voiceChatReactApi = null;
        }

        if (gameLiveApi != null) {
            gameLiveApi.destroy();
            gameLiveApi = null;
        }

        // Clearing the service's references after destroying the APIs stops it holding destroyed
        // instances; the null checks above let a second onDestroy pass without error.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            reactService.setVoiceChatLiveReactApi(null);
            reactService.setLiveReactApi(null);
        }
    }
}
