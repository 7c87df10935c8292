package app.core;

/**
 * Mutable box around one RankType value.
 */
public class ValueHolder2 {
    public RankType value;

    public ValueHolder2(RankType value) {
        this.value = value;
    }
}
