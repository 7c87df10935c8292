/*
 * Hosts a Unity player inside an Android activity and bridges calls between the Unity side and the
 * app's native services. onCreate builds the player, hides the system UI, applies the launch
 * intent's scene and reports a load event, and the lifecycle callbacks pass focus, configuration,
 * intents and teardown to the player. Unity calls into native code through onVoidCall, which
 * decodes a JSON status envelope and routes on its numeric code to SdkFacade, and through
 * syncCallWithString, which returns a string answer for each command. The start time stamped in
 * onCreate is read once, by the render-ready branch, to report load time, and
 * moveTaskToFrontOrBack runs on create, on each new intent and on each resume.
 */
package com.dallevex.unity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;

import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.CommonDownloadResourceInfo;
import com.duowan.U3D.DownloadResourceInfo;
import com.duowan.U3D.LoadUnityGameFinishInfo;
import com.duowan.U3D.LoadUnityGameProgressInfo;
import com.duowan.U3D.RideUserPetMountsReq;
import com.duowan.U3D.SaveToMediaStoreParams;
import com.duowan.U3D.ShowDownloadDialogInfo;
import com.duowan.U3D.UnityGiftInfoItem;
import com.duowan.U3D.UnityOpenUrlInfoItem;
import com.duowan.U3D.UnityRegisterGroupsInfo;
import com.duowan.U3D.UnityRegisterSuburiInfo;
import com.duowan.U3D.UnityReportEvent;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.U3D.UnityShareParams;
import com.duowan.U3D.UnitySubscribe;
import com.duowan.U3D.UnitySwitchPageInfo;
import com.duowan.U3D.UnityUnRegisterGroupsInfo;
import com.duowan.U3D.UnityUnRegisterSuburiInfo;
import com.duowan.kiwi.ar.impl.unity.plugin.AndroidJavaProxyListener;
import com.duowan.kiwi.ar.impl.unity.plugin.U3DRequestInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.unity.bean.StreamCurrentLineInfo;
import com.dallevex.unity.bean.StreamLineInfo;
import com.dallevex.unity.plugin.ScenePlugin;
import com.dallevex.unity.plugin.StreamManager;
import com.dallevex.unity.systemui.IHyUnitySystemUI;
import com.dallevex.unity.utils.UnityLogWriter;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.FrameCounter;
import app.core.UnityPlayerHost;
import app.core.StatusInfo;
import app.core.SdkFacade;
import com.dallevex.unity.systemui.HyUnitySystemUiController;
import app.core.ListenerRegistry;
import app.core.DiyHelper;
import app.core.ParseUtil2;
/**
 * Also registered as the player's lifecycle listener, since onCreate passes this activity to the
 * player host as both context and events receiver, so onUnityPlayerQuitted and
 * onUnityPlayerUnloaded arrive here.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    public static final String TAG = "UnityPlayerActivity";
    /**
     * Static, so it holds the player built by the most recently created instance; every lifecycle
     * forwarder below and onDestroy act on whichever player was assigned last.
     */
    public static UnityPlayerHost mUnityPlayer;
    public IHyUnitySystemUI mSystemUI;

    public Gson gson = new Gson();

    public String sceneName = "";
    public String appName = "";
    /**
     * Wall-clock time stamped in onCreate; the render-ready branch of onVoidCall subtracts it to
     * get the load time it reports.
     */
    public long mUnityStartLoadTimeMs;
    /**
     * Guards the load-time report so it is sent once per activity instance; onNewIntent does not
     * reset it, so a scene change does not report a second load time.
     */
    public boolean mHasReportLoadTime = false;
    /**
     * Collects per-frame timings from onUpdateFrame until its logging window passes, then is
     * reset.
     */
    public final FrameCounter frameCounter = new FrameCounter();

    /**
     * Either brings the task named in the intent to the front or sends this activity's task to the
     * back, and runs on create, on each new intent and on each resume, so the choice is made again
     * every time the activity comes up.
     */
    public final void moveTaskToFrontOrBack() {
        try {
            String mainTaskId = getIntent().getStringExtra("u3d_main_task_id");
            // The task id arrives as a string extra and is turned into an int by ParseUtil2.parse,
            // with 0 passed as its second argument.
            int mainActivityTaskId = ParseUtil2.parse(mainTaskId, 0);
            new StringBuilder().append("moveTaskToFront ： ").append(mainActivityTaskId);
            // Only a positive id counts as a real task; with 0 or a negative value the else branch
            // moves this activity's own task behind others.
            if (mainActivityTaskId > 0) {
                ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                manager.moveTaskToFront(mainActivityTaskId, 0);
            } else {
                // Passing true moves the task back even when this activity is not its root.
                moveTaskToBack(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds the listener to the shared ListenerRegistry instance rather than to this activity, so
     * the registration is held by the registry.
     */
    public void addListener(AndroidJavaProxyListener listener) {
        ListenerRegistry.instance.register(listener);
    }

    public String identity(String value) {
        return value;
    }

    /**
     * Gives a short buzz when Unity sends status code 54; it does nothing once the activity is
     * finishing, and does nothing if the vibrator service is unavailable.
     */
    public final void vibrate() {
        if (isFinishing()) {
            return;
        }
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                // The argument is a duration in milliseconds, so each buzz lasts 20 ms; a failure
                // is logged and not rethrown to the caller.
                vibrator.vibrate(20);
            } catch (Exception e) {
                UnityLogWriter.logError(TAG, "====vibrate error=======");
            }
        }
    }

    /**
     * Forwards an event with its type, code, subcode and message unchanged to
     * SdkFacade.reportEvent, the same call onCreate uses for its own load report.
     */
    public void onApmReport(String type, int code, String subcode, String message) {
        SdkFacade.instance.reportEvent(type, code, subcode, message);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the Unity player see rotation, screen-size and similar changes; it relies on
        // mUnityPlayer already having been built in onCreate.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Taken before the player is built so that the load time reported later covers player
        // construction and the whole scene load.
        mUnityStartLoadTimeMs = System.currentTimeMillis();

        // The extra is read through identity and put back under the same key, so the intent the
        // player later reads carries whatever identity returns.
        String identity = identity(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", identity);

        // The stream manager is set up with the application context before the player exists, so
        // onUpdateFrame and status code 1 can use it as soon as Unity starts calling.
        StreamManager.getInstance().init(getApplicationContext());

        // The activity is passed twice, once as the Android context and once as the listener for
        // the player's quit and unload events.
        mUnityPlayer = new UnityPlayerHost(this, this);

        // Turn on the player's mMainDisplayOverride flag via reflection
        try {
            // The field is looked up on UnityPlayer itself because getDeclaredField does not
            // search superclasses, and it is then set on the host object, which the set call needs
            // to be a UnityPlayer.
            Field field = UnityPlayer.class.getDeclaredField("mMainDisplayOverride");
            field.setAccessible(true);
            // Any reflection failure is caught and only builds a message, so start-up goes on with
            // the flag left unchanged.
            field.set(mUnityPlayer, true);
        } catch (Exception e) {
            new StringBuilder().append("mMainDisplayOverride Changed Failed ： ").append(e);
        }

        // System UI is put into full-screen with its bars hidden before the player view is
        // attached as content.
        mSystemUI = new HyUnitySystemUiController(this);
        mSystemUI.setFullScreen(true);
        mSystemUI.toggleSystemUiVisible(false, true);
        setContentView(mUnityPlayer);
        // Focus is requested so key and touch input reach the player view once it is shown.
        mUnityPlayer.requestFocus();

        // 上报Activity启动
        sceneName = getIntent().getStringExtra("u3d_scene_name");
        // Unlike sceneName, appName is read only here, so a later onNewIntent keeps the first app
        // name for the load-time report.
        appName = getIntent().getStringExtra("u3d_app_name");
        // The scene change is only applied when SdkFacade reports itself enabled; the start-up
        // report below is sent either way.
        if (SdkFacade.instance.isEnabled()) {
            ScenePlugin.instance.changeScene(getIntent());
        }

        // Only non-empty values become keys, so with scene "lobby" and no app name the message
        // sent is {"scene":"lobby"}, and with neither it is {}.
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sceneName)) {
                jb.put("scene", sceneName);
            }

            if (!TextUtils.isEmpty(appName)) {
                jb.put("appname", appName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Start-up report under the same event name as the later render-ready report, with code
        // 120 and subcode UnityActivity, so the two can be matched.
        SdkFacade.instance.reportEvent("UnityLoad", 120, "UnityActivity", jb.toString());

        moveTaskToFrontOrBack();
        UnityLogWriter.logInfo(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        UnityLogWriter.logInfo(TAG, "onDestroy");
        // The SDK is marked inactive before the player is torn down, and the player is destroyed
        // before the activity's own teardown runs.
        SdkFacade.instance.setActive(false);
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent replaces the stored one first, so getIntent below and later calls read
        // the new extras.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);

        // Only the scene name is refreshed here; the app name and the load-time flag stay as
        // onCreate set them.
        sceneName = getIntent().getStringExtra("u3d_scene_name");
        if (SdkFacade.instance.isEnabled()) {
            // 处理场景切换
            ScenePlugin.instance.changeScene(getIntent());
        }

        moveTaskToFrontOrBack();
        UnityLogWriter.logInfo(TAG, "onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        UnityLogWriter.logInfo(TAG, "onPause");
    }

    /**
     * Copies the five request fields into a UnitySendRequestInfo and hands it to SdkFacade; any
     * exception on the way is swallowed, so a bad request is silently dropped.
     */
    public void onRequest(U3DRequestInfo requestInfo) {
        try {
            UnitySendRequestInfo requestInfoItem = new UnitySendRequestInfo();
            requestInfoItem.servant = requestInfo.getServant();
            requestInfoItem.funcname = requestInfo.getFuncName();
            requestInfoItem.reqClass = requestInfo.getReqClass();
            requestInfoItem.rspClass = requestInfo.getRspClass();
            requestInfoItem.requestJson = requestInfo.getData();
            SdkFacade.instance.sendRequest(requestInfoItem);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this activity again brings the main task forward
        // or sends this one back.
        moveTaskToFrontOrBack();
        UnityLogWriter.logInfo(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player is resumed in onStart, not in onResume, and focus is then forced to true so
        // the player acts as focused even before the window reports it.
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
        UnityLogWriter.logInfo(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        UnityLogWriter.logInfo(TAG, "onStop");
    }

    @Override
    public void onUnityPlayerQuitted() {
        UnityLogWriter.logInfo(TAG, "onUnityPlayerQuitted");
        // Unity quitting ends the whole process, not just this activity.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onUnityPlayerUnloaded() {
        UnityLogWriter.logInfo(TAG, "onUnityPlayerUnloaded");
    }


    /**
     * Measures how long StreamManager.updateFrame takes on each frame call and logs a summary once
     * the counter's elapsed value passes 10000.
     */
    public void onUpdateFrame() {
        final long waitTime = SystemClock.uptimeMillis();

        StreamManager.getInstance().updateFrame();
        final long elapsedTime = SystemClock.uptimeMillis() - waitTime;
        frameCounter.addSample(elapsedTime);

        // The logged fps divides the sample count by 10, treating the window as 10 seconds, and
        // the time is total over count: 600 samples totalling 1200 ms log fps 60.00, time 2.00.
        if (frameCounter.getElapsed() > 10000) {
            UnityLogWriter.logInfo(TAG, String.format(Locale.getDefault(), "onUpdateFrame fps：%.2f, time:%.2f",
                    ((float) frameCounter.getCount() / 10),
                    (float) frameCounter.getTotal() / frameCounter.getCount()));

            // Reset after each log so the next summary covers a fresh window.
            frameCounter.reset();
        }
    }

    /**
     * Decodes Unity's JSON envelope into a StatusInfo and routes on its status code; most branches
     * parse the status message into a typed request and pass it to one SdkFacade method, and codes
     * not listed are ignored.
     */
    public void onVoidCall(String data) {
        Type type = new TypeToken<StatusInfo>() {
        }.getType();
        Gson gson = new Gson();
        StatusInfo statusInfo = gson.fromJson(data, type);
        int statusCode = statusInfo.getStatusCode();
        // Codes 30 and 36 share a branch, 51 and 52 differ only in the subscribe flag, and 40 and
        // 41 parse the same request type but wear versus save a mount.
        switch (statusCode) {
            case 1: {
                StreamManager.getInstance().startStream();
            }
            break;
            case 22: {
                SdkFacade.instance.onRenderReady();

                // Sent only on the first render-ready signal of this instance; with a start at
                // 1000 ms and render at 4500 ms the loadtime value is "3500".
                if (!mHasReportLoadTime) {
                    mHasReportLoadTime = true;
                    long loadTime = System.currentTimeMillis() - mUnityStartLoadTimeMs;
                    JSONObject jb = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(sceneName)) {
                            jb.put("scene", sceneName);
                        }
                        if (!TextUtils.isEmpty(appName)) {
                            jb.put("appname", appName);
                        }
                        jb.put("loadtime", String.valueOf(loadTime));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    SdkFacade.instance.reportEvent("UnityLoad", 202, "StartUnityRender", jb.toString());
                }

            }
            break;

            case 27: {
                SdkFacade.instance.startDiyTask();
            }
            break;
            case 28: {
                SdkFacade.instance.stopDiyTask();
            }
            break;
            case 29: {
                // The status message carries a second JSON document, parsed here into the request
                // type this code expects.
                SaveMyDIYGiftReq diyGiftReq = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<SaveMyDIYGiftReq>() {
                }.getType());
                SdkFacade.instance.saveDiyGift(diyGiftReq);
            }
            break;
            case 31: {
                UnityGiftInfoItem giftInfoItem = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityGiftInfoItem>() {
                }.getType());
                SdkFacade.instance.sendGiftItem(giftInfoItem);
            }
            break;
            case 33: {
                UnityGiftInfoItem giftInfoItem = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityGiftInfoItem>() {
                }.getType());
                if (giftInfoItem != null) {
                    SdkFacade.instance.sendGiftType(giftInfoItem.iItemType);
                }
            }
            break;
            case 36:
            case 30: {
                UnityOpenUrlInfoItem urlInfoItem = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityOpenUrlInfoItem>() {
                }.getType());
                if (urlInfoItem != null) {
                    SdkFacade.instance.openUrl(urlInfoItem.jumpUrl);
                }
            }
            break;
            case 37: {
                UnityReportEvent eventItem = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityReportEvent>() {
                }.getType());
                SdkFacade.instance.reportUnityEvent(eventItem);
            }
            break;

            case 39: {
                SdkFacade.instance.hideOverlay();
            }
            break;
            case 40: {
                DIYMyMountsReq mountsReq = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<DIYMyMountsReq>() {
                }.getType());
                // Only the mount id is taken from the request; no null check is made on the parsed
                // object here, unlike codes 33, 30 and 36.
                SdkFacade.instance.wearMount(mountsReq.lMountsId);
            }
            break;
            case 41: {
                DIYMyMountsReq diyGiftReq = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<DIYMyMountsReq>() {
                }.getType());
                SdkFacade.instance.saveDiyMount(diyGiftReq);
            }
            break;
            case 1000: {
                UnityLogWriter.logFromJson(statusInfo.getStatusMessage());
            }
            break;
            case 42: {
                RideUserPetMountsReq mountsReq = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<RideUserPetMountsReq>() {
                }.getType());
                SdkFacade.instance.rideMount(mountsReq.lMountsId, mountsReq.iOp);
            }
            break;
            case 43: {
                DownloadResourceInfo resourceInfo = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<DownloadResourceInfo>() {
                }.getType());
                SdkFacade.instance.downloadResource(resourceInfo);
            }
            break;
            case 44: {
                //切换场景
                DiyHelper.reset();

                // Scene-switch start; DiyHelper is reset before the event is reported, and code 45
                // reports the matching finish event.
                UnityReportEvent report = new UnityReportEvent();
                report.eventId = "recv_switch_scene";
                SdkFacade.instance.reportUnityEvent(report);
            }
            break;
            case 45: {
                //切换场景完毕
                UnityReportEvent report = new UnityReportEvent();
                report.eventId = "switch_scene_finish";
                SdkFacade.instance.reportUnityEvent(report);
            }
            break;
            case 55: {
                UnityLogWriter.logInfo("UnityInfo", "_kShareToPlatform");
                UnityShareParams shareParams = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityShareParams>() {
                }.getType());
                SdkFacade.instance.shareToPlatform(shareParams);
            }
            break;
            case 56: {
                UnityLogWriter.logInfo("UnityInfo", "_kSaveToMediaStore");
                SaveToMediaStoreParams shareParams = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<SaveToMediaStoreParams>() {
                }.getType());
                SdkFacade.instance.saveToMediaStore(shareParams);
            }
            break;
            case 57: {
                UnityLogWriter.logInfo("UnityInfo", "_kGetShareInfoResult");
                SdkFacade.instance.getShareInfoResult();
            }
            break;
            case 58: {
                UnityLogWriter.logInfo("UnityInfo", "_kGetVirtualMatchLink");
                SdkFacade.instance.getVirtualMatchLink();
            }
            break;
            case 49: {
                SdkFacade.instance.onLoadFinished();
            }
            break;
            case 48: {
                UnitySwitchPageInfo switchPageInfo = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnitySwitchPageInfo>() {
                }.getType());
                SdkFacade.instance.switchPage(switchPageInfo);
            }
            break;
            case 52: {
                UnitySubscribe unitySubscribe = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnitySubscribe>() {
                }.getType());
                if (unitySubscribe != null) {
                    // Code 52 passes false and code 51 passes true, each with the presenter uid
                    // from the message; a null parse skips the call.
                    SdkFacade.instance.setSubscribed(false, unitySubscribe.presenterUid);
                }
            }
            break;
            case 51: {
                UnitySubscribe unitySubscribe = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnitySubscribe>() {
                }.getType());
                if (unitySubscribe != null) {
                    SdkFacade.instance.setSubscribed(true, unitySubscribe.presenterUid);
                }
            }
            break;
            case 54: {
                vibrate();
            }
            break;
            case 1005: {
                UnityUnRegisterGroupsInfo unityUnRegisterGroupsInfo = gson.fromJson(statusInfo.getStatusMessage(),
                        new TypeToken<UnityUnRegisterGroupsInfo>() {
                        }.getType());
                SdkFacade.instance.unregisterGroups(unityUnRegisterGroupsInfo);
            }
            break;
            case 1004: {
                UnityRegisterGroupsInfo unityRegisterGroupsInfo = gson.fromJson(statusInfo.getStatusMessage(),
                        new TypeToken<UnityRegisterGroupsInfo>() {
                        }.getType());
                SdkFacade.instance.registerGroups(unityRegisterGroupsInfo);
            }
            break;
            case 1003: {
                UnityUnRegisterSuburiInfo unRegisterSuburiInfo = gson.fromJson(statusInfo.getStatusMessage(),
                        new TypeToken<UnityUnRegisterSuburiInfo>() {
                        }.getType());
                SdkFacade.instance.unregisterSuburi(unRegisterSuburiInfo);
            }
            break;
            case 1002: {
                UnityRegisterSuburiInfo registerSuburiInfo = gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<UnityRegisterSuburiInfo>() {
                }.getType());
                SdkFacade.instance.registerSuburi(registerSuburiInfo);
            }
            break;
            case 1102: {
                //显示下载对话框
                UnityLogWriter.logInfo("UnityInfo", "_kShowDownloadDialog");
                ShowDownloadDialogInfo showDownloadDialogInfo =
                        gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<ShowDownloadDialogInfo>() {
                        }.getType());
                // On a null parse this returns from onVoidCall at once after logging; codes 1101,
                // 1103 and 1104 below do the same.
                if (showDownloadDialogInfo == null) {
                    UnityLogWriter.logError("UnityInfo", "_kShowDownloadDialog INVALID PARAMETER");
                    return;
                }
                SdkFacade.instance.showDownloadDialog(showDownloadDialogInfo);
            }
            break;
            case 1101: {
                //通用下载
                UnityLogWriter.logInfo("UnityInfo", "_kCommonDownload");
                CommonDownloadResourceInfo commonDownloadResourceInfo =
                        gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<CommonDownloadResourceInfo>() {
                        }.getType());
                // A download request also needs its url list, so a message without urlList is
                // rejected and logged like a missing request.
                if (commonDownloadResourceInfo == null || commonDownloadResourceInfo.urlList == null) {
                    UnityLogWriter.logError("UnityInfo", "_kCommonDownload INVALID PARAMETER");
                    return;
                }
                SdkFacade.instance.commonDownload(commonDownloadResourceInfo);
            }
            break;
            case 1103: {
                //加载游戏进度
                UnityLogWriter.logInfo("UnityInfo", "_kLoadUnityGameProgress");
                LoadUnityGameProgressInfo loadUnityGameProgressInfo =
                        gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<LoadUnityGameProgressInfo>() {
                        }.getType());
                if (loadUnityGameProgressInfo == null) {
                    UnityLogWriter.logError("UnityInfo", "_kLoadUnityGameProgress INVALID PARAMETER");
                    return;
                }
                SdkFacade.instance.loadGameProgress(loadUnityGameProgressInfo);
            }
            break;
            case 1104: {
                //加载游戏完成
                UnityLogWriter.logInfo("UnityInfo", "_kLoadUnityGameFinish");
                LoadUnityGameFinishInfo loadUnityGameFinishInfo =
                        gson.fromJson(statusInfo.getStatusMessage(), new TypeToken<LoadUnityGameFinishInfo>() {
                        }.getType());
                if (loadUnityGameFinishInfo == null) {
                    UnityLogWriter.logError("UnityInfo", "_kLoadUnityGameFinish INVALID PARAMETER");
                    return;
                }
                SdkFacade.instance.loadGameFinish(loadUnityGameFinishInfo);
            }
            break;
            case 47: {
                UnityLogWriter.logInfo("UnityInfo", "_kDismissUnityUI");
                SdkFacade.instance.dismissUnityUi();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Logs the command with the buffer's length and first two bytes, so the buffer must hold at
     * least two bytes; it returns an 8-byte array with byte 0 set to 1, byte 7 set to 8 and the
     * rest zero, whatever cmd is.
     */
    public byte[] syncCallWithByteArray(int cmd, byte[] buffer) {
        UnityLogWriter.logInfo("UnityInfo", "onByteArrayCall " + cmd + "  l" + buffer.length + " :" + buffer[0] + "," + buffer[1]);
        byte[] array = new byte[8];
        array[0] = 1;
        array[7] = 8;
        return array;
    }

    /**
     * Answers a synchronous string query from Unity; each listed command returns from inside its
     * own branch, and any other command falls through to SdkFacade.syncCallString.
     */
    public String syncCallWithString(int cmd, String data) {
        UnityLogWriter.logInfo("UnityInfo", "syncCallWithString " + cmd + " " + data);
        switch (cmd) {
            case 99: {
                // Code 99 returns the current user id serialized by Gson as its declared type.
                UserId userInfo = SdkFacade.instance.getUserId();
                return gson.toJson(userInfo, new TypeToken<UserId>() {
                }.getType());
            }
            case 100: {
                return SdkFacade.instance.syncCallString(cmd, data);
            }
            case 101: {
                return SdkFacade.instance.queryState();
            }
            case 102: {
                // Codes 102 and 104 return an empty string, not a JSON value, when SdkFacade has
                // nothing to give.
                List<StreamLineInfo> StreamLineInfo = SdkFacade.instance.getStreamLineInfos();
                if (StreamLineInfo != null) {
                    return gson.toJson(StreamLineInfo);
                }
                return "";
            }
            case 103: {
                try {
                    JSONObject streamInfo = new JSONObject(data);
                    // Missing keys fall back to index 3 and bitrate 1, so data {"index":2} calls
                    // setStreamLine(2, 1); data that is not valid JSON skips the call and still
                    // returns an empty string.
                    int index = streamInfo.optInt("index", 3);
                    int bitrate = streamInfo.optInt("bitrate", 1);
                    SdkFacade.instance.setStreamLine(index, bitrate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }
            case 104: {
                StreamCurrentLineInfo currentLineInfo = SdkFacade.instance.getCurrentLine();
                if (currentLineInfo != null) {
                    return gson.toJson(currentLineInfo, new TypeToken<StreamCurrentLineInfo>() {
                    }.getType());
                }
                return "";
            }
            case 105: {
                SdkFacade.instance.refreshStream();
                return "";
            }
            case 106: {
                return SdkFacade.instance.getNetworkInfo();
            }
            case 107: {
                return SdkFacade.instance.syncCall107(data);
            }
            case 108: {
                return SdkFacade.instance.syncCall108(data);
            }
            case 109: {
                return SdkFacade.instance.syncCall109(data);
            }
            case 111: {
                try {
                    // Returns screen density and dpi, for example
                    // {"screenScale":2.75,"screenDpi":440}, and an empty string if building the
                    // JSON fails.
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("screenScale", metrics.density);
                    jsonObject.put("screenDpi", metrics.densityDpi);
                    return jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }
            default:
                break;
        }
        // Reached by every unlisted command, so code 100 and any unknown code get the same answer
        // from SdkFacade.
        return SdkFacade.instance.syncCallString(cmd, data);
    }
}
