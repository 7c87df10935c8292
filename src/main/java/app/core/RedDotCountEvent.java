/*
 * Event value holding an index and a count. The single-argument constructor sets count to 0.
 */
package app.core;

public class RedDotCountEvent {
    public int index = 0;
    public int count = 0;

    public RedDotCountEvent(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public RedDotCountEvent(int index) {
        this.index = index;
        this.count = 0;
    }

    @Override
    public String toString() {
        return "RedDotCountEvent{" +
                "index=" + index +
                ", count=" + count +
                '}';
    }
}
