package com.duowan.auk.signal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 SignalCenter 的接收方法（一个参数）。
 * executorID：0 在发送线程上同步调用，1 在主线程调用（已在主线程时直接调用），2 投递到主线程队列后调用。
 * mark 非空时接收该名字的属性通知（PropertySet），而不是按参数类型接收事件。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IASlot {
    int executorID() default 0;

    String mark() default "";
}
