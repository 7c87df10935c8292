package com.dallevex.messageboard;

import app.core.BaseMessageItem;

/**
 * Description:mega消息过滤器
 */
public interface IMessageFilter {

    /**
     * 过滤消息
     */
    boolean matches(BaseMessageItem baseItem);
}
