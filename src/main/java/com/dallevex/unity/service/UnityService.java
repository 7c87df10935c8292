/*
 * Runs as a bound Android service whose single IUnityService stub receives calls from a client and
 * relays them onward. Most methods turn their payload into JSON with Gson and pass it, with a
 * fixed integer command, to Unity3DCall.sendMessage. Input events, the render surface, soft-input
 * state and pause, resume and quit signals are wrapped in holder objects and posted with
 * ArkUtils.send. Video frames arrive as a file descriptor and are copied into StreamManager.
 * Responses, broadcasts and the callback registration go to UnityMessageDispatcher and SdkFacade.
 */
package com.dallevex.unity.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.Nullable;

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
import com.duowan.U3D.SaveToMediaStatusParams;
import com.duowan.U3D.UnityGiftCountInfo;
import com.duowan.U3D.UnityGiftInfoList;
import com.duowan.U3D.UnityMatchShowShareInfos;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;
import com.duowan.U3D.UnitySceneResource;
import com.duowan.U3D.UnityVirtualMatchLinkParams;
import com.duowan.ark.ArkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.unity.IUnityCallback;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.plugin.StreamManager;
import com.dallevex.unity.plugin.Unity3DCall;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import app.core.IntPoint;
import app.core.KeyEventHolder;
import app.core.MotionEventHolder;
import app.core.PauseEvent;
import app.core.RenderSurface;
import app.core.UnityResumeEvent;
import app.core.SoftInputStrHolder;
import app.core.SdkFacade;
import app.core.UnityMessageDispatcher;
import app.core.UnityQuitLogger;

/**
 * Holds no state except the stub, so every bound client talks through the same binder object.
 */
public class UnityService extends Service {

