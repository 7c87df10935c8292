/*
 * Forwards prepare, touch, callback-registration and data-update requests for a surface model to
 * the HPresentationBridge that HSM returns for a named process. Each method looks the bridge up
 * again on every call. When the bridge is missing, it logs and returns false or nothing. A
 * RemoteException is printed and swallowed. Successful prepare, registCallback and transformData
 * calls record the model in surfaceModels, keyed by its Surface, so a later call for the same
 * Surface replaces the earlier entry.
 */
package com.dallevex.sm.presentation;

import android.content.Context;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.Surface;

import com.dallevex.sm.HSM;
import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.bridge.IPresentationBridgeCallback;
import com.dallevex.sm.model.HSurfaceModel;
import com.dallevex.sm.util.Singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LogApiHolder;

public class HLocalPresentationManager {

    /**
     * Written only after the remote call returns normally. ConcurrentHashMap lets several threads
     * write here, but it rejects a null key, so a model whose mSurface is null throws
     * NullPointerException at put, and only RemoteException is caught.
     */
    public Map<Surface, HSurfaceModel> surfaceModels  = new ConcurrentHashMap<>();

    public Context context;

    public static final Singleton<HLocalPresentationManager> instance = new Singleton<HLocalPresentationManager>() {
        @Override
        public HLocalPresentationManager create() {
            return new HLocalPresentationManager();
        }
    };

    /**
     * Only the first non-null context passed in is kept, because attachContext ignores later ones,
     * so every HSM lookup uses that first context.
     */
    public static HLocalPresentationManager getInstance(Context context) {
        instance.get().attachContext(context);
        return instance.get();
    }


    public final void attachContext(Context context) {
        if (this.context == null){
            this.context = context;
        }
    }

    /**
     * Returns true only after the remote prepare succeeds. The model is stored after that call, so
     * a RemoteException leaves surfaceModels unchanged and yields false.
     */
    public boolean dispatchOnPrepare(String processName,HSurfaceModel hSurfaceModel){
        try {
            HPresentationBridge hPresentationBridge = HSM.getInstance(context).getPresentationBridge(processName);
            if (hPresentationBridge == null || hSurfaceModel == null){
                LogApiHolder.getInstance().getLogApi().error("HLocal","dispatchOnPrepare hPresentationBridge == null ,processName="+processName);
                return false;
            }
            hPresentationBridge.prepare(hSurfaceModel);
            surfaceModels.put(hSurfaceModel.mSurface,hSurfaceModel);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The result is the flag the remote side reports for this event. A null model, a missing
     * bridge or a RemoteException gives false, and nothing is stored in surfaceModels.
     */
    public boolean dispatchOnTouch(String processName,HSurfaceModel hSurfaceModel, MotionEvent event) {
        if (hSurfaceModel == null) return false;
        try {
            HPresentationBridge hPresentationBridge = HSM.getInstance(context).getPresentationBridge(processName);
            if (hPresentationBridge == null){
                LogApiHolder.getInstance().getLogApi().error("HLocal","dispatchOnTouch hPresentationBridge == null ,processName="+processName);
                return false;
            }
            return hPresentationBridge.dispatchTouchEvent(hSurfaceModel, event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The caller gets no result: failures are only logged or printed, and the model is stored only
     * when the remote registration returns normally.
     */
    public void registCallback(String processName,HSurfaceModel hSurface, IPresentationBridgeCallback ipbc) {
        HPresentationBridge hPresentationBridge;
        try {
            hPresentationBridge = HSM.getInstance(context).getPresentationBridge(processName);
            if (hPresentationBridge == null){
                LogApiHolder.getInstance().getLogApi().error("HLocal","registCallback hPresentationBridge == null ,processName="+processName);
                return;
            }
            hPresentationBridge.registCallback(hSurface, ipbc);
            surfaceModels.put(hSurface.mSurface,hSurface);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no bridge was found or the remote call throws.
     */
    public boolean transformData(String processName,HSurfaceModel hSurfaceModel) {
        HPresentationBridge hPresentationBridge = null;
        try {
            hPresentationBridge = HSM.getInstance(context).getPresentationBridge(processName);
            if (hPresentationBridge == null){
                LogApiHolder.getInstance().getLogApi().error("HLocal","transformData hPresentationBridge == null ,processName="+processName);
                return false;
            }
            hPresentationBridge.transformData(hSurfaceModel);
            surfaceModels.put(hSurfaceModel.mSurface,hSurfaceModel);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        // Success is reported by falling through past the catch, which returns false on its own.
        return true;
    }
}
