/*
 * Resolves the Sentry DSN for a business type and an optional channel.
 */
package com.dallevex.hybrid.react.core;

import androidx.annotation.Nullable;

public interface IReactSentryHandler {

    /**
     * 获取业务对应的 Sentry Dsn
     */
    String getDsn(int type, @Nullable String channel);
}
