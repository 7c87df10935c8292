/*
 * Declares how the pay-live UI opens its coupon panel from two coupon lists, one usable and one
 * not, under a title, with an onlyCanUse flag.
 */
package com.duowan.kiwi.biz.paylive;

import android.app.Activity;

import com.duowan.HUYA.PayLiveRoomUserCoupon;

import java.util.ArrayList;

/**
 * Returned by IPayLiveComponent.getUI: opens the coupon panel.
 */
public interface IPayLiveUI {

    void showCouponPanel(Activity activity, int container, ArrayList<PayLiveRoomUserCoupon> canUseCoupon, ArrayList<PayLiveRoomUserCoupon> noUseCoupon, String titleName, boolean onlyCanUse);
}
