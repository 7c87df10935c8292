/*
 * Picks the pay-live alert child view for a target type, reusing the previous child when its type
 * already matches. Otherwise the previous child is unbound, and a new child is created for
 * GOLD_BEAN, COUPON or NO_LOGIN, with any other type falling back to an error child. Whichever
 * child is returned has had bindRoomInfo called on it.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.AbstractPayLiveAlertChild;
import com.duowan.kiwi.biz.paylive.impl.ui.paylivestyle.EPayLiveAlertType;

/**
 * 付费直播阴影内容工厂
 */
public class PayLiveAlertFactory {

    /**
     * 获取付费直播阴影内容对象
     *
     * @param content      付费直播阴影内容的父布局
     * @param keyboardShade 键盘弹起时，阴影部分的布局
     * @param preChild     之前使用过的阴影内容对象，如果存在，则复用
     * @param targetType   本次需要使用的阴影内容布局类型
     */
    public static AbstractPayLiveAlertChild obtainAlertChild(ViewGroup content, View keyboardShade, AbstractPayLiveAlertChild preChild, EPayLiveAlertType targetType) {
        if (preChild != null) {
            if (preChild.getAlertType() == targetType) {
                // A reused child is bound again, so callers get a bound child on every path.
                preChild.bindRoomInfo();
                return preChild;
            } else {
                // The replaced child is unbound first, so only the returned child stays bound.
                preChild.unbindRoomInfo();
            }
        }
        AbstractPayLiveAlertChild child = null;
        switch (targetType) {
            case GOLD_BEAN:
                child = new GoldBeanAlertChild(content, keyboardShade);
                break;
            case COUPON:
                child = new PayLiveCouponAlert(content, keyboardShade);
                break;
            case NO_LOGIN:
                child = new NoLoginPayLiveAlert(content, keyboardShade);
                break;
            default:
                child = new PayLiveErrorChild(content, keyboardShade);
                break;
        }
        child.bindRoomInfo();
        return child;
    }
}
