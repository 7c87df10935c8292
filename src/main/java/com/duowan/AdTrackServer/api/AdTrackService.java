/*
 * Declares the remote calls of the "adui" servant over the Wup protocol, matching
 * AdReportTrackService method for method except that it has no landingClick. AdTrackServiceProxy
 * calls it whenever its isReportUI flag is false; requests go out under "tReq" (the log request
 * under "tRep") and each reply is read as a TrackRsp from "tRsp".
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
 * Any servant name other than the exact string "ad_report", including this "adui", makes
 * AdTrackServiceProxy.isReportUI return false, so a flag taken from that check sends the call to
 * this interface.
 */
@NSApi(WupProtocol.class)
@WupServant("adui")
public interface AdTrackService {
    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> impression(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> click(@WupReq("tReq") ClickReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> landingImpression(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementClick(@WupReq("tReq") ClickReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementImpression(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> close(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> play(@WupReq("tReq") PlayReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> elementClose(@WupReq("tReq") TrackReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> conversion(@WupReq("tReq") ConversionReq param);

    @WupRsp(classes = TrackRsp.class, keys = "tRsp")
    NSCall<TrackRsp> log(@WupReq("tRep") LogReq param);
}
