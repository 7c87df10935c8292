/*
 * Reports the outcome of a hot-fix rule back to the server from a background service. A static
 * report call packs the rule id, event code and subtype into an Intent and starts the service.
 * onHandleIntent reads them back, builds the user identity from the shared HotFixSdk singleton and
 * sends a request through the NS layer. The request is fire-and-forget: each callback outcome is
 * only logged, with no retry.
 */
package com.dallevex.mtp.mivirix.basic;

import android.app.IntentService;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import mivirix.com.duowan.HUYA.ReportMobileUpdateResultReq;
import mivirix.com.duowan.HUYA.UserId;

import app.core.HotFixRequests;

public class HotFixReportService extends IntentService {

    /**
     * These keys are shared by report, which writes them, and onHandleIntent, which reads them;
     * renaming one side alone makes the values fall back to their defaults.
     */
    public static final String EXTRA_RULEID = "extra_ruleid";
    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_SUBTYPE = "extra_subtype";

    /**
     * IntentService needs a no-argument constructor; the class name only names the worker thread.
     */
    public HotFixReportService() {
        super(HotFixReportService.class.getName());
    }

    /**
     * Callable from any thread. Any failure, such as a null MTPApi.CONTEXT or a refused service
     * start, is caught and logged, so callers never see an exception and the report is simply
     * dropped.
     */
    public static void report(int ruleId, int event, String subType) {
        try {
            Intent service = new Intent(MTPApi.CONTEXT.getApplicationContext(), HotFixReportService.class);
            service.putExtra(EXTRA_RULEID, ruleId);
            service.putExtra(EXTRA_EVENT, event);
            service.putExtra(EXTRA_SUBTYPE, subType);
            MTPApi.CONTEXT.getApplicationContext().startService(service);
        } catch (Throwable ex) {
            MTPApi.LOGGER.error("mivirix", ex);
        }
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time. A null intent, or a singleton
     * that HotFixSdk.createInstance has not created yet, drops the report.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            MTPApi.LOGGER.debug("mivirix", "HotFixReportService intent == null");
            return;
        }
        if (HotFixSdk.getInstance() == null) {
            MTPApi.LOGGER.debug("mivirix", "HotFixReportService HotFixSdk.getInstance() == null");
            return;
        }
        // Missing extras fall back to ruleId 0 and event -1, so an intent started without report's
        // extras still sends a request with these values; subType may be null.
        final int ruleId = intent.getIntExtra(EXTRA_RULEID, 0);
        final int event = intent.getIntExtra(EXTRA_EVENT, -1);
        final String subType = intent.getStringExtra(EXTRA_SUBTYPE);
        UserId userId = new UserId();
        // If a UserDataListener is set, its guid and uid fill the user id. Otherwise the uid
        // and guid stored on the SDK are used.
        if (HotFixSdk.getInstance().getUserDataListener() != null) {
            userId.sGuid = HotFixSdk.getInstance().getUserDataListener().getGuid();
            userId.lUid = HotFixSdk.getInstance().getUserDataListener().getUid();
        } else {
            userId.lUid = HotFixSdk.getInstance().getUid();
            userId.sGuid = HotFixSdk.getInstance().getGuid();
        }
        // The UA always comes from the SDK, whichever source supplied guid and uid.
        userId.sHuYaUA = HotFixSdk.getInstance().getHuyaUa();

        MTPApi.LOGGER.info("mivirix", "HotFixReportService report, event: " + event
                + ", ruleId: " + ruleId
                + ", subType: " + subType);

        ReportMobileUpdateResultReq req = HotFixRequests.buildUpdateResultReq(userId, ruleId, event, subType);
        // enqueue returns at once, so onHandleIntent ends before any response arrives; the
        // callbacks only log the captured final locals.
        NS.get(HotFixWupApi.class).reportMobileUpdateResult(req).enqueue(new NSCallback<Object>() {
            @Override
            public void onResponse(NSResponse<Object> response) {
                MTPApi.LOGGER.info("mivirix", "reportMobileUpdateResult.onResponse, event: " + event
                        + ", ruleId: " + ruleId
                        + ", subType: " + subType);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.debug("mivirix", "reportMobileUpdateResult.onCancelled, event: " + event
                        + ", ruleId: " + ruleId
                        + ", subType: " + subType);
            }

            @Override
            public void onError(NSException error) {
                MTPApi.LOGGER.debug("mivirix", "reportMobileUpdateResult.onError, event: " + event
                        + ", ruleId: " + ruleId
                        + ", subType: " + subType, error);
            }
        });
    }
}
