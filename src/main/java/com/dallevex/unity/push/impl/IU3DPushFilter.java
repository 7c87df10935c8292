/*
 * Decides for each cast protocol id whether that push is filtered.
 */
package com.dallevex.unity.push.impl;

public interface IU3DPushFilter {

    /**
     * 是否需要过滤
     */
    boolean needFilter(int castProtoId);

}
