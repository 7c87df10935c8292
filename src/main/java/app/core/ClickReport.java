/*
 * Turns UI clicks into report events sent through the reporting services. Most methods take a
 * ready LineItemReportInfo or build one from loose arguments with LineItemReportInfo.Builder. They
 * render it with ReportContentBuilder.buildLiveCardReportContent, look up a RefInfo by column,
 * section and position, and send both to IRefReportHelper under "click/position"; banner clicks
 * use "click/banner". Some methods call RefManager.markChangePage with the same RefInfo before
 * sending, while others skip it or take the RefInfo from the caller. The UserRecItem methods parse
 * game, live-user and video ids from the item's action URI, then delegate to the builder-based
 * methods.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

/**
 * Holds only static methods and no fields, so each call stands alone and callers pick the overload
 * that matches the data they already hold.
 */
public final class ClickReport {
    /**
     * The built banner content is wrapped in square brackets, so content abc is sent as [abc]. The
     * caller's refInfo is marked as a page change before the click/banner event is sent with it.
     */
    public static void reportClickBanner(RefInfo refInfo, String cRef, String Ref, int num, int position,
                                         long activityId, String subPosValue) {
        final String content = "[" + ReportContentBuilder.buildBannerReportContent(cRef, Ref, num, position, activityId, subPosValue) + "]";
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/banner", content, refInfo);
    }

