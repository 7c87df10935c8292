/*
 * A local IUnityService that stands in for the one running in UnityService, reached through
 * bindService. Most methods forward to the remote service once it is connected and do nothing
 * before that, with no queueing and no error. The surface and its size are kept here, so a
 * setMediaSurface call made before connection is replayed through onResume when the connection
 * arrives. On disconnect the proxy notifies the dependency listener, quits UnityManager and clears
 * both service and bound.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.duowan.HUYA.DIYMyMountsRsp;
import com.duowan.HUYA.GetDIYGiftListRsp;
import com.duowan.HUYA.GetDIYMountsListRsp;
import com.duowan.HUYA.GetMyDIYGiftListRsp;
import com.duowan.HUYA.SaveMyDIYGiftRsp;
import com.duowan.HUYA.UserPetCommRsp;
import com.duowan.U3D.CommonDownloadProgressInfo;
import com.duowan.U3D.CommonDownloadResultInfo;
import com.duowan.U3D.DownloadProgressInfo;
import com.duowan.U3D.DownloadResourceResult;
import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.UnityGiftCountInfo;
import com.duowan.U3D.UnityGiftInfoList;
import com.duowan.U3D.UnityMatchShowShareInfos;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.IUnityCallback;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.service.UnityService;

public class UnityServiceProxy implements IUnityService {
    /**
     * Used only to bind the service. If it is null, bindUnityService fails at once.
     */
    public Context context;
    /**
     * Null until onServiceConnected and null again after onServiceDisconnected. Every forwarding
     * method checks it before use.
     */
    public IUnityService service;
    /**
     * Holds the return value of bindService, meaning a bind was accepted, not that a connection
     * exists. It is cleared again when the service disconnects.
     */
    public boolean bound = false;
    /**
     * Registered with the remote service on every connection, so a reconnect gets the callbacks
     * again.
     */
    public UnityCallbackHandler callbacks = new UnityCallbackHandler();
    /**
     * The last surface given to setMediaSurface. onResume re-sends it with surfaceWidth and
     * surfaceHeight; quit clears all three.
     */
    public Surface surface = null;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public ServiceConnection connection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The standard AIDL asInterface returns the local object if the binder lives in this
            // process, otherwise a proxy.
            UnityServiceProxy.this.service = IUnityService.Stub.asInterface(iBinder);
            try {
                // The listener is registered before onResume, so it is in place before the stored
                // surface and resume reach the service. If either call throws, the error is logged
                // but service stays set.
                UnityServiceProxy.this.registerListener(UnityServiceProxy.this.callbacks);
                UnityServiceProxy.this.onResume();
                UnityLog2.info("UnityInfo", "onServiceConnected");
            } catch (Exception e) {
                UnityLog2.error("UnityInfo", "register unity callback failed : " + e);
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            UnityLog2.info("UnityInfo", "onServiceDisconnected");
            // The listener is notified and UnityManager quits while service is still set, and only
            // then are the fields cleared.
            IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dependencyListener != null) {
                dependencyListener.notifyReady();
            }
            UnityManager.getInstance().quit();
            UnityServiceProxy.this.service = null;
            UnityServiceProxy.this.bound = false;
        }
    };

    public UnityServiceProxy(Context context) {
        this.context = context;
    }

    public boolean bindUnityService() {
        if (this.context == null) {
            UnityLog2.error("UnityInfo", "bind service failed\uff0c context is empty~!");
            return false;
        }
        // Cleared first so that a bindService that throws leaves the result at false.
        this.bound = false;
        Intent intent = new Intent(this.context, UnityService.class);
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
            this.bound = this.context.bindService(intent, this.connection, 1);
        } catch (Exception e) {
            // An exception is only printed, and the method then returns false.
            e.printStackTrace();
        }
        return this.bound;
    }

    public boolean isBound() {
        return this.bound;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override // com.dallevex.unity.IUnityService
    public void OnUserPetCommRsp(UserPetCommRsp userPetCommRsp) throws RemoteException {
        // The field is read once into a local, so a disconnect that nulls it between the check and
        // the call cannot cause a NullPointerException. Later forwarding methods follow the same
        // pattern.
        IUnityService service = this.service;
        if (service != null) {
            service.OnUserPetCommRsp(userPetCommRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void changeEffect(int i, int i2) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.changeEffect(i, i2);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void dispatchKeyEvent(KeyEvent keyEvent) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.dispatchKeyEvent(keyEvent);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void dispatchTouchEvent(MotionEvent motionEvent) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.dispatchTouchEvent(motionEvent);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void nativeVoidCallUnity(int i, String str) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.nativeVoidCallUnity(i, str);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onBroadcastReceive(UnityReceivePushSuburiInfo unityReceivePushSuburiInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onBroadcastReceive(unityReceivePushSuburiInfo);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onCommonDownloadProgress(CommonDownloadProgressInfo commonDownloadProgressInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onCommonDownloadProgress(commonDownloadProgressInfo);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onCommonDownloadResult(CommonDownloadResultInfo commonDownloadResultInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onCommonDownloadResult(commonDownloadResultInfo);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void commonDownloadComplete(LoadUnityGameFinishInfo info) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.commonDownloadComplete(info);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void unity3dAssetBundlesDownloadComplete() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.unity3dAssetBundlesDownloadComplete();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void unity3dJarDownloadComplete() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.unity3dJarDownloadComplete();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void unity3dNativeDownloadComplete() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.unity3dNativeDownloadComplete();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onConfigurationChanged(Configuration configuration) throws RemoteException {
    }

    @Override // com.dallevex.unity.IUnityService
    public void onDownloadProgress(DownloadProgressInfo downloadProgressInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onDownloadProgress(downloadProgressInfo);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onDownloadResult(DownloadResourceResult downloadResourceResult) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onDownloadResult(downloadResourceResult);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onDyMyMountsRsp(int i, DIYMyMountsRsp dIYMyMountsRsp) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onDyMyMountsRsp(i, dIYMyMountsRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onGetDIYGiftListRsp(GetDIYGiftListRsp getDIYGiftListRsp) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onGetDIYGiftListRsp(getDIYGiftListRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onGetMyDIYGiftListRsp(GetMyDIYGiftListRsp getMyDIYGiftListRsp) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onGetMyDIYGiftListRsp(getMyDIYGiftListRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onGetShareInfoResult(UnityMatchShowShareInfos unityMatchShowShareInfos) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onGetShareInfoResult(unityMatchShowShareInfos);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onGetShareLink(String str) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onGetShareLink(str);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onGiftListRsp(UnityGiftInfoList unityGiftInfoList) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onGiftListRsp(unityGiftInfoList);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onPause() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onPause();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onQueryDIYMountsListResponse(GetDIYMountsListRsp getDIYMountsListRsp) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onQueryDIYMountsListResponse(getDIYMountsListRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onResponse(UnityReceiveResponseInfo unityReceiveResponseInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onResponse(unityReceiveResponseInfo);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onResume() throws RemoteException {
        // Does nothing unless connected and holding a valid surface, and then skips the remote
        // onResume too. It sends the surface first, then resume, then focus true. It is reached
        // from onServiceConnected, from setMediaSurface and from callers, so a surface set before
        // binding still gets delivered.
        if (this.service != null && this.surface != null && this.surface.isValid()) {
            UnityLog2.error("UnityInfo", "ServiceManager onResume");
            this.service.setMediaSurface(this.surface, this.surfaceWidth, this.surfaceHeight);
            this.service.onResume();
            this.service.onWindowFocusChanged(true);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onSaveMediaResult(boolean z, String str) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onSaveMediaResult(z, str);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onSaveMyDIYGiftRsp(SaveMyDIYGiftRsp saveMyDIYGiftRsp) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.onSaveMyDIYGiftRsp(saveMyDIYGiftRsp);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void onWindowFocusChanged(boolean z) throws RemoteException {
    }

    @Override // com.dallevex.unity.IUnityService
    public void quit() throws RemoteException {
        // The surface is cleared before the remote quit, so a later onResume cannot replay the old
        // surface. The binding and the service field are left as they are.
        this.surface = null;
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        IUnityService service = this.service;
        if (service != null) {
            service.quit();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void registerListener(IUnityCallback iUnityCallback) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.registerListener(iUnityCallback);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void resetEffect(int i) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.resetEffect(i);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void resetPlane() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.resetPlane();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void sendGiftCountList(UnityGiftCountInfo unityGiftCountInfo) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.sendGiftCountList(unityGiftCountInfo);
        }
    }

    /**
     * Empty body: it changes no state and calls nothing.
     */
    public void setFocusState(boolean z) {
    }

    @Override // com.dallevex.unity.IUnityService
    public void setMediaFd(ParcelFileDescriptor parcelFileDescriptor, int i, long j, int i2, int i3, boolean z, int i4) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.setMediaFd(parcelFileDescriptor, i, j, i2, i3, z, i4);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void setMediaSurface(Surface surface, int width, int height) throws RemoteException {
        // The surface is stored even while disconnected. onResume forwards it only if it is
        // non-null and valid, so passing null clears it and sends nothing.
        UnityLog2.info("UnityInfo", "setMediaSurface : " + surface + " ( " + width + ", " + height + " ) ");
        this.surface = surface;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        onResume();
    }

    @Override // com.dallevex.unity.IUnityService
    public void setVideoStreamInfo(int i, int i2) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.setVideoStreamInfo(i, i2);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void showSuperWordPanel() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.showSuperWordPanel();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void startScanPlane() throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.startScanPlane();
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void unityPlayerHandlerReportSoftInputSelection(int i, int i2) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.unityPlayerHandlerReportSoftInputSelection(i, i2);
        }
    }

    @Override // com.dallevex.unity.IUnityService
    public void unityPlayerHandlerReportSoftInputStr(String str, int i, boolean z) throws RemoteException {
        IUnityService service = this.service;
        if (service != null) {
            service.unityPlayerHandlerReportSoftInputStr(str, i, z);
        }
    }
}
