/*
 * Exposes click reporting as a registered service by forwarding each call to one static method of
 * ClickReport, usually with the same arguments in the same order. The class keeps no state of its
 * own, so its methods can be called in any order and the empty start and stop hooks have nothing
 * to set up or release. Several overloads reach differently named ClickReport methods, so the
 * argument list picks the target rather than the method name here. Only the two grid card
 * overloads change a value on the way, shifting from by the sequence read from ReportHelper4's
 * singleton, and one live card overload appends a fixed trailing 0.
 */
package com.duowan.tool;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import app.core.ClickReport;
import app.core.ReportHelper4;

@Service
public class HuyaClickReportUtilModule extends AbsXService implements IHuyaClickReportUtilModule {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void reportClickBanner(RefInfo ref, String lineItem, String activityRef, int bannerIndex, int mediaType, long id, String bannerName) {
        ClickReport.reportClickBanner(ref, lineItem, activityRef, bannerIndex, mediaType, id, bannerName);
    }

    public void reportClickCardWithLabel(String currentRef, String lineItem, String activityRef, int position, long id, String label) {
        // Goes to the NoRef variant of ClickReport; unlike the nine-argument overload below, it
        // has no from or label index.
        ClickReport.reportClickCardWithLabelNoRef(currentRef, lineItem, activityRef, position, id, label);
    }

    @Override
    public void reportClickCardWithLabel(String currentRef, String lineItem, String activityRef, int position, int from, String label, int labelIndex, long id, String label1) {
        ClickReport.reportClickCardWithLabel(currentRef, lineItem, activityRef, position, from, label, labelIndex, id, label1);
    }

    @Override
    public void reportClickCardWithLabel(LineItemReportInfo report, String activityRef) {
        // A prepared LineItemReportInfo is sent through reportClickPosition together with the
        // activity ref.
        ClickReport.reportClickPosition(report, activityRef);
    }

    public void reportClickGridCard(String currentRef, String lineItem, String activityRef, int position, int from, UserRecItem item, int type, String liveTag, String tag, String ext) {
        // The from value is offset by the current sequence of ReportHelper4, read at call time:
        // from 2 with a sequence of 5 is sent as 7. The matching reportClickLiveCard overload
        // passes from unchanged.
        ClickReport.reportClickLiveCard(currentRef, lineItem, activityRef, position, from + ReportHelper4.getInstance().sequence, item, type, liveTag, tag, ext);
    }

    public void reportClickGridCard(String currentRef, String lineItem, String activityRef, String module, String activityRef_alt, int position, int from, UserRecItem item, int type, String liveTag, String tag, String ext) {
        // Same sequence offset as the shorter grid overload, for the form that also carries a
        // module and a second activity ref.
        ClickReport.reportClickLiveCard(currentRef, lineItem, activityRef, module, activityRef_alt, position, from + ReportHelper4.getInstance().sequence, item, type, liveTag, tag, ext);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, int position, int from, UserRecItem item) {
        // The six-argument live card form is reported through reportClickRecItem, not
        // reportClickLiveCard.
        ClickReport.reportClickRecItem(currentRef, lineItem, activityRef, position, from, item);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, int position, int from, UserRecItem item, int type, String liveTag, String tag, String ext) {
        ClickReport.reportClickLiveCard(currentRef, lineItem, activityRef, position, from, item, type, liveTag, tag, ext);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, String module, String activityRef_alt, int position, int from, UserRecItem item, int type, String liveTag, String tag, String ext) {
        ClickReport.reportClickLiveCard(currentRef, lineItem, activityRef, module, activityRef_alt, position, from, item, type, liveTag, tag, ext);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, int position, int from, int type, long sid, long ssid, String tag, int subTag, String ext, String tag2, String positionTag, String liveTag, Map<String, String> params) {
        // A trailing 0 is appended as the last argument, so callers of this overload can't choose
        // that value.
        ClickReport.reportClickLiveCard(currentRef, lineItem, activityRef, position, from, type, sid, ssid, tag, subTag, ext, tag2, positionTag, liveTag, params, 0);
    }

    public void reportClickLiveCard(LineItemReportInfo report) {
        // Only the report object is passed, to the Simple variant; the overloads below add extra
        // parameters and a RefInfo.
        ClickReport.reportClickLiveCardSimple(report);
    }

    public void reportClickLiveCard(LineItemReportInfo report, Map<String, String> otherParams) {
        ClickReport.reportClickLiveCard(report, otherParams);
    }

    public void reportClickLiveCard(LineItemReportInfo report, RefInfo ref, Map<String, String> otherParams) {
        ClickReport.reportClickLiveCard(report, ref, otherParams);
    }

    public void reportClickVideo(String currentRef, int position, long videoId, String channelLogoUrl, int videoType) {
        // Goes to reportClickPositionByUid with the arguments in the same order.
        ClickReport.reportClickPositionByUid(currentRef, position, videoId, channelLogoUrl, videoType);
    }

    public void reportClickVideoCard(String currentRef, String lineItem, String activityRef, int position, int from, long videoId, long channelId, String channelIconUrl) {
        ClickReport.reportClickPositionWithVideo(currentRef, lineItem, activityRef, position, from, videoId, channelId, channelIconUrl);
    }

    public void reportClickVideoCard(String currentRef, String lineItem, String activityRef, int position, int from, long videoId, long channelId, String channelIconUrl, Map<String, String> params, Map<String, String> extraParams, RefInfo ref) {
        ClickReport.reportClickVideoCard(currentRef, lineItem, activityRef, position, from, videoId, channelId, channelIconUrl, params, extraParams, ref);
    }

    public void reportClickVideoCard(String currentRef, String lineItem, String activityRef, int position, String activityRef_alt, long videoId, long channelId, String channelIconUrl) {
        // This overload has activityRef_alt where the others have from, and it goes to
        // reportClickPositionWithTag instead.
        ClickReport.reportClickPositionWithTag(currentRef, lineItem, activityRef, position, activityRef_alt, videoId, channelId, channelIconUrl);
    }

    public void reportClickVideoWithLocation(String currentRef, int position, long videoId, String channelLogoUrl, int videoType, String lineItem) {
        // lineItem comes last here, matching the order in which reportClickUnbindView takes it.
        ClickReport.reportClickUnbindView(currentRef, position, videoId, channelLogoUrl, videoType, lineItem);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, int[] places, GameLiveInfo liveInfo) {
        // The places array and GameLiveInfo are passed as given to reportClickGameLive.
        ClickReport.reportClickGameLive(currentRef, lineItem, activityRef, places, liveInfo);
    }

    public void reportClickLiveCard(String currentRef, String lineItem, String activityRef, int position, int type, int from, long sid, long ssid, String ext, String tag, String gameId) {
        // type comes before from in this overload, and ClickReport receives them in that same
        // order.
        ClickReport.reportClickPositionWithGame(currentRef, lineItem, activityRef, position, type, from, sid, ssid, ext, tag, gameId);
    }
}
