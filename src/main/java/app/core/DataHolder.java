package app.core;

/**
 * Holds one RankType value.
 */
public class DataHolder {
    public RankType data;

    public DataHolder(RankType data) {
        this.data = data;
    }
}
