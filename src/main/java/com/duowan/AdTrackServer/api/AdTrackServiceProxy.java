/*
 * Routes each tracking call to one of the two servant interfaces, chosen per call by a boolean
 * flag: true sends it to AdReportTrackService ("ad_report") and false to AdTrackService ("adui").
 * A caller can derive the flag from a servant name with isReportUI and then pass it into any
 * IAdTrackService method. The proxy keeps no per-instance state and resolves its target through
 * NS.get on each call, and landingClick always goes to AdReportTrackService.
 */
package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;

public class AdTrackServiceProxy implements IAdTrackService {
    /**
     * Servant name that isReportUI matches against; because it is public, static and not final,
     * reassigning it changes the result of every later isReportUI call in the process.
     */
    public static String REPORT_UI = "ad_report";
    /**
     * Exact, case-sensitive comparison: "ad_report" gives true, while "adui" or "AD_REPORT" give
     * false, and a null servant throws NullPointerException because equals is called on it.
     */
    public static boolean isReportUI(String servant) {
        return servant.equals(REPORT_UI);
    }

    @Override
    public NSCall<TrackRsp> click(boolean isReportUI, ClickReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).click(param);
        } else {
            return NS.get(AdTrackService.class).click(param);
        }
    }

    @Override
    public NSCall<TrackRsp> close(boolean isReportUI, TrackReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).close(param);
        } else {
            return NS.get(AdTrackService.class).close(param);
        }
    }

    @Override
    public NSCall<TrackRsp> conversion(boolean isReportUI, ConversionReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).conversion(param);
        } else {
            return NS.get(AdTrackService.class).conversion(param);
        }
    }

    @Override
    public NSCall<TrackRsp> elementClick(boolean isReportUI, ClickReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).elementClick(param);
        } else {
            return NS.get(AdTrackService.class).elementClick(param);
        }
    }

    @Override
    public NSCall<TrackRsp> elementClose(boolean isReportUI, TrackReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).elementClose(param);
        } else {
            return NS.get(AdTrackService.class).elementClose(param);
        }
    }

    @Override
    public NSCall<TrackRsp> elementImpression(boolean isReportUI, TrackReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).elementImpression(param);
        } else {
            return NS.get(AdTrackService.class).elementImpression(param);
        }
    }

    @Override
    public NSCall<TrackRsp> impression(boolean isReportUI, TrackReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).impression(param);
        } else {
            return NS.get(AdTrackService.class).impression(param);
        }
    }

    @Override
    public NSCall<TrackRsp> landingClick(ClickReq param) {
        // 只有 ad_report 服务提供 landingClick
        return NS.get(AdReportTrackService.class).landingClick(param);
    }

    @Override
    public NSCall<TrackRsp> landingImpression(boolean isReportUI, TrackReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).landingImpression(param);
        } else {
            return NS.get(AdTrackService.class).landingImpression(param);
        }
    }

    @Override
    public NSCall<TrackRsp> log(boolean isReportUI, LogReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).log(param);
        } else {
            return NS.get(AdTrackService.class).log(param);
        }
    }

    @Override
    public NSCall<TrackRsp> play(boolean isReportUI, PlayReq param) {
        if (isReportUI) {
            return NS.get(AdReportTrackService.class).play(param);
        } else {
            return NS.get(AdTrackService.class).play(param);
        }
    }
}
