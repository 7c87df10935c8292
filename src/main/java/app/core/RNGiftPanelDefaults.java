/*
 * Static default for the delegate's getCurrentOrderSkill, which returns false and never settles
 * the promise.
 */
package app.core;

import com.duowan.kiwi.props.hybrid.react.HYRNGiftPanel;
import com.facebook.react.bridge.Promise;

public final class RNGiftPanelDefaults {

    public static boolean $default$getCurrentOrderSkill(HYRNGiftPanel.RNGiftPanelDelegate rnGiftPanelDelegate, Promise promise) {
        return false;
    }
}
