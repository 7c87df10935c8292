/*
 * Holds the processor count the runtime reports, read once when the class initializes.
 */
package app.core;

public class CpuInfo {

    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
