/*
 * Builds RxJava error consumers that log any throwable through KLog.error under a fixed tag and an
 * optional message.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

import io.reactivex.functions.Consumer;

public class ErrorConsumers {
    public static Consumer<? super Throwable> errorConsumer(@NonNull final String tag) {
        // Delegates with a null message, so only the tag and throwable describe the error.
        return errorConsumer(tag, null);
    }

    public static Consumer<? super Throwable> errorConsumer(@NonNull final String tag,
                                                            @Nullable final String msg) {
        return (Consumer<Throwable>) throwable -> KLog.error(tag, msg, throwable);
    }
}
