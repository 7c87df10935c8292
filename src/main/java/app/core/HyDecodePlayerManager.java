/*
 * Wraps one BaseHYMediaPlayer and the name of the stream it is playing. The hardware decode, echo
 * and decode mode settings are read only when createDecodePlayer builds the player, so they must
 * be set before it. Callbacks, listeners and startPlayer need that player to exist. streamName
 * blocks restarting the same non-self stream, and stopPlayer and destroy clear it so the stream
 * can be started again.
 */
package app.core;

import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.mint.common.huyasdk.player.BaseHYMediaPlayer;
import com.dallevex.mint.common.huyasdk.player.IHYDecodeData;
import com.dallevex.mint.common.huyasdk.player.apm.PlayerStatisticsListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYSDK;

import org.jetbrains.annotations.Nullable;

public class HyDecodePlayerManager {

    public BaseHYMediaPlayer player;
    public String streamName = "";
    public boolean useEcho = false;
    public boolean hardwareDecode;
    public String decodeMode = "0";

    /**
     * Does nothing while player is null, so call it after createDecodePlayer.
     */
    public void setDecodeDataCallback(IHYDecodeData iHYDecodeData) {
        if (player != null) {
            this.player.setHYDecodeDataCallback(iHYDecodeData);
        }
    }

    public HyDecodePlayerManager setHardwareDecode(boolean hardwareDecode) {
        this.hardwareDecode = hardwareDecode;
        return this;
    }

    public void setStatisticsListener(PlayerStatisticsListener listener) {
        if (player != null) {
            this.player.setPlayerStatisticsListener(listener);
        }
    }

    /**
     * Short form that delegates with use3D false and the panoramic360 style.
     */
    public void createDecodePlayer(long playerSessionId, int userUid,
                                   boolean isSelfStream, int videoSurfaceId,
                                   boolean isTopLiveDecodeContinue, @Nullable Handler playerCallbackHandler) {
        createDecodePlayer(playerSessionId, userUid, isSelfStream, videoSurfaceId, isTopLiveDecodeContinue, playerCallbackHandler, false,
                HYConstant.VRStyle.panoramic360);
    }

    public HyDecodePlayerManager setDecodeMode(String mode) {
        decodeMode = mode;
        return this;
    }

    public void destroy(@Nullable Handler playerCallbackHandler) {
        streamName = "";
        if (player != null) {
            player.destroy(playerCallbackHandler);
        }
    }

    public void startPlayer(int channelId, int userUid, String streamName, boolean isSelfStream, HYConstant.LINK_MIC_TYPE type, String rotateMode) {
        startPlayerWithStyle(channelId, userUid, streamName, isSelfStream, type, rotateMode, false, HYConstant.VRStyle.panoramic360);
    }

    public void startPlayerWithStyle(int channelId, int userUid, String streamName, boolean isSelfStream, HYConstant.LINK_MIC_TYPE type, String rotateMode, boolean use3D, HYConstant.VRStyle style) {

        if (TextUtils.isEmpty(streamName)) {
            LogHelper2.error("HYMediaDecodePlayerManager", "startPlayer, streamName is empty.");
            return;
        }

        // Duplicate guard for other users' streams only: if "a" is current, a non-self start with
        // "a" returns here, while a self start with "a" goes on.
        if (!isSelfStream && TextUtils.equals(this.streamName, streamName)) {
            LogHelper2.errorFormat("HYMediaDecodePlayerManager", "startPlayer, selfStream streamName is equal of mStreamName, streamName=%s.", streamName);
            return;
        }

        // For self streams, a global SDK setting is switched to 1 before the player is started.
        if (isSelfStream) {
            LogHelper2.info("HYMediaDecodePlayerManager", "set CCK_ENABLE_ECHO_STREAM = 1");
            HYSDK.getInstance().setGlobalConfig(337, 1);
        }

        // The name is recorded before the null check below, so it is kept even when there is no
        // player to start.
        this.streamName = streamName;

        if (this.player != null) {
            player.startPlayer(channelId, userUid, streamName, isSelfStream, type, rotateMode, use3D, style);
        } else {
            LogHelper2.error("HYMediaDecodePlayerManager", "startPlayer, mMediaPlayer is null.");
        }

    }

    public void stopPlayer(@Nullable Handler playerCallbackHandler) {
        streamName = "";
        if (player != null) {
            player.stopPlayer(playerCallbackHandler);
        }
    }

    public void createDecodePlayer(long playerSessionId, int userUid, boolean isSelfStream, int videoSurfaceId, boolean isTopLiveDecodeContinue, @Nullable Handler playerCallbackHandler, boolean use3D, HYConstant.VRStyle style) {
        // The factory picks the player type from isSelfStream and the three stored settings. The
        // new player replaces the field and is then created with the remaining arguments.
        player = DecodePlayerFactory.create(isSelfStream, hardwareDecode, useEcho, decodeMode);
        this.player.createPlayer(playerSessionId, userUid, videoSurfaceId, isTopLiveDecodeContinue, playerCallbackHandler, use3D, style);
    }

}
