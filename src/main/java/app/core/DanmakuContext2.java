/*
 * Keeps six int counters that start at zero and are never tied to one another. Callers bump a
 * single counter or all six at once, and reset zeros them together.
 */
package app.core;

public class DanmakuContext2 {
    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;
    public int fourthCount = 0;
    public int fifthCount = 0;
    public int sixthCount = 0;

    public void reset() {
        firstCount = 0;
        secondCount = 0;
        thirdCount = 0;
        fourthCount = 0;
        fifthCount = 0;
        sixthCount = 0;
    }

    /**
     * Each counter grows by one, so after reset and then two calls every counter reads 2.
     */
    public void incrementAll() {
        firstCount++;
        secondCount++;
        thirdCount++;
        fourthCount++;
        fifthCount++;
        sixthCount++;

    }

    public void incrementThird() {
        thirdCount++;
    }

    public void incrementFourth() {
        fourthCount++;
    }

    public void incrementFirst() {
        firstCount++;
    }

    public void incrementSixth() {
        sixthCount++;
    }

    public void incrementFifth() {
        fifthCount++;
    }

    public void incrementSecond() {
        secondCount++;
    }
}
