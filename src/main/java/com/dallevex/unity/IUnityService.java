package com.dallevex.unity;

import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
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

/**
 * Binder interface of the Unity player service (service.UnityService): the host drives the player through it
 * and registers its IUnityCallback.
 */
public interface IUnityService extends IInterface {

    void OnUserPetCommRsp(UserPetCommRsp userPetCommRsp) throws RemoteException;
    void changeEffect(int i, int i2) throws RemoteException;
    void dispatchKeyEvent(KeyEvent keyEvent) throws RemoteException;
    void dispatchTouchEvent(MotionEvent motionEvent) throws RemoteException;
    void nativeVoidCallUnity(int cmd, String jsonData) throws RemoteException;
    void onBroadcastReceive(UnityReceivePushSuburiInfo unityReceivePushSuburiInfo) throws RemoteException;
    void onCommonDownloadProgress(CommonDownloadProgressInfo commonDownloadProgressInfo) throws RemoteException;
    void onCommonDownloadResult(CommonDownloadResultInfo commonDownloadResultInfo) throws RemoteException;
    void onConfigurationChanged(Configuration configuration) throws RemoteException;
    void onDownloadProgress(DownloadProgressInfo downloadProgressInfo) throws RemoteException;
    void onDownloadResult(DownloadResourceResult downloadResourceResult) throws RemoteException;
    void onDyMyMountsRsp(int code, DIYMyMountsRsp dIYMyMountsRsp) throws RemoteException;
    void onGetDIYGiftListRsp(GetDIYGiftListRsp getDIYGiftListRsp) throws RemoteException;
    void onGetMyDIYGiftListRsp(GetMyDIYGiftListRsp getMyDIYGiftListRsp) throws RemoteException;
    void onGetShareInfoResult(UnityMatchShowShareInfos unityMatchShowShareInfos) throws RemoteException;
    void onGetShareLink(String shareLink) throws RemoteException;
    void onGiftListRsp(UnityGiftInfoList unityGiftInfoList) throws RemoteException;
    void onPause() throws RemoteException;
    void onQueryDIYMountsListResponse(GetDIYMountsListRsp getDIYMountsListRsp) throws RemoteException;
    void onResponse(UnityReceiveResponseInfo unityReceiveResponseInfo) throws RemoteException;
    void onResume() throws RemoteException;
    void onSaveMediaResult(boolean success, String message) throws RemoteException;
    void onSaveMyDIYGiftRsp(SaveMyDIYGiftRsp saveMyDIYGiftRsp) throws RemoteException;
    void onWindowFocusChanged(boolean hasFocus) throws RemoteException;
    void quit() throws RemoteException;
    void registerListener(IUnityCallback iUnityCallback) throws RemoteException;
    void resetEffect(int type) throws RemoteException;
    void resetPlane() throws RemoteException;
    void sendGiftCountList(UnityGiftCountInfo unityGiftCountInfo) throws RemoteException;
    void setMediaFd(ParcelFileDescriptor parcelFileDescriptor, int size, long timestamp, int width, int height, boolean isData, int rotation) throws RemoteException;
    void setMediaSurface(Surface surface, int width, int height) throws RemoteException;
    void setVideoStreamInfo(int width, int height) throws RemoteException;
    void showSuperWordPanel() throws RemoteException;
    void startScanPlane() throws RemoteException;
    void unityPlayerHandlerReportSoftInputSelection(int selectionStart, int selectionEnd) throws RemoteException;
    void commonDownloadComplete(LoadUnityGameFinishInfo info) throws RemoteException;
    void unity3dAssetBundlesDownloadComplete() throws RemoteException;
    void unity3dJarDownloadComplete() throws RemoteException;
    void unity3dNativeDownloadComplete() throws RemoteException;
    void unityPlayerHandlerReportSoftInputStr(String str, int i, boolean z) throws RemoteException;

    /**
     * The local binder of IUnityService. asInterface hands back the implementation that lives in this
     * process (the service and the host are bound in one process here); a binder of another
     * process yields null, as no parcel proxy is written for the JCE structs.
     */
    abstract class Stub extends Binder implements IUnityService {
        public static final String DESCRIPTOR = "com.dallevex.unity.IUnityService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUnityService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUnityService) {
                return (IUnityService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
