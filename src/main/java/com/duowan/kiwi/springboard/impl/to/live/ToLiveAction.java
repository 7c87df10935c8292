/*
 * Opens a live room for the "live" router action and its backup names. doAction narrows the
 * context to an Activity or null, and paramCheck copies a few action parameters into the bundle
 * and the uri under the names the room expects. startInner then reports an ad click and stops
 * without network unless launched from push. Otherwise it either builds an Intent and calls
 * joinLive, or, for a secret room opened from an ordinary activity, shows a password dialog.
 * Either path ends by posting an AddCategoryEvent when add_section_id is positive.
 */
package com.duowan.kiwi.springboard.impl.to.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.HYAction.Live;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.IH5JumpNativeActivity;
import com.duowan.kiwi.springboard.api.event.AddCategoryEvent;
import com.duowan.kiwi.springboard.impl.ChannelIntentUriParser;
import com.duowan.kiwi.springboard.port.ISpringBoardLiveRoom;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.draviria.krouter.annotation.RouterAction;

import java.util.HashMap;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.ActionParams;
import app.core.UriHelper;
import app.core.LiveRouteTracker;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ActionHandler;
import app.core.AppConfig2;

/**
 * Besides "live", the router dispatches the five backup action names listed here to this same
 * handler.
 */
@RouterAction(hyAction = "live", backupHyAction = {"anchor", "live_channel", "model_hot", "model_reg", "model_live"},
        desc = "跳转直播间")
public class ToLiveAction implements ActionHandler {

    public static final String TAG = "ToLiveAction";

    /**
     * Reports an associated-ad click when the uri carries both a contract id and a slot id.
     */
    private void doReport(Uri uri) {
        String contractId = UriHelper.getQueryParam(uri, "contractid");
        String slotId = UriHelper.getQueryParam(uri, "slotid");
        KLog.info(TAG, "doReport uri: %s, contractId: %s, slotId: %s", uri.toString(), contractId, slotId);
        // Both ids must be non-empty; a uri carrying only contractid reports nothing.
        if (!TextUtils.isEmpty(contractId) && !TextUtils.isEmpty(slotId)) {
            HashMap map = new HashMap<String, String>(2);
            MapUtils.put(map, "contractID", contractId);
            MapUtils.put(map, "slotID", slotId);

            IReportModule module = ServiceCenter2.getService( IReportModule.class);
            module.eventWithProps( "usr/click/associated-ad", map);
        }
    }

    /**
     * Whether the action url opens a virtual lab page and asks for the vr room to be preloaded.
     */
    private boolean isJoinLiveToPreloadVrRoom(ActionParams info) {
        KLog.info(TAG, "[isJoinLiveToPreloadVrRoom] info: %s.", info);
        if (null == info) {
            KLog.error(TAG, "[isJoinLiveToPreloadVrRoom] info is null, return.");
            return false;
        }

        String strActionUrl = UriHelper.decodeUrl(info.getString(new Live().action_url));
        KLog.info(TAG, "[isJoinLiveToPreloadVrRoom] actionUrl: %s.", strActionUrl);
        // This is a plain substring match on the decoded url, limited to three lab actions; for
        // example "...hyaction=openvirtuallab&preload=true" returns true.
        if ((strActionUrl.contains("hyaction=openunitylab")) || (strActionUrl.contains("hyaction=openvirtuallab")) || (strActionUrl.contains("hyaction=openvirtualmatchlab"))) {
            Uri openActionUrl = Uri.parse(strActionUrl);
            boolean preload = UriHelper.getBoolean(openActionUrl, "preload");
            KLog.info(TAG, "[isJoinLiveToPreloadVrRoom] preload: %s.", preload);
            return preload;
        }
        return false;
    }

