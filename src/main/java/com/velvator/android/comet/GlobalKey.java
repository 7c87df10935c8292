/*
 * Defines a key that exposes a sandbox directory path. Its identity is defined by equals and
 * hashCode.
 */
package com.velvator.android.comet;

public interface GlobalKey<T> {

    String getSandboxDirectory();

    /**
     * 与{@link #equals(Object)}方法成对
     */
    @Override
    int hashCode();

    /**
     * 判断两个Key是否相同
     */
    @Override
    boolean equals(Object obj);
}
