/*
 * Describes one WUP call as a KiwiWupFunction built from an H5ActivityInfoReq. It calls
 * getH5ActivityInfo on the ActivityUIServer servant, and each getRspProxy call hands back a new,
 * empty H5ActivityInfoRsp.
 */
package com.duowan.live.live.living.h5activity;

import com.android.volley.VolleyError;
import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public interface H5ActivityWup {

    class GetH5ActivityInfo extends KiwiWupFunction<H5ActivityInfoReq, H5ActivityInfoRsp> {
        /**
         * This is a per-instance public field, not a static constant; getFuncName returns whatever
         * it holds, so changing it changes the called function.
         */
        public String GET_H5_ACTIVITY_INFO = "getH5ActivityInfo";

        public GetH5ActivityInfo(H5ActivityInfoReq req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "ActivityUIServer";
        }

        @Override
        public String getFuncName() {
            return GET_H5_ACTIVITY_INFO;
        }

        @Override
        public void onResponse(H5ActivityInfoRsp response, boolean fromCache) {

        }

        @Override
        public void onError(VolleyError error) {

        }

        @Override
        public H5ActivityInfoRsp getRspProxy() {
            return new H5ActivityInfoRsp();
        }
    }
}
