/*
 * Decodes pushed binary payloads into message objects and republishes them as app events. The two
 * rank-banner handlers parse with WupHelper, stop on a null result, adjust the noble level and
 * send a wrapper event. The special-user handler reads the message directly and skips the current
 * user's own entry, and the subscribe handler forwards the senders as a MessageClickEvent.
 */
package app.core;

import com.duowan.HUYA.ContributionRankChangeBanner;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.SpecialUserEnterMsg;
import com.duowan.HUYA.SubscribePresenterNotify;
import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceParser;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.FP;

public class PushMessageHandler {

    public static final String TAG = "xm6";

    public static void onWeekRankChange(byte[] data) {
        L.debug(TAG, "[onWeekRankChangeNotice]");
        WeekRankChangeBanner notice = WupHelper.parseJce(data, new WeekRankChangeBanner());
        if (notice == null) {
            L.error(TAG, "[onWeekRankChangeNotice] parseJce msg return null");
            return;
        }
        NobleLevelInfo tNobleLevel = notice.tNobleLevel;
        // When the noble info's attribute type is 66, iNobleLevel is overwritten with 7 before the
        // banner is sent; other types keep the parsed level.
        if (tNobleLevel != null && tNobleLevel.iAttrType == 66) {
            notice.iNobleLevel = 7;
        }
        ArkUtils.send(new WeekRankBannerWrapper(notice));
    }

    public static void onSpecialUserEnter(byte[] data) {
        SpecialUserEnterMsg msg = new SpecialUserEnterMsg();
        // Unlike the rank handlers, this one reads straight from the bytes and has no null-result
        // branch.
        msg.readFrom(new JceInputStream(data));
        Com.wupInfo(msg);
        DebugLog.infoWithArgs(TAG, "onSpecialUserEnterMsg, %s", msg.toString());
        // A message whose lUid equals LoginApi.getUid() is not sent on.
        if (msg.lUid != LoginApi.getUid()) {
            ArkUtils.send(new EnterBannerData(msg));
        }
    }

    public static void onSubscribePresenterNotify(byte[] data) {
        SubscribePresenterNotify notify = JceParser.parseJce(data, new SubscribePresenterNotify());
        if (!FP.empty(notify.vFroms)) {
            // Uses ArkUtils.call rather than send, and only when FP.empty(vFroms) is false.
            ArkUtils.call(new MessageClickEvent(notify.vFroms));
        }
    }

    public static void onContributionRankChange(byte[] data) {
        L.debug(TAG, "[onContributionRankChangeNotice]");
        ContributionRankChangeBanner notice = WupHelper.parseJce(data, new ContributionRankChangeBanner());
        if (notice == null) {
            L.error(TAG, "[onContributionRankChangeNotice] parseJce msg return null");
            return;
        }
        NobleLevelInfo tNobleLevel = notice.tNobleLevel;
        // Same rule as onWeekRankChange: attribute type 66 forces level 7.
        if (tNobleLevel != null && tNobleLevel.iAttrType == 66) {
            notice.iNobleLevel = 7;
        }
        ArkUtils.send(new RankBannerWrapper(notice));
    }
}
