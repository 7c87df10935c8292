/*
 * Memberless interface implemented by TVModule.
 */
package com.duowan.kiwi.tvscreen.impl.module;

public interface ITVModule {
}
