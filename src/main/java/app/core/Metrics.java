/*
 * Exposes a shared Metrics object whose report methods accept int and long values and do nothing
 * with them.
 */
package app.core;

public class Metrics {
    /**
     * Public and non-final, so callers may replace the object that getInstance returns.
     */
    public static Metrics instance = new Metrics();

    public Metrics()
    {

    }

    public static Metrics getInstance() {
        return instance;
    }

    public void reportIntA(int val)
    {

    }

    public void reportLongA(long val) {
    }

    public void reportIntB(int val)
    {

    }

    public void reportLongB(long val) {
    }

    public void reportIntC(int val){}
}
