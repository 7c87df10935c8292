package com.dallevex.lizard.type.operation.function;

/**
 * 自定义的方法基类
 */
public abstract class BaseLZFunction {
}
