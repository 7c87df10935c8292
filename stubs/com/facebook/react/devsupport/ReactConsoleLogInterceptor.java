/*
 * Stand-in for the in-house React Native fork's com.facebook.react.devsupport.ReactConsoleLogInterceptor, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.devsupport;

/**
 * Hands the JS console output to one printer while enabled.
 */
public final class ReactConsoleLogInterceptor {

    public interface Printer {
        void print(int priority, String tag, String msg);
    }

    private static volatile boolean sEnable;
    private static volatile Printer sPrinter;

    private ReactConsoleLogInterceptor() {
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    /** Replaces the current printer. */
    public static void setPrinter(Printer printer) {
        sPrinter = printer;
    }

    /** Passes one console line on to the printer, when enabled and one is set. */
    public static void print(int priority, String tag, String msg) {
        Printer printer = sPrinter;
        if (sEnable && printer != null) {
            printer.print(priority, tag, msg);
        }
    }
}
