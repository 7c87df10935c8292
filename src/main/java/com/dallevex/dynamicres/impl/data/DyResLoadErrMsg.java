package com.dallevex.dynamicres.impl.data;

/**
 * Message texts passed along with failures or skips.
 */
public interface DyResLoadErrMsg {
    /**
     * 当前是 DEBUG 环境不需要做以下事情
     */
    String DEBUG_ENV = "pass because close this feature";

    /**
     * 进行 Assets 资源注入失败
     */
    String ASSETS_INJECT_FAILED = "assets inject failed";

    /**
     * SO 资源注入失败
     */
    String SO_INJECT_FAILED = "so inject failed";


}
