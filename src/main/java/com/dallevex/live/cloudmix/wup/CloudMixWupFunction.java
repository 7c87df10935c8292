/*
 * Builds WUP requests for the cloud mix call. The abstract base encodes a request into a UniPacket
 * stamped with a request id from a counter shared by every instance. The nested CloudMix supplies
 * the mediaui servant name, the cloudMixReq function name and an empty CloudMixRsp as the response
 * object. Errors and responses are ignored at this level.
 */
package com.dallevex.live.cloudmix.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.CloudMixReq;
import com.duowan.HUYA.CloudMixRsp;
import com.duowan.jce.wup.UniPacket;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

import java.util.concurrent.atomic.AtomicLong;

public abstract  class CloudMixWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {
    public static String MEDIAUI_SERVANT_NAME = "mediaui";
    public static String CLOUD_MIX_REQ = "cloudMixReq";
    /**
     * Static, so every request built in the process draws its id from this one counter.
     */
    public static AtomicLong mAtomicLong = new AtomicLong(0);

    public CloudMixWupFunction(Req req) {
        super(req);
    }

    @Override
    public byte[] encodeBody() {
        return getUniPacketBody().encode();
    }

    public UniPacket getUniPacketBody() {
        // Resets once the counter passes Integer.MAX_VALUE, so the int cast below stays
        // non-negative: after an id of 2147483647 the counter reads 2147483648, and the next call
        // starts again at 0.
        if (mAtomicLong.get() > Integer.MAX_VALUE) {
            mAtomicLong.set(0);
        }
        UniPacket uniPacket = parseRequestToUniPacket(getRequest());
        uniPacket.setRequestId((int) mAtomicLong.getAndIncrement());
        return uniPacket;
    }

    @Override
    public void onError(VolleyError e) {

    }

    @Override
    public void onResponse(Rsp rsp, boolean b) {

    }

    public static class CloudMix extends CloudMixWupFunction<CloudMixReq, CloudMixRsp> {


        public CloudMix(CloudMixReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return CLOUD_MIX_REQ ;
        }

        @Override
        public String getServantName() {
            return MEDIAUI_SERVANT_NAME;
        }

        @Override
        public CloudMixRsp getRspProxy() {
            return new CloudMixRsp();
        }
    }

}
