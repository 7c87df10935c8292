package app.core;

/**
 * How an OB (multi-view) stream is split: rows by columns of grids of the given size.
 */
public class ObConfig {
    public final int rows;
    public final int columns;
    public final int gridWidth;
    public final int gridHeight;

    public ObConfig(int rows, int columns, int gridWidth, int gridHeight) {
        this.rows = rows;
        this.columns = columns;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
    }
}
