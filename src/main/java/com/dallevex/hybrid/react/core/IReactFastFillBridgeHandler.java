/*
 * Supplies the blocklist of businesses excluded from fast bridge filling.
 */
package com.dallevex.hybrid.react.core;

import java.util.List;

public interface IReactFastFillBridgeHandler {

    /**
     * 黑名单列表：
     * 使用这个列表中的业务不支持快速填充Bridge的功能
     */
    List<String> getFastFillBridgeList();
}
