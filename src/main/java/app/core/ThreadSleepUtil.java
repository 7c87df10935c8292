/*
 * Sleeps the current thread for a random time and restores the interrupt flag if the sleep is
 * interrupted.
 */
package app.core;

final public class ThreadSleepUtil {
    /**
     *
     * @param millis sleep时间（单位：ms）随机在[0, millis)
     */
    public static final void sleepRandom(int millis){
        try {
            // Math.random() is in [0, 1), so millis 1000 gives 0 to 999 ms. A negative millis
            // makes sleep throw, and the catch below swallows it.
            Thread.sleep( (int)(Math.random() * millis) );
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        }
    }
}
