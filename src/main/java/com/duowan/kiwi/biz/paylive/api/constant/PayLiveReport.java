/*
 * Holds the string keys for reporting pay-live events. They cover the pay page, its pay and login
 * clicks, pay results, and coupon list views and clicks. The event keys are slash-separated paths.
 * ROOM and COUPONID are single words without slashes.
 */
package com.duowan.kiwi.biz.paylive.api.constant;

public interface PayLiveReport {
    String ROOM = "room";
    String SHOW_PAGE = "pageview/payview/page";
    //点击页面支付按钮
    String CLICK_PAY_PAGE_VIEW = "click/payview/page_pay";
    //点击倒计时区域支付
    String CLICK_PAY_COUNT_DOWN = "click/payview/time_pay";
    //点击登录按钮
    String CLICK_LOGIN = "pageview/payview/login";
    //支付成功
    String RESULT_PAGE_SUCCESS = "pageview/payview/succ_pay";
    //支付失败
    String RESULT_PAGE_FAILURE = "pageview/payview/fail_pay";

    String COUPONID = "couponid";

    /**
     * The usr keys follow the pattern usr/action/target/roompay, where the action is pageshow or
     * click.
     */
    String USR_PAGESHOW_MYCOUPONLIST_ROOMPAY = "usr/pageshow/mycouponlist/roompay";

    String USR_PAGESHOW_USABLECOUPONLIST_ROOMPAY = "usr/pageshow/usablecouponlist/roompay";

    String USR_CLICK_USECOUPON_ROOMPAY = "usr/click/usecoupon/roompay";

    String USR_CLICK_USABLECOUPONLISTUSEBUTTON_ROOMPAY = "usr/click/usablecouponlistusebutton/roompay";

    String USR_CLICK_MYCOUPON_ROOMPAY = "usr/click/mycoupon/roompay";

    String USR_CLICK_MYCOUPONLISTUSEBUTTON_ROOMPAY = "usr/click/mycouponlistusebutton/roompay";

    String USR_PAGESHOW_USECOUPONSUCCESS_ROOMPAY = "usr/pageshow/usecouponsuccess/roompay";

    String USR_PAGESHOW_USECOUPONFALSE_ROOMPAY = "usr/pageshow/usecouponfalse/roompay";
}
