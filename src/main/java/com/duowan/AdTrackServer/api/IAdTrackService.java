/*
 * Contract implemented by AdTrackServiceProxy, letting a caller send any tracking event and choose
 * the destination servant with a single boolean rather than holding both remote interfaces.
 */
package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupReq;

public interface IAdTrackService {

    /**
     * An isReportUI of true targets the ad_report servant and false the adui servant; the
     * annotated request is the only value passed on to the remote call.
     */
    NSCall<TrackRsp> click(boolean isReportUI, @WupReq("tReq") ClickReq param);

    NSCall<TrackRsp> close(boolean isReportUI, @WupReq("tReq") TrackReq param);

    NSCall<TrackRsp> conversion(boolean isReportUI, @WupReq("tReq") ConversionReq param);

    NSCall<TrackRsp> elementClick(boolean isReportUI, @WupReq("tReq") ClickReq param);

    NSCall<TrackRsp> elementClose(boolean isReportUI, @WupReq("tReq") TrackReq param);

    NSCall<TrackRsp> elementImpression(boolean isReportUI, @WupReq("tReq") TrackReq param);

    NSCall<TrackRsp> impression(boolean isReportUI, @WupReq("tReq") TrackReq param);

    /**
     * No flag here, since this event is declared only by the ad_report servant.
     */
    NSCall<TrackRsp> landingClick(@WupReq("tReq") ClickReq param);

    NSCall<TrackRsp> landingImpression(boolean isReportUI, @WupReq("tReq") TrackReq param);

    NSCall<TrackRsp> log(boolean isReportUI, @WupReq("tRep") LogReq param);

    NSCall<TrackRsp> play(boolean isReportUI, @WupReq("tReq") PlayReq param);
}
