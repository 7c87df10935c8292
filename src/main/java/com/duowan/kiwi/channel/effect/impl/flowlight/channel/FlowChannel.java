/*
 * One lane of the flow-light area, made of an elevator plus the ViewGroup and FlowLightExecutor
 * that show items in it. execute, queueUp and getExecuteItem are passed straight to that executor.
 * Gravity comes from the item type. trySwap trades two lanes' top margins and positions, so the
 * views move and the priorities follow. It refuses when a type-1 item that is not a DIY pet would
 * land at position 0, or when the first lane holds a DIY pet. Release reverts the executor on this
 * lane's view.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.channel;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.flowlight.executor.FlowLightExecutor;
import com.duowan.kiwi.common.schedule.IActionExecutor;

import org.jetbrains.annotations.NotNull;

import app.core.VipEnterEvent;

public class FlowChannel extends Elevator<FlowItem> {

    public final FlowLightExecutor mExecutor;

    public final ViewGroup mViewGroup;

    public static boolean isDIYPet(FlowItem flowItem) {
        // True only for a VipEnterEvent whose pet has iPetType 2 and more than two mPetDetail
        // entries; a null at any step gives false.
        if (flowItem == null) {
            return false;
        }
        if (flowItem.getItem() instanceof VipEnterEvent) {
            VipEnterEvent vipEnterEvent = (VipEnterEvent) flowItem.getItem();
            if (vipEnterEvent != null && vipEnterEvent.enterNotice != null && vipEnterEvent.enterNotice.petInfo != null
                    && vipEnterEvent.enterNotice.petInfo.iPetType == 2
                    && vipEnterEvent.enterNotice.petInfo.mPetDetail != null
                    && vipEnterEvent.enterNotice.petInfo.mPetDetail.size() > 2) {
                return true;
            }
        }
        return false;
    }

    public FlowChannel(int position, ViewGroup viewGroup, FlowLightExecutor executor) {
        super(position);
        mExecutor = executor;
        mViewGroup = viewGroup;
    }

    @Override
    public int calculateGravity(FlowItem payload) {
        // Example: a type 0 or 3 item of weight 7 gives gravity 7. A DIY pet or a type 4 item
        // gives Integer.MAX_VALUE, other type-1 items give -1, and unknown types give
        // GRAVITY_NONE.
        switch (payload.getType()) {
            case 1:
                if (isDIYPet(payload)) {
                    return Integer.MAX_VALUE;
                }
                return -1;
            case 0:
            case 3:
                return payload.getWeight();
            case 4:
                return Integer.MAX_VALUE;
        }
        return GRAVITY_NONE;
    }

    public void execute(FlowItem payload, IActionExecutor.ExecutorListener<FlowItem> listener) {
        mExecutor.execute(mViewGroup, payload, listener);
    }

    public boolean queueUp(FlowItem flowItem) {
        return mExecutor.queueUp(flowItem);
    }

    public static void swapTopMargin(View view1, View view2) {
        // The casts assume both views have margin params; equal margins return early without a
        // layout request.
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
        int marginTop = lp1.topMargin;
        if (marginTop == lp2.topMargin) {
            return;
        }
        lp1.topMargin = lp2.topMargin;
        lp2.topMargin = marginTop;
        view1.setLayoutParams(lp1);
        view2.setLayoutParams(lp2);
    }

    public static boolean trySwap(FlowChannel flowChannel1, FlowChannel flowChannel2) {
        FlowItem flowItem = flowChannel2.getExecuteItem();
        // Swapping gives channel2's item channel1's position, so a plain type-1 item there may not
        // move to position 0.
        if (flowItem != null && flowItem.getType() == 1 && flowChannel1.getPosition() == 0 && !isDIYPet(flowItem)) {
            return false;
        }
        flowItem = flowChannel1.getExecuteItem();
        if (flowItem != null) {
            // A lane holding a DIY pet never swaps, whichever position it would get.
            if (isDIYPet(flowItem)) {
                return false;
            }
            // This is the mirror check: channel1's type-1 item would take channel2's position, so
            // position 0 is refused.
            if (flowItem.getType() == 1 && flowChannel2.getPosition() == 0) {
                return false;
            }
        }
        // Margins move the views and positions move the priorities; both are swapped together so
        // each view sits where its new floor says.
        swapTopMargin(flowChannel1.mViewGroup, flowChannel2.mViewGroup);
        flowChannel1.swapWith(flowChannel2);
        return true;
    }

    public int getTopMargin() {
        // With no layout params the top margin counts as 0; any other params are assumed to be
        // margin params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mViewGroup.getLayoutParams();
        if (lp != null) {
            return lp.topMargin;
        }
        return 0;
    }

    public int getHeight() {
        // 不包括margin
        return mViewGroup.getHeight();
    }

    private void swapWith(@NotNull FlowChannel other) {
        // Only positions are exchanged; each lane keeps its view, executor and gravity.
        int swapPositionTemp = other.getPosition();
        other.setPosition(this.getPosition());
        this.setPosition(swapPositionTemp);
    }

    public FlowItem getExecuteItem() {
        return mExecutor.getExecuteItem();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // After the base release, the executor undoes its work on this lane's view.
        mExecutor.revert(mViewGroup);
    }
}
