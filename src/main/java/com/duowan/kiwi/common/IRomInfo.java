package com.duowan.kiwi.common;

/**
 * <p>
 * Abstraction of interface to get rom information
 * </p>
 */
public interface IRomInfo {
}
