/*
 * Creates the flow-light views for this executor according to the view type. Type 0 builds a gift
 * view, type 1 builds a VIP-enter view wired to the executor's texture views, and every other type
 * is delegated to the parent executor. The two local views get their layout params from
 * createLayoutParam.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.common.view.IViewFlow;
import com.duowan.kiwi.channel.effect.impl.flowlight.executor.FlowLightExecutor;
import com.duowan.kiwi.channel.effect.impl.flowlight.giftflow.FMFlowGiftView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.FMFlowVipEnterView;

public class FMFlowExecutor extends FlowLightExecutor {
    @NonNull
    @Override
    public IViewFlow<FlowItem> createFlowView(Context context, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            FMFlowGiftView view = new FMFlowGiftView(context);
            view.setLayoutParams(createLayoutParam());
            return view;
        } else if (viewType == 1) {
            FMFlowVipEnterView enterView = new FMFlowVipEnterView(context);
            // The effect texture view is set unconditionally, while the DIY mounts view is set
            // only when it exists.
            enterView.setEffectTextureView(this.mEffectTextureView);
            if (this.mDIYMountsTextureView != null) {
                enterView.setDIYMountsEffectTextureView(this.mDIYMountsTextureView);
            }

            enterView.setLayoutParams(this.createLayoutParam());
            return enterView;
        } else {
            return super.createFlowView(context, parent, viewType);
        }
    }
}
