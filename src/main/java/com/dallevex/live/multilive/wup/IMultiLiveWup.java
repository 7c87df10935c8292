/*
 * Declares two remote calls that each return an Observable of their response. The annotations bind
 * a peer-to-peer send to SERVER_NAME and a GUID-based delivery to the livedeliver servant.
 */
package com.dallevex.live.multilive.wup;

import com.duowan.HUYA.ClientP2PSendMessageReq;
import com.duowan.HUYA.ClientP2PSendMessageRsp;
import com.duowan.HUYA.DeliverByGuidsFromClientReq;
import com.duowan.HUYA.DeliverByGuidsFromClientRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IMultiLiveWup {
    String SERVER_NAME = "huyauserui";

    @WupFunc(servant = SERVER_NAME, value = "clientP2PSendMessage")
    Observable<ClientP2PSendMessageRsp> clientP2PSendMessage(ClientP2PSendMessageReq clientP2PSendMessageReq);

    @WupFunc(servant = "livedeliver", value = "deliverByGuidsFromClient")
    Observable<DeliverByGuidsFromClientRsp> deliverByGuidsFromClient(DeliverByGuidsFromClientReq deliverByGuidsFromClientReq);
}
