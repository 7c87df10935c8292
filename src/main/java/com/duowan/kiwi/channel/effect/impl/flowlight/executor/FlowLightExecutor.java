/*
 * Builds and runs the flow banners for FlowItems, keeping at most one tracked view per item type.
 * execute calls createGiftFlow, which makes the view for the type with createFlowView, inserts it
 * at index 0 of the container and records it in mMap. It then starts the view with a listener
 * that, on end, clears mFlowItem, detaches the view and calls onExecuteEnd. Type 1 items also
 * borrow effect texture views from the parent FlowContainer, shown when the item starts and hidden
 * and dropped when it ends. queueUp lets a matching gift item update the running view instead of
 * queueing, and revert cancels and detaches every tracked view.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.executor;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.accompany.skill.TextViewStyleKt;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.channel.effect.api.base.AnimationItem;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.api.widget.EffectContainer;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.channel.effect.impl.common.view.IViewFlow;
import com.duowan.kiwi.channel.effect.impl.flowlight.fansenter.FlowFmFansEnterView;
import com.duowan.kiwi.channel.effect.impl.flowlight.giftflow.GameFlowGiftView;
import com.duowan.kiwi.channel.effect.impl.flowlight.order.FlowOrderView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.FlowVipEnterView;
import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;
import com.duowan.kiwi.common.schedule.executor.CallableExecutor;
import com.duowan.kiwi.noble.api.INobleComponent;

import org.jetbrains.annotations.NotNull;

import app.core.GiftMessage2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FlowLightExecutor extends CallableExecutor<ViewGroup, FlowItem> {

    public static final String TAG = "FlowLightExecutor";

    public static final String TEST_TAG = "TEST_TAG";

    public SparseArray<IViewFlow<FlowItem>> mMap = new SparseArray<>();

    public EffectTextureView mEffectTextureView;

    public EffectTextureView mDIYMountsTextureView;

    public FlowItem mFlowItem;

    @NotNull
    private IViewFlow<FlowItem> createGiftFlow(ViewGroup container, int type) {
        // The texture views are fetched only while mEffectTextureView is null, and hideTextureView
        // nulls both references, so each type 1 item after an ended one fetches them from the
        // container again. They are fetched only when the noble component supports pet animation;
        // otherwise FlowVipEnterView receives a null effect view.
        if (type == 1 && mEffectTextureView == null) {
            if (ServiceCenter2.getService(INobleComponent.class).getModule().isSupportNoblePetAnimation()) {
                // The container's parent must be a FlowContainer, or this cast throws
                // ClassCastException.
                EffectContainer textureContainer = ((FlowContainer) container.getParent()).getTextureContainer();
                mEffectTextureView = textureContainer.getEffectView();
                textureContainer.setBottomAlignWith(container);//让textureContainer跟着flowItem在一个整体底部对齐

                EffectContainer diyTextureContainer = ((FlowContainer) container.getParent()).getDIYTextureContainer();
                // The DIY container may be absent; mDIYMountsTextureView then stays null and
                // createFlowView skips setting it.
                if (diyTextureContainer != null) {
                    mDIYMountsTextureView = diyTextureContainer.getEffectView();
                }
            }
        }
        IViewFlow<FlowItem> view = createFlowView(container.getContext(), container, type);
        // Index 0 puts the new banner first among the container's children, so it is drawn beneath
        // views already present.
        container.addView(view.getView(), 0);
        // put replaces any earlier entry for the same type, which is how mMap keeps one view per
        // type.
        mMap.put(type, view);
        return view;
    }


    private void removeView(FlowItem target) {
        if (target.getType() == 1) {
            KLog.info(TEST_TAG,"[removeView]");
        }
        // The view is looked up by the item's type and its map entry is removed before detaching.
        // If revert already cleared the map, the lookup yields null and nothing is detached.
        IViewFlow<FlowItem> targetView = mMap.get(target.getType());
        mMap.remove(target.getType());
        if (targetView != null) {
            ViewInflater.removeFromParent(targetView.getView());
            if (target.getType() == 1) {
                KLog.info(TEST_TAG,"[removeView] real remove");
            }
        }
    }

    private void hideTextureView() {
        if (mEffectTextureView != null) {
            // The views are made transparent, stopped and made invisible, then forgotten, so the
            // next type 1 item has to fetch them again in createGiftFlow.
            mEffectTextureView.setAlpha(0f);
            mEffectTextureView.cancel();
            mEffectTextureView.setVisibility(View.INVISIBLE);
        }
        mEffectTextureView = null;

        if (mDIYMountsTextureView != null) {
            mDIYMountsTextureView.setAlpha(0.0f);
            mDIYMountsTextureView.cancel();
            mDIYMountsTextureView.setVisibility(View.INVISIBLE);
        }
        mDIYMountsTextureView = null;
    }

    private void showTextureView() {
        if (mEffectTextureView != null) {
            mEffectTextureView.setAlpha(1.0f);
            mEffectTextureView.setVisibility(View.VISIBLE);
        }

        if (mDIYMountsTextureView != null) {
            mDIYMountsTextureView.setAlpha(1.0f);
            mDIYMountsTextureView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public IViewFlow<FlowItem> createFlowView(Context context, ViewGroup container, int type) {
        IViewFlow<FlowItem> viewFlow = null;
        // Types 4, 1, 0 and 3 each get their own view class. Any other type is reported as an
        // IllegalArgumentException through ArkUtils.crashIfDebug.
        switch (type) {
            case 4:
                viewFlow = new FlowFmFansEnterView(context);
                break;
            case 1:
                FlowVipEnterView flowVipEnterView = new FlowVipEnterView(context);
                // This hands over whatever createGiftFlow fetched, which can be null when pet
                // animation is unsupported.
                flowVipEnterView.setEffectTextureView(mEffectTextureView);
                if (mDIYMountsTextureView != null) {
                    flowVipEnterView.setDIYMountsEffectTextureView(mDIYMountsTextureView);
                }
                flowVipEnterView.setLayoutParams(createLayoutParam());
                viewFlow = flowVipEnterView;
                break;
            case 0:
                GameFlowGiftView gameFlowGiftView = new GameFlowGiftView(context);
                gameFlowGiftView.setLayoutParams(createLayoutParam());
                viewFlow = gameFlowGiftView;
                break;
            case 3:
                viewFlow = new FlowOrderView(context, container);
                break;
            default:
                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("unrecognized flow item type"));
        }
        return viewFlow;
    }

    /**
     * @return layout param;
     */
    public ViewGroup.LayoutParams createLayoutParam() {
        // This is used for the type 1 and type 0 views: they fill the container and are centred
        // vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    public FlowItem getExecuteItem() {
        return mFlowItem;
    }

    /**
     * Returns true only when the target was merged into the running banner, so the caller need not
     * run it separately. Example: gift A of type 0 is running and its view is still working; a new
     * type 0 item for gift A updates that view and returns true. Nothing running, a different
     * type, a non-zero type, a different gift or an idle view each return false.
     */
    public boolean queueUp(@NotNull FlowItem target) {
        AnimationItem runningItem = mFlowItem;
        if (runningItem == null || runningItem.getType() != target.getType()) {
            return false;
        }
        if (target.getType() != 0) {
            return false;
        }
        // Type 0 items are cast to GiftMessage2 here, so their payload must be a GiftMessage2.
        GiftMessage2 item = (GiftMessage2) target.getItem();
        GiftMessage2 flowItem = (GiftMessage2) mFlowItem.getItem();
        if (!flowItem.isSameGift(item)) {
            return false;
        }
        IViewFlow<FlowItem> view = mMap.get(mFlowItem.getType());
        if (view.isWorking()) {
            view.update(target);
            return true;
        }
        return false;
    }

    @Override
    public void execute(ViewGroup container, @NonNull final FlowItem target, final IActionExecutor.ExecutorListener<FlowItem> listener) {
        Activity tryGetActivity = TextViewStyleKt.tryGetActivity(container.getContext());
        // A context that yields no Activity still proceeds; only a destroyed Activity stops the
        // run, and then the listener is never notified.
        if (tryGetActivity != null && tryGetActivity.isDestroyed()) {
            return;
        }
        IViewFlow<FlowItem> targetView = createGiftFlow(container, target.getType());

        targetView.start(target, new IAssembleWorker.WorkerListener<FlowItem>() {
            @Override
            public void onWorkStart(FlowItem item) {
                if (item != null && item.getType() == 1) {
                    KLog.info(TEST_TAG,"onAnimStart");
                    showTextureView();
                }
            }

            @Override
            public void onWorkEnd(FlowItem item) {
                // Texture views are hidden only for type 1 items, which mirrors the show in
                // onWorkStart.
                if (item != null && item.getType() == 1) {
                    KLog.info(TEST_TAG,"onAnimEnd");
                    hideTextureView();
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onWorkEnd]");
                }
                // mFlowItem is cleared before the view is removed and the end is reported, so
                // queueUp cannot merge a new item into a banner that has already finished.
                mFlowItem = null;
                // This uses the captured target rather than the callback's item, so the view
                // registered for this execution's type is the one removed.
                removeView(target);
                listener.onExecuteEnd(target);
            }
        });
        // The running item is recorded after start is called, and onExecuteStart then tells the
        // scheduler. The texture views are shown here as well as in onWorkStart.
        mFlowItem = target;
        listener.onExecuteStart(target);
        if (target.getType() == 1) {
            KLog.info(TEST_TAG,"startAnim");
            showTextureView();
        }
    }

    @Override
    public void revert(ViewGroup container) {
        mFlowItem = null;
        // Each tracked view is cancelled and detached before the map is emptied, and the texture
        // views are hidden last.
        for (int i = 0, N = mMap.size(); i < N; i++) {
            IViewFlow<FlowItem> viewFlow = mMap.valueAt(i);
            viewFlow.cancel();
            ViewInflater.removeFromParent(viewFlow.getView());
        }
        mMap.clear();
        hideTextureView();
    }
}
