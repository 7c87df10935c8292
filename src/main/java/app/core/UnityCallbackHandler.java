/*
 * Bridges calls from the Unity player into the host app by implementing the IUnityCallback binder
 * stub. Most methods look up a collaborator from the UnityManager singleton when they are called
 * (the current activity, the data dependency listener or the player service proxy) or fetch a
 * service from ServiceCenter2, then forward the arguments. Results that are not returned directly
 * go back to the player later through methods on the player proxy, such as onSaveMediaResult,
 * onResponse, onGiftListRsp and the download-complete calls. Dialogs are built inside
 * runOnUiThread blocks, and the softInputDialog field is the only mutable state the methods share.
 */
package app.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.MyRenderedDIYGift;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.CommonDownloadResourceInfo;
import com.duowan.U3D.DownloadResourceInfo;
import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.LoadUnityGameProgressInfo;
import com.duowan.U3D.MyDIYGiftComponent;
import com.duowan.U3D.ShowDownloadDialogInfo;
import com.duowan.U3D.UnityGiftInfo;
import com.duowan.U3D.UnityGiftInfoItem;
import com.duowan.U3D.UnityGiftInfoList;
import com.duowan.U3D.UnityMatchShowShareInfos;
import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;
import com.duowan.U3D.UnityRegisterGroupsInfo;
import com.duowan.U3D.UnityRegisterSuburiInfo;
import com.duowan.U3D.UnityReportEvent;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.U3D.UnityShareParams;
import com.duowan.U3D.UnitySwitchPageInfo;
import com.duowan.U3D.UnityUnRegisterGroupsInfo;
import com.duowan.U3D.UnityUnRegisterSuburiInfo;
import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.IABDownloadListener;
import com.dallevex.unity.ICommonDownloadListener;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.IUnityCallback;
import com.dallevex.unity.IUnityService;
import com.dallevex.unity.apm.Func;
import com.dallevex.unity.bean.StreamCurrentLineInfo;
import com.dallevex.unity.bean.StreamLineInfo;
import com.dallevex.unity.diygift.api.IDIYGiftService;
import com.dallevex.unity.diypet.api.IDIYPetService;
import com.dallevex.unity.pugc.api.IPugcService;
import com.dallevex.unity.pugc.ui.SubscribeTip;
import com.dallevex.unity.push.api.ITransmitService;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.unity.userinfo.api.IUserInfoService;
import com.dallevex.unity.virtual.api.IDataResponse;
import com.dallevex.unity.virtual.api.IVirtualService;
import com.unity3d.player.HyUnitySoftInputDialog;
import com.unity3d.player.IUnityPlayerHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from the Unity side.
 */
public class UnityCallbackHandler extends IUnityCallback.Stub {

    /**
     * Holds the soft input dialog that is currently shown, if any. It is assigned and cleared only
     * inside runOnUiThread blocks, so the UI thread decides its final value even when the binder
     * methods read it from another thread.
     */
    public HyUnitySoftInputDialog softInputDialog;
    /**
     * Created once with this callback, and the same instance is passed to every soft input dialog
     * that showSoftInputDialog builds.
     */
    public IUnityPlayerHandler playerHandler = new IUnityPlayerHandler();

    public UnityCallbackHandler() {
    }

    @Override
    public void renderStart() throws RemoteException {

    }

