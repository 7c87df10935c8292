/*
 * Opens the video share dialog through the share component. After a successful share to any
 * platform other than Copy or IM, it posts a ShareReportWithVid event through ArkUtils.send. A
 * null or finishing activity makes the call return without showing anything, and only logs when
 * the build is debuggable.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.brisaria.social.share.listener.OnShareListener;

import app.core.KiwiShareParams;
import app.core.ServiceCenter2;

public final class VideoShareUtil {

    public static final String TAG = "VideoShareUtil";

    /**
     * vid, momid and shareReportParam are passed unchanged to showShareDialog4Video, whose last
     * argument here is null.
     */
    public static void showShareDialog(FragmentActivity activity, long vid,long momid,
            String shareUrl, ShareReportParam shareReportParam) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "return cause by activity is null");
            }
            return;
        }

        // onStart, onFailed and onCancel are empty, so only a success can produce an event.
        final KiwiShareListener kiwiShareListener = new KiwiShareListener() {

            @Override
            public void onStart(KiwiShareParams shareInfo) {
            }

            @Override
            public void onSuccess(KiwiShareParams shareInfo) {
                if (shareInfo == null||
                        KiwiShareType.Copy.equals(shareInfo.type)||
                        KiwiShareType.IM.equals(shareInfo.type)) {
                    return;
                }
                // The event carries only the share type. Its momId and share count stay 0 even
                // though momid is available to this method.
                ArkUtils.send(new SJTReportCallback.ShareReportWithVid(shareInfo.type));
            }

            @Override
            public void onFailed(KiwiShareParams shareInfo, OnShareListener.ShareErrorType errorType) {
            }

            @Override
            public void onCancel(KiwiShareParams shareInfo) {
            }
        };
        // The listener is handed to the share UI, which decides when its callbacks run.
        IShareComponent iShareComponent = ServiceCenter2.getService(IShareComponent.class);
        iShareComponent.getShareUI().showShareDialog4Video(activity,vid,momid,
                shareReportParam, kiwiShareListener, null);
    }

}
