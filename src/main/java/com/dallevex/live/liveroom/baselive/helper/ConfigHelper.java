/*
 * Turns the serialized LiveCreator carried in a Bundle into the global live configuration. It
 * copies the creator's fields into a new LiveSettings and picks a resolution, trying the caller's
 * ConfigCallback first and then a built-in HD or game-HD default. It builds LivingParams, may
 * carry mic-remix settings over from the params LiveConfigManager already holds, and then installs
 * everything with swapSettings. The caller gets the LiveCreator back, or null when the bundle or
 * the creator is missing, in which case nothing is changed. Each successful pass also resets the
 * global live-preview flag to false.
 */
package com.dallevex.live.liveroom.baselive.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.duowan.live.one.module.live.LiveCreator;
import com.duowan.live.virtual.VirtualProperties;
import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.api.PrjIntentCache;
import com.dallevex.liveconfig.api.LiveProperties;

import app.core.LiveConfigManager;
import app.core.LiveSettings;
import app.core.ResolutionOptions2;
import app.core.ServiceCenter;

public class ConfigHelper {

    public static String LOG_TAG = "ConfigHelper";


    public static LiveCreator createLiveConfig(Bundle bundle,@NonNull ConfigCallback callback) {
        if (bundle == null) {
            L.error(LOG_TAG, "createLiveConfig->(intent == null");
            return null;
        }

        // The key must be exactly "LiveCreator". A missing key gives null, and a value of another
        // Serializable type makes this cast throw ClassCastException.
        LiveCreator liveCreator = (LiveCreator) bundle.getSerializable("LiveCreator");

        if (liveCreator == null) {
            L.error(LOG_TAG, "liveCreator == null");
            return null;
        }

        // The frame index is taken from the current global config, so the new settings keep
        // whatever frame choice is already active.
        int frameIndex = LiveConfigManager.getInstance().getFrameIndex();

        LiveSettings setting = new LiveSettings();
        setting.setFrameIndex(frameIndex);
        setting.setTopic(liveCreator.getTopic());
        setting.setAppId(liveCreator.getAppId());
        // The long game id is narrowed to int here, keeping only its low 32 bits, while the full
        // long is still passed to getResolutionParam below.
        setting.setGameId((int) liveCreator.getGameId());
        setting.setChannelType(liveCreator.getChannelType());
        setting.setOwn(liveCreator.isOwn());
        setting.setPassword(liveCreator.getPassword());
        setting.setPreviewMode(liveCreator.isPreviewMode());
        setting.setPrepareMode(liveCreator.isPrepareMode());
        setting.setPraiseOn(liveCreator.isPraiseOn());
        setting.setGameName(liveCreator.getGameName());
        setting.setTackOverSessionId(liveCreator.getTackOverSessionId());
        setting.setIsGame(liveCreator.getIsGame());
        setting.setDulCamera(liveCreator.isDulCamera());
        boolean landscape = liveCreator.isLandscape();
        setting.setVirtualDriverAppleOpen(VirtualProperties.virtualDriverAppleOpen.get().booleanValue());
        setting.setUse240Face(VirtualProperties.virtualisUse240Face.get().booleanValue());


        ResolutionParam resolutionParam = null;
        if (callback != null) {
            resolutionParam = callback.getResolutionParam(liveCreator.getGameId(), landscape);
        }

        // Fallback choice: when no param comes back, getIsGame() selects the game HD param and
        // otherwise the regular HD param. For example, a non-game creator whose callback returns
        // null ends up with getHdParam().
        if (resolutionParam == null) {
            L.info(LOG_TAG, "ResolutionOptions getResolutionParam, LivingParams is null");
            resolutionParam = liveCreator.getIsGame() ?
                    ResolutionOptions2.getInstance().getGameHdParam() :
                    ResolutionOptions2.getInstance().getHdParam();
        }

        LivingParams.CameraType cameraType = liveCreator.isFrontCamera() ?
                LivingParams.CameraType.FACING_FRONT : LivingParams.CameraType.FACING_BACK;

        LivingParams.Builder builder = new LivingParams.Builder();
        builder.withResolutionParam(resolutionParam);
        builder.withEnableHardware(liveCreator.isEnableHardWare());
        builder.withLandscape(landscape);
        // Mirror on passes 2 as the transform strategy; mirror off passes 0.
        builder.withTransStrategy(liveCreator.isMirror() ? 2 : 0);
        builder.withCameraType(cameraType);
        builder.withResultData(liveCreator.getResultData());
        builder.withMicRemix(liveCreator.isMicRemix());
        builder.withRemixVersion(liveCreator.getRemixVersion());

        LivingParams livingParams = builder.build();

        // 之前的参数开启了混音，而新参数未开启或缺少投屏数据时，沿用混音设置
        LivingParams tempParams = LiveConfigManager.getInstance().getLivingParams();
        // getLivingParams is queried before swapSettings installs the new settings below. Remix is
        // forced on only when the old params had it, the new ones either lack it or lack result
        // data, and the remix service reports it enabled. In that case the result data comes from
        // PrjIntentCache and the version is the audio feature rendered as a string.
        if (tempParams != null) {
            if (tempParams.isMicRemix()) {
                if (!livingParams.isMicRemix() || (livingParams.isMicRemix() && livingParams.getResultData() == null)) {
                    IMicRemixService service = ServiceCenter.getInstance().getService(IMicRemixService.class);
                    if (service.isEnableMicRemix()) {
                        livingParams.setMicRemix(true);
                        livingParams.setResultData(PrjIntentCache.getInstance().getPrjIntent());
                        livingParams.setRemixVersion("" + service.getAudioFeature(ArkValue.gContext));
                    }
                }
            }
        }

        setting.setLivingParams(livingParams);

        // The network type is fixed at 2, the same value as NetWorkApi.NetworkType.NET, whatever
        // the device's actual connection is.
        setting.setNetworkType(2);


        //  是否开启直播预览
        LiveProperties.isLivePreviewMode.set(Boolean.FALSE);
        // The frame config is copied from the current global config just before the swap, so it
        // carries over unchanged.
        setting.setFrameConfig(LiveConfigManager.getInstance().getFrameConfig());


        // swapSettings is the last step; everything above only fills the local setting object, so
        // an exception before this line leaves LiveConfigManager's settings untouched.
        LiveConfigManager.getInstance().swapSettings(setting);
        return liveCreator;
    }

    /**
     * Lets the caller supply a resolution for a game id and orientation; returning null selects
     * the built-in default.
     */
    public interface ConfigCallback {

        ResolutionParam getResolutionParam(long gameId, boolean isLandscape);
    }
}
