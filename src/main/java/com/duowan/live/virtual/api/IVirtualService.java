/*
 * Service contract for the virtual live feature, in Chinese-commented groups: live state flags
 * with portrait and landscape overloads, model and emotion dialogs, face and audio expression
 * input, restart around screen changes, stream timing reports, decoded-frame input and live start
 * and stop hooks. It hands out an IAudioKit through createAudioKit and model handlers through
 * newVirtualModelHandler.
 */
package com.duowan.live.virtual.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.virtual.IVirtualModelHandler;
import com.duowan.live.virtual.data.HYStreamDelayStatics;
import com.duowan.live.virtual.listener.VirtualGameTypeListener;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.live.multipk.api.IMultiPK;
import com.dallevex.mint.capture.api.video.IVideoCapture;

import java.util.List;
import java.util.Map;

public interface IVirtualService {

    IAudioKit createAudioKit();

    /**
     * 设置虚拟直播状态
     */
    void setVirtualModelLiving(boolean living);
    /**
     * The no-argument and the boolean overloads both report living state; the boolean selects
     * landscape or portrait.
     */
    boolean isVirtualModelLiving();
    boolean isVirtualModelLiving(boolean isLandscape);
    void showVirtualModelDialog(FragmentManager fragmentManager, boolean multiRoomButtonVisibility, IMultiPK manager, boolean isPkOpen);

    /**
     * 显示虚拟模型的选择器 小部件选择
     */
    void showVirtualEmotionModelDialog(FragmentManager fragmentManager);

    void onExpression(String blendShape, HYFaceInfo info, float similarity, float confidence, float clearity, boolean notifyNow);

    /**
     * 点击美颜后检查虚拟直播是否可用
     */
    void clickVirtualOnBeauty(FragmentManager fragmentManager, boolean multiRoomButtonVisibility, IMultiPK manager, boolean isPkOpen);

    /**
     * 虚拟人像发现了人像在动
     */
    void updatePoints(HYFaceInfo info, int rotation, int mirrorType);

    /**
     * 立即结束虚拟模式
     */
    void closeVirtualModelLiving();

    void changeEncodeParams(boolean isPortrait);

    /**
     * Takes the new orientation, a flag for whether the video must change, and two size values:
     * the current output and the new one.
     */
    void onSceneChanged(boolean isLandscape, boolean needChangeVideo, int outSize, int newOut);

    /**
     * 虚拟直播推流获取推流地址
     */
    void getPushStreamName();

    /**
     * 判断直播过程中是否经历了虚拟模式
     */
    boolean isVirtualModelLivingShowTip(Activity activity);
    boolean is3DVirtualModelLivingShowTip(Activity activity);

    boolean shouldUploadData();

    void showVirtualBlockTips(Activity activity);

    void setIs3DVirtualModelEditing(boolean is);
    boolean isInVirtualModelEditing();
    boolean isIs3DVirtualModelEditing();

    String getCameraVirtualModelBkgName();
    /**
     * Pairs with the reStart methods and the restart getters below, which expose the saved mode,
     * 2D model name and texture array.
     */
    void closeVirtualModelLivingForRestart();
    boolean is2DVirtualModelLiving();
    int getVirtual2DModelInex();
    String getVirtual2DBkgKey();
    boolean is3DVirtualModelLiving();
    boolean is3DVirtualModelLiving(boolean isLandscape);
    boolean is3DBKVirtualModelLiving();
    boolean hasFaceExpression3D();

    boolean hasUseVirtual();
    void releaseAllResource();
    boolean isVirtual3DMode();
    /**
     * Meant to be called before a screen change so that reStartVirtualForScreenChange can restore
     * the saved mode afterwards.
     */
    void saveLiveModeStatusBeforScreenChange();
    void reStartVirtualForScreenChange();
    void reStartVirtual2DForScreenChange();
    void reStartVirtual3DForScreenChange();
    boolean is3DLivingCombine();
    int getHairColorIndex();
    void setNeedReStartVirtual(boolean flag);
    boolean isNeedReStartVirtual();

    void changeModelMatrix();

    String[] getRestartVirtual2DModelTexArray();

    int getRestartMolde();

    String getRestartVirtual2DModelName();
    void setLastSelectedVirtualModel();
    //判断虚拟直播开始菜单是否满足直接跳转
    boolean isVirtualStartSuccess();
    boolean openVirtualLand(long landId);
    void startLiveSuccess();
    void setMultiPkManager(IMultiPK manager);
    void startWhenGetLiveConfigFail();
    boolean isVirtualHairHasMore();
    int getCurHairColorIndex(String colorName);

    void onGestureInfo(int value);

    void cl2dJniDestroy();

    void onCreateCL2DJni(Activity activity);
    void stopVirtual3DGame();

    void setDisplaySize(Activity activity);
    /**
     * Receives a client timestamp and the matching server timestamp.
     */
    void onHYStreamServerTimeSync(long clientTime,long serverTime);
    /**
     * Turns a list of delay statistics into a String report.
     */
    String onHYStreamDelayReport(List<HYStreamDelayStatics> list);
    /**
     * Works from a timestamp and a map from long keys to long values and returns a long total.
     */
    long calculateCloudTotalTime(long ts, Map<Long, Long> downStreamMap);
    void registerVirtualGameTypeListener(VirtualGameTypeListener listener);
    void onLogout();
    void startVirtualLiveAttribute();
    void stopVirtualLiveAttribute();
    void startVirtualOnVirtualGameType();
    /**
     * The hardware path passes plane indices and a long value with no pixel buffer, while the
     * software path below passes stride and offset arrays together with the byte data, a sequence
     * number and a key-frame flag.
     */
    void onHYHardDecodeVideo(int width, int height, int planes, int y, int u, long v, boolean keyFrame);
    void onHYSoftDecodeVideo(int width, int height, int planes, int[] stride, int[] offset, byte[] data,
                             long seq, boolean keyFrame);

    void stopReportSmartTimer();

    void startReportTimerOnSmartHelper(String delayEvent);

    void reportBeginLive();

    /**
     * Audio-driven counterpart of onExpression: it also takes a similarity and a factor in place
     * of clarity.
     */
    void onExpressionFromPCM(String blendShape, HYFaceInfo faceInfo,
                             float similar, float factor, float confidence, boolean notifyNow);

    void updateSoundLive2D(float level);

    void init();

    Bitmap loadVirtualGameTypeBkg(boolean needHVideoLine);

    /**
     * Compares the current state with the state that follows it to decide whether virtual mode
     * must close.
     */
    boolean needCloseVirtual(int currentState, int mAfterState);
    void onClickCloseLive();

    void startLive();
    void stopLive();

    int getFullFps();

    /**
     * Returns a boolean, so callers can learn whether the result was handled here.
     */
    boolean onActivityResult(final int requestCode, final int resultCode, final Intent data, final FragmentActivity fragmentActivity);
    void onDestroy();

    IVirtualModelHandler newVirtualModelHandler();

    /**
     * Takes a display width and returns a new video capture.
     */
    IVideoCapture restartVideoStream(int displayWidth);
}