    private Uri paramCheck(ActionParams params) {
        if (params == null) {
            return Uri.EMPTY;
        }

        Uri uri = params.getUri();
        // A null uri is returned as is, and an opaque uri is returned untouched because Android's
        // Uri.getQueryParameter throws on opaque uris.
        if (uri == null || uri.isOpaque()) {
            return uri;
        }
        Bundle bundle = params.getBundle();

        if(!FP.empty(ActionParamUtils.getNotNullString(params, "liveuid"))){
            bundle.putString("uid", ActionParamUtils.getNotNullString(params, "liveuid"));
            // The bundle copy takes its value from params, while the uri copy reads liveuid from
            // the uri's own query.
            uri = uri.buildUpon().appendQueryParameter("uid", uri.getQueryParameter("liveuid")).build();
        }
        if (!FP.empty(ActionParamUtils.getNotNullString(params, "fullscreen"))) {
            // Only the value 1 maps to "true"; for example fullscreen=2 is stored as "false".
            int fullScreen = params.getInt("fullscreen");
            bundle.putString("isfullscreen", String.valueOf(fullScreen == 1 ? true : false));
            uri = uri.buildUpon().appendQueryParameter("isfullscreen", String.valueOf(fullScreen == 1 ? true : false)).build();
        }
        if (!FP.empty(ActionParamUtils.getNotNullString(params, "llivecompatibleflag"))) {
            bundle.putString("live_compatible_flag", ActionParamUtils.getNotNullString(params, "llivecompatibleflag"));
            uri = uri.buildUpon().appendQueryParameter("live_compatible_flag", uri.getQueryParameter("llivecompatibleflag")).build();
        }
        // This is a side effect with no effect on the returned uri: a click is reported whenever
        // the floating mini video is showing.
        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
            IReportModule module = ServiceCenter2.getService( IReportModule.class);
            module.event("Click/MiniLive/Switch");
        }
        return uri;
    }

    private void startInner(Activity activity, ActionParams params, Uri uri) {
        // Without an Activity, the application context is used for joining the room.
        Context context = activity != null ? activity : BaseApp.gContext;
        boolean is_from_push = params.getBoolean(new Live().from_push);
        doReport(uri);
        // Push launches skip the network check so they still reach the room.
        if (!NetworkUtils.isNetworkAvailable() && !is_from_push) {
            KLog.info("network is not available, and is not from push");
            ToastUtil.showToastResId(com.duowan.base.report.R.string.network_not_fit_data);
            return;
        }

        String report_type = ActionParamUtils.getNotNullString(params,new Live().report_type);
        final boolean forceGoFloating = params.optBoolean(new Live().force_go_floating,false);

        // The key is lowercased before lookup, and only the value 1 marks the room as secret.
        boolean isRoomSecret = params.getInt(new Live().bIsRoomSecret.toLowerCase()) == 1 ? true : false;
        long uid = params.getLong(new Live().uid);

        // The password branch is reached only with a non-null activity that is not the widget
        // transfer activity, for a secret room not opened from push.
        if (is_from_push || activity == null || !isRoomSecret || activity.getLocalClassName().equals("game.xiaomiwidget.WidgetTransferActivity")) {
            //跳转到直播间
            Intent i = new Intent();
            // ChannelIntentUriParser fills the room Intent from the uri checked in paramCheck.
            new ChannelIntentUriParser().fill(i, uri);

            String traceSource = UriHelper.getQueryParam(uri, "tracesource");

            i.putExtra("trace_source", traceSource);
            // entry and fan_select_uid are added only when non-zero, so a zero value leaves the
            // extra absent.
            if (params.optInt("entry",0) != 0) {
                i.putExtra("entry", params.getInt("entry"));
            }

            if (params.optLong("fan_select_uid",0L) != 0) {
                i.putExtra("fan_select_uid", params.getLong("fan_select_uid"));
            }

            // preload_vr is always set, as false unless the action url is a lab page with preload.
            boolean preloadVr = isJoinLiveToPreloadVrRoom(params);

            i.putExtra("preload_vr", preloadVr);
            KLog.info(TAG, "startInner, preloadVr: " + preloadVr);

            int jumpSubViewType = params.optInt("jumpsubviewtype",0);
            if (jumpSubViewType != 0) {
                i.putExtra("jumpsubviewtype", jumpSubViewType);
            }

            // invite_code is always present, and is an empty string when the parameter is missing.
            i.putExtra("invite_code", params.optString("invite_code",""));

            boolean forceStart = params.optBoolean("force_start",false);
            KLog.info(TAG, "forceStart=" + forceStart);

            ServiceCenter2.getService(ISpringBoardLiveRoom.class).joinLive(context, i, forceStart, true, report_type, forceGoFloating, is_from_push, false);

            // Route tracking runs only in release builds.
            if(AppConfig2.isReleaseMode()){
                LiveRouteTracker.track(uri, report_type);
            }

            IHuyaReportModule reportModule = ServiceCenter2.getService( IHuyaReportModule.class);
            // The join trace id is keyed by the same uid parameter together with the traceid
            // parameter.
            reportModule.setJoinChannelTraceId(TAG,
                    params.getLong(new Live().uid),
                    ActionParamUtils.getNotNullString(params,new Live().traceid),
                    false);

        } else {
            // A floating video that is showing is stopped before the dialog, unless it reports
            // that it must be kept.
            if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep()) {
                ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
            }
            KLog.info(TAG, "showPwdDialog");
            if (activity instanceof IH5JumpNativeActivity) {
                // show the password dialog on the activity below the H5 jump page
                Context belowActivity = BaseApp.gStack.getBelowActivity(1);
                // If the activity below is not an Activity, the H5 jump activity itself is used.
                if (belowActivity instanceof Activity) {
                    activity = (Activity) belowActivity;
                    context = activity;
                }
            }
            // The dialog is skipped for a finishing activity, so nothing is shown in that case.
            if (!activity.isFinishing()) {
                ServiceCenter2.getService(ISpringBoardLiveRoom.class).showPwdDialog(activity, false, false, uid, forceGoFloating);
            }

        }
        // This step runs after either branch but not after the early network return; the default
        // of -1 means no event is sent.
        int addSectionId = params.optInt(new Live().add_section_id,-1);
        if (addSectionId > 0) {
            ArkUtils.send(new AddCategoryEvent(addSectionId));
        }
    }

    @Override
    public void doAction(Context context, ActionParams params) {
        // Passing null for a non-Activity context sends the launch straight to the join branch in
        // startInner.
        Activity activity = (context instanceof Activity) ? (Activity)context : null;

        Uri uri = paramCheck(params);

        startInner(activity, params, uri);
    }
}
