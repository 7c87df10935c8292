/*
 * Exposes the Unity SDK service API by forwarding most calls to the UnityManager singleton, so the
 * player state lives there rather than in this object. initSDK, start, unInitSDK and quit map onto
 * the manager's init, start, release and quit. Surface, frame, input and effect calls feed the
 * running player through the same singleton. The start overloads fill in defaults and pack scene,
 * user, presenter, debug and task data into an extra-info map before handing off. onPayResult is
 * the one method that talks to the Unity player proxy directly.
 */
package com.dallevex.unity;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UnityServiceProxy;
import app.core.UnityUiImpl;

public class UnitySDKService extends AbsXService implements IUnitySDKService {

    /**
     * Not set anywhere in this class; getUnityUI falls back to a new UnityUiImpl while it stays
     * null.
     */
    public IUnityUI mUnityUI;

    public void addListener(IDataDependencyListener listener) {
        UnityManager.getInstance().setDependencyListener(listener);
    }

    public void removeListener(IDataDependencyListener listener) {
        UnityManager.getInstance().clearDependencyListener(listener);
    }

    public void initSDK(Context context, ILogger logger, boolean isLandscape) {
        UnityManager.getInstance().init(context, logger, isLandscape);
    }

    public void scanPlane() {
        UnityManager.getInstance().startScanPlane();
    }

    public void resetPlane() {
        UnityManager.getInstance().resetPlane();
    }

    public void resetEffect(int effectKey) {
        UnityManager.getInstance().resetEffect(effectKey);
    }

    @Override
    public IUnityUI getUnityUI() {
        // While mUnityUI is null, each call returns a distinct new UnityUiImpl. State kept on one
        // returned instance is therefore not seen through the next.
        if (mUnityUI == null) {
            return new UnityUiImpl();
        }
        return mUnityUI;
    }

    public void setSurface(Surface surface, int height, int width) {
        UnityManager.getInstance().setSurface(surface, height, width);
    }

    public void sendPropsRsp(ConsumeGiftRsp consumeGiftRsp) {
        UnityManager.getInstance().sendConsumeGiftRsp(consumeGiftRsp);
    }

    public void unInitSDK() {
        UnityManager.getInstance().release();
    }

    public void setVideoStreamInfo(int height, int width) {
        UnityManager.getInstance().setVideoStream(height, width);
    }

    public void onTextureData(ByteBuffer byteBuffer, long pts, int format, int height, boolean isMirror, int textureId) {
        UnityManager.getInstance().pushVideoFrame(byteBuffer, pts, format, height, isMirror, textureId);
    }

    public void setTopActivity(Activity activity) {
        UnityManager.getInstance().setActivity(activity);
    }

    public void onResume() {
        UnityManager.getInstance().resume();
    }

    public void onPause() {
        UnityManager.getInstance().pause();
    }

    public void onPayResult() {
        // Does nothing if the manager has no player yet. Otherwise it sends a fixed command
        // through the proxy, and a RemoteException from that cross-process call is printed and
        // swallowed, so callers never see a failure.
        UnityServiceProxy unityPlayer = UnityManager.getInstance().getUnityPlayer();
        if (unityPlayer != null) {
            try {
                unityPlayer.nativeVoidCallUnity(56, "");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void quit() {
        UnityManager.getInstance().quit();
    }

    /**
     * Delegates with no extra info, which the full overload replaces with a fresh HashMap.
     */
    public boolean start(Activity activity, String sceneName, long presenterUid, UserId userId) {
        return start(activity, sceneName, presenterUid, userId, null);
    }

    /**
     * Defaults isLandscape to true.
     */
    public boolean start(Activity activity, String sceneName, long presenterUid, UserId userId, Map<String, String> extraInfo) {

        return start(activity, sceneName, presenterUid, userId, extraInfo, true);
    }

    /**
     * 启动
     *
     * @param activity     当前显示的Activity
     * @param sceneName    场景名
     * @param presenterUid 主播uid
     * @param userId       个人信息
     * @param extraInfo    额外信息
     * @param isLandscape  是否是横屏
     */
    public boolean start(Activity activity, String sceneName, long presenterUid, UserId userId, Map<String, String> extraInfo, boolean isLandscape) {
        // A null or finishing activity aborts the start: the error is logged, any registered
        // dependency listener still gets notifyReady, and false is returned without calling the
        // manager's start.
        if (activity == null || activity.isFinishing()) {
            UnityLog2.logError("UnityInfo", "activity is wrong, please check your params!");
            IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dependencyListener != null) {
                dependencyListener.notifyReady();
            }
            return false;
        }
        // A caller-supplied map is written into directly, so it must be mutable and will hold the
        // u3d_ keys afterwards; existing entries under those keys are overwritten.
        if (extraInfo == null) {
            extraInfo = new HashMap<>();
        }
        extraInfo.put("u3d_scene_name", sceneName);
        // userId must be non-null, since toByteArray is called on it before encoding.
        extraInfo.put("u3d_user_id", Base64.encodeToString(userId.toByteArray()));
        extraInfo.put("u3d_presenter_uid", String.valueOf(presenterUid));
        // Stored as the string true or false according to ArkValue.isTestEnv.
        extraInfo.put("u3d_debug_mode", ArkValue.isTestEnv() ? "true" : "false");
        int mainActivityTaskId = activity.getTaskId();
        // A task id of zero or below is left out of the map entirely.
        if (mainActivityTaskId > 0) {
            extraInfo.put("u3d_main_task_id", String.valueOf(mainActivityTaskId));
        }
        // The return value is the manager's own success flag, and isLandscape passes through
        // unchanged.
        boolean isSuccess = UnityManager.getInstance().start(activity, sceneName, presenterUid, userId, extraInfo, isLandscape);
        return isSuccess;
    }

    /**
     * 是否正在运行
     */
    public boolean isRunning() {
        return UnityManager.getInstance().isPlayerReady();
    }

    public void changeEffect(int height, int width) {
        // Only 1 or 3 are accepted as the first argument, which the log calls type. Any other
        // value is logged and the call is dropped; for example, changeEffect(2, 5) never reaches
        // the manager.
        if (height != 1 && height != 3) {
            UnityLog2.logError("UnityInfo", "parameters error , type =  " + height);
            return;
        }
        UnityManager.getInstance().changeEffect(height, width);
    }

    public void dispatchKeyEvent(KeyEvent event) {
        UnityManager.getInstance().dispatchKeyEvent(event);
    }

    public void dispatchTouchEvent(MotionEvent event) {
        UnityManager.getInstance().dispatchTouchEvent(event);
    }

}
