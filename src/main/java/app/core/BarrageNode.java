package app.core;

/**
 * One entry that TreeIndexScanner records for an annotation argument: its source text.
 */
public class BarrageNode {
    public String value;
}
