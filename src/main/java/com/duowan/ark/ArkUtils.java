package com.duowan.ark;

import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.auk.asignal.SignalCenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * 事件总线入口：register 的对象里带 @Subscribe 的方法收到 send/call 发出的事件，
 * 投递线程由方法的 ThreadMode 决定（EventBus 默认实例，由应用启动时配置）；
 * 带 @IASlot 的方法经 SignalCenter 收到同样的事件。
 */
public class ArkUtils {
    public static final String TAG = "ArkUtils";

    public static void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        boolean hasSlots = SignalCenter.register(subscriber) || SignalCenter.isRegistered(subscriber);
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的对象不能注册到 EventBus
            if (!hasSlots) {
                KLog.error(TAG, "register %s failed: %s", subscriber.getClass().getName(), e.getMessage());
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null) {
            SignalCenter.unregister(subscriber);
            EventBus bus = EventBus.getDefault();
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }
        }
    }

    public static void send(Object event) {
        EventBus.getDefault().post(event);
        SignalCenter.send(event);
    }

    /**
     * 请求/回调类事件，与 send 走同一条总线
     */
    public static void call(Object event) {
        send(event);
    }

    public static boolean networkAvailable() {
        Boolean available = Properties.networkAvailable.get();
        return available != null && available;
    }

    public static void reportError(String format, Object... args) {
        KLog.error(TAG, format, args);
    }

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug((Throwable) null, format, args);
    }

    public static void crashIfDebug(String tag, Throwable t) {
        crashIfDebug(t, tag);
    }

    public static void crashIfDebug(boolean condition, String format, Object... args) {
        if (condition) {
            crashIfDebug((Throwable) null, format, args);
        }
    }

    /**
     * 调试包直接抛出，让问题尽早暴露；正式包只记错误日志
     */
    public static void crashIfDebug(Throwable t, String format, Object... args) {
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            if (format.indexOf('%') < 0) {
                // (tag, msg) 形式：把参数接在后面
                StringBuilder sb = new StringBuilder(format);
                for (Object arg : args) {
                    sb.append(' ').append(arg);
                }
                msg = sb.toString();
            } else {
                try {
                    msg = String.format(format, args);
                } catch (Exception ignore) {
                    // 保留原格式串
                }
            }
        }
        KLog.error(TAG, msg, t);
        if (ArkValue.debuggable()) {
            throw new RuntimeException(msg, t);
        }
    }
}