    /**
     * Returns without reporting when reportInfo is null. The ref is looked up by the info's
     * column, section and position, with a negative position clamped to 0, so -2 becomes 0. The
     * info's game id is sent together with the view expression.
     */
    public static void reportClickPosition(LineItemReportInfo reportInfo, final String viewExpression) {
        if (reportInfo == null) {
            return;
        }
        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, viewExpression, (int) reportInfo.mGameId, refInfo);
    }

    /**
     * Builds the info from the loose arguments, then takes the same ref, page-change and send
     * steps as reportClickPosition. The game id passed to pasExtraEvent is always 0 here, although
     * gameId still reaches the content through the builder. The content is logged only in
     * debuggable builds.
     */
    public static void reportClickCardWithLabel(String entryName,
                                                String columnName,
                                                String sectionName,
                                                int regionIndex,
                                                int iPos,
                                                final String viewExpression,
                                                int gameId,
                                                long lUid,
                                                String traceId) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setGameId(gameId)
                .setUid(lUid)
                .setTraceId(traceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, viewExpression,
                0, refInfo);

        if (ArkValue.debuggable()) {
            KLog.debug("HuyaClickReportUtil", "reportClickCardWithLabel content[%s]", content) ;
        }
    }

    /**
     * Builds the info without section, region or position and sends through IReportModule rather
     * than IRefReportHelper. No RefInfo goes with the event and no page change is marked.
     */
    public static void reportClickCardWithLabelNoRef(String entryName,
                                                     String columnName,
                                                     final String viewExpression,
                                                     int gameId,
                                                     long lUid,
                                                     String traceId) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setGameId(gameId)
                .setUid(lUid)
                .setTraceId(traceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        ServiceCenter2.getService(IReportModule.class).pasExtraEvent("click/position", content, viewExpression,
                0);

        if (ArkValue.debuggable()) {
            KLog.debug("HuyaClickReportUtil", "reportClickCardWithLabel content[%s]", content) ;
        }
    }

    /**
     * A null info is only logged, and only in debuggable builds, before the method returns.
     */
    public static void reportClickLiveCardSimple(LineItemReportInfo reportInfo) {
        if (reportInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("HuyaReportHelper", "[reportClickLiveCard] invalid args reportInfo");
            }
            return;
        }

        // Overwrites the caller's isLiving with 0 before the content is built. The content
        // therefore always carries 0 for that field, and the change stays on the caller's object
        // afterwards.
        reportInfo.isLiving = 0;

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaClickReportUtil", "[reportClickLiveCard]: content=%s", content);
        }

        // Unlike reportClickPosition, this path marks no page change before sending.
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Flat-argument variant that also carries video id, content detail id and description. The ref
     * uses the raw columnName, sectionName and iPos arguments, with a negative iPos clamped to 0,
     * and no page change is marked.
     */
    public static void reportClickPositionWithGame(String entryName,
                                                   String columnName,
                                                   String sectionName,
                                                   int regionIndex,
                                                   int iPos,
                                                   int gameId,
                                                   long lUid,
                                                   long lVid,
                                                   String traceId,
                                                   String contentDetailId,
                                                   String desc) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setGameId(gameId)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(traceId)
                .setContentDetailId(contentDetailId)
                .setDesc(desc)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(columnName, sectionName, Math.max(iPos, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Nothing is sent when the action is empty or parses to an opaque URI, meaning one without a
     * hierarchical part. This check is required because Android's Uri.getQueryParameter throws on
     * opaque URIs.
     */
    public static void reportClickRecItem(final String entryName,
                                          final String columnName,
                                          final String sectionName,
                                          int regionIndex,
                                          final int position,
                                          final UserRecItem userRecItem) {
        // userRecItem must not be null, because sAction is read before any check.
        if (TextUtils.isEmpty(userRecItem.sAction)) {
            return;
        }

        Uri uri = Uri.parse(userRecItem.sAction);
        if (uri == null || uri.isOpaque()) {
            return;
        }

        // Each id falls back to a default when its query parameter is missing or not numeric:
        // gameid and liveuid give 0, and videoid gives -1. For example, query gameid=12 and
        // liveuid=abc with no videoid yield gameId 12, liveUId 0 and videoId -1.
        String gameidStr = uri.getQueryParameter("gameid");
        final int gameId = ReportContentBuilder.isNumeric(gameidStr) ? DecimalUtils.safelyParseInt(gameidStr, 0) : 0;
        String liveuidStr = uri.getQueryParameter("liveuid");
        final long liveUId = ReportContentBuilder.isNumeric(liveuidStr) ? DecimalUtils.safelyParseLong(liveuidStr, 0) : 0;
        String vidStr = uri.getQueryParameter("videoid");
        final long videoId = ReportContentBuilder.isNumeric(vidStr) ? DecimalUtils.safelyParseLong(vidStr, -1) : -1;

        // Content detail id and description are passed as null for recommendation items.
        reportClickPositionWithGame(entryName, columnName, sectionName, regionIndex, position, gameId, liveUId, videoId, userRecItem.sTraceId, null, null);
    }

    /**
     * Reports only when ReportHelper4 accepts the arguments. indexes[0] is the region index
     * and indexes[1] the position, and a missing slot gives 0; lVid is always -1.
     */
    public static void reportClickGameLive(final String entryName,
                                           final String columnName,
                                           final String sectionName,
                                           final int[] indexes,
                                           final GameLiveInfo gameLiveInfo) {
        if (ReportHelper4.getInstance().isValidLiveInfo(entryName, columnName, indexes, gameLiveInfo)) {
            reportClickPositionWithGame(entryName, columnName, sectionName,
                    SafeArrays.getInt(indexes, 0, 0),
                    SafeArrays.getInt(indexes, 1, 0),
                    gameLiveInfo.iGameId,
                    gameLiveInfo.lUid,
                    -1,
                    gameLiveInfo.sTraceId,
                    null,
                    null);
        }
    }

    /**
     * Builds the info from section, position, reason and trace id only. The lUid argument goes
     * into the builder's vid slot, and iRecReason is sent as its decimal string, so 3 becomes "3".
     * No page change is marked.
     */
    public static void reportClickPositionByUid(String sectionName,
                                                int iPos,
                                                long lUid,
                                                String sTraceId,
                                                int iRecReason) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder
                .setSectionName(sectionName)
                .setPos(iPos)
                .setVid(lUid)
                .setReason(String.valueOf(iRecReason))
                .setTraceId(sTraceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Same flow as reportClickPositionWithGame, without game id, content detail id or description.
     */
    public static void reportClickPositionWithVideo(String entryName,
                                                    String columnName,
                                                    String sectionName,
                                                    int regionIndex,
                                                    int iPos,
                                                    long lUid,
                                                    long lVid,
                                                    String traceId) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(traceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(columnName, sectionName, Math.max(iPos, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Takes its position from the tag rather than an index. The tag is set as the label and also
     * parsed as the ref index with default 0, so a tag of "4" looks up index 4.
     */
    public static void reportClickPositionWithTag(String entryName,
                                                  String columnName,
                                                  String sectionName,
                                                  int regionIndex,
                                                  String tag,
                                                  long lUid,
                                                  long lVid,
                                                  String traceId) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setLabel(tag)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(traceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(columnName, sectionName, ParseUtil2.parseInt(tag, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Looks up the ref through RefManagerEx by view expression and an "index" key, not by column
     * and section; position 2 gives the key index2. The ref is marked as a page change before
     * sending.
     */
    public static void reportClickUnbindView(String sectionName,
                                             int iPos,
                                             long lUid,
                                             String sTraceId,
                                             int iRecReason,
                                             String viewExpression) {
        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder
                .setSectionName(sectionName)
                .setPos(iPos)
                .setVid(lUid)
                .setReason(String.valueOf(iRecReason))
                .setTraceId(sTraceId)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(viewExpression, "index" + reportInfo.mPos);
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Resolves ids from a UserRecItem and delegates to the 16-argument overload. cRef and Ref go
     * into that overload's column and section slots.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void reportClickLiveCard(final String entryName, final String cRef, final String Ref, final int regionIndex, final int position,
                                           final UserRecItem recItem, final int themeType, final String type, final String contentDetailId, final String desc) {
        int gameId = 0;
        long lUid = 0;
        long lVid = 0;

        String viewExpression = "";
        String sTraceId = null;
        // An empty action takes only the trace id, plus the first moment's video id when the
        // moment card list is non-empty and that moment has video info. gameId and lUid stay 0,
        // and lVid stays 0 when no video info is found.
        if (TextUtils.isEmpty(recItem.sAction)) { // 录播页 + index
            sTraceId = recItem.sTraceId;
            if (recItem.tMCard != null && !FP.empty(recItem.tMCard.vMomentCard)) {
                MomentInfo info = ListUtils.get(recItem.tMCard.vMomentCard, 0, null);
                if (recItem.tMCard != null && info != null && info.tVideoInfo != null) {
                    lVid = info.tVideoInfo.lVid;
                }
            }
        } else { // 直播页面
            // Otherwise the ids are parsed from the action URI with the same fallbacks as
            // reportClickRecItem. An opaque URI ends the call without reporting.
            Uri uri = Uri.parse(recItem.sAction);
            if (uri == null || uri.isOpaque()) {
                return;
            }
            sTraceId = recItem.sTraceId;
            String gameidStr = uri.getQueryParameter("gameid");
            gameId = ReportContentBuilder.isNumeric(gameidStr) ? DecimalUtils.safelyParseInt(gameidStr, 0) : 0;
            String liveuidStr = uri.getQueryParameter("liveuid");
            lUid = ReportContentBuilder.isNumeric(liveuidStr) ? DecimalUtils.safelyParseLong(liveuidStr, 0) : 0;
            String vidStr = uri.getQueryParameter("videoid");
            lVid = ReportContentBuilder.isNumeric(vidStr) ? DecimalUtils.safelyParseLong(vidStr, -1) : -1;
        }

        //角标类型是6的改成标签表达式
        if (themeType == 6 && recItem.vCornerMarks!=null&&recItem.vCornerMarks.size()>0) {
             // Only the first mark with iPos 6 and an empty action supplies the view expression,
             // and later matches are ignored. With no match, the expression stays empty.
             for (int i = 0, size = recItem.vCornerMarks.size(); i < size; i++) {
                 CornerMark mark = ListUtils.get(recItem.vCornerMarks,i,null);
                 if (mark!=null && mark.iPos==6&& FP.empty(mark.sAction)){
                     viewExpression = mark.sText;
                     break;
                 }
            }
        }

        Map<String, String> cornerMarkMap = CornerMarkHelper.getCornerMarkParamFromUserRecItem(recItem);
        // The animate flag is 1 when the item has a non-empty animate URL and 0 otherwise.
        int bAnimateUrl = !FP.empty(recItem.sAnimateUrl) ? 1 : 0;
        reportClickLiveCard(entryName, cRef, Ref, regionIndex, position, gameId, lUid, lVid, sTraceId, themeType, viewExpression, type, contentDetailId, desc, cornerMarkMap,bAnimateUrl);
    }

    /**
     * Sends with the caller's refInfo and extra properties through eventExtraEventWithProps. No
     * ref lookup and no page change happen here.
     */
    public static void reportClickVideoCard(String entryName,
                                            String columnName,
                                            String sectionName,
                                            int regionIndex,
                                            int iPos, long lUid,
                                            long lVid,
                                            String traceId,
                                            Map<String, String> cornerMarkParam,
                                            Map<String, String> propertiesMap,
                                            RefInfo refInfo) {

        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(traceId)
                .setCornerMarkMap(cornerMarkParam)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("click/position", content, propertiesMap, refInfo);
    }

    /**
     * Resolves ids and the view expression the same way as the overload above. cRef and Ref are
     * forwarded as their own fields to the 17-argument overload, column and section are passed
     * separately, and no animate flag is computed.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void reportClickLiveCard(String cRef,String Ref ,final String entryName, final String columnName, final String sectionName, int regionIndex,
                                           final int iPos, final UserRecItem recItem, final int themeType, final String type,
                                           final String contentDetailId, final String desc) {

        int gameId = 0;
        long lUid = 0;
        long lVid = 0;

        String viewExpression = "";

        String sTraceId = null;
        if (TextUtils.isEmpty(recItem.sAction)) { // 录播页 + index
            sTraceId = recItem.sTraceId;
            if (recItem.tMCard != null && !FP.empty(recItem.tMCard.vMomentCard)) {
                MomentInfo info = ListUtils.get(recItem.tMCard.vMomentCard, 0, null);
                if (recItem.tMCard != null && info != null && info.tVideoInfo != null) {
                    lVid = info.tVideoInfo.lVid;
                }
            }
        } else { // 直播页面
            Uri uri = Uri.parse(recItem.sAction);
            if (uri == null || uri.isOpaque()) {
                return;
            }
            sTraceId = recItem.sTraceId;
            String gameidStr = uri.getQueryParameter("gameid");
            gameId = ReportContentBuilder.isNumeric(gameidStr) ? DecimalUtils.safelyParseInt(gameidStr, 0) : 0;
            String liveuidStr = uri.getQueryParameter("liveuid");
            lUid = ReportContentBuilder.isNumeric(liveuidStr) ? DecimalUtils.safelyParseLong(liveuidStr, 0) : 0;
            String vidStr = uri.getQueryParameter("videoid");
            lVid = ReportContentBuilder.isNumeric(vidStr) ? DecimalUtils.safelyParseLong(vidStr, -1) : -1;
        }

        //角标类型是6的改成标签表达式
        if (themeType == 6 && recItem.vCornerMarks!=null&&recItem.vCornerMarks.size()>0) {
             for (int i = 0, size = recItem.vCornerMarks.size(); i < size; i++) {
                 CornerMark mark = ListUtils.get(recItem.vCornerMarks,i,null);
                 if (mark!=null && mark.iPos==6&& FP.empty(mark.sAction)){
                     viewExpression = mark.sText;
                     break;
                 }
            }
        }

        Map<String, String> cornerMap = CornerMarkHelper.getCornerMarkParamFromUserRecItem(recItem);
        reportClickLiveCard(cRef, Ref, entryName, columnName, sectionName, regionIndex, iPos, gameId, lUid, lVid, sTraceId, themeType, viewExpression, type, contentDetailId, desc,
                cornerMap);
    }

    /**
     * Builds the full live-card info, including theme type, view expression, corner marks and
     * animate flag, and marks the looked-up ref as a page change before sending.
     */
    public static void reportClickLiveCard(final String entryName, final String columnName, final String sectionName, final int regionIndex,
                                           final int iPos, final int gameId, final long lUid, final long lVid, final String sTraceId, final int themeType,
                                           final String viewExpression, final String type,final String contentDetailId, final String desc, Map<String, String> cornerMarkMap,final int animate) {

        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setGameId(gameId)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(sTraceId)
                .setThemeType(themeType)
                .setViewExpression(viewExpression)
                .setType(type)
                .setContentDetailId(contentDetailId)
                .setDesc(desc)
                .setCornerMarkMap(cornerMarkMap)
                .setAnimate(animate)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        // This lookup subtracts one from iPos before clamping. Positions 1 and 0 both map to index
        // 0, and position 5 maps to index 4.
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(columnName, sectionName, Math.max(iPos-1, 0));
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Carries cRef and Ref into the info instead of an animate flag. The ref index is iPos clamped
     * to 0, and no page change is marked.
     */
    public static void reportClickLiveCard(final String cRef,final String Ref,final String entryName, final String columnName, final String sectionName, final int regionIndex,
                                           final int iPos, final int gameId, final long lUid, final long lVid, final String sTraceId, final int themeType,
                                           final String viewExpression, final String type,final String contentDetailId, final String desc, Map<String, String> cornerMarkMap) {

        LineItemReportInfo.Builder builder = new LineItemReportInfo.Builder();
        LineItemReportInfo reportInfo = builder.setEntryName(entryName)
                .setColumnName(columnName)
                .setSectionName(sectionName)
                .setRegionIndex(regionIndex)
                .setPos(iPos)
                .setGameId(gameId)
                .setUid(lUid)
                .setVid(lVid)
                .setTraceId(sTraceId)
                .setThemeType(themeType)
                .setViewExpression(viewExpression)
                .setType(type)
                .setContentDetailId(contentDetailId)
                .setDesc(desc)
                .setCornerMarkMap(cornerMarkMap)
                .setCRef(cRef)
                .setRef(Ref)
                .build();

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(columnName, sectionName, Math.max(iPos, 0));
        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("click/position", content, refInfo);
    }

    /**
     * Overwrites isLiving with 0, like reportClickLiveCardSimple. It also marks the looked-up ref
     * as a page change and sends the extra properties map with the event.
     */
    public static void reportClickLiveCard(LineItemReportInfo reportInfo, Map<String, String> propertiesMap) {
        if (reportInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("HuyaReportHelper", "[reportClickLiveCard] invalid args reportInfo");
            }
            return;
        }

        reportInfo.isLiving = 0;

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaClickReportUtil", "[reportClickLiveCard]: content=%s", content);
        }

        final RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(reportInfo.mColumnName, reportInfo.mSectionName, Math.max(reportInfo.mPos, 0));
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("click/position", content,propertiesMap, refInfo);
    }

    /**
     * Uses the caller's refInfo as given, with no lookup and no page-change marking, after the
     * same null check and isLiving reset.
     */
    public static void reportClickLiveCard(LineItemReportInfo reportInfo, RefInfo refInfo, Map<String, String> propertiesMap) {
        if (reportInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("HuyaReportHelper", "[reportClickLiveCard] invalid args reportInfo");
            }
            return;
        }

        reportInfo.isLiving = 0;

        final String content = ReportContentBuilder.buildLiveCardReportContent(reportInfo);
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaClickReportUtil", "[reportClickLiveCard]: content=%s", content);
        }
        ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("click/position", content,propertiesMap, refInfo);
    }
}
