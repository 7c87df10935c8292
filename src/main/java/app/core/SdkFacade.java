package app.core;

import android.os.RemoteException;
import android.view.Surface;

import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.CommonDownloadResourceInfo;
import com.duowan.U3D.DownloadResourceInfo;
import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.LoadUnityGameProgressInfo;
import com.duowan.U3D.SaveToMediaStoreParams;
import com.duowan.U3D.ShowDownloadDialogInfo;
import com.duowan.U3D.UnityGiftInfoItem;
import com.duowan.U3D.UnityRegisterGroupsInfo;
import com.duowan.U3D.UnityRegisterSuburiInfo;
import com.duowan.U3D.UnityReportEvent;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.U3D.UnityShareParams;
import com.duowan.U3D.UnitySwitchPageInfo;
import com.duowan.U3D.UnityUnRegisterGroupsInfo;
import com.duowan.U3D.UnityUnRegisterSuburiInfo;
import com.dallevex.unity.IUnityCallback;
import com.dallevex.unity.bean.StreamCurrentLineInfo;
import com.dallevex.unity.bean.StreamLineInfo;
import com.dallevex.unity.utils.UnityLogWriter;

import java.util.List;

/**
 * The Unity process's way to the host: holds the IUnityCallback the host registers through the
 * player service (IUnityService.registerListener) and turns the player's calls into callback
 * calls. Without a callback, or when the call fails, nothing is sent and getters answer null.
 */
public class SdkFacade {
    public static final SdkFacade instance = new SdkFacade();

    public volatile IUnityCallback callback;
    public volatile boolean active = true;
    public volatile boolean sceneChanged = false;
    public volatile boolean diyTaskRunning = false;

    public void registerCallback(IUnityCallback callback) {
        this.callback = callback;
    }

