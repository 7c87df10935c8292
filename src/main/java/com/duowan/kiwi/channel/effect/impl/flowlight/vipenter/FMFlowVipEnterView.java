/*
 * Reuses the flow VIP entry card unchanged, adding no behavior of its own.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.vipenter;

import android.content.Context;

public class FMFlowVipEnterView extends FlowVipEnterView {
    public FMFlowVipEnterView(Context context) {
        super(context);
    }
}
