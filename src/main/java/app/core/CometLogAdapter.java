/*
 * Supplies a fixed name and a LogPrinter3 whose log method passes each message, tag and arguments
 * to the L debug, info, warn or error method chosen by its level.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;

public class CometLogAdapter implements CometConfig {
    public final LogPrinter3 logger = new LogPrinter3() {
        @Override
        public int log(int level, String tag, String message, Object... args) {
            // Level 3 goes to debug, 4 to info and 6 to error, and every other value, including
            // unknown ones, falls through to warn; the method returns 0 in every case.
            if (level == 3) {
                L.debug(tag, message, args);
            } else if (level == 4) {
                L.info(tag, message, args);
            } else if (level != 6) {
                L.warn(tag, message, args);
            } else {
                L.error(tag, message, args);
            }
            return 0;
        }
    };

    @NonNull
    public LogPrinter3 getLogger() {
        return this.logger;
    }

    @NonNull
    public String getName() {
        return "comet-project";
    }
}
