/*
 * Implements IleboSdkModule as a service whose every method forwards to the CastSdkManager
 * singleton, so all callers share one SDK state and one set of listeners. bindSdk registers,
 * initialises and binds the SDK, and unbindSdk releases it. setPlayListener, startPlayMediaImmed
 * and getConnectInfos are outside the interface, so only code holding the concrete class can reach
 * them.
 */
package com.duowan.kiwi.tvscreen.impl.lebo;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;

import app.core.CastSdkManager;
import app.core.DeviceBrowseListener;
import app.core.FlagCallback;
import app.core.LelinkBrowseListener2;
import app.core.NewPlayListener;
import app.core.PlayListener;

@Service
public class LeBoSdkModule extends AbsXService implements IleboSdkModule {

    public static final String TAG = "LeBoSdkModule";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * The bind result is received but ignored, so callers of bindSdk get no report of whether
     * binding worked.
     */
    public FlagCallback mBindSdkListener = new FlagCallback() {
        @Override
        public void onResult(boolean b) {

        }
    };
    @Override
    public void bindSdk(Context context) {
        // Sets the result listener first, then initialises with APP_ID and APP_SECRET and binds.
        // Each call goes to the same singleton instance, held here in connectMgr.
        CastSdkManager connectMgr = CastSdkManager.getInstance();
        connectMgr.setBindSdkListener(mBindSdkListener);
        connectMgr.init(context, APP_ID, APP_SECRET);
        connectMgr.bind();

    }

    @Override
    public void unbindSdk() {
        // Guarded by isBound, so calling this while nothing is bound does nothing.
        if (CastSdkManager.getInstance().isBound()) {
            CastSdkManager.getInstance().unbind();
        }
    }

    @Override
    public void setConnectListener(LelinkBrowseListener2 listener) {
        CastSdkManager.getInstance().setConnectListener(listener);
    }

    @Override
    public void setNewPlayListener(NewPlayListener listener) {
        CastSdkManager.getInstance().setNewPlayListener(listener);
    }

    @Override
    public void setBrowseResultListener(DeviceBrowseListener listener) {
        CastSdkManager.getInstance().setBrowseResultListener(listener);
    }

    public void setPlayListener(PlayListener listener) {
        CastSdkManager.getInstance().setPlayListener(listener);
    }

    @Override
    public void connect(LelinkServiceInfo info) {
        CastSdkManager.getInstance().connect(info);
    }

    @Override
    public void disconnect(LelinkServiceInfo info) {
        CastSdkManager.getInstance().disconnect(info);
    }

    @Override
    public void startPlayMedia(LelinkPlayerInfo info) {
        CastSdkManager.getInstance().startPlayMedia(info);
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, String url, int type, boolean isLoop) {
        CastSdkManager.getInstance().startPlayMediaImmed(info, url, type, isLoop);
    }

    @Override
    public void startBrowse() {
        CastSdkManager.getInstance().startBrowse();
    }

    @Override
    public void stopBrowse() {
        CastSdkManager.getInstance().stopBrowse();
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return CastSdkManager.getInstance().getConnectInfos();
    }

    /**
     * The service lifecycle hooks are empty; binding is left to explicit bindSdk and unbindSdk
     * calls.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
