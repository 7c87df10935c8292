/*
 * Comet configuration whose logger discards every message and returns 0, with one shared instance
 * reached through getInstance.
 */
package app.core;

import androidx.annotation.NonNull;

public class NopLoggerProvider implements CometConfig
{
    public final LogPrinter3 logger = new LogPrinter3()
    {
        @Override
        public int log(int level, String tag, String message, Object... args)
        {
            return 0;
        }
    };

    public NopLoggerProvider()
    {
    }


    public static class Holder
    {
        /**
         * Created when Holder is first initialized, on first use through getInstance, which gives
         * lazy creation without locking; the public constructor still allows separate instances.
         */
        public final static NopLoggerProvider instance = new NopLoggerProvider();

        public static NopLoggerProvider getInstance()
        {
            return instance;
        }
    }

    public static NopLoggerProvider getInstance()
    {
        return Holder.getInstance();
    }


    @Override
    @NonNull
    public String getName()
    {
        return "NopLoggerProvider";
    }

    @Override
    @NonNull
    public LogPrinter3 getLogger()
    {
        return logger;
    }
}
