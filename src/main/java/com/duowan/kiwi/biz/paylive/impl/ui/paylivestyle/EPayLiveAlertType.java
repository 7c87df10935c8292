/*
 * Four alert kinds; each alert child returns one from getAlertType.
 */
package com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle;

public enum EPayLiveAlertType {
    GOLD_BEAN, COUPON, ERROR, NO_LOGIN,
}
