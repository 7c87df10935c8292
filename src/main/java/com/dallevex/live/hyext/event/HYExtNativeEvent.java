/*
 * A deferred native event that pairs a plugin uuid and event name with two optional callbacks: a
 * promise callback run through invoke(), and an interceptor action run through doAction().
 * setTimeOut posts timeOutCount on the shared main handler for 5000 ms later; if an action is
 * still set then, it runs once and is cleared, while removeAction or removeTimeOut beforehand
 * stops it. Events order by ascending priority through compareTo.
 */
package com.dallevex.live.hyext.event;

import com.duowan.ark.ArkValue;
import com.dallevex.live.hyext.api.IHYExtNativeInterceptor;
import com.dallevex.live.hyext.api.INMCallback;

/**
 * 延迟消息： 继承Comparable可优化优先级机制
 *
 */

public class HYExtNativeEvent implements Comparable<HYExtNativeEvent> {
    public final String extUuid;
    public final String name;
    public INMCallback callback;
    public int priority;
    public int flag;
    public IHYExtNativeInterceptor.OnCallback nativeCallback;

    public HYExtNativeEvent(String extUuid, String name, int priority, INMCallback callback, int flag) {
        this.extUuid = extUuid;
        this.name = name;
        this.priority = priority;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * 执行动作
     */
    public void doAction() {
        if (nativeCallback != null) {
            nativeCallback.onCallback();
        }
    }

    /**
     * 获取事件的Flag信息
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 获取event的消息名字
     */
    public String getName() {
        return name;
    }

    /**
     * 获取当前事件的优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取当前事件对应插件的uuid
     */
    public String getUuid() {
        return extUuid;
    }


    /**
     * 调用RN的event事件回调
     */
    public boolean invoke() {
        // Gives false once the callback has been removed, otherwise whatever the callback itself
        // returns.
        return null != callback && callback.invoke(extUuid, name);
    }

    /**
     * 查看当前event是否已经被拦截
     */
    public boolean isIntercept() {
        // An event counts as intercepted exactly while an action is set, so removeAction also ends
        // the interception.
        return null != nativeCallback;
    }

    /**
     * 删除当前的action
     */
    public void removeAction() {
        nativeCallback = null;
    }

    /**
     * event不再执行promise的回调
     */
    public void removeCallback() {
        callback = null;
    }

    /**
     * 去除当前可能存在的超时计时器
     */
    public void removeTimeOut() {
        // Removes only pending posts of this instance's own timeOutCount runnable, so other
        // events' timers keep running.
        ArkValue.gMainHandler.removeCallbacks(timeOutCount);
    }

    /**
     * 设置当前的action
     */
    public void setAction(IHYExtNativeInterceptor.OnCallback action) {
        nativeCallback = action;
    }

    /**
     * promise的回调函数
     */
    public void setCallback(INMCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置event事件的flag变量
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 设置event事件的优先级
     *
     * @param priority 当前的数值
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 5秒后开始计时结束
     */
    public void setTimeOut() {
        // Calling this twice posts the runnable twice; the second run finds the action already
        // cleared and does nothing.
        ArkValue.gMainHandler.postDelayed(timeOutCount, 5000L);
    }

    @Override
    public int compareTo(HYExtNativeEvent nativeEvent) {
        // Lower priority sorts first, e.g. priorities 1 and 3 give -2.
        return priority - nativeEvent.priority;
    }

    /**
     * Clearing the action right after running it makes each setAction fire at most once from the
     * timer.
     */
    public Runnable timeOutCount = () -> {
        if (isIntercept()) {
            doAction();
            removeAction();
        }
    };
}
