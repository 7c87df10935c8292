package app.core;

import androidx.annotation.Nullable;

/**
 * Event read by RechargeHuyaPresenter when an order status query fails; a non-empty text is
 * shown instead of the default failure message.
 */

public class GetOrderStatusFailEvent {

    /**
     * Null is allowed; the constructor does no check.
     */
    @Nullable
    public final String text;

    public GetOrderStatusFailEvent(String text) {
        this.text = text;
    }


}
