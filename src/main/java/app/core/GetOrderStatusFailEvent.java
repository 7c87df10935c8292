package app.core;

import androidx.annotation.Nullable;

/**
 * 文本持有器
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
