/*
 * Defines a fixed set of stream line constants, each pairing a numeric line code with a label, all
 * built in the static block. Each constructor call stores the new object in values at the given
 * position, so the array is indexed by declaration order, not by line code. Only OLD_YY is also
 * kept in a field of its own.
 */
package app.core;

public final class StreamLine {
    public static StreamLine[] values = new StreamLine[12];
    public static final StreamLine OLD_YY;
    static {
        OLD_YY = new StreamLine(0, 0, "STREAM_LINE_OLD_YY");
        new StreamLine(1, 1, "STREAM_LINE_WS");
        new StreamLine(2, 2, "STREAM_LINE_NEW_YY");
        new StreamLine(3, 3, "STREAM_LINE_AL");
        new StreamLine(4, 4, "STREAM_LINE_HUYA");
        new StreamLine(5, 5, "STREAM_LINE_TX");
        // From here position and code part ways: position 6 holds code 8, position 7 holds code 6
        // and position 8 holds code 7, so a lookup by code cannot use the array index.
        new StreamLine(6, 8, "STREAM_LINE_CDN");
        new StreamLine(7, 6, "STREAM_LINE_HW");
        new StreamLine(8, 7, "STREAM_LINE_BD");
        new StreamLine(9, 9, "STREAM_LINE_GG");
        new StreamLine(10, 10, "STREAM_LINE_CF");
        new StreamLine(11, 99, "STREAM_LINE_QUICK_HUYA");
    }

    public String label;
    public int lineCode;

    public StreamLine(int ordinal, int lineCode, String label) {
        this.label = new String();
        this.label = label;
        this.lineCode = lineCode;
        StreamLine.values[ordinal] = this;
    }

    public int getLineCode() {
        return this.lineCode;
    }

    @Override
    public String toString() {
        return this.label;
    }

}
