/*
 * Routes playback commands, keyed by a long player id, to ILivePlayer instances kept in one shared
 * list. getPlayer finds the first player with that id, and getOrCreatePlayer builds a
 * MultiVideoPlayer on the module's handler when none is found. startPlay, createPlayer,
 * createVideoPlayer, the add-listener methods and setLivePlayerConfigList create the player on
 * demand. Most other per-id commands are dropped, or return a fixed default, when the id is
 * unknown. Besides this routing the module keeps a few module-wide pieces: a mute property tied to
 * player 0, a one-time AI PLC load flag and a capture timestamp.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.MaskShape;
import com.duowan.HUYA.PixelateInfo;
import com.duowan.HUYA.SafeRoiMaskProto;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.player.ICaptureFrameCallback;
import com.duowan.kiwi.player.ILivePlayer;
import com.duowan.kiwi.player.ILivePlayerModule;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.player.IPlayerModuleComponent;
import com.duowan.kiwi.player.MultiVideoPlayer;
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public class LivePlayerModuleImpl implements ILivePlayerModule {
    private static final String TAG = "LivePlayerModule";
    /**
     * Follows the mute state of player 0 only. setMute writes it even when no player 0 exists, and
     * bindLiveMute and unbindLiveMute attach views to it.
     */
    public final DependencyProperty<Boolean> muteProperty = new DependencyProperty<>(false);
    /**
     * Stays null until setModuleComponent is called. startPlay checks it for null and skips the AI
     * PLC feature check while it is unset.
     */
    public IPlayerModuleComponent moduleComponent;
    /**
     * CopyOnWriteArrayList lets getPlayer iterate a snapshot while another thread adds a player,
     * without a ConcurrentModificationException. This class only adds entries, so a player can
     * still be looked up after stopPlay or releaseVideoPlayer.
     */
    public List<ILivePlayer> playerList = new CopyOnWriteArrayList<>();
    /**
     * Passed to every MultiVideoPlayer that getOrCreatePlayer builds, so it must be set before the
     * first player for any id is created.
     */
    public Handler handler = null;

    public void setModuleComponent(IPlayerModuleComponent component) {
        moduleComponent = component;
    }


    public LivePlayerModuleImpl(Handler handler) {
        this.handler = handler;
    }

    /**
     * Looks the id up first, so repeated setup calls for the same id reuse one player. Only when
     * the scan finds nothing is a new MultiVideoPlayer built with the shared handler and appended
     * to the list.
     */
    public final ILivePlayer getOrCreatePlayer(long playerId) {
        ILivePlayer player = getPlayer(playerId);
        if (player == null) {
            player = new MultiVideoPlayer(playerId, handler);
            ListUtils.add(playerList, player);
        }
        return player;
    }

    /**
     * Linear scan that returns the first player whose id matches, or null. Callers treat null as
     * "no such player" and either skip the command or return a default.
     */
    public final ILivePlayer getPlayer(long id) {
        for (ILivePlayer player : playerList) {
            if (player.getPlayerId() == id) {
                return player;
            }
        }
        return null;
    }

    /**
     * Shared by all players of this module, so the feature check and model load in startPlay run
     * at most once per module instance rather than once per stream.
     */
    public SparseBooleanArray aiPlcFlags = new SparseBooleanArray();

    @Override
    public void startPlay(long id, StreamConfig streamUrl) {
        // key 1000 records whether the audio AI PLC model has already been loaded
        final boolean aiPlcPlayFlag = aiPlcFlags.get(1000, false);
        KLog.info(TAG, "startPlay playerId=%d, url=%s initRecord:%s", id, streamUrl.getStreamUrl(), aiPlcPlayFlag);
        ILivePlayer player = getOrCreatePlayer(id);
        // If moduleComponent is null or the feature check fails, the flag stays false, and the
        // next startPlay for any id checks again.
        if (!aiPlcPlayFlag && moduleComponent != null) {
            if (moduleComponent.isFeatureEnabled(1000)) {
                HYSDK.getInstance().SetAuidoAIPLCModulePathEx(ArkValue.gContext.getAssets(), "audio_ai_plc_enc.mnn", 1);
                aiPlcFlags.put(1000, true);
            }
        }
        // The model path is handed to the SDK before this call, so the stream starts with it
        // already registered.
        player.startPlay(streamUrl);
    }

    @Override
    public void stopPlay(long id) {
        KLog.info(TAG, "stopPlay playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    public void resumePlay(long id) {
        KLog.info(TAG, "resumePlay playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.resumePlay();
        }
    }

    @Override
    public void pausePlay(long id, boolean isAutoNotify) {
        KLog.info(TAG, "pausePlay playerId=%d autoNotify:%s", id, isAutoNotify);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.pausePlay(isAutoNotify);
        }
    }

    @Override
    public void notifyPausePlay(long id) {
        KLog.info(TAG, "notifyPausePlay playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.notifyPausePlay();
        }
    }

    @Override
    public void resumePlay(long id, boolean isAutoNotify) {
        KLog.info(TAG, "resumePlay playerId=%d autoNotify=%s", id, isAutoNotify);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.resumePlay(isAutoNotify);
        }
    }

    @Override
    public void pausePlay(long id) {
        KLog.info(TAG, "pausePlay playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.pausePlay();
        }
    }

    @Override
    public void releaseVideoPlayer(long id) {
        KLog.info(TAG, "releaseVideoPlayer playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.releaseVideoPlayer();
        }
    }

    @Override
    public void onPlayerCreated(long id) {
        KLog.info(TAG, "onPlayerCreated playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.onPlayerCreated();
        }
    }

    @Override
    public boolean isVideoPlaying(long id){
        ILivePlayer player = getPlayer(id);
        if(player != null){
            return player.isVideoPlaying();
        }
        return false;
    }

    @Override
    public boolean isPlayStatusInitialized(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.isPlayStatusInitialized();
        }
        return false;
    }

    @Override
    public boolean isAudioPlaying(long id){
        ILivePlayer player = getPlayer(id);
        if(player != null){
            return player.isAudioPlaying();
        }
        return false;
    }

    @Override
    public void transformOB(long id, float x, float y, float scale) {
        // Absolute values go straight to performTransform, which clamps them. An unknown id is
        // only logged.
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            performTransform(player , x , y ,scale);
        } else {
            KLog.error(TAG, "transformOB failed");
        }
    }

    @Override
    public void transformOBDelta(long id, float dx, float dy, float scale) {
        KLog.info(TAG, "transformOBDelta x=%f,y=%f,scale=%f", dx, dy, scale);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            // Adds the deltas to the player's current x, y and scale, read from getObParam indices
            // 0, 1 and 2, with 0.41, 0.31 and 0.25 passed as the fallbacks for those indices.
            float[] param = player.getObParam();
            float x = ArrayUtils2.getFloat(param, 0, 0.41f) + dx;
            float y = ArrayUtils2.getFloat(param, 1, 0.31f) + dy;
            float newScale = ArrayUtils2.getFloat(param, 2, 0.25f) + scale;
            // Only the summed scale is range-checked here, and an out-of-range scale drops the
            // whole step, position included. Example: a stored scale of 0.9 plus 0.2 gives 1.1,
            // which is above 0.99, so nothing moves. An out-of-range x or y is clamped later by
            // performTransform instead.
            if (newScale < 0.25f || newScale > 0.99f) {
                return;
            }
            performTransform(player , x , y ,newScale);
        } else {
            KLog.info(TAG, "transformOBDelta failed");
        }
    }

    @Override
    public float[] getObParams(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.getObParam();
        }
        return null;
    }

    /**
     * Clamps scale to [0.25, 0.99] and x and y to [0, 0.75], then pulls x or y back so that offset
     * plus scale is at most 1. Example: x 0.6, y 0.1 and scale 0.5 give 0.6 + 0.5 = 1.1, so x
     * becomes 0.5 while y stays 0.1. A scale of 0.2 is first raised to 0.25.
     */
    private void performTransform(@NotNull ILivePlayer player, float x, float y, float scale){
        float correctScale = Math.min(0.99f, Math.max(0.25f, scale));
        float correctX = Math.min(0.75f, Math.max(0.0f, x));
        float correctY = Math.min(0.75f, Math.max(0.0f, y));
        if(correctScale + correctX > 1.0f){
            correctX = 1.0f - correctScale;
        }
        if(correctScale + correctY > 1.0f){
            correctY = (1.0f - correctScale);
        }
        player.transformOb(correctX , correctY ,correctScale);
    }

    @Override
    public void setMute(long id, boolean mute) {
        KLog.info(TAG, "setMute playerId=%d, mute=%b", id, mute);
        // Only id 0 drives the bound muteProperty. It is updated before the lookup, so bound views
        // change even when player 0 does not exist yet.
        if (id == 0) {
            muteProperty.set(mute);
        }
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.setMute(mute);
        } else {
            KLog.info(TAG, "setMute failed playerId=%d, mute=%b", id, mute);
        }
    }

    @Override
    public void createPlayer(long id, boolean isEnableBusinessTimer, long timerTime, boolean isOb) {
        KLog.info(TAG, "createPlayer playerId=%d, isOb=%b" , id , isOb);
        // Creates the player entry on demand, so this can be the first call made for an id.
        ILivePlayer player = getOrCreatePlayer(id);
        player.createPlayer(isEnableBusinessTimer, timerTime, isOb);
    }

    @Override
    public void destroyVideoView(long id, ViewGroup videoLayout) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            KLog.info(TAG, "destroyVideoView playerId=%d", id);
            player.destroyVideoView(videoLayout);
        }
    }

    @Override
    public long createVideoPlayer(long id, Context context, ViewGroup videoLayout, int decodeMode) {
        KLog.info(TAG, "createVideoView playerId=%d, videoLayout : %s", id, videoLayout);
        ILivePlayer player = getOrCreatePlayer(id);
        player.createVideoView(context, videoLayout, decodeMode);
        // Returns the id it was given, not anything produced by the player.
        return id;
    }

    @Override
    public void attachVideoPlayer(long id, int mode) {
        KLog.info(TAG, "attachVideoPlayer playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.attachVideoPlayer(mode);
        }
    }

    @Override
    public void setUseDoubleScreen(long id, boolean visible) {
        KLog.info(TAG, "setUseDoubleScreen playerId=%d, on=%s", id, visible);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.setUseDoubleScreen(visible);
        }
    }

    @Override
    public void updateToken(long id, String maskInfo, boolean isUseListNode) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.updateToken(maskInfo, isUseListNode);
        }
    }

    @Override
    public void stopPlayFlac(long id) {
        KLog.info(TAG, "stopPlayFlac playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.stopPlayFlac();
        }
    }

    @Override
    public void detachVideoPlayer(long id) {
        KLog.info(TAG, "detachVideoPlayer playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.detachVideoPlayer();
        }
    }

    @Override
    public void scale(long id, float scale) {
        KLog.info(TAG, "scale playerId=%d, scale=%f", id, scale);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.scale(scale);
        }
    }

    @Override
    public void resetFrameRender(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.resetFrameRender();
        }
    }

    @Override
    public void switchScaleMode(long id, int mode) {
        KLog.info(TAG, "switchPrivateScaleMode playerId=%d, mode=%d", id, mode);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.switchScaleMode(mode);
        }
    }

    @Override
    public void enableEnhance(long id, boolean enable) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "enableEnhance fail, cause: videoPlayer == null");
            return;
        }
        // Debug detail is logged only in debuggable builds. Otherwise only the missing-player case
        // is logged.
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "enableEnhance: enable:%s", String.valueOf(enable));
        }
        player.enableEnhance(enable);
    }

    @Override
    public boolean switchDecoder(long id, boolean enable) {
        KLog.info(TAG, "switchDecoder playerId=%d, hardDecode=%b", id, enable);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            // false means both "no player" and "switch refused", so a caller cannot tell the two
            // apart.
            return player.switchDecoder(enable);
        }
        return false;
    }

    @Override
    public void addLivePlayerStateChangedListener(long id, ILivePlayerStateChangedListener listener) {
        KLog.info(TAG, "addLivePlayerStateChangedListener playerId=%d", id);
        // Creates the player if needed, so a listener added before createPlayer or startPlay is
        // kept. removeLivePlayerStateChangedListener, by contrast, never creates one.
        getOrCreatePlayer(id).addLivePlayerStateChangedListener(listener);
    }

    /**
     * The player keeps drawing under the alert, so nothing changes for it; the hiding is logged
     * beside its other state changes.
     */
    @Override
    public void notifyAlertHidden(long id) {
        KLog.info(TAG, "notifyAlertHidden playerId=%d", id);
    }

    /**
     * volatile, so a timestamp written on one thread is seen by reads on another. It is
     * module-wide and not tied to any player id.
     */
    private volatile long captureTimestamp;

    @Override
    public void setCaptureTimestamp(long timestamp) {
        captureTimestamp = timestamp;
    }

    @Override
    public long getCaptureTimestamp() {
        return captureTimestamp;
    }

    @Override
    public void removeLivePlayerStateChangedListener(long id, ILivePlayerStateChangedListener listener) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.releaseLivePlayerStateChangedListener(listener);
        }
    }

    @Override
    public void setLivePlayerConfigList(long id, List<StreamConfig> sList) {
        KLog.info(TAG, "setLivePlayerConfigList size=%d", sList.size());
        // Creates the player on demand, so a config list can be stored before createPlayer or
        // startPlay runs for the id.
        getOrCreatePlayer(id).setLivePlayerConfigList(sList);
    }

    @Override
    public void updateLivePlayerConfig(long id, Map<Integer, Integer> iMap) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.updateLivePlayerConfig(iMap);
        }
    }

    public Pair<Integer, Integer> acquirePlayerContainer(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.acquirePlayerContainer();
        }
        // An unknown id yields the pair (0, 0) rather than null.
        return Pair.create(0, 0);
    }

    @Override
    public void addPlayerFilterListener(long id, IHuYaPlayerFilterListener listener) {
        KLog.info(TAG, "addPlayerFilterListener playerId=%d", id);
        getOrCreatePlayer(id).addPlayerFilterListener(listener);
    }

    @Override
    public void removePlayerFilterListener(long id, IHuYaPlayerFilterListener listener) {
        KLog.info(TAG, "removePlayerFilterListener playerId=%d", id);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.removePlayerFilterListener(listener);
        }
    }

    /**
     * Converts the protocol mask into the SDK's HySafeRoiMaskProto field by field and forwards it
     * together with the pixelate DTS window. Returns 0 when the player is missing, otherwise the
     * player's own result.
     */
    @Override
    public int mosaicVideoFrames(long id, PixelateInfo pixelateInfo, SafeRoiMaskProto safeRoiMaskProto, HashMap<String, String> reportMap) {
        final ILivePlayer player = getPlayer(id);
        int res = 0;
        if (player == null) {
            KLog.info(TAG, "mosaicVideoFrames fail cause: videoPlayer == null");
            return res;
        }
        HYConstant.DtsType dtsType = HYConstant.DtsType.Dts;
        // Only a dtsType equal to SeiDts.ordinal() selects SeiDts. Every other integer, including
        // values outside the enum, falls back to Dts.
        if (pixelateInfo.dtsType == HYConstant.DtsType.SeiDts.ordinal()) {
            dtsType = HYConstant.DtsType.SeiDts;
        }
        // Created even when safeRoiMaskProto is null, so the player always receives a proto. Its
        // fields then keep whatever the constructor set.
        HYConstant.HySafeRoiMaskProto proto = new HYConstant.HySafeRoiMaskProto();
        if (safeRoiMaskProto != null) {
            proto.dts = safeRoiMaskProto.dts;
            proto.ext = safeRoiMaskProto.ext;
            proto.frameHeight = safeRoiMaskProto.frame_height;
            proto.frameWidth = safeRoiMaskProto.frame_width;
            proto.verNo = safeRoiMaskProto.ver_no;
            // With no contrs list, proto.contrs is left as constructed rather than set to an empty
            // list.
            if (safeRoiMaskProto.contrs != null) {
                ArrayList<HYConstant.HyMaskShape> list = new ArrayList<>();
                for (MaskShape shape : safeRoiMaskProto.contrs) {
                    HYConstant.HyMaskShape shape1 = new HYConstant.HyMaskShape();
                    shape1.ext = shape.ext;
                    shape1.w = shape.w;
                    shape1.h = shape.h;
                    shape1.x = shape.x;
                    shape1.y = shape.y;
                    shape1.points = shape.points;
                    shape1.type = shape.type;
                    // Colour, picture id, blurriness and style are each cast to int for the SDK
                    // shape.
                    shape1.pixelColor = (int) shape.pixelcolor;
                    shape1.pic_id = (int) shape.pic_id;
                    shape1.blurriness = (int) shape.blurriness;
                    shape1.style = (int) shape.style;
                    ListUtils.add(list, shape1);
                }
                proto.contrs = list;
            }
        }
        res = player.mosaicVideoFrames(dtsType, pixelateInfo.beginDts,
            pixelateInfo.endDts, pixelateInfo.pixelateKey, proto, reportMap);
        return res;
    }

    @Override
    public void setMosaicVideoImageData(long id, int id1, Bitmap data) {
        KLog.info(TAG, "setMosaicImageData playerId=%d, picId=%d", id, id1);
        // The player id is only logged. The bitmap goes into the SDK-wide mosaic image cache keyed
        // by id1, so it does not depend on any player existing.
        HYSDK.getInstance().setMosaicVideoImageCache(id1, data);
    }

    @Override
    public boolean isPaused(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.isVideoPause();
        }
        return false;
    }

    @Override
    public boolean checkIsEnhance(long id) {
        ILivePlayer player = getPlayer(id);
        boolean res = false;
        if (player == null) {
            KLog.info(TAG, "checkIsEnhance fail, cause: videoPlayer == null");
            return res;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "checkIsEnhance");
        }
        return player.checkIsEnhance();
    }

    @Override
    public boolean isSupportEnhance(long id) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "isSupportEnhance fail, cause: videoPlayer == null");
            return false;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "isSupportEnhance");
        }
        return player.isSupportEnhance();
    }

    @Override
    public void addEnhanceListener(long id, HYMediaPlayer.OnVideoEnhanceListener listener) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "addEnhanceListener fail, cause: videoPlayer == null");
            return;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "addEnhanceListener");
        }
        player.addEnhanceListener(listener);
    }

    @Override
    public void removeEnhanceListener(long id, HYMediaPlayer.OnVideoEnhanceListener listener) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "removeEnhanceListener fail, cause: videoPlayer == null");
            return;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "removeEnhanceListener");
        }
        player.removeEnhanceListener(listener);
    }

    @Override
    public boolean isFirstFrameRender(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.firstFrameRender();
        }
        return false;
    }

    @Override
    public void setBusinessBeginTime(long id, long currentTime) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "setBusinessBeginTime fail, cause: videoPlayer == null");
            return;
        }
        KLog.info(TAG, "setBusinessBeginTime:%s", currentTime);
        player.setBusinessBeginTime(currentTime);
    }

    @Override
    public void setRoomId(long id, String roomId) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "setRoomId fail, cause: videoPlayer == null");
            return;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "setRoomId: roomId:%s", roomId);
        }
        player.setRoomId(roomId);
    }

    @Override
    public int[] getVideoSize(long id) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            // An unknown id gets a fresh {0, 0} array that callers can index without a null check,
            // unlike getVideoPosition, which returns null.
            return new int[]{0,0};
        }
        return player.getVideoSize();
    }

    @Override
    public int getScaleMode(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.getScaleMode();
        }
        return -1;
    }

    @Override
    public int[] getVideoPosition(long id, boolean needUseVideo) {
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "getVideoPosition playerId=%d isUseVideo:%s", id, needUseVideo);
        }
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            return null;
        }
        return player.getVideoPosition(needUseVideo);
    }

    @Override
    public void setUseAsteroid(long id, boolean audioPause) {
        KLog.info(TAG, "setUseAsteroid playerId=%d, on=%s", id, audioPause);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.setUseAsteroid(audioPause);
        }
    }

    @Override
    public void switchHandsetSpeaker(long id, boolean enableEc) {
        KLog.info(TAG, "switchHandsetSpeaker playerId=%d, headset=%d", id, enableEc);
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.switchHandsetSpeaker(enableEc);
        }
    }

    @Override
    public void captureFrame(long id, ICaptureFrameCallback callback) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.captureFrame(callback);
        } else if (callback != null) {
            callback.onCaptureFrame(null);
        }
    }

    @Override
    public void sdkPlayModeReport(int mode) {
        // Always reports through player 0. If player 0 does not exist, the mode is dropped.
        ILivePlayer player = getPlayer(0L);
        if (player != null) {
            player.sdkPlayModeReport(mode);
        }
    }

    public List<ILivePlayer> getPlayerList() {
        return playerList;
    }

    public <T> void bindLiveMute(T target, ViewBinder<T, Boolean> binder) {
        // The target follows muteProperty, which changes only through setMute calls for id 0.
        BindingHelper.bindingView(target, muteProperty, binder);
    }

    public <T> void unbindLiveMute(T target) {
        BindingHelper.unbinding(target, muteProperty);
    }

    @Override
    public Map<Long, Long> getVideoDts(long id) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "getVideoRenderPts return, cause: videoPlayer == null");
            // An unknown id gets a new map with the single entry 0 → 0, rather than null or an
            // empty map.
            Map<Long, Long> map = new HashMap<>();
            MapUtils.put(map, 0L, 0L);
            return map;
        }
        return player.getVideoDts();
    }

    @Override
    public long getRenderPts(long id) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "getVideoRenderPts return, cause: videoPlayer == null");
            return 0;
        }
        long ts = player.getVideoRenderPts();
        return ts;
    }

    @Override
    public View getVideoView(long id) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            return player.getVideoView();
        }
        return null;
    }

    @Override
    public void resizePlayerContainer(long id, int width, int height) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.resizePlayerContainer(width, height);
        }
    }

    @Override
    public void muteAudioFrames(long id, long left, long right, int type, HashMap<String, String> map) {
        ILivePlayer player = getPlayer(id);
        if (player == null) {
            KLog.info(TAG, "muteAudioFrames fail, cause: videoPlayer == null");
            return;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG, "muteAudioFrames: beginDts:%s endDts:%s", left, right);
        }
        HYMedia.MuteDtsType muteDtsType = HYMedia.MuteDtsType.Dts;
        // Same ordinal mapping as mosaicVideoFrames: only a type equal to
        // MuteDtsType.SeiDts.ordinal() selects SeiDts, and any other value selects Dts.
        if (type == HYMedia.MuteDtsType.SeiDts.ordinal()) {
            muteDtsType = HYMedia.MuteDtsType.SeiDts;
        }
        player.muteAudioFrames(left, right, muteDtsType, map);
    }

    @Override
    public void rotate(long id, float x, float y, float degree) {
        ILivePlayer player = getPlayer(id);
        if (player != null) {
            player.rotate(x, y, degree);
        }
    }
}
