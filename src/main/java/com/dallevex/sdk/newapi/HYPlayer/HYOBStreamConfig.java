/*
 * Holds a grid layout of column and row counts plus a cell size, defaulting to one 1920x1080 cell,
 * with plain accessors and a toString for logs. It extends nothing, so it cannot be passed where
 * HYPlayer expects an HYStreamConfig.
 */
package com.dallevex.sdk.newapi.HYPlayer;

public class HYOBStreamConfig {
    public int columns = 1;
    public int rows = 1;
    public int gridWidth = 1920;
    public int gridHeight = 1080;

    public int getColumns() {
        return this.columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return this.rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getGridWidth() {
        return this.gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return this.gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    @Override
    public String toString() {
        return "HYOBStreamConfig {, columns=" + this.columns + ", rows=" + this.rows + ", gridWidth=" + this.gridWidth + ", gridHeight=" + this.gridHeight + '}';
    }
}
