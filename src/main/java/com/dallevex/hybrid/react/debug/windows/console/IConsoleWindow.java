/*
 * Contract for a console view that hands out a LogPrinter to receive log lines.
 */
package com.dallevex.hybrid.react.debug.windows.console;

public interface IConsoleWindow {
    LogPrinter getLogPrinter();
}
