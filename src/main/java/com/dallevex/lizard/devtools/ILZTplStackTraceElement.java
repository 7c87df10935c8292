/*
 * Row-and-column position, with a format string for both values.
 */
package com.dallevex.lizard.devtools;

public interface ILZTplStackTraceElement {

    String ROW_AND_COL_MSG = "row %s, col %s";

    int getRow();

    int getCol();

    String rowAndColMsg();
}
