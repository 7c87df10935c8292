package com.duowan.kiwi.ui.moblieliving.base;

/**
 * 生命周期
 */
public interface ILifeCycle {
}
