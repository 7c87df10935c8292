/*
 * Declares the remote calls of the "ad_report" servant over the Wup protocol, where each method
 * sends one tracking request and yields an NSCall whose TrackRsp is read from the "tRsp" key.
 * AdTrackServiceProxy gets this interface through NS.get whenever its isReportUI flag is true, and
 * always for landingClick.
 */
package com.duowan.AdTrackServer.api;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The servant name here equals AdTrackServiceProxy.REPORT_UI, which isReportUI compares against,
 * so renaming one without the other makes callers that use isReportUI route this servant's traffic
 * to AdTrackService instead.
 */
@NSApi(WupProtocol.class)
@WupServant("ad_report")
public interface AdReportTrackService {
    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> impression(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> click(@WupReq("tReq") ClickReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> landingImpression(@WupReq("tReq") TrackReq param);

    /**
     * Declared only on this interface and not on AdTrackService, which is why the proxy's
     * landingClick takes no flag and cannot be routed to the adui servant.
     */
    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> landingClick(@WupReq("tReq") ClickReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> play(@WupReq("tReq") PlayReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementClick(@WupReq("tReq") ClickReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementImpression(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> close(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementPlay(@WupReq("tReq") PlayReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementClose(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> conversion(@WupReq("tReq") ConversionReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> log(@WupReq("tRep") LogReq param);
}
