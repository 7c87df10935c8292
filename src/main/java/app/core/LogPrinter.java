package app.core;

/**
 * Prints the unity module's levelled log lines (UnityLogWriter's levels: 1 verbose, 2 debug,
 * 3 info, 4 warn, 5 error) through UnityLog2, that is through the host's logger once it is set.
 */
public final class LogPrinter {

    public static final LogPrinter instance = new LogPrinter();

    public void print(int level, String tag, String msg) {
        switch (level) {
            case 1:
            case 2:
                UnityLog2.debug(tag, msg);
                break;
            case 3:
                UnityLog2.info(tag, msg);
                break;
            case 4:
                UnityLog2.warn(tag, msg);
                break;
            default:
                UnityLog2.error(tag, msg);
                break;
        }
    }
}
