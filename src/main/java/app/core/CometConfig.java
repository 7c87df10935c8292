package app.core;

import androidx.annotation.NonNull;

/**
 * A named logger that LoggerRegistry keeps and hands out by name.
 */
public interface CometConfig {

    @NonNull
    LogPrinter3 getLogger();

    @NonNull
    String getName();
}
