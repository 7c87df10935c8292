/*
 * Abstract holder of four public long values, with no logic.
 */
package app.core;

public abstract class AbstractTimingRecord {

    public long firstValue;

    public long secondValue;

    public long thirdValue;

    public long fourthValue;

}
