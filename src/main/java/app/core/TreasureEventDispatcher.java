/*
 * Routes treasure box events to one of two handlers built on the same box view: type 1 selects the
 * primary animation handler, and any other type the secondary animator. Clicks reach both handlers
 * in opposite roles, while progress and view creation go only to the chosen handler.
 */
package app.core;

import com.duowan.kiwi.treasuremapv2.impl.treasure.animation.ViewAnimReceiver;
import com.duowan.kiwi.treasuremapv2.impl.treasure.handler.IEventHandler;

/**
 * 事件分发器
 * 用来接收和分发事件
 */
public class TreasureEventDispatcher {
    public IEventHandler primaryHandler;
    public IEventHandler secondaryHandler;
    /**
     * Set by each dispatchCachedEvent call and reused by setCurrentVisible, so visibility refers
     * to the last page that had progress dispatched.
     */
    public int pageIndex;

    /**
     * 初始化处理器
     *
     * @param svMapBox 宝箱控件
     * @param mIsGift  是否是礼物版本
     */
    public TreasureEventDispatcher(ViewAnimReceiver svMapBox, boolean mIsGift) {
        primaryHandler = new TreasureAnimHandler(svMapBox, mIsGift);
        secondaryHandler = new TreasureViewAnimator(
                svMapBox,
                mIsGift);
    }

    /**
     * 点击之后的分发事件
     *
     * @param type 类型
     * @param boxId 宝箱id
     */
    public void dispatchEvent(int type, int boxId) {
        // The chosen handler receives the click and the other only a state change; for type 1 the
        // primary gets onBoxClicked and the secondary gets onBoxStateChanged.
        if (isPrimaryMode(type)) {
            secondaryHandler.onBoxStateChanged(boxId);
            primaryHandler.onBoxClicked(boxId);
        } else {
            primaryHandler.onBoxStateChanged(boxId);
            secondaryHandler.onBoxClicked(boxId);
        }

    }

    /**
     * 分发宝箱进度事件
     *
     * @param boxId    宝箱ID
     * @param pageIndex 页面Index
     * @param type 类型
     * @param state    宝箱状态
     */
    public void dispatchCachedEvent(int boxId, int pageIndex, int type, boolean state) {
        this.pageIndex = pageIndex;

        if (isPrimaryMode(type)) {
            primaryHandler.onTreasureProgressUpdated(boxId, pageIndex, state);
        } else {
            secondaryHandler.onTreasureProgressUpdated(boxId, pageIndex, state);
        }

    }

    /**
     * 动态绑定View
     *
     * @param type 类型
     */
    public void onViewCreated(int type) {
        if (isPrimaryMode(type)) {
            primaryHandler.onViewCreated();
        } else {
            secondaryHandler.onViewCreated();
        }
    }

    /**
     * 清除资源
     */
    public void onDestroy() {
        // Both handlers are finished, whichever type was in use.
        primaryHandler.onAnimationFinished();
        secondaryHandler.onAnimationFinished();
    }

    /**
     * 设置该控件是否显示
     *
     * @param state true:显示
     */
    public void setCurrentVisible(boolean state) {
        ((TreasureViewAnimator) secondaryHandler).onRemoteVisibility(state, pageIndex);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        ((TreasureAnimHandler) primaryHandler).pauseAnimation();
    }

    /**
     * 判断是否使用主处理器
     *
     * @param type 类型
     * @return true：使用主处理器
     */
    public final boolean isPrimaryMode(int type) {
        // Only the value 1 counts as primary mode; every other value, including 0 and negatives,
        // goes to the secondary handler.
        return type == 1;
    }

}