    /**
     * Enabled while a host callback is registered and the player activity is alive.
     */
    public boolean isEnabled() {
        return active && callback != null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSceneChanged(boolean sceneChanged) {
        this.sceneChanged = sceneChanged;
    }

    public void startDiyTask() {
        diyTaskRunning = true;
    }

    public void stopDiyTask() {
        diyTaskRunning = false;
    }

    public final void onCallFailed(String name, RemoteException e) {
        UnityLogWriter.logError("UnityInfo", name + " failed : " + e);
    }

    public void reportEvent(String type, int code, String subcode, String message) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.apmReport(type, code, subcode, message);
        } catch (RemoteException e) {
            onCallFailed("reportEvent", e);
        }
    }

    public void sendRequest(UnitySendRequestInfo request) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.sendRequest(request);
        } catch (RemoteException e) {
            onCallFailed("sendRequest", e);
        }
    }

    public void onRenderReady() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.renderStart();
        } catch (RemoteException e) {
            onCallFailed("onRenderReady", e);
        }
    }

    public void saveDiyGift(SaveMyDIYGiftReq req) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.saveMyDIYGift(req);
        } catch (RemoteException e) {
            onCallFailed("saveDiyGift", e);
        }
    }

    public void sendGiftItem(UnityGiftInfoItem item) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.sendProps(item);
        } catch (RemoteException e) {
            onCallFailed("sendGiftItem", e);
        }
    }

    public void sendGiftType(int itemType) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.getGiftCountList(itemType);
        } catch (RemoteException e) {
            onCallFailed("sendGiftType", e);
        }
    }

    public void openUrl(String url) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.openUrl(url);
        } catch (RemoteException e) {
            onCallFailed("openUrl", e);
        }
    }

    public void reportUnityEvent(UnityReportEvent event) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.unityReport(event);
        } catch (RemoteException e) {
            onCallFailed("reportUnityEvent", e);
        }
    }

    public void hideOverlay() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.hideSoftInputDialog();
        } catch (RemoteException e) {
            onCallFailed("hideOverlay", e);
        }
    }

    public void wearMount(long mountsId) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.buyPetMounts(mountsId);
        } catch (RemoteException e) {
            onCallFailed("wearMount", e);
        }
    }

    public void saveDiyMount(DIYMyMountsReq req) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.retrofitPetMounts(req);
        } catch (RemoteException e) {
            onCallFailed("saveDiyMount", e);
        }
    }

    public void rideMount(long mountsId, int op) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.switchDIYPetMountsRideState(mountsId, op);
        } catch (RemoteException e) {
            onCallFailed("rideMount", e);
        }
    }

    public void downloadResource(DownloadResourceInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.downloadResource(info);
        } catch (RemoteException e) {
            onCallFailed("downloadResource", e);
        }
    }

    public void shareToPlatform(UnityShareParams params) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.shareToPlatform(params);
        } catch (RemoteException e) {
            onCallFailed("shareToPlatform", e);
        }
    }

    public void saveToMediaStore(SaveToMediaStoreParams params) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.insertToMediaStore(params.filePath);
        } catch (RemoteException e) {
            onCallFailed("saveToMediaStore", e);
        }
    }

    public void getShareInfoResult() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.getShareInfo();
        } catch (RemoteException e) {
            onCallFailed("getShareInfoResult", e);
        }
    }

    public void getVirtualMatchLink() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.getVirtualMatchLink();
        } catch (RemoteException e) {
            onCallFailed("getVirtualMatchLink", e);
        }
    }

    public void onLoadFinished() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.sceneResourceLoadFinish();
        } catch (RemoteException e) {
            onCallFailed("onLoadFinished", e);
        }
    }

    public void switchPage(UnitySwitchPageInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.onSwitchPageCompleted(info);
        } catch (RemoteException e) {
            onCallFailed("switchPage", e);
        }
    }

    public void setSubscribed(boolean subscribe, long presenterUid) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.subscribe(subscribe, presenterUid);
        } catch (RemoteException e) {
            onCallFailed("setSubscribed", e);
        }
    }

    public void unregisterGroups(UnityUnRegisterGroupsInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.unRegisterGroup(info);
        } catch (RemoteException e) {
            onCallFailed("unregisterGroups", e);
        }
    }

    public void registerGroups(UnityRegisterGroupsInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.registerGroup(info);
        } catch (RemoteException e) {
            onCallFailed("registerGroups", e);
        }
    }

    public void unregisterSuburi(UnityUnRegisterSuburiInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.unRegisterPush(info);
        } catch (RemoteException e) {
            onCallFailed("unregisterSuburi", e);
        }
    }

    public void registerSuburi(UnityRegisterSuburiInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.registerPush(info);
        } catch (RemoteException e) {
            onCallFailed("registerSuburi", e);
        }
    }

    public void showDownloadDialog(ShowDownloadDialogInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.showDownloadDialog(info);
        } catch (RemoteException e) {
            onCallFailed("showDownloadDialog", e);
        }
    }

    public void commonDownload(CommonDownloadResourceInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.commonDownload(info);
        } catch (RemoteException e) {
            onCallFailed("commonDownload", e);
        }
    }

    public void loadGameProgress(LoadUnityGameProgressInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.loadUnityGameProgress(info);
        } catch (RemoteException e) {
            onCallFailed("loadGameProgress", e);
        }
    }

    public void loadGameFinish(LoadUnityGameFinishInfo info) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.loadUnityGameFinish(info);
        } catch (RemoteException e) {
            onCallFailed("loadGameFinish", e);
        }
    }

    public void dismissUnityUi() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.onQuitUnity();
        } catch (RemoteException e) {
            onCallFailed("dismissUnityUi", e);
        }
    }

    public void setStreamLine(int index, int bitrate) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.switchRate(index, bitrate);
        } catch (RemoteException e) {
            onCallFailed("setStreamLine", e);
        }
    }

    public void refreshStream() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.startStream();
        } catch (RemoteException e) {
            onCallFailed("refreshStream", e);
        }
    }

    public void startStream() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.startStream();
        } catch (RemoteException e) {
            onCallFailed("startStream", e);
        }
    }

    public void startStreamWithSurface(Surface surface) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return;
        }
        try {
            cb.startStream1(surface);
        } catch (RemoteException e) {
            onCallFailed("startStreamWithSurface", e);
        }
    }

    public UserId getUserId() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.getUserId();
        } catch (RemoteException e) {
            onCallFailed("getUserId", e);
        }
        return null;
    }

    public String syncCallString(int cmd, String data) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.unitySyncCallWithString(cmd, data);
        } catch (RemoteException e) {
            onCallFailed("syncCallString", e);
        }
        return null;
    }

    public String queryState() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.getPayConfig();
        } catch (RemoteException e) {
            onCallFailed("queryState", e);
        }
        return null;
    }

    public List<StreamLineInfo> getStreamLineInfos() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.getStreamLineInfos();
        } catch (RemoteException e) {
            onCallFailed("getStreamLineInfos", e);
        }
        return null;
    }

    public StreamCurrentLineInfo getCurrentLine() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.getCurrentStreamLineInfo();
        } catch (RemoteException e) {
            onCallFailed("getCurrentLine", e);
        }
        return null;
    }

    public String getNetworkInfo() {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.getAppInfo();
        } catch (RemoteException e) {
            onCallFailed("getNetworkInfo", e);
        }
        return null;
    }

    public String syncCall107(String data) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.startLiveSteam(data);
        } catch (RemoteException e) {
            onCallFailed("syncCall107", e);
        }
        return null;
    }

    public String syncCall108(String data) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.stopLiveSteam(data);
        } catch (RemoteException e) {
            onCallFailed("syncCall108", e);
        }
        return null;
    }

    public String syncCall109(String data) {
        IUnityCallback cb = callback;
        if (cb == null) {
            return null;
        }
        try {
            return cb.refreshLiveSteam(data);
        } catch (RemoteException e) {
            onCallFailed("syncCall109", e);
        }
        return null;
    }
}