    /**
     * When called across processes, these methods run on binder pool threads, not the main thread,
     * so everything they call is reached from those threads.
     */
    public IUnityService.Stub binder = new IUnityService.Stub() {

        @Override
        public void sendGiftCountList(UnityGiftCountInfo unityGiftCountInfo) throws RemoteException {
            // The anonymous TypeToken subclass pins the declared type that Gson serializes with. A
            // new Gson is built on every call. The JSON goes out under command 29.
            Unity3DCall.sendMessage(29, new Gson().toJson(unityGiftCountInfo, new TypeToken<UnityGiftCountInfo>() {
            }.getType()));
        }

        @Override
        public void startScanPlane() throws RemoteException {
            // This request carries no data, so command 34 is sent with an empty string.
            Unity3DCall.sendMessage(34, "");
        }

        @Override
        public void setMediaFd(ParcelFileDescriptor pfd, int size, long time, int width, int height, boolean flag, int type)
                throws RemoteException {
            // Copies exactly size bytes from the descriptor into memory before handing them on.
            // Example: size 20000 gives an initial buffer of 20000 bytes and reads of 8192, 8192
            // and 3616. For sizes above 65536 the initial capacity is capped at 65536. A size of 0
            // skips the loop and passes an empty array on.
            try {
                // A negative size only releases the descriptor, and no frame is produced.
                if (size < 0) {
                    pfd.close();
                    return;
                }
                FileDescriptor fd = pfd.getFileDescriptor();
                FileInputStream fis = new FileInputStream(fd);
                ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 64 * 1024));
                byte[] buffer = new byte[8192];
                int remaining = size;
                while (remaining > 0) {
                    // Each read asks for no more than what is left, so no bytes past size are
                    // consumed.
                    int read = fis.read(buffer, 0, Math.min(buffer.length, remaining));
                    // If the stream ends before size bytes, remaining stays above zero and the
                    // loop stops.
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    remaining -= read;
                }
                // Both are closed before the completeness check, so a short read still releases
                // the descriptor.
                fis.close();
                pfd.close();
                // A truncated frame is dropped, so StreamManager receives only frames of the full
                // stated size.
                if (remaining > 0) {
                    return;
                }
                byte[] data = out.toByteArray();
                StreamManager.getInstance().setFrameData(data, time, width, height, flag, type);
            } catch (Exception e) {
                try {
                    pfd.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void setVideoStreamInfo(int width, int height) throws RemoteException {
            // Only the dimensions are forwarded here; the pixel data comes through setMediaFd.
            StreamManager.getInstance().setVideoSize(width, height);
        }

        @Override
        public void setMediaSurface(Surface surface, int width, int height) throws RemoteException {
            // The surface and its size go out as a RenderSurface through ArkUtils, not through
            // Unity3DCall.
            ArkUtils.send(new RenderSurface(surface, width, height));
        }

        @Override
        public void onDownloadResult(DownloadResourceResult downloadResourceResult) throws RemoteException {
            // Sent as command 42. The three unity3d...DownloadComplete methods below also end up
            // here.
            Unity3DCall.sendMessage(42, new Gson().toJson(downloadResourceResult, new TypeToken<DownloadResourceResult>() {
            }.getType()));
        }

        @Override
        public void onDownloadProgress(DownloadProgressInfo downloadProgressInfo) throws RemoteException {
            // Progress updates use command 41, separate from the result's 42.
            Unity3DCall.sendMessage(41, new Gson().toJson(downloadProgressInfo, new TypeToken<DownloadProgressInfo>() {
            }.getType()));
        }

        @Override
        public void resetPlane() throws RemoteException {
            // Sends command 21 with an empty payload.
            Unity3DCall.sendMessage(21, "");
        }

        @Override
        public void onGiftListRsp(UnityGiftInfoList unityGiftInfoList) throws RemoteException {
            // Sends the gift list as JSON under command 47.
            Unity3DCall.sendMessage(47, new Gson().toJson(unityGiftInfoList, new TypeToken<UnityGiftInfoList>() {
            }.getType()));
        }

        @Override
        public void dispatchTouchEvent(MotionEvent event) throws RemoteException {
            // Touch events are posted wrapped in a MotionEventHolder, in the same way
            // dispatchKeyEvent wraps key events.
            ArkUtils.send(new MotionEventHolder(event));
        }

        @Override
        public void unityPlayerHandlerReportSoftInputSelection(int position1, int position2) throws RemoteException {
            // The two selection positions travel as one IntPoint, in the order given.
            ArkUtils.send(new IntPoint(position1, position2));
        }

        @Override
        public void unityPlayerHandlerReportSoftInputStr(String text, int composing, boolean selection) throws RemoteException {
            // The text, composing value and selection flag travel together in one
            // SoftInputStrHolder.
            ArkUtils.send(new SoftInputStrHolder(text, composing, selection));

        }

        @Override
        public void dispatchKeyEvent(KeyEvent event) throws RemoteException {
            ArkUtils.send(new KeyEventHolder(event));
        }

        @Override
        public void resetEffect(int type) throws RemoteException {
            // A reset is changeEffect with id 0: type 1 sends command 18 with spectrum2DResourceId
            // 0, and any other type sends command 17 with arResourceId 0.
            changeEffect(type, 0);
        }

        @Override
        public void changeEffect(int type, int id) throws RemoteException {
            UnitySceneResource unitySceneResource = new UnitySceneResource();
            unitySceneResource.type = type;

            // Type 1 fills spectrum2DResourceId and uses command 18. Every other type fills
            // arResourceId and uses 17. The id field that is not used keeps whatever value the
            // UnitySceneResource constructor gives it.
            if (type == 1) {
                unitySceneResource.spectrum2DResourceId = id;
                Unity3DCall.sendMessage(18, new Gson().toJson(unitySceneResource, new TypeToken<UnitySceneResource>() {
                }.getType()));
            } else {
                unitySceneResource.arResourceId = id;
                Unity3DCall.sendMessage(17, new Gson().toJson(unitySceneResource, new TypeToken<UnitySceneResource>() {
                }.getType()));
            }

        }

        @Override
        public void onQueryDIYMountsListResponse(GetDIYMountsListRsp getDIYMountsListRsp) throws RemoteException {
            // Sends the mounts list as JSON under command 36.
            Unity3DCall.sendMessage(36, new Gson().toJson(getDIYMountsListRsp, new TypeToken<GetDIYMountsListRsp>() {
            }.getType()));
        }

        @Override
        public void onSaveMyDIYGiftRsp(SaveMyDIYGiftRsp saveMyDIYGiftRsp) throws RemoteException {
            // Sends the save result as JSON under command 27.
            Unity3DCall.sendMessage(27, new Gson().toJson(saveMyDIYGiftRsp, new TypeToken<SaveMyDIYGiftRsp>() {
            }.getType()));
        }

        @Override
        public void onGetMyDIYGiftListRsp(GetMyDIYGiftListRsp getMyDIYGiftListRsp) throws RemoteException {
            // Command 26 carries the user's own gift list; command 25 below carries the general
            // gift list.
            Unity3DCall.sendMessage(26, new Gson().toJson(getMyDIYGiftListRsp, new TypeToken<GetMyDIYGiftListRsp>() {
            }.getType()));

        }

        @Override
        public void onGetDIYGiftListRsp(GetDIYGiftListRsp getDIYGiftListRsp) throws RemoteException {
            Unity3DCall.sendMessage(25, new Gson().toJson(getDIYGiftListRsp, new TypeToken<GetDIYGiftListRsp>() {
            }.getType()));
        }

        @Override
        public void nativeVoidCallUnity(int cmd, String jsonData) throws RemoteException {
            // Passes the caller's command and JSON through unchanged, with no check on either.
            Unity3DCall.sendMessage(cmd, jsonData);
        }

        @Override
        public void OnUserPetCommRsp(UserPetCommRsp rsp) throws RemoteException {
            // Sends the pet response as JSON under command 39.
            Unity3DCall.sendMessage(39, new Gson().toJson(rsp, new TypeToken<UserPetCommRsp>() {
            }.getType()));
        }

        @Override
        public void onResponse(UnityReceiveResponseInfo response) throws RemoteException {
            // Responses go through the UnityMessageDispatcher singleton rather than through a
            // numbered sendMessage.
            UnityMessageDispatcher.INSTANCE.dispatchResponse(response);
        }

        @Override
        public void onBroadcastReceive(UnityReceivePushSuburiInfo push) throws RemoteException {
            // Broadcasts take the same dispatcher route as responses.
            UnityMessageDispatcher.INSTANCE.dispatchBroadcast(push);
        }

        @Override
        public void registerListener(IUnityCallback callback) throws RemoteException {
            // The client's callback is passed to SdkFacade and is not kept in this stub.
            SdkFacade.instance.registerCallback(callback);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) throws RemoteException {

        }

        @Override
        public void onPause() throws RemoteException {
            // Pause and resume are posted as events through ArkUtils; no command is sent to
            // Unity3DCall.
            ArkUtils.send(new PauseEvent());
        }

        @Override
        public void onDyMyMountsRsp(int code, DIYMyMountsRsp diyMyMountsRsp) throws RemoteException {
            // Unlike the other response methods, the command number here comes from the caller's
            // code argument.
            Unity3DCall.sendMessage(code, new Gson().toJson(diyMyMountsRsp, new TypeToken<DIYMyMountsRsp>() {
            }.getType()));
        }

        @Override
        public void quit() throws RemoteException {
            // Quitting only posts a UnityQuitLogger object through ArkUtils; this method does not
            // stop the service.
            ArkUtils.send(new UnityQuitLogger());
        }

        @Override
        public void showSuperWordPanel() throws RemoteException {
            // Sends command 50 with an empty payload.
            Unity3DCall.sendMessage(50, "");
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) throws RemoteException {

        }

        @Override
        public void onCommonDownloadResult(
                CommonDownloadResultInfo commonDownloadResultInfo) throws RemoteException {
            // Uses command 1102, the same one commonDownloadComplete uses, so both payload kinds
            // arrive under one number.
            Unity3DCall.sendMessage(1102, new Gson().toJson(commonDownloadResultInfo, new TypeToken<CommonDownloadResultInfo>() {
            }.getType()));
        }

        @Override
        public void commonDownloadComplete(LoadUnityGameFinishInfo info) throws RemoteException {
            Unity3DCall.sendMessage(1102, new Gson().toJson(info, new TypeToken<LoadUnityGameFinishInfo>() {
            }.getType()));
        }

        @Override
        public void unity3dAssetBundlesDownloadComplete() throws RemoteException {
            // Sends a default DownloadResourceResult through onDownloadResult, so it arrives as
            // command 42. The jar and native variants do exactly the same.
            onDownloadResult(new DownloadResourceResult());
        }

        @Override
        public void unity3dJarDownloadComplete() throws RemoteException {
            onDownloadResult(new DownloadResourceResult());
        }

        @Override
        public void unity3dNativeDownloadComplete() throws RemoteException {
            onDownloadResult(new DownloadResourceResult());
        }

        @Override
        public void onCommonDownloadProgress(
                CommonDownloadProgressInfo commonDownloadProgressInfo) throws RemoteException {
            // Common download progress uses command 1101, one below the result's 1102.
            Unity3DCall.sendMessage(1101, new Gson().toJson(commonDownloadProgressInfo, new TypeToken<CommonDownloadProgressInfo>() {
            }.getType()));
        }

        @Override
        public void onGetShareInfoResult(UnityMatchShowShareInfos unityMatchShowShareInfos)
                throws RemoteException {
            // Sends the share infos as JSON under command 52.
            Unity3DCall.sendMessage(52, new Gson().toJson(unityMatchShowShareInfos, new TypeToken<UnityMatchShowShareInfos>() {
            }.getType()));
        }

        @Override
        public void onSaveMediaResult(boolean isSuccess, String filePath)
                throws RemoteException {
            // Wraps filePath in a SaveToMediaStatusParams and sends it as command 53.
            SaveToMediaStatusParams saveToMediaStatusParams = new SaveToMediaStatusParams(filePath);
            Unity3DCall.sendMessage(53, new Gson().toJson(saveToMediaStatusParams, new TypeToken<SaveToMediaStatusParams>() {
            }.getType()));
        }

        @Override
        public void onGetShareLink(String s) throws RemoteException {
            // Wraps the link string in a UnityVirtualMatchLinkParams and sends it as command 54.
            UnityVirtualMatchLinkParams unityVirtualMatchLinkParams = new UnityVirtualMatchLinkParams(s);
            Unity3DCall.sendMessage(54, new Gson().toJson(unityVirtualMatchLinkParams, new TypeToken<UnityVirtualMatchLinkParams>() {
            }.getType()));
        }

        @Override
        public void onResume() throws RemoteException {
            ArkUtils.send(new UnityResumeEvent());
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the same stub for every bind intent, without looking at the intent.
        return binder;
    }
}
