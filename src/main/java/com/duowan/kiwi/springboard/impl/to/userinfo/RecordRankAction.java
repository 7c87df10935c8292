/*
 * Opens the record-rank view for a live uid taken from the action's URI query. doAction falls back
 * to the application context when none is given, reads the liveuid parameter under the key name
 * held by DirectorList, and calls RouterHelper.recordRank with FROM_MSG as the source only when
 * the parsed uid is nonzero.
 */
package com.duowan.kiwi.springboard.impl.to.userinfo;

import android.content.Context;
import android.net.Uri;

import com.duowan.HYAction.DirectorList;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 带盐团
 */
@RouterAction(desc = "带盐团", hyAction = "directorlist")
public class RecordRankAction implements ActionHandler {
    public static final String TAG = "RecordRankInfo";
    /**
     * Set from the URI before use; a value of 0 means no page is opened.
     */
    public long mLiveUid;
    public static final int FROM_MSG = 1002;

    @Override
    public void doAction(Context activity, ActionParams actionParams) {

        if (activity == null) {
            activity = BaseApp.gContext;
        }
        if (actionParams == null) {
            return;
        }

        Uri uri = actionParams.getUri();
        // Android's Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so these are
        // rejected before any query lookup.
        if (uri == null || uri.isOpaque()) {
            return;
        }

        if (uri.getQueryParameter(new DirectorList().liveuid) != null) {
            // The second argument 0 is the fallback value, which the check below treats as no uid.
            mLiveUid = DecimalUtils.safelyParseLong(uri.getQueryParameter(new DirectorList().liveuid), 0);
        }
        if (0 != mLiveUid) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "liveuid:" + mLiveUid);
            }
            RouterHelper.recordRank(activity, mLiveUid, null, FROM_MSG);
        }
    }
}
