/*
 * Pairs an int type with raw bytes; toString shows the array's identity, not its contents.
 */
package app.core;

public class OneVideoSei {
    public int type;

    public byte[] sei;

    @Override
    public String toString() {
        return "OneVideoSei{" +
                "type=" + type +
                ", sei=" + sei +
                '}';
    }
}
