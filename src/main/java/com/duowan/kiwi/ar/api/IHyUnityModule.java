package com.duowan.kiwi.ar.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.fragment.app.FragmentManager;

import com.duowan.ActLoveLantern.SuperWordPanel;
import com.duowan.HUYA.VirtualLivePreviewListItem;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.ar.export.IRenderInfoCallback;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Declares the scene module service. It loads and unloads scenes, sends coded JceStruct messages
 * and user properties, and registers background and render listeners. It also binds view state
 * through ViewBinder and receives the host's lifecycle and input events. Callers read its state
 * through boolean and object queries. Setup calls come in pairs, such as loadUnity with
 * unLoadUnity and each register with its unregister.
 */
public interface IHyUnityModule {

    String getCurrentSceneName();

    AREffectBean getCurrentArEffect();

    void resetArAnchor();

    void startScan();

    void showU3DARScanDialog(FragmentManager fragmentManager);

    void loadUnity(Activity activity, String bizInfo);

    boolean isAllResLoaded();

    boolean isArSceneMode();

    /**
     * The int code tells which message is sent, and the JceStruct carries its body.
     */
    void sendMessageToUnity(int code, JceStruct jceStruct);

    void sendUserPropertyInfo(final String userName, final String propId, final String isEnterRoom, final String from);

    void getVirtualLivePreviewList();

    void getUnityAbResource(String bizInfo);

    void setHasRequestCameraPermission(boolean isRequestCameraPermission);

    boolean hasRequestCameraPermission();

    /**
     * Listeners are registered under a from key; unregistering passes the same key and listener.
     */
    void registerU3dBgChangeListener(String from, IU3dBgChangeListener u3dBgChangeListener);

    void unRegisterU3dBgChangeListener(String from, IU3dBgChangeListener u3dBgChangeListener);

    void switchScaleMode(int currentScaleMode);

    void resetScaleMode();

    void unLoadUnity();

    void stopStream();

    void unregisterRenderCallback();

    /**
     * unregisterRenderCallback takes no argument, so it cannot target one particular callback.
     */
    void registerRenderCallback(IRenderInfoCallback iRenderInfoCallback);

    /**
     * May return null, as HyUnityMockModule does, so callers must check before using the
     * IDIYGiftUI methods.
     */
    IDIYGiftUI getDIYGiftUI();

    void loadUnitySoDone();

    boolean isLoadUnitySoDone();

    boolean isUnityEnable();

    boolean isSupportUnity();

    <V> void bindHasVirtualLiveRoom(V var, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindHasVirtualLiveRoom(V var);

    <V> void bindVirtualLivePreviewList(V var, ViewBinder<V, ArrayList<VirtualLivePreviewListItem>> viewBinder);

    <V> void unbindVirtualLivePreviewList(V var);

    boolean isVirtualRoomActivityTop();

    boolean isUnityRunning();

    void showProcessDialog(Activity activity);

    void updateSuperWordPanel(byte[] data);

    <V> void bindConsumerInfos(V var, ViewBinder<V, SuperWordPanel> viewBinder);

    <V> void unbindConsumerInfos(V var);

    boolean isDIYGiftSceneRunning();

    boolean isUnityNeedLongPressed();

    /**
     * Select the specific person only for preview,don't send select message to unity
     * @param aid anchor uid
     * @param eTabType ETabType
     * @param iSubType ETabType's sub type
     * @return true if select
     */
    boolean needSelect(int aid,int eTabType,int iSubType,String bundleName);

    /**
     * Receives a raw broadcast as a type plus a byte body; decoding the body is left to the
     * implementation.
     */
    void onBroadcastReceive(int iType, byte[] vBody, String ePropertyType);

    /**
     * Hands over a Surface together with its width and height for media output.
     */
    void setMediaSurface(Surface surface, int width, int height);

    /**
     * These callbacks share the names of the Activity methods, so the hosting screen forwards its
     * own configuration, focus, touch, key and pause/resume events into the module.
     */
    void onConfigurationChanged(Configuration newConfig);

    void onWindowFocusChanged(boolean hasFocus);

    void dispatchTouchEvent(MotionEvent ev);

    void onPause();

    void onResume();

    void onSwitchStream();

    void dispatchKeyEvent(KeyEvent event);

    void onHomepageResume();

    /**
     * 动态换肤
     */
    void switchBackground(int switchType, int currentScaleMode, String arBgName, int playType, int lastPlayType);

    boolean sceneResLoadDone();

    void showU3DARMoveTipDialog(FragmentManager fragmentManager);

    void onShowMessageBoard();

    void configHudRect(boolean isLandscape, int hudHeight);
}
