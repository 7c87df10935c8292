/*
 * Base class for a started/stopped service component that keeps a dependency count, a start flag,
 * an arguments Bundle, a key class and an event dispatcher. The logger and the service callback
 * are taken from ComponentEnvHolder when an instance is created. retain and release move the count
 * up and down and log each change. dispatchEvent uses the sender set through setIEventSender; if
 * none was set, it builds one that hands events to the shared service callback.
 */
package app.core;

import android.os.Bundle;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IXEventDispatcher;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComponentService {
    /**
     * 引用计数
     */
    public int mDependCount = 0;
    /**
     * 表示是否已经调用了 onStart
     */
    public AtomicBoolean mStart = new AtomicBoolean(false);
    /**
     * arguments bundle
     */
    public Bundle mArguments = new Bundle();
    /**
     * service key
     */
    public Class<?> mKey;
    /**
     * 用于发送事件
     */
    public IXEventDispatcher mEventSender;
    /** 记录onStart调用的次数 */
    public int mOnStartTimes = 0;

    /**
     * Taken from the environment holder when the instance is built, so the holder must already be
     * set up by then.
     */
    public LogApi logApi = ComponentEnvHolder.getInstance().getLogApi();

    /**
     * Creates the default dispatcher only when no sender exists yet, and then keeps it for later
     * calls. A sender passed to setIEventSender before this call is used as it is, and the
     * callback is bypassed.
     */
    public void dispatchEvent(Object event) {
        if (mEventSender == null) {
            mEventSender = new IXEventDispatcher() {
                @Override
                public void dispatchEvent(Object event) {
                    // Passes this service as the event source so the callback can tell which
                    // component raised the event.
                    absXServiceCallback.dispatchServiceEvent(ComponentService.this, event);
                }
            };
        }
        mEventSender.dispatchEvent(event);
    }

    /**
     * 在service start的时候会调用，子类需要实现
     */
    public abstract void onStart();

    /**
     * 在service stop的时候会调用，子类需要实现
     */
    public abstract void onStop();

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public int getDependCount() {
        return mDependCount;
    }

    public Class<?> getKey() {
        return mKey;
    }

    public void setKey(Class<?> key) {
        mKey = key;
    }

    /**
     *
     * @param sender 用于发送事件
     */
    public void setIEventSender(IXEventDispatcher sender) {
        mEventSender = sender;
    }

    /**
     * Read by the anonymous dispatcher when an event is sent, not when the dispatcher is created.
     */
    public IAbsXServiceCallback absXServiceCallback = ComponentEnvHolder.getInstance().getServiceCallback();

    public void retain() {
        mDependCount++;
        logApi.debug(this, "retain %d", mDependCount);
    }

    /**
     * Has no lower bound: a release without a matching retain makes the count negative.
     */
    public void release() {
        mDependCount--;
        logApi.debug(this, "release %d", mDependCount);
    }

    public boolean isStarted() {
        return mStart.get();
    }

    /**
     * Changes the flag only when it currently holds the opposite value, so repeated calls with the
     * same value leave it unchanged. Example: false, then setStarted(true), gives true; a second
     * setStarted(true) fails the compare and stays true.
     */
    public void setStarted(boolean isStarted) {
        mStart.compareAndSet(!isStarted, isStarted);
    }
}
