/*
 * Declares the getBadgeConfigInfo WUP call. It targets servant "revenueui" and function
 * "getBadgeConfigInfo", and its response type is BadgeConfigInfoRsp.
 */
package com.dallevex;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BadgeConfigInfoReq;
import com.duowan.HUYA.BadgeConfigInfoRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public interface NobleWupInterface {
    public static class getBadgeConfigInfo extends KiwiWupFunction<BadgeConfigInfoReq, BadgeConfigInfoRsp> {
        /**
         * These are instance fields, not constants; getServantName and getFuncName return whatever
         * values they hold.
         */
        public String REVENUE_SERVANT_NAME = "revenueui";
        public String GET_BADGE_CONFIG_INFO = "getBadgeConfigInfo";

        public getBadgeConfigInfo(BadgeConfigInfoReq request) {
            super(request);
        }

        @Override
        public BadgeConfigInfoRsp getRspProxy() {
            // Returns a new, empty response object on every call.
            return new BadgeConfigInfoRsp();
        }

        @Override
        public String getFuncName() {
            return GET_BADGE_CONFIG_INFO;
        }

        @Override
        public String getServantName() {
            return REVENUE_SERVANT_NAME;
        }

        @Override
        public void onError(VolleyError error) {

        }

        @Override
        public void onResponse(BadgeConfigInfoRsp response, boolean fromCache) {

        }
    }
}
