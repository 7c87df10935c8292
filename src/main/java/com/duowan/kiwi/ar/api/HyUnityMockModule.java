/*
 * Implements every IHyUnityModule method without behaviour. Each void method has an empty body,
 * each boolean query returns false and each object query returns null. It keeps no state, so a
 * setter followed by its getter does not round-trip. Bind calls never invoke their ViewBinder, and
 * registered listeners or callbacks are never called. Code running against this implementation
 * must tolerate null scenes, effects and gift UI, and must not depend on any load or render
 * notification arriving.
 */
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
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;

@Service
public class HyUnityMockModule extends AbsMockXService implements IHyUnityModule {
    /**
     * Returns null, so callers reading the scene name must null-check it before use.
     */
    @Override
    public String getCurrentSceneName() {
        return null;
    }

    /**
     * Returns a null effect, so code that dereferences the current AR effect must guard against
     * it.
     */
    @Override
    public AREffectBean getCurrentArEffect() {
        return null;
    }

    @Override
    public void resetArAnchor() {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void showU3DARScanDialog(FragmentManager fragmentManager) {

    }

    @Override
    public void loadUnity(Activity activity, String sceneName) {

    }

    /**
     * Reports resources as not loaded, so any check gated on this stays on its not-loaded path.
     */
    @Override
    public boolean isAllResLoaded() {
        return false;
    }

    @Override
    public boolean isArSceneMode() {
        return false;
    }

    @Override
    public void sendMessageToUnity(int messageCode, JceStruct jceStruct) {

    }

    @Override
    public void sendUserPropertyInfo(String key, String value, String type, String subType) {

    }

    @Override
    public void getVirtualLivePreviewList() {

    }

    @Override
    public void getUnityAbResource(String bundleName) {

    }

    /**
     * The flag passed here is discarded, so hasRequestCameraPermission below still returns false
     * right after true is set.
     */
    @Override
    public void setHasRequestCameraPermission(boolean isHasRequestCameraPermission) {

    }

    @Override
    public boolean hasRequestCameraPermission() {
        return false;
    }

    /**
     * The listener is not stored, so it never hears of background changes and unregistering has
     * nothing to remove.
     */
    @Override
    public void registerU3dBgChangeListener(String key, IU3dBgChangeListener u3dBgChangeListener) {

    }

    @Override
    public void unRegisterU3dBgChangeListener(String key, IU3dBgChangeListener u3dBgChangeListener) {

    }

    @Override
    public void switchScaleMode(int mode) {

    }

    @Override
    public void resetScaleMode() {

    }

    @Override
    public void unLoadUnity() {

    }

    @Override
    public void stopStream() {

    }

    @Override
    public void unregisterRenderCallback() {

    }

    /**
     * The callback is dropped and never invoked, so unregisterRenderCallback afterwards has
     * nothing to clear.
     */
    @Override
    public void registerRenderCallback(IRenderInfoCallback iRenderInfoCallback) {

    }

    /**
     * Returns null, so a chained call such as getDIYGiftUI().addUnityFragment(...) would throw
     * NullPointerException unless the caller checks first.
     */
    @Override
    public IDIYGiftUI getDIYGiftUI() {
        return null;
    }

    /**
     * Records nothing, so isLoadUnitySoDone keeps returning false even after this is called.
     */
    @Override
    public void loadUnitySoDone() {

    }

    @Override
    public boolean isLoadUnitySoDone() {
        return false;
    }

    /**
     * Both the enable check and the support check return false, so features gated on them stay
     * off.
     */
    @Override
    public boolean isUnityEnable() {
        return false;
    }

    @Override
    public boolean isSupportUnity() {
        return false;
    }

    /**
     * The ViewBinder is never called, so the bound view gets no Boolean value, not even an initial
     * one.
     */
    @Override
    public <V> void bindHasVirtualLiveRoom(V o, ViewBinder<V, Boolean> viewBinder) {

    }

    @Override
    public <V> void unbindHasVirtualLiveRoom(V o) {

    }

    @Override
    public <V> void bindVirtualLivePreviewList(V o, ViewBinder<V, ArrayList<VirtualLivePreviewListItem>> viewBinder) {

    }

    @Override
    public <V> void unbindVirtualLivePreviewList(V o) {

    }

    @Override
    public boolean isVirtualRoomActivityTop() {
        return false;
    }

    @Override
    public boolean isUnityRunning() {
        return false;
    }

    @Override
    public void showProcessDialog(Activity activity) {

    }

    /**
     * The byte payload is ignored without parsing, so null or malformed data has no effect here.
     */
    @Override
    public void updateSuperWordPanel(byte[] bytes) {

    }

    @Override
    public <V> void bindConsumerInfos(V o, ViewBinder<V, SuperWordPanel> viewBinder) {

    }

    @Override
    public <V> void unbindConsumerInfos(V o) {

    }

    @Override
    public boolean isDIYGiftSceneRunning() {
        return false;
    }

    @Override
    public boolean isUnityNeedLongPressed() {
        return false;
    }

    /**
     * Returns false for every anchor and tab, so no preview selection is ever reported.
     */
    @Override
    public boolean needSelect(int presenterUid, int eTabType, int iSubType, String presenterNick) {
        return false;
    }

    /**
     * Broadcast payloads are dropped unread; an empty or null vBody changes nothing.
     */
    @Override
    public void onBroadcastReceive(int iType, byte[] vBody, String dependencyProperties) {

    }

    /**
     * The surface reference and its size are not kept.
     */
    @Override
    public void setMediaSurface(Surface surface, int width, int height) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSwitchStream() {

    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {

    }

    @Override
    public void onHomepageResume() {

    }

    @Override
    public void switchBackground(int enterUid, int iconType, String bizInfo, int subType, int badge) {

    }

    /**
     * Scene resources are always reported as not loaded.
     */
    @Override
    public boolean sceneResLoadDone() {
        return false;
    }

    @Override
    public void showU3DARMoveTipDialog(FragmentManager fragmentManager) {

    }

    @Override
    public void onShowMessageBoard() {

    }

    @Override
    public void configHudRect(boolean isLandscape, int hudHeight) {

    }
}