    /**
     * Maps the numeric level to a log call: 2 is debug, 3 info, 4 warn and 5 error. Any other
     * level, such as 0, 1 or 6, is dropped without output; for example, writeLog(4, "Net", "slow")
     * goes to the warn log.
     */
    @Override
    public void writeLog(int level, String tag, String msg) throws RemoteException {
        switch (level) {
            case 2:
                UnityLog2.debug(tag, msg);
                break;
            case 3:
                UnityLog2.info(tag, msg);
                break;
            case 4:
                UnityLog2.warn(tag, msg);
                break;
            case 5:
                UnityLog2.error(tag, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void apmReport(String event, int cmdId, String desc, String metric_lis) throws RemoteException {
        // The anonymous CodedMessage carries cmdId and desc, and its func() returns the event
        // name. The metric string is parsed into a map by Func.getJsonMap before it is reported.
        Func.report(new CodedMessage(cmdId, desc) {
            @Override
            public String func() {
                return event;
            }
        }, Func.getJsonMap(metric_lis));
    }

    @Override
    public void showSoftInputDialog(String text, int maxLength, boolean singleLine, boolean password, boolean numeric, boolean autocorrect, String finishChars, int mode, boolean showKeyboardAfterClosingSoftInputDialog) throws RemoteException {
        // The activity is read when the call arrives. If it is missing or finishing, the method
        // only logs and returns, so the caller gets neither a dialog nor an error.
        Activity currentActivity = UnityManager.getInstance().getActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            UnityLog2.info("UnityInfo", "unsubscribe failed , activity == null");
            return;
        }
        currentActivity.runOnUiThread(() -> {
            // A previous dialog is dismissed before the reference is replaced, so the dialog that
            // is shown can always be closed through hideSoftInputDialog.
            if (softInputDialog != null) {
                softInputDialog.dismiss();
            }
            // Every argument is passed unchanged to the dialog constructor, together with the
            // shared playerHandler.
            softInputDialog = new HyUnitySoftInputDialog(currentActivity, playerHandler, text, maxLength, singleLine, password, numeric, autocorrect, finishChars,
                    mode, showKeyboardAfterClosingSoftInputDialog);
            softInputDialog.show();
        });
    }

    @Override
    public void hideSoftInputDialog() throws RemoteException {
        // This early check avoids posting work when no dialog is tracked. Because the field can
        // change before the posted block runs, the block checks it again.
        if (softInputDialog == null) {
            return;
        }
        Activity currentActivity = UnityManager.getInstance().getActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            UnityLog2.info("UnityInfo", "unsubscribe failed , activity == null");
            return;
        }
        currentActivity.runOnUiThread(() -> {
            if (softInputDialog != null) {
                softInputDialog.dismiss();
                // Clearing the reference makes later hide calls return at the first check until
                // another dialog is shown.
                softInputDialog = null;
            }
        });
    }

    @Override
    public void insertToMediaStore(String filePath) throws RemoteException {
        // The outcome goes back to the player through onSaveMediaResult(success, message) in each
        // branch except a missing activity, which shows a Toast instead and does not report to the
        // player.
        File sourceFile = new File(filePath);
        if (!sourceFile.exists()) {
            UnityLog2.info("UnityInfo", "insertToMediaStore:" + filePath + " file not exit...");
            UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
            if (playerService != null) {
                playerService.onSaveMediaResult(false,
                        "\u4fdd\u5b58\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u56fe\u7247\u751f\u6210\u5931\u8d25");
                UnityLog2.info("UnityInfo", "insertToMediaStore:" + filePath
                        + " \u4fdd\u5b58\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u56fe\u7247\u751f\u6210\u5931\u8d25");
            }
            return;
        }
        Activity currentActivity = UnityManager.getInstance().getActivity();
        if (currentActivity == null) {
            UnityLog2.info("UnityInfo", "insertToMediaStore:" + filePath + " activity null");
            Toast.makeText(UnityManager.getInstance().getContext(), "\u9875\u9762\u5f02\u5e38", Toast.LENGTH_LONG).show();
            return;
        }
        // A result other than 0 (PERMISSION_GRANTED) requests both storage permissions with
        // request code 1 and reports failure at once. Nothing here retries the save after a grant,
        // so the player must call again.
        if (ContextCompat.checkSelfPermission(currentActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(currentActivity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
            if (playerService != null) {
                playerService.onSaveMediaResult(false,
                        "\u4fdd\u5b58\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u6ca1\u6709\u5199\u5165\u6743\u9650");
            }
            return;
        }
        try {
            UnityLog2.info("UnityInfo", "insertToMediaStore:" + filePath);
            // The directory is DCIM under the external storage root. The result of mkdirs is not
            // checked; if the directory is still missing, renameTo returns false and the else
            // branch reports the failure.
            File dcimDir = new File(Environment.getExternalStorageDirectory(), "DCIM");
            if (!dcimDir.exists()) {
                dcimDir.mkdirs();
            }
            // move the file into DCIM under a time-stamped name, then register it with the media store
            String fileName = sourceFile.getName();
            // The name is split at its last dot, so "shot.png" gives base "shot" and extension
            // ".png", and the target becomes DCIM/shot plus the current millis plus ".png". A name
            // with no dot makes lastIndexOf return -1, substring(0, -1) throws, and the catch
            // below reports an unknown-reason failure.
            String baseName = fileName.substring(0, fileName.lastIndexOf("."));
            String extension = fileName.substring(fileName.lastIndexOf("."));
            String targetPath = dcimDir.getAbsolutePath() + File.separator + baseName + System.currentTimeMillis() + extension;
            File targetFile = new File(targetPath);
            // renameTo moves the file, so the source path no longer exists after success. When the
            // move cannot be done it returns false instead of throwing.
            if (sourceFile.renameTo(targetFile)) {
                // On SDK 29 and above, a row holding the file path and the image/jpeg MIME type is
                // inserted directly, whatever the file's extension. Older versions call
                // insertImage with the moved file's path and name instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("_data", targetPath);
                    values.put("mime_type", "image/jpeg");
                    UnityManager.getInstance().getContext().getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    MediaStore.Images.Media.insertImage(UnityManager.getInstance().getContext().getContentResolver(),
                            targetPath, targetFile.getName(), null);
                }
                UnityManager.getInstance().getContext()
                        .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.parse("file://" + targetPath)));
                // Success is reported only after the move, the insert and the broadcast have all
                // returned without an exception.
                UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
                if (playerService != null) {
                    playerService.onSaveMediaResult(true, "\u5df2\u4fdd\u5b58\u5230\u672c\u5730\u76f8\u518c");
                    UnityLog2.info("UnityInfo",
                            "insertToMediaStore:" + filePath + " \u5df2\u4fdd\u5b58\u5230\u672c\u5730\u76f8\u518c");
                }
            } else {
                UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
                if (playerService != null) {
                    playerService.onSaveMediaResult(false, "\u4fdd\u5b58\u5931\u8d25");
                    UnityLog2.info("UnityInfo", "insertToMediaStore:" + filePath + " \u4fdd\u5b58\u5931\u8d25");
                }
            }
        } catch (Exception e) {
            UnityLog2.info("UnityInfo", "insertToMediaStore failed  e:" + e);
            UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
            if (playerService != null) {
                playerService.onSaveMediaResult(false, "\u4fdd\u5b58\u5931\u8d25:\u539f\u56e0\u672a\u77e5");
                UnityLog2.info("UnityInfo",
                        "insertToMediaStore:" + filePath + " \u4fdd\u5b58\u5931\u8d25:\u539f\u56e0\u672a\u77e5");
            }
        }
    }

