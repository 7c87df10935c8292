/*
 * Decorates a share listener. On start and on success it reports a share event built from a
 * template ShareReportParam plus the share parameters, then forwards the callback to the delegate;
 * cancel and failure are only forwarded. Each report works on reportParam.copy() and never writes
 * to the field itself.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.ui.utils.ShareFissionBubbleUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Locale;

public class ShareReportListener implements KiwiShareListener {

    public ShareReportParam reportParam;
    public KiwiShareListener delegate;

    public ShareReportListener(ShareReportParam reportParam, KiwiShareListener delegate) {
        this.reportParam = reportParam;
        this.delegate = delegate;
    }

    /**
     * Sets share type, platform, title, content, action URL, page link, image URL and share id
     * from the share parameters. If either argument is null, nothing changes.
     */
    public final void fillReportParam(ShareReportParam reportParam, KiwiShareParams shareParam) {
        if (reportParam != null && shareParam != null) {
            reportParam.shareType = ShareReportHelper.getShareTypeStr(shareParam.contentType);
            reportParam.platform = ShareReportHelper.getPlatformStr(shareParam.type);
            reportParam.shareTitle = shareParam.title;
            reportParam.shareContent = shareParam.message;
            reportParam.actionUrl = shareParam.url;
            reportParam.pageLink = shareParam.miniProgramPath;
            reportParam.imageUrl = shareParam.imageUrl;
            reportParam.shareId = ShareReportHelper.getShareId(shareParam.url);
        }
    }

    @Override
    public void onCancel(KiwiShareParams shareParams) {
        if (null != delegate) {
            delegate.onCancel(shareParams);
        }
    }

    @Override
    public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType type) {
        if (null != delegate) {
            delegate.onFailed(shareParams, type);
        }
    }

    /**
     * Overrides must call super, or the report and the forward to the delegate are lost.
     */
    @Override
    @CallSuper
    public void onStart(KiwiShareParams shareParams) {
        if (null != reportParam) {
            ShareReportParam reportParam = this.reportParam.copy();
            reportParam.eventId = "click/share/platformchoose";
            reportParam.isHasToast = ShareFissionBubbleUtils.getBackgroundStyleFlag();
            // Appends the lowercased platform value to a non-empty location: location "video" with
            // type value "QQ" becomes "video/qq". An empty location or a null type leaves the
            // location unchanged.
            if (!StringUtils.isNullOrEmpty(reportParam.location) && shareParams.type != null) {
                reportParam.location = reportParam.location + "/" + shareParams.type.value.toLowerCase(Locale.ROOT);
            }
            fillReportParam(reportParam, shareParams);
            ShareReportHelper.report(reportParam);
        }
        // The report is sent before the delegate is called, and it is skipped when there is no
        // template.
        if (null != delegate) {
            delegate.onStart(shareParams);
        }
    }

    @Override
    @CallSuper
    public void onSuccess(KiwiShareParams shareParams) {
        if (null != reportParam) {
            ShareReportParam reportParam = this.reportParam.copy();
            reportParam.eventId = "status/share/success";

            // Only onSuccess fills a missing traceId, taking the video detail trace id from the
            // report module.
            if (TextUtils.isEmpty(reportParam.traceId)) {
                IHuyaReportModule report = ServiceCenter2.getService(IHuyaReportModule.class);
                reportParam.traceId = report.getVideoDetailTraceId();
            }
            reportParam.isHasToast = ShareFissionBubbleUtils.getBackgroundStyleFlag();
            fillReportParam(reportParam, shareParams);
            ShareReportHelper.report(reportParam);
        }
        if (null != delegate) {
            delegate.onSuccess(shareParams);
        }
    }
}
