/*
 * Creates ToastApi instances whose settings the caller then chains.
 */
package com.dallevex.live.common.api.ui;

public interface ToastFactory {
    /**
     * 内含对应api的具体实现
     */
    ToastApi createToast();
}
