/*
 * Supplies the Sentry DSN for the React error handler. Type 0 gets one pair of projects and every
 * other type another pair. Debug builds get a different project than release builds, and from is
 * not used.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.dallevex.hybrid.react.core.IReactSentryHandler;

public class SentryDsnProvider implements IReactSentryHandler {

    @Override
    public String getDsn(int type, @Nullable String from) {
        if (type == 0) {
            return ArkValue.debuggable() ?
                    "https://SENTRY_PUBLIC_KEY@sentry-ingest.example/98":
                    "https://SENTRY_PUBLIC_KEY@sentry-ingest.example/97";
        } else {
            return ArkValue.debuggable() ?
                    "https://SENTRY_PUBLIC_KEY@sentry-ingest.example/7" :
                    "https://SENTRY_PUBLIC_KEY@sentry-ingest.example/6";
        }
    }
}
