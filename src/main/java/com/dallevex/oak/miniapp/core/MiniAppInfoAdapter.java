/*
 * Converts a MiniAppInfo into whatever type T an implementation chooses.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface MiniAppInfoAdapter<T> {

    public T convert(MiniAppInfo miniAppInfo);
}
