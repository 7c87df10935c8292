/*
 * Coordinates a process-wide Unity session: it launches the Unity activity, keeps the current
 * scene and activity, and forwards surface, video, input, effect and lifecycle calls to a
 * UnityServiceProxy. init must run first, since it creates the proxy and starts the services that
 * start, quit, logoutVirtualRoom and release rely on. start or startNew then binds the proxy and
 * records the scene. quit reports the scene duration, logs out of the virtual room for the
 * broadcast scene and clears the scene name that isPlayerReady reads. release stops the services
 * and drops the proxy, listener, activity and context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.duowan.HUYA.CMsgLogoutRequest;
import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.WorldPacket;
import com.duowan.HUYA.WorldSessionHandleReq;
import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.monitor.core.UserInfoProvider;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.ILogger;
import com.dallevex.unity.UnityActivity;
import com.dallevex.unity.UnityFrontActivity;
import com.dallevex.unity.apm.Func;
import com.dallevex.unity.diygift.api.IDIYGiftService;
import com.dallevex.unity.diypet.api.IDIYPetService;
import com.dallevex.unity.pugc.api.IPugcService;
import com.dallevex.unity.push.api.ITransmitService;
import com.dallevex.unity.userinfo.api.IUserInfoService;
import com.dallevex.unity.virtual.api.IVirtualService;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class UnityManager {

    /**
     * Held weakly so this singleton does not keep a finished activity alive; it is read through
     * getActivity.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Empty means no scene is running; isPlayerReady also treats "main" as not ready.
     */
    public String sceneName = "";
    public IDataDependencyListener dependencyListener;
    public boolean debug;
    /**
     * Null before init and after release; while it is null, the forwarding methods do nothing.
     */
    public UnityServiceProxy unityPlayer;
    /**
     * Created on the first pushVideoFrame and reused for later frames.
     */
    public SharedMemoryBuffer mediaBufferHelper;
    public Context appContext;

    /**
     * Set only by start, and only for the scenes VirtualMatchScene, VirtualBroadcastScene and app;
     * other starts leave the previous value.
     */
    public long startTime = 0;

    public static volatile UnityManager sInstance;

    /**
     * Double-checked lazy singleton. sInstance is volatile, so the null check outside the lock
     * only ever sees a fully constructed instance.
     */
    public static UnityManager getInstance() {
        if (null == sInstance) {
            synchronized (UnityManager.class) {
                if (null == sInstance) {
                    sInstance = new UnityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Serializes the response, Base64-encodes it into responseJson and broadcasts it to the proxy.
     * With no proxy the response is dropped, and a null rsp is only logged.
     */
    public void sendConsumeGiftRsp(ConsumeGiftRsp rsp) {
        if (rsp == null) {
            UnityLog2.error("UnityInfo", "sendPropsRsp error : rsp == null ");
            return;
        }
        try {
            UnityReceivePushSuburiInfo info = new UnityReceivePushSuburiInfo();
            info.suburi = 55;
            info.responseJson = Base64.encodeToString(rsp.toByteArray());
            info.rspClass = "com.duowan.HUYA.ConsumeGiftRsp";
            if (unityPlayer != null) {
                unityPlayer.onBroadcastReceive(info);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "sendPropsRsp error : " + e);
        }
    }

    /**
     * Like the other forwarding methods below, this does nothing when the proxy is null, and it
     * logs any exception from the proxy instead of rethrowing it.
     */
    public void setSurface(Surface surface, int width, int height) {
        try {
            if (unityPlayer != null) {
                unityPlayer.setMediaSurface(surface, width, height);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "setSurface error : " + e);
        }
    }

    /**
     * Replaces the weak reference; passing null leaves no activity, so getActivity then returns
     * null.
     */
    public void setActivity(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public void setVideoStream(int width, int height) {
        try {
            if (unityPlayer != null) {
                unityPlayer.setVideoStreamInfo(width, height);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "setVideoStreamInfo error : " + e);
        }
    }

    public void release() {
        // Protocol registrations and the push service are torn down while their services are still
        // running, before the services are stopped; these are the same six services that init
        // started.
        ServiceCenter2.getService(IVirtualService.class).unRegCastProtoAll();
        ServiceCenter2.getService(ITransmitService.class).pushService().unInit();
        ServiceCenter2.stopService(ITransmitService.class);
        ServiceCenter2.stopService(IVirtualService.class);
        ServiceCenter2.stopService(IUserInfoService.class);
        ServiceCenter2.stopService(IPugcService.class);
        ServiceCenter2.stopService(IDIYPetService.class);
        ServiceCenter2.stopService(IDIYGiftService.class);

        // sceneName and mediaBufferHelper are kept. After this, the proxy-based methods do nothing
        // until init runs again.
        dependencyListener = null;
        unityPlayer = null;
        activityRef = null;
        appContext = null;
    }

    public void setDependencyListener(IDataDependencyListener dependencyListener) {
        this.dependencyListener = dependencyListener;
    }

    public void changeEffect(int effectId, int type) {
        try {
            if (unityPlayer != null) {
                unityPlayer.changeEffect(effectId, type);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "changeEffect error : " + e);
        }
    }

    public void dispatchKeyEvent(KeyEvent event) {
        try {
            if (unityPlayer != null) {
                unityPlayer.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "dispatchKeyEvent error : " + e);
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        try {
            if (unityPlayer != null) {
                unityPlayer.dispatchTouchEvent(event);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "dispatchTouchEvent error : " + e);
        }
    }

    /**
     * Builds a logout request from the current user id and the presenter uid, wraps it in a
     * WorldPacket and a WorldSessionHandleReq, and Base64-encodes the result. It sends that as a
     * handleWorldSession call on the wupui servant through the virtual service; the null callback
     * means no response is processed here.
     */
    public final void logoutVirtualRoom() {
        UserId userId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        CMsgLogoutRequest cMsgLogoutRequest = new CMsgLogoutRequest();
        cMsgLogoutRequest.uid = userId.lUid;
        // If no dependency listener is set, this method never assigns pid. If the listener returns
        // no presenter info, pid is 0.
        IDataDependencyListener dependencyListener = getDependencyListener();
        if (dependencyListener != null) {
            UnityPresenterInfo presenterInfo = dependencyListener.getPresenterInfo();
            cMsgLogoutRequest.pid = presenterInfo != null ? presenterInfo.presenterUid : 0L;
        }
        WorldPacket worldPacket = new WorldPacket();
        worldPacket.lOpcode = 75L;
        worldPacket.vBuffer = cMsgLogoutRequest.toByteArray();
        WorldSessionHandleReq req = new WorldSessionHandleReq();
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        req.packet = worldPacket;
        UnitySendRequestInfo requestInfo = new UnitySendRequestInfo();
        requestInfo.servant = "wupui";
        requestInfo.funcname = "handleWorldSession";
        requestInfo.reqClass = "com.duowan.HUYA.WorldSessionHandleReq";
        requestInfo.rspClass = "com.duowan.HUYA.WorldSessionHandleRsp";
        requestInfo.requestJson = Base64.encodeToString(req.toByteArray());
        ServiceCenter2.getService(IVirtualService.class).sendRequest(requestInfo, null);

        UnityLog2.info("UnityInfo", "exitVirtualRoom logout : " + req.toString());
    }

    public Context getContext() {
        return appContext;
    }

    public String getSceneName() {
        return sceneName;
    }

    public IDataDependencyListener getDependencyListener() {
        return dependencyListener;
    }

    public UnityServiceProxy getUnityPlayer() {
        return unityPlayer;
    }

    /**
     * Null when no activity was set, after quit or release, or once the activity has been
     * collected.
     */
    public Activity getActivity() {
        return null != activityRef ? activityRef.get() : null;
    }

    /**
     * 收集依赖
     *
     * @param context Context
     * @param logger a logger to make output and report crash
     * @param debug debuggable
     */
    public void init(Context context, ILogger logger, boolean debug) {
        // The proxy is only created here. start and startNew bind it, and their binding check
        // fails while it is null.
        appContext = context;
        this.debug = debug;
        unityPlayer = new UnityServiceProxy(context);
        UnityLog2.setLogger(logger);
        ServiceCenter2.startService(ITransmitService.class);
        ServiceCenter2.startService(IVirtualService.class);
        ServiceCenter2.startService(IUserInfoService.class);
        ServiceCenter2.startService(IPugcService.class);
        ServiceCenter2.startService(IDIYPetService.class);
        ServiceCenter2.startService(IDIYGiftService.class);

        // Gives the APM monitor a provider that reads the user id at call time, so it reflects the
        // id that start stores later.
        registerUserIdProvider(context);

        UnityLog2.info("UnityInfo", "Init Unity SDK!");
    }

    /**
     * Ready means the proxy exists and is bound, and a scene other than "main" is recorded. For
     * example, after startNew sets "app" with a successful bind it returns true; after quit resets
     * the scene to empty it returns false.
     */
    public boolean isPlayerReady() {
        return unityPlayer != null && unityPlayer.isBound() && !TextUtils.isEmpty(getSceneName()) && !"main".equals(getSceneName());
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void pause() {
        try {
            if (unityPlayer != null) {
                unityPlayer.onPause();
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "onPause error : " + e);
        }
    }

    public void resume() {
        try {
            if (unityPlayer != null) {
                unityPlayer.onResume();
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "onResume error : " + e);
        }
    }

    /**
     * Copies the frame into a shared memory descriptor, hands that descriptor with the byte count
     * to the proxy, then calls release on the helper at once. Any exception in this path is caught
     * and dropped without a log.
     */
    public void pushVideoFrame(ByteBuffer buffer, long ts, int width, int height,
            boolean isData, int rotation) {
        try {
            if (mediaBufferHelper == null) {
                mediaBufferHelper = new SharedMemoryBuffer();
            }
            // Rewinding to 0 copies from the start up to the limit, whatever the caller's
            // position. For example, a buffer with limit 1024 and position 512 still yields 1024
            // bytes.
            buffer.position(0);
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            unityPlayer.setMediaFd(mediaBufferHelper.createDescriptor(bytes), bytes.length, ts, width, height, isData, rotation);
            mediaBufferHelper.release();
        } catch (Exception e) {
        }
    }

    /**
     * Checks run in order: activity alive, scene name set, user id present, then proxy bound. The
     * first failure returns false with nothing launched and no state changed.
     */
    public boolean start(Activity activity, String sceneName, long startTime, UserId userId, Map<String, String> extraInfoMap, boolean needRecord) {
        //check params
        if (activity == null || activity.isFinishing()) {
            UnityLog2.error("UnityInfo", "activity is wrong, please check your params!");
            return false;
        }
        if (TextUtils.isEmpty(sceneName)) {
            UnityLog2.error("UnityInfo", "scene name is empty, please check your params!");
            return false;
        }
        if (userId == null) {
            UnityLog2.error("UnityInfo", "userId == null, please check your params!");
            return false;
        }
        // A null proxy or a failed bind still calls notifyReady on the dependency listener, so the
        // listener is signaled on this failure path too.
        if (unityPlayer == null || !unityPlayer.bindUnityService()) {
            UnityLog2.error("UnityInfo", "start unity error , bind unity service failed! : " + unityPlayer);
            IDataDependencyListener dataDependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dataDependencyListener != null) {
                dataDependencyListener.notifyReady();
            }
            return false;
        }

        if (sceneName.equals("VirtualMatchScene") || sceneName.equals(
                "VirtualBroadcastScene") || sceneName.equals(
                "app")) {
            this.startTime = System.currentTimeMillis();
        }
        CodedMessage unityPlayStart = new CodedMessage(110, "UnityServcie启动") {
            @Override
            public String func() {
                return "UnityLoad";
            }
        };

        Func.report(unityPlayStart, "scene="+sceneName);

        Intent newIntent = new Intent(activity, UnityActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the Unity activity start in a new task rather than in the
        // caller's task.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        IntentExtrasUtil.copy(extraInfoMap, newIntent);
        activity.startActivity(newIntent);
        UnityLog2.info("UnityInfo", "start unity userId:" + userId);
        // The user id, activity reference and scene name are stored only after the activity has
        // been launched, so a failed check above leaves the previous values.
        ServiceCenter2.getService(IUserInfoService.class).setUserId(userId);
        this.activityRef = new WeakReference<>(activity);
        this.sceneName = sceneName;
        UnityEventReporter.reportSceneStart(sceneName);
        UnitySceneReporter.report(sceneName, 1, 0);
        UnityLaunchReporter.report(0);
        return true;
    }

    /**
     * Launches the front activity with the map under "u3d_config_map". It neither binds the proxy
     * nor changes any state here.
     */
    public void startActivity(Activity activity, HashMap<String, String> extraInfoMap) {
        Intent newIntent = new Intent(activity, UnityFrontActivity.class);
        newIntent.putExtra("u3d_config_map", extraInfoMap);
        activity.startActivity(newIntent);
    }

    /**
     * Performs the same launch as start but without the scene and user id checks. It always
     * records the scene as "app" and does not set startTime, store the user id or report a scene
     * start.
     */
    public boolean startNew(Activity activity, Map<String, String> extraInfoMap) {
        //check params
        if (activity == null || activity.isFinishing()) {
            UnityLog2.error("UnityInfo", "activity is wrong, please check your params!");
            return false;
        }
        if (unityPlayer == null || !unityPlayer.bindUnityService()) {
            UnityLog2.error("UnityInfo", "start unity error , bind unity service failed! : " + unityPlayer);
            IDataDependencyListener dataDependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dataDependencyListener != null) {
                dataDependencyListener.notifyReady();
            }
            return false;
        }

        Intent gameIntent = new Intent(activity, UnityActivity.class);
        gameIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        IntentExtrasUtil.copy(extraInfoMap, gameIntent);
        activity.startActivity(gameIntent);
        sceneName = "app";
        activityRef = new WeakReference<>(activity);
        UnityLaunchReporter.report(0);
        return true;
    }

    public void quit() {
        try {
            // The duration report runs first and receives the current scene name, before the name
            // is cleared below.
            UnityEventReporter.reportSceneDuration(getSceneName());
            if (null != activityRef) {
                activityRef.clear();
                activityRef = null;
            }
            // Only the broadcast scene unregisters its protocol and order broadcasts and logs out
            // of the virtual room.
            if (!TextUtils.isEmpty(sceneName) && "VirtualBroadcastScene".equals(sceneName)) {
                ServiceCenter2.getService(IVirtualService.class).unRegCastProtoAll();
                ServiceCenter2.getService(IVirtualService.class).unRegisterOrderBroadcast();
                logoutVirtualRoom();
            }
            // Clearing the scene makes isPlayerReady return false. An earlier exception, for
            // example in logoutVirtualRoom, skips this reset and the proxy's quit; it is only
            // logged.
            sceneName = "";
            if (unityPlayer != null) {
                unityPlayer.quit();
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "quit error : " + e);
        }
    }

    /**
     * The argument is ignored; any listener currently set is cleared.
     */
    public void clearDependencyListener(IDataDependencyListener dataDependencyListener) {
        dependencyListener = null;
    }

    public void reportSoftInputSelection(int selectionStart, int selectionEnd) {
        try {
            if (unityPlayer != null) {
                unityPlayer.unityPlayerHandlerReportSoftInputSelection(selectionStart, selectionEnd);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "reportSoftInputStr error : " + e);
        }
    }

    public void reportSoftInputStr(String error, int state, boolean is_confirm) {
        try {
            if (unityPlayer != null) {
                unityPlayer.unityPlayerHandlerReportSoftInputStr(error, state, is_confirm);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "reportSoftInputStr error : " + e);
        }
    }

    public void resetEffect(int type) {
        try {
            if (unityPlayer != null) {
                unityPlayer.resetEffect(type);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "resetEffect error : " + e);
        }
    }

    public void resetPlane() {
        try {
            if (unityPlayer != null) {
                unityPlayer.resetPlane();
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "resetPlane error : " + e);
        }
    }

    public void startScanPlane() {
        try {
            if (unityPlayer != null) {
                unityPlayer.startScanPlane();
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "scanPlane error : " + e);
        }
    }

    /**
     * Each time the monitor asks, the current user id is read from the user-info service and
     * copied field by field into the monitor's own UserId type, with the UA passed through
     * resolveAppName. With no user id, an empty instance is returned.
     */
    public final void registerUserIdProvider(Context context) {
        ApmMonitor.getInstance().initMonitor(context, new UserInfoProvider() {
            @Override
            public com.duowan.monitor.jce.UserId getUserId() {
                UserId userId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
                com.duowan.monitor.jce.UserId _userId = new com.duowan.monitor.jce.UserId();
                if (userId != null) {
                    _userId.lUid = userId.lUid;
                    _userId.sHuYaUA = ApmMonitor.resolveAppName(userId.sHuYaUA);
                    _userId.sToken = userId.sToken;
                    _userId.sGuid = userId.sGuid;
                }
                return _userId;
            }
        });
    }
}
