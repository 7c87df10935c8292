/*
 * Contract for looking up a remapped url and starting config loading.
 */
package com.dallevex.live.router.dynamicrouter.api;

import androidx.annotation.Keep;

/**
 * 动态路由接口
 */
@Keep
public interface DynamicRouterApi {
    String getDynamicRouterUrl(String oldUrl);

    void init();
}
