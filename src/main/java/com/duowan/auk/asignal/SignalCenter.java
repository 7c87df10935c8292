package com.duowan.auk.asignal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.signal.SignalType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 信号中心：register 的对象中带 @IASlot 的方法按参数类型接收 send 的事件，
 * 或按 mark 接收同名属性的通知。
 */
public class SignalCenter {
    public static final String TAG = "SignalCenter";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final CopyOnWriteArrayList<Slot> sSlots = new CopyOnWriteArrayList<>();

    static final class Slot {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final int executorID;
        final String mark;

        Slot(Object target, Method method, IASlot slot) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.executorID = slot.executorID();
            this.mark = slot.mark();
        }
    }

    /**
     * @return 对象中有 @IASlot 方法并已登记时返回 true
     */
    public static boolean register(Object object) {
        if (object == null || isRegistered(object)) {
            return false;
        }
        List<Slot> slots = new ArrayList<>();
        for (Method method : object.getClass().getMethods()) {
            IASlot slot = method.getAnnotation(IASlot.class);
            if (slot == null) {
                continue;
            }
            if (method.getParameterTypes().length != 1) {
                KLog.error(TAG, "slot %s must take one parameter", method);
                continue;
            }
            method.setAccessible(true);
            slots.add(new Slot(object, method, slot));
        }
        sSlots.addAll(slots);
        return !slots.isEmpty();
    }

    public static void unregister(Object object) {
        for (Slot slot : sSlots) {
            if (slot.target == object) {
                sSlots.remove(slot);
            }
        }
    }

    public static boolean isRegistered(Object object) {
        for (Slot slot : sSlots) {
            if (slot.target == object) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有按该事件类型接收的方法
     */
    public static boolean isRegister(Class<?> eventType) {
        for (Slot slot : sSlots) {
            if (TextUtils.isEmpty(slot.mark) && slot.eventType.isAssignableFrom(eventType)) {
                return true;
            }
        }
        return false;
    }

    public static void send(Object event) {
        send(event, SignalType.Normal, null);
    }

    public static void send(Object event, SignalType type) {
        send(event, type, null);
    }

    /**
     * @param mark 非空时只发给 mark 为该名字的接收方法
     */
    public static void send(Object event, SignalType type, String mark) {
        if (event == null) {
            return;
        }
        for (Slot slot : sSlots) {
            boolean match = TextUtils.isEmpty(mark)
                    ? TextUtils.isEmpty(slot.mark) && slot.eventType.isInstance(event)
                    : mark.equals(slot.mark) && slot.eventType.isInstance(event);
            if (match) {
                deliver(slot, event);
                if (type == SignalType.Once) {
                    return;
                }
            }
        }
    }

    /**
     * 把 data 发给 mark 为 name 的接收方法（属性通知）；name 不是字符串时按类型发送 data
     */
    public static void send(Object name, Object data) {
        if (name instanceof String) {
            send(data, SignalType.Normal, (String) name);
        } else {
            send(data);
        }
    }

    private static void deliver(final Slot slot, final Object event) {
        switch (slot.executorID) {
            case 1:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(slot, event);
                    return;
                }
                // fall through
            case 2:
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 投递期间已注销的不再调用
                        if (sSlots.contains(slot)) {
                            invoke(slot, event);
                        }
                    }
                });
                return;
            default:
                invoke(slot, event);
        }
    }

    private static void invoke(Slot slot, Object event) {
        try {
            slot.method.invoke(slot.target, event);
        } catch (InvocationTargetException e) {
            KLog.error(TAG, "slot " + slot.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            KLog.error(TAG, "slot " + slot.method + " not accessible", e);
        }
    }
}
