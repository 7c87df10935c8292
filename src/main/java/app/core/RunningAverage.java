/*
 * Keeps a running mean of float samples; average returns 0 before any sample is added.
 */
package app.core;

public class RunningAverage {
    public float total;
    public int count;

    public void add(float bytesPerMillisecond) {
        total += bytesPerMillisecond;
        count++;
        // halve both to avoid overflow of the counter
        if (count == Integer.MAX_VALUE) {
            // Halving both keeps the ratio: total 10 and count 4 become 5 and 2, and the average
            // stays 2.5.
            total /= 2;
            count /= 2;
        }
    }
    public float average() {
        return count == 0 ? 0 : total / count;
    }
}