    @Override
    public void onHeartbeat(boolean isFocus) throws RemoteException {
        // Only forwards the focus flag; if no player proxy exists, the heartbeat is ignored.
        UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
        if (playerService != null) {
            playerService.setFocusState(isFocus);
        }
    }

    @Override
    public void onQuitUnity() throws RemoteException {
        // renderEnd on the dependency listener runs before UnitySceneFinishEvent is sent on the
        // ArkUtils bus.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.renderEnd();
        }

        ArkUtils.send(new UnitySceneFinishEvent());
    }

    @Override
    public void subscribe(boolean subscribe, long Pid) throws RemoteException {
        // The click is reported before either action, including an unfollow that later stops
        // because no activity is available.
        UnityEventReporter.reportFollowClick(subscribe ? "follow" : "unfollow", "\u4e3b\u64ad\u4ea4\u4e92\u5f15\u5bfc\u9762\u677f/\u8ba2\u9605\u6309\u94ae");
        // Following takes effect at once. Unfollowing happens only when the SubscribeTip callback
        // runs, so if the callback never runs, the subscription stays as it was.
        if (subscribe) {
            ServiceCenter2.getService(IPugcService.class).subscribe(Pid);
        } else {
            Activity currentActivity = UnityManager.getInstance().getActivity();
            if (currentActivity == null || currentActivity.isFinishing()) {
                UnityLog2.info("UnityInfo", "unsubscribe failed , activity == null");
                return;
            }

            SubscribeTip tip = new SubscribeTip();
            tip.setCallback(() -> {
                ServiceCenter2.getService(IPugcService.class).unSubscribe(Pid);
            });
            tip.show(currentActivity.getFragmentManager(), "SubscribeTip");
        }
    }

    @Override
    public void getShareInfo() throws RemoteException {
        UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
        if (playerService != null) {
            // The reply list always holds six entries, each set to 1, and is sent back at once
            // through onGetShareInfoResult. Nothing is sent when there is no player proxy.
            UnityMatchShowShareInfos info = new UnityMatchShowShareInfos();
            ArrayList<Integer> arrayList = new ArrayList<>();
            arrayList.add(1);
            arrayList.add(1);
            arrayList.add(1);
            arrayList.add(1);
            arrayList.add(1);
            arrayList.add(1);

            info.shareList = arrayList;
            playerService.onGetShareInfoResult(info);
        }
    }

    @Override
    public void startStream1(Surface surface) throws RemoteException {
        String curSceneName = UnityManager.getInstance().getSceneName();
        // In VirtualBroadcastScene, the order broadcast config is requested before the stream
        // start is delegated. startStream below does the same but passes no surface.
        if ("VirtualBroadcastScene".equals(curSceneName)) {
            ServiceCenter2.getService(IVirtualService.class).getOrderBroadcastConfig();
        }
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.startStream1(surface);
        }
    }

    @Override
    public void startStream() throws RemoteException {
        String curSceneName = UnityManager.getInstance().getSceneName();
        if ("VirtualBroadcastScene".equals(curSceneName)) {
            ServiceCenter2.getService(IVirtualService.class).getOrderBroadcastConfig();
        }
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.startStream();
        }
    }

    @Override
    public StreamCurrentLineInfo getCurrentStreamLineInfo() throws RemoteException {
        // Returns null when no dependency listener is set, so the Unity side must accept a null
        // line.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            return dependencyListener.getCurrentStreamLineInfo();
        }
        return null;
    }

    @Override
    public List<StreamLineInfo> getStreamLineInfos() throws RemoteException {
        // Same as getCurrentStreamLineInfo: null, not an empty list, when there is no listener.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            return dependencyListener.getStreamLineInfos();
        }
        return null;
    }

    @Override
    public String getAppInfo() throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        // With no dependency listener an empty string is returned, guarded like the stream calls
        // above.
        if (dependencyListener == null) {
            return "";
        }
        return dependencyListener.getAppInfo();
    }

    @Override
    public String getPayConfig() throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        // Unlike getAppInfo, there is no null guard: throws when no dependency listener is set.
        return dependencyListener.getPayConfig();
    }

    @Override
    public UserId getUserId() throws RemoteException {
        // The service is looked up on each call, and its UserId is returned as is.
        IUserInfoService userInfoService = ServiceCenter2.getService(IUserInfoService.class);
        return userInfoService.getUserId();
    }

    @Override
    public void refreshBalance() throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.refreshBalance();
        }
    }

    @Override
    public void shareToPlatform(UnityShareParams param) throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.shareContent(param);
        }
    }

    @Override
    public void unityReport(UnityReportEvent params) throws RemoteException {
        // Null params and an empty or null eventId are ignored without logging.
        if (params == null) {
            return;
        }
        if (TextUtils.isEmpty(params.eventId)) {
            return;
        }
        UnityLog2.info("MetricReport", "unityReport \uff1a " + params.eventId);
        // Three event ids drive LaunchTimer and are not forwarded to the listener:
        // change_scene_event_id starts phase one, recv_switch_scene ends phase one and reports a
        // scene switch as (scene name, 0, 1), and switch_scene_finish starts phase two.
        if ("change_scene_event_id".equals(params.eventId)) {
            //打开第一阶段
            LaunchTimer.markPhaseOneStart();
        } else if ("recv_switch_scene".equals(params.eventId)) {
            //结束第一阶段
            LaunchTimer.markPhaseOneEnd();
            //记录切换场景
            SceneLoadReporter.reportSceneSwitch(UnityManager.getInstance().getSceneName(), 0, 1);
        } else if ("switch_scene_finish".equals(params.eventId)) {
            //打开第二阶段
            LaunchTimer.markPhaseTwoStart();
        } else {
            // Every other event id, with its page, location and props, goes to the dependency
            // listener's report method.
            IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dependencyListener != null) {
                dependencyListener.report(params.eventId, params.curPage, params.curLocation, params.props);
            }
        }
    }

    @Override
    public void switchRate(int lineIndex, int rateIndex) throws RemoteException {
        // Both indices are passed through unchanged; nothing happens without a listener.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.switchRate(lineIndex, rateIndex);
        }
    }

    @Override
    public String startLiveSteam(String param) throws RemoteException {
        // With no listener, an empty string is returned; stopLiveSteam and refreshLiveSteam below
        // follow the same rule.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            return dependencyListener.startLiveSteam(param);
        }
        return "";
    }

    @Override
    public String stopLiveSteam(String param) throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            return dependencyListener.stopLiveSteam(param);
        }
        return "";
    }

    @Override
    public String refreshLiveSteam(String param) throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            return dependencyListener.refreshLiveSteam(param);
        }
        return "";
    }

    @Override
    public void queryDiyMountsList() throws RemoteException {
        // Returns nothing to the caller; the mounts list comes back through the pet service.
        ServiceCenter2.getService(IDIYPetService.class).queryDIYMountsList();
    }

    @Override
    public void retrofitPetMounts(DIYMyMountsReq mountsReq) throws RemoteException {
        // A null request is logged as an error and dropped before the activity is checked.
        if (mountsReq == null) {
            UnityLog2.error("UnityInfo", "retrofitPetMounts failed , parameter is null!");
            return;
        }

        Activity currentActivity = UnityManager.getInstance().getActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            UnityLog2.info("UnityInfo", "retrofitPetMounts failed , activity == null");
            return;
        }
        // A null tool list is replaced with an empty list, so the pet service always receives a
        // non-null vTools.
        if (mountsReq.vTools == null) {
            mountsReq.vTools = new ArrayList<>();
        }
        // When the helper asks for a confirmation, the service runs only on a positive click, and
        // only then is the confirmation marked as shown. Cancelling or choosing the negative
        // button leaves the confirmation enabled for the next request.
        if (PetMountsDialogHelper.getInstance().shouldShowRetrofitConfirm(currentActivity)) {
            currentActivity.runOnUiThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(currentActivity);
                // Uses the same message and button resources as buyPetMounts but its own title
                // resource.
                builder.setMessage(2131825156);
                builder.setTitle(2131825654);
                builder.setNegativeButton(2131821197);
                builder.setPositiveButton(2131821361);
                // Cancelling the dialog does nothing, so no retrofit is sent.
                builder.setOnCancelListener(dialog -> {});
                builder.setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ServiceCenter2.getService(IDIYPetService.class).retrofitPetMounts(mountsReq.lMountsId, mountsReq.iCount, mountsReq.iDIYMountsModuleType, mountsReq.vTools);
                        PetMountsDialogHelper.getInstance().markRetrofitConfirmShown(currentActivity);
                    }
                });
                builder.show();
            });
        } else {
            // Without a confirmation, the retrofit is sent at once on the calling thread.
            ServiceCenter2.getService(IDIYPetService.class).retrofitPetMounts(mountsReq.lMountsId, mountsReq.iCount, mountsReq.iDIYMountsModuleType, mountsReq.vTools);
        }
    }

    @Override
    public void buyPetMounts(long mountsId) throws RemoteException {
        // Follows the same confirm-then-mark pattern as retrofitPetMounts, using the helper's buy
        // flags.
        Activity currentActivity = UnityManager.getInstance().getActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            UnityLog2.info("UnityInfo", "buyPetMounts failed , activity == null");
            return;
        }
        if (PetMountsDialogHelper.getInstance().shouldShowBuyConfirm(currentActivity)) {
            currentActivity.runOnUiThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(currentActivity);
                builder.setMessage(2131825156);
                builder.setTitle(2131821192);
                builder.setNegativeButton(2131821197);
                builder.setPositiveButton(2131821361);
                builder.setOnCancelListener(dialog -> {});
                builder.setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The confirmation is marked as shown only after the buy request is issued
                        // from the positive button.
                        ServiceCenter2.getService(IDIYPetService.class).buyDIYPetMounts(mountsId);
                        PetMountsDialogHelper.getInstance().markBuyConfirmShown(currentActivity);
                    }
                });
                builder.show();
            });
        } else {
            ServiceCenter2.getService(IDIYPetService.class).buyDIYPetMounts(mountsId);
        }
    }

    @Override
    public void switchDIYPetMountsRideState(long mountsId, int rideState) throws RemoteException {
        // rideState is passed to the service unchanged.
        ServiceCenter2.getService(IDIYPetService.class).rideUserPetMounts(mountsId, rideState);
    }

    @Override
    public String getRoomID() throws RemoteException {
        // The room id and presenter uid are converted with String.valueOf, so the JSON holds
        // strings, for example {"u3d_room_id":"123","u3d_pid":"456"}.
        UnityPresenterInfo unityPresenterInfo = UnityManager.getInstance().getDependencyListener().getPresenterInfo();
        String roomId = String.valueOf(unityPresenterInfo.getRoomId());
        String pId = String.valueOf(unityPresenterInfo.getPresenterUid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("u3d_room_id", roomId);
            jsonObject.put("u3d_pid", pId);
        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and whatever was already added is still
            // returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void sceneResourceLoadFinish() throws RemoteException {
        // The order is: the game-switch event, then renderStart, then protocol registration for
        // the three listed scenes, then the page-show report.
        ArkUtils.send(new HyUnityGameSwitchEvent());
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.renderStart();
        }
        String curSceneName = UnityManager.getInstance().getSceneName();
        if ("VirtualBroadcastScene".equals(curSceneName)
                || "VirtualMatchScene".equals(curSceneName)
                || "app".equals(curSceneName)) {
            //资源加载完毕就注册协议
            ServiceCenter2.getService(IVirtualService.class).registerProtoAll();
        }
        // The scene name is read from the manager again, so the report uses the current scene.
        UnityEventReporter.reportPageShow(UnityManager.getInstance().getSceneName());
    }

    @Override
    public void onSwitchPageCompleted(UnitySwitchPageInfo unitySwitchPageInfo) throws RemoteException {
        if (unitySwitchPageInfo == null) {
            return;
        }

        // The volume level is set from pageType for every page type, before the page state
        // changes.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.setVolumeLevel(unitySwitchPageInfo.pageType);
        }
        // pageType 1 sets page state 2, and pageType 2 sets page state 1 and also fetches the card
        // package and presenter details. Other types leave the state unchanged.
        switch (unitySwitchPageInfo.pageType) {
            case 1:
                PageStateTracker.setPageState(2);
                break;
            case 2:
                PageStateTracker.setPageState(1);
                //获取用户卡包信息
                ServiceCenter2.getService(IUserInfoService.class).getUserCardPackage();

                UnityPresenterInfo unityPresenterInfo;
                // Presenter info is fetched only when a listener exists; the assignment inside the
                // condition reads it once.
                if (dependencyListener != null && (unityPresenterInfo = dependencyListener.getPresenterInfo()) != null) {
                    UnityLog2.info("UnityInfo", "presenterInfo \uff1a " + unityPresenterInfo.toString());
                    ServiceCenter2.getService(IPugcService.class).queryPresenterInfoEx(unityPresenterInfo);
                } else {
                    UnityLog2.info("UnityInfo", "presenterInfo == null!");
                }
                break;
            default:
                break;
        }
        // The SwitchPageEvent is sent for every non-null info, after the page-specific work.
        ArkUtils.send(new SwitchPageEvent(unitySwitchPageInfo.pageType));
    }

    @Override
    public void getDIYGiftList() throws RemoteException {
        // Returns nothing; the list is delivered through the gift service.
        ServiceCenter2.getService(IDIYGiftService.class).getDIYGiftList();
    }

    @Override
    public void sendProps(UnityGiftInfoItem unityGiftInfo) throws RemoteException {
        if (unityGiftInfo == null) {
            UnityLog2.info("UnityInfo", "send props failed , item == null");
            return;
        }
        UnityLog2.info("UnityInfo", "UnityGiftInfoItem : " + unityGiftInfo.toString());
        //虚拟直播
        if (unityGiftInfo.sceneType == 5) {
            IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
            if (dependencyListener != null) {
                dependencyListener.sendProps(unityGiftInfo.iItemType, unityGiftInfo.iGiftCount, "", "virtuallive", unityGiftInfo.mapParam);
            }
        } else {
            // If tMyDIYGift is null, an empty rendered gift is still sent.
            MyRenderedDIYGift myRenderedDIYGift = new MyRenderedDIYGift();
            if (unityGiftInfo.tMyDIYGift != null) {
                myRenderedDIYGift.iItemType = unityGiftInfo.tMyDIYGift.iItemType;
                myRenderedDIYGift.lPid = unityGiftInfo.tMyDIYGift.lPid;
                myRenderedDIYGift.lUid = unityGiftInfo.tMyDIYGift.lUid;

                ArrayList<MyDIYGiftComponent> vMyComponent = unityGiftInfo.tMyDIYGift.vMyComponent;
                ArrayList<com.duowan.HUYA.MyDIYGiftComponent> vMyDIYGiftComponent = new ArrayList<>();
                // Each component is copied field by field into the same-named type from the other
                // package. mpContext is assigned rather than copied, so both objects share one
                // map.
                for (MyDIYGiftComponent myDIYGiftComponent : vMyComponent) {
                    com.duowan.HUYA.MyDIYGiftComponent myDIYGiftComponent1 = new com.duowan.HUYA.MyDIYGiftComponent();
                    myDIYGiftComponent1.iComponentId = myDIYGiftComponent.iComponentId;
                    myDIYGiftComponent1.iComponentItemId = myDIYGiftComponent.iComponentItemId;
                    myDIYGiftComponent1.mpContext = myDIYGiftComponent.mpContext;
                    ListUtils.add(vMyDIYGiftComponent, myDIYGiftComponent1);
                }
                myRenderedDIYGift.vMyComponent = vMyDIYGiftComponent;
            }
            // An empty or null rendering JSON is replaced with "", so the service never receives
            // null.
            if (TextUtils.isEmpty(unityGiftInfo.sRenderingJson)) {
                unityGiftInfo.sRenderingJson = "";
            }
            // The constant 1 and the gift's item type and count are passed to sendDIYProps along
            // with the converted gift.
            ServiceCenter2.getService(IDIYGiftService.class).sendDIYProps(unityGiftInfo.sRenderingJson, myRenderedDIYGift,
                    1, unityGiftInfo.iItemType, unityGiftInfo.iGiftCount);
        }
    }

    @Override
    public void saveMyDIYGift(SaveMyDIYGiftReq saveMyDIYGiftReq) throws RemoteException {
        // A null request is dropped silently; otherwise its JSON and gift are passed unchanged.
        if (saveMyDIYGiftReq == null) {
            return;
        }
        ServiceCenter2.getService(IDIYGiftService.class).saveDIYGift(saveMyDIYGiftReq.sRenderingJson, saveMyDIYGiftReq.tMyDIYGift);
    }

    @Override
    public void getMyIYGiftList() throws RemoteException {
        // Fetches the caller's saved gifts; the reply arrives through the gift service.
        ServiceCenter2.getService(IDIYGiftService.class).getMyDIYGiftList();
    }

    @Override
    public void getGiftCountList(int itemType) throws RemoteException {
        // itemType is forwarded to getPropSelections, whose result goes back asynchronously.
        ServiceCenter2.getService(IDIYGiftService.class).getPropSelections(itemType);
    }

    @Override
    public void getVirtualMatchLink() throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            dependencyListener.getVirtualMatchLink();
        }
    }

    @Override
    public void sendRequest(UnitySendRequestInfo request) throws RemoteException {
        // The request is captured by the callback, so funcname and rspClass can be echoed in the
        // reply, which lets the player match each reply to its request.
        ServiceCenter2.getService(IVirtualService.class).sendRequest(request, new IDataResponse() {
            @Override
            public void onResponse(byte[] rspBytes) {
                try {
                    UnityReceiveResponseInfo responseInfo = new UnityReceiveResponseInfo();
                    responseInfo.funcname = request.funcname;
                    responseInfo.rspClass = request.rspClass;
                    // The raw reply bytes are Base64-encoded into responseJson.
                    responseInfo.responseJson = Base64.encodeToString(rspBytes);
                    IUnityService playerService = UnityManager.getInstance().getUnityPlayer();
                    if (playerService != null) {
                        playerService.onResponse(responseInfo);
                    }
                } catch (Exception e) {
                    // Any exception in the reply path, including a remote failure, is logged and
                    // not rethrown to the virtual service.
                    UnityLog2.error("UnityInfo", "unity onResponse error : " + e);
                }
            }
        });
    }

    @Override
    public void getRenderSurface() throws RemoteException {
        // Its only effect is to call onResume on the player proxy, if one exists.
        UnityServiceProxy playerService = UnityManager.getInstance().getUnityPlayer();
        if (playerService != null) {
            playerService.onResume();
        }
    }

    @Override
    public void unRegisterPush(UnityUnRegisterSuburiInfo unityUnRegisterSuburiInfo) throws RemoteException {
        // Passes the suburi to unRegCastProto with no exception handling.
        ServiceCenter2.getService(IVirtualService.class).unRegCastProto(unityUnRegisterSuburiInfo.suburi);
    }

    @Override
    public void registerPush(UnityRegisterSuburiInfo unityRegisterSuburiInfo) throws RemoteException {
        // Exceptions from regCastProto are caught and discarded, so this call returns normally to
        // the player.
        try {
            ServiceCenter2.getService(IVirtualService.class).regCastProto(unityRegisterSuburiInfo.suburi);
        } catch (Exception e) {
        }
    }

    @Override
    public void commonDownload(CommonDownloadResourceInfo unityCommonDownloadResourceInfo) throws RemoteException {
        UnityLog2.info("UnityInfo", "commonDownload()");
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        // With no listener, the method returns without ever calling commonDownloadComplete.
        if (dependencyListener == null) {
            return;
        }
        dependencyListener.commonDownload(unityCommonDownloadResourceInfo.urlList, new ICommonDownloadListener() {
            @Override
            public void commonDownloadComplete(LoadUnityGameFinishInfo info) {
                try {
                    IUnityService playerService = UnityManager.getInstance().getUnityPlayer();
                    if (playerService != null) {
                        // The completion info is passed to the player unchanged; a remote failure
                        // only prints its stack trace.
                        playerService.commonDownloadComplete(info);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void registerGroup(UnityRegisterGroupsInfo unityRegisterGroupsInfo) throws RemoteException {
        // The group ids go to the push service unchanged; unRegisterGroup below is the same in
        // reverse.
        ServiceCenter2.getService(ITransmitService.class).pushService().registerGroup(unityRegisterGroupsInfo.groupids);
    }

    @Override
    public void unRegisterGroup(UnityUnRegisterGroupsInfo unityUnRegisterGroupsInfo) throws RemoteException {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegisterGroup(unityUnRegisterGroupsInfo.groupids);
    }

    @Override
    public void downloadResource(DownloadResourceInfo downloadResourceInfo) throws RemoteException {
        // The ready mark is recorded before the listener check, so it happens even when no
        // download starts.
        LaunchTimer.markReady();
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            // Each of the three completion callbacks is forwarded to the matching player method on
            // its own, with no ordering between them.
            dependencyListener.downloadResource(downloadResourceInfo.fileList, new IABDownloadListener() {

                @Override
                public void unity3dAssetBundlesDownloadComplete() {
                    try {
                        IUnityService playerService = UnityManager.getInstance().getUnityPlayer();
                        if (playerService != null) {
                            playerService.unity3dAssetBundlesDownloadComplete();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void unity3dJarDownloadComplete() {
                    try {
                        IUnityService playerService = UnityManager.getInstance().getUnityPlayer();
                        if (playerService != null) {
                            playerService.unity3dJarDownloadComplete();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void unity3dNativeDownloadComplete() {
                    try {
                        IUnityService playerService = UnityManager.getInstance().getUnityPlayer();
                        if (playerService != null) {
                            playerService.unity3dNativeDownloadComplete();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void openUrl(String param) throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            // Passes the parameter through; nothing happens without a listener.
            dependencyListener.openUrl(param);
        }
    }

    @Override
    public String unitySyncCallWithString(int callId, String msg) throws RemoteException {
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener != null) {
            // Returns the listener's answer for callId, or "" when there is no listener.
            return dependencyListener.unitySyncCallWithString(callId, msg);
        }
        return "";
    }

    @Override
    public void showDownloadDialog(ShowDownloadDialogInfo download) throws RemoteException {
        UnityLog2.info("UnityInfo", "commonDownload()");
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener == null) {
            return;
        }
        // Passes the dialog info straight to the listener.
        dependencyListener.showDownloadDialog(download);
    }

    @Override
    public void loadUnityGameFinish(LoadUnityGameFinishInfo info) throws RemoteException {
        UnityLog2.info("UnityInfo", "loadUnityGameFinish()");
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener == null) {
            return;
        }
        // Forwards the finish info; loadUnityGameProgress below forwards progress the same way.
        dependencyListener.loadUnityGameFinish(info);
    }

    @Override
    public void loadUnityGameProgress(LoadUnityGameProgressInfo progress) throws RemoteException {
        UnityLog2.info("UnityInfo", "loadUnityGameProgress()");
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener == null) {
            return;
        }
        dependencyListener.loadUnityGameProgress(progress);
    }

    @Override
    public void queryVirtualRoomGiftList() throws RemoteException {
        // A missing listener is logged as an error, and no gift list is sent to the player.
        IDataDependencyListener dependencyListener = UnityManager.getInstance().getDependencyListener();
        if (dependencyListener == null) {
            UnityLog2.error("UnityInfo", "queryVirtualRoomGiftList failed, IDataDependencyListener is null");
            return;
        }
        ArrayList<UnityGiftInfo> giftInfos = new ArrayList<>();

        // Three props are looked up by fixed id in this order, and any that return null are
        // skipped. The list therefore holds zero to three entries; if only 20493 resolves, it
        // holds just that one.
        UnityGiftInfo lavaBall = dependencyListener.getProp(20571);
        if (lavaBall != null) {
            ListUtils.add(giftInfos, lavaBall);
        }

        UnityGiftInfo lavaBath = dependencyListener.getProp(20493);
        if (lavaBath != null) {
            ListUtils.add(giftInfos, lavaBath);
        }

        UnityGiftInfo lavaShield = dependencyListener.getProp(20271);
        if (lavaShield != null) {
            ListUtils.add(giftInfos, lavaShield);
        }
        UnityGiftInfoList info = new UnityGiftInfoList();
        info.giftInfos = giftInfos;

        // The reply is sent even when the list is empty.
        IUnityService unityService = UnityManager.getInstance().getUnityPlayer();
        if (unityService != null) {
            unityService.onGiftListRsp(info);
        }
    }
}
