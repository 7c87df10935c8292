/*
 * Static helpers over responses stored in IntegralProperties. Setters store the task and entrance
 * responses, and getters read them back. The has-checks and isLivePreEntryExist turn those
 * responses into yes/no decisions about whether an entry should show. openIntegralEntry then opens
 * the integral activity through a mini-program or a web page and reports the open for the given
 * scene. The integral response passes through a switch that can hide it entirely.
 */
package com.dallevex.live.anchor.integral;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ActTask.GetProfileRecommendTaskListResp;
import com.duowan.ActTask.TActOuterTaskInfo;
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoRsp;
import com.duowan.HUYA.HuYiCardBriefInfo;
import com.duowan.HUYA.ScoreExchangeNoticeRsp;
import com.duowan.auk.util.L;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.live.anchor.integral.data.IntegralProperties;
import com.dallevex.live.hyext.api.IReactService;

import java.util.ArrayList;
import java.util.Map;

import app.core.ScoreExchangeReporter;
import app.core.ServiceCenter;

/**
 * NOTE:积累系统辅助类
 */
public class IntegralHelper {

    public interface INDEX {
    }

    /**
     * get huyi entrance info rsp
     *
     * @return GetPresenterHuYiEntranceInfoRsp rsp
     */
    public static GetPresenterHuYiEntranceInfoRsp getHuyiEntranceInfo() {
        return IntegralProperties.huyiEntranceRsp.get();
    }

    /**
     * get anchor task rsp
     *
     * @return GetProfileRecommendTaskListResp rsp
     */
    public static GetProfileRecommendTaskListResp getAnchorTaskRsp() {
        return IntegralProperties.anchorTaskRsp.get();
    }

    /**
     * get integral rsp
     *
     * @return ScoreExchangeNoticeRsp rsp
     */
    public static ScoreExchangeNoticeRsp getIntegralRsp() {
        // When the switch is off, null is returned even if a response is stored.
        // isLivePreEntryExist and openIntegralEntry then behave as if there were no activity.
        if (!IntegralProperties.enableIntegralShow.get()) {
            return null;
        }
        return IntegralProperties.integralRsp.get();
    }

    /**
     * if has anchor ask
     *
     * @return true or false
     */
    public static boolean hasAnchorTask() {
        // A null response, a null list and an empty list all give false; only a list with at least
        // one task gives true.
        boolean hasAnchorTask = false;
        GetProfileRecommendTaskListResp anchorTaskRsp = IntegralHelper.getAnchorTaskRsp();
        if (anchorTaskRsp != null) {
            ArrayList<TActOuterTaskInfo> userTaskList = anchorTaskRsp.userTaskList;
            if (userTaskList != null) {
                hasAnchorTask = userTaskList.size() > 0;
            }
        }
        return hasAnchorTask;
    }

    /**
     * if has huyi entrance
     *
     * @return true or false
     */
    public static boolean hasHuyiEntrance() {
        // Same rule as hasAnchorTask, applied to the card map: only a non-empty map counts as an
        // entrance.
        boolean hasHuyiEntrance = false;
        GetPresenterHuYiEntranceInfoRsp huyiRsp = IntegralHelper.getHuyiEntranceInfo();
        if (huyiRsp != null) {
            Map<String, HuYiCardBriefInfo> briefInfoMap = huyiRsp.mpCardId2BriefInfo;
            if (briefInfoMap != null) {
                hasHuyiEntrance = briefInfoMap.size() > 0;
            }
        }
        return hasHuyiEntrance;
    }

    /**
     * 判断直播前直播间积分活动
     *
     * @return true  exist
     */
    public static boolean isLivePreEntryExist() {
        // Needs a non-empty living-entry title plus at least one target, either a mini-program or
        // a jump URL. For example, a title with an empty mini-program and a non-empty URL returns
        // true. The same title with both targets empty returns false.
        final ScoreExchangeNoticeRsp rsp = IntegralHelper.getIntegralRsp();
        if (rsp == null) {
            L.warn("IntegralHelper", "isLivePreEntryExist rsp = null");
            return false;
        }
        if (TextUtils.isEmpty(rsp.sLivingEntryTitle)) {
            L.warn("IntegralHelper", "isLivePreEntryExist sLivingEntryTitle empty");
            return false;
        }
        if (TextUtils.isEmpty(rsp.sSmallTools) && TextUtils.isEmpty(rsp.sJumpUrl)) {
            L.warn("IntegralHelper", "isLivingEntryExist sSmallTools sJumpUrl empty");
            return false;
        }
        return true;
    }

    /**
     * open integral entry
     *
     * @param activity    fragment activity
     * @param entryScene  ent open scene
     */
    public static void openIntegralEntry(FragmentActivity activity, int entryScene) {
        // A missing or switched-off response returns here, before any reporting.
        final ScoreExchangeNoticeRsp rsp = IntegralHelper.getIntegralRsp();
        if (rsp == null) {
            return;
        }
        // The mini-program wins when both are set; the web page opens only when sSmallTools is
        // empty. If both are empty nothing opens, but the scene is still reported below.
        if (!TextUtils.isEmpty(rsp.sSmallTools)) { //优先小程序
            IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
            if (service != null) {
                // The last three flags depend on the scene. Scene 1 passes (true, false, false,
                // true) after the id, and every other scene passes (true, true, false, false). If
                // the service is missing, the call is skipped silently.
                service.getGlobalExtManager().openGlobalExtTransparent(activity.getSupportFragmentManager(),
                        rsp.sSmallTools, true, entryScene != 1,
                        false, entryScene == 1);
            }
        } else if (!TextUtils.isEmpty(rsp.sJumpUrl)) {
            IWebViewService webViewService = ServiceCenter.getInstance().getService(IWebViewService.class);
            if (webViewService != null) {
                webViewService.openWebViewActivity(activity, rsp.sJumpUrl, true);
            }
        }
        // Scenes 0, 1 and 2 report live-end, live and pre-live opens; any other value reports
        // nothing. Reporting runs even when no service was found to open the entry.
        switch (entryScene) {
            case 0:
                ScoreExchangeReporter.reportScoreExchangeLiveEnd();
                break;
            case 1:
                ScoreExchangeReporter.reportScoreExchangeLive();
                break;
            case 2:
                ScoreExchangeReporter.reportScoreExchangeLivePre();
                break;
            default:
                //nothing to do
                break;
        }
    }

    /**
     * set anchor task rsp
     *
     * @param rsp rsp to set
     */
    public static void setAnchorTaskRsp(GetProfileRecommendTaskListResp rsp) {
        // Overwrites the stored response that getAnchorTaskRsp and hasAnchorTask read.
        IntegralProperties.anchorTaskRsp.set(rsp);
    }

    /**
     * set huyi entrance rsp
     *
     * @param rsp rsp to set
     */
    public static void setHuyiEntranceRsp(GetPresenterHuYiEntranceInfoRsp rsp) {
        // Overwrites the stored response that getHuyiEntranceInfo and hasHuyiEntrance read.
        IntegralProperties.huyiEntranceRsp.set(rsp);
    }
}
