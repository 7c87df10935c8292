/*
 * Event payload classes for the pay-live feature. RefreshPayLiveRsp has no fields, so only its
 * type carries meaning. ShowCouponsPanelReq bundles the usable and unusable coupon lists, a panel
 * title, and a flag that limits the panel to the usable list.
 */
package com.duowan.kiwi.biz.paylive.api.event;

import com.duowan.HUYA.PayLiveRoomUserCoupon;

import java.util.ArrayList;

public class PayLiveEvent {

    public static final class RefreshPayLiveRsp {
    }

    /**
     * 显示优惠券面板
     */
    public static final class ShowCouponsPanelReq {
        public ArrayList<PayLiveRoomUserCoupon> canUseCoupon;
        public ArrayList<PayLiveRoomUserCoupon> noUseCoupon;
        // 面板标题
        public String titleName;
        // 是否只展示可用列表
        public boolean isOnlyCanUseMode;

        /**
         * Stores the given list references as they are, so later changes to either list show
         * through in this request.
         */
        public ShowCouponsPanelReq(ArrayList<PayLiveRoomUserCoupon> canUseCoupon, ArrayList<PayLiveRoomUserCoupon> noUseCoupon, String titleName, boolean isOnlyCanUseMode) {
            this.canUseCoupon = canUseCoupon;
            this.noUseCoupon = noUseCoupon;
            this.titleName = titleName;
            this.isOnlyCanUseMode = isOnlyCanUseMode;
        }
    }

}
