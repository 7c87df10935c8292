package com.dallevex.unity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.CommonDownloadResourceInfo;
import com.duowan.U3D.DownloadResourceInfo;
import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.LoadUnityGameProgressInfo;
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
import com.dallevex.unity.bean.StreamCurrentLineInfo;
import com.dallevex.unity.bean.StreamLineInfo;

import java.util.List;

/**
 * Binder interface the host (UnityCallbackHandler) gives the Unity player service: Unity's requests to
 * the app (logs, reports, gifts, pushes, downloads, streams).
 */
public interface IUnityCallback extends IInterface {

    void renderStart() throws RemoteException;
    void writeLog(int level, String tag, String msg) throws RemoteException;
    void apmReport(String event, int cmdId, String desc, String metric_lis) throws RemoteException;
    void showSoftInputDialog(String text, int maxLength, boolean singleLine, boolean password, boolean numeric, boolean autocorrect, String finishChars, int mode, boolean showKeyboardAfterClosingSoftInputDialog) throws RemoteException;
    void hideSoftInputDialog() throws RemoteException;
    void insertToMediaStore(String filePath) throws RemoteException;
    void onHeartbeat(boolean isFocus) throws RemoteException;
    void onQuitUnity() throws RemoteException;
    void subscribe(boolean subscribe, long Pid) throws RemoteException;
    void getShareInfo() throws RemoteException;
    void startStream1(Surface surface) throws RemoteException;
    void startStream() throws RemoteException;
    StreamCurrentLineInfo getCurrentStreamLineInfo() throws RemoteException;
    List<StreamLineInfo> getStreamLineInfos() throws RemoteException;
    String getAppInfo() throws RemoteException;
    String getPayConfig() throws RemoteException;
    UserId getUserId() throws RemoteException;
    void refreshBalance() throws RemoteException;
    void shareToPlatform(UnityShareParams param) throws RemoteException;
    void unityReport(UnityReportEvent params) throws RemoteException;
    void switchRate(int lineIndex, int rateIndex) throws RemoteException;
    String startLiveSteam(String param) throws RemoteException;
    String stopLiveSteam(String param) throws RemoteException;
    String refreshLiveSteam(String param) throws RemoteException;
    void queryDiyMountsList() throws RemoteException;
    void retrofitPetMounts(DIYMyMountsReq mountsReq) throws RemoteException;
    void buyPetMounts(long mountsId) throws RemoteException;
    void switchDIYPetMountsRideState(long mountsId, int rideState) throws RemoteException;
    String getRoomID() throws RemoteException;
    void sceneResourceLoadFinish() throws RemoteException;
    void onSwitchPageCompleted(UnitySwitchPageInfo unitySwitchPageInfo) throws RemoteException;
    void getDIYGiftList() throws RemoteException;
    void sendProps(UnityGiftInfoItem unityGiftInfo) throws RemoteException;
    void saveMyDIYGift(SaveMyDIYGiftReq saveMyDIYGiftReq) throws RemoteException;
    void getMyIYGiftList() throws RemoteException;
    void getGiftCountList(int itemType) throws RemoteException;
    void getVirtualMatchLink() throws RemoteException;
    void sendRequest(UnitySendRequestInfo request) throws RemoteException;
    void getRenderSurface() throws RemoteException;
    void unRegisterPush(UnityUnRegisterSuburiInfo unityUnRegisterSuburiInfo) throws RemoteException;
    void registerPush(UnityRegisterSuburiInfo unityRegisterSuburiInfo) throws RemoteException;
    void commonDownload(CommonDownloadResourceInfo unityCommonDownloadResourceInfo) throws RemoteException;
    void registerGroup(UnityRegisterGroupsInfo unityRegisterGroupsInfo) throws RemoteException;
    void unRegisterGroup(UnityUnRegisterGroupsInfo unityUnRegisterGroupsInfo) throws RemoteException;
    void downloadResource(DownloadResourceInfo downloadResourceInfo) throws RemoteException;
    void openUrl(String param) throws RemoteException;
    String unitySyncCallWithString(int callId, String msg) throws RemoteException;
    void showDownloadDialog(ShowDownloadDialogInfo download) throws RemoteException;
    void loadUnityGameFinish(LoadUnityGameFinishInfo info) throws RemoteException;
    void loadUnityGameProgress(LoadUnityGameProgressInfo progress) throws RemoteException;
    void queryVirtualRoomGiftList() throws RemoteException;

    /**
     * The local binder of IUnityCallback. asInterface hands back the implementation that lives in this
     * process (the service and the host are bound in one process here); a binder of another
     * process yields null, as no parcel proxy is written for the JCE structs.
     */
    abstract class Stub extends Binder implements IUnityCallback {
        public static final String DESCRIPTOR = "com.dallevex.unity.IUnityCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUnityCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUnityCallback) {
                return (IUnityCallback) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
